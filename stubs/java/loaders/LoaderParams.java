// Stand-in for Glide: MultiModelLoaderFactory, the argument of a model-loader factory.
package loaders;

public class LoaderParams {
}
