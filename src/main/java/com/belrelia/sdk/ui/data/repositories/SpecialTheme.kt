package com.belrelia.sdk.ui.data.repositories

import androidx.annotation.StyleRes
import com.belrelia.sdk.ui.R

/**
 * The colour themes a user can pick; the ordinal is what the preferences store.
 */
enum class SpecialTheme(@StyleRes val id: Int) {
    DEFAULT(R.style.Axs_Theme),
    Orchid(R.style.Axs_Theme_Orchid),
    Peach(R.style.Axs_Theme_Peach),
    Mojito(R.style.Axs_Theme_Mojito),
    Daffodil(R.style.Axs_Theme_Daffodil),
    Custom(R.style.Axs_Theme_Custom)
}
