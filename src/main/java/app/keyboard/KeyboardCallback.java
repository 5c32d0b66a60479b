package app.keyboard;

/** What the keyboard detector tells about: the screen whose confirm button it lifts (a KeyboardScreen holder). */
public interface KeyboardCallback {
}
