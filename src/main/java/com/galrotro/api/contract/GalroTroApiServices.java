/*
 * Declares the app's HTTP contract as Retrofit service interfaces. Each nested interface holds one
 * method whose annotations give the verb, the path relative to the Retrofit base URL, and where
 * each argument goes: query, form field, path segment, header or converter-serialized body. A
 * Retrofit instance builds an implementation of an interface, and the return type decides how a
 * request runs. A Call is run by the caller with execute or enqueue and reports a non-2xx reply as
 * an unsuccessful Response. Single and Completable, from RxJava 2, send the request when
 * subscribed and signal a non-2xx reply as an error. The interfaces share no state and need no
 * order among their calls.
 */
package com.galrotro.api.contract;

import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse;
import com.galrotro.android.dayofevent.eventtickets.api.GooglePayPassesResponse;
import com.galrotro.android.dayofevent.membershipcards.api.model.MembershipCardsResponse;
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse;
import com.galrotro.android.gson.Lenient;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.TrackedVenuesResponse;
import com.galrotro.api.model.auth.AccessToken;
import com.galrotro.api.model.checkout.PaymentMethod;
import com.galrotro.api.model.checkout.ShippingAddress;
import com.galrotro.api.model.discovery.content.DiscoveryContentList;
import com.galrotro.api.model.performeringestion.PerformerIngestionArtistBody;
import com.galrotro.api.model.performeringestion.PerformerIngestionConnectionStatus;
import com.galrotro.api.model.promocodes.PromoCodeResponse;
import com.galrotro.api.model.referralemail.ReferralEmailRequestBody;
import com.galrotro.api.model.referralemail.ReferralEmailResponse;
import com.galrotro.api.model.request.ChangeDefaultPaymentMethodRequest;
import com.galrotro.api.model.request.ChangeDefaultShippingAddressRequest;
import com.galrotro.api.model.request.MarketplacesUpdateRequest;
import com.galrotro.api.model.response.AuthResponse;
import com.galrotro.api.model.response.AutocompleteResponse;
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
import com.galrotro.domain.common.constraint.ProtectedString;
import com.galrotro.domain.common.model.performer.Performer;
import com.galrotro.domain.common.model.prompt.PromptsResponse;
import com.galrotro.domain.common.model.tickets.ingestions.TicketIngestion;
import com.galrotro.domain.common.model.transfers.TransferPaidRequest;
import com.galrotro.domain.common.model.transfers.TransferRequest;
import com.galrotro.domain.common.model.transfers.TransferResponse;
import com.galrotro.domain.common.model.transfers.TransfersResponse;
import com.galrotro.domain.common.model.transfers.UserSuggestionsResponse;
import com.galrotro.domain.common.model.venue.Venue;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Holder class only, with no fields or methods of its own; callers name a nested interface, such
 * as GalroTroApiServices.VenueService, when asking Retrofit to create it.
 */
public final class GalroTroApiServices {
    /**
     * The request carries only the path. The same subscriptions path also takes the form POSTs and
     * the DELETE further down, so reading and changing tracked events all go through one resource.
     */
    public interface GetTrackedEventsService {
        @GET("subscriptions")
        Single<TrackedEventsResponse> getTrackedEvents();
    }

    public interface GetTrackedPerformersService {
        @GET("preferences?tracked=true")
        Single<TrackedPerformersResponse> getTrackedPerformers();
    }

    public interface GetTrackedVenuesService {
        @GET("preferences/venues")
        Single<TrackedVenuesResponse> getTrackedVenues();
    }

    public interface TrackVenueService {
        @POST("preferences/venues")
        Completable trackVenue(@Query("venue.id") Long venueId);
    }

    /**
     * Same path and key as TrackVenueService, with DELETE, so track and untrack are exact mirrors.
     */
    public interface UntrackVenueService {
        @DELETE("preferences/venues")
        Completable untrackVenue(@Query("venue.id") Long untrackVenueId);
    }

    /**
     * Event, performer and venue autocomplete share the same nine query keys and differ only in
     * path. Every argument is boxed, and Retrofit leaves out each one that is null. For example,
     * (null, id, "jazz", null, null, 1, 20, true, true) sends device_id, q=jazz, page=1,
     * per_page=20, geoip=true and is_user_input=true. Doubles go out as their toString text, such
     * as 40.7.
     */
    public interface EventAutocompleteService {
        @GET("autocomplete/events")
        Single<AutocompleteResponse> eventAutocomplete(
                @Query("advertising_id") String advertisingId,
                @Query("device_id") String deviceId,
                @Query("q") String q,
                @Query("lat") Double lat,
                @Query("lon") Double lon,
                @Query("page") Integer page,
                @Query("per_page") Integer perPage,
                @Query("geoip") Boolean geoip,
                @Query("is_user_input") Boolean isUserInput
        );
    }

