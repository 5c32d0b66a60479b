// Stand-in for Glide: ResourceLoader, a model loader that reads from Resources.
package loaders;

import android.content.res.Resources;

public class ResourceReader implements ResourceLoader {
    public final Resources resources;
    public final ResourceIds ids;

    public ResourceReader(Resources resources, ResourceIds ids) {
        this.resources = resources;
        this.ids = ids;
    }
}
