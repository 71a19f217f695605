/*
 * Shows the bundled privacy policy text in a WebView, with its line breaks turned into HTML
 * breaks, the options menu off and an up arrow in the action bar.
 */
package com.lantador.activities;

import android.os.Bundle;
import android.webkit.WebView;

import com.lantador.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class PrivacyPolicyActivity extends BaseActivity {

    private WebView mWebView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_view);

        optionsMenuEnabled = false;

        mWebView = (WebView) findViewById(R.id.web);

        InputStream lFileInputStream = null;
        try {
            lFileInputStream = getAssets().open("PrivacyPolicy.txt");
            InputStreamReader lInputREader = new InputStreamReader(lFileInputStream);
            BufferedReader lReader = new BufferedReader(lInputREader);
            String lLineStr = "";
            String lContentStr = "";

            while ((lLineStr = lReader.readLine()) != null) {
                // readLine drops line terminators, so each line gets one "\n" back: lines A and B
                // become "A\nB\n", and after the replace below, "A<br />B<br />".
                lContentStr += lLineStr + "\n";
            }

            // Plain text asset shown as HTML, so keep its line breaks
            lContentStr = lContentStr.replace("\n", "<br />");
            mWebView.loadDataWithBaseURL("http://www.league-app.example", lContentStr, "text/html", "UTF-8", "");
        } catch (IOException e) {
        } finally {
            // The stream is closed whether or not reading succeeded. If reading throws, no page is
            // loaded and the action-bar setup below still runs.
            if (lFileInputStream != null) {
                try {
                    lFileInputStream.close();
                } catch (IOException e) {
                }
            }
        }

        //Title and Icon
        hideActionBarNavigation(R.string.menu_settings, R.drawable.mls_icon_settings);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected String getAnalyticsViewName() {
        return "PrivacyPolicy";
    }
}