    /**
     * Same query set as event autocomplete, aimed at the performers path.
     */
    public interface PerformerAutocompleteService {
        @GET("autocomplete/performers")
        Single<AutocompleteResponse> performerAutocomplete(
                @Query("advertising_id") String advertisingId,
                @Query("device_id") String deviceId,
                @Query("q") String q,
                @Query("lat") Double lat,
                @Query("lon") Double lon,
                @Query("page") Integer page,
                @Query("per_page") Integer perPage,
                @Query("geoip") Boolean geoip,
                @Query("is_user_input") Boolean isUserInput
        );
    }

    /**
     * Same query set as event autocomplete, aimed at the venues path.
     */
    public interface VenueAutocompleteService {
        @GET("autocomplete/venues")
        Single<AutocompleteResponse> venueAutocomplete(
                @Query("advertising_id") String advertisingId,
                @Query("device_id") String deviceId,
                @Query("q") String q,
                @Query("lat") Double lat,
                @Query("lon") Double lon,
                @Query("page") Integer page,
                @Query("per_page") Integer perPage,
                @Query("geoip") Boolean geoip,
                @Query("is_user_input") Boolean isUserInput
        );
    }

    /**
     * Location lookup sends only the text and paging keys, with none of the device or coordinate
     * keys of the other autocomplete methods.
     */
    public interface LocationsService {
        @GET("autocomplete/locations")
        Single<LocationAutocompleteResponse> locations(
                @Query("q") String q,
                @Query("page") Integer page,
                @Query("per_page") Integer perPage
        );
    }

    /**
     * Three interfaces hit GET events with different subsets of the same query keys, and this one
     * exposes all eleven. A Call object can run only once, so a retry needs clone() rather than a
     * second execute.
     */
    public interface EventsService {
        @GET("events")
        Call<PaginatedEventsResponse> events(
                @Query("q") String q,
                @Query("performers.id") Long performersId,
                @Query("venue.id") Long venueId,
                @Query("page") Integer page,
                @Query("per_page") Integer perPage,
                @Query("lat") Double lat,
                @Query("lon") Double lon,
                @Query("range") String range,
                @Query("geoip") Boolean geoip,
                @Query("type") String type,
                @Query("addons_visible") Boolean addonsVisible
        );
    }

    /**
     * Same endpoint as EventsService, narrowed to venue and page size. A null venueId leaves
     * venue.id off the request entirely.
     */
    public interface GetUpcomingEventsAtVenueService {
        @GET("events")
        Call<PaginatedEventsResponse> getUpcomingEventsAtVenue(
                @Query("venue.id") Long venueId,
                @Query("per_page") Integer perPage
        );
    }

    /**
     * The count travels under per_page and the ordering under sort, taken as the caller's string.
     * The method adds no default for either.
     */
    public interface GetMostPopularEventsAtVenueService {
        @GET("events")
        Call<PaginatedEventsResponse> getMostPopularEventsAtVenue(
                @Query("venue.id") Long venueId,
                @Query("per_page") Integer popularEventsCount,
                @Query("sort") String sortDirection,
                @Query("type") String type,
                @Query("addons_visible") Boolean addonsVisible
        );
    }

    /**
     * grant_type sits in the path's query string, while the credentials go in a form-encoded body,
     * so the password never appears in the URL. ProtectedString values become text through
     * Retrofit's string converters, falling back to toString when none is registered. Any null
     * device or session field is left out of the form.
     */
    public interface AuthenticatePasswordService {
        @FormUrlEncoded
        @POST("oauth/access_token?grant_type=password")
        Single<AuthResponse> authenticatePassword(
                @Field("username") String username,
                @Field("password") ProtectedString password,
                @Field("scope") String scope,
                @Field("app_device_manufacturer") String appDeviceManufacturer,
                @Field("app_device_model") String appDeviceModel,
                @Field("app_device_unique_id") String appDeviceUniqueId,
                @Field("app_os") String appOs,
                @Field("app_os_version") String appOsVersion,
                @Field("app_version") String appVersion,
                @Field("session_id") String sessionId
        );
    }

    /**
     * Same device and session fields as the password grant. The Facebook token replaces username
     * and password, and the query carries grant_type=facebook.
     */
    public interface AuthenticateFacebookService {
        @FormUrlEncoded
        @POST("oauth/access_token?grant_type=facebook")
        Single<AuthResponse> authenticateFacebook(
                @Field("facebook_token") ProtectedString facebookToken,
                @Field("scope") String scope,
                @Field("app_device_manufacturer") String appDeviceManufacturer,
                @Field("app_device_model") String appDeviceModel,
                @Field("app_device_unique_id") String appDeviceUniqueId,
                @Field("app_os") String appOs,
                @Field("app_os_version") String appOsVersion,
                @Field("app_version") String appVersion,
                @Field("session_id") String sessionId
        );
    }

    /**
     * Form post pairing the login token with a backup code. It returns a Call, so a rejected code
     * arrives as an unsuccessful Response rather than as an error.
     */
    public interface EmergencyDisableTwoFAService {
        @FormUrlEncoded
        @POST("users/twofa/backup_code")
        Call<DisableTwoFAResponse> emergencyDisableTwoFA(
                @Field("login_token") ProtectedString loginToken,
                @Field("backup_code") ProtectedString backupCode
        );
    }

