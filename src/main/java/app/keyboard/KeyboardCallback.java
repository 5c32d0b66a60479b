package app.keyboard;

/** What the keyboard detector tells about: the screen whose confirm button it lifts (an i_2 holder). */
public interface KeyboardCallback {
}
