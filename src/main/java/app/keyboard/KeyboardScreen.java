package app.keyboard;

/** Holder for the keyboard detector: e the screen, d its Resources, b/c the button/shadow bottom margins, a the screen kind. */
public final class KeyboardScreen {
    public final int a;
    public final int b;
    public final int c;
    public final Object d;
    public final Object e;

    public KeyboardScreen(Object screen, Object resources, int buttonMargin, int shadowMargin, int kind) {
        this.e = screen;
        this.d = resources;
        this.b = buttonMargin;
        this.c = shadowMargin;
        this.a = kind;
    }
}
