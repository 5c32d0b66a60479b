// Stand-in for Glide ModelLoader.
package app.loader;

public interface Decoder {
}
