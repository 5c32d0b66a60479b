// Stand-in for Firebase Messaging's event-extension builder (renamed, merged; kind 20); MessageWrapper makes one and drops it.
package app.support;

public final class ErrorListener {
    public final int kind;

    public ErrorListener(int kind) {
        this.kind = kind;
    }
}
