// Stand-in for Crashlytics Settings.SessionData (max custom exception events).
package l0;

public class n_2 {
    public final int a;

    public n_2(int maxCustomExceptionEvents) {
        a = maxCustomExceptionEvents;
    }
}
