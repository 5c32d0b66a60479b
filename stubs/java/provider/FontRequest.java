// Stand-in for AndroidX core: FontRequest (authority, package, query, certificates).
package provider;

import java.util.List;

/**
 * Stores null arguments as given, while AndroidX's constructor rejects them.
 */
public class FontRequest {
    public final String authority;
    public final String packageName;
    public final String query;
    public final List certificates;

    public FontRequest(String authority, String packageName, String query, List certificates) {
        this.authority = authority;
        this.packageName = packageName;
        this.query = query;
        this.certificates = certificates;
    }
}
