/*
 * Builds a ContactSupportTopicItemView directly in a plain activity, sets its fields and calls
 * onChanged to render them. It then checks the texts, transition name, background and click
 * forwarding.
 */
package com.galrotro.android.support.ui.view

import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.galrotro.android.support.ui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContactSupportTopicItemViewTest {

    @Test
    fun showsTheTopicAndPassesOnOneClickOfADoubleTap() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ContactSupportTopicItemView(activity)
        val clicked = mutableListOf<ContactSupportTopicItemView>()
        view.listener = object : ContactSupportTopicItemView.Listener {
            override fun onClick(view: ContactSupportTopicItemView) {
                clicked += view
            }
        }

        view.title = "Tickets"
        // An empty subtitle hides the secondary text view instead of showing it blank.
        view.subtitle = ""
        // Index 2 becomes the transition name option2.
        view.index = 2
        // Assigned a drawable resource id, so this is the item's own nullable property rather than
        // View's drawable. getBackground reads what onChanged applied.
        view.background = android.R.drawable.btn_default
        view.onChanged()

        assertEquals("Tickets", view.findViewById<TextView>(R.id.text_primary).text.toString())
        assertEquals(View.GONE, view.findViewById<TextView>(R.id.text_secondary).visibility)
        assertEquals("option2", view.transitionName)
        assertNotNull(view.getBackground())

        // Two immediate clicks produce a single listener call.
        view.performClick()
        view.performClick()
        assertEquals(listOf(view), clicked)

        // A topic without a background clears the one an earlier topic set.
        view.background = null
        view.onChanged()
        assertNull(view.getBackground())
    }
}
