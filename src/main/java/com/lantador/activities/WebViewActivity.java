/*
 * Shows web content in a WebView in one of two modes, chosen from the intent. If an ARTICLE_BODY
 * extra is present, an HTML page is built from a template bundled in the assets by filling in
 * title, date and body placeholders. Otherwise the URL extra is loaded. The template is read once
 * and cached in mTemplateText. Further optional extras set the action bar title and icon, a site
 * id for the ad view, and a sharing URL that adds a share item to the menu. The share action sends
 * that URL as plain text, with the article title as the subject when there is one.
 */
package com.lantador.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.lantador.R;
import com.lantador.controls.AdMarvelWrapperView;

import java.io.IOException;
import java.io.InputStream;

public class WebViewActivity extends BaseActivity {
    private static final String TAG = WebViewActivity.class.getSimpleName();
    public static final String INTENT_KEY_AB_TITLE_ID = "title_id";
    public static final String INTENT_KEY_AB_ICON_ID = "icon_id";
    public static final String INTENT_KEY_SHARING_URL = "sharing_url";
    public static final String INTENT_KEY_SITE_ID = "siteId";
    public static final String URL = "url";
    public static final String ARTICLE_TITLE = "article_title";
    public static final String ARTICLE_DATE = "article_date";
    public static final String ARTICLE_BODY = "article_body";
    public static final String ARTICLE_IMAGE_URL = "article_image_url";
    private static final String DEFAULT_NEWS_TEMPLATE_FILE = "default_news_template.html";
    /**
     * True only when a sharing URL extra is present; onCreateOptionsMenu reads it to decide
     * whether to add the share item.
     */
    private Boolean mSharingEnabled = false;
    /**
     * Id used to add the share item and to recognise it when selected.
     */
    private static final int MENU_ITEM_SHARE = 4;
    private String mSharingUrl;
    /**
     * Cached template text; while it is null or empty, getHTMLTemplateText reads the asset again.
     */
    private String mTemplateText;
    /**
     * Set only in article mode. In URL mode it stays null, so the share intent carries no subject.
     */
    private String mArticleTitle;

    WebView mWebView;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_view);
        mWebView = (WebView) findViewById(R.id.web);
        mWebView.setWebViewClient(new MLSWebViewClient());

        final WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        Intent intent = getIntent();

        // Article mode is chosen by the body extra alone; a missing title or date is filled in as
        // an empty string.
        if (intent.hasExtra(ARTICLE_BODY)) {
            String article_title = "";
            String article_date = "";
            String htmlData = getHTMLTemplateText();

            if (intent.hasExtra(ARTICLE_TITLE)) {
                article_title = intent.getStringExtra(ARTICLE_TITLE);
            }
            if (intent.hasExtra(ARTICLE_DATE)) {
                article_date = intent.getStringExtra(ARTICLE_DATE);
            }

            mArticleTitle = article_title;
            // Every occurrence of each placeholder word is replaced. Title and date are
            // HTML-escaped, so the title "A & B" becomes "A &amp; B". The body is inserted as
            // HTML.
            htmlData = htmlData.replace("article_title", TextUtils.htmlEncode(article_title)).replace("article_date", TextUtils.htmlEncode(article_date));
            htmlData = htmlData.replace("article_body", intent.getStringExtra(ARTICLE_BODY));
            // The built page is loaded as UTF-8 HTML with no base URL.
            mWebView.loadDataWithBaseURL(null,htmlData, "text/html", "utf-8", null);
        }
        else {
            String url = intent.getStringExtra(URL);
            mWebView.loadUrl(url);
        }

        // Both ids default to 0 when their extra is missing.
        int icon_id = intent.getIntExtra(INTENT_KEY_AB_ICON_ID,0);
        int title_id = intent.getIntExtra(INTENT_KEY_AB_TITLE_ID, 0);

        if (intent.hasExtra(INTENT_KEY_SHARING_URL))
        {
            mSharingEnabled = true;
            mSharingUrl = intent.getStringExtra(INTENT_KEY_SHARING_URL);
        }

        // Only when both ids are non-zero are the title and icon applied and the up button
        // enabled.
        if (icon_id != 0 && title_id != 0) {
            hideActionBarNavigation(title_id, icon_id);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        String siteId = intent.getStringExtra(INTENT_KEY_SITE_ID);
        // The ad view is configured only when a non-empty site id is given.
        if (!TextUtils.isEmpty(siteId)) {
            AdMarvelWrapperView adMarvelWrapperView = (AdMarvelWrapperView)findViewById(R.id.ad);
            adMarvelWrapperView.setSiteId(siteId);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        boolean result = super.onCreateOptionsMenu(menu);

        if (mSharingEnabled)
        {
            // Added after the superclass has built its menu, so the base items are kept.
            MenuItem item = menu.add(0, MENU_ITEM_SHARE, 0, getString(R.string.menu_share));
            item.setIcon(android.R.drawable.ic_menu_share);
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_ITEM_SHARE)
        {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            // The subject is added only for a non-empty title; the text is always the sharing URL.
            if (!TextUtils.isEmpty(mArticleTitle))
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, mArticleTitle);

            shareIntent.putExtra(Intent.EXTRA_TEXT, mSharingUrl);
            shareIntent.setType("text/plain");
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share)));
        }
        // The superclass also receives every selection, including the share item.
        return super.onOptionsItemSelected(item);
    }

    private String getHTMLTemplateText(){

        // The asset is read only once per activity instance. On an IOException the cache stays
        // null, and null is returned.
        if (TextUtils.isEmpty(mTemplateText)) {
            try {
                InputStream input = getAssets().open(DEFAULT_NEWS_TEMPLATE_FILE);
                int size = input.available();
                byte[] buffer = new byte[size];
                input.read(buffer);
                input.close();
                // The bytes are decoded with the platform's default charset.
                String text = new String(buffer);
                mTemplateText = text;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return mTemplateText;
    }

    private class MLSWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links are not followed inside this view
            return true;
        }

        @Override
        public void onReceivedError (WebView view, int errorCode, String description, String failingUrl){
            // The error is only logged under TAG; the page is left as the WebView shows it.
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Provide some error message
            Log.e(TAG, description);

        }

    }

    @Override
    protected String getAnalyticsViewName() {
        return "WebView";
    }
}
