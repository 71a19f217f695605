/*
 * Drives the code entry view of the phone verification screen with hardware key events and records
 * what its listener reports. Each test inflates the real entry layout in a live activity and
 * focuses the input view. It then sends key presses or pasted text and compares the list of
 * submissions, in which a short code appears as the word incomplete.
 */
package com.galrotro.android.phoneverification

import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SgVerificationCodeInputViewTest {

    private val submitted = mutableListOf<String>()

    /**
     * Built on first use. JUnit makes a new test instance per method, so each test gets its own
     * activity, view and empty submitted list.
     */
    private val view by lazy {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The code entry state of the phone verification screen, as its multi-state view inflates it.
        val entry = LayoutInflater.from(ContextThemeWrapper(activity, com.galrotro.android.sdk.R.style.SgSdkTheme))
            .inflate(R.layout.sg_msv_phone_verification_code_entry, null)
        activity.setContentView(entry)
        entry.findViewById<SgVerificationCodeInputView>(R.id.input_display)!!.also {
            it.requestFocus()
            // Runs whatever the main looper has queued after setContentView and the focus request,
            // so the keys reach a settled view.
            ShadowLooper.idleMainLooper()
            it.setListener(object : SgVerificationCodeInputView.VerificationCodeInputViewListener {
                override fun onImeGoPressed(input: String) {
                    submitted += input
                }

                override fun onIncompleteCodeSubmitted() {
                    submitted += "incomplete"
                }
            })
        }
    }

    /**
     * A down event then an up event, as one physical key press.
     */
    private fun key(keyCode: Int) {
        view.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        view.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
    }

    @Test
    fun typedCodeIsSubmittedWithGoAndOnlyWhenComplete() {
        listOf(KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_3).forEach(::key)
        key(KeyEvent.KEYCODE_ENTER)
        // Backspace drops the last digit; a seventh digit is ignored once all six cells are full.
        listOf(KeyEvent.KEYCODE_DEL, KeyEvent.KEYCODE_9, KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_6, KeyEvent.KEYCODE_7)
            .forEach(::key)
        key(KeyEvent.KEYCODE_ENTER)

        // Three digits then Enter give incomplete. After DEL the code is 12, the digits 9 4 5 6
        // fill it to 129456, and the 7 is dropped.
        assertEquals(listOf("incomplete", "129456"), submitted)
    }

    @Test
    fun pastedCodeKeepsOnlyItsDigits() {
        // Only 9 8 7 6 5 4 survive from the pasted text, which makes six digits, so the next Enter
        // submits the code rather than reporting incomplete.
        view.setInputDigits("98-76 54")
        key(KeyEvent.KEYCODE_ENTER)

        assertEquals(listOf("987654"), submitted)
    }
}
