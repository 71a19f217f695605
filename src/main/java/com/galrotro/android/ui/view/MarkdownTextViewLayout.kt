/*
 * Renders Markdown into one child TextView and routes taps on its links. The processor is injected
 * on the first setMarkdown call, not at construction. Each URL span in the result is replaced by a
 * clickable span over the same range with the same flags, and that span reads the launcher only
 * when tapped, so a launcher set after the text still applies.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.galrotro.android.dagger.GalroTroDaggerUtils
import javax.inject.Inject

/**
 * Shows a Markdown text, rendered by the SDK's processor, which the view graph injects.
 */
class MarkdownTextViewLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    @Inject
    lateinit var markdownTextProcessor: MarkdownTextProcessor

    private val textView = TextView(context).also {
        // Without a link movement method the TextView would not pass taps to the clickable spans.
        it.movementMethod = LinkMovementMethod.getInstance()
        addView(it)
    }
    private var linkLauncher: ((String) -> Unit)? = null

    fun setMarkdown(markdown: String?) {
        // Injects once; later calls find the processor already set.
        if (!::markdownTextProcessor.isInitialized) GalroTroDaggerUtils.getViewComponent<Injector>(context).inject(this)
        // A null markdown renders as empty text.
        val text = SpannableString(markdownTextProcessor.process(markdown.orEmpty()))
        // Links open through the launcher, when one is set, instead of the default browser intent.
        for (link in text.getSpans(0, text.length, URLSpan::class.java)) {
            text.setSpan(object : ClickableSpan() {
                // invoke returns Unit, so the URL span's own click runs only when no launcher is
                // set.
                override fun onClick(widget: View) = linkLauncher?.invoke(link.url) ?: link.onClick(widget)
            }, text.getSpanStart(link), text.getSpanEnd(link), text.getSpanFlags(link))
            text.removeSpan(link)
        }
        textView.text = text
    }

    fun setLinkLauncher(launcher: (String) -> Unit) {
        linkLauncher = launcher
    }

    interface MarkdownTextProcessor {
        fun process(markdown: String): CharSequence
    }

    interface Injector {
        fun inject(markdownTextViewLayout: MarkdownTextViewLayout)
    }
}
