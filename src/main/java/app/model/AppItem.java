package app.model;

/** One app row of the home lists. */
public final class AppItem {
    public String name;
    public String iconUrl;
    public String packageName;
    public String taskPoints;
    public String taskPercentage;
}
