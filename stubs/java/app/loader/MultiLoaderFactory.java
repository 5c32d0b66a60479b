// Stand-in for Glide MultiModelLoaderFactory.
package app.loader;

public class MultiLoaderFactory {
}
