/*
 * Maps the app's requests for events, venues, sign-in, account, payment, shipping, transfer,
 * marketplace, ticket ingestion, tickets and prompts onto one GalroTroApiService call each. The
 * upload service is used only for the two multipart uploads. A few methods reshape their arguments
 * before the call: they convert location to coordinates, add a mile suffix, serialize JSON, join
 * CSV values, build an include list or compose a URL. All state is the four final fields set by
 * the constructor, usually through the nested Builder, so no call order is needed after
 * construction. The optional transfer supplier is read fresh on every event-ticket request.
 */
package com.galrotro.api.contract;

import android.net.Uri;

import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse;
import com.galrotro.android.dayofevent.eventtickets.api.GooglePayPassesResponse;
import com.galrotro.android.dayofevent.membershipcards.api.model.MembershipCardsResponse;
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse;
import com.galrotro.android.gson.GalroTroGson;
import com.galrotro.api.contract.service.GalroTroApiService;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.EventPreferenceType;
import com.galrotro.api.model.TrackedVenuesResponse;
import com.galrotro.api.model.auth.AccessToken;
import com.galrotro.api.model.auth.AuthIdentifierInfo;
import com.galrotro.api.model.checkout.PaymentMethod;
import com.galrotro.api.model.checkout.ShippingAddress;
import com.galrotro.api.model.discovery.content.DiscoveryContentList;
import com.galrotro.api.model.performeringestion.PerformerIngestionConnectionStatus;
import com.galrotro.api.model.promocodes.PromoCodeResponse;
import com.galrotro.api.model.referralemail.ReferralEmailRequestBody;
import com.galrotro.api.model.referralemail.ReferralEmailResponse;
import com.galrotro.api.model.request.ChangeDefaultPaymentMethodRequest;
import com.galrotro.api.model.request.ChangeDefaultShippingAddressRequest;
import com.galrotro.api.model.request.DiscoveryListRequest;
import com.galrotro.api.model.request.MarketplacesUpdateRequest;
import com.galrotro.api.model.response.AuthResponse;
import com.galrotro.api.model.response.BillingInfoResponse;
import com.galrotro.api.model.response.DefaultPaginatedGalroTroResponse;
import com.galrotro.api.model.response.DeviceInfoResponse;
import com.galrotro.api.model.response.DisableTwoFAResponse;
import com.galrotro.api.model.response.LocationAutocompleteResponse;
import com.galrotro.api.model.response.MarketplacesUpdateResponse;
import com.galrotro.api.model.response.MarketsResponse;
import com.galrotro.api.model.response.OneTimePasswordResponse;
import com.galrotro.api.model.response.PaginatedEventsResponse;
import com.galrotro.api.model.response.PaymentMethodResponse;
import com.galrotro.api.model.response.PaymentMethodsResponse;
import com.galrotro.api.model.response.PerformerIngestionStatusResponse;
import com.galrotro.api.model.response.ShippingAddressResponse;
import com.galrotro.api.model.response.ShippingAddressesResponse;
import com.galrotro.api.model.response.SingleUseTokenResponse;
import com.galrotro.api.model.response.SubscriptionResponse;
import com.galrotro.api.model.response.TrackedEventsResponse;
import com.galrotro.api.model.response.TrackedPerformersResponse;
import com.galrotro.api.model.response.TwoFAResendResponse;
import com.galrotro.api.model.response.UserAuthResponse;
import com.galrotro.api.model.response.VenueConfigsResponse;
import com.galrotro.api.model.response.VenuesResponse;
import com.galrotro.api.model.sales.MarketplaceListingRequest;
import com.galrotro.api.model.sales.MarketplaceListingResponse;
import com.galrotro.api.model.sales.MarketplaceListingsResponse;
import com.galrotro.api.model.sales.MarketplaceSaleResponse;
import com.galrotro.api.model.sales.PayoutMethodRequest;
import com.galrotro.api.model.sales.PayoutMethodResponse;
import com.galrotro.api.model.sales.PayoutMethodsResponse;
import com.galrotro.api.model.sales.PreTransferInfoResponse;
import com.galrotro.api.model.sales.PrelistInfoResponse;
import com.galrotro.api.model.sales.PricingStrategyRequest;
import com.galrotro.api.model.sales.PricingStrategyResponse;
import com.galrotro.api.model.tickets.ingestions.TicketIngestionsResponse;
import com.galrotro.api.model.tickets.ingestions.barcode.BarcodeEventsResponse;
import com.galrotro.api.model.tickets.ingestions.barcode.BarcodePerformersResponse;
import com.galrotro.api.model.tickets.ingestions.barcode.BarcodeSectionsResponse;
import com.galrotro.api.model.tickets.ingestions.barcode.BarcodeValidateRequest;
import com.galrotro.api.model.tickets.ingestions.barcode.BarcodeValidateResponse;
import com.galrotro.api.model.transactions.TransactionsGalroTroResponse;
import com.galrotro.api.util.rx.ProgressObservableFileRequestBody;
import com.galrotro.domain.common.constraint.ProtectedString;
import com.galrotro.domain.common.model.CityLocation;
import com.galrotro.domain.common.model.CityLocationKt;
import com.galrotro.domain.common.model.LatLonLocation;
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement;
import com.galrotro.domain.common.model.performer.Performer;
import com.galrotro.domain.common.model.prompt.PromptContext;
import com.galrotro.domain.common.model.prompt.PromptsResponse;
import com.galrotro.domain.common.model.tickets.ingestions.TicketIngestion;
import com.galrotro.domain.common.model.tickets.ingestions.TicketIngestionStatusType;
import com.galrotro.domain.common.model.transfers.TransferPaidRequest;
import com.galrotro.domain.common.model.transfers.TransferRequest;
import com.galrotro.domain.common.model.transfers.TransferResponse;
import com.galrotro.domain.common.model.transfers.TransferType;
import com.galrotro.domain.common.model.transfers.TransfersResponse;
import com.galrotro.domain.common.model.transfers.UserSuggestionsResponse;
import com.galrotro.domain.common.model.venue.Venue;
import com.galrotro.java.util.SgTextUtils;
import com.galrotro.java.util.functions.Func;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;

