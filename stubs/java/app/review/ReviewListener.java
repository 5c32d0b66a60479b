// Stand-in for a Retrofit-like callback: failure and success of a call (ReviewHelper.reportError/write).
package app.review;

public interface ReviewListener {
    void onError(ReviewService call, Throwable throwable);

    void onSuccess(ReviewService call, ReviewResult result);
}
