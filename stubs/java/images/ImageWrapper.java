// Stand-in for Glide: a resource wrapper around a decoded image.
package images;

public class ImageWrapper {
    public final ImageData image;

    public ImageWrapper(ImageData image) {
        this.image = image;
    }
}
