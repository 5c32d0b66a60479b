// Stand-in for Glide: ByteArrayLoader, a model loader whose converter is a ResponseHandler.
package streams;

import app.request.ResponseHandler;

import loaders.ResourceLoader;

public class ResourceStreamReader implements ResourceLoader {
    public final ResponseHandler converter;

    public ResourceStreamReader(ResponseHandler converter) {
        this.converter = converter;
    }
}
