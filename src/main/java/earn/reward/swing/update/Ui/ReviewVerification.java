/*
 * Loads the app's Play Store page in a WebView so that the user's review can be checked. onCreate
 * reads the task extras, configures the WebView, requests the rating xpath config, installs a
 * ReviewWebViewClient holding the current Firebase user, and exposes this activity to page scripts
 * as "HTMLOUT". trackReview posts a JSON result to the review-track endpoint. Back steps through
 * WebView history until the store page is reached.
 */
package earn.reward.swing.update.Ui;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import app.rewards.tasks.ScreenClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.firebase.auth.FirebaseAuth;

import e.ActivityContext;

import earn.reward.swing.R;

import app.core.TaskDispatcher;

import org.json.JSONObject;

import app.request.SignedJsonArrayRequest;
import app.request.ResponseHandler;

import app.rewards.tasks.ReviewWebViewClient;

import app.net.JsonPostRequest;

import com.google.firebase.auth.FirebaseUser;

import app.tasks.WrapperCallback;

import routing.RequestCallback;

public class ReviewVerification extends ActivityContext  {
    public WebView webView;
    public String packageName;
    public String taskId;
    public String appIconUrl;
    public String storeUrl;

    public LottieAnimationView verifyAnimation;


    public ImageView appIconView;

    public ImageView backButton;

    public CircularProgressIndicator progressIndicator;

    public TextView percentageText;

    public TextView completedText;

    public String numberOfStars;

    public Boolean textReview;

    /**
     * Start as empty strings rather than null.
     */
    public String reviewXpath = "",reviewIdXpath = "",ratingXpath = "";


    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_verification);
        completedText = (TextView) findViewById(R.id.completed_text);
        appIconView = (ImageView) findViewById(R.id.app_icon);
        percentageText = (TextView) findViewById(R.id.percentage_text);
        progressIndicator = (CircularProgressIndicator) findViewById(R.id.progress_indicator);

        verifyAnimation = (LottieAnimationView) findViewById(R.id.verify_lottie);


        backButton = (ImageView) findViewById(R.id.back);

        packageName = getIntent().getStringExtra("packagename");
        taskId = getIntent().getStringExtra("taskid");
        appIconUrl = getIntent().getStringExtra("app_icon");
        numberOfStars = getIntent().getStringExtra("numberofstars");
        textReview = getIntent().getBooleanExtra("text_review", false);

        getWindow().setStatusBarColor(getResources().getColor(R.color.tasks_background_color));




        Glide.with(getApplicationContext())
                .load(appIconUrl)
                .into(appIconView);


        // Remote inspection of the WebView is turned on only for builds marked debuggable.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
            WebView.setWebContentsDebuggingEnabled(true);

        backButton.setOnClickListener(new ScreenClickListener(this, 9));




        webView = (WebView) findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        // JavaScript is needed by the store page and by the HTMLOUT bridge; DOM storage lets the
        // page's scripts keep local state.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Wide viewport with overview mode scales a desktop-width page to fit the screen width.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setDefaultTextEncodingName("utf-8");

        // Kept in a field because onBackPressed compares the current URL against it.
        storeUrl = "https://play.google.com/store/apps/details?id="+packageName;

        webView.loadUrl(storeUrl);

        // getCurrentUser returns null when nobody is signed in, and that null is passed on to the
        // client unchanged.
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();



        SignedJsonArrayRequest.enqueueRequest(getString(R.string.Base_url)+"config/ratingxpath",this,new TaskDispatcher(this, 26),new WrapperCallback(this,23));


        webView.setWebViewClient(new ReviewWebViewClient(this, user));
        // Scripts can call only methods marked @JavascriptInterface, here processHTML. The object
        // is added after loadUrl, and an added interface becomes visible to pages on the next
        // load.
        webView.addJavascriptInterface(this, "HTMLOUT");
    }

    @JavascriptInterface
    public final void processHTML(String html) {
        // Logs only the length of the HTML it receives.
        Log.d("HTML_PAGE", html.length() + "");
    }



    /**
     * Sends res as the POST body. Errors go to RequestCallback 22 and the response to
     * ResponseHandler 24.
     */
    public final void trackReview(final String event, final JSONObject res){


        new JsonPostRequest(getString(R.string.Base_url) + "api/review-track/",res,this,
                new RequestCallback(this,22),
                new ResponseHandler((Object) this, 24));

    }



    @Override
    public final void onBackPressed() {

        // Back leaves the activity on the store URL or with no WebView history. Elsewhere it steps
        // back through the history.
        if (storeUrl.equals(webView.getUrl()) || !webView.canGoBack())
            super.onBackPressed();
        else
            webView.goBack();
    }

}
