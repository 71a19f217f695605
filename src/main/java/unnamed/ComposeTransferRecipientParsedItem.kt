/*
 * Renders one tappable recipient row. The recipient's kind (email, phone or other) picks an icon,
 * a caption resource and a value string. A fixed-height row lays these out as a square icon beside
 * a caption stacked above a one-line value. Tapping the row hands the same recipient back to the
 * caller's listener, and two sample recipients feed the previews.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.android.transfers.R
import com.galrotro.android.transfers.recipient.Recipient

@Composable
internal fun ComposeTransferRecipientParsedItem(
  recipient: Recipient,
  clickListener: (Recipient) -> Unit,
) {
  // Each branch gives an icon id, a caption id and the shown text. Any other subtype gets the
  // placeholder icon, caption id 0 to mean no caption, and an empty value.
  val (accessoryRes, labelRes, text) = when (recipient) {
    is Recipient.Email -> Triple(
      R.drawable.sg_ic_recipient_email,
      R.string.sg_recipient_email,
      recipient.address,
    )

    is Recipient.Phone -> Triple(
      R.drawable.sg_ic_recipient_phone,
      R.string.sg_recipient_phone,
      recipient.number,
    )

    else -> Triple(
      R.drawable.sg_ic_user_placeholder,
      0,
      "",
    )
  }

  // The width comes from fillMaxWidth and the height is held at 64dp, so the square icon ends up
  // 64 - 2×8 = 48dp.
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .size(
        width = 0.dp,
        height = 64.dp,
      )
      .background(color = DesignSystemTheme.colors.backgroundPrimary)
      .clickable(onClick = { clickListener(recipient) }),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Image(
      painter = painterResource(id = accessoryRes),
      contentDescription = null,
      modifier = Modifier
        .padding(
          vertical = 8.dp,
          horizontal = 20.dp,
        )
        .aspectRatio(ratio = 1f),
    )
    Column(
      modifier = Modifier.padding(end = 20.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      DesignSystemText(
        modifier = Modifier.wrapContentHeight(),
        text = if (labelRes != 0) stringResource(id = labelRes) else "",
        typestyle = DesignSystemTypography.Style.Text3,
        color = DesignSystemTypography.Color.Primary,
      )
      DesignSystemText(
        modifier = Modifier.wrapContentHeight(),
        text = text,
        typestyle = DesignSystemTypography.Style.Text1Strong,
        color = DesignSystemTypography.Color.Primary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
      )
    }
  }
}

/**
 * Sample recipient for the email preview.
 */
internal val MOCK_EMAIL = Recipient.Email("test.recipient@mail.example")

@Composable
private fun ParsedEmail() {
  SgPreview(content = `ComposableSingletons$ComposeTransferRecipientParsedItemKt`.lambda_1)
}

/**
 * Sample recipient for the phone preview.
 */
internal val MOCK_PHONE = Recipient.Phone("5555555555")

@Composable
private fun ParsedPhone() {
  SgPreview(content = `ComposableSingletons$ComposeTransferRecipientParsedItemKt`.lambda_2)
}
