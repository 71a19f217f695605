/*
 * Keeps the list of linked flash users whose mobile ID barcodes are shown, with users of the
 * current region sorted first, and turns each user into a QR bitmap. The list is filled at
 * construction from the current user profile, or replaced by a single user through showOnly.
 * refresh reloads one member's accounts in the background, swaps in matching entries and re-sorts.
 * covidNoticeEnabled decides both how a barcode is built and whether the COVID agreement is shown.
 */
package com.belrelia.sdk.ui.template.mobileid

import android.graphics.Bitmap

import com.belrelia.sdk.managers.covid.CovidUIManager
import com.belrelia.sdk.models.AXSFlashUser
import com.belrelia.sdk.models.AXSRegionData
import com.belrelia.sdk.repositories.barcode.BarcodeGenerator
import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.usecases.locales.GetCurrentRegion
import com.belrelia.sdk.usecases.user.flash.GenerateMobileIdUserQR
import com.belrelia.sdk.usecases.user.flash.ReloadFlashAccounts
import com.belrelia.sdk.usecases.user.profile.GetCurrentUserProfile

class MobileIdWidgetViewModel constructor(
    val covidManager: CovidUIManager,
    private val generateMobileIdUserQR: GenerateMobileIdUserQR,
    private val barcodeGenerator: BarcodeGenerator,
    getCurrentRegion: GetCurrentRegion,
    getCurrentUserProfile: GetCurrentUserProfile,
    private val reloadFlashAccounts: ReloadFlashAccounts
) : BaseViewModel() {

    /**
     * The non-null assertion makes construction throw when no region data is returned.
     */
    private val currentRegion = getCurrentRegion(GetCurrentRegion.Request()).data!!.region.regionId

    // Users of the current region come first, the rest are ordered by region id
    private val barcodesComparator: Comparator<AXSFlashUser> = Comparator { f1, f2 ->
        when {
            // Equal regions compare as 0, so a sort keeps their list order; with current region
            // "A", regions C, A, B sort to A, B, C.
            f1.regionId == f2.regionId -> 0
            f1.regionId == currentRegion -> -1
            f2.regionId == currentRegion -> 1
            else -> f1.regionId.compareTo(f2.regionId)
        }
    }

    /**
     * Assigned in the init block below, which must run after currentRegion and barcodesComparator
     * are initialised above it.
     */
    var barcodesData: MutableList<AXSFlashUser>
        private set

    /**
     * Replaces the whole list with one user that has empty names, so later refreshes only match
     * this entry.
     */
    fun showOnly(memberId: Long, mobileId: Long, regionId: String) {
        barcodesData = mutableListOf(
            AXSFlashUser(
                memberId = memberId,
                mobileId = mobileId,
                region = AXSRegionData.fromRegionId(regionId),
                firstName = "",
                lastName = "",
                regionId = regionId
            )
        )
    }

    init {
        barcodesData = getCurrentUserProfile(GetCurrentUserProfile.Request()).data?.profile?.linkedFlashUsers?.sortedWith(
            barcodesComparator
        )?.toMutableList() ?: mutableListOf()
    }

    val updateStatus = LoadableLiveData(Unit)

    var covidNoticeEnabled: Boolean = true

    var isFakeBarcodeEnabled = false

    fun getBarcode(user: AXSFlashUser): Bitmap? {
        // With the notice on, the QR comes from the use case and is null when it returns no data;
        // otherwise the generator builds it from member id, mobile id and region.
        return if (covidNoticeEnabled) {
            generateMobileIdUserQR(
                GenerateMobileIdUserQR.Request(
                    user
                )
            ).data?.qrBitmap
        } else {
            barcodeGenerator.generateMobileIdQR(user.memberId, user.mobileId, user.region)
        }
    }

    fun refresh(data: AXSFlashUser) {
        // updateStatus tracks this load, so observers see when the reload runs and finishes.
        updateStatus.load(scope) {
            reloadFlashAccounts(ReloadFlashAccounts.Request(listOf(data.memberId)))
                .let { result ->
                    result.data?.let { response ->
                        updateBarcodeData(response.users)
                    }
                }
        }
    }

    fun shouldShowCovidAgreement(user: AXSFlashUser): Boolean {
        // Both the manager's check and the local flag must hold.
        return covidManager.shouldShowCovidAgreement(user) && covidNoticeEnabled
    }

    private fun updateBarcodeData(updatesFlashUsers: List<AXSFlashUser>) {
        updatesFlashUsers.forEach { flashUser ->
            barcodesData.firstOrNull {
                // Matching needs both member id and region; reloaded users with no match are
                // dropped rather than added.
                it.memberId == flashUser.memberId && it.regionId == flashUser.regionId
            }?.also { oldFlashUser ->
                barcodesData.remove(oldFlashUser)
                barcodesData.add(flashUser)
            }
        }

        // add puts replacements at the end, so the list is sorted again to restore
        // current-region-first order.
        barcodesData = barcodesData.sortedWith(barcodesComparator).toMutableList()
    }
}
