// Stand-in for the parsed response of a Retrofit-like call (ReviewHelper.write).
package app.review;

public class ReviewResult {
}
