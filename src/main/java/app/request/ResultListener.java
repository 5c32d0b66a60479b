package app.request;

/** Receives the signed-in user's ID token (null without a user) before a request is queued. */
public interface ResultListener {
    void onResult(String token);
}
