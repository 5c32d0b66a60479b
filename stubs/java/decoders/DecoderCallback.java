// Stand-in for Glide: ByteArrayLoader.Converter.
package decoders;

public interface DecoderCallback {
    Class getType();

    Object convert(byte[] bytes);
}
