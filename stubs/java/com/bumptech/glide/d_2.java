// Stand-in for library helpers that sit under Glide's obfuscated d_2: A = HTML text (HtmlCompat.fromHtml);
// n0 = the reCAPTCHA-token call of a Firebase Auth wrapper, given by the wrapper.
package com.bumptech.glide;

import android.text.Html;

public abstract class d_2 {
    public static CharSequence A(String html) {
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }

    public abstract Object n0(String recaptchaToken);
}
