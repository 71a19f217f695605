/*
 * Provides one Markdown processor to the dependency graph, turning Markdown strings into styled
 * text with Markwon.
 */
package com.galrotro.android.ui.utilities

import android.content.Context
import com.galrotro.android.ui.view.MarkdownTextViewLayout
import dagger.Module
import dagger.Provides
import io.noties.markwon.Markwon
import javax.inject.Named
import javax.inject.Singleton

@Module
object MarkdownProcessorModule {
    @Provides
    @Singleton
    fun provideMarkdownTextProcessor(@Named("application_context") context: Context): MarkdownTextViewLayout.MarkdownTextProcessor {
        // Built once per provided processor and reused by each process call.
        val markwon = Markwon.create(context)
        return object : MarkdownTextViewLayout.MarkdownTextProcessor {
            override fun process(markdown: String): CharSequence = markwon.toMarkdown(markdown)
        }
    }
}
