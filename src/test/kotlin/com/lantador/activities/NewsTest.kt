package com.lantador.activities

import android.view.View
import android.webkit.WebView
import android.widget.ListView
import com.lantador.R
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewsTest {
    @get:Rule val feed = OldFeed()

    private fun articleBody(web: WebViewActivity) = shadowOf(web.find<WebView>(R.id.web)).lastLoadDataWithBaseURL.data

    @Test
    fun leagueAndClubArticlesOpenInTheWebView() {
        preload(1)
        val news = Robolectric.buildActivity(NewsActivity::class.java).setup().get()
        val root = news.window.decorView
        val featured = { all(root, View::class.java).firstOrNull { it.tag == "featured_media_0" && it.isClickable } }
        waitFor { featured() != null }
        featured()!!.performClick()
        assertTrue(articleBody(startedFrom(news, WebViewActivity::class.java)).contains("The new season starts"))

        lateinit var club: ListView
        waitFor { all(root, ListView::class.java).firstOrNull { rowTexts(it).any { t -> t.contains("Eagles sign a striker") } }?.also { club = it } != null }
        club.performItemClick(null, rowTexts(club).indexOfFirst { it.contains("Eagles sign a striker") }, 0)
        assertTrue(articleBody(startedFrom(news, WebViewActivity::class.java)).contains("signed Alan Reed"))
    }
}
