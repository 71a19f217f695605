/*
 * Stores the selected night mode by writing its configMode, the same code the fragment passes to
 * AppCompatDelegate.setDefaultNightMode, to the UI preferences repository.
 */
package com.belrelia.sdk.ui.content.account.appearance

import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.data.repositories.NightMode
import com.belrelia.sdk.ui.data.repositories.UiPreferencesRepository

class AppearanceViewModel internal constructor(
    private val repo: UiPreferencesRepository
) : BaseViewModel() {

    fun saveNightMode(uiMode: NightMode) {
        repo.nightMode = uiMode.configMode
    }
}
