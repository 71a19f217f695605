/*
 * Tests the payout-terms verification feature at three levels. The repository is tested against
 * MockWebServer. The Oolong presentation's update and view are called directly. The fragment's
 * runtime is checked inside a Robolectric activity. AuthController is a dynamic proxy that counts
 * notifyAuthExpiration and throws on any other method, so the repository tests also show that
 * nothing else is called on it. The server is shut down after each test.
 */
package com.galrotro.android.payoutverify

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.galrotro.android.contract.AuthController
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.payoutverify.data.PayoutVerifyRepository
import com.galrotro.android.payoutverify.data.UpdatePayoutFor1099Api
import com.galrotro.android.payoutverify.presentation.Model
import com.galrotro.android.payoutverify.presentation.PayoutVerifyEffects
import com.galrotro.android.payoutverify.presentation.PayoutVerifyMessage
import com.galrotro.android.payoutverify.presentation.PayoutVerifyPresentation
import com.galrotro.android.payoutverify.presentation.VerifyProps
import com.galrotro.android.payoutverify.view.PayoutVerifyFragment
import com.galrotro.android.payoutverify.view.PayoutVerifyFragmentArgs
import com.galrotro.api.contract.ApiFactoryFactory
import com.galrotro.api.contract.GalroTroOkHttpClientFactory
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.data.mapper.error.ApiErrorClassMapper
import com.galrotro.data.mapper.error.GalroTroApiFailureMapper
import com.galrotro.data.mapper.error.GalroTroRestrictedApiFailureMapper
import com.galrotro.data.mapper.error.HttpExceptionMapper
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.failure.domain.UnknownDomain
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.core.OolongPresentation
import java.lang.reflect.Proxy
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Each test builds its repository over this instance's server, so responses enqueued in a test are
 * consumed by that test's requests in order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PayoutVerifyTest {
    private val server = MockWebServer()
    /**
     * acceptedStripeTos is false, the state that accepting the terms changes.
     */
    private val payoutMethod = PayoutMethod(id = "pm1", acceptedStripeTos = false)
    private var expirations = 0
    /**
     * Any method other than notifyAuthExpiration throws UnsupportedOperationException, which fails
     * the test.
     */
    private val auth = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthController::class.java)) { _, method, _ ->
        if (method.name == "notifyAuthExpiration") expirations++ else throw UnsupportedOperationException(method.name)
    } as AuthController

    @After
    fun tearDown() = server.shutdown()

    /**
     * The API base URL is the mock server's root. The chained mappers turn HTTP failures into
     * GalroTroRestrictedApiFailureDomain values.
     */
    private fun repository() = PayoutVerifyRepository.Impl(
        ApiFactoryFactory(server.url("/"), GalroTroOkHttpClientFactory(emptyList(), emptyList())).create(UpdatePayoutFor1099Api::class.java),
        auth,
        GalroTroRestrictedApiFailureMapper(GalroTroApiFailureMapper(HttpExceptionMapper(), ApiErrorClassMapper(), UnknownDomain.Mapper())),
    )

    @Test
    fun aRejectedSessionAsksForSignInAgainWhileOtherFailuresOnlyFail() = runBlocking {
        // The first call receives the 401 and the second receives the 422.
        server.enqueue(MockResponse().setResponseCode(401).setBody("{}"))
        server.enqueue(MockResponse().setResponseCode(422).setBody("{}"))
        val repository = repository()

        val unauthorized = repository.acceptPayoutTerms(payoutMethod)
        // fold returns the failure side and null on success, so a success fails this assertion.
        assertEquals(GalroTroRestrictedApiFailureDomain.Failure.Unauthorized, unauthorized.fold({ it }, { null }))
        // The 401 produces exactly one expiration notice.
        assertEquals(1, expirations)

        val rejected = repository.acceptPayoutTerms(payoutMethod)
        assertTrue(rejected.fold({ it }, { null }) is GalroTroRestrictedApiFailureDomain.Failure.General)
        // The 422 maps to General and leaves the count at 1.
        assertEquals(1, expirations)
        // takeRequest returns the first recorded request. Its body is the terms acceptance as
        // JSON.
        assertEquals("{\"accepted_stripe_tos\":true}", server.takeRequest().body.readUtf8())
    }

    @Test
    fun termsAreSentOnceWhileSubmittingAndCanBeRetriedAfterAFailure() {
        // Only one response is queued, since at most one request is expected.
        server.enqueue(MockResponse().setResponseCode(500).setBody("{}"))
        val presentation = PayoutVerifyPresentation(PayoutVerifyEffects(repository()))
        val dispatched = mutableListOf<PayoutVerifyMessage>()
        // run executes an effect inline, and every message the effect dispatches is appended to
        // dispatched.
        fun run(effect: suspend CoroutineScope.((PayoutVerifyMessage) -> Unit) -> Any?) = runBlocking { effect { dispatched += it } }

        // AcceptTerms on an idle model gives a submitting model plus the effect that sends the
        // terms.
        val (submitting, effect) = presentation.update(PayoutVerifyMessage.AcceptTerms, Model(payoutMethod))
        assertTrue(submitting.submitting)
        // A second AcceptTerms while submitting leaves the model unchanged. Its effect sends
        // nothing, as requestCount 0 after running it shows.
        val (again, noEffect) = presentation.update(PayoutVerifyMessage.AcceptTerms, submitting)
        assertEquals(submitting, again)
        run(noEffect)
        assertEquals(0, server.requestCount)

        // The queued 500 makes the effect dispatch Failed and nothing else.
        run(effect)
        assertEquals(listOf<PayoutVerifyMessage>(PayoutVerifyMessage.Failed), dispatched)
        // Failed applied to the submitting model yields the failed state, which the view reads.
        val failed = presentation.update(PayoutVerifyMessage.Failed, submitting).first
        val props = presentation.view(failed) {}
        assertTrue(props.failed && !props.submitting && !props.verified)
        // After a failure, AcceptTerms starts submitting again, which is the retry.
        assertTrue(presentation.update(PayoutVerifyMessage.AcceptTerms, failed).first.submitting)
    }

    @Test
    fun closingTheScreenForGoodStopsItsRuntime() {
        val stopped = CountDownLatch(1)
        // Delegation keeps the real update and view. Only init changes: it suspends until
        // cancelled and counts the latch down in finally, so the latch opens only on cancellation.
        val presentation = object : OolongPresentation<PayoutVerifyMessage, Model, VerifyProps> by PayoutVerifyPresentation(PayoutVerifyEffects(repository())) {
            override fun init(model: Model): suspend CoroutineScope.((PayoutVerifyMessage) -> Unit) -> Any? = {
                try { awaitCancellation() } finally { stopped.countDown() }
            }
        }
        // The fragment's dependencies supply a runtime helper built over this presentation.
        val fragment = PayoutVerifyFragment(FeatureDependencyGraphProvider.of(PayoutVerifyFragment.Dependencies(OolongRuntimeHelper(presentation))))
        fragment.arguments = PayoutVerifyFragmentArgs(payoutMethod).toBundle()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // commitNow attaches the fragment synchronously, so its runtime has started before the
        // activity is destroyed.
        activity.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // This is a real destroy, not a configuration change, so the runtime's init effect should
        // be cancelled.
        activity.destroy()
        // The wait is up to five seconds. await returns false, failing the test, if the effect is
        // never cancelled.
        assertTrue(stopped.await(5, TimeUnit.SECONDS))
    }
}
