/*
 * Shows the terms text from a bundled asset file in a web view. The file is read line by line,
 * each newline is turned into an HTML line break, and the result is loaded as HTML. A read failure
 * leaves the page empty, and the stream is closed in either case.
 */
package com.lantador.activities;

import android.os.Bundle;
import android.webkit.WebView;

import com.lantador.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class TermsAndConditionsActivity extends BaseActivity
{
    private WebView mWebView;

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.terms);

        optionsMenuEnabled = false;

        mWebView = (WebView)findViewById(R.id.web);
        
        // Read the file into the string
        InputStream privacyPolicyInputStream = null;
        try {
            // Opened through the asset manager; a missing file throws IOException and skips
            // straight to the catch.
            privacyPolicyInputStream = getAssets().open("TermsAndConditions.txt");
            
            InputStreamReader inputStreamReader = new InputStreamReader(privacyPolicyInputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String inputLine = "";
            String html = "";
            
            while ((inputLine = bufferedReader.readLine()) != null )
            {
                // Each line gets back the newline that readLine strips, so lines "a" and "b"
                // become "a\nb\n".
                html += inputLine + "\n";
            }
            
            // Line breaks become HTML breaks so the text keeps its lines when rendered; "a\nb\n"
            // becomes "a<br />b<br />".
            html = html.replace("\n", "<br />");
           
            // Loaded as HTML with a base URL, UTF-8 encoding and an empty history URL.
            mWebView.loadDataWithBaseURL("http://www.leagueapp.example", html, "text/html", "UTF-8", "");
        } catch (IOException e) {
            // Leave the page empty if the file can't be read
        } finally {
            // Only the asset stream is closed; the readers are wrappers around it.
            if (privacyPolicyInputStream != null) {
                try {
                    privacyPolicyInputStream.close();
                } catch (IOException e) {
                    // Nothing more to do if the stream can't be closed
                }
            }
        }

        hideActionBarNavigation(R.string.menu_settings, R.drawable.mls_icon_settings);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected String getAnalyticsViewName()
    {
        return "TermsAndConditions";
    }

}
