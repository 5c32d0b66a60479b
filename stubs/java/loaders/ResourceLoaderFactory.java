// Stand-in for Glide: ModelLoaderFactory.
package loaders;

public interface ResourceLoaderFactory {
    ResourceLoader createReader(LoaderParams params);
}
