// Stand-in for a library callback: m = on cleared.
package i9;

public interface h_2 {
    void m();
}
