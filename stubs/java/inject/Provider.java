// Stand-in for Firebase components' Provider (renamed).
package inject;

public interface Provider {
    Object get();
}