    /**
     * Two-factor step of the token grant. It takes the login token and the code instead of a
     * password and sends the same device and session fields.
     */
    public interface AuthenticateTwoFAService {
        @FormUrlEncoded
        @POST("oauth/access_token?grant_type=twofa")
        Single<AuthResponse> authenticateTwoFA(
                @Field("login_token") ProtectedString loginToken,
                @Field("twofa_code") ProtectedString twoFACode,
                @Field("scope") String scope,
                @Field("app_device_manufacturer") String appDeviceManufacturer,
                @Field("app_device_model") String appDeviceModel,
                @Field("app_device_unique_id") String appDeviceUniqueId,
                @Field("app_os") String appOs,
                @Field("app_os_version") String appOsVersion,
                @Field("app_version") String appVersion,
                @Field("session_id") String sessionId
        );
    }

    /**
     * One-time-password grant, in which client_token and server_token replace the password. The
     * device and session fields match the other grants.
     */
    public interface AuthenticateOneTimePasswordService {
        @FormUrlEncoded
        @POST("oauth/access_token?grant_type=otpw")
        Single<AuthResponse> authenticateOneTimePassword(
                @Field("client_token") ProtectedString clientToken,
                @Field("server_token") ProtectedString serverToken,
                @Field("scope") String scope,
                @Field("app_device_manufacturer") String appDeviceManufacturer,
                @Field("app_device_model") String appDeviceModel,
                @Field("app_device_unique_id") String appDeviceUniqueId,
                @Field("app_os") String appOs,
                @Field("app_os_version") String appOsVersion,
                @Field("app_version") String appVersion,
                @Field("session_id") String sessionId
        );
    }

    /**
     * Unlike the other grants, grant_type and subject_token_type come from the caller as form
     * fields, and the path has no query string. A null grantType therefore leaves the grant type
     * off the request completely, and no scope or device fields are sent.
     */
    public interface AuthenticateSingleUseTokenService {
        @FormUrlEncoded
        @POST("oauth/access_token")
        Single<AuthResponse> authenticateSingleUseToken(
                @Field("subject_token") ProtectedString subjectToken,
                @Field("grant_type") String grantType,
                @Field("subject_token_type") String subjectTokenType
        );
    }

    public interface SingleUseTokenService {
        @POST("users/single_use_token")
        Single<SingleUseTokenResponse> singleUseToken(
                @Header("Authorization") AccessToken authorization
        );
    }

    /**
     * The header takes the token passed in, so the caller chooses which token's profile is read.
     */
    public interface MeExtendedService {
        @GET("me/extended")
        Single<AuthUser> meExtended(
                @Header("Authorization") AccessToken authorization
        );
    }

    /**
     * The card id is a path segment. Retrofit URL-encodes it, so a slash inside the id becomes %2F
     * instead of a new segment, and a null id makes Retrofit throw before any request is built.
     */
    public interface MembershipCardsService {
        @GET("persistent_cards/{membership_card_id}")
        Single<MembershipCardsResponse> membershipCard(
                @Path("membership_card_id") String membershipCardId
        );
    }

    /**
     * Each string becomes its own preference form pair, in list order. For example, [a, b] is sent
     * as preference=a&preference=b, and null elements are skipped.
     */
    public interface PostTrackedPerformerChangesService {
        @FormUrlEncoded
        @POST("preferences")
        Completable postTrackedPerformerChanges(
                @Field("preference") List<String> preferences
        );
    }

    /**
     * The primitive long id is always present; 42 yields performers/42.
     */
    public interface PerformerService {
        @GET("performers/{id}")
        Single<Performer> performer(
                @Path("id") long id
        );
    }

    /**
     * PostTrackedEventChanges and PostTrackedEvent send the identical form to subscriptions and
     * differ only in result. The Completable discards the body, while the Single below parses it
     * as SubscriptionResponse. The primitive event id is always sent, and a null preference is
     * dropped.
     */
    public interface PostTrackedEventChangesService {
        @FormUrlEncoded
        @POST("subscriptions")
        Completable postTrackedEventChanges(
                @Field("event.id") long eventId,
                @Field("preference") String preference
        );
    }

    /**
     * Use this variant when the caller needs the created subscription back.
     */
    public interface PostTrackedEventService {
        @FormUrlEncoded
        @POST("subscriptions")
        Single<SubscriptionResponse> postTrackedEvent(
                @Field("event.id") long eventId,
                @Field("preference") String preference
        );
    }

    /**
     * The event id rides in the query because a Retrofit DELETE here has no body.
     */
    public interface DeleteTrackedEventService {
        @DELETE("subscriptions")
        Completable deleteTrackedEvent(
                @Query("event.id") long eventId
        );
    }

