// Stand-in for Crashlytics' DisabledBreadcrumbSource (renamed).
package app.store;

public final class DefaultStore implements Store {
}
