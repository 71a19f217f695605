/*
 * Unit tests of the verification-code view model's resend timing, driven by a fake clock instead
 * of the UI. Each test builds the model with a given count of earlier resends, then repeatedly
 * advances the fake time. After each step it asks the model to recompute and reads the resulting
 * ResendState.
 */
package com.belrelia.sdk.ui.content.auth.otp

import android.app.Application
import android.os.Looper
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.resetSdk
import com.belrelia.sdk.core.startSdk
import com.belrelia.sdk.core.utils.time.TimeProvider
import com.belrelia.sdk.models.AXSTime
import com.belrelia.sdk.models.AXSOtpMode
import com.belrelia.sdk.models.AXSOtpType
import com.belrelia.sdk.ui.content.auth.otp.OtpBaseViewModel.ResendState
import com.belrelia.sdk.ui.content.auth.otp.verification.PhoneNumberOptions
import com.belrelia.sdk.ui.content.auth.otp.verification.VerificationCodeViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** When a new code may be asked for, as the verification screen shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OtpResendRulesTest {
    /**
     * Fake current time in milliseconds. It only grows, so steps within a test add up.
     */
    private var now = 1_000_000L
    private val clock = object : TimeProvider {
        override fun getCurrentTimeInMillis() = now
        // The AXSTime value comes from AXSTime.now, not from the fake millisecond clock.
        override fun getCurrentTime() = AXSTime.now
    }

    @After
    fun tearDown() = resetSdk()

    /**
     * The resend count is the last PhoneNumberOptions argument; the model takes its other
     * dependencies from Koin.
     */
    private fun codeScreenAfter(resends: Int): VerificationCodeViewModel {
        startSdk()
        return VerificationCodeViewModel(
            AXSOtpType.AuthAction, null, AXSOtpMode.TextMessage,
            PhoneNumberOptions("5551234", 1, null, "hash", "M-1", resends),
            AXSSDK.koin.get(), AXSSDK.koin.get(), clock
        )
    }

    /**
     * Advances the clock, recomputes, and idles the main looper so the update reaches resendState.
     */
    private fun VerificationCodeViewModel.stateAfter(ms: Long): ResendState {
        now += ms
        updateResendState()
        shadowOf(Looper.getMainLooper()).idle()
        return resendState.value
    }

    @Test
    fun aNewCodeWaitsHalfAMinuteAfterTheLastOne() {
        val model = codeScreenAfter(resends = 1)
        // After 10 s of a 30 s wait, 20 000 ms remain.
        assertEquals(ResendState.TemporaryBlocked(20_000), model.stateAfter(10_000))
        // 10 s plus 20 s completes the 30 s, so a new code is available.
        assertEquals(ResendState.Available, model.stateAfter(20_000))
    }

    @Test
    fun pastFiveCodesTheNextWaitsHalfAnHour() {
        val model = codeScreenAfter(resends = 6)
        // Six resends bring a 30 minute wait; one minute in, 29 minutes remain.
        assertEquals(ResendState.MaxAttemptsReached(29 * 60_000L), model.stateAfter(60_000))
        // Another 29 minutes less 1 ms leaves exactly 1 ms.
        assertEquals(ResendState.MaxAttemptsReached(1), model.stateAfter(29 * 60_000L - 1))
        // The final millisecond ends the wait.
        assertEquals(ResendState.Available, model.stateAfter(1))
    }
}
