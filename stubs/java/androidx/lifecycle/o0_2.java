// Stand-in for AndroidX ViewModelProvider.Factory: a = create(modelClass).
package androidx.lifecycle;

public interface o0_2 {
    m0_2 a(Class cls);
}
