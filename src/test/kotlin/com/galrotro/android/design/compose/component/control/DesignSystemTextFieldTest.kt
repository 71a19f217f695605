/*
 * Shows DesignSystemTextField inside SgPreview in an activity. Its value is held in Compose state,
 * so assigning it from the test recomposes the field. onGloballyPositioned writes the laid-out
 * height into a local variable. The main looper is idled for one simulated second after setup and
 * after the change, so composition and layout finish before the height is read.
 */
package com.galrotro.android.design.compose.component.control

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.input.TextFieldValue
import com.galrotro.android.design.compose.preview.SgPreview
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The design system text field: how tall it lays itself out for what it holds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DesignSystemTextFieldTest {
    @Test
    fun aFieldFirstLaidOutEmptyGrowsForTextOfSeveralLines() {
        var value by mutableStateOf(TextFieldValue())
        var height = 0
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            SgPreview {
                DesignSystemTextField(value = value, label = "Notes", onValueChange = { value = it }, modifier = Modifier.onGloballyPositioned { height = it.size.height })
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Height recorded while the field is still empty.
        val empty = height

        // Two newlines give three lines of text.
        value = TextFieldValue("one\ntwo\nthree")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Checks only that the empty height is non-zero and that three lines make the field
        // strictly taller, not any exact pixel size.
        assertTrue("empty $empty px, three lines $height px", empty > 0 && height > empty)
    }
}
