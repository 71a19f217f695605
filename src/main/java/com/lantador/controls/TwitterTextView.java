/*
 * Sets the text, then runs Linkify three times over it to turn standard links plus Twitter-style
 * mentions and hashtags into clickable URLs.
 */
package com.lantador.controls;

import android.content.Context;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fancy text view that fires hyperlinks on Twitter articles: 
 *     "@username", "#tag", "http://t.co/link" 
 */
public class TwitterTextView extends TextView {

    public TwitterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTwitterText(String text) {
        super.setText(text);
        
        // Web links, e-mail addresses, phone numbers and map addresses:
        Linkify.addLinks(this, Linkify.ALL);
        
        // Users:
        Pattern usersPattern = Pattern.compile("@([A-Za-z0-9_-]+)");
        // The transform keeps only capture group 1, dropping the @, so a mention of abc opens the
        // mobile profile base followed by abc. Underscores and hyphens are allowed in names.
        Linkify.addLinks(this, usersPattern, "http://mobile.twitter.com/",
            null, new Linkify.TransformFilter() {
                @Override
                public final String transformUrl(final Matcher match, final String url) {
                    return match.group(1);
                }
            });
        
        // Tags:
        Pattern tagsPattern = Pattern.compile("#([A-Za-z0-9]+)");
        // Tags match letters and digits only, so in #a_b only #a becomes a link, to the search
        // base plus a.
        Linkify.addLinks(this, tagsPattern, "http://mobile.twitter.com/search/",
            null, new Linkify.TransformFilter() {
                @Override
                public final String transformUrl(final Matcher match, final String url) {
                    return match.group(1);
                }
            });
    }

}
