// Stand-in for Gson's ObjectConstructor (renamed; also named n_2 and objects.ObjectFactory by the first commit).
package app.reflect;

public interface TypeAdapterHolder {
    Object construct();
}
