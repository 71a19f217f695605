/*
 * Presents one object that implements a long list of per-endpoint service interfaces, and forwards
 * each call to a separate object that implements the matching interface. Those objects come from
 * the injected ApiFactory. Each is built the first time one of its methods is called, then kept in
 * a map keyed by the interface class and guarded by a single lock. As a result, a non-null
 * instance is created once per interface for each GalroTroApiService and is reused after that.
 * Every override follows the same path. It fetches or creates the instance for its interface
 * through getService, calls the same-named method with the arguments in the same order, and
 * returns the result untouched.
 */
package com.galrotro.api.contract.service;

import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse;
import com.galrotro.android.dayofevent.eventtickets.api.GooglePayPassesResponse;
import com.galrotro.android.dayofevent.membershipcards.api.model.MembershipCardsResponse;
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse;
import com.galrotro.api.contract.ApiFactory;
import com.galrotro.api.contract.AutocompleteService;
import com.galrotro.api.contract.GalroTroApiServices.*;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

import okhttp3.ResponseBody;

import retrofit2.Call;

@Deprecated
public class GalroTroApiService implements
    GetTrackedEventsService,
    GetTrackedPerformersService,
    GetTrackedVenuesService,
    TrackVenueService,
    UntrackVenueService,
    AutocompleteService,
    EventAutocompleteService,
    PerformerAutocompleteService,
    VenueAutocompleteService,
    LocationsService,
    EventsService,
    GetUpcomingEventsAtVenueService,
    GetMostPopularEventsAtVenueService,
    AuthenticatePasswordService,
    AuthenticateFacebookService,
    SingleUseTokenService,
    EmergencyDisableTwoFAService,
    AuthenticateTwoFAService,
    AuthenticateOneTimePasswordService,
    AuthenticateSingleUseTokenService,
    MeExtendedService,
    PostTrackedPerformerChangesService,
    PerformerService,
    PostTrackedEventChangesService,
    PostTrackedEventService,
    DeleteTrackedEventService,
    RegisterService,
    AddPasswordService,
    ResetPasswordService,
    ChangePasswordService,
    OneTimePasswordService,
    ChangeEmailService,
    ChangePasswordResetService,
    VerifyEmailService,
    UpdateAccountService,
    PutDeviceService,
    VenuesBySlugService,
    VenueService,
    ConnectIngestedArtistsService,
    DisconnectIngestedArtistsService,
    ConnectSpotifyService,
    DisconnectSpotifyService,
    ConnectFacebookService,
    DisconnectFacebookService,
    IngestionStatusService,
    AddReferralCodeService,
    SendReferralEmailsService,
    PaymentMethodsService,
    BillingInfoService,
    GetShippingAddressesService,
    NewShippingAddressService,
    UpdateShippingAddressService,
    SetDefaultShippingAddressService,
    DeleteShippingAddressService,
    AddPaymentMethodService,
    UpdatePaymentMethodService,
    DeletePaymentMethodService,
    SetDefaultPaymentMethodService,
    UpgradeToRecoupmentService,
    TransfersService,
    SendTransferService,
    TransferService,
    CancelTransferService,
    AcceptTransferService,
    DeclineTransferService,
    TransferActionService,
    MarketsService,
    UserSuggestionsService,
    ResendVerifyEmailService,
    ResendVerifyPhoneService,
    VerifyPhoneService,
    ResendTwoFAVerificationCodeService,
    LogOutService,
    TransactionsService,
    PayoutMethodsService,
    AddPayoutMethodService,
    EditPayoutMethodService,
    PreTransferInfoService,
    PrelistInfoService,
    MarketplaceListingsService,
    CreateMarketplaceListingService,
    ChangeMarketplaceListingPricingService,
    UpdateMarketplacesForListingService,
    CloseMarketplaceListingService,
    MarketplaceSaleService,
    TicketIngestionsService,
    TicketIngestionService,
    PerformersForBarcodeIngestionService,
    SectionsForPerformersService,
    EventsForPerformerService,
    ValidateBarcodesService,
    UploadBarcodesService,
    DiscoveryListV2Service,
    MyTicketsService,
    EventTicketsService,
    DownloadPdfService,
    WidgetsService,
    VenueConfigService,
    PromptsService,
    DismissPromptService,
    UndismissPromptsService,
    DismissIngestionService,
    GooglePayPassesService,
    GooglePayPassesByTicketIdService,
    MembershipCardsService
{

    // Maps each interface class to the instance apiFactory built for it. It is a plain HashMap, so
    // every read and write happens inside synchronized(servicesLock). Keys are exact Class
    // objects, so two interfaces never share an entry, even when one implementation could serve
    // both.
    private final HashMap<Class<?>, Object> services;
    // A private lock object rather than this. Code outside the class that synchronizes on a
    // GalroTroApiService instance therefore cannot block cache lookups, and cannot be blocked by
    // them.
    private final Object servicesLock = new Object();

    // The source of every delegate. It is called only from getService, and only on a cache miss.
    private final ApiFactory apiFactory;

    // Nothing is built eagerly: the cache starts empty, and no interface is created until one of
    // its methods is first called. A null apiFactory is accepted here and only fails, with a
    // NullPointerException, at the first cache miss.
    public GalroTroApiService(ApiFactory apiFactory) {
        this.services = new HashMap<>();
        this.apiFactory = apiFactory;
    }

    // Lazily creates one service instance per interface, with double-checked locking
    private <T> T getService(Class<T> klass) {
        // The first lookup holds the lock only for the read, so the plain HashMap is never read
        // while another thread writes it. Only a miss falls through to the creating path.
        Object service;
        synchronized (servicesLock) {
            service = services.get(klass);
        }
        // A hit goes straight to the cast without taking the lock a second time. Only a miss, or a
        // stored null, reaches the creating path.
        if (service == null) {
            synchronized (servicesLock) {
                // The map is read again under the lock because another thread may have created and
                // stored the same interface between the two synchronized blocks. Without this
                // check, two threads could each call apiFactory.create, and the later put would
                // replace the instance the first caller had already used.
                service = services.get(klass);
                if (service == null) {
                    // apiFactory.create runs while servicesLock is held. A slow creation for one
                    // interface therefore blocks lookups of every other interface until it
                    // returns, since the first check also takes this lock.
                    service = apiFactory.create(klass);
                    // Even a null result is stored. A null value reads back the same as an absent
                    // key, so a factory that returns null is asked again on the next call. The
                    // delegating method then throws a NullPointerException when it calls through
                    // that null.
                    services.put(klass, service);
                }
            }
        }
        // This is an unchecked cast, so the erased type lets any object through here. The real
        // type check happens at the call site. For example,
        // getService(TrackVenueService.class).trackVenue(id) throws ClassCastException there if
        // the factory returned an object that does not implement TrackVenueService.
        return (T) service;
    }

    // Takes no arguments. The first call creates the GetTrackedEventsService delegate, later calls
    // reuse it, and the Single it returns is passed back as is.
    @Override
    public Single<TrackedEventsResponse> getTrackedEvents() {
        return getService(GetTrackedEventsService.class).getTrackedEvents();
    }

    // Same routing as getTrackedEvents, but through the separately cached
    // GetTrackedPerformersService instance.
    @Override
    public Single<TrackedPerformersResponse> getTrackedPerformers() {
        return getService(GetTrackedPerformersService.class).getTrackedPerformers();
    }

    // Uses its own GetTrackedVenuesService entry. The cache holds one object per interface, so
    // this never shares the events or performers delegate.
    @Override
    public Single<TrackedVenuesResponse> getTrackedVenues() {
        return getService(GetTrackedVenuesService.class).getTrackedVenues();
    }

    // The boxed Long venueId is forwarded unchanged, so a null id reaches the delegate. A
    // Completable signals only completion or an error, never a value.
    @Override
    public Completable trackVenue(Long venueId) {
        return getService(TrackVenueService.class).trackVenue(venueId);
    }

    // The mirror of trackVenue, going through UntrackVenueService. The two interfaces are cached
    // separately even though both act on a venue id.
    @Override
    public Completable untrackVenue(Long venueId) {
        return getService(UntrackVenueService.class).untrackVenue(venueId);
    }

    // Unlike the event, performer and venue variants, perPage, page and addEventHydrationContext
    // are primitives here, so callers must always supply them. Latitude, longitude and
    // filterRepeatPerformers may still be null. This is also the only variant that takes a fields
    // list.
    @Override
    public Single<AutocompleteResponse> autocomplete(
        String query,
        String label,
        String dateRange,
        Double latitude,
        Double longitude,
        int perPage,
        int page,
        Boolean filterRepeatPerformers,
        boolean addEventHydrationContext,
        List<String> fields
    ) {
        return getService(AutocompleteService.class).autocomplete(
            query,
            label,
            dateRange,
            latitude,
            longitude,
            perPage,
            page,
            filterRepeatPerformers,
            addEventHydrationContext,
            fields
        );
    }

    // Every paging argument and flag is boxed here, so any of them may be null. All nine are
    // forwarded to EventAutocompleteService in declaration order.
    @Override
    public Single<AutocompleteResponse> eventAutocomplete(
        String query,
        String label,
        String dateRange,
        Double latitude,
        Double longitude,
        Integer perPage,
        Integer page,
        Boolean filterRepeatPerformers,
        Boolean addEventHydrationContext
    ) {
        return getService(EventAutocompleteService.class).eventAutocomplete(
            query,
            label,
            dateRange,
            latitude,
            longitude,
            perPage,
            page,
            filterRepeatPerformers,
            addEventHydrationContext
        );
    }

    // Same nine-argument shape as eventAutocomplete, routed to the PerformerAutocompleteService
    // delegate. Latitude and longitude are adjacent Doubles, and perPage and page are adjacent
    // Integers. A swap in this forwarding list would still compile, so keep the order identical to
    // the interface.
    @Override
    public Single<AutocompleteResponse> performerAutocomplete(
        String query,
        String label,
        String dateRange,
        Double latitude,
        Double longitude,
        Integer perPage,
        Integer page,
        Boolean filterRepeatPerformers,
        Boolean addEventHydrationContext
    ) {
        return getService(PerformerAutocompleteService.class).performerAutocomplete(
            query,
            label,
            dateRange,
            latitude,
            longitude,
            perPage,
            page,
            filterRepeatPerformers,
            addEventHydrationContext
        );
    }

    // A third copy of that shape, sent to VenueAutocompleteService. Query, label and dateRange are
    // three adjacent Strings, so an accidental reorder here would also compile silently.
    @Override
    public Single<AutocompleteResponse> venueAutocomplete(
        String query,
        String label,
        String dateRange,
        Double latitude,
        Double longitude,
        Integer perPage,
        Integer page,
        Boolean filterRepeatPerformers,
        Boolean addEventHydrationContext
    ) {
        return getService(VenueAutocompleteService.class).venueAutocomplete(
            query,
            label,
            dateRange,
            latitude,
            longitude,
            perPage,
            page,
            filterRepeatPerformers,
            addEventHydrationContext
        );
    }

    // Passes only the query and paging values. perPage and page are Integer, so a null from the
    // caller is forwarded as null.
    @Override
    public Single<LocationAutocompleteResponse> locations(
        String query,
        Integer perPage,
        Integer page
    ) {
        return getService(LocationsService.class).locations(
            query,
            perPage,
            page
        );
    }

    // Returns a retrofit2 Call rather than a Single, so the caller must execute or enqueue it.
    // Under that library's contract a Call runs once, and it must be cloned to retry. All eleven
    // arguments, including the nullable performerId and venueId, are forwarded in order.
    @Override
    public Call<PaginatedEventsResponse> events(
        String query,
        Long performerId,
        Long venueId,
        Integer perPage,
        Integer page,
        Double latitude,
        Double longitude,
        String sort,
        Boolean filterRepeatPerformers,
        String dateRange,
        Boolean isSaturationEnabled
    ) {
        return getService(EventsService.class).events(
            query,
            performerId,
            venueId,
            perPage,
            page,
            latitude,
            longitude,
            sort,
            filterRepeatPerformers,
            dateRange,
            isSaturationEnabled
        );
    }

    // A two-argument query for one venue. It also returns a Call, so running it is the caller's
    // job.
    @Override
    public Call<PaginatedEventsResponse> getUpcomingEventsAtVenue(
        Long venueId,
        Integer perPage
    ) {
        return getService(GetUpcomingEventsAtVenueService.class).getUpcomingEventsAtVenue(
            venueId,
            perPage
        );
    }

    // Adds sort, dateRange and filterRepeatPerformers to the venue query. The three trailing
    // arguments are nullable and are passed through untouched.
    @Override
    public Call<PaginatedEventsResponse> getMostPopularEventsAtVenue(
        Long venueId,
        Integer perPage,
        String sort,
        String dateRange,
        Boolean filterRepeatPerformers
    ) {
        return getService(GetMostPopularEventsAtVenueService.class).getMostPopularEventsAtVenue(
            venueId,
            perPage,
            sort,
            dateRange,
            filterRepeatPerformers
        );
    }

    // The password stays a ProtectedString all the way through this class; nothing here unwraps
    // it. The ten arguments go to AuthenticatePasswordService in declaration order.
    @Override
    public Single<AuthResponse> authenticatePassword(
        String grantType,
        ProtectedString password,
        String username,
        String email,
        String clientId,
        String redirectUri,
        String facebookAuth,
        String twoFA,
        String oneTimePassword,
        String guid
    ) {
        return getService(AuthenticatePasswordService.class).authenticatePassword(
            grantType,
            password,
            username,
            email,
            clientId,
            redirectUri,
            facebookAuth,
            twoFA,
            oneTimePassword,
            guid
        );
    }

    // The order differs from authenticatePassword: token comes first and grantType second. The
    // forwarding list follows this method's own signature, not the other one's.
    @Override
    public Single<AuthResponse> authenticateFacebook(
        ProtectedString token,
        String grantType,
        String userId,
        String guid,
        String firstName,
        String lastName,
        String email,
        String clientId,
        String redirectUri
    ) {
        return getService(AuthenticateFacebookService.class).authenticateFacebook(
            token,
            grantType,
            userId,
            guid,
            firstName,
            lastName,
            email,
            clientId,
            redirectUri
        );
    }

    // Takes an AccessToken object rather than a String and hands it on unchanged.
    @Override
    public Single<SingleUseTokenResponse> singleUseToken(
        AccessToken token
    ) {
        return getService(SingleUseTokenService.class).singleUseToken(
            token
        );
    }

    // The password and the code are both ProtectedString and are passed in that order. Because
    // they share a type, swapping them would still compile.
    @Override
    public Call<DisableTwoFAResponse> emergencyDisableTwoFA(
        ProtectedString password,
        ProtectedString code
    ) {
        return getService(EmergencyDisableTwoFAService.class).emergencyDisableTwoFA(
            password,
            code
        );
    }

    // Two ProtectedString values lead, token and then twoFAtoken. The remaining arguments are the
    // authenticatePassword fields minus password and twoFA, in the same relative order.
    @Override
    public Single<AuthResponse> authenticateTwoFA(
        ProtectedString token,
        ProtectedString twoFAtoken,
        String grantType,
        String username,
        String email,
        String clientId,
        String redirectUri,
        String facebookAuth,
        String oneTimePassword,
        String guid
    ) {
        return getService(AuthenticateTwoFAService.class).authenticateTwoFA(
            token,
            twoFAtoken,
            grantType,
            username,
            email,
            clientId,
            redirectUri,
            facebookAuth,
            oneTimePassword,
            guid
        );
    }

    // Here username comes before grantType, the reverse of authenticateTwoFA. The forwarded order
    // follows this signature.
    @Override
    public Single<AuthResponse> authenticateOneTimePassword(
        ProtectedString code,
        ProtectedString token,
        String username,
        String grantType,
        String email,
        String clientId,
        String redirectUri,
        String facebookAuth,
        String oneTimePassword,
        String guid
    ) {
        return getService(AuthenticateOneTimePasswordService.class).authenticateOneTimePassword(
            code,
            token,
            username,
            grantType,
            email,
            clientId,
            redirectUri,
            facebookAuth,
            oneTimePassword,
            guid
        );
    }

    // A three-argument call that passes a ProtectedString jwt together with grantType and cause.
    @Override
    public Single<AuthResponse> authenticateSingleUseToken(
        ProtectedString jwt,
        String grantType,
        String cause
    ) {
        return getService(AuthenticateSingleUseTokenService.class).authenticateSingleUseToken(
            jwt,
            grantType,
            cause
        );
    }

    // Unlike the Call-returning account methods below, this yields a Single of AuthUser for the
    // given AccessToken.
    @Override
    public Single<AuthUser> meExtended(
        AccessToken accessToken
    ) {
        return getService(MeExtendedService.class).meExtended(
            accessToken
        );
    }

    // The ids list is passed on as the same reference. This class neither copies nor checks it, so
    // an empty or null list is forwarded as is.
    @Override
    public Completable postTrackedPerformerChanges(
        List<String> ids
    ) {
        return getService(PostTrackedPerformerChangesService.class).postTrackedPerformerChanges(
            ids
        );
    }

    // Takes a primitive long, so a null id cannot reach the delegate. Passing a null Long would
    // fail while unboxing at the caller.
    @Override
    public Single<Performer> performer(long id) {
        return getService(PerformerService.class).performer(id);
    }

    // operationsParam is forwarded as an opaque String alongside the primitive eventId.
    @Override
    public Completable postTrackedEventChanges(long eventId, String operationsParam) {
        return getService(PostTrackedEventChangesService.class).postTrackedEventChanges(eventId, operationsParam);
    }

    // Returns a Single of SubscriptionResponse, unlike the Completable results of the other two
    // tracked-event calls.
    @Override
    public Single<SubscriptionResponse> postTrackedEvent(long eventId, String type) {
        return getService(PostTrackedEventService.class).postTrackedEvent(eventId, type);
    }

    // Takes a primitive eventId and returns a completion-only result from
    // DeleteTrackedEventService.
    @Override
    public Completable deleteTrackedEvent(long eventId) {
        return getService(DeleteTrackedEventService.class).deleteTrackedEvent(eventId);
    }

    // The argument list ends with three Set<Long> id collections: recommended events, tracked
    // performers, then tracked venues. They share a type, so this order must match the interface
    // exactly.
    @Override
    public Single<AuthResponse> register(
        String email,
        ProtectedString password,
        Double userLat,
        Double userLon,
        String guid,
        Set<Long> recommendedEventIds,
        Set<Long> trackedPerformerIds,
        Set<Long> trackedVenueIds
    ) {
        return getService(RegisterService.class).register(
            email,
            password,
            userLat,
            userLon,
            guid,
            recommendedEventIds,
            trackedPerformerIds,
            trackedVenueIds
        );
    }

    // Needs the signed-in user's AccessToken plus the new ProtectedString password, and returns an
    // AuthResponse Single.
    @Override
    public Single<AuthResponse> addPassword(
        AccessToken accessToken,
        String grantType,
        ProtectedString password,
        String redirectUri
    ) {
        return getService(AddPasswordService.class).addPassword(
            accessToken,
            grantType,
            password,
            redirectUri
        );
    }

    // Takes only an email. The Completable returns no body, just completion or an error.
    @Override
    public Completable resetPassword(
        String email
    ) {
        return getService(ResetPasswordService.class).resetPassword(
            email
        );
    }

    // Keyed by email like resetPassword, but returns a Call of OneTimePasswordResponse instead of
    // a Completable.
    @Override
    public Call<OneTimePasswordResponse> oneTimePassword(String email) {
        return getService(OneTimePasswordService.class).oneTimePassword(email);
    }

    // The access token arrives as a plain String here, not an AccessToken. oldPassword and
    // password are both ProtectedString, so their order must be kept exactly.
    @Override
    public Call<UserAuthResponse> changePassword(
        String accessToken,
        ProtectedString oldPassword,
        ProtectedString password,
        String redirectUri
    ) {
        return getService(ChangePasswordService.class).changePassword(
            accessToken,
            oldPassword,
            password,
            redirectUri
        );
    }

    // Forwards two ProtectedString values, password then token, followed by jwt as a plain String.
    @Override
    public Call<UserAuthResponse> changePasswordReset(
        ProtectedString password,
        ProtectedString token,
        String jwt
    ) {
        return getService(ChangePasswordResetService.class).changePasswordReset(
            password,
            token,
            jwt
        );
    }

    // Forwards oldEmail together with the ProtectedString password. Neither value is checked in
    // this class.
    @Override
    public Call<AuthUser> changeEmail(
        String oldEmail,
        ProtectedString password
    ) {
        return getService(ChangeEmailService.class).changeEmail(
            oldEmail,
            password
        );
    }

    // Passes language, email and a ProtectedString code, and returns a Call of AuthUser.
    @Override
    public Call<AuthUser> verifyEmail(
        String language,
        String email,
        ProtectedString code
    ) {
        return getService(VerifyEmailService.class).verifyEmail(
            language,
            email,
            code
        );
    }

    // accountId is a primitive int. The updates map is forwarded as the same reference, with
    // free-form String keys and Object values, and no key is validated here.
    @Override
    public Call<AuthUser> updateAccount(
        int accountId,
        Map<String, Object> updates
    ) {
        return getService(UpdateAccountService.class).updateAccount(
            accountId,
            updates
        );
    }

    // Takes eleven arguments, including nine Strings split into runs of four and five around the
    // nullable lat and lon. Only this forwarding order keeps pairs such as deviceId and
    // deviceIdType from being swapped.
    @Override
    public Single<DeviceInfoResponse> putDevice(
        String guid,
        String token,
        String osType,
        String osVersion,
        Double lat,
        Double lon,
        String deviceId,
        String deviceIdType,
        String notificationsPreference,
        String implicitDeeplink,
        String explicitDeeplink
    ) {
        return getService(PutDeviceService.class).putDevice(
            guid,
            token,
            osType,
            osVersion,
            lat,
            lon,
            deviceId,
            deviceIdType,
            notificationsPreference,
            implicitDeeplink,
            explicitDeeplink
        );
    }

    // Looks up by slug and yields a VenuesResponse rather than a single Venue.
    @Override
    public Single<VenuesResponse> venuesBySlug(String slug) {
        return getService(VenuesBySlugService.class).venuesBySlug(
            slug
        );
    }

    // Takes a primitive venueId, unlike the Long used by trackVenue, and returns a Single of one
    // Venue.
    @Override
    public Single<Venue> venue(long venueId) {
        return getService(VenueService.class).venue(
            venueId
        );
    }

    // Forwards the body object unchanged, and returns a Call of the connection status.
    @Override
    public Call<PerformerIngestionConnectionStatus> connectIngestedArtists(
        PerformerIngestionArtistBody body
    ) {
        return getService(ConnectIngestedArtistsService.class).connectIngestedArtists(
            body
        );
    }

    // The id is an Integer, so a null is forwarded as is.
    @Override
    public Call<PerformerIngestionConnectionStatus> disconnectIngestedArtists(Integer id) {
        return getService(DisconnectIngestedArtistsService.class).disconnectIngestedArtists(
            id
        );
    }

    // The ProtectedString token comes first. expiresIn is a String rather than a number, and
    // performerId is a nullable Integer.
    @Override
    public Call<PerformerIngestionConnectionStatus> connectSpotify(
        ProtectedString token,
        String expiresIn,
        Integer performerId
    ) {
        return getService(ConnectSpotifyService.class).connectSpotify(
            token,
            expiresIn,
            performerId
        );
    }

    // Takes no arguments, yet returns the same PerformerIngestionConnectionStatus Call type as the
    // connect methods.
    @Override
    public Call<PerformerIngestionConnectionStatus> disconnectSpotify() {
        return getService(DisconnectSpotifyService.class).disconnectSpotify();
    }

    // The two-argument counterpart of connectSpotify, without expiresIn.
    @Override
    public Call<PerformerIngestionConnectionStatus> connectFacebook(
        ProtectedString token,
        Integer performerId
    ) {
        return getService(ConnectFacebookService.class).connectFacebook(
            token,
            performerId
        );
    }

    // Unlike disconnectSpotify, this disconnect takes a performerId.
    @Override
    public Call<PerformerIngestionConnectionStatus> disconnectFacebook(Integer performerId) {
        return getService(DisconnectFacebookService.class).disconnectFacebook(
            performerId
        );
    }

    // A status query for one performer. The Integer id may be null and is forwarded either way.
    @Override
    public Call<PerformerIngestionStatusResponse> ingestionStatus(Integer performerId) {
        return getService(IngestionStatusService.class).ingestionStatus(
            performerId
        );
    }

    // Forwards the single promoCode String to AddReferralCodeService.
    @Override
    public Call<PromoCodeResponse> addReferralCode(String promoCode) {
        return getService(AddReferralCodeService.class).addReferralCode(
            promoCode
        );
    }

    // Forwards the whole request body and returns a Call of ReferralEmailResponse.
    @Override
    public Call<ReferralEmailResponse> sendReferralEmails(
        ReferralEmailRequestBody requestBody
    ) {
        return getService(SendReferralEmailsService.class).sendReferralEmails(
            requestBody
        );
    }

    // confirmAppAttestToken is a primitive boolean, so it must always be supplied. The same flag
    // appears on every payment-method change below.
    @Override
    public Single<PaymentMethodsResponse> paymentMethods(boolean confirmAppAttestToken) {
        return getService(PaymentMethodsService.class).paymentMethods(
            confirmAppAttestToken
        );
    }

    // Both URL Strings are passed in declaration order, legal then support, and the result is a
    // Single.
    @Override
    public Single<BillingInfoResponse> billingInfo(
        String applePayNormalRefundLegalUrl,
        String applePayNormalRefundSupportUrl
    ) {
        return getService(BillingInfoService.class).billingInfo(
            applePayNormalRefundLegalUrl,
            applePayNormalRefundSupportUrl
        );
    }


    // Takes no arguments. Unlike the payment-method listing, this returns a Call, not a Single.
    @Override
    public Call<ShippingAddressesResponse> getShippingAddresses() {
        return getService(GetShippingAddressesService.class).getShippingAddresses();
    }

    // Forwards the new address body as is.
    @Override
    public Call<ShippingAddressResponse> newShippingAddress(
        ShippingAddress body
    ) {
        return getService(NewShippingAddressService.class).newShippingAddress(
            body
        );
    }

    // Takes the same ShippingAddress type as newShippingAddress. Which method is called decides
    // the operation, not the type of the body.
    @Override
    public Call<ShippingAddressResponse> updateShippingAddress(
        ShippingAddress body
    ) {
        return getService(UpdateShippingAddressService.class).updateShippingAddress(
            body
        );
    }

    // Takes a dedicated request object rather than a bare address id.
    @Override
    public Call<ShippingAddressResponse> setDefaultShippingAddress(
        ChangeDefaultShippingAddressRequest body
    ) {
        return getService(SetDefaultShippingAddressService.class).setDefaultShippingAddress(
            body
        );
    }

    // Takes a nullable Long addressId and returns the same ShippingAddressResponse Call type as
    // the other address calls.
    @Override
    public Call<ShippingAddressResponse> deleteShippingAddress(
        Long addressId
    ) {
        return getService(DeleteShippingAddressService.class).deleteShippingAddress(
            addressId
        );
    }

    // Passes the payment method body, then the app-attest flag.
    @Override
    public Single<PaymentMethodResponse> addPaymentMethod(
        PaymentMethod body,
        boolean confirmAppAttestToken
    ) {
        return getService(AddPaymentMethodService.class).addPaymentMethod(
            body,
            confirmAppAttestToken
        );
    }

    // Same argument shape as addPaymentMethod, routed to the separately cached
    // UpdatePaymentMethodService entry.
    @Override
    public Single<PaymentMethodResponse> updatePaymentMethod(
        PaymentMethod body,
        boolean confirmAppAttestToken
    ) {
        return getService(UpdatePaymentMethodService.class).updatePaymentMethod(
            body,
            confirmAppAttestToken
        );
    }

    // Deletes by String id, and the result is completion-only.
    @Override
    public Completable deletePaymentMethod(
        String id,
        boolean confirmAppAttestToken
    ) {
        return getService(DeletePaymentMethodService.class).deletePaymentMethod(
            id,
            confirmAppAttestToken
        );
    }

    // Passes a request object plus the attest flag, and returns a Completable.
    @Override
    public Completable setDefaultPaymentMethod(
        ChangeDefaultPaymentMethodRequest body,
        boolean confirmAppAttestToken
    ) {
        return getService(SetDefaultPaymentMethodService.class).setDefaultPaymentMethod(
            body,
            confirmAppAttestToken
        );
    }

    // The body is typed Object, so any value compiles here. The method returns the full
    // PaymentMethodsResponse as a Single.
    @Override
    public Single<PaymentMethodsResponse> upgradeToRecoupment(
        String id,
        Object body,
        boolean confirmAppAttestToken
    ) {
        return getService(UpgradeToRecoupmentService.class).upgradeToRecoupment(
            id,
            body,
            confirmAppAttestToken
        );
    }

    // Three Boolean filters are followed by status, paging and sort. Every parameter is a wrapper
    // or a String, so any of them may be null.
    @Override
    public Call<TransfersResponse> transfers(
        Boolean actionable,
        Boolean excludeDuplicates,
        Boolean createdByMe,
        String status,
        Integer perPage,
        Integer page,
        String sort
    ) {
        return getService(TransfersService.class).transfers(
            actionable,
            excludeDuplicates,
            createdByMe,
            status,
            perPage,
            page,
            sort
        );
    }

    // Forwards the TransferRequest body unchanged.
    @Override
    public Call<TransferResponse> sendTransfer(
        TransferRequest body
    ) {
        return getService(SendTransferService.class).sendTransfer(
            body
        );
    }

    // Passes a Long id plus an include String.
    @Override
    public Call<TransferResponse> transfer(
        Long id,
        String include
    ) {
        return getService(TransferService.class).transfer(
            id,
            include
        );
    }

    // Uses a String id here, unlike the Long id of transfer, and an untyped Object body.
    @Override
    public Call<TransferResponse> cancelTransfer(
        String id,
        Object body
    ) {
        return getService(CancelTransferService.class).cancelTransfer(
            id,
            body
        );
    }

    // Adds a paymentMethodId and a TransferPaidRequest body to the transfer id.
    @Override
    public Call<TransferResponse> acceptTransfer(
        String id,
        String paymentMethodId,
        TransferPaidRequest body
    ) {
        return getService(AcceptTransferService.class).acceptTransfer(
            id,
            paymentMethodId,
            body
        );
    }

    // Passes id, email and an Object body, in that order.
    @Override
    public Call<TransferResponse> declineTransfer(
        String id,
        String email,
        Object body
    ) {
        return getService(DeclineTransferService.class).declineTransfer(
            id,
            email,
            body
        );
    }

    // A generic action: an id plus an untyped body, returning the same TransferResponse Call type
    // as the specific transfer actions.
    @Override
    public Call<TransferResponse> transferAction(
        String id,
        Object body
    ) {
        return getService(TransferActionService.class).transferAction(
            id,
            body
        );
    }

    // Takes a single listingType String.
    @Override
    public Call<MarketsResponse> markets(String listingType) {
        return getService(MarketsService.class).markets(listingType);
    }

    // Takes a query String and returns a Single, unlike the transfer calls above, which return
    // Call.
    @Override
    public Single<UserSuggestionsResponse> userSuggestions(
        String query
    ) {
        return getService(UserSuggestionsService.class).userSuggestions(
            query
        );
    }

    // Returns a Call of kotlin Unit, so a successful response carries no useful value.
    @Override
    public Call<Unit> resendVerifyEmail(String redirectUrl) {
        return getService(ResendVerifyEmailService.class).resendVerifyEmail(redirectUrl);
    }


    // Same Unit Call shape as resendVerifyEmail, but keyed by phone.
    @Override
    public Call<Unit> resendVerifyPhone(
        String phone
    ) {
        return getService(ResendVerifyPhoneService.class).resendVerifyPhone(
            phone
        );
    }

    // Passes a phone plus a ProtectedString code, and returns a Call of AuthUser.
    @Override
    public Call<AuthUser> verifyPhone(
        String phone,
        ProtectedString code
    ) {
        return getService(VerifyPhoneService.class).verifyPhone(
            phone,
            code
        );
    }

    // Passes only the ProtectedString password.
    @Override
    public Call<TwoFAResendResponse> resendTwoFAVerificationCode(ProtectedString password) {
        return getService(ResendTwoFAVerificationCodeService.class).resendTwoFAVerificationCode(
            password
        );
    }

    // Passes the token and an untyped Object body, and returns a Completable.
    @Override
    public Completable logOut(AccessToken token, Object body) {
        return getService(LogOutService.class).logOut(token, body);
    }

    // Paging and sort, all nullable and forwarded in order.
    @Override
    public Call<TransactionsGalroTroResponse> transactions(
        Integer perPage,
        Integer page,
        String sort
    ) {
        return getService(TransactionsService.class).transactions(
            perPage,
            page,
            sort
        );
    }

    // Takes no arguments and returns a Single.
    @Override
    public Single<PayoutMethodsResponse> payoutMethods() {
        return getService(PayoutMethodsService.class).payoutMethods();
    }

    // Forwards the request body unchanged.
    @Override
    public Call<PayoutMethodResponse> addPayoutMethod(
        PayoutMethodRequest body
    ) {
        return getService(AddPayoutMethodService.class).addPayoutMethod(
            body
        );
    }

    // Uses the same PayoutMethodRequest type as addPayoutMethod, plus a String id to pick the
    // method.
    @Override
    public Call<PayoutMethodResponse> editPayoutMethod(
        String id,
        PayoutMethodRequest body
    ) {
        return getService(EditPayoutMethodService.class).editPayoutMethod(
            id,
            body
        );
    }

    // Passes a sellerToken String and a nullable Integer lot size.
    @Override
    public Call<PreTransferInfoResponse> preTransferInfo(
        String sellerToken,
        Integer ticketLotSize
    ) {
        return getService(PreTransferInfoService.class).preTransferInfo(
            sellerToken,
            ticketLotSize
        );
    }

    // listingPrice is a BigDecimal, passed through with no rounding or scale change in this class.
    // The section and row names follow it as Strings.
    @Override
    public Call<PrelistInfoResponse> prelistInfo(
        String eventId,
        Integer ticketLotSize,
        BigDecimal listingPrice,
        String sectionName,
        String rowName
    ) {
        return getService(PrelistInfoService.class).prelistInfo(
            eventId,
            ticketLotSize,
            listingPrice,
            sectionName,
            rowName
        );
    }

    // Takes only paging values, both nullable.
    @Override
    public Call<MarketplaceListingsResponse> marketplaceListings(
        Integer perPage,
        Integer page
    ) {
        return getService(MarketplaceListingsService.class).marketplaceListings(
            perPage,
            page
        );
    }

    // Forwards the listing request body unchanged.
    @Override
    public Call<MarketplaceListingResponse> createMarketplaceListing(
        MarketplaceListingRequest body
    ) {
        return getService(CreateMarketplaceListingService.class).createMarketplaceListing(
            body
        );
    }

    // Passes the listing id plus a pricing strategy body.
    @Override
    public Call<PricingStrategyResponse> changeMarketplaceListingPricing(
        String id,
        PricingStrategyRequest body
    ) {
        return getService(ChangeMarketplaceListingPricingService.class).changeMarketplaceListingPricing(
            id,
            body
        );
    }

    // Passes the listing id plus a marketplaces update body.
    @Override
    public Call<MarketplacesUpdateResponse> updateMarketplacesForListing(
        String id,
        MarketplacesUpdateRequest body
    ) {
        return getService(UpdateMarketplacesForListingService.class).updateMarketplacesForListing(
            id,
            body
        );
    }

    // Passes the id and an untyped Object body, and returns the listing response type rather than
    // a sale.
    @Override
    public Call<MarketplaceListingResponse> closeMarketplaceListing(
        String id,
        Object body
    ) {
        return getService(CloseMarketplaceListingService.class).closeMarketplaceListing(
            id,
            body
        );
    }

    // Looks up a sale by String id.
    @Override
    public Call<MarketplaceSaleResponse> marketplaceSale(String id) {
        return getService(MarketplaceSaleService.class).marketplaceSale(id);
    }

    // Filters by a status String, which may be null.
    @Override
    public Call<TicketIngestionsResponse> ticketIngestions(String status) {
        return getService(TicketIngestionsService.class).ticketIngestions(status);
    }

    // Takes a Long id and returns a Call of the TicketIngestion itself, not a wrapper response.
    @Override
    public Call<TicketIngestion> ticketIngestion(Long id) {
        return getService(TicketIngestionService.class).ticketIngestion(id);
    }

    // Takes no arguments.
    @Override
    public Call<BarcodePerformersResponse> performersForBarcodeIngestion() {
        return getService(PerformersForBarcodeIngestionService.class).performersForBarcodeIngestion();
    }

    // Takes a Long performerId.
    @Override
    public Call<BarcodeSectionsResponse> sectionsForPerformers(Long performerId) {
        return getService(SectionsForPerformersService.class).sectionsForPerformers(performerId);
    }

    // Same Long performerId shape as sectionsForPerformers, but routed through a different
    // interface.
    @Override
    public Call<BarcodeEventsResponse> eventsForPerformer(Long performerId) {
        return getService(EventsForPerformerService.class).eventsForPerformer(performerId);
    }

    // Forwards the barcode request body.
    @Override
    public Call<BarcodeValidateResponse> validateBarcodes(BarcodeValidateRequest body) {
        return getService(ValidateBarcodesService.class).validateBarcodes(body);
    }

    // Takes the same request type and returns the same response type as validateBarcodes. Only the
    // interface, and therefore the cached delegate, differs.
    @Override
    public Call<BarcodeValidateResponse> uploadBarcodes(BarcodeValidateRequest body) {
        return getService(UploadBarcodesService.class).uploadBarcodes(body);
    }

    // Five Set<Long> arguments in a row share one type. Their forwarding order, performerIds,
    // messageIds, externalMessageIds, unitIds, externalUnitIds, must match the interface exactly,
    // because a swap would compile.
    @Override
    public Call<DefaultPaginatedGalroTroResponse<DiscoveryContentList>> discoveryListV2(
        String deviceIdType,
        Map<String, Object> disambiguate,
        Set<Long> performerIds,
        Set<Long> messageIds,
        Set<Long> externalMessageIds,
        Set<Long> unitIds,
        Set<Long> externalUnitIds,
        Boolean isSaturationEnabled,
        Boolean includeHouseEventIds
    ) {
        return getService(DiscoveryListV2Service.class).discoveryListV2(
            deviceIdType,
            disambiguate,
            performerIds,
            messageIds,
            externalMessageIds,
            unitIds,
            externalUnitIds,
            isSaturationEnabled,
            includeHouseEventIds
        );
    }

    // Takes one deviceId String.
    @Override
    public Call<MyTicketsBuzzfeedResponse> myTickets(String deviceId) {
        return getService(MyTicketsService.class).myTickets(deviceId);
    }

    // Two of the flags are Strings and one is a Boolean. They are forwarded with total in the
    // second position.
    @Override
    public Call<EventTicketsResponse> eventTickets(
        String includeIntergratedPartnerTickets,
        Long total,
        Boolean notificationEnabled,
        String isAppleWalletEnabled
    ) {
        return getService(EventTicketsService.class).eventTickets(
            includeIntergratedPartnerTickets,
            total,
            notificationEnabled,
            isAppleWalletEnabled
        );
    }

    // Returns a Call of a raw OkHttp ResponseBody. Under that library's rules, whoever consumes a
    // response body must close it.
    @Override
    public Call<ResponseBody> downloadPdf(String deviceId) {
        return getService(DownloadPdfService.class).downloadPdf(deviceId);
    }

    // Both arguments are Strings, passed as includeSvgCards then deviceId.
    @Override
    public Call<WidgetsResponse> widgets(String includeSvgCards, String deviceId) {
        return getService(WidgetsService.class).widgets(includeSvgCards, deviceId);
    }

    // Despite their plural names, venueIds and eventIds are each a single Long. They are forwarded
    // in that order.
    @Override
    public Single<VenueConfigsResponse> venueConfig(Long venueIds, Long eventIds) {
        return getService(VenueConfigService.class).venueConfig(
            venueIds,
            eventIds
        );
    }

    // The options map of String to String is forwarded as the same reference.
    @Override
    public Single<PromptsResponse> prompts(
        String deviceId,
        String deviceType,
        String placement,
        String pushToken,
        Map<String, String> options
    ) {
        return getService(PromptsService.class).prompts(
            deviceId,
            deviceType,
            placement,
            pushToken,
            options
        );
    }

    // The variant map of String to Object is forwarded as the same reference, after promptId,
    // dismiss, deviceId and placement.
    @Override
    public Completable dismissPrompt(
        String promptId,
        String dismiss,
        String deviceId,
        String placement,
        Map<String, Object> variant
    ) {
        return getService(DismissPromptService.class).dismissPrompt(
            promptId,
            dismiss,
            deviceId,
            placement,
            variant
        );
    }


    // Returns a Call of Void, so a successful response has no body to read.
    @Override
    public Call<Void> undismissPrompts(
        String promptId,
        String deviceId,
        String placement
    ) {
        return getService(UndismissPromptsService.class).undismissPrompts(
            promptId,
            deviceId,
            placement
        );
    }

    // Also a Call of Void, keyed by the ingestionId String.
    @Override
    public Call<Void> dismissIngestion(String ingestionId) {
        return getService(DismissIngestionService.class).dismissIngestion(ingestionId);
    }

    // Looks up passes by a String eventId.
    @Override
    public Call<GooglePayPassesResponse> googlePayPasses(String eventId) {
        return getService(GooglePayPassesService.class).googlePayPasses(eventId);
    }

    // Forwards a list of ids, under the singular parameter name ticketId, as the same reference.
    @Override
    public Call<GooglePayPassesResponse> googlePayPassesByTicketId(List<String> ticketId) {
        return getService(GooglePayPassesByTicketIdService.class).googlePayPassesByTicketId(ticketId);
    }

    // Takes a barcode String and returns a Single. This is the last interface in the implements
    // list, which completes the one-to-one mapping of interfaces to overrides.
    @Override
    public Single<MembershipCardsResponse> membershipCard(String barcode) {
        return getService(MembershipCardsService.class).membershipCard(barcode);
    }
}