    /**
     * Each Set becomes repeated form pairs under one key in the set's iteration order, for example
     * performer.id=1&performer.id=7. A null or empty set sends no pair for that key, and null
     * coordinates leave both location keys out.
     */
    public interface RegisterService {
        @FormUrlEncoded
        @POST("users")
        Single<AuthResponse> register(
                @Field("email") String email,
                @Field("password") ProtectedString protectedString,

                @Field("location.lat") Double latitude,
                @Field("location.lon") Double longitude,
                @Field("scope") String scope,
                @Field("performer.id") Set<Long> followingPerformerIds,
                @Field("event.id") Set<Long> followingEventIds,
                @Field("venue.id") Set<Long> followingVenueIds
        );
    }

    /**
     * Posts to the same users path as registration, but carries the current access token as a form
     * field rather than a header, alongside email and password.
     */
    public interface AddPasswordService {
        @FormUrlEncoded
        @POST("users")
        Single<AuthResponse> addPassword(
                @Field("access_token") AccessToken accessToken,
                @Field("email") String email,
                @Field("password") ProtectedString password,
                @Field("scope") String scope
        );
    }

    /**
     * Success means only a 2xx reply; the body is ignored.
     */
    public interface ResetPasswordService {
        @FormUrlEncoded
        @POST("users/reset_password")
        Completable resetPassword(
                @Field("email") String email
        );
    }

    /**
     * Returns a Call, so the caller reads OneTimePasswordResponse from the Response it gets back.
     */
    public interface OneTimePasswordService {
        @FormUrlEncoded
        @POST("users/otpw")
        Call<OneTimePasswordResponse> oneTimePassword(
                @Field("email") String email
        );
    }

    /**
     * ChangePassword and ChangePasswordReset share the users/change_password path. This one proves
     * identity with email plus old password, the next with a recovery code, and the two differ
     * only in which fields they send.
     */
    public interface ChangePasswordService {
        @FormUrlEncoded
        @POST("users/change_password")
        Call<UserAuthResponse> changePassword(
                @Field("email") String email,
                @Field("password") ProtectedString oldPassword,
                @Field("new_password") ProtectedString newPassword,
                @Field("scope") String scope
        );
    }

    /**
     * No email is sent here; the recovery code stands in for both email and old password.
     */
    public interface ChangePasswordResetService {
        @FormUrlEncoded
        @POST("users/change_password")
        Call<UserAuthResponse> changePasswordReset(
                @Field("recovery_code") ProtectedString recoverCode,
                @Field("new_password") ProtectedString newPassword,
                @Field("scope") String scope
        );
    }

    /**
     * The current password travels with the new address, and the updated user comes back in the
     * body.
     */
    public interface ChangeEmailService {
        @FormUrlEncoded
        @POST("users/email/update")
        Call<AuthUser> changeEmail(
                @Field("email") String newEmailAddress,
                @Field("password") ProtectedString userPassword
        );
    }

    /**
     * timestamp and signature are passed through exactly as given; nothing here builds or checks
     * them.
     */
    public interface VerifyEmailService {
        @FormUrlEncoded
        @POST("users/email/verify")
        Call<AuthUser> verifyEmail(
                @Field("email") String email,
                @Field("timestamp") String timestamp,
                @Field("signature") ProtectedString signature
        );
    }

    public interface UpdateAccountService {
        @PUT("users/{user_id}")
        @FormUrlEncoded
        Call<AuthUser> updateAccount(
                @Path("user_id") int userId,
                @FieldMap Map<String, Object> accountFields
        );
    }

    /**
     * Form PUT of device identity, push settings and location. Any null argument is left out of
     * the form, so a call may fill only some fields.
     */
    public interface PutDeviceService {
        @PUT("devices")
        @FormUrlEncoded
        Single<DeviceInfoResponse> putDevice(
                @Field("ifa") String ifa,
                @Field("ifv") String ifv,
                @Field("aps_environment") String apsEnvironment,
                @Field("aps_device_token") String apsDeviceToken,
                @Field("location.lat") Double locationLatitude,
                @Field("location.lon") Double locationLongitude,
                @Field("device_type") String deviceType,
                @Field("device_model") String deviceModel,
                @Field("device_marketing_name") String deviceMarketingName,
                @Field("device_os") String deviceOs,
                @Field("v") String version
        );
    }

    /**
     * Looks up a venue by its numeric id, which as a primitive is always present in the path.
     */
    public interface VenueService {
        @GET("venues/{id}")
        Single<Venue> venue(
                @Path("id") long id
        );
    }

    /**
     * The slug goes as a query parameter, and the reply is a VenuesResponse rather than a single
     * Venue.
     */
    public interface VenuesBySlugService {
        @GET("venues")
        Single<VenuesResponse> venuesBySlug(
                @Query("slug") String slug
        );
    }

    /**
     * Connect sends a body the converter builds from PerformerIngestionArtistBody, while the
     * matching disconnect sends only a user_id query on the same path.
     */
    public interface ConnectIngestedArtistsService {
        @POST("preferences/ingestion/android")
        Call<PerformerIngestionConnectionStatus> connectIngestedArtists(
                @Body PerformerIngestionArtistBody body
        );
    }

