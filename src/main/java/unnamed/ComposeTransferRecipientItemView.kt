/*
 * Renders one tappable transfer-recipient row in Compose: a square avatar slot followed by a name
 * line over a handle line. The composable first derives both strings from the recipient's subtype,
 * then lays out the row. A user recipient gets a classic UserAvatarView hosted through
 * AndroidView, and other recipients get an empty View of the same size. A sample user recipient
 * feeds the preview.
 */
package unnamed

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.android.transfers.recipient.Recipient
import com.galrotro.android.ui.view.UserAvatarView
import com.galrotro.domain.common.model.SgUser
import com.galrotro.domain.common.model.transfers.TransferRecipient

/**
 * Sample user recipient with id 0, used for previews.
 */
internal val MOCK_RECIPIENT = Recipient.User(
    SgUser(
        id = 0L,
        username = "jdoe",
        firstName = "Jane",
        lastName = "Doe",
        images = SgUser.Images(
            "https://images.example/users/1000/profile.jpg",
        ),
    )
)

@Composable
fun ComposeTransferRecipientItemView(
    recipient: Recipient,
    clickListener: (recipient: Recipient) -> Unit,
) {
    // Both are assigned exactly once in every branch below, which is what lets them stay
    // uninitialized vals.
    val name: String
    val handle: String
    when {
        recipient is Recipient.Local -> {
            name = recipient.name
            handle = recipient.handle
        }

        recipient is Recipient.User -> {
            // A null or empty full name falls back to the handle, so username "jdoe" shows "@jdoe"
            // on both lines.
            name = recipient.user.fullName.takeUnless { it.isNullOrEmpty() } ?: "@${recipient.user.username}"
            handle = "@${recipient.user.username}"
        }

        else -> {
            name = ""
            handle = ""
        }
    }

    // The whole row is the click target and passes back the same recipient it was given.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .size(width = 0.dp, height = 64.dp)
            .background(Color.White)
            .clickable { clickListener(recipient) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        if (recipient is Recipient.User) {
            // Inside the 64dp row, 8dp vertical padding leaves 48dp, and aspectRatio(1f) makes the
            // avatar 48 by 48 with 20dp on each side.
            AndroidView(
                factory = { context ->
                    UserAvatarView(context)
                },
                modifier = Modifier
                    .padding(
                        horizontal = 20.dp,
                        vertical = 8.dp,
                    )
                    .aspectRatio(1f),
                update = { view ->
                    view.setUser(TransferRecipient(recipient.user.id, recipient.user.username, recipient.user.firstName, recipient.user.lastName))
                },
            )
        } else {
            // An empty view with the same padding and ratio keeps the text column in the same
            // position when there is no avatar.
            AndroidView(
                factory = { context ->
                    View(context)
                },
                modifier = Modifier
                    .padding(
                        horizontal = 20.dp,
                        vertical = 8.dp,
                    )
                    .aspectRatio(1f),
                update = { },
            )
        }


        Column(
            modifier = Modifier
                .padding(
                    end = 20.dp,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            DesignSystemText(
                modifier = Modifier.wrapContentHeight(),
                text = name,
                typestyle = DesignSystemTypography.Style.Text1Strong,
                color = DesignSystemTypography.Color.Primary,
            )

            // Only the handle is capped to one ellipsized line, so a long name can wrap within the
            // fixed row height.
            DesignSystemText(
                modifier = Modifier.wrapContentHeight(),
                text = handle,
                typestyle = DesignSystemTypography.Style.Text3,
                color = DesignSystemTypography.Color.Primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

@Composable
@Preview
private fun DefaultTransferRecipientPreview() {
    // The preview body is a shared composable lambda passed as the preview's content.
    SgPreview(content = `ComposableSingletons$ComposeTransferRecipientItemViewKt`.lambda_1)
}
