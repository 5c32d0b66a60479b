/*
 * Runs the review-verification web view: after each page load it passes the page HTML to
 * window.HTMLOUT.processHTML and reads the aria-label of a fixed header button, which a mode-1
 * RatingResultCallback then checks against the user's e-mail. http and https links load inside the
 * view; intent links only load their browser_fallback_url, if present.
 */
package app.rewards.tasks;

import android.content.Intent;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.firebase.auth.FirebaseUser;

import earn.reward.swing.update.Ui.ReviewVerification;

import java.net.URISyntaxException;

public final class ReviewWebViewClient extends WebViewClient {
    /**
     * Screen holding the web view, task settings and XPaths that the callbacks of this chain read.
     */
    public final ReviewVerification verification;
    /**
     * User whose e-mail the account label must match; RatingResultCallback casts it to
     * FirebaseUserWrapper.
     */
    public final FirebaseUser user;

    public ReviewWebViewClient(ReviewVerification reviewVerification, FirebaseUser authUser) {
        this.verification = reviewVerification;
        this.user = authUser;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        ReviewVerification reviewVerification = this.verification;
        Log.d("Web_View_progress", String.valueOf(reviewVerification.webView.getProgress()) + " - " + reviewVerification.webView.getUrl() + " web_details");
        reviewVerification.webView.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
        // Runs after every finished load, so the check chain may start several times; if the
        // button is absent the script throws, the result is the text null, and the mode-1 callback
        // only logs a JSON error.
        reviewVerification.webView.evaluateJavascript("(function() {var x = document.evaluate('/html/body/c-wiz[1]/header/nav/div/c-wiz/div/div/div[1]/button', document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue; return {\"x\" : x.getAttribute(\"aria-label\")};})();", new RatingResultCallback(this, 1));
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (url.startsWith("http") || url.startsWith("https")) {
            return false;
        }
        // Flag 1 is Intent.URI_INTENT_SCHEME; the parsed intent is never launched, only its
        // fallback URL is loaded.
        if (url.startsWith("intent")) {
            try {
                String stringExtra = Intent.parseUri(url, 1).getStringExtra("browser_fallback_url");
                if (stringExtra != null) {
                    this.verification.webView.loadUrl(stringExtra);
                }
            } catch (URISyntaxException e) {
            }
        }
        // Returning true blocks other schemes, and the intent link itself, from loading.
        return true;
    }
}