    public interface DisconnectIngestedArtistsService {
        @DELETE("preferences/ingestion/android")
        Call<PerformerIngestionConnectionStatus> disconnectIngestedArtists(
                @Query("user_id") Integer userId
        );
    }

    /**
     * Posts the Spotify authorization code with its redirect URI, both passed as given, plus an
     * optional user_id that is dropped when null.
     */
    public interface ConnectSpotifyService {
        @FormUrlEncoded
        @POST("preferences/ingestion/spotify")
        Call<PerformerIngestionConnectionStatus> connectSpotify(
                @Field("spotify_code") ProtectedString spotifyCode,
                @Field("spotify_redirect_uri") String spotifyCodeRedirectUri,
                @Field("user_id") Integer userId
        );
    }

    /**
     * Unlike the Android and Facebook disconnect calls, this one sends no user_id.
     */
    public interface DisconnectSpotifyService {
        @DELETE("preferences/ingestion/spotify")
        Call<PerformerIngestionConnectionStatus> disconnectSpotify();
    }

    /**
     * Same shape as the Spotify connect, with a single token field in place of the code and
     * redirect URI.
     */
    public interface ConnectFacebookService {
        @FormUrlEncoded
        @POST("preferences/ingestion/facebook")
        Call<PerformerIngestionConnectionStatus> connectFacebook(
                @Field("token") ProtectedString token,
                @Field("user_id") Integer userId
        );
    }

    public interface DisconnectFacebookService {
        @DELETE("preferences/ingestion/facebook")
        Call<PerformerIngestionConnectionStatus> disconnectFacebook(
                @Query("user_id") Integer userId
        );
    }

    /**
     * Reads every ingestion source's status in one call, filtered by an optional user_id.
     */
    public interface IngestionStatusService {
        @GET("preferences/ingestion/statuses")
        Call<PerformerIngestionStatusResponse> ingestionStatus(
                @Query("user_id") Integer userId
        );
    }

    /**
     * The code rides in the query string of a POST that has no body, not in a form.
     */
    public interface AddReferralCodeService {
        @POST("users/discount_codes/redeem_token")
        Call<PromoCodeResponse> addReferralCode(
                @Query("token") String code
        );
    }

    public interface SendReferralEmailsService {
        @POST("users/refer")
        Call<ReferralEmailResponse> sendReferralEmails(
                @Body ReferralEmailRequestBody referralEmailRequestBody
        );
    }

    /**
     * sandbox is a primitive boolean, so each payment-method call always sends sandbox=true or
     * sandbox=false and never omits it.
     */
    public interface PaymentMethodsService {
        @GET("payment_methods")
        Single<PaymentMethodsResponse> paymentMethods(
                @Query("sandbox") boolean sandbox
        );
    }

    /**
     * Both keys are optional strings, and a null one is left out.
     */
    public interface BillingInfoService {
        @GET("payment_methods/billing_info")
        Single<BillingInfoResponse> billingInfo(
                @Query("country_code") String countryCode,
                @Query("event_id") String eventId
        );
    }

    /**
     * Shipping addresses use one path with five verbs. GET lists, POST creates, PUT updates from a
     * full ShippingAddress body, PATCH sets the default, and DELETE names the address by id.
     */
    public interface GetShippingAddressesService {
        @GET("shipping_addresses")
        Call<ShippingAddressesResponse> getShippingAddresses();
    }

    public interface NewShippingAddressService {
        @POST("shipping_addresses")
        Call<ShippingAddressResponse> newShippingAddress(
                @Body ShippingAddress shippingAddress
        );
    }

    public interface UpdateShippingAddressService {
        @PUT("shipping_addresses")
        Call<ShippingAddressResponse> updateShippingAddress(
                @Body ShippingAddress shippingAddress
        );
    }

    public interface SetDefaultShippingAddressService {
        @PATCH("shipping_addresses")
        Call<ShippingAddressResponse> setDefaultShippingAddress(
                @Body ChangeDefaultShippingAddressRequest shippingAddressId
        );
    }

    /**
     * A null id leaves the id key off the DELETE.
     */
    public interface DeleteShippingAddressService {
        @DELETE("shipping_addresses")
        Call<ShippingAddressResponse> deleteShippingAddress(
                @Query("id") Long id
        );
    }

    /**
     * Payment methods follow the shipping-address pattern of verbs, add the sandbox flag to each
     * call, and return Single or Completable instead of Call.
     */
    public interface AddPaymentMethodService {
        @POST("payment_methods")
        Single<PaymentMethodResponse> addPaymentMethod(
                @Body PaymentMethod paymentMethod,
                @Query("sandbox") boolean sandbox
        );
    }

    public interface UpdatePaymentMethodService {
        @PUT("payment_methods")
        Single<PaymentMethodResponse> updatePaymentMethod(
                @Body PaymentMethod paymentMethod,
                @Query("sandbox") boolean sandbox
        );
    }

