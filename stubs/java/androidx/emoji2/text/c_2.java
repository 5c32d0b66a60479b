// Stand-in for AndroidX emoji2: the font-provider helper used below API 28.
package androidx.emoji2.text;

public class c_2 {
}
