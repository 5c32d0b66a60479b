// Stand-in for Glide MultiModelLoaderFactory: build(model, data) gives the registered loader.
package loader;

import java.util.HashMap;
import java.util.Map;

public class CompositeLoaderFactory {
    public final Map loaders = new HashMap();

    public ModelDataLoader build(Class model, Class data) {
        return (ModelDataLoader) loaders.get(model.getName() + "->" + data.getName());
    }
}
