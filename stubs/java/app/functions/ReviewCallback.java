// Stand-in for a library Function (apply maps one value to another).
package app.functions;

public interface ReviewCallback {
    Object apply(Object input);
}
