// Stand-in for AndroidX core: MenuHostHelper (its menu providers).
package androidx.core.view;

import java.util.concurrent.CopyOnWriteArrayList;

public class MenuHostHelper {
    public final CopyOnWriteArrayList<Object> mMenuProviders = new CopyOnWriteArrayList<>();
}
