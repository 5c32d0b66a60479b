// Stand-in for Glide: ByteArrayLoader, a model loader whose converter is a ResponseHandler.
package streams;

import app.request.ResponseHandler;

import com.bumptech.glide.load.model.ModelLoader;

public class ResourceStreamReader implements ModelLoader {
    public final ResponseHandler converter;

    public ResourceStreamReader(ResponseHandler converter) {
        this.converter = converter;
    }
}
