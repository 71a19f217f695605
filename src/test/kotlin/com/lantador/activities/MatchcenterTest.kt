/*
 * Checks the match centre and the match data it shows. The first test goes from a week page in the
 * scores pager to the match centre, then opens each option screen in turn and waits for a known
 * text from the feed. The other tests check the preview without editorial, a goalless box score, a
 * kickoff that is not replaced by a date that fails to parse, and the count of game-week pages.
 * Screens started from the centre are found with startedFrom, so each open must follow the click
 * that starts it.
 */
package com.lantador.activities

import android.app.Activity
import android.content.Intent
import android.support.v4.view.ViewPager
import android.widget.ListView
import com.handmark.pulltorefresh.library.PullToRefreshListView
import com.handmark.pulltorefresh.library.offset.PullToRefreshListViewOffset
import com.lantador.R
import com.lantador.controls.LineupView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MatchcenterTest {
    @get:Rule val feed = OldFeed()

    @Test
    fun weekPageOpensTheMatchCentreWhoseScreensShowTheMatchFeeds() {
        preload()
        val scores = Robolectric.buildActivity(ScoresActivity::class.java).setup().get()
        val pager: ViewPager = scores.find(R.id.view_pager)
        pager.currentItem = 0 // the season's first week
        lateinit var week: ListView
        waitFor {
            // The pager keeps several pages with their own lists, so every list is searched for
            // the one showing Boston Harbor.
            val lists = all(pager, ListView::class.java)
            lists.firstOrNull { rowTexts(it).any { t -> t.contains("BOSTON HARBOR", true) } }?.also { week = it } != null
        }
        week.performItemClick(null, rowTexts(week).indexOfFirst { it.contains("BOSTON HARBOR", true) }, 0)

        val centre = startedFrom(scores, MatchcenterActivity::class.java)
        val options = centre.find<PullToRefreshListViewOffset>(R.id.nav_list).getRefreshableView()
        // The options fill after setup, and more than five are needed before the option screens
        // are opened by name.
        waitFor { options.adapter != null && options.adapter.count > 5 }
        // Clicks the first option row containing the given text and returns the activity that the
        // click started.
        fun <T : Activity> open(option: String, type: Class<T>): T {
            options.performItemClick(null, rowTexts(options).indexOfFirst { it.contains(option) }, 0)
            return startedFrom(centre, type)
        }
        // A timeout in waitFor raises IllegalStateException, which is turned into an
        // AssertionError that prints the list's rows.
        fun shows(list: ListView, text: String) = try { waitFor { rowTexts(list).any { it.contains(text, ignoreCase = true) } } } catch (e: IllegalStateException) { throw AssertionError("no $text in ${rowTexts(list)}") }

        shows(open("Box Score", BoxscoreActivity::class.java).find<PullToRefreshListView>(R.id.list).getRefreshableView(), "Alan Reed 12")
        shows(open("Play by Play", CommentaryActivity::class.java).find<PullToRefreshListView>(R.id.list).getRefreshableView(), "Full time.")
        shows(open("Highlights", MatchcenterHighlightsActivity::class.java).find<PullToRefreshListView>(R.id.list).getRefreshableView(), "Eagles 2-1 Harbor")
        val lineup = open("Lineup", LineupActivity::class.java).find<LineupView>(R.id.lineup_view)
        try { waitFor { texts(lineup).any { it.contains("Reed", true) } } } catch (e: IllegalStateException) { throw AssertionError("lineup: ${texts(lineup)}") }
        // The preview is opened through the centre's own handler with a null view, not through the
        // options list.
        centre.previewClicked(null)
        shows(startedFrom(centre, MatchPreviewActivity::class.java).find(R.id.list), "Eagles host Harbor")
        assertTrue(true)
    }

    @Test
    fun previewWithoutEditorialStillShowsTheLastStat() {
        preload()
        // Removing the editorial from match 1003's preview checks that the remaining stats still
        // show without it.
        feed.dispatcher.store.getJSONObject("gameDetails").getJSONObject("1003").getJSONObject("preview").remove("editorial")
        val preview = Robolectric.buildActivity(MatchPreviewActivity::class.java, Intent().putExtra("matchId", "1003")).setup().get()
        val list: ListView = preview.find(R.id.list)
        waitFor { rowTexts(list).any { it.contains("WINS") } }
        // The rows are printed on failure, and the POINTS row must still be there once WINS has
        // appeared.
        assertTrue(rowTexts(list).toString(), rowTexts(list).any { it.contains("POINTS") })
    }

    @Test
    fun boxscoreOfAGoallessMatchParses() {
        // The same team object is used for both sides; its only stat is goals with value 0.
        val team = JSONObject().put("stats", org.json.JSONArray().put(JSONObject().put("key", "goals").put("name", "Goals").put("value", "0").put("order", 0)))
        val boxscore = com.lantador.data.Boxscore.createBoxscore(JSONObject().put("homeTeam", team).put("visitorTeam", team), "1003")
        // A zero value must not drop the stat, so the one stat name is still listed.
        assertEquals(listOf("Goals"), boxscore.stats.map { it.name })
    }

    @Test
    fun aFeedDateThatDoesNotParseKeepsTheStoredKickoff() {
        preload()
        val helper = com.j256.ormlite.android.apptools.OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), com.lantador.data.DatabaseHelper::class.java)
        val kickoff = com.lantador.data.Match.getMatch(helper, "1003").date
        val games = feed.dispatcher.store.getJSONArray("games")
        // The feed's date for match 1003 becomes TBD, which cannot parse, and the row is saved
        // again from it.
        val game = (0 until games.length()).map { games.getJSONObject(it) }.first { it.getString("gameID") == "1003" }.put("gameDateTime", "TBD")
        com.lantador.data.Match.createMatch(helper, game)
        // The stored kickoff is unchanged, so a date that fails to parse leaves the old value in
        // place.
        assertEquals(kickoff, com.lantador.data.Match.getMatch(helper, "1003").date)
    }

    @Test
    fun everyGameWeekOfTheSeasonHasItsPage() {
        preload()
        val scores = Robolectric.buildActivity(ScoresActivity::class.java).setup().get()
        // The feed's season runs from Monday 1 March to Friday 31 December 2027: 44 game weeks,
        // the last one from Monday 27 December.
        assertEquals(44, scores.find<ViewPager>(R.id.view_pager).adapter!!.count)
    }
}
