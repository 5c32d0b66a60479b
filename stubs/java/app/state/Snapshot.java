// Stand-in for Crashlytics' settings controller (renamed): the settings that start-up runs with.
package app.state;

public class Snapshot {
}
