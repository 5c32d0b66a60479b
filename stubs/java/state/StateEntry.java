// Stand-in for AndroidX core: a font entry (weight index, italic flag).
package state;

public class StateEntry {
    public int index;
    public boolean flag;
}