import rx.Observable;

import static com.galrotro.android.rx.CallMapper.fromCallCompat;

/**
 * Thin adapter over GalroTroApiService. Most methods pass straight through, adding fixed values
 * such as the scope, sort order or include list. Return types are mixed: a raw Retrofit Call that
 * the caller must execute or enqueue, an RxJava 1 rx.Single, or an RxJava 2 Single/Completable.
 */
@Deprecated
@SuppressWarnings("unused")
public class GalroTroApiV2 implements CoreGalroTroApi {

    /**
     * Token type of the subject token that authenticateSingleUseToken sends, paired with the grant
     * type below for the token-exchange grant.
     */
    private static final String SINGLE_USE_TOKEN_TYPE = "urn:ietf:params:oauth:token-type:single-use-token";
    private static final String SINGLE_USE_TOKEN_GRANT_TYPE = "urn:ietf:params:oauth:grant-type:token-exchange";

    /**
     * Comma-separated scope list that every password, two-factor, Facebook, one-time-password,
     * add-password, register and change-password request sends unchanged. Editing it changes the
     * scope of every session those calls create.
     */
    private static final String AUTH_SCOPE = "offline_access,email,readwrite";

    /**
     * Target of nearly every method here. Only the two multipart uploads go elsewhere.
     */
    @NotNull
    private final GalroTroApiService apiService;

    /**
     * Read only by discoveryList, which takes its scheme and host to build an absolute URL. Its
     * path and other parts are not used there.
     */
    @NotNull
    private final HttpUrl apiServiceBaseUrl;

    /**
     * Receives only the profile photo upload and the ticket PDF upload, both as multipart parts
     * built in this class.
     */
    private final GalroTroApiServiceUpload apiServiceUpload;

    /**
     * Optional supplier behind the force-transfer flag of eventTickets. It is called once per
     * request, so the flag can change between requests. When the supplier is null, the flag is
     * sent as null.
     */
    @Nullable
    private final Func<Boolean> forceTransferInitiation;

    /**
     * Only stores its four arguments and checks none of them. The not-null markers are the
     * callers' contract.
     */
    public GalroTroApiV2(
        @NotNull HttpUrl apiServiceBaseUrl,
        @NotNull GalroTroApiService apiService,
        @NotNull GalroTroApiServiceUpload apiServiceUpload,
        @Nullable Func<Boolean> forceTransferInitiation
    ) {
        this.apiServiceBaseUrl = apiServiceBaseUrl;
        this.apiService = apiService;
        this.apiServiceUpload = apiServiceUpload;
        this.forceTransferInitiation = forceTransferInitiation;
    }


    @NotNull
    public Single<LocationAutocompleteResponse> locationAutocomplete(@NotNull String query, int limit, int maxLevel) {
        return apiService.locations(query, limit, maxLevel);
    }



    @NotNull
    public Call<PaginatedEventsResponse> events(@Nullable final String query, @Nullable final Long performerId, @Nullable final Long venueId, final int page, final int perPage, @Nullable String sortByField, @NotNull Boolean sortByAscending) {
        // Plain search without location. Latitude, longitude, range and the geo-detected flag go
        // to the service as null. geolocatedEvents uses the same service call and fills those four
        // values.
        return apiService.events(query, performerId, venueId, page, perPage, null, null, null, null, sortByField, sortByAscending);
    }

    @NotNull
    public Call<PaginatedEventsResponse> getUpcomingEventsAtVenue(@Nullable final Long venueId, @Nullable final Integer perPage) {
        return apiService.getUpcomingEventsAtVenue(venueId, perPage);
    }

    @NotNull
    public Call<PaginatedEventsResponse> getMostPopularEventsAtVenue(@Nullable final Long venueId, @Nullable final Integer perPage, @Nullable String sortByField, @NotNull Boolean sortByAscending) {
        // Fixes the service's sort argument to score descending and also forwards the caller's
        // sort field and direction as separate arguments.
        return apiService.getMostPopularEventsAtVenue(venueId, perPage, "score.desc", sortByField, sortByAscending);
    }

