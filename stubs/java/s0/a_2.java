// Stand-in for AndroidX DataStore Preferences: a preferences key (a: its name).
package s0;

public final class a_2 {
    public final String a;

    public a_2(String name) {
        this.a = name;
    }

    @Override
    public String toString() {
        return a;
    }
}
