/*
 * Tests ReviewHelper and the JSON pieces around it. The first test checks which concrete object
 * ReviewHelper builds for each requested type, including generic field types looked up by name.
 * The second checks the inner-class excluder and a delegating adapter that skips past the excluder
 * in the factory list. The last two check that a response body is decoded in its declared charset
 * and must be consumed fully.
 */
package app.reflect;

import static org.junit.Assert.*;

import app.http.*;
import app.json.*;
import app.json.bind.TypeAdapters;
import app.json.stream.*;
import com.google.gson.stream.JsonWriter;
import com.google.gson.reflect.TypeToken;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.*;
import okio.Buffer;
import org.junit.Test;

public class ReviewHelperLibraryTest {
    /**
     * The private no-arg constructor is still used, which "ctor" in made proves.
     */
    static class Private { final String made; private Private() { made = "ctor"; } }
    /**
     * Has no no-arg constructor, so the instance is allocated without any constructor running and
     * value stays 0.
     */
    static class NoDefault { final int value; NoDefault(int value) { this.value = value; } }

    /**
     * These fields exist only so make can fetch their generic types by name.
     */
    EnumSet<TimeUnit> units; // generic types asked for below
    Map<Integer, String> byNumber;
    Map<String, String> byName;

    Object make(Object type) throws Exception {
        // A String argument names a field of this test and uses that field's generic type. Any
        // other argument is used as the type directly.
        Object t = type instanceof String ? getClass().getDeclaredField((String) type).getGenericType() : type;
        return new ReviewHelper(new HashMap()).createConstructor(TypeToken.get((java.lang.reflect.Type) t)).construct();
    }

    @Test
    public void eachTypeGetsTheConstructorTheCodePicks() throws Exception {
        assertEquals("ctor", ((Private) make(Private.class)).made);
        assertEquals(TreeSet.class, make(SortedSet.class).getClass());
        // EnumSet needs its element type, which the generic field supplies, and comes back empty.
        assertTrue(((EnumSet) make("units")).isEmpty());
        // Each interface maps to a concrete class: Set to LinkedHashSet, Queue to ArrayDeque,
        // Collection to ArrayList, and the map interfaces to their sorted or concurrent forms.
        assertEquals(LinkedHashSet.class, make(Set.class).getClass());
        assertEquals(ArrayDeque.class, make(Queue.class).getClass());
        assertEquals(ArrayList.class, make(Collection.class).getClass());
        assertEquals(ConcurrentSkipListMap.class, make(ConcurrentNavigableMap.class).getClass());
        assertEquals(ConcurrentHashMap.class, make(ConcurrentMap.class).getClass());
        assertEquals(TreeMap.class, make(SortedMap.class).getClass());
        // Map's key type decides the class. Integer keys give a LinkedHashMap, while String keys
        // give Gson's LinkedTreeMap.
        assertEquals(LinkedHashMap.class, make("byNumber").getClass());
        assertEquals(com.google.gson.internal.LinkedTreeMap.class, make("byName").getClass());
        assertEquals(0, ((NoDefault) make(NoDefault.class)).value); // allocated, no constructor run
        // An interface with no known implementation fails. The message is on the cause, not on the
        // thrown exception.
        assertTrue(assertThrows(RuntimeException.class, () -> make(Runnable.class)).getCause().getMessage().startsWith("Interface can't be instantiated!"));
        assertEquals("Cannot allocate " + NoDefault.class, assertThrows(UnsupportedOperationException.class, () -> new UnsupportedInstantiator().allocate(NoDefault.class)).getMessage());
    }

    @Test
    public void excluderSkipsLocalClassesAndItsAdapterUsesTheNextFactory() throws Exception {
        // A local class makes the excluder return an adapter. For String it returns null, so other
        // factories decide.
        class Local {}
        GsonContext gson = new GsonContext();
        TypeAdapter skipped = InnerClassExcluder.INSTANCE.create(gson, TypeToken.get(Local.class));
        assertNull(InnerClassExcluder.INSTANCE.create(gson, TypeToken.get(String.class)));
        JsonReader reader = new JsonReader(new StringReader("[{\"a\":1},2]"));
        reader.beginArray();
        // Reading through the skipping adapter passes over the whole object and yields null.
        assertNull(skipped.read(reader));
        assertEquals(7, reader.peekToken()); // the object was skipped, the number is next
        // Any value is written as JSON null.
        assertEquals("null", write(skipped, "x"));

        // The first factory throws if asked. It is never reached because the delegating adapter
        // starts looking after the excluder.
        gson.factories.add((TypeAdapterFactory) (g, t) -> { throw new AssertionError("before the excluder"); });
        gson.factories.add(InnerClassExcluder.INSTANCE);
        // A factory that returns null is passed over, so ELEMENT is the one that answers.
        gson.factories.add((TypeAdapterFactory) (g, t) -> null);
        gson.factories.add((TypeAdapterFactory) (g, t) -> TypeAdapters.ELEMENT);
        TypeAdapter through = new DelegatingTypeAdapter(InnerClassExcluder.INSTANCE, false, false, gson, TypeToken.get(Object.class));
        assertEquals(new PrimitiveElement(3), through.read(new JsonReader(new StringReader("3"))));
        assertEquals("\"s\"", write(through, new PrimitiveElement("s")));
        // With ELEMENT removed, nothing after the excluder can handle Object, so the lookup fails
        // with this message.
        gson.factories.remove(3);
        assertEquals("GSON cannot serialize java.lang.Object", assertThrows(IllegalArgumentException.class, () -> new DelegatingTypeAdapter(InnerClassExcluder.INSTANCE, false, false, gson, TypeToken.get(Object.class)).write(null, 1)).getMessage());
    }

    static String write(TypeAdapter adapter, Object value) throws IOException {
        StringWriter out = new StringWriter();
        adapter.write(new JsonWriter(out), value);
        return out.toString();
    }

    /**
     * With a null type the body is UTF-8 with no media type. Otherwise the text is encoded as
     * UTF-16BE, so the type has to declare that charset.
     */
    static Object parse(TypeAdapter adapter, String type, String text) {
        ResponseBody body = new ResponseBody(type == null ? null : new MediaType(type),
                new Buffer().write(text.getBytes(type == null ? StandardCharsets.UTF_8 : StandardCharsets.UTF_16BE)));
        return new ReviewHelper(new GsonContext(), adapter).parse(body);
    }

    @Test
    public void bodyIsReadToAnObjectInItsCharset() {
        // With no content type the body is read as UTF-8, so é round-trips.
        assertEquals("{\"a\":\"\u00e9\"}", parse(TypeAdapters.ELEMENT, null, "{\"a\":\"\u00e9\"}").toString());
        // The charset comes from the media type, and whitespace around the document is accepted.
        assertEquals("{\"n\":2}", parse(TypeAdapters.ELEMENT, "application/json; charset=utf-16be", " {\"n\":2} ").toString());
    }

    @Test
    public void bodyNotFullyReadFails() {
        TypeAdapter readsNothing = new TypeAdapter() {
            @Override public Object read(JsonReader in) { return null; }
            @Override public void write(JsonWriter out, Object value) {}
        };
        // The adapter reads nothing, so "[1]" is left unread and parse fails.
        assertEquals("JSON document was not fully consumed.", assertThrows(ElementException.class, () -> parse(readsNothing, null, "[1]")).getMessage());
        // a second document: the strict reader refuses it
        assertTrue(assertThrows(ElementException.class, () -> parse(TypeAdapters.ELEMENT, null, "{} {}")).getCause() instanceof com.google.gson.stream.MalformedJsonException);
    }
}
