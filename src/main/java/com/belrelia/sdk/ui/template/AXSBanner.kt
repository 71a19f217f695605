package com.belrelia.sdk.ui.template

import android.content.Context
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.ext.makeGone
import com.belrelia.sdk.ui.base.utils.ext.makeVisible
import com.belrelia.sdk.ui.base.utils.ext.makeVisibleOrGone
import com.belrelia.sdk.ui.base.utils.ext.setHtmlText
import com.belrelia.sdk.ui.databinding.AxsWidgetBannerBinding

/**
 * Banner view that shows helpful messages and special actions to users.
 *
 * @param context The view's Context.
 * @param attrs An attribute set for the view
 */
class AXSBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Passing true for attachToRoot makes the inflated layout a child of this FrameLayout, so the
     * banner needs no further addView.
     */
    private val binding = AxsWidgetBannerBinding.inflate(LayoutInflater.from(context), this, true)

    private var type: Type = Type.Info
    private var message: String = ""
    private var spannedMessage: Spannable? = null

    private var infoBackgroundColor: Int = 0
    private var warningBackgroundColor: Int = 0
    private var successBackgroundColor: Int = 0
    private var errorBackgroundColor: Int = 0

    private var buttonText: String? = null
    private var buttonIcon: Int? = null
    private var action: ((AXSBanner) -> Unit)? = null
    private var isHideOnClick: Boolean = true

    private var duration: Long = 0L
    private var onHideListener: (() -> Unit)? = null
    private val autoHideCallback = Runnable {
        hide()
        onHideListener?.invoke()
    }

    init {
        // Falls back to the Axs_Style_AxsBanner style. A color missing from both gives 0, which
        // draws a transparent background.
        val array = context.obtainStyledAttributes(attrs, R.styleable.AXSBanner, defStyleAttr, R.style.Axs_Style_AxsBanner)
        infoBackgroundColor = array.getColor(R.styleable.AXSBanner_axsUIInfoBackgroundColor, 0)
        warningBackgroundColor = array.getColor(R.styleable.AXSBanner_axsUIWarningBackgroundColor, 0)
        successBackgroundColor = array.getColor(R.styleable.AXSBanner_axsUISuccessBackgroundColor, 0)
        errorBackgroundColor = array.getColor(R.styleable.AXSBanner_axsUIErrorBackgroundColor, 0)
        array.recycle()

        // Shared by the icon and text buttons. The action runs before the banner hides, so it
        // still sees the banner visible. Only button() changes isHideOnClick; icon() keeps
        // whatever value was set last.
        val clickCallback = OnClickListener {
            action?.invoke(this)
            if (isHideOnClick) {
                hide()
            }
        }

        // Attach click callback to elements
        binding.axsBannerImageBtn.setOnClickListener(clickCallback)
        binding.axsBannerTextBtn.setOnClickListener(clickCallback)

        // Enable clickable HTML links
        binding.axsBannerMessage.movementMethod = LinkMovementMethod.getInstance()
        // A highlight color of 0 is transparent, so tapping a link leaves no highlight on the
        // text.
        binding.axsBannerMessage.highlightColor = 0
    }

    /**
     * The duration is in milliseconds. show() skips auto-hide when it is zero or negative, which
     * is the default until this is called.
     */
    fun autoHide(duration: Long = DEFAULT_AUTO_HIDE_DURATION, onHideListener: (() -> Unit)? = null): AXSBanner {
        this.duration = duration
        this.onHideListener = onHideListener
        return this
    }

    /**
     * Callback to be invoked when the banner is clicked.
     *
     * @param action Callback to be invoked on click
     */
    fun onClick(action: ((AXSBanner) -> Unit)?): AXSBanner {
        // This targets the whole banner, not the buttons, and it never hides the banner. Each call
        // replaces the previous listener.
        setOnClickListener {
            action?.invoke(this)
        }
        return this
    }

    /**
     * Adds a new button with an icon
     *
     * @param icon The icon resource to be shown
     * @param action The callback get invoked when a user presses the button
     */
    fun icon(icon: Int, action: ((AXSBanner) -> Unit)? = null): AXSBanner {
        // The icon and text buttons are mutually exclusive; whichever of icon() or button() runs
        // last wins.
        buttonText = null
        buttonIcon = icon
        this.action = action
        return this
    }

    /**
     * Adds a new button with text
     *
     * @param text The text resource to be shown on the button
     * @param hideOnClick Defines if the component view should be hidden after handling the action
     * @param action The callback get invoked when a user presses selects the button
     */
    fun button(@StringRes text: Int, hideOnClick: Boolean = true, action: ((AXSBanner) -> Unit)? = null): AXSBanner =
        button(context.getString(text), hideOnClick, action)

    /**
     * Adds a new button with text
     *
     * @param text The text to be shown on the button
     * @param hideOnClick Defines if the component view should be hidden after handling the action
     * @param action The callback get invoked when a user presses selects the button
     */
    fun button(text: String, hideOnClick: Boolean = true, action: ((AXSBanner) -> Unit)? = null): AXSBanner {
        buttonText = text
        buttonIcon = null
        this.action = action
        isHideOnClick = hideOnClick
        return this
    }

    /**
     * Allows a user to set display message for the banner
     *
     * @param type The type of message type as defined in [AXSBanner.Type]
     * @param message The message to be displayed on the banner
     */
    fun message(type: Type, @StringRes message: Int): AXSBanner {
        message(type, context.getString(message))
        return this
    }

    /**
     * Allows a user to set display message for the banner
     *
     * @param type The type of message type as defined in [AXSBanner.Type]
     * @param message The message to be displayed on the banner
     */
    fun message(type: Type, message: String): AXSBanner {
        // This does not clear spannedMessage, so a Spannable set earlier still takes precedence in
        // show() until reset() clears it.
        this.type = type
        this.message = message
        return this
    }

    /**
     * Allows a user to set display message for the banner
     *
     * @param type The type of message type as defined in [AXSBanner.Type]
     * @param message The message to be displayed on the banner
     */
    fun message(type: Type, message: Spannable): AXSBanner {
        this.type = type
        this.spannedMessage = message
        return this
    }

    /**
     * Displays the banner
     */
    fun show() {
        // A Spannable is shown as is; a plain string goes through setHtmlText so its HTML links
        // can be clicked.
        if (spannedMessage != null) {
            binding.axsBannerMessage.text = spannedMessage
        } else {
            binding.axsBannerMessage.setHtmlText(message)
        }

        setBackgroundColor(
            when (type) {
                Type.Info -> infoBackgroundColor
                Type.Warning -> warningBackgroundColor
                Type.Success -> successBackgroundColor
                Type.Error -> errorBackgroundColor
            }
        )

        // The image is only replaced when an icon is set; the visibility calls below hide the
        // button otherwise.
        buttonIcon?.let { icon ->
            binding.axsBannerImageBtn.setImageResource(icon)
        }

        buttonText?.let { text ->
            binding.axsBannerTextBtn.text = text
        }

        binding.axsBannerImageBtn.makeVisibleOrGone(buttonIcon != null)
        binding.axsBannerTextBtn.makeVisibleOrGone(buttonText != null)

        makeVisible()

        // Each show() replaces the delayed hide an earlier show() posted. onHideListener fires
        // only on this auto-hide path, not after a manual hide() or a button click.
        removeCallbacks(autoHideCallback)
        if (duration > 0) {
            postDelayed(autoHideCallback, duration)
        }
    }

    /**
     * Hides/removes the banner
     */
    fun hide() = makeGone()

    /**
     * Sets the message to an empty string, reset buttons and action callback to null.
     * The banner color will remain the same.
     */
    fun reset(): AXSBanner {
        // The type, duration and isHideOnClick are kept, along with the colors.
        buttonText = null
        buttonIcon = null
        action = null
        onHideListener = null
        message = ""
        spannedMessage = null
        return this
    }

    /**
     * Enumeration of message types to determine banner color
     */
    enum class Type {
        Info,
        Warning,
        Success,
        Error
    }

    companion object {
        const val DEFAULT_AUTO_HIDE_DURATION = 3_000L
    }
}
