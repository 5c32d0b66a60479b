// Stand-in for AndroidX appcompat: Toolbar.OnMenuItemClickListener under its obfuscated name.
package androidx.appcompat.widget;

public interface l3_2 {
}
