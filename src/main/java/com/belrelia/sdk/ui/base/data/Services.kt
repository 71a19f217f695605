package com.belrelia.sdk.ui.base.data

import com.belrelia.sdk.ui.base.utils.ContextServiceLocator

/**
 * The UI's service locator; BaseActivity gives it the application context before anything reads it.
 */
object Services : ContextServiceLocator()
