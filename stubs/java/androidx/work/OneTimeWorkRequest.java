// Stand-in for WorkManager: OneTimeWorkRequest and its Builder.
package androidx.work;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * No id is assigned here, unlike AndroidX, where each request gets a random UUID.
 */
public final class OneTimeWorkRequest extends WorkRequest {
    OneTimeWorkRequest(Builder b) {
        super(b.workerClass, b.delayMillis, b.tags, b.inputData);
    }

    public static final class Builder {
        final Class<? extends Worker> workerClass;
        long delayMillis;
        final Set<String> tags = new HashSet<>();
        Data inputData = new Data(new HashMap<>());

        public Builder(Class<? extends Worker> workerClass) {
            this.workerClass = workerClass;
            tags.add(workerClass.getName());
        }

        public Builder setInitialDelay(long duration, TimeUnit unit) {
            delayMillis = unit.toMillis(duration);
            return this;
        }

        public Builder addTag(String tag) {
            tags.add(tag);
            return this;
        }

        public Builder setInputData(Data data) {
            inputData = data;
            return this;
        }

        public OneTimeWorkRequest build() {
            return new OneTimeWorkRequest(this);
        }
    }
}
