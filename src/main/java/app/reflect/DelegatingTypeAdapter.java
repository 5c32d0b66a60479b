/*
 * Wraps a type that the excluder matched: in a skipped direction read() consumes the JSON value
 * and returns null, and write() emits a JSON null. In the other direction, both methods resolve a
 * delegate adapter lazily. Resolution walks gson.factories, passes over every entry up to and
 * including the excluder (or defaultFactory when the excluder is not in the list), and keeps the
 * first later factory whose create returns non-null. read() and write() share cachedAdapter, so
 * whichever runs first does the lookup for both.
 */
package app.reflect;

import app.json.GsonContext;
import app.json.TypeAdapter;
import app.json.TypeAdapterFactory;

import com.google.gson.reflect.TypeToken;

import app.json.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.util.Iterator;
import java.util.List;

/**
 * Adapter for a type excluded by {@link InnerClassExcluder}: it skips values in an excluded direction and
 * otherwise delegates to the next factory after the excluder that supports the type.
 */
public final class DelegatingTypeAdapter extends TypeAdapter {
    /**
     * The factory after which delegate lookup starts; it is compared by identity against the list
     * entries.
     */
    public final InnerClassExcluder skipper;
    public final boolean skipDeserialize;
    public final boolean skipSerialize;
    public final GsonContext gson;
    public final TypeToken type;
    /**
     * Null until the first non-skipped read or write finds a delegate; after that the factory list
     * is not scanned again.
     */
    public TypeAdapter cachedAdapter;

    public DelegatingTypeAdapter(InnerClassExcluder excluder, boolean skipDeserialize, boolean skipSerialize, GsonContext gson, TypeToken type) {
        skipper = excluder;
        this.skipDeserialize = skipDeserialize;
        this.skipSerialize = skipSerialize;
        this.gson = gson;
        this.type = type;
    }

    @Override
    public final Object read(JsonReader reader) {
        TypeAdapter delegate;
        if (skipDeserialize) {
            // excluded type: skip the value
            reader.skipValue();
            return null;
        } else {
            TypeAdapter cached = cachedAdapter;
            if (cached == null) {
                // Set once the marker factory is passed; only factories after it are asked to
                // create an adapter.
                boolean skipPastFound = false;
                GsonContext context = gson;
                List factories = context.factories;
                Object skipPast = skipper;
                // If the excluder is not registered, defaultFactory serves as the start marker
                // instead; if that is not in the list either, no factory is ever asked and the
                // lookup fails below.
                if (!factories.contains(skipPast)) {
                    skipPast = context.defaultFactory;
                }

                for (Iterator iterator = factories.iterator(); iterator.hasNext(); ) {
                    TypeAdapterFactory factory = (TypeAdapterFactory) iterator.next();
                    if (!skipPastFound) {
                        if (factory == skipPast) {
                            skipPastFound = true;
                        }
                    } else {
                        TypeAdapter candidate = factory.create(context, type);
                        if (candidate != null) {
                            cached = cachedAdapter = candidate;
                            break;
                        }
                    }
                }

                delegate = cached;
                if (cached == null) {
                    // Reached when no factory after the marker supports the type; cachedAdapter
                    // stays null, so the next call scans again.
                    throw new IllegalArgumentException("GSON cannot serialize " + type);
                }
            } else {
                delegate = cached;
            }

            return delegate.read(reader);
        }
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws java.io.IOException {
        TypeAdapter delegate;
        if (skipSerialize) {
            // excluded type: write null
            writer.nullValue();
        } else {
            // Same lookup as in read(), filling the cache that read() also uses.
            TypeAdapter cached = cachedAdapter;
            if (cached == null) {
                boolean skipPastFound = false;
                GsonContext context = gson;
                List factories = context.factories;
                Object skipPast = skipper;
                if (!factories.contains(skipPast)) {
                    skipPast = context.defaultFactory;
                }

                for (Iterator iterator = factories.iterator(); iterator.hasNext(); ) {
                    TypeAdapterFactory factory = (TypeAdapterFactory) iterator.next();
                    if (!skipPastFound) {
                        if (factory == skipPast) {
                            skipPastFound = true;
                        }
                    } else {
                        TypeAdapter candidate = factory.create(context, type);
                        if (candidate != null) {
                            cached = cachedAdapter = candidate;
                            break;
                        }
                    }
                }

                delegate = cached;
                if (cached == null) {
                    throw new IllegalArgumentException("GSON cannot serialize " + type);
                }
            } else {
                delegate = cached;
            }

            delegate.write(writer, value);
        }
    }
}
