package com.galrotro.android.compose.view.core

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.image.core.SgImageLoader

/**
 * [AbstractComposeView] is a way to integrate Compose into an existing view only on pre-defined bounds.
 * [SgComposeView] extends [AbstractComposeView] and allows you to set
 * your [content] at any moment, and it will reflect the new content right-away.
 *
 * To set this view's Compose content use [setContent], which accepts a composable function that describes
 * the UI that should be shown when this view is attached to a window.
 */
open class SgComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * Held in Compose state so that replacing the lambda after composition recomposes Content()
     * with the new content instead of needing a new composition.
     */
    private val content = mutableStateOf<(@Composable () -> Unit)?>(null)
    /**
     * Starts false, so attaching the view before setContent creates no composition around null
     * content.
     */
    private var shouldCreateCompositionFlag = false

    override val shouldCreateCompositionOnAttachedToWindow: Boolean
        get() = shouldCreateCompositionFlag

    /**
     * Indicates whether a [Composition] is created as soon as the view is attached to a window.
     */
    open fun setShouldCreateCompositionOnAttachedToWindow(value: Boolean) {
        shouldCreateCompositionFlag = value
    }

    /**
     * Composes the [content] for current view
     * NOTE: this Composable is expected to use SgComposeEntrypoint to set a theme of the content
     */
    @Composable
    override fun Content() {
        // Renders nothing while no content has been set.
        content.value?.invoke()
    }

    /**
     * This method returns the text for accessibility announcement service such as TalkBack
     * The default implementation returns the fully qualified class name of the view.
     * This implementation forces the returning of fully qualified class name of the view even if
     * its parent class overrides this method.
     *
     * @return The class name of this view
     */
    override fun getAccessibilityClassName(): CharSequence = javaClass.name

    /**
     * Sets a Compose content to this view.
     * This will attempt to create a composition and attach it to window immediately.
     *
     * If the view is not attached to a window yet, the composition is created once it gets attached.
     *
     * @param themeOverride The [DesignSystemTheme] is used to override the theming for current content
     */
    fun setContent(
        themeOverride: DesignSystemTheme? = null,
        sgImageLoaderOverride: SgImageLoader? = null,
        content: @Composable () -> Unit,
    ) {
        // Set first so that a later attach to a window creates the composition, even when the view
        // is detached now.
        setShouldCreateCompositionOnAttachedToWindow(true)
        // Every setContent call wraps the content in SgComposeEntrypoint with these overrides.
        // Null overrides use the defaults there.
        this.content.value = {
            SgComposeEntrypoint(
                theme = themeOverride,
                loader = sgImageLoaderOverride,
                content = content,
            )
        }
        // An already attached view gets no new attach callback, so the composition is created
        // here; otherwise attaching creates it.
        if (isAttachedToWindow) {
            createComposition()
        }
    }
}
