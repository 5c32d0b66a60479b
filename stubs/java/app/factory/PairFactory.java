// Stand-in for a library pair factory.
package app.factory;

public interface PairFactory {
    Object createPair();
}
