// Stand-in for OkHttp Protocol: l = its name.
package ba;

public enum c0_2 {
    HTTP_1_0("http/1.0"), HTTP_1_1("http/1.1"), H2_PRIOR_KNOWLEDGE("h2_prior_knowledge"), HTTP_2("h2");

    public final String l;

    c0_2(String name) {
        l = name;
    }
}
