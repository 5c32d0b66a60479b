// Stand-in for AndroidX emoji2: the font-provider helper used from API 28 (extends the older one).
package androidx.emoji2.text;

public class d_2 extends c_2 {
}
