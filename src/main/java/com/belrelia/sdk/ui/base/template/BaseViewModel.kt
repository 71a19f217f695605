/*
 * Gives LifecycleViewModel a second name, BaseViewModel; both denote one type.
 */
package com.belrelia.sdk.ui.base.template

import com.belrelia.sdk.ui.base.utils.LifecycleViewModel

typealias BaseViewModel = LifecycleViewModel
