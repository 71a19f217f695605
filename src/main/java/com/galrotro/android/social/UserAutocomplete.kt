package com.galrotro.android.social

import com.galrotro.android.transfer.UserViewModel
import io.reactivex.Single

/**
 * People matching what the user typed.
 */
interface UserAutocomplete {
    fun lookup(query: String): Single<List<UserViewModel>>
}
