// Stand-in for Glide UriLoader: fetches a Uri through its fetcher factory.
package loader;

public class UriDataLoader implements ModelDataLoader {
    public final UriFetcherFactory factory;

    public UriDataLoader(UriFetcherFactory factory) {
        this.factory = factory;
    }
}
