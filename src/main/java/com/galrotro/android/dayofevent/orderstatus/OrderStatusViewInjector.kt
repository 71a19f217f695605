/*
 * Declares one inject overload per order status view, so a component that implements it can fill
 * each view's injected fields. The overload is chosen by the argument's static type.
 */
package com.galrotro.android.dayofevent.orderstatus

import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusHeaderCardView
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusHeaderView
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusMultipleParentView

/**
 * Injects the order status views.
 */
interface OrderStatusViewInjector {
    fun inject(orderStatusHeaderCardView: OrderStatusHeaderCardView)
    fun inject(orderStatusHeaderView: OrderStatusHeaderView)
    fun inject(orderStatusMultipleParentView: OrderStatusMultipleParentView)
}
