// Stand-in for Crashlytics' BreadcrumbSource (renamed).
package app.store;

public interface Store {
}
