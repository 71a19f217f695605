/*
 * Holds two shared composable lambdas for a Stripe terms consent view: one builds a span of an
 * acceptance phrase followed by a hyperlinked terms label, the other draws a critical-colored
 * terms error line inside an animated visibility scope.
 */
package com.galrotro.android.payoutmethods

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.component.text.DesignSystemSpan
import com.galrotro.android.design.component.text.DesignSystemText

object `ComposableSingletons$StripeTermsAndConditionsViewKt` {
  internal var lambda_1: @Composable DesignSystemSpan.Builder.() -> Unit = {
    normal(
      {
        val str = stringResource(R.string.sg_i_accept)
        // The appended space keeps the acceptance phrase from running into the hyperlink text
        // added next in the span.
        str + " "
      },
    )
    hyperlink(
      "https://stripe.com/connect-account/legal",
      {
        stringResource(R.string.sg_stripe_terms_and_conditions)
      },
    )
  }

  /**
   * The 4dp top padding spaces the error text from whatever sits above it.
   */
  internal var lambda_2: @Composable AnimatedVisibilityScope.() -> Unit = {
    DesignSystemText(
      Modifier.padding(top = 4.dp),
      stringResource(R.string.sg_error_stripe_tos_required),
      DesignSystemTypography.Style.Terms,
      DesignSystemTypography.Color.Critical,
    )
  }
}
