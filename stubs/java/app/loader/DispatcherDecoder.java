// Stand-in for a Glide ModelLoader built around a loader-factory object.
package app.loader;

import com.bumptech.glide.load.model.ModelLoader;

public class DispatcherDecoder implements ModelLoader {
    public final Object factory;
    public final int kind;

    public DispatcherDecoder(Object factory, int kind) {
        this.factory = factory;
        this.kind = kind;
    }
}
