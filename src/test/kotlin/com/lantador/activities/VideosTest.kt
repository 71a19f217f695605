/*
 * Robolectric tests of the video screens over the OldFeed rule. Each test opens a list screen and
 * picks an item, then playThenLeave starts VideoPlayerActivity from the recorded intent, pauses
 * it, and builds whatever activity the player started on leaving. One test follows the league
 * channel to ChannelVideosActivity's list; the other follows the goal-of-the-week video to the
 * vote screen and checks the SMS intent that a nominee click sends.
 */
package com.lantador.activities

import android.content.Intent
import android.view.View
import android.widget.ListView
import com.lantador.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VideosTest {
    @get:Rule val feed = OldFeed()

    /** The player hands on when it is left: to the channel's videos, or to the goal-of-the-week vote. */
    private fun playThenLeave(from: android.app.Activity): android.app.Activity {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, intent.component!!.className)
        // Pausing the player stands for leaving it; the next started intent read below is what the
        // player asked for at that point.
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().pause().get()
        val next = shadowOf(player).nextStartedActivity
        // The class comes from the intent's component, so the caller casts the result to the
        // screen it expects.
        return Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<android.app.Activity>, next).setup().get()
    }

    @Test
    fun leagueChannelPlaysThenListsTheChannelVideos() {
        preload(1)
        val videos = Robolectric.buildActivity(VideosActivity::class.java).setup().get()
        val featured = { all(videos.window.decorView, View::class.java).firstOrNull { it.tag == "featured_media_0" && it.isClickable } }
        waitFor { featured() != null }
        featured()!!.performClick()
        val channel = playThenLeave(videos) as ChannelVideosActivity
        val root = channel.window.decorView
        waitFor { all(root, ListView::class.java).any { l -> rowTexts(l).any { it.contains("Eagles 2-1 Harbor") } } }
    }

    @Test
    fun goalOfTheWeekVideoLeadsToTheVoteBySms() {
        preload(1)
        val gotw = Robolectric.buildActivity(GOTWActivity::class.java).setup().get()
        val list: ListView = gotw.find(R.id.gotw_list)
        waitFor { rowTexts(list).any { it.contains("Voss volley") } }
        list.performItemClick(null, 0, 0)
        val vote = playThenLeave(gotw) as GOTWVoteActivity
        val nominees: ListView = vote.find(R.id.gotw_vote_list)
        waitFor { rowTexts(nominees).any { it.contains("Carl Voss") } }
        // The second nominee's row view goes with position 1, and the expected SMS body is GOTW2.
        nominees.performItemClick(nominees.adapter.getView(1, null, nominees), 1, 0)
        val sms = shadowOf(vote).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertEquals("GOTW2", sms.getStringExtra("sms_body"))
    }
}
