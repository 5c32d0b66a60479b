// Stand-in for Glide: a resource supplier whose result ResponseHandler wraps.
package views;

public interface ViewCallback {
    Object toWrapper();
}
