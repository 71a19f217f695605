/*
 * Draws the current user's initials in white, bold, anti-aliased text, centred on a square
 * ARGB_8888 bitmap whose side is the requested size (512 pixels by default). The names come from
 * GetCurrentUserProfile, and without a profile the result has neither data nor an error.
 */
package com.belrelia.sdk.usecases.user.profile

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import com.belrelia.sdk.usecases.R
import com.belrelia.sdk.usecases.base.SyncUseCase
import com.belrelia.sdk.usecases.base.UseCase
import java.util.Locale

class CreateUserProfileImage(
    private val context: Context,
    private val getCurrentUserProfile: GetCurrentUserProfile
) : SyncUseCase<CreateUserProfileImage.Request, CreateUserProfileImage.Response>() {

    override fun execute(request: Request): UseCase.Result<Response> {
        val profileResult = getCurrentUserProfile.invoke(GetCurrentUserProfile.Request())
        val profile = profileResult.data?.profile ?: return UseCase.Result(null)

        val profileImage = Bitmap.createBitmap(request.size, request.size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(profileImage)
        val paint = Paint().apply {
            isAntiAlias = true
            color = Color.WHITE
            // Text size scales with the image: at the default 512 it is 179.2 pixels.
            textSize = request.size.toFloat() * 0.35f
            isFakeBoldText = true
        }

        // A name adds its first character only when it is non-blank, otherwise an empty string, so
        // a user with only a last name gets one initial; the text is then uppercased in the
        // default locale.
        val text = context.getString(
            R.string.user_image_initials_format,
            profile.firstName?.takeIf { it.isNotBlank() }?.let { it[0] } ?: "",
            profile.lastName?.takeIf { it.isNotBlank() }?.let { it[0] } ?: ""
        ).uppercase(Locale.getDefault())

        // Draw the initials centered on the image
        val bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)
        // drawText places the baseline, not the glyph box, so bounds.left and bounds.bottom are
        // subtracted to centre the box; for example size 512, width 200 and left 10 give x = 146.
        canvas.drawText(text, (request.size - bounds.width()) / 2f - bounds.left * 1f, (request.size + bounds.height()) / 2f - bounds.bottom * 1f, paint)

        return UseCase.Result(Response(profileImage))
    }

    data class Request(
        val size: Int = 512
    )

    data class Response(
        val profileImage: Bitmap
    )
}
