// Stand-in for Crashlytics' MissingNativeSessionFileProvider (renamed): the session files of a missing native session.
package app.providers;

public final class MapFactory {
}
