/*
 * Backs the account screen. reload checks authorization and, for an authorized user, gathers the
 * profile, an optional image and the linked flash users into data, then calls reloadBalance.
 * reloadBalance reads data.value, so it has nothing to load until reload has run. Notifications go
 * into notificationData through notify and clearNotification, and a pending notification other
 * than None is posted during construction. Region lookups supply helpUrl and
 * isCustomizationSupported.
 */
package com.belrelia.sdk.ui.content.account

import android.graphics.Bitmap
import com.belrelia.sdk.models.AXSFlashUser
import com.belrelia.sdk.models.AXSUserProfile
import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.AppLiveData
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.ui.data.repositories.UiPreferencesRepository
import com.belrelia.sdk.usecases.locales.GetCurrentRegion
import com.belrelia.sdk.usecases.user.bank.GetAccountBalance
import com.belrelia.sdk.usecases.user.flash.GetFlashUsersWithSalesBalances
import com.belrelia.sdk.usecases.user.profile.CreateUserProfileImage
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile
import com.belrelia.sdk.usecases.user.profile.IsUserAuthorized

internal class MyAccountViewModel(
    pendingNotification: AXSAccountNotification,
    uiPreferences: UiPreferencesRepository,
    private val getAccountBalance: GetAccountBalance,
    private val isUserAuthorized: IsUserAuthorized,
    private val getCurrentUserProfile: GetCurrentUserProfile,
    private val getCurrentRegion: GetCurrentRegion,
    private val createUserProfileImage: CreateUserProfileImage,
    private val getFlashUsersWithSalesBalances: GetFlashUsersWithSalesBalances
) : BaseViewModel() {

    /**
     * userData is null exactly when authorized is false, as reload builds it.
     */
    internal data class Data(val authorized: Boolean, val userData: UserData?)

    /**
     * The second constructor takes first name, last name and email from the profile and forwards
     * them to the first.
     */
    class UserData : Account.GeneralUserInfo {
        val linkedUsersWithSalesBalance: List<AXSFlashUser>
        /**
         * reload fills this from the profile's linkedFlashUsers, not from
         * linkedUsersWithSalesBalance.
         */
        val hasFlashAccounts: Boolean

        constructor(
            firstName: String,
            lastName: String,
            email: String,
            image: Bitmap?,
            linkedUsersWithSalesBalance: List<AXSFlashUser>,
            hasFlashAccounts: Boolean
        ) : super(firstName, lastName, email, image) {
            this.linkedUsersWithSalesBalance = linkedUsersWithSalesBalance
            this.hasFlashAccounts = hasFlashAccounts
        }

        constructor(
            user: AXSUserProfile,
            image: Bitmap?,
            linkedUsersWithSalesBalance: List<AXSFlashUser>,
            hasFlashAccounts: Boolean
        ) : this(
            user.firstName,
            user.lastName,
            user.email,
            image,
            linkedUsersWithSalesBalance,
            hasFlashAccounts
        )
    }

    val data = AppLiveData<Data?>(null)
    val balance = LoadableLiveData<Account.SalesBalance?>(null)
    val notificationData = AppLiveData<AXSAccountNotification?>(null)

    /**
     * Initializers run in textual order, so this block must stay below notificationData, which
     * notify writes to.
     */
    init {
        if (pendingNotification != AXSAccountNotification.None) {
            notify(pendingNotification)
        }
    }

    /**
     * Looked up on every access, and the !! throws if the region request returns no data.
     */
    val helpUrl: String
        get() = getCurrentRegion(GetCurrentRegion.Request()).data!!.region.helpUrl

    fun reload() {
        val authorized = isUserAuthorized(IsUserAuthorized.Request()).data!!.isAuthorized
        data.value = Data(
            authorized = authorized,
            userData = authorized.let {
                if (!it) {
                    null
                } else {
                    val user = getCurrentUserProfile(GetCurrentUserProfile.Request()).data!!.profile
                    // A missing image result leaves image null instead of throwing, unlike the
                    // profile and user lookups around it.
                    val image = createUserProfileImage(
                        CreateUserProfileImage.Request()
                    ).data?.profileImage
                    val linkedUsers =
                        getFlashUsersWithSalesBalances(GetFlashUsersWithSalesBalances.Request()).data!!.users
                    UserData(
                        user,
                        image,
                        linkedUsers,
                        hasFlashAccounts = user.linkedFlashUsers.isNotEmpty()
                    )
                }
            }
        )
        // This runs last because reloadBalance reads the data value set just above.
        reloadBalance()
    }


    fun reloadBalance() {
        // singleOrNull loads only with exactly one linked user. With zero or two users it yields
        // null, nothing loads, and balance keeps its previous value.
        data.value?.userData?.linkedUsersWithSalesBalance
            ?.singleOrNull()
            ?.let { salesBalanceUser ->
                balance.load(scope) {
                    // A request without data maps to null, which stores a null balance and posts
                    // LoadBalancesError.
                    getAccountBalance(GetAccountBalance.Request(salesBalanceUser))
                        .data
                        ?.let { Account.SalesBalance(salesBalanceUser, it.balance) }
                        .also { if (it == null) notify(AXSAccountNotification.LoadBalancesError) }
                }
            }
    }


    fun notify(notification: AXSAccountNotification) {
        notificationData.postValue(notification)
    }

    fun clearNotification() {
        notificationData.value = null
    }

    /**
     * Read once at construction, not on each access.
     */
    val isSpecialThemeCustomized = uiPreferences.isSpecialThemeCustomized

    /**
     * Computed once at construction and needs isSpecialThemeCustomized to be initialized above it.
     * Example: a supporting region with a customized special theme gives true && !true, which is
     * false.
     */
    val isCustomizationSupported =
        getCurrentRegion(GetCurrentRegion.Request()).data!!.region.isThemeCustomizationSupported &&
                !isSpecialThemeCustomized
}
