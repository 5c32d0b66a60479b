// Stand-in for AndroidX core: WindowInsetsCompat, the insets a builder starts from.
package insets;

public class ParamsHolder {
}
