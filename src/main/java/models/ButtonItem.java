package models;

/** A button row of the app detail screens ("Open in PlayStore", "Launch App"). */
public final class ButtonItem {
    public String label;
}
