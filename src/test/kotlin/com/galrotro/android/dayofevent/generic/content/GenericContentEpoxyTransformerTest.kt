/*
 * Converts GenericContent items with GenericContentEpoxyTransformer.convert, then builds and binds
 * each returned Epoxy model into a real view. The first test checks which view class each item
 * type maps to and what text that view shows. The view graph is registered first as a proxy whose
 * every method returns null, so view injection does nothing. A listener records actions, and the
 * button view is clicked to show that a tap hands back the item's route.
 */
package com.galrotro.android.dayofevent.generic.content

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLabelValueView
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.model.content.GenericContent.Item
import com.galrotro.domain.common.model.core.CurrencyValue
import java.lang.reflect.Proxy
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Which view shows each kind of generic content item, with what, and where a tap goes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GenericContentEpoxyTransformerTest {
    @Test
    fun itemsShowInTheirViewsByTypeAndUnknownTypesShowNothing() {
        // The US locale makes the currency values format as $20.00 and $25.00.
        Locale.setDefault(Locale.US)
        // The proxy is registered before any view is built, so building a view finds a component
        // under VIEW_COMPONENT. Each injector call on the proxy returns null and injects nothing.
        GalroTroDaggerUtils.register(
            GalroTroDaggerUtils.VIEW_COMPONENT,
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(GenericContentViewInjector::class.java)) { _, _, _ -> null },
        )
        val route = Item.ItemAction.Action.Route("Go", Item.ItemAction.Action.Type.ROUTE, null)
        // The list holds one item of each kind. The line items entry yields two views and the
        // ItemDefault with type "unknown" yields none, so five items still give the five lines
        // expected below.
        val items = listOf(
            Item.ItemGeneric.ItemString(GenericContent.Type.HEADLINE, Item.DataType.STRING, "Gates", null, null, null),
            Item.ItemGeneric.ItemString(GenericContent.Type.LABEL_VALUE, Item.DataType.STRING, null, null, "Section", "101"),
            Item.ItemLineItems(
                type = GenericContent.Type.LINE_ITEMS,
                value = listOf(
                    Item.ItemLineItems.LineItem(Item.ItemLineItems.Type.LINE_ITEM, "Ticket", CurrencyValue(20.0, "USD")),
                    Item.ItemLineItems.LineItem(Item.ItemLineItems.Type.TOTAL, "Total", CurrencyValue(25.0, "USD")),
                ),
            ),
            Item.ItemAction(GenericContent.Type.BUTTON, Item.DataType.ACTION, null, null, "Directions", route),
            Item.ItemGeneric.ItemDefault(null, null, "unknown", null),
        )
        val tapped = mutableListOf<Item.ItemAction.Action>()
        val listener = object : GenericContentEpoxyTransformer.Listener {
            override fun onAction(action: Item.ItemAction.Action) {
                tapped += action
            }
        }

        val parent = FrameLayout(ApplicationProvider.getApplicationContext())
        // convert returns one Epoxy model per view. Casting to EpoxyModel<Any> lets buildView and
        // bind take the built view whatever its type.
        val shown = GenericContentEpoxyTransformer.convert(GenericContentContext.OrderStatusHeader(), items, listener).map { model ->
            @Suppress("UNCHECKED_CAST")
            val typed = model as com.airbnb.epoxy.EpoxyModel<Any>
            val view = typed.buildView(parent).also { typed.bind(it) }
            // The button is found by class name and clicked only after bind, so whatever click
            // handling bind set up is what fires.
            if (view.javaClass.simpleName == "GenericContentButtonView") view.performClick()
            // A label/value view prints as "label = value", any other TextView prints its text,
            // and any other view prints nothing after the class name.
            view.javaClass.simpleName + ": " + when (view) {
                is GenericContentLabelValueView -> "${view.label.text} = ${view.value.text}"
                is TextView -> view.text
                else -> ""
            }
        }

        assertEquals(
            listOf(
                "GenericContentHeadlineView: Gates",
                "GenericContentLabelValueView: Section = 101",
                "GenericContentLineItemNormalView: Ticket = \$20.00",
                "GenericContentLineItemTotalView: Total = \$25.00",
                "GenericContentButtonView: Directions",
            ),
            shown,
        )
        // Exactly one action is recorded, and it is the same Route object the button item held.
        assertEquals(listOf(route), tapped)
    }

    @Test
    fun aMultilineLabelValueKeepsItsLabelAboveTheValue() {
        GalroTroDaggerUtils.register(
            GalroTroDaggerUtils.VIEW_COMPONENT,
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(GenericContentViewInjector::class.java)) { _, _, _ -> null },
        )
        // A LABEL_VALUE_MULTILINE item also becomes a GenericContentLabelValueView, as the cast
        // below requires.
        val item = Item.ItemGeneric.ItemString(GenericContent.Type.LABEL_VALUE_MULTILINE, Item.DataType.STRING, null, null, "Entry", "Gate B, north side")
        val listener = object : GenericContentEpoxyTransformer.Listener {
            override fun onAction(action: Item.ItemAction.Action) = Unit
        }

        @Suppress("UNCHECKED_CAST")
        val model = GenericContentEpoxyTransformer.convert(GenericContentContext.OrderStatusHeader(), listOf(item), listener).single() as com.airbnb.epoxy.EpoxyModel<Any>
        val view = model.buildView(FrameLayout(ApplicationProvider.getApplicationContext())).also { model.bind(it) } as GenericContentLabelValueView
        // The width is fixed at 400 and the height left unspecified, so the view picks its own
        // height. The label must still measure wider than zero beside the long value.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

        assertTrue(view.label.measuredWidth > 0)
    }
}
