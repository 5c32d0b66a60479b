// Stand-in for Crashlytics' NativeSessionFileProvider (its MissingNativeSessionFileProvider when made here): the session files of a native session.
package app.providers;

public final class NativeSessionFileProvider {
}
