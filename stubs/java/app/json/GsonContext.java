// Stand-in for the Gson instance (renamed): its factory list and the annotation factory that DelegatingTypeAdapter skips past.
package app.json;

import java.util.ArrayList;
import java.util.List;

public final class GsonContext {
    public final List factories = new ArrayList();
    public TypeAdapterFactory defaultFactory;
}
