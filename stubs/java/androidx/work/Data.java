// Stand-in for WorkManager: Data, the input of a work request.
package androidx.work;

import java.util.HashMap;
import java.util.Map;

public final class Data {
    private final Map<String, Object> values;

    Data(Map<String, Object> values) {
        this.values = values;
    }

    public String getString(String key) {
        Object v = values.get(key);
        return v instanceof String ? (String) v : null;
    }

    public static final class Builder {
        private final Map<String, Object> values = new HashMap<>();

        public Builder putAll(Map<String, ?> map) {
            // Accepts any value type; AndroidX throws IllegalArgumentException for unsupported
            // types.
            values.putAll(map);
            return this;
        }

        public Data build() {
            return new Data(new HashMap<>(values));
        }
    }
}
