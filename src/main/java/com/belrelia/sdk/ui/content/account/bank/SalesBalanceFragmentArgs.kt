/*
 * Carries the one required user argument for a navigation destination, writing it into a Bundle
 * and reading it back under the same "user" key. Both directions choose Parcelable or Serializable
 * by checking the AXSFlashUser class at runtime, and fromBundle fails with an exception when the
 * key is absent or its value is null.
 */
package com.belrelia.sdk.ui.content.account.bank

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belrelia.sdk.models.AXSFlashUser
import java.io.Serializable

data class SalesBalanceFragmentArgs(
  val user: AXSFlashUser
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a user type implementing both interfaces is stored as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(AXSFlashUser::class.java)) {
      result.putParcelable("user", this.user as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AXSFlashUser::class.java)) {
      result.putSerializable("user", this.user as Serializable)
    } else {
      throw UnsupportedOperationException(AXSFlashUser::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SalesBalanceFragmentArgs {
      // The class loader is set before reading so the bundle can rebuild the user object from this
      // code's own classes.
      bundle.classLoader = SalesBalanceFragmentArgs::class.java.classLoader
      val __user : AXSFlashUser?
      if (bundle.containsKey("user")) {
        if (Parcelable::class.java.isAssignableFrom(AXSFlashUser::class.java) ||
            Serializable::class.java.isAssignableFrom(AXSFlashUser::class.java)) {
          // The Bundle's stored value is cast straight to AXSFlashUser.
          __user = bundle.get("user") as AXSFlashUser?
        } else {
          throw UnsupportedOperationException(AXSFlashUser::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__user == null) {
          throw IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue")
      }
      return SalesBalanceFragmentArgs(__user)
    }
  }
}
