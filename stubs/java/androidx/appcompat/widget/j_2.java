// Stand-in for an AndroidX appcompat runnable holder: n = the object it works on.
package androidx.appcompat.widget;

public class j_2 implements Runnable {
    public Object n;

    public j_2(Object n) {
        this.n = n;
    }

    @Override
    public void run() {
    }
}
