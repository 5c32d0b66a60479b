// Stand-in for Glide GifDrawable: l = state, l.a = frame loader, l.a.a = decoder.
package h3;

public class c_2 {
    public final State l = new State();

    public static class State {
        public final FrameLoader a = new FrameLoader();
    }

    public static class FrameLoader {
        public Object a;
    }
}
