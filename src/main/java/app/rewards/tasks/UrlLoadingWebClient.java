/*
 * Keeps link navigation inside the WebView this client is attached to.
 */
package app.rewards.tasks;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class UrlLoadingWebClient extends WebViewClient {
    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Every requested URL is loaded in the same view, and returning true tells WebView that
        // the client has handled it.
        view.loadUrl(url);
        return true;
    }
}
