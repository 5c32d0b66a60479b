// Stand-in for Firebase Analytics connector as Crashlytics holds it.
package analytics;

public interface AnalyticsProvider {
}
