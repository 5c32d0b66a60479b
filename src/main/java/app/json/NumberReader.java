/*
 * Callback that reads one number from the app's JsonReader.
 */
package app.json;

import app.json.stream.JsonReader;

public interface NumberReader {
    Number readNumber(JsonReader jsonReader);
}
