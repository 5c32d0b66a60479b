/*
 * Shows a legal document inside a WebView, with JavaScript and wide viewport enabled, and a back
 * button that acts like the system back key.
 */
package earn.reward.swing.update.Ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;

import e.ActivityContext;

import earn.reward.swing.R;

import app.rewards.tasks.UrlLoadingWebClient;

public class Swing_legal extends ActivityContext {

    public ImageView backButton;
    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_swing_legal);

        // this method will bind ids
        doBinding();

        backButton.setOnClickListener(v -> {
            onBackPressed();
        });

    }


    private void doBinding() {

        // status bar color
        getWindow().setStatusBarColor(getResources().getColor(R.color.tasks_background_color));

        backButton = (ImageView) findViewById(R.id.back);
        webView = (WebView) findViewById(R.id.webview);

        // The client is set before loadUrl so that the first page load already goes through
        // UrlLoadingWebClient.
        webView.setWebViewClient(new UrlLoadingWebClient());

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        // The document is loaded fresh each time the activity is created.
        webView.loadUrl("https://docs.google.com/document/d/EXAMPLE-DOCUMENT-ID/edit?usp=sharing");

    }

}
