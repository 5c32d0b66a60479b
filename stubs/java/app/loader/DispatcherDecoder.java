// Stand-in for a Glide ModelLoader built around a loader-factory object.
package app.loader;

public class DispatcherDecoder implements Decoder {
    public final Object factory;
    public final int kind;

    public DispatcherDecoder(Object factory, int kind) {
        this.factory = factory;
        this.kind = kind;
    }
}
