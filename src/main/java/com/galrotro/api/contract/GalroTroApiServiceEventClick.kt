/*
 * Declares the Retrofit call that reports a listing click: a POST to event/click/ with every
 * argument sent as a query parameter. It also carries a body of any type, encoded by the
 * configured converter. The response is delivered as an RxJava Single of EventClickResponse.
 */
package com.galrotro.api.contract

import com.galrotro.api.model.response.EventClickResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface GalroTroApiServiceEventClick {

  /**
   * Retrofit leaves any null String parameter out of the query string, but the Int flags are
   * always sent. The request starts only when the Single is subscribed.
   */
  @POST("event/click/")
  fun eventClick(
    @Query("sixpack_client_id") sixpackClientId: String?,
    @Query("client_id") apiClientId: String?,
    @Query("v") clientVersion: String?,
    @Query("origin") deviceOriginString: String?,
    @Query("google_analytics_client_id") advertisingId: String?,
    @Query("android_device_id") advertisingIdAgain: String?,
    @Query("device_id") deviceId: String?,
    @Query("app_version") appVersionId: String?,
    @Query("user_id") userId: String?,
    @Query("lat") userLat: String?,
    @Query("lon") userLon: String?,
    @Query("tid") listingId: String?,
    @Query("eid") eventId: String?,
    @Query("sg_direct") isCheckout: Int,
    @Query("quantity") ticketQuantity: String?,
    @Query("section") listingSection: String?,
    @Query("row") listingRow: String?,
    @Query("price") listingPricePlusFees: String?,
    @Query("baseprice") listingBasePrice: String?,
    @Query("w") listingWholesalePrice: String?,
    @Query("market") listingBrokerName: String?,
    @Query("dq") listingDealQuality: String?,
    @Query("et") listingIsEticket: Int,
    @Query("sg") eventHasMap: Int,
    @Query("region") listingRegion: String?,
    @Query("is_mobile") isMobile: Int,
    @Query("device_type") deviceType: String?,
    @Query("os_version") osVersion: String?,
    @Query("ls_uid") livingSocialUid: String?,
    @Query("aid") affiliateId: String?,
    @Query("pid") placementId: String?,
    @Query("rid") affiliateProductId: String?,
    @Body body: Any
  ): Single<EventClickResponse>
}
