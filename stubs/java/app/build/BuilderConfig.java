// Stand-in for the builder that ReviewHelper's kind 5 fills (library not identified).
package app.build;

import app.config.JsonConfig;
import java.util.ArrayList;
import java.util.List;

public final class BuilderConfig {
    public boolean verbose;
    public final List steps = new ArrayList();
    public boolean cacheEnabled;
    public JsonConfig config;
    public Object factory;
}
