// Stand-in for the raw HTTP response that a Retrofit-like call hands to its parser (ReviewHelper.write).
package app.http;

public class ReviewRequest {
}
