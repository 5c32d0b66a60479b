// Stand-in for a Retrofit-like response-body converter (ReviewHelper kind 7 parses a body into an object).
package app.review;

public interface ReviewCallback {
    Object parse(Object value);
}
