// Stand-in for an AndroidX fragment-library record shown in a toString ("{fragment=...}").
package fragments;

public interface FragmentInfo {
}
