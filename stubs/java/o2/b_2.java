// Stand-in for Lottie JsonReader: B = peek (1 = begin array), a/g = begin/end array, v = next double, s = has next, G = skip.
package o2;

public abstract class b_2 {
    public abstract int B() throws a_2;

    public abstract void a() throws a_2;

    public abstract void g() throws a_2;

    public abstract double v() throws a_2;

    public abstract boolean s() throws a_2;

    public abstract void G() throws a_2;
}
