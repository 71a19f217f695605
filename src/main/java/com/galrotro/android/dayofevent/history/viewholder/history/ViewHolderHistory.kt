/*
 * Base view holder for ticket history rows: it finds the avatar, summary and info views that each
 * subclass fills, and keeps the signed-in user shown in the avatar.
 */
package com.galrotro.android.dayofevent.history.viewholder.history

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dayofevent.history.R
import com.galrotro.android.dayofevent.history.dagger.TransactionsInjector
import com.galrotro.android.ui.view.UserAvatarView
import com.galrotro.api.model.AuthUser
import javax.inject.Inject

abstract class ViewHolderHistory(
    itemView: View,

    protected var authUser: AuthUser
) : RecyclerView.ViewHolder(itemView) {

    @Inject
    lateinit var crashReporter: CrashReporter

    val userAvatarView: UserAvatarView = itemView.findViewById(R.id.user)
    val textSummary: TextView = itemView.findViewById(R.id.text_summary)
    val textInfo: TextView = itemView.findViewById(R.id.text_history)

    init {
        // Injecting in init sets crashReporter during construction, before any bind call can reach
        // it; reading the lateinit field before injection would throw.
        GalroTroDaggerUtils.getViewComponent<TransactionsInjector>(itemView.context).inject(this)
    }
}