    /**
     * The method is chosen by its token in the query; a Completable only reports whether the reply
     * was 2xx.
     */
    public interface DeletePaymentMethodService {
        @DELETE("payment_methods")
        Completable deletePaymentMethod(
                @Query("token") String token,
                @Query("sandbox") boolean sandbox
        );
    }

    public interface SetDefaultPaymentMethodService {
        @PATCH("payment_methods")
        Completable setDefaultPaymentMethod(
                @Body ChangeDefaultPaymentMethodRequest changeDefaultPaymentMethodRequest,
                @Query("sandbox") boolean sandbox
        );
    }

    /**
     * The token is URL-encoded into the path. emptyBody is the whole request body, serialized by
     * the converter, so the caller decides what it looks like; an empty map, for instance, becomes
     * {} under a JSON converter.
     */
    public interface UpgradeToRecoupmentService {
        @POST("payment_methods/{token}/upgrade")
        Single<PaymentMethodsResponse> upgradeToRecoupment(
                @Path("token") String token,
                @Body Object emptyBody,
                @Query("sandbox") boolean sandbox
        );
    }

    /**
     * All seven filters are boxed and optional. The argument named sales fills the status key, and
     * the sort text is passed through unchanged.
     */
    public interface TransfersService {
        @GET("transfers")
        Call<TransfersResponse> transfers(
                @Query("incoming") Boolean incoming,
                @Query("meta_only") Boolean metaOnly,
                @Query("include_unverified_counts") Boolean includeUnverifiedCounts,
                @Query("status") String sales,
                @Query("per_page") Integer perPage,
                @Query("page") Integer page,
                @Query("sort") String sortDescription
        );
    }

    public interface SendTransferService {
        @POST("transfers")
        Call<TransferResponse> sendTransfer(
                @Body TransferRequest transferRequest
        );
    }

    /**
     * The id and signature form two path segments, and both must be non-null, since Retrofit
     * rejects a null path value. This read takes a Long id, while cancel, accept and decline take
     * the id as a String.
     */
    public interface TransferService {
        @GET("transfers/{transfer_id}/{transfer_signature}")
        Call<TransferResponse> transfer(
                @Path("transfer_id") Long transferId,
                @Path("transfer_signature") String transferSignature
        );
    }

    /**
     * Cancel needs only the id, with no signature, and sends the caller's body object.
     */
    public interface CancelTransferService {
        @PUT("transfers/{transfer_id}/cancel")
        Call<TransferResponse> cancelTransfer(
                @Path("transfer_id") String transferId,
                @Body Object emptyBody
        );
    }

    /**
     * Accept is the only transfer action with a typed body; decline and cancel send whatever
     * object the caller supplies.
     */
    public interface AcceptTransferService {
        @PUT("transfers/{transfer_id}/{transfer_signature}/accept")
        Call<TransferResponse> acceptTransfer(
                @Path("transfer_id") String transferId,
                @Path("transfer_signature") String transferSignature,
                @Body TransferPaidRequest acceptTransferRequest
        );
    }

    public interface DeclineTransferService {
        @PUT("transfers/{transfer_id}/{transfer_signature}/decline")
        Call<TransferResponse> declineTransfer(
                @Path("transfer_id") String transferId,
                @Path("transfer_signature") String transferSignature,
                @Body Object emptyBody
        );
    }

    public interface TransferActionService {
        @PUT
        Call<TransferResponse> transferAction(
                @Url String uri,
                @Body Object emptyBody
        );
    }

    /**
     * The includes key takes one string the caller has already joined with commas; nothing here
     * splits or checks it.
     */
    public interface MarketsService {
        @GET("markets/settings")
        Call<MarketsResponse> markets(
                @Query("includes") String commaSeparatedKeys
        );
    }

    /**
     * Free-text lookup of users, returned through a Single.
     */
    public interface UserSuggestionsService {
        @GET("users/suggestions")
        Single<UserSuggestionsResponse> userSuggestions(
                @Query("q") String query
        );
    }

    /**
     * Call<Unit> means no model is parsed, and the caller reads success from the Response alone.
     */
    public interface ResendVerifyEmailService {
        @FormUrlEncoded
        @POST("users/email/resend-verify")
        Call<Unit> resendVerifyEmail(
                @Field("email") String email
        );
    }

    /**
     * Same pattern as the email resend, keyed by mobile_phone.
     */
    public interface ResendVerifyPhoneService {
        @FormUrlEncoded
        @POST("users/mobile-phone/resend-verify")
        Call<Unit> resendVerifyPhone(
                @Field("mobile_phone") String mobilePhone
        );
    }

    /**
     * The code is paired with the phone number it was sent to, and the updated user comes back.
     */
    public interface VerifyPhoneService {
        @FormUrlEncoded
        @POST("users/mobile-phone/verify")
        Call<AuthUser> verifyPhone(
                @Field("mobile_phone") String mobilePhone,
                @Field("code") ProtectedString code
        );
    }

