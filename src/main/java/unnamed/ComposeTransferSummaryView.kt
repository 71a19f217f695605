/*
 * Renders a three-line event summary: a bold title, a date-time line and a venue line, stacked
 * top-down in a full-width column. Callers pass strings that are already formatted, and nothing
 * here parses or changes them. A private preview function wraps a stored composable in the shared
 * preview container.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.preview.SgPreview

@Composable
public fun ComposeTransferSummaryView(
    /**
     * Event title
     */
    title: String,
    /**
     * Event Date time
     */
    dateTimeText: String,
    /**
     * Venue
     */
    venueText: String,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The 24dp top padding sets the gap above the whole block, and the date line has no top
        // padding, so it sits directly under the title.
        DesignSystemText(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 16.dp, top = 24.dp, end = 16.dp),
            text = title,
            typestyle = DesignSystemTypography.Style.Text1Strong,
        )

        DesignSystemText(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 16.dp),
            text = dateTimeText,
            typestyle = DesignSystemTypography.Style.Text3,
        )

        // Only the venue gets an 8dp top gap to separate it from the date, and its 26dp bottom
        // padding closes the block.
        DesignSystemText(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 26.dp),
            text = venueText,
            typestyle = DesignSystemTypography.Style.Text3,
        )
    }
}

@Preview(name = "Transfer Summary")
@Composable
private fun DefaultTransferSummaryPreview() {
    SgPreview(content = `ComposableSingletons$ComposeTransferSummaryViewKt`.lambda_1)
}
