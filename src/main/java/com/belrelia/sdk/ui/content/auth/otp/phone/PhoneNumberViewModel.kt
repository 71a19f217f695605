/*
 * Drives the phone number entry step of an OTP flow and feeds the chosen mode and number to
 * OtpBaseViewModel. The country code and number live in an InputForm seeded from the saved number.
 * A State published through AppLiveData describes what the screen shows. Every save or mode switch
 * rebuilds that State through updateState. The State depends only on the saved number, the editing
 * permission and the mode, never on typed input. phoneNumber uses typed values when editing is
 * allowed and both are set; otherwise it falls back to the saved number.
 */
package com.belrelia.sdk.ui.content.auth.otp.phone

import com.belrelia.sdk.core.utils.time.TimeProvider
import com.belrelia.sdk.models.AXSAccessToken
import com.belrelia.sdk.models.AXSAccountPhoneNumber
import com.belrelia.sdk.models.AXSOtpMode
import com.belrelia.sdk.ui.base.utils.AppLiveData
import com.belrelia.sdk.ui.base.utils.InputForm
import com.belrelia.sdk.ui.content.auth.otp.OtpBaseViewModel
import com.belrelia.sdk.usecases.user.auth.otp.RequestOtp

class PhoneNumberViewModel(
  val token: AXSAccessToken?,
  val loginHash: String?,
  private val allowPhoneEditing: Boolean,
  val savedNumber: AXSAccountPhoneNumber?,
  requestOtp: RequestOtp,
  timeProvider: TimeProvider
) : OtpBaseViewModel(
  0,
  token = token,
  loginHash = loginHash,
  phoneId = savedNumber?.id,
  requestOtp = requestOtp,
  timeProvider = timeProvider
) {

  private val inputForm = InputForm()
  /**
   * The form is ready only when the country code is non-null and the number is not blank.
   */
  private val countryCode: InputForm.FormItem<Int?> =
    inputForm.register(savedNumber?.countryCode)
      .require { notNull() }
  private val phone: InputForm.FormItem<String?> =
    inputForm.register(savedNumber?.number)
      .require { check { number -> !number.isNullOrBlank() } }

  /**
   * This placeholder is replaced straight away in init, and it supplies the initial mode.
   */
  val state: AppLiveData<State> = AppLiveData(State.NoPhoneNumber(DEFAULT_OTP_MODE))

  init {
    updateState(state.value.mode)
  }

  private fun isPhoneEditingAllowed(): Boolean {
    // Editing is always allowed when no number is saved, whatever the flag says.
    return allowPhoneEditing || savedNumber == null
  }

  val dataReady: Boolean
    get() = inputForm.isReady

  override val mode: AXSOtpMode get() {
    return state.value.mode
  }

  fun switchOtpMode(newMode: AXSOtpMode) {
    updateState(newMode)
  }

  // Drops a leading '+' and the country code prefix from the entered number
  private fun getPhoneNumberWithoutCode(
    fullNumber: String,
    countryCode: Int
  ): String? {
    // Example: "+44123" with code 44 gives "123"; "123" with code 44 stays "123". Every leading
    // '+' is removed.
    return fullNumber.trimStart('+').removePrefix(countryCode.toString())
  }

  fun savePhone(phone: String?) {
    // When the country code is unset, the raw input is stored unchanged, and a null input stays
    // null.
    this.phone.value = countryCode.value?.let { code ->
      phone?.let { getPhoneNumberWithoutCode(it, code) }
    } ?: phone
    updateState(state.value.mode)
  }

  fun saveCountry(countryCode: Int) {
    this.countryCode.value = countryCode
    updateState(state.value.mode)
  }

  private fun updateState(mode: AXSOtpMode) {
    // Typed input never changes the shown saved number; only the mode and the editing flag come
    // through.
    state.value = if (savedNumber == null) {
      State.NoPhoneNumber(mode)
    } else {
      State.HasPhoneNumber(PhoneNumber(savedNumber), isPhoneEditingAllowed(), mode)
    }
  }

  override val phoneNumber: PhoneNumber? get() {
    // Example: with editing allowed, code 44 and number "123", the result is PhoneNumber(44,
    // "123"). If either value is null, the result is the saved number, or null when nothing is
    // saved.
    return if (isPhoneEditingAllowed() && phone.value != null && countryCode.value != null) {
      PhoneNumber(countryCode.value!!, phone.value!!)
    } else savedNumber?.let {
      PhoneNumber(it)
    }
  }

  sealed class State(
    val mode: AXSOtpMode,
    val editingEnabled: Boolean,
    val savedNumber: PhoneNumber?
  ) {
    class NoPhoneNumber(mode: AXSOtpMode) : State(
      mode = mode,
      editingEnabled = true,
      savedNumber = null
    )
    class Error(mode: AXSOtpMode) : State(
      mode = mode,
      editingEnabled = false,
      savedNumber = null
    )
    class HasPhoneNumber(
      number: PhoneNumber,
      editingEnabled: Boolean,
      mode: AXSOtpMode
    ) : State(
      mode = mode,
      editingEnabled = editingEnabled,
      savedNumber = number
    )
  }
  companion object {
    /**
     * Used only to seed the initial State.
     */
    private val DEFAULT_OTP_MODE = AXSOtpMode.TextMessage
  }
}
