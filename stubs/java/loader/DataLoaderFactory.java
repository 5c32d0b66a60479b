// Stand-in for Glide ModelLoaderFactory.
package loader;

public interface DataLoaderFactory {
    ModelDataLoader createLoader(CompositeLoaderFactory multiFactory);
}
