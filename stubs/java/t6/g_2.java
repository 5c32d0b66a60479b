// Stand-in for Firebase ComponentRegistrarProcessor: d = processRegistrar.
package t6;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface g_2 {
    List d(ComponentRegistrar registrar);
}
