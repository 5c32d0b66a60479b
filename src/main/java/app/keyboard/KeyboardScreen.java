package app.keyboard;

/** Holder for the keyboard detector: the screen, its Resources, the button/shadow bottom margins and the screen kind. */
public final class KeyboardScreen {
    public final int kind;
    public final int buttonMargin;
    public final int shadowMargin;
    public final Object resources;
    public final Object screen;

    public KeyboardScreen(Object screen, Object resources, int buttonMargin, int shadowMargin, int kind) {
        this.screen = screen;
        this.resources = resources;
        this.buttonMargin = buttonMargin;
        this.shadowMargin = shadowMargin;
        this.kind = kind;
    }
}
