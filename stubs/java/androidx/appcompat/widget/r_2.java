// Stand-in for AndroidX appcompat: ActionMenuView.OnMenuItemClickListener under its obfuscated name.
package androidx.appcompat.widget;

public interface r_2 {
}
