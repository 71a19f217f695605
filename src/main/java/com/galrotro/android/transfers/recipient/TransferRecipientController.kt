/*
 * Turns a Suggestions value into Epoxy list rows. Assigning suggestions triggers a model rebuild.
 * buildModels then emits an optional parsed row, followed by recents, friends, contacts and
 * strangers, each under its own header. Every row forwards clicks to the shared itemClickListener.
 * Row ids combine the recipient's hash with its section, so one recipient can appear in several
 * sections without an id clash.
 */
package com.galrotro.android.transfers.recipient

import com.airbnb.epoxy.EpoxyController
import com.galrotro.android.transfers.R
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import kotlin.properties.Delegates

class TransferRecipientController(private val itemClickListener: (Recipient) -> Unit) :
    EpoxyController() {

    /**
     * Delegates.observable runs this handler on every assignment, even when the new value equals
     * the old one, so each set requests a rebuild.
     */
    var suggestions: TransferRecipientViewModel.Suggestions by Delegates.observable(
        TransferRecipientViewModel.Suggestions()
    ) { _, _, _ ->
        requestModelBuild()
    }

    override fun buildModels() {
        with(suggestions) {
            // A None parse result adds no row, and any other recipient gets the dedicated
            // parsed-item model at the top.
            when (parsed) {
                is Recipient.None -> Unit
                else -> {
                    TransferRecipientParsedItemViewModel_()
                        .id(parsed.uniqueRecipientId(Category.PARSED))
                        .recipient(parsed)
                        .clickListener(itemClickListener)
                        .addTo(this@TransferRecipientController)
                }
            }

            // takeIf returns null when the check fails, so the header and its rows are skipped
            // together. The header reuses its title string resource as its id.
            recents.takeIf { it.isNotNullOrEmpty() }?.let {
                TransferRecipientHeaderItemViewModel_()
                    .id(R.string.sg_recents)
                    .titleResId(R.string.sg_recents)
                    .addTo(this@TransferRecipientController)

                it.forEach {
                    TransferRecipientItemViewModel_()
                        .id(it.uniqueRecipientId(Category.RECENTS))
                        .recipient(it)
                        .clickListener(itemClickListener)
                        .addTo(this@TransferRecipientController)
                }
            }

            friends.takeIf { it.isNotNullOrEmpty() }?.let {
                TransferRecipientHeaderItemViewModel_()
                    .id(R.string.sg_friends)
                    .titleResId(R.string.sg_friends)
                    .addTo(this@TransferRecipientController)

                it.forEach {
                    TransferRecipientItemViewModel_()
                        .id(it.uniqueRecipientId(Category.FRIENDS))
                        .recipient(it)
                        .clickListener(itemClickListener)
                        .addTo(this@TransferRecipientController)
                }
            }

            contacts.takeIf { it.isNotNullOrEmpty() }?.let {
                TransferRecipientHeaderItemViewModel_()
                    .id(R.string.sg_contacts)
                    .titleResId(R.string.sg_contacts)
                    .addTo(this@TransferRecipientController)

                it.forEach {
                    TransferRecipientItemViewModel_()
                        .id(it.uniqueRecipientId(Category.CONTACTS))
                        .recipient(it)
                        .clickListener(itemClickListener)
                        .addTo(this@TransferRecipientController)
                }
            }

            strangers.takeIf { it.isNotNullOrEmpty() }?.let {
                TransferRecipientHeaderItemViewModel_()
                    .id(R.string.sg_strangers)
                    .titleResId(R.string.sg_strangers)
                    .addTo(this@TransferRecipientController)

                it.forEach {
                    TransferRecipientItemViewModel_()
                        .id(it.uniqueRecipientId(Category.STRANGERS))
                        .recipient(it)
                        .clickListener(itemClickListener)
                        .addTo(this@TransferRecipientController)
                }
            }
        }
    }

    // Offsets the id per category so the same recipient gets a distinct id in each section
    private fun Recipient.uniqueRecipientId(category: Category): Long {
        // For the data classes, hashCode is derived from their fields, so equal recipients map to
        // the same base id across rebuilds.
        val baseId = hashCode().toLong()
        // Worked example: FRIENDS has ordinal 3, and a hash of -5 gives 29999999995. An Int hash
        // stays within about ±2.1e9 and each step is 1e10, so the sections' id ranges never
        // overlap.
        return (category.ordinal * 10000000000L) + baseId
    }

    /**
     * Only the ordinal is used, as the id offset, so reordering these constants changes every row
     * id. Their order differs from the display order in buildModels.
     */
    private enum class Category {
        RECENTS,
        PARSED,
        CONTACTS,
        FRIENDS,
        STRANGERS
    }
}
