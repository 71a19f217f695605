/*
 * Checks the screens reached from a club: the roster and player card, the card controller, chant
 * downloads and playback, the schedule calendar, tweets, and the match alerts dialog. Most tests
 * preload the database, open a screen with Robolectric, then wait on row texts, because lists fill
 * only after their data arrives. A row index found in rowTexts is passed as the adapter position,
 * so both must count rows the same way. The chant tests set a ShadowMediaPlayer media info
 * provider, so every source reports a duration of 1000 ms with no preparation delay, and playback
 * can start without real audio.
 */
package com.lantador.activities

import android.widget.GridView
import android.widget.ListView
import com.handmark.pulltorefresh.library.PullToRefreshListView
import com.lantador.R
import com.lantador.controls.ClubCalendar
import com.lantador.controls.ClubCalendarDay
import com.lantador.controls.PlayButton
import com.lantador.data.PlayerCard
import com.lantador.data.PlayerCardController
import com.lantador.fragments.AlertsDialog
import com.lantador.utilities.NotificationUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class ClubScreensTest {
    @get:Rule val feed = OldFeed()

    @Test
    fun rosterPlayerOpensHisCardWithCareerTotals() {
        preload(1)
        val roster = Robolectric.buildActivity(RosterActivity::class.java).setup().get()
        val list = roster.find<PullToRefreshListView>(R.id.roster_list_view).getRefreshableView()
        waitFor { rowTexts(list).any { it.contains("Alan Reed", true) } }
        // The click uses the index of the first row naming the player, so a second player with the
        // same name would not be reached.
        list.performItemClick(null, rowTexts(list).indexOfFirst { it.contains("Alan Reed", true) }, 0)
        // startedFrom gives the card screen that the roster click started, so the card's list is
        // read from that activity.
        val card = startedFrom(roster, PlayerCardActivity::class.java)
        val rows: ListView = card.find(R.id.player_card_list)
        // Career totals: 30 + 1 games, 2400 + 80 minutes, 12 + 1 goals.
        waitFor { rowTexts(rows).any { it.contains("31") && it.contains("2480") && it.contains("13") } }
    }

    @Test
    fun playerCardFromStoredDataListsOnlyHisSeasons() {
        preload(1)
        val controller = PlayerCardController(RuntimeEnvironment.getApplication())
        // Each call makes a new request and collects every card delivered until two answers
        // arrive.
        fun cards(): List<PlayerCard> {
            val cards = mutableListOf<PlayerCard>()
            // Failures count as answers too, so a failed fetch ends the wait; the size check below
            // then catches the missing card.
            var answers = 0
            controller.getPlayerCard("p11", object : PlayerCardController.PlayerCardDataListener {
                override fun onDataSuccess(data: List<PlayerCard>) { cards += data; answers++ }
                override fun onDataFailure() { answers++ }
            })
            // The stored card, then the fetched (or cached) one.
            waitFor { answers == 2 }
            return cards
        }
        // The first call's cards are dropped. Only the second call's two cards are checked, stored
        // and fetched-or-cached, and each must list exactly 2026 and 2027.
        cards()
        val cards = cards()
        assertEquals(2, cards.size)
        // The years are sorted because the order of a card's stats is not fixed.
        for (card in cards) assertEquals(listOf(2026, 2027), card.playerStats.map { it.year }.sorted())
    }

    @Test
    fun chantDownloadsThenPlays() {
        preload(1)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val chants = Robolectric.buildActivity(ChantActivity::class.java).setup().get()
        val list: ListView = chants.find(R.id.chant_list)
        waitFor { rowTexts(list).any { it.contains("Eagles Rise") } }
        val row = list.adapter.getView(rowTexts(list).indexOfFirst { it.contains("Eagles Rise") }, null, list)
        val button = row.find<PlayButton>(R.id.chant_play)
        // The button is clicked first, then its first inner view with a click listener.
        // firstOrNull lets the test go on if no such view exists.
        button.performClick()
        all(button, android.view.View::class.java).firstOrNull { it.hasOnClickListeners() }?.performClick()
        waitFor { button.isPlaying() }
    }

    @Test
    fun aChantThatFinishesDownloadingAfterTheScreenIsLeftDoesNotPlay() {
        preload(2)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val controller = Robolectric.buildActivity(ChantActivity::class.java).setup()
        val list: ListView = controller.get().find(R.id.chant_list)
        waitFor { rowTexts(list).any { it.contains("Harbor Lights") } }
        val row = list.adapter.getView(rowTexts(list).indexOfFirst { it.contains("Harbor Lights") }, null, list)
        val button = row.find<PlayButton>(R.id.chant_play)
        // Here the inner play view is required (first throws if none exists), because the test
        // needs it again to see it come back.
        val play = all(button, android.view.View::class.java).first { it.hasOnClickListeners() }
        play.performClick()
        // Pausing leaves the screen while the download is still running, so the download finishes
        // with the screen already left.
        controller.pause()
        // The play view showing again marks the end of the download; only then does the test check
        // that playback did not start.
        waitFor { play.visibility == android.view.View.VISIBLE }
        assertFalse(button.isPlaying())
    }

    @Test
    fun aChantWhoseAudioIsMissingReportsTheFailureAndIsNotKept() {
        preload(1)
        // The feed answers 404 for this path: it serves chant audio only directly under /media/chants/.
        feed.dispatcher.store.getJSONArray("chants").getJSONObject(0).put("url", "{base}/media/chants/gone/eagles-rise-live.mp3")
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val chants = Robolectric.buildActivity(ChantActivity::class.java).setup().get()
        val list: ListView = chants.find(R.id.chant_list)
        waitFor { rowTexts(list).any { it.contains("Eagles Rise") } }
        val row = list.adapter.getView(rowTexts(list).indexOfFirst { it.contains("Eagles Rise") }, null, list)
        val button = row.find<PlayButton>(R.id.chant_play)
        val play = all(button, android.view.View::class.java).first { it.hasOnClickListeners() }
        play.performClick()
        // The wait needs both the toast and the play view back, so the assertions below run only
        // after the failure has been handled.
        waitFor { ShadowToast.shownToastCount() == 1 && play.visibility == android.view.View.VISIBLE }
        assertEquals("Chant failed to download.", ShadowToast.getTextOfLatestToast())
        assertFalse(button.isPlaying())
        // The chant's file must not exist after the failure, so a partly written download is not
        // kept as the chant's audio.
        assertFalse((row.tag as ChantActivity.ChantViewHolder).chant.getFile(chants).exists())
        // Nothing was kept, so the next tap asks the feed again and fails again.
        play.performClick()
        waitFor { ShadowToast.shownToastCount() == 2 }
        assertFalse(button.isPlaying())
    }

    @Test
    fun scheduleCalendarMarksMatchDaysAndShowsTheirDetails() {
        preload(1)
        val club = Robolectric.buildActivity(ClubActivity::class.java).setup().get()
        val options: ListView = club.find(R.id.club_list_view)
        // The option is found by its string resource, so the test follows the label and not a
        // fixed position.
        val scheduleOption = club.getString(R.string.club_schedule)
        waitFor { rowTexts(options).contains(scheduleOption) }
        options.performItemClick(null, rowTexts(options).indexOf(scheduleOption), 0)
        val schedule = startedFrom(club, ClubScheduleActivity::class.java)
        // The feed's config starts the season in March 2027: its first month shows with that year.
        waitFor { texts(schedule.window.decorView).contains("March 2027") }
        val grid = schedule.find<ClubCalendar>(R.id.calendar1).find<GridView>(R.id.calendar_grid)
        // A day cell is marked by the match it holds, and match 1001 must appear among the cells
        // before the day is looked up.
        waitFor { (0 until grid.adapter.count).any { (grid.adapter.getView(it, null, grid) as ClubCalendarDay).match?.id == "1001" } }
        val day = (0 until grid.adapter.count).first { (grid.adapter.getView(it, null, grid) as ClubCalendarDay).match?.id == "1001" }
        // Each grid item is a Calendar, and the year check shows the grid is built around the
        // season from the config, not around today.
        assertEquals(2027, (grid.adapter.getItem(day) as java.util.Calendar).get(java.util.Calendar.YEAR))
        // Clicking the marked day opens a dialog whose text includes the match's TV channel.
        grid.performItemClick(grid.adapter.getView(day, null, grid), day, 0)
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).any { it.contains("TV1", true) })
    }

    @Test
    fun tweetsOfTheClubsListAreShown() {
        preload(1)
        val tweets = Robolectric.buildActivity(TweetsActivity::class.java).setup().get()
        val list = tweets.find<PullToRefreshListView>(R.id.tweets_list_view).getRefreshableView()
        waitFor { rowTexts(list).any { it.contains("Full time: Eagles 2-1 Harbor") } }
        // This tweet is in the feed but must not be shown, so only tweets from the club's list are
        // kept.
        assertTrue(rowTexts(list).none { it.contains("On to the next one.") })
    }

    @Test
    fun matchAlertsDialogSavesTheChosenAlerts() {
        preload(1)
        val alerts = Robolectric.buildActivity(AlertsActivity::class.java).setup().get()
        alerts.find<android.support.v4.view.ViewPager>(R.id.view_pager).currentItem = 0 // the season's first week
        lateinit var matches: ListView
        // The screen can hold several lists, so the one whose rows show Boston Harbor is picked
        // and kept for the click.
        waitFor { all(alerts.window.decorView, ListView::class.java).firstOrNull { rowTexts(it).any { t -> t.contains("BOSTON HARBOR", true) } }?.also { matches = it } != null }
        matches.performItemClick(null, rowTexts(matches).indexOfFirst { it.contains("BOSTON HARBOR", true) }, 0)
        var dialog: AlertsDialog? = null
        waitFor { dialog = alerts.supportFragmentManager.findFragmentByTag("com.lantador.AlertsDialog") as AlertsDialog?; dialog?.view != null }
        val options: ListView = dialog!!.view!!.find(R.id.alert_list)
        val goals = options.adapter.getView(rowTexts(options).indexOfFirst { it.contains("Goals") }, null, options)
        goals.find<android.widget.CheckBox>(R.id.alert_checkbox).isChecked = true
        dialog!!.view!!.find<android.view.View>(R.id.alert_done).performClick()
        // Saving goes through NotificationUtils, so the test waits until match 1001 has any alert
        // option stored.
        waitFor { NotificationUtils.getSharedInstance(alerts).getMatchOptions("1001").hasAnyOptions() }
    }
}
