/*
 * Checks the league-wide screens and their data rules. It covers standings worked out from final
 * scores, a refresh whose insert fails and so keeps the stored standings, a TV listing for the
 * coming days, legacy competition filters that survive a competitions refresh that cannot save,
 * learn items taken from the config, and the settings list's filters and policy pages. Tests
 * either drive an activity and wait on its rows, or call a controller straight away with a
 * listener that counts its answers.
 */
package com.lantador.activities

import android.widget.ExpandableListView
import android.widget.ListView
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView
import com.handmark.pulltorefresh.library.PullToRefreshListView
import com.lantador.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The fragment tag the settings screen uses for the competition filter dialog; it is used to find
 * that dialog.
 */
private const val FILTER_TAG = "com.lantador.CompetitionFilter"

@RunWith(RobolectricTestRunner::class)
class LeagueScreensTest {
    @get:Rule val feed = OldFeed()

    @Test
    fun standingsAreComputedFromTheFinalScores() {
        preload(1)
        val standings = Robolectric.buildActivity(StandingsActivity::class.java).setup().get()
        val list = standings.find<PullToRefreshListView>(R.id.standings_list).getRefreshableView()
        // 1001 ended 2-1 for the Eagles: three points, first in the eastern conference.
        waitFor { rowTexts(list).any { it.contains("Eastern Conference") } && rowTexts(list).size > 4 }
        // The list mixes headers and Standing items; as? drops the headers, and the filter keeps
        // the conference whose id is 0001.
        val east = (0 until list.adapter.count).mapNotNull { list.adapter.getItem(it) as? com.lantador.data.Standing }
            .filter { it.conference.id == "0001" }
        // Worked example: the Eagles won 2-1, so 3 points; Harbor lost, so 0. The two teams are
        // listed in that order.
        assertEquals(listOf("NYE" to 3, "BOS" to 0), east.map { it.club.abbreviation to it.points })
    }

    @Test
    fun aStandingsRefreshThatCannotSaveKeepsTheStoredStandings() {
        preload(1)
        val app = RuntimeEnvironment.getApplication()
        val helper = com.j256.ormlite.android.apptools.OpenHelperManager.getHelper(app, com.lantador.data.DatabaseHelper::class.java)
        val controller = com.lantador.data.StandingsController(app)
        var answers = 0
        // Success and failure both count as answers, so each wait ends after one reply whatever
        // the outcome.
        val listener = object : com.lantador.data.StandingsController.StandingsDataListener {
            override fun onDataSuccess(data: List<com.lantador.data.Conference>) { answers++ }
            override fun onDataFailure() { answers++ }
        }
        // The same arguments are used for both refreshes, so the trigger is the only difference
        // between them.
        controller.getStandings(listener, true)
        waitFor { answers == 1 }
        // The row count after the first, working refresh is the baseline the failed refresh must
        // keep.
        val stored = helper.standingDao.countOf()
        // The next refresh cannot write its rows (as when the disk is full).
        helper.writableDatabase.execSQL("CREATE TRIGGER full BEFORE INSERT ON standings BEGIN SELECT RAISE(ABORT, 'database or disk is full'); END")
        // If the old rows were removed before the new ones failed to insert, the count below would
        // drop.
        controller.getStandings(listener, true)
        waitFor { answers == 2 }
        // This proves the first refresh wrote rows; without it the equality would also hold with
        // zero rows.
        assertTrue(stored > 0)
        assertEquals(stored, helper.standingDao.countOf())
    }

