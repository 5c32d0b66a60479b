// Stand-in for Glide MultiModelLoaderFactory: b = build(model, data).
package c3;

import java.util.HashMap;
import java.util.Map;

public class b0_2 {
    public final Map loaders = new HashMap();

    public v_2 b(Class model, Class data) {
        return (v_2) loaders.get(model.getName() + "->" + data.getName());
    }
}
