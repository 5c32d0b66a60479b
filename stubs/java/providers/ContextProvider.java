// Stand-in for Dagger: a Provider of the application Context.
package providers;

public interface ContextProvider {
    Object get();
}