    @Test
    fun tvInfoListsTheTelevisedMatchesOfTheComingDays() {
        preload(1)
        // The kickoff is now plus 86,400,000 ms, one day, written with the New York offset so that
        // it falls into the coming days the screen lists.
        val tomorrow = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).apply { timeZone = TimeZone.getTimeZone("America/New_York") }
            .format(Date(System.currentTimeMillis() + 24 * 3600 * 1000))
        // Match 2001 is added to the store with a television entry, so the TV screen gets one more
        // match to list.
        feed.dispatcher.store.getJSONArray("games").put(JSONObject("""{"gameID": "2001", "competitionID": 1, "homeTeamID": 2, "homeTeamName": "Boston Harbor",
            "visitorTeamID": 4, "visitorTeamName": "Seattle Sound", "gameStatus": "UPCOMING", "television": "Channel 7", "gameDateTime": "$tomorrow"}"""))
        val tv = Robolectric.buildActivity(TVInfoActivity::class.java).setup().get()
        val list: ExpandableListView = tv.find<PullToRefreshExpandableListView>(R.id.tv_list).getRefreshableView()
        val adapter = list.expandableListAdapter
        // Some group gains children once the listing has loaded; the first such group holds the
        // added match.
        waitFor { (0 until adapter.groupCount).any { adapter.getChildrenCount(it) > 0 } }
        val group = (0 until adapter.groupCount).first { adapter.getChildrenCount(it) > 0 }
        val row = adapter.getChildView(group, 0, false, null, list)
        assertTrue(texts(row).toString(), texts(row).any { it.contains("Channel 7", true) })
    }

    @Test
    fun legacyCompetitionFiltersStayUntilACompetitionsRefreshSavesThem() {
        preload(1)
        val app = RuntimeEnvironment.getApplication()
        // The old preference stores filtered competition ids as text; here it filters competition
        // 2.
        android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().putString("filtered_competitions", "2").commit()
        // A non-object entry in the competitions array stops this refresh from saving, so the
        // legacy filter has to stay as it is.
        feed.dispatcher.store.getJSONArray("competitions").put("not a competition")
        com.lantador.data.CompetitionDataController.getInstance(app).refreshCompetitions()
        // The update time is keyed by the part of the request's notification name after its last
        // dot.
        val hash = com.tellelio.detools.backend.CachedRequest.createForConfigKey(app, "competitions").notificationName().substringAfterLast('.')
        // A non-zero update time shows the refresh has run; only then can the legacy filter be
        // checked.
        waitFor { com.lantador.utilities.UpdateTimePrefs.getUpdateTime(app, hash) != 0L }
        assertEquals(listOf(2), com.lantador.utilities.UserPrefs.getLegacyFilteredCompetitions(app))
        val helper = com.j256.ormlite.android.apptools.OpenHelperManager.getHelper(app, com.lantador.data.DatabaseHelper::class.java)
        // Competition 2 must not be marked as filtered, because the legacy value moves into the
        // database only through a refresh that saves.
        assertFalse(com.lantador.data.Competition.getCompetition(helper, 2).isFilteredByUser)
    }

    @Test
    fun learnItemsComeFromTheConfigAndOpenTheirPage() {
        // Nothing is preloaded: the learn items come only from the config.
        val learn = Robolectric.buildActivity(LearnActivity::class.java).setup().get()
        val list: ListView = learn.find(R.id.learn_list_view)
        waitFor { rowTexts(list).contains("Rules of the Game") }
        list.performItemClick(null, rowTexts(list).indexOf("Rules of the Game"), 0)
        val web = startedFrom(learn, WebViewActivity::class.java)
        assertEquals("http://localhost:8089/pages/rules.html", shadowOf(web.find<android.webkit.WebView>(R.id.web)).lastLoadedUrl)
    }

    @Test
    fun settingsFilterCompetitionsAndShowThePolicies() {
        preload(1)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val list: ListView = settings.find(R.id.settings_list)
        // Settings rows are reached by fixed positions (2 for the filters, 3 and 4 below for the
        // policies), so reordering the settings list breaks this test.
        list.performItemClick(null, 2, 0)
        var dialog: com.lantador.fragments.CompetitionFiltersFragment? = null
        waitFor { dialog = settings.supportFragmentManager.findFragmentByTag(FILTER_TAG) as com.lantador.fragments.CompetitionFiltersFragment?; dialog?.view != null }
        val filters: ListView = dialog!!.view!!.find(R.id.competition_list)
        waitFor { rowTexts(filters).any { it.contains("League (LG)") } }
        val row = rowTexts(filters).indexOfFirst { it.contains("League (LG)") }
        // getChildAt takes a visible child index, so the adapter position is shifted by
        // firstVisiblePosition (row 5 with the first visible at 3 gives child 2). single()
        // requires exactly one checkbox in the row.
        all(filters.getChildAt(row - filters.firstVisiblePosition), android.widget.CheckBox::class.java).single().isChecked = false
        dialog!!.view!!.find<android.view.View>(R.id.competition_done).performClick()
        // Unchecking League (LG) must store competition 1 as filtered by the user.
        waitFor { com.lantador.data.Competition.getCompetition(settings.helper, 1).isFilteredByUser }

        list.performItemClick(null, 3, 0)
        val privacy = startedFrom(settings, PrivacyPolicyActivity::class.java)
        // The policy is loaded as data with a base URL, not from an address, so its text is
        // checked in lastLoadDataWithBaseURL.
        assertTrue(shadowOf(privacy.find<android.webkit.WebView>(R.id.web)).lastLoadDataWithBaseURL.data.contains("Privacy Policy"))
        list.performItemClick(null, 4, 0)
        val terms = startedFrom(settings, TermsAndConditionsActivity::class.java)
        assertTrue(shadowOf(terms.find<android.webkit.WebView>(R.id.web)).lastLoadDataWithBaseURL.data.contains("Terms and Conditions"))
    }
}