    @NotNull
    public Call<PaginatedEventsResponse> geolocatedEvents(@Nullable final String query, @Nullable final Long performerId, @Nullable final Long venueId, final int page, final int perPage, @Nullable final Double lat, @Nullable final Double lon, @Nullable final String range, @Nullable final Boolean geoDetected, @Nullable final String sortByField, @NotNull Boolean sortByAscending) {
        // The range reaches this method as a bare number string and gets a mile suffix, so "25"
        // becomes "25mi". A null range stays null, so no range is sent.
        String rangeMod = range == null ? null : range + "mi";
        return apiService.events(query, performerId, venueId, page, perPage, lat, lon, rangeMod, geoDetected, sortByField, sortByAscending);
    }

    @NotNull
    public Single<Performer> performer(final long id) {
        return apiService.performer(id);
    }

    @NotNull
    public Single<Venue> venue(final long id) {
        return apiService.venue(id);
    }

    @NotNull
    public Single<VenuesResponse> venuesBySlug(final String slug) {
        return apiService.venuesBySlug(slug);
    }

    @NotNull
    public Single<TrackedPerformersResponse> getTrackedPerformers() {
        return apiService.getTrackedPerformers();
    }

    @NotNull
    public Single<TrackedEventsResponse> getTrackedEvents() {
        return apiService.getTrackedEvents();
    }

    public Single<TrackedVenuesResponse> getTrackedVenues() {
        return apiService.getTrackedVenues();
    }

    public Completable trackVenue(Long venueId) {
        return apiService.trackVenue(venueId);
    }

    public Completable untrackVenue(Long venueId) {
        return apiService.untrackVenue(venueId);
    }

    @NotNull
    public Single<AuthResponse> authenticatePassword(String email, ProtectedString password, AuthIdentifierInfo authIdentifierInfo) {
        // The seven device and session fields are read straight off authIdentifierInfo, so a null
        // info object throws here before any request is made. The other credential flows below use
        // the same field order.
        return apiService.authenticatePassword(email, password, AUTH_SCOPE, authIdentifierInfo.appDeviceManufacturer, authIdentifierInfo.appDeviceModel, authIdentifierInfo.appDeviceUnique, authIdentifierInfo.appOs, authIdentifierInfo.appOsVersion, authIdentifierInfo.appVersion, authIdentifierInfo.sessionId);
    }

    public Single<SingleUseTokenResponse> singleUseToken(AccessToken accessToken) {
        return apiService.singleUseToken(accessToken);
    }

    @NotNull
    public Call<DisableTwoFAResponse> emergencyDisableTwoFA(ProtectedString email, ProtectedString code) {
        return apiService.emergencyDisableTwoFA(email, code);
    }

    @NotNull
    public Single<AuthResponse> authenticateTwoFA(ProtectedString email, ProtectedString code, AuthIdentifierInfo authIdentifierInfo) {
        return apiService.authenticateTwoFA(email, code, AUTH_SCOPE, authIdentifierInfo.appDeviceManufacturer, authIdentifierInfo.appDeviceModel, authIdentifierInfo.appDeviceUnique, authIdentifierInfo.appOs, authIdentifierInfo.appOsVersion, authIdentifierInfo.appVersion, authIdentifierInfo.sessionId);
    }

    @NotNull
    public Single<AuthResponse> authenticateFacebook(ProtectedString facebook_token, AuthIdentifierInfo authIdentifierInfo) {
        return apiService.authenticateFacebook(facebook_token, AUTH_SCOPE, authIdentifierInfo.appDeviceManufacturer, authIdentifierInfo.appDeviceModel, authIdentifierInfo.appDeviceUnique, authIdentifierInfo.appOs, authIdentifierInfo.appOsVersion, authIdentifierInfo.appVersion, authIdentifierInfo.sessionId);
    }

    @NotNull
    public Single<AuthResponse> authenticateOneTimePassword(ProtectedString email, ProtectedString one_time_password, AuthIdentifierInfo authIdentifierInfo) {
        return apiService.authenticateOneTimePassword(email, one_time_password, AUTH_SCOPE, authIdentifierInfo.appDeviceManufacturer, authIdentifierInfo.appDeviceModel, authIdentifierInfo.appDeviceUnique, authIdentifierInfo.appOs, authIdentifierInfo.appOsVersion, authIdentifierInfo.appVersion, authIdentifierInfo.sessionId);
    }

    @NotNull
    public Single<AuthResponse> authenticateSingleUseToken(ProtectedString subjectToken) {
        // Sends only the subject token with the fixed grant and token type. Unlike the other
        // sign-in calls, it sends no scope and no device information.
        return apiService.authenticateSingleUseToken(subjectToken, SINGLE_USE_TOKEN_GRANT_TYPE, SINGLE_USE_TOKEN_TYPE);
    }

    public Single<AuthResponse> addPassword(AccessToken accessToken, String password, ProtectedString code) {
        // The new password is a plain String, while the verification code stays a ProtectedString.
        // The fixed scope is added so the response can carry a new session.
        return apiService.addPassword(accessToken, password, code, AUTH_SCOPE);
    }

