// Stand-in for Glide UriLoader: loads a Uri through its fetcher factory.
package app.loader;

public class FetcherDecoder implements Decoder {
    public final FetcherFactory factory;

    public FetcherDecoder(FetcherFactory factory) {
        this.factory = factory;
    }
}
