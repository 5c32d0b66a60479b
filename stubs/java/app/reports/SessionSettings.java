// Stand-in for Crashlytics' StaticSessionData (renamed): app, OS and device data of a session.
package app.reports;

public final class SessionSettings {
}