    /**
     * Only a location with coordinates adds lat and lng. A null cityLocation, or one that
     * hasLatLon rejects, leaves both null, and the account is registered without coordinates. The
     * three id sets are forwarded as given, nulls included.
     */
    @NotNull
    public Single<AuthResponse> register(@NotNull String email, @NotNull ProtectedString password, @Nullable CityLocation cityLocation, @Nullable Set<Long> genreIds, @Nullable Set<Long> performerIds, @Nullable Set<Long> venueIds) {
        Double lat = null;
        Double lng = null;

        // The null check comes first, so hasLatLon and getLocation are reached only for a present
        // location.
        if (cityLocation != null && CityLocationKt.hasLatLon(cityLocation)) {
            LatLonLocation location = cityLocation.getLocation();
            lat = location.getLat();
            lng = location.getLon();
        }

        return apiService.register(email, password, lat, lng, AUTH_SCOPE, genreIds, performerIds, venueIds);
    }

    @Override
    public @NotNull Single<AuthUser> meExtended(@NotNull AccessToken accessToken) {
        return apiService.meExtended(accessToken);
    }

    @Override
    @NotNull
    public rx.Single<AuthUser> updateEmail(@NotNull String email, @NotNull ProtectedString password) {
        // Each rx.Single method in this class gets a Retrofit Call from the service and hands it
        // to fromCallCompat. The Call-returning methods give the Call back unwrapped instead.
        return fromCallCompat(apiService.changeEmail(email, password));
    }

    @Override
    @NotNull
    public rx.Single<Unit> resendVerifyEmail(@NotNull String email) {
        return fromCallCompat(apiService.resendVerifyEmail(email));
    }

    @Override
    @NotNull
    public rx.Single<AuthUser> verifyEmail(@NotNull String email, @NotNull String code, @NotNull ProtectedString password) {
        return fromCallCompat(apiService.verifyEmail(email, code, password));
    }

    @Override
    @NotNull
    public rx.Single<Unit> resendVerifyPhone(@NotNull String phone) {
        return fromCallCompat(apiService.resendVerifyPhone(phone));
    }

    @Override
    @NotNull
    public rx.Single<AuthUser> verifyPhone(@NotNull String phone, @NotNull ProtectedString code) {
        return fromCallCompat(apiService.verifyPhone(phone, code));
    }

    @Override
    @NotNull
    public rx.Single<UserAuthResponse> changePassword(@NotNull String email, @NotNull ProtectedString oldPassword, @NotNull ProtectedString newPassword) {
        // Changing the password also sends the fixed scope, and the result is a UserAuthResponse
        // rather than an AuthUser.
        return fromCallCompat(apiService.changePassword(email, oldPassword, newPassword, AUTH_SCOPE));
    }

    @Override
    public Completable resetPassword(final String email) {
        return apiService.resetPassword(email);
    }

    public Call<OneTimePasswordResponse> oneTimePassword(final String email) {
        return apiService.oneTimePassword(email);
    }

    @Override
    @NotNull
    public rx.Single<UserAuthResponse> changePasswordReset(@NotNull ProtectedString newPassword, @NotNull ProtectedString code) {
        return fromCallCompat(apiService.changePasswordReset(newPassword, code, AUTH_SCOPE));
    }

    @Override
    @NotNull
    public rx.Single<AuthUser> updateAccount(int id, @NotNull Map<String, Object> formData) {
        return fromCallCompat(apiService.updateAccount(id, formData));
    }

    @Override
    @NotNull
    public rx.Single<AuthUser> uploadProfilePhoto(@Nullable Integer id, @NotNull File file, @NotNull String extension) {
        // The media type follows the given extension, so "png" gives image/png. The part's file
        // name is always profile-image.jpg, whatever the extension.
        RequestBody fileRequest = RequestBody.create(MediaType.parse("image/" + extension), file);
        // Sent under the form field profile_image through the upload service, not the main
        // service, and the Call is then wrapped as an rx.Single.
        MultipartBody.Part multiPart = MultipartBody.Part.createFormData("profile_image", "profile-image.jpg", fileRequest);
        Call<AuthUser> call = apiServiceUpload.uploadProfilePhoto(id, multiPart);
        return fromCallCompat(call);

    }

    @Nullable
    public Completable logOut(AccessToken accessToken) {
        // A bare new Object() goes to the service as the request body. The same pattern appears in
        // the transfer, recoupment and listing-close calls below.
        return apiService.logOut(accessToken, new Object());
    }

    /**
     * Each argument is serialized on its own with the shared standard Gson, so the service
     * receives a list of JSON strings in the same order as the array. An empty array still makes
     * the call, with an empty list.
     */
    @NotNull
    public Completable postTrackedPerformerChanges(@NotNull TrackedPerformerArgument[] changes) {
        // Presized to the argument count because exactly one string is added per change.
        final List<String> gsonStrings = new ArrayList<>(changes.length);
        for (TrackedPerformerArgument action : changes) {
            gsonStrings.add(GalroTroGson.INSTANCE.getStandardGson().toJson(action));
        }

        return apiService.postTrackedPerformerChanges(gsonStrings);
    }

    @NotNull
    public Single<SubscriptionResponse> postTrackedEventChanges(final long eventId, @NotNull EventPreferenceType preferenceType) {
        // The enum is not sent as itself. Only its getApiValue result reaches the service.
        return apiService.postTrackedEvent(eventId, preferenceType.getApiValue());
    }

    @NotNull
    public Completable deleteTrackedEvent(long eventId) {
        return apiService.deleteTrackedEvent(eventId);
    }

