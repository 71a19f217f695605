/*
 * Holds sixteen stored composable lambdas, and each one draws a single DesignSystemText line whose
 * label names the typography style it passes, so every style can be shown on its own. The lambdas
 * share no state and can be invoked in any order. Labels are plain string literals, so renaming a
 * style leaves its label unchanged until it is edited by hand.
 */
package com.galrotro.android.design.component.text

import androidx.compose.runtime.Composable

import com.galrotro.android.design.abi.theme.DesignSystemTypography

@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsDesignSystemTextKt {
    /**
     * This is the only entry that sets color explicitly, pairing Text1 with the Primary typography
     * color. The other fifteen lambdas leave color to DesignSystemText's own default.
     */
    internal val lambda1: @Composable () -> Unit = {
        DesignSystemText(
            text = "Typography (Text1)",
            typestyle = DesignSystemTypography.Style.Text1,
            color = DesignSystemTypography.Color.Primary,
        )
    }

    /**
     * From here through Text4Strong, each Strong variant directly follows its base style, so the
     * regular and strong weights sit side by side in pairs.
     */
    internal val lambda2: @Composable () -> Unit = {
        DesignSystemText(
            text = "Typography (Text1Strong)",
            typestyle = DesignSystemTypography.Style.Text1Strong,
        )
    }

    internal val lambda3: @Composable () -> Unit = {
        DesignSystemText(
            text = "Typography (Text2)",
            typestyle = DesignSystemTypography.Style.Text2,
        )
    }

    internal val lambda4: @Composable () -> Unit = {
        DesignSystemText(
            text = "Typography (Text2Strong)",
            typestyle = DesignSystemTypography.Style.Text2Strong,
        )
    }

    internal val lambda5: @Composable () -> Unit = {
        DesignSystemText(
            text = "Typography (Text3)",
            typestyle = DesignSystemTypography.Style.Text3,
        )
    }

    internal val lambda6: @Composable () -> Unit = {
        DesignSystemText(
            text = "Typography (Text3Strong)",
            typestyle = DesignSystemTypography.Style.Text3Strong,
        )
    }

    internal val lambda7: @Composable () -> Unit = {
        DesignSystemText(
            text = "Typography (Text4)",
            typestyle = DesignSystemTypography.Style.Text4,
        )
    }

    internal val lambda8: @Composable () -> Unit = {
        DesignSystemText(
            text = "Typography (Text4Strong)",
            typestyle = DesignSystemTypography.Style.Text4Strong,
        )
    }

    /**
     * The headings follow in declaration order, Heading1 through Heading4, with no Strong
     * variants.
     */
    internal val lambda9: @Composable () -> Unit = {
        DesignSystemText(
            text = "Typography (Heading1)",
            typestyle = DesignSystemTypography.Style.Heading1,
        )
    }

    internal val lambda10: @Composable () -> Unit = {
        DesignSystemText(
            text = "Typography (Heading2)",
            typestyle = DesignSystemTypography.Style.Heading2,
        )
    }

    internal val lambda11: @Composable () -> Unit = {
        DesignSystemText(
            text = "Typography (Heading3)",
            typestyle = DesignSystemTypography.Style.Heading3,
        )
    }

    internal val lambda12: @Composable () -> Unit = {
        DesignSystemText(
            text = "Typography (Heading4)",
            typestyle = DesignSystemTypography.Style.Heading4,
        )
    }

    /**
     * Subtitle, Terms and Uppercase appear as single styles with no paired Strong entry.
     */
    internal val lambda13: @Composable () -> Unit = {
        DesignSystemText(
            text = "Typography (Subtitle)",
            typestyle = DesignSystemTypography.Style.Subtitle,
        )
    }

    internal val lambda14: @Composable () -> Unit = {
        DesignSystemText(
            text = "Typography (Terms)",
            typestyle = DesignSystemTypography.Style.Terms,
        )
    }

    internal val lambda15: @Composable () -> Unit = {
        DesignSystemText(
            text = "Typography (Uppercase)",
            typestyle = DesignSystemTypography.Style.Uppercase,
        )
    }

    /**
     * This is the last entry and the only style outside the Text, Heading and single-style groups
     * above.
     */
    internal val lambda16: @Composable () -> Unit = {
        DesignSystemText(
            text = "Typography (DealScoreNumber)",
            typestyle = DesignSystemTypography.Style.DealScoreNumber,
        )
    }
}
