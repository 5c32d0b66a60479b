// Stand-in for Firebase Auth: the reCAPTCHA outcome (token, action, error); all null when verification is skipped.
package recaptcha;

public class RecaptchaResult {
    public final String token;
    public final String action;
    public final String error;

    public RecaptchaResult(String token, String action, String error) {
        this.token = token;
        this.action = action;
        this.error = error;
    }
}