    @NotNull
    public Single<DeviceInfoResponse> putDevice(String deviceToken, String adId, String appOs, String appVersion, Double lat, Double lng, String locatorType, String countryCode, String postalCode, String city, String state) {
        return apiService.putDevice(deviceToken, adId, appOs, appVersion, lat, lng, locatorType, countryCode, postalCode, city, state);
    }

    @NotNull
    public Call<PerformerIngestionConnectionStatus> connectFacebook(@NotNull final ProtectedString accessToken, @NotNull final Integer performerId) {
        return apiService.connectFacebook(accessToken, performerId);
    }

    @NotNull
    public Call<PerformerIngestionConnectionStatus> disconnectFacebook(@NotNull final Integer performerId) {
        return apiService.disconnectFacebook(performerId);
    }

    @NotNull
    public Call<PerformerIngestionConnectionStatus> connectSpotify(@NotNull final ProtectedString code, @NotNull String redirectUri, @NotNull Integer performerId) {
        return apiService.connectSpotify(code, redirectUri, performerId);
    }

    @NotNull
    public Call<PerformerIngestionConnectionStatus> disconnectSpotify() {
        return apiService.disconnectSpotify();
    }

    @NotNull
    public Call<PerformerIngestionStatusResponse> ingestionStatus(@NotNull Integer performerId) {
        return apiService.ingestionStatus(performerId);
    }

    @NotNull
    public rx.Single<PromoCodeResponse> addReferralCode(@NotNull String code) {
        return fromCallCompat(apiService.addReferralCode(code));
    }

    @NotNull
    public rx.Single<ReferralEmailResponse> sendReferralEmails(@NotNull ReferralEmailRequestBody body) {
        return fromCallCompat(apiService.sendReferralEmails(body));
    }

    @SuppressWarnings("WeakerAccess")
    @NotNull
    @Override
    public Completable deletePaymentMethod(@NotNull PaymentMethod method, boolean isSandbox) {
        // Only the method's token identifies what to delete. The sandbox flag is forwarded as a
        // separate argument.
        return apiService.deletePaymentMethod(method.getToken(), isSandbox);
    }

    @NotNull
    @Override
    public Single<PaymentMethodResponse> addPaymentMethod(@NotNull PaymentMethod method, boolean isSandbox) {
        // Writes the sandbox flag onto the caller's own PaymentMethod before sending it, so the
        // object passed in keeps this value after the call. updatePaymentMethod does the same.
        method.sandbox = isSandbox;
        return apiService.addPaymentMethod(method, isSandbox);
    }

    @NotNull
    @Override
    public Single<PaymentMethodResponse> updatePaymentMethod(@NotNull PaymentMethod method, boolean isSandbox) {
        method.sandbox = isSandbox;
        return apiService.updatePaymentMethod(method, isSandbox);
    }

    @NotNull
    @Override
    public Single<PaymentMethodsResponse> paymentMethods(boolean isSandbox) {
        return apiService.paymentMethods(isSandbox);
    }

    @NotNull
    @Override
    public Single<BillingInfoResponse> billingInfo(@NotNull String provider_id, @NotNull String provider_email) {
        return apiService.billingInfo(provider_id, provider_email);
    }

    @Nullable
    public Call<ShippingAddressesResponse> getShippingAddresses() {
        return apiService.getShippingAddresses();
    }

    @Nullable
    public Call<ShippingAddressResponse> newShippingAddress(ShippingAddress address) {
        return apiService.newShippingAddress(address);
    }

    @Nullable
    public Call<ShippingAddressResponse> updateShippingAddress(ShippingAddress address) {
        return apiService.updateShippingAddress(address);
    }

    @Nullable
    public Call<ShippingAddressResponse> deleteShippingAddresses(Long id) {
        return apiService.deleteShippingAddress(id);
    }

    @NotNull
    public Call<ShippingAddressResponse> setDefaultShippingAddress(ShippingAddress address) {
        // Copies only id and isDefault from the address, so the caller must set isDefault on the
        // address before calling. Other address fields are not sent.
        ChangeDefaultShippingAddressRequest changeDefaultShippingAddressRequest = new ChangeDefaultShippingAddressRequest();
        changeDefaultShippingAddressRequest.shippingAddressId = address.id;
        changeDefaultShippingAddressRequest.isDefault = address.isDefault;
        return apiService.setDefaultShippingAddress(changeDefaultShippingAddressRequest);
    }

    @NotNull
    @Override
    public Completable setDefaultPaymentMethod(@NotNull String paymentMethodToken, boolean isSandbox) {
        // The request body carries only the token. The sandbox flag is passed as its own argument.
        ChangeDefaultPaymentMethodRequest changeDefaultPaymentMethodRequest = new ChangeDefaultPaymentMethodRequest();
        changeDefaultPaymentMethodRequest.paymentMethodToken = paymentMethodToken;
        return apiService.setDefaultPaymentMethod(changeDefaultPaymentMethodRequest, isSandbox);
    }

    @NotNull
    @Override
    public Single<PaymentMethodsResponse> upgradePaymentMethodToRecoupment(@NotNull PaymentMethod method, boolean isSandbox) {
        // Identified by the method's token, with a bare Object as body, and answered with the full
        // payment method list rather than a single method.
        return apiService.upgradeToRecoupment(method.getToken(), new Object(), isSandbox);
    }