    /**
     * Needs only the login token; nothing else identifies the pending sign-in.
     */
    public interface ResendTwoFAVerificationCodeService {
        @FormUrlEncoded
        @POST("users/twofa/resend_login")
        Call<TwoFAResendResponse> resendTwoFAVerificationCode(
                @Field("login_token") ProtectedString loginToken
        );
    }

    /**
     * The header carries the given token, and the caller's object is the whole body; Completable
     * ignores the reply body.
     */
    public interface LogOutService {
        @POST("users/logout")
        Completable logOut(
                @Header("Authorization") AccessToken accessToken,
                @Body Object emptyBody
        );
    }

    /**
     * Paged listing in which page, page size and sort are all optional.
     */
    public interface TransactionsService {
        @GET("transactions")
        Call<TransactionsGalroTroResponse> transactions(
                @Query("per_page") Integer perPage,
                @Query("page") Integer page,
                @Query("sort") String sortDescription
        );
    }

    public interface PayoutMethodsService {
        @GET("payout_methods")
        Single<PayoutMethodsResponse> payoutMethods();
    }

    /**
     * Add and edit send the same PayoutMethodRequest body; edit also names the existing method by
     * its String id in the path.
     */
    public interface AddPayoutMethodService {
        @POST("payout_methods")
        Call<PayoutMethodResponse> addPayoutMethod(
                @Body PayoutMethodRequest payoutMethodRequest
        );
    }

    public interface EditPayoutMethodService {
        @PUT("payout_methods/{id}")
        Call<PayoutMethodResponse> editPayoutMethod(
                @Path("id") String oid,
                @Body PayoutMethodRequest payoutMethodRequest
        );
    }

    /**
     * The ticket group id is a String path segment, and quantity is dropped when null.
     */
    public interface PreTransferInfoService {
        @GET("tickets/groups/{id}/pretransfer_info")
        Call<PreTransferInfoResponse> preTransferInfo(
                @Path("id") String oid,
                @Query("quantity") Integer quantity
        );
    }

    /**
     * price_per_ticket is a BigDecimal turned into toString text unless a string converter is
     * registered. A value like 25.50 keeps its trailing zero, while a value with negative scale
     * prints in exponent form, such as 1E+2.
     */
    public interface PrelistInfoService {
        @GET("tickets/groups/{id}/prelist-info")
        Call<PrelistInfoResponse> prelistInfo(
                @Path("id") String id,
                @Query("quantity") Integer quantity,
                @Query("price_per_ticket") BigDecimal pricePerTicket,
                @Query("listing_id") String listingId,
                @Query("payout_method_id") String payoutMethodId
        );
    }

    /**
     * Page and page size are optional, and the listing payloads live in the request and response
     * types.
     */
    public interface MarketplaceListingsService {
        @GET("listings")
        Call<MarketplaceListingsResponse> marketplaceListings(
                @Query("per_page") Integer perPage,
                @Query("page") Integer page
        );
    }

    public interface CreateMarketplaceListingService {
        @POST("listings")
        Call<MarketplaceListingResponse> createMarketplaceListing(
                @Body MarketplaceListingRequest marketplaceListingRequest
        );
    }

    /**
     * Pricing and marketplace updates each PUT a typed body to a sub-path of one listing.
     */
    public interface ChangeMarketplaceListingPricingService {
        @PUT("listings/{id}/pricing_strategy")
        Call<PricingStrategyResponse> changeMarketplaceListingPricing(
                @Path("id") String id,
                @Body PricingStrategyRequest pricingStrategyRequest
        );
    }

    public interface UpdateMarketplacesForListingService {
        @PUT("listings/{id}/user_marketplaces")
        Call<MarketplacesUpdateResponse> updateMarketplacesForListing(
                @Path("id") String id,
                @Body MarketplacesUpdateRequest marketplacesUpdateRequest
        );
    }

    /**
     * Close carries no data of its own beyond the id; the body is the caller's object.
     */
    public interface CloseMarketplaceListingService {
        @PUT("listings/{id}/close")
        Call<MarketplaceListingResponse> closeMarketplaceListing(
                @Path("id") String id,
                @Body Object emptyBody
        );
    }

    public interface MarketplaceSaleService {
        @GET("sales/{id}")
        Call<MarketplaceSaleResponse> marketplaceSale(
                @Path("id") String id
        );
    }

    /**
     * A null status leaves the filter off.
     */
    public interface TicketIngestionsService {
        @GET("ingestions")
        Call<TicketIngestionsResponse> ticketIngestions(
                @Query("status") String ingestionStatus
        );
    }

    public interface TicketIngestionService {
        @GET("ingestions/{id}")
        Call<TicketIngestion> ticketIngestion(
                @Path("id") Long id
        );
    }

    /**
     * Performer, section and event lookups take no body. The sections path sits outside the
     * ingestions prefix, unlike its neighbours.
     */
    public interface PerformersForBarcodeIngestionService {
        @GET("ingestions/barcodes/performers")
        Call<BarcodePerformersResponse> performersForBarcodeIngestion();
    }

