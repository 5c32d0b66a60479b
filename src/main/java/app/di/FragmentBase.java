/*
 * Empty final subclass of a fragment type; it adds no members.
 */
package app.di;

public final class FragmentBase extends androidx.fragment.app.v_2 {
}
