// Stand-in for Dagger: Provider, here of the package name.
package callbacks;

public interface ContextCallback {
    Object get();
}