    @NotNull
    @Override
    public rx.Single<TransfersResponse> transfers(@NotNull Boolean sent, @NotNull Boolean received, @NotNull Boolean historical, @NotNull final TransferType type, int page, int perPage, @Nullable String accountId) {
        // The transfer type is sent as its serialized name. The three Booleans and accountId pass
        // through unchanged, and accountId may be null.
        return fromCallCompat(apiService.transfers(sent, received, historical, type.getSerializedName(), page, perPage, accountId));
    }

    @NotNull
    @Override
    public rx.Single<TransferResponse> transfer(long id, @NotNull String accountId) {
        return fromCallCompat(apiService.transfer(id, accountId));
    }

    @NotNull
    @Override
    public rx.Single<TransferResponse> transferSaleAction(@NotNull String uri) {
        // The caller gives the full action URI, which is passed through with a bare Object body.
        // cancelTransfer, declineTransfer and closeMarketplaceListing follow the same pattern.
        return fromCallCompat(apiService.transferAction(uri, new Object()));
    }

    @NotNull
    @Override
    public rx.Single<TransferResponse> cancelTransfer(@NotNull String uri) {
        return fromCallCompat(apiService.cancelTransfer(uri, new Object()));
    }

    @NotNull
    @Override
    public rx.Single<TransferResponse> acceptTransfer(@NotNull String uri, @NotNull String accountId, @Nullable String paymentMethodToken, @NotNull List<Acknowledgement> acceptedAcknowledgements) {
        // The payment token, which may be null, and the accepted acknowledgements go into one
        // TransferPaidRequest body. The account id travels separately.
        return fromCallCompat(apiService.acceptTransfer(uri, accountId, new TransferPaidRequest(paymentMethodToken, acceptedAcknowledgements)));
    }

    @NotNull
    @Override
    public rx.Single<TransferResponse> declineTransfer(@NotNull String uri, @NotNull String accountId) {
        return fromCallCompat(apiService.declineTransfer(uri, accountId, new Object()));
    }

    @NotNull
    @Override
    public rx.Single<TransferResponse> sendTransfer(@NotNull TransferRequest requestBody) {
        return fromCallCompat(apiService.sendTransfer(requestBody));
    }

    @NotNull
    @Override
    public rx.Single<PreTransferInfoResponse> preTransferInfo(@NotNull String accountId, int page) {
        return fromCallCompat(apiService.preTransferInfo(accountId, page));
    }

    @NotNull
    @Override
    public rx.Single<MarketsResponse> markets(
        boolean includeCsInfo,
        boolean includeLogos,
        boolean includeCharacteristics
    ) {
        // Builds the include list in a fixed order: csinfo, logos, characteristics. Each selected
        // name is followed by a comma, so true, true, false gives "csinfo,logos," and all false
        // gives an empty string.
        StringBuilder includes = new StringBuilder();
        if (includeCsInfo) {
            includes.append("csinfo,");
        }
        if (includeLogos) {
            includes.append("logos,");
        }
        if (includeCharacteristics) {
            includes.append("characteristics,");
        }

        // The builder's text is sent as it stands, trailing comma included.
        return fromCallCompat(apiService.markets(includes.toString()));
    }

    @NotNull
    @Override
    public Single<UserSuggestionsResponse> userSuggestions(@NotNull String accountId) {
        return apiService.userSuggestions(accountId);
    }

    @Nullable
    public Call<TwoFAResendResponse> resendTwoFAVerificationCode(@NotNull final ProtectedString email) {
        return apiService.resendTwoFAVerificationCode(email);
    }

    @NotNull
    @Override
    public rx.Single<TransactionsGalroTroResponse> transactions(int page, int perPage) {
        // Transactions always come newest first, by created_at descending. Only the page and page
        // size vary.
        return fromCallCompat(apiService.transactions(page, perPage, "created_at.desc"));
    }

    @NotNull
    @Override
    public Single<PayoutMethodsResponse> payoutMethods() {
        return apiService.payoutMethods();
    }

    @NotNull
    @Override
    public rx.Single<PayoutMethodResponse> addPayoutMethod(@NotNull PayoutMethodRequest requestBody) {
        return fromCallCompat(apiService.addPayoutMethod(requestBody));
    }

    @NotNull
    @Override
    public rx.Single<PayoutMethodResponse> editPayoutMethod(@NotNull String method, @NotNull PayoutMethodRequest requestBody) {
        return fromCallCompat(apiService.editPayoutMethod(method, requestBody));
    }

    @NotNull
    @Override
    public rx.Single<PrelistInfoResponse> prelistInfo(
        @NotNull final String section,
        @Nullable Integer quantity,
        @NotNull final BigDecimal price,
        @NotNull final String how,
        @NotNull final String marketCode
    ) {
        // Price is kept as a BigDecimal up to the service, and a null quantity is forwarded as
        // null.
        return fromCallCompat(apiService.prelistInfo(section, quantity, price, how, marketCode));
    }

    @NotNull
    @Override
    public rx.Single<MarketplaceListingsResponse> marketplaceListings(int page, int perPage) {
        return fromCallCompat(apiService.marketplaceListings(page, perPage));
    }

