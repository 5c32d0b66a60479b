// Stand-in for a Retrofit-like call: parses a raw response (ReviewHelper.write).
package app.review;

import app.http.ReviewRequest;

public interface ReviewService {
    ReviewResult submit(ReviewRequest request) throws Exception;
}
