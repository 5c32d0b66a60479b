// Stand-in for Glide: a loader-factory marker interface implemented by ResponseHandler (no members are called).
package loaders;

public interface ResourceCallback {
}
