/*
 * Recycler row that shows a suggested transfer recipient. It injects its image loader on
 * construction, and bind then fills in the name and avatar.
 */
package com.galrotro.android.dayofevent.transfer

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.dagger.getViewComponent
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.transfers.R
import com.galrotro.domain.common.model.SgUser
import javax.inject.Inject

/**
 * A user suggested as a transfer's recipient: avatar and name.
 */
class TransferSuggestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @Inject
    lateinit var imageLoader: SgImageLoader

    /**
     * Views are found once, here. If the row layout lacks either id, the non-null type makes
     * construction throw.
     */
    private val avatarImageView: ImageView = itemView.findViewById(R.id.avatar_image_view)
    private val nameTextView: TextView = itemView.findViewById(R.id.name_text_view)

    init {
        getViewComponent<TransferViewInjector>(itemView.context).inject(this)
    }

    fun bind(user: SgUser) {
        // A blank full name falls back to the handle, e.g. username fan1 shows as @fan1.
        nameTextView.text = user.fullName.ifBlank { "@${user.username}" }
        imageLoader.load(user.images?.defaultImage).into(avatarImageView)
    }
}