    public interface SectionsForPerformersService {
        @GET("sections/performers/{performerId}")
        Call<BarcodeSectionsResponse> sectionsForPerformers(
                @Path("performerId") Long id
        );
    }

    public interface EventsForPerformerService {
        @GET("ingestions/barcodes/events")
        Call<BarcodeEventsResponse> eventsForPerformer(
                @Query("performer_id") Long id
        );
    }

    /**
     * Validate and upload post the same request type to sibling paths and parse the same response
     * type.
     */
    public interface ValidateBarcodesService {
        @POST("ingestions/barcodes/validate")
        Call<BarcodeValidateResponse> validateBarcodes(
                @Body BarcodeValidateRequest barcodeValidateRequest
        );
    }

    public interface UploadBarcodesService {
        @POST("ingestions/barcodes")
        Call<BarcodeValidateResponse> uploadBarcodes(
                @Body BarcodeValidateRequest barcodeValidateRequest
        );
    }

    public interface DiscoveryListV2Service {
        @GET
        Call<DefaultPaginatedGalroTroResponse<DiscoveryContentList>> discoveryListV2(
                @Url String url,
                @QueryMap Map<String, Object> queryMap,
                @Query("taxonomy_ids") Set<Long> taxonomyIds,
                @Query("genre_ids") Set<Long> genreIds,
                @Query("venue_ids") Set<Long> venueIds,
                @Query("performer_ids") Set<Long> performerIds,
                @Query("event_ids") Set<Long> eventIds,
                @Query("use_v2") Boolean useV2,
                @Query("social_annotations") Boolean socialAnnotations
        );
    }

    public interface MyTicketsService {
        @GET
        Call<MyTicketsBuzzfeedResponse> myTickets(
                @Url String uri);
    }

    public interface DownloadPdfService {
        @GET
        Call<ResponseBody> downloadPdf(
                @Url String uri);
    }

    /**
     * The event id is a String path segment; refresh_count, force_transfer_initiation and
     * venuenext_version are optional and dropped when null.
     */
    public interface EventTicketsService {
        @GET("event_tickets/{eventId}")
        Call<EventTicketsResponse> eventTickets(
                @Path("eventId") String oid,
                @Query("refresh_count") Long refreshCount,
                @Query("force_transfer_initiation") Boolean forceTransferInitiation,
                @Query("venuenext_version") String venuenextVersion
        );
    }

    public interface WidgetsService {
        @Lenient
        @GET("event_widgets/{eventId}")
        Call<WidgetsResponse> widgets(
                @Path("eventId") String eventId,
                @Query("venuenext_version") String venuenextVersion
        );
    }

    /**
     * Either id may be null, in which case it is dropped and only the other is sent.
     */
    public interface VenueConfigService {
        @GET("venue_configs")
        Single<VenueConfigsResponse> venueConfig(
                @Query("event_id") Long eventId,
                @Query("venue_id") Long venueId
        );
    }

    /**
     * The four named keys come first, then each contextOptions entry as an extra query pair;
     * Retrofit throws on a null map, key or value.
     */
    public interface PromptsService {
        @GET("prompts")
        Single<PromptsResponse> prompts(
                @Query("context") String context,
                @Query("device_id") String deviceId,
                @Query("uuid") String uuid,
                @Query("advertising_id") String advertisingId,
                @QueryMap Map<String, String> contextOptions
        );
    }

    public interface DismissPromptService {
        @PUT("prompt/{promptId}/dismiss")
        Completable dismissPrompt(
                @Path("promptId") String promptId,
                @Query("device_id") String deviceId,
                @Query("uuid") String uuid,
                @Query("advertising_id") String advertisingId,
                @QueryMap Map<String, Object> promptOptions
        );
    }

    /**
     * Call<Void> means the reply body is not parsed; only the status matters.
     */
    public interface UndismissPromptsService {
        @DELETE("prompt")
        Call<Void> undismissPrompts(
                @Query("device_id") String deviceId,
                @Query("uuid") String uuid,
                @Query("advertising_id") String advertisingId
        );
    }

    /**
     * A POST to a caller-given path with no body, so Retrofit sends an empty one.
     */
    public interface DismissIngestionService {
        @POST
        Call<Void> dismissIngestion(
                @Url String path
        );
    }

    /**
     * Fetches passes from a caller-given URL, unlike the ticket-id form below that builds its own
     * path.
     */
    public interface GooglePayPassesService {
        @GET
        Call<GooglePayPassesResponse> googlePayPasses(
                @Url String uri
        );
    }

    /**
     * Each id adds one ticket_ids[] pair in list order, so two ids produce two repeated keys.
     */
    public interface GooglePayPassesByTicketIdService {
        @GET("google_pay_passes")
        Call<GooglePayPassesResponse> googlePayPassesByTicketId(
                @Query("ticket_ids[]") List<String> ticketIds);
    }
}
