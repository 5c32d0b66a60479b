// Stand-in for a Glide model loader that reads resource ids from Resources (ids: the model kind).
package loaders;

import android.content.res.Resources;

import com.bumptech.glide.load.model.ModelLoader;

public class ResourceReader implements ModelLoader {
    public final Resources resources;
    public final ResourceIds ids;

    public ResourceReader(Resources resources, ResourceIds ids) {
        this.resources = resources;
        this.ids = ids;
    }
}
