// Stand-in for a library helper that sits under Glide's obfuscated d_2: n0 = the reCAPTCHA-token call of a
// Firebase Auth wrapper, given by the wrapper.
package com.bumptech.glide;

public abstract class d_2 {
    public abstract Object n0(String recaptchaToken);
}
