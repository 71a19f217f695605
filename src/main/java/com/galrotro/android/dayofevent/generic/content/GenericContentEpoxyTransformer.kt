/*
 * Converts generic content items into Epoxy models by item type, and each model builds its view in
 * code. Most types give one model. LINE_ITEMS gives one model per line, CAROUSEL one per featured
 * card, and a null type gives none. Text comes from text(), which prefers a formatted value over
 * the raw one. Labels come from label(), which reads only the item classes it lists. Taps on
 * buttons, images and carousel cards pass the item's action to the Listener when there is one.
 */
package com.galrotro.android.dayofevent.generic.content

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.R
import com.galrotro.android.dayofevent.generic.content.view.GenericContentButtonView
import com.galrotro.android.dayofevent.generic.content.view.GenericContentHeadlineView
import com.galrotro.android.dayofevent.generic.content.view.GenericContentImageView
import com.galrotro.android.dayofevent.generic.content.view.GenericContentKeylineView
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLabelValueView
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLabelView
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLineItemNormalView
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLineItemTotalView
import com.galrotro.android.dayofevent.generic.content.view.GenericContentParagraphView
import com.galrotro.android.dayofevent.generic.content.view.carousel.CarouselItemFeaturedCardView
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.model.content.GenericContent.Item
import java.text.DateFormat
import java.text.NumberFormat
import java.util.Currency

/**
 * Turns generic content items into the models of the views that show them, each item by its
 * type; an item of a type this app doesn't know shows nothing.
 */
object GenericContentEpoxyTransformer {
    /** Receives the action of a button, image or carousel card the user taps. */
    interface Listener {
        fun onAction(action: Item.ItemAction.Action)
    }

    /**
     * Models come out in item order, with each item's models kept together.
     */
    @JvmStatic
    fun convert(context: GenericContentContext, items: List<Item>, listener: Listener): List<EpoxyModel<*>> =
        items.flatMap { models(it, listener) }

    private fun models(item: Item, listener: Listener): List<EpoxyModel<*>> = when (item.type) {
        GenericContent.Type.HEADLINE -> listOf(model(R.id.sg_generic_content_headline, ::GenericContentHeadlineView) { it.text = text(item) })
        GenericContent.Type.PARAGRAPH -> listOf(model(R.id.sg_generic_content_paragraph, ::GenericContentParagraphView) { it.text = text(item) })
        // Reuses the paragraph view type with a bullet prefix. A null text leaves just the bullet
        // and a space.
        GenericContent.Type.BULLETED_ITEM -> listOf(model(R.id.sg_generic_content_paragraph, ::GenericContentParagraphView) { it.text = "• ${text(item).orEmpty()}" })
        GenericContent.Type.LABEL -> listOf(model(R.id.sg_generic_content_label, ::GenericContentLabelView) { it.text = text(item) })
        // These three types share one view. Only LABEL_VALUE_MULTILINE stacks the value below the
        // label, so a LOCATION shows side by side.
        GenericContent.Type.LABEL_VALUE, GenericContent.Type.LABEL_VALUE_MULTILINE, GenericContent.Type.LOCATION -> listOf(
            model(R.id.sg_generic_content_label_value, ::GenericContentLabelValueView) {
                it.setData(label(item), text(item), multiline = item.type == GenericContent.Type.LABEL_VALUE_MULTILINE)
            },
        )
        // An item that is not ItemLineItems, or that has no lines, gives no models. A TOTAL line
        // gets the bold total view, and any other line gets the normal view.
        GenericContent.Type.LINE_ITEMS -> (item as? Item.ItemLineItems)?.value.orEmpty().map { line ->
            val value = line.value?.let { price(it.amount, it.currency) }
            if (line.type == Item.ItemLineItems.Type.TOTAL) {
                model(R.id.sg_generic_content_line_item_total, ::GenericContentLineItemTotalView) { it.setData(line.label, value) }
            } else {
                model(R.id.sg_generic_content_line_item_normal, ::GenericContentLineItemNormalView) { it.setData(line.label, value) }
            }
        }
        GenericContent.Type.BUTTON -> listOf(
            model(R.id.sg_generic_content_button, ::GenericContentButtonView) { view ->
                val action = (item as? Item.ActionItem)?.action
                // When label() gives null, the button shows the action's text instead. A tap with
                // no action does nothing.
                view.text = label(item) ?: action?.text
                view.setOnClickListener { action?.let(listener::onAction) }
            },
        )
        GenericContent.Type.KEYLINE -> listOf(model(R.id.sg_generic_content_keyline, ::GenericContentKeylineView) {})
        GenericContent.Type.IMAGE -> listOf(
            model(R.id.sg_generic_content_image, ::GenericContentImageView) { view ->
                val image = (item as? Item.ItemImage)?.value
                // A missing image still gives a model, which loads a null url.
                view.setData(image?.url, image?.accessibilityText)
                view.setOnClickListener { image?.action?.let(listener::onAction) }
            },
        )
        // Only FeaturedCard entries are shown, as flat models. A carousel with no featured cards
        // gives no models.
        GenericContent.Type.CAROUSEL -> (item as? Item.ItemGeneric.ItemCarousel)?.value.orEmpty()
            .filterIsInstance<Item.ItemGeneric.ItemCarousel.CarouselItem.FeaturedCard>()
            .map { card ->
                model(R.id.sg_generic_content_carousel_card, ::CarouselItemFeaturedCardView) { view ->
                    view.setData(card)
                    view.setOnClickListener { card.action?.let(listener::onAction) }
                }
            }
        null -> emptyList()
    }

    /**
     * Only these four item classes carry a label. Every other class gives null.
     */
    private fun label(item: Item): String? = when (item) {
        is Item.ItemGeneric.ItemString -> item.label
        is Item.ItemGeneric.ItemDate -> item.label
        is Item.ItemAction -> item.label
        is Item.ItemLineItems -> item.label
        else -> null
    }

    /**
     * A date uses the default locale and time zone with a medium date and short time, and falls
     * back to rawValue when there is no parsed value.
     */
    private fun text(item: Item): String? = when (item) {
        is Item.ItemGeneric.ItemString -> item.value ?: item.rawValue
        is Item.ItemGeneric.ItemDate -> item.value?.let { DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(it) } ?: item.rawValue
        else -> item.rawValue
    }

    /**
     * A null amount gives null. Formatting follows the default locale, and a currency code
     * replaces the locale's currency. For example, 12.5 with code USD in a US locale gives $12.50.
     * An unknown code makes Currency.getInstance throw IllegalArgumentException.
     */
    private fun price(amount: Double?, currency: String?): String? = amount?.let {
        NumberFormat.getCurrencyInstance().apply { currency?.let { code -> this.currency = Currency.getInstance(code) } }.format(it)
    }

    /**
     * Builds an anonymous model with no layout resource. buildView creates the view in code, full
     * width and as tall as its content. The viewType lets Epoxy recycle views between models of
     * the same kind, so paragraph and bulleted items share views.
     */
    private fun <V : View> model(viewType: Int, create: (Context) -> V, bind: (V) -> Unit): EpoxyModel<V> =
        object : EpoxyModel<V>() {
            override fun getDefaultLayout() = 0
            override fun getViewType() = viewType
            override fun buildView(parent: ViewGroup): View = create(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            // Runs on every bind, so click listeners set here replace those of a previous model on
            // a recycled view.
            override fun bind(view: V) = bind(view)
        }
}
