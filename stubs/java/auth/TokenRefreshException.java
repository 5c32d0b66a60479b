// Stand-in for Firebase's token-refresh failure exception.
package auth;

public class TokenRefreshException extends Exception {
    public TokenRefreshException(String message) {
        super(message);
    }
}
