/*
 * Lets a view component fill the live chat bar's injected fields.
 */
package com.galrotro.android.dayofevent.chat

interface LiveChatBarViewInjector {
    fun inject(liveChatBar: LiveChatBar)
}
