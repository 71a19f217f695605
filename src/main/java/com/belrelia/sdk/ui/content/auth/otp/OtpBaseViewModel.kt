/*
 * Requests an OTP code for a subclass-supplied phone number and mode, and publishes both the
 * request result and whether another resend may be offered. sendCode runs inside
 * codeSendingStatus.load on viewModelScope. It refreshes the resend state before and after the
 * request, and stores the server's remaining resend count with a timestamp. updateResendState
 * reads that count, the server's limit flag and the time since that timestamp. From them it picks
 * a thirty-minute lockout, a thirty-second pause or availability.
 */
package com.belrelia.sdk.ui.content.auth.otp

import androidx.lifecycle.viewModelScope
import com.belrelia.sdk.api.models.user.auth.AXSRequestOtpError
import com.belrelia.sdk.core.utils.time.TimeProvider
import com.belrelia.sdk.models.AXSAccessToken
import com.belrelia.sdk.models.AXSAccountPhoneNumber
import com.belrelia.sdk.models.AXSOtpMode
import com.belrelia.sdk.models.AXSOtpVerificationData
import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.AppLiveData
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.usecases.base.UseCase
import com.belrelia.sdk.usecases.user.auth.otp.RequestOtp

abstract class OtpBaseViewModel(
	initialResendsCount: Int,
	private val token: AXSAccessToken?,
	private val loginHash: String?,
	private val phoneId: String?,
	private val requestOtp: RequestOtp,
	private val timeProvider: TimeProvider,
) : BaseViewModel() {

	private var maxAttemptsReachedOnApi: Boolean = false
	private var resendsCount: Int = initialResendsCount
	private var lastAttemptData: AXSOtpVerificationData? = null

	val codeSendingStatus: LoadableLiveData<Response?> = LoadableLiveData(null)
	val resendState: AppLiveData<ResendState> = AppLiveData(ResendState.Available)

	protected abstract val phoneNumber: PhoneNumber?
	abstract val mode: AXSOtpMode

	fun sendCode() {
		codeSendingStatus.load(viewModelScope) {
			updateResendState()
			// Without a phone number the load yields null and no request is made.
			val phoneNumber = phoneNumber ?: return@load null
			val params = RequestOtp.Request(
				phoneNumber = phoneNumber.number,
				mode = mode,
				countryCode = phoneNumber.countryCode,
				phoneId = phoneId,
				token = token,
				loginHash = loginHash
			)
			val responseResult = requestOtp(params)
			// Only an AXSRequestOtpError with maxRequestsReached sets the flag; every other result
			// clears it.
			maxAttemptsReachedOnApi = (responseResult.error?.e as? AXSRequestOtpError)?.maxRequestsReached == true
			// A missing count falls back to MAX_RESENDS, which equals the limit but does not
			// exceed it, so it alone causes no lockout.
			saveLastAttemptData(responseResult.data?.resendsCount ?: MAX_RESENDS)
			updateResendState()

			Response(responseResult, phoneNumber)
		}
	}

	fun updateResendState() {
		val lastAttemptData = lastAttemptData
		val curTime = timeProvider.getCurrentTimeInMillis()

		resendState.postValue(
			if (resendsCount > MAX_RESENDS || maxAttemptsReachedOnApi) {
				// For example, with the last attempt ten minutes ago, 1,200,000 ms (twenty
				// minutes) remain.
				val msUntilBlockingExpired = getTimeUntilResendBlockingExpired()
				if (msUntilBlockingExpired <= 0) {
					resendsCount = 0
					ResendState.Available
				} else {
					ResendState.MaxAttemptsReached(msUntilBlockingExpired)
				}
			} else {
				if (lastAttemptData == null) {
					ResendState.Available
				} else if (curTime - lastAttemptData.timestamp < RESEND_BLOCKING_PERIOD / 60) {
					ResendState.TemporaryBlocked(getTimeUntilTempBlockingExpired())
				} else {
					ResendState.Available
				}
			}
		)
	}

	/**
	 * Protected so subclasses can record attempts made outside sendCode.
	 */
	protected fun saveLastAttemptData(resendsCount: Int) {
		this.resendsCount = resendsCount
		lastAttemptData = AXSOtpVerificationData(timeProvider.getCurrentTimeInMillis())
	}

	private fun getTimeUntilResendBlockingExpired(): Long {
		val lastAttemptData = lastAttemptData
		return if (lastAttemptData != null) {
			lastAttemptData.timestamp + RESEND_BLOCKING_PERIOD - timeProvider.getCurrentTimeInMillis()
		} else {
			// With no recorded attempt, the lockout counts as already expired.
			0L
		}
	}

	private fun getTimeUntilTempBlockingExpired(): Long {
		val lastAttemptData = lastAttemptData
		return if (lastAttemptData != null) {
			lastAttemptData.timestamp + RESEND_BLOCKING_PERIOD / 60 - timeProvider.getCurrentTimeInMillis()
		} else {
			timeProvider.getCurrentTimeInMillis()
		}
	}

	sealed class ResendState {
		object Available : ResendState()
		data class TemporaryBlocked(val msUntilAvailable: Long) : ResendState()
		data class MaxAttemptsReached(val msUntilAvailable: Long) : ResendState()
	}

	data class PhoneNumber(
		val countryCode: Int,
		val number: String,
		val id: String? = null,
	) {
		constructor(phone: AXSAccountPhoneNumber) : this(phone.countryCode, phone.number, phone.id)
	}

	data class Response(
		val apiResponse: UseCase.Result<RequestOtp.Response>,
		val phoneNumber: PhoneNumber
	)

	companion object {
		private const val MAX_RESENDS = 5
		/**
		 * 1,800,000 ms, which is thirty minutes.
		 */
		private const val RESEND_BLOCKING_PERIOD = 1000 * 60 * 30L

	}
}
