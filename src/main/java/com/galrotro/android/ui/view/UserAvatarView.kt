/*
 * Draws a filled circle with centred initials, sized from the view's smaller side. Initials come
 * from an AuthUser through the user property or from a TransferRecipient through setUser; both
 * paths go through setInitials, which also sets the content description and redraws. Injection
 * runs only outside the layout editor and only when the context's view component implements
 * Injector.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.api.model.AuthUser
import com.galrotro.domain.common.model.transfers.TransferRecipient
import javax.inject.Inject

/**
 * A round avatar with a user's initials.
 */
class UserAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    @Inject
    lateinit var imageLoader: SgImageLoader

    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF3D5AFE.toInt() }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFFFFFFF.toInt()
        textAlign = Paint.Align.CENTER
    }

    /** The initials drawn in the circle. */
    var initials: String = ""
        private set

    var user: AuthUser? = null
        set(value) {
            field = value
            setInitials(value?.firstName, value?.lastName, value?.username ?: value?.email)
        }

    init {
        if (!isInEditMode) {
            GalroTroDaggerUtils.getViewComponent<Any?>(context)
                ?.let { it as? Injector }
                ?.inject(this)
        }
    }

    fun setUser(recipient: TransferRecipient) {
        setInitials(recipient.firstName, recipient.lastName, recipient.username ?: recipient.email)
    }

    private fun setInitials(firstName: String?, lastName: String?, fallback: String?) {
        // Takes the first character of each non-blank name after trimming, so " ann" and "Lee"
        // give "AL"; with both names blank, a fallback of "bob" gives "B", and no fallback gives
        // an empty string.
        val names = listOfNotNull(firstName, lastName).filter { it.isNotBlank() }
        initials = if (names.isNotEmpty()) {
            names.joinToString("") { it.trim().first().uppercase() }
        } else {
            fallback?.trim()?.firstOrNull()?.uppercase().orEmpty()
        }
        contentDescription = initials
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = minOf(width, height) / 2f
        canvas.drawCircle(width / 2f, height / 2f, radius, circlePaint)
        textPaint.textSize = radius * 0.8f
        // ascent is negative and descent positive, so half their sum is the offset of the text's
        // centre from the baseline, and subtracting it centres the glyphs vertically; e.g. a
        // 100×60 view gives radius 30 and text size 24.
        val baseline = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2f
        canvas.drawText(initials, width / 2f, baseline, textPaint)
    }

    interface Injector {
        fun inject(userAvatarView: UserAvatarView)
    }
}
