// Stand-in for Crashlytics' CrashlyticsNativeComponent (renamed); NativeSessionBridge is its only kind.
package app.crashlytics;

public interface SessionListener {
}
