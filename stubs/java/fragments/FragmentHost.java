// Stand-in for an AndroidX fragment-library callback interface implemented by a merged class (no members are called).
package fragments;

public interface FragmentHost {
}
