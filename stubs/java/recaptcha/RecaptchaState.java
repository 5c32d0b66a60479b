// Stand-in for Firebase Auth: the reCAPTCHA verifier's shared state.
package recaptcha;

public class RecaptchaState {
    public static final RecaptchaState instance = new RecaptchaState();
}