    @NotNull
    @Override
    public rx.Single<MarketplaceListingResponse> createMarketplaceListing(@NotNull MarketplaceListingRequest requestBody) {
        return fromCallCompat(apiService.createMarketplaceListing(requestBody));
    }

    @NotNull
    @Override
    public rx.Single<PricingStrategyResponse> changeMarketplaceListingPricing(@NotNull String listingId, @NotNull PricingStrategyRequest pricingStrategyRequest) {
        return fromCallCompat(apiService.changeMarketplaceListingPricing(listingId, pricingStrategyRequest));
    }

    @NotNull
    @Override
    public rx.Single<MarketplacesUpdateResponse> updateMarketplacesForListing(@NotNull String listingId, @NotNull MarketplacesUpdateRequest marketplacesUpdateRequest) {
        return fromCallCompat(apiService.updateMarketplacesForListing(listingId, marketplacesUpdateRequest));
    }

    @NotNull
    @Override
    public rx.Single<MarketplaceListingResponse> closeMarketplaceListing(@NotNull String closeLink) {
        return fromCallCompat(apiService.closeMarketplaceListing(closeLink, new Object()));
    }

    @NotNull
    @Override
    public rx.Single<MarketplaceSaleResponse> marketplaceSale(@NotNull String saleId) {
        return fromCallCompat(apiService.marketplaceSale(saleId));
    }

    @NotNull
    public ApiRequest<TicketIngestion> uploadTicketPdf(@NotNull File pdfFile, @NotNull String uniqueIdentifier) {
        // The body is created before the Call so that the same instance both uploads the PDF and
        // reports progress.
        ProgressObservableFileRequestBody requestBody = ProgressObservableFileRequestBody.createRequestBody(MediaType.parse("application/pdf"), pdfFile);
        // uniqueIdentifier becomes the multipart file name of the pdf_file part. It does not go
        // into a separate field.
        Call<TicketIngestion> call = apiServiceUpload.uploadTicketPdf(MultipartBody.Part.createFormData("pdf_file", uniqueIdentifier, requestBody));

        // Returns the wrapped upload together with the body's completionPercentage, so callers can
        // follow progress and the result from one object.
        return new ApiRequest<>(
            fromCallCompat(call),
            requestBody.completionPercentage()
        );
    }

    @NotNull
    public Call<TicketIngestionsResponse> getIngestions(@Nullable TicketIngestionStatusType... statuses) {
        // Statuses are sent as one comma-separated value built by SgTextUtils.join. A null or
        // empty argument sends null, not an empty string.
        String csv = null;
        if (statuses != null && statuses.length > 0) {
            csv = SgTextUtils.join(",", statuses);
        }

        return apiService.ticketIngestions(csv);
    }

    @NotNull
    public Call<TicketIngestion> getIngestion(@NotNull Long ingestionId) {
        return apiService.ticketIngestion(ingestionId);
    }

    @NotNull
    public rx.Single<BarcodePerformersResponse> performersForBarcodeIngestion() {
        return fromCallCompat(apiService.performersForBarcodeIngestion());
    }

    @NotNull
    public rx.Single<BarcodeSectionsResponse> sectionsForPerformers(@NotNull Long performerId) {
        return fromCallCompat(apiService.sectionsForPerformers(performerId));
    }

    @NotNull
    public rx.Single<BarcodeEventsResponse> eventsForPerformer(@NotNull Long performerId) {
        return fromCallCompat(apiService.eventsForPerformer(performerId));
    }

    @NotNull
    public rx.Single<BarcodeValidateResponse> validateBarcodes(@NotNull BarcodeValidateRequest barcodeValidateRequest) {
        return fromCallCompat(apiService.validateBarcodes(barcodeValidateRequest));
    }

    @NotNull
    public rx.Single<BarcodeValidateResponse> uploadBarcodes(@NotNull BarcodeValidateRequest barcodeValidateRequest) {
        return fromCallCompat(apiService.uploadBarcodes(barcodeValidateRequest));
    }

    @NotNull
    public Call<DefaultPaginatedGalroTroResponse<DiscoveryContentList>> discoveryList(@NotNull DiscoveryListRequest discoveryListRequest) {
        Uri uri = new Uri.Builder()
            .scheme(apiServiceBaseUrl.scheme())
            .authority(apiServiceBaseUrl.host())
            .encodedPath("2")
            .appendEncodedPath(discoveryListRequest.path)
            .build();

        // The built URL string, the request's query map and its five id collections go to the
        // service. The last two arguments are always true.
        return apiService.discoveryListV2(
            uri.toString(),
            discoveryListRequest.queryMap,
            discoveryListRequest.taxonomyIds,
            discoveryListRequest.genreIds,
            discoveryListRequest.venueIds,
            discoveryListRequest.performerIds,
            discoveryListRequest.eventIds,
            true,
            true
        );
    }

    @NotNull
    @Override
    public rx.Single<MyTicketsBuzzfeedResponse> myTickets(@NotNull String searchToken) {
        return fromCallCompat(apiService.myTickets(searchToken));
    }

