// Stand-in for Glide ModelLoaderFactory.
package app.loader;

public interface DecoderFactory {
    Decoder createDecoder(MultiLoaderFactory multiFactory);
}
