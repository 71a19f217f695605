/*
 * Robolectric tests of the news screens and of NewsArticleController, each run against the feed
 * that the OldFeed rule serves, after preload has filled the database with club 1 selected. The
 * first test drives NewsActivity through its featured item and then a club list row, and checks
 * the article text that each WebViewActivity loads. The other two call the controller directly,
 * count its listener callbacks through Answers, and then read the stored articles back through
 * NewsArticle's queries with the lazily opened database helper.
 */
package com.lantador.activities

import android.view.View
import android.webkit.WebView
import android.widget.ListView
import com.j256.ormlite.android.apptools.OpenHelperManager
import com.lantador.R
import com.lantador.data.Club
import com.lantador.data.DatabaseHelper
import com.lantador.data.NewsArticle
import com.lantador.data.NewsArticleController
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class NewsTest {
    /**
     * The rule resets the app's singletons, starts the feed servers and waits for the config
     * before each test, and shuts them down after it.
     */
    @get:Rule val feed = OldFeed()

    /**
     * Reads the HTML that the activity's WebView last got through loadDataWithBaseURL, as recorded
     * by the Robolectric shadow.
     */
    private fun articleBody(web: WebViewActivity) = shadowOf(web.find<WebView>(R.id.web)).lastLoadDataWithBaseURL.data

    @Test
    fun leagueAndClubArticlesOpenInTheWebView() {
        preload(1)
        val news = Robolectric.buildActivity(NewsActivity::class.java).setup().get()
        val root = news.window.decorView
        // A lambda rather than a value, because the featured item exists only once the feed has
        // loaded; it must carry the tag featured_media_0 and be clickable.
        val featured = { all(root, View::class.java).firstOrNull { it.tag == "featured_media_0" && it.isClickable } }
        waitFor { featured() != null }
        featured()!!.performClick()
        assertTrue(articleBody(startedFrom(news, WebViewActivity::class.java)).contains("The new season starts"))

        lateinit var club: ListView
        // Polls until some ListView has a row mentioning the club article and keeps that list in
        // club; the non-null result of also is what ends the wait.
        waitFor { all(root, ListView::class.java).firstOrNull { rowTexts(it).any { t -> t.contains("Eagles sign a striker") } }?.also { club = it } != null }
        // The position is looked up by row text, so the test does not depend on the order of the
        // rows.
        club.performItemClick(null, rowTexts(club).indexOfFirst { it.contains("Eagles sign a striker") }, 0)
        assertTrue(articleBody(startedFrom(news, WebViewActivity::class.java)).contains("signed Alan Reed"))
    }

    /**
     * Opened on first use, which is after the rule has cleared OpenHelperManager's static helper
     * and count, so it gets this test's helper.
     */
    private val helper by lazy { OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), DatabaseHelper::class.java) }

    /** Counts the controller's answers. */
    private class Answers : NewsArticleController.ClubNewsArticleDataListener, NewsArticleController.LeagueNewsArticleDataListener {
        var count = 0
        override fun onDataSuccess(data: List<NewsArticle>) { count++ }
        override fun onDataFailure() { count++ }
    }

    @Test
    fun clubNewsAskedForTwoClubsInARowStaysWithEachClub() {
        preload(1)
        val controller = NewsArticleController(RuntimeEnvironment.getApplication())
        val answers = Answers()
        // Both clubs are requested back to back with no wait in between; the asserts below expect
        // club 1's article under club 1 only and nothing for club 2.
        controller.getNewsArticlesForClub(Club.getClub(helper, 1), Date(), answers, true)
        controller.getNewsArticlesForClub(Club.getClub(helper, 2), Date(), answers, true)
        waitFor { answers.count == 2 }
        assertEquals(listOf("Eagles sign a striker"), NewsArticle.getNewsArticlesForClub(helper, Club.getClub(helper, 1)).map { it.title })
        assertEquals(emptyList<String>(), NewsArticle.getNewsArticlesForClub(helper, Club.getClub(helper, 2)).map { it.title })
    }

    @Test
    fun aLeagueArticleAlsoInAClubsNewsStaysInTheLeagueNews() {
        val articles = feed.dispatcher.store.getJSONArray("articles")
        // Appends a copy of the feed's first article with teamID 1, so the same article is in the
        // league list and in club 1's news; the store is edited before preload and before any
        // request.
        articles.put(JSONObject(articles.getJSONObject(0).toString()).put("teamID", 1))
        preload(1)
        val controller = NewsArticleController(RuntimeEnvironment.getApplication())
        val answers = Answers()
        // League first, then club, each awaited, so the club request is the one that could take
        // over the shared article.
        controller.getNewsArticlesForLeague(Date(), answers, true)
        waitFor { answers.count == 1 }
        controller.getNewsArticlesForClub(Club.getClub(helper, 1), Date(), answers, true)
        waitFor { answers.count == 2 }
        assertEquals(listOf("Season kicks off"), NewsArticle.getNewsArticlesForLeague(helper).map { it.title })
    }
}
