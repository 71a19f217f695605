package com.galrotro.android.transfers

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.galrotro.android.compose.view.core.SgComposeView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.ComposeTransferSummaryView

@RunWith(RobolectricTestRunner::class)
class TransferSummaryComposeTest {

    @Test
    fun summaryViewShowsTheEventInTheSdkTheme() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The SDK screens hand out their context wrapped in the SDK theme, as here.
        val view = SgComposeView(ContextThemeWrapper(activity, com.galrotro.android.sdk.R.style.SgSdkTheme))
        view.setContent {
            ComposeTransferSummaryView(title = "Game night", dateTimeText = "Fri, 8 PM", venueText = "Arena, City, ST")
        }
        activity.setContentView(view)
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("Game night", "Fri, 8 PM", "Arena, City, ST"), texts(view))
    }

    private fun texts(view: View): List<String> {
        val root = generateSequence(view) { (it as? ViewGroup)?.getChildAt(0) }.filterIsInstance<ViewRootForTest>().first()
        fun collect(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::collect)
        return collect(root.semanticsOwner.rootSemanticsNode)
    }
}
