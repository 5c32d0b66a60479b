// Stand-in for Glide: a decoded image resource.
package images;

public interface ImageData {
}
