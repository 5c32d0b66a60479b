// Stand-in for Crashlytics FileLogStore: c = close, e = log as string, g = write.
package a7;

public interface a_2 {
    void c();

    String e();

    void g(long timestamp, String msg);
}
