/*
 * Gson JsonParseException thrown for element errors, carrying the causing exception and optionally
 * a message.
 */
package app.json;

public final class ElementException extends com.google.gson.JsonParseException {

    public ElementException(String message, Exception exception) {
        super(message, exception);
    }

    public ElementException(Exception exception) {
        super(exception);
    }
}
