// Stand-in for a library callback marker interface.
package app.callback;

public interface TaskCallback {
}
