package models;

/** One subtask row of an app's detail answer (task-detail and app-detail). */
public final class AppInfo {
    public String type;
    public String description;
    public String amount;
    public String unit;
    public boolean completed;
    public String timestamp;
    public String taskId;
    public String label;
    public String packageName;
    public String appIcon;
    public String feedbackMin;
    public String feedbackMax;
    public boolean textReview;
}