    @NotNull
    @Override
    public rx.Single<EventTicketsResponse> eventTickets(@NotNull String searchToken, @NotNull Long eventId) {
        // Copies the field into a local before the null check so the same reference is checked and
        // called.
        final Func<Boolean> forceTransferInitiation = this.forceTransferInitiation;
        // Asks the supplier on every call. Its Boolean is forwarded as the force flag, and with no
        // supplier the flag is null.
        final Boolean forced = forceTransferInitiation != null ? forceTransferInitiation.call() : null;
        return fromCallCompat(apiService.eventTickets(searchToken, eventId, forced, "2"));
    }

    @NotNull
    @Override
    public Call<ResponseBody> downloadPdf(@NotNull String url) {
        // The URL is passed as given and the raw body comes back in an unexecuted Call, so the
        // caller reads and closes the stream.
        return apiService.downloadPdf(url);
    }

    @NotNull
    @Override
    public rx.Single<WidgetsResponse> widgets(@NotNull String searchToken) {
        return fromCallCompat(apiService.widgets(searchToken, "2"));
    }

    @NotNull
    public Single<VenueConfigsResponse> venueConfig(@NotNull Long venueId, @NotNull Long eventId) {
        return apiService.venueConfig(venueId, eventId);
    }

    @NotNull
    public Single<PromptsResponse> prompts(
        @NotNull PromptContext forContext,
        @NotNull String clientId,
        @NotNull String appOs,
        @Nullable Map<String, String> supportedActions
    ) {
        // The context is sent as its getQuery value. clientId fills two service parameters, and
        // supportedActions may be null.
        return apiService.prompts(forContext.getQuery(), clientId, clientId, appOs, supportedActions);
    }

    @NotNull
    @Override
    public Completable dismissPrompt(
        @NotNull String id,
        @NotNull String clientId,
        @NotNull String appOs,
        @NotNull Map<String, Object> args
    ) {
        // Same argument pattern as prompts: clientId fills two parameters, followed by the OS and
        // the caller's argument map.
        return apiService.dismissPrompt(id, clientId, clientId, appOs, args);
    }

    @NotNull
    @Override
    public rx.Single<Void> dismissIngestion(@NotNull String uri) {
        return fromCallCompat(apiService.dismissIngestion(uri));
    }

    @NotNull
    public Call<Void> undismissPrompts(@NotNull String category, @NotNull String placement) {
        // category fills two service parameters, followed by placement. The result is an
        // unexecuted Call with no body type.
        return apiService.undismissPrompts(category, category, placement);
    }


    /**
     * Parses the JSON on the calling thread, right away, with the shared standard Gson. The
     * Observable then only replays the parsed item, and a parse failure throws from this method
     * rather than being emitted.
     */
    @NotNull
    public <T> Observable<T> transform(@NotNull String jsonString, @NotNull Class<T> clazz) {
        T item = GalroTroGson.INSTANCE.getStandardGson().fromJson(jsonString, clazz);
        return Observable.just(item);
    }

    @NotNull
    @Override
    public rx.Single<GooglePayPassesResponse> googlePayPasses(@NotNull String searchToken) {
        return fromCallCompat(apiService.googlePayPasses(searchToken));
    }

    @NotNull
    @Override
    public rx.Single<GooglePayPassesResponse> googlePayPasses(@NotNull List<String> ticketIds) {
        // This overload looks passes up by ticket ids and uses a separate service endpoint from
        // the search-token overload above.
        return fromCallCompat(apiService.googlePayPassesByTicketId(ticketIds));
    }

    @NotNull
    @Override
    public Single<MembershipCardsResponse> membershipCard(@NotNull String url) {
        // The caller supplies the whole URL, and the result is an RxJava 2 Single straight from
        // the service.
        return apiService.membershipCard(url);
    }

    /**
     * Collects the four constructor arguments through chained setters that each return this. Any
     * setter may be called again, and the last value wins.
     */
    @Deprecated
    public static final class Builder {

        @NotNull
        private HttpUrl baseUrl;

        @NotNull
        private GalroTroApiService galroTroApiService;

        @NotNull
        private GalroTroApiServiceUpload galroTroApiServiceUpload;

        @Nullable
        private Func<Boolean> forceTransferInitiation;

        /**
         * Passes the fields to the constructor as they stand, and nothing here checks them. Base
         * URL, service and upload service should therefore be set first, while the transfer
         * supplier may stay null.
         */
        @NotNull
        public GalroTroApiV2 build() {
            return new GalroTroApiV2(
                baseUrl,
                galroTroApiService,
                galroTroApiServiceUpload,
                forceTransferInitiation
            );
        }

        @NotNull
        public Builder setApiService(@NotNull GalroTroApiService galroTroApiService) {
            this.galroTroApiService = galroTroApiService;
            return this;
        }

        @NotNull
        public Builder setGalroTroApiServiceUpload(@NotNull GalroTroApiServiceUpload galroTroApiServiceUpload) {
            this.galroTroApiServiceUpload = galroTroApiServiceUpload;
            return this;
        }

        @NotNull
        public Builder setForceTransferInitiation(@Nullable Func<Boolean> forceTransferInitiation) {
            this.forceTransferInitiation = forceTransferInitiation;
            return this;
        }

        @NotNull
        public Builder setBaseUrl(@NotNull HttpUrl baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }
    }
}
