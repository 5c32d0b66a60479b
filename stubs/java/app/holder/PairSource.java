// Stand-in for a library holder of two parts.
package app.holder;

public class PairSource {
    public Object primary;
    public Object secondary;
}
