package com.galrotro.android.dayofevent.history.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dayofevent.history.dagger.TransactionsInjector
import com.galrotro.android.image.core.SgImageLoader
import javax.inject.Inject

/**
 * The tickets of a transaction, in the transaction history.
 */
class ViewHolderTicketGroup(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @Inject
    lateinit var picasso: SgImageLoader

    init {
        GalroTroDaggerUtils.getViewComponent<TransactionsInjector>(itemView.context).inject(this)
    }
}
