package com.lantador.activities

import android.app.Activity
import android.support.v4.view.ViewPager
import android.widget.ListView
import com.handmark.pulltorefresh.library.PullToRefreshListView
import com.handmark.pulltorefresh.library.offset.PullToRefreshListViewOffset
import com.lantador.R
import com.lantador.controls.LineupView
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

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
            val lists = all(pager, ListView::class.java)
            lists.firstOrNull { rowTexts(it).any { t -> t.contains("BOSTON HARBOR", true) } }?.also { week = it } != null
        }
        week.performItemClick(null, rowTexts(week).indexOfFirst { it.contains("BOSTON HARBOR", true) }, 0)

        val centre = startedFrom(scores, MatchcenterActivity::class.java)
        val options = centre.find<PullToRefreshListViewOffset>(R.id.nav_list).getRefreshableView()
        waitFor { options.adapter != null && options.adapter.count > 5 }
        fun <T : Activity> open(option: String, type: Class<T>): T {
            options.performItemClick(null, rowTexts(options).indexOfFirst { it.contains(option) }, 0)
            return startedFrom(centre, type)
        }
        fun shows(list: ListView, text: String) = try { waitFor { rowTexts(list).any { it.contains(text, ignoreCase = true) } } } catch (e: IllegalStateException) { throw AssertionError("no $text in ${rowTexts(list)}") }

        shows(open("Box Score", BoxscoreActivity::class.java).find<PullToRefreshListView>(R.id.list).getRefreshableView(), "Alan Reed 12")
        shows(open("Play by Play", CommentaryActivity::class.java).find<PullToRefreshListView>(R.id.list).getRefreshableView(), "Full time.")
        shows(open("Highlights", MatchcenterHighlightsActivity::class.java).find<PullToRefreshListView>(R.id.list).getRefreshableView(), "Eagles 2-1 Harbor")
        val lineup = open("Lineup", LineupActivity::class.java).find<LineupView>(R.id.lineup_view)
        try { waitFor { texts(lineup).any { it.contains("Reed", true) } } } catch (e: IllegalStateException) { throw AssertionError("lineup: ${texts(lineup)}") }
        centre.previewClicked(null)
        shows(startedFrom(centre, MatchPreviewActivity::class.java).find(R.id.list), "Eagles host Harbor")
        assertTrue(true)
    }
}
