/*
 * Checks the club screen on a first start and a rule for stored club names. With nothing
 * preloaded, the screen shows the club picker, which fills from the feed; picking a club then
 * lists that club's next match. The second test reads club 1 straight from the preloaded database.
 */
package com.lantador.activities

import android.widget.ListView
import androidx.test.core.app.ApplicationProvider
import com.lantador.R
import com.lantador.club.ClubPicker
import com.lantador.controls.RobotoBoldCondensedTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClubActivityTest {
    @get:Rule val feed = OldFeed()

    @Test
    fun firstStartPreloadsClubsThenPickingOneShowsItsNextMatch() {
        // The sample season's last upcoming match, moved an hour ahead of now so that it stays next.
        val games = feed.dispatcher.store.getJSONArray("games")
        (0 until games.length()).map { games.getJSONObject(it) }.first { it.getString("gameID") == "1004" }
            .put("gameDateTime", java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", java.util.Locale.US).format(java.util.Date(System.currentTimeMillis() + 3_600_000)))
        val activity = Robolectric.buildActivity(ClubActivity::class.java).setup().get()
        var picker: ClubPicker? = null
        // The picker fragment is attached and inflated after setup, so each poll looks it up again
        // by tag until it has a view.
        waitFor { picker = activity.supportFragmentManager.findFragmentByTag("com.lantador.ClubPicker") as ClubPicker?; picker?.view != null }
        val clubs: ListView = picker!!.view!!.find(R.id.club_list)
        waitFor { clubs.adapter.count > 1 }
        // The club is found by abbreviation, not by position, so the order the feed returns clubs
        // in does not matter.
        val eagles = (0 until clubs.adapter.count).first { (clubs.adapter.getItem(it) as? com.lantador.data.Club)?.abbreviation == "NYE" }
        clubs.performItemClick(null, eagles, 0)

        val list: ListView = activity.find(R.id.club_list_view)
        // Row 1 holds the next-match view only once data has arrived; find with a nullable type
        // returns null until then, which keeps the wait going.
        waitFor { list.adapter.count > 1 && list.adapter.getView(1, null, list).find<RobotoBoldCondensedTextView?>(R.id.next_match_opponent_text_view) != null }
        val row = list.adapter.getView(1, null, list)
        assertEquals("SEATTLE SOUND", row.find<RobotoBoldCondensedTextView>(R.id.next_match_opponent_text_view).text.toString())
    }

    @Test
    fun aClubNameWithoutACaretIsNotSplit() {
        preload()
        val helper = com.j256.ormlite.android.apptools.OpenHelperManager.getHelper(ApplicationProvider.getApplicationContext<android.content.Context>(), com.lantador.data.DatabaseHelper::class.java)
        // Club 1's stored name has no caret, so isNameSplit must stay false.
        assertFalse(com.lantador.data.Club.getClub(helper, 1).isNameSplit)
    }
}
