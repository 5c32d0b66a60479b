// Stand-in for a Glide model loader that wraps a Uri loader from MultiModelLoaderFactory.build (kind: which loader).
package c3;

import com.bumptech.glide.load.model.ModelLoader;

public class d0_2 implements ModelLoader {
    public final ModelLoader a;

    public d0_2(ModelLoader delegate, int kind) {
        a = delegate;
    }
}
