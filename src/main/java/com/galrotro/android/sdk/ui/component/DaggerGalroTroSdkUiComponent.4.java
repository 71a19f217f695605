package com.galrotro.android.sdk.ui.component;

import com.galrotro.android.dayofevent.calendar.CalendarCustomRoutingActivity;
import com.galrotro.android.dayofevent.calendar.CalendarCustomRoutingActivity_MembersInjector;
import com.galrotro.android.dayofevent.calendar.CalendarRouter;
import com.galrotro.android.dayofevent.chat.LiveChatBar;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentImageView;
import com.galrotro.android.dayofevent.generic.content.view.carousel.CarouselItemFeaturedCardView;
import com.galrotro.android.dayofevent.history.dagger.TransactionsFragmentComponent;
import com.galrotro.android.dayofevent.history.viewholder.ViewHolderTicketGroup;
import com.galrotro.android.dayofevent.history.viewholder.history.ViewHolderHistory;
import com.galrotro.android.dayofevent.membershipcards.MembershipCardBottomSheetFragment;
import com.galrotro.android.dayofevent.membershipcards.view.MembershipCardHeaderView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedCardView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerCompactView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerFeaturedView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedPromptNormalView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedTransferIncomingNormalView;
import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsFetchWorker;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsFetchWorker_MembersInjector;
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImagePrefetcher;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsFetchWorker;
import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsFetchWorker_MembersInjector;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsFetchWorker;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsFetchWorker_MembersInjector;
import com.galrotro.android.dayofevent.repository.widgets.WidgetsImagePrefetcher;
import com.galrotro.android.dayofevent.ticketsale.listongalrotro.analytics.ListOnGalroTroAnalytics;
import com.galrotro.android.dayofevent.transfer.TransferSuggestionViewHolder;
import com.galrotro.android.dayofevent.transfer.TransferTicketView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv_MembersInjector;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsBackgroundCustomTicketsView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundCustomTicketsNoParallaxView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundCustomTicketsParallaxView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundCustomTicketsParallaxView_MembersInjector;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundView_MembersInjector;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardBackgroundView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardBackgroundView_MembersInjector;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardTextView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardTextView_MembersInjector;
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetLyftView;
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListBannerView;
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListRowItemView;
import com.galrotro.android.dayofevent.widgets.imagecard.GenericImageCardView;
import com.galrotro.android.image.core.SgImageLoader;
import com.galrotro.android.payment.view.BillingAddressView;
import com.galrotro.android.payment.view.BillingAddressView_MembersInjector;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.sdk.dagger.SdkComponent;
import com.galrotro.android.sdk.dagger.SdkLegacyBridgingContainer;
import com.galrotro.android.sdk.sale.MarketplaceController;
import com.galrotro.android.sdk.ui.GalroTroFragmentComponent;
import com.galrotro.android.sdk.ui.component.dagger.SdkMyTicketsFeatureDelegateModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkMyTicketsFeatureDelegateModule_ProvideSecureEntryFeatureFactory;
import com.galrotro.android.sdk.ui.dagger.subcomponent.payment.SdkPaymentMethodsAddEditFragmentComponent;
import com.galrotro.android.sdk.ui.dagger.subcomponent.payment.SdkPaymentMethodsListFragmentComponent;
import com.galrotro.android.sdk.ui.oauth.GalroTroSignInButton;
import com.galrotro.android.ui.view.MarkdownTextViewLayout;
import com.galrotro.android.ui.view.UserAvatarView;
import com.galrotro.android.ui.widgets.BrandToolbarHeaderView;
import com.galrotro.android.ui.widgets.BrandToolbarHeaderView_MembersInjector;
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout;
import com.galrotro.android.work.LifecycleBoundWorker_MembersInjector;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

/**
 * Holds the generated implementation. Instances are created only through code inside this class.
 */
public final class DaggerGalroTroSdkUiComponent {
  /**
   * Implements the UI component by forwarding most lookups to the wrapped SdkComponent. It fills
   * view, fragment and worker fields through the generated members injectors.
   */
  private static final class GalroTroSdkUiComponentImpl implements GalroTroSdkUiComponent {
    /**
     * The parent graph that supplies almost every dependency here. Each lookup goes back to it, so
     * values are whatever it returns at call time.
     */
    private final SdkComponent sdkComponent;

    /**
     * Subcomponents get this instance from the same field, so they resolve bindings through this
     * component rather than building their own graph.
     */
    private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl = this;

    /**
     * Source for the secure entry feature given to ticket views, queried on every injection.
     */
    private final SdkMyTicketsFeatureDelegateModule sdkMyTicketsFeatureDelegateModule;

    /**
     * This provider must be assigned before defaultSgImageLoader or any view injection that takes
     * an image loader runs. Otherwise get() throws a NullPointerException.
     */
    private Provider<SgImageLoader> provideSgImageLoader$sdk_api_releaseProvider;

    /**
     * This provider must be set before the calendar routing activity is injected, because its
     * router is read from here.
     */
    private Provider<CalendarRouter> provideCalendarRouter$sdk_releaseProvider;

    @Override
    public RxSchedulerFactory2 rxSchedulerFactory2() {
      // A null from sdkComponent fails fast here with a NullPointerException rather than reaching
      // the caller. Every sdkComponent-backed accessor below follows the same rule.
      return Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory2());
    }

    @Override
    public WidgetsImagePrefetcher widgetImageCache() {
      return Preconditions.checkNotNullFromComponent(sdkComponent.widgetImageCache());
    }

    @Override
    public HeaderImagePrefetcher headerImageCache() {
      return Preconditions.checkNotNullFromComponent(sdkComponent.headerImageCache());
    }

    @Override
    public SgImageLoader defaultSgImageLoader() {
      // The loader comes from this component's own provider, not sdkComponent, so no null check is
      // applied. A null provider field throws a NullPointerException on get().
      return provideSgImageLoader$sdk_api_releaseProvider.get();
    }

    @Override
    public void inject(EventTicketsFetchWorker worker) {
      // The public inject methods discard the instance that the private helpers return. The
      // helpers fill fields in place.
      injectEventTicketsFetchWorker(worker);
    }

    @Override
    public void inject(EventTicketMsv msv) {
      injectEventTicketMsv(msv);
    }

    @Override
    public void inject(EventTicketsLargeCardBackgroundView eventTicketsLargeCardBackgroundView) {
      injectEventTicketsLargeCardBackgroundView(eventTicketsLargeCardBackgroundView);
    }

    @Override
    public void inject(EventTicketsLargeCardTextView eventTicketsLargeCardTextView) {
      injectEventTicketsLargeCardTextView(eventTicketsLargeCardTextView);
    }

    @Override
    public void inject(EventTicketsImageBackgroundView eventTicketsImageBackgroundView) {
      injectEventTicketsImageBackgroundView(eventTicketsImageBackgroundView);
    }

    @Override
    public void inject(
        EventTicketsImageBackgroundCustomTicketsParallaxView eventTicketsImageBackgroundCustomTicketsParallaxView) {
      injectEventTicketsImageBackgroundCustomTicketsParallaxView(eventTicketsImageBackgroundCustomTicketsParallaxView);
    }

    @Override
    public void inject(
        EventTicketsImageBackgroundCustomTicketsNoParallaxView eventTicketsImageBackgroundCustomTicketsNoParallaxView) {
      injectEventTicketsImageBackgroundCustomTicketsNoParallaxView(eventTicketsImageBackgroundCustomTicketsNoParallaxView);
    }

    @Override
    public void inject(EventTicketsHeaderView eventTicketsHeaderView) {
      injectEventTicketsHeaderView(eventTicketsHeaderView);
    }

    @Override
    public void inject(EventTicketsBackgroundCustomTicketsView eventTicketsBackgroundCustomTicketsView) {
      injectEventTicketsBackgroundCustomTicketsView(eventTicketsBackgroundCustomTicketsView);
    }

    @Override
    public void inject(GenericContentImageView genericContentImageView) {
      injectGenericContentImageView(genericContentImageView);
    }

    @Override
    public void inject(CarouselItemFeaturedCardView carouselItemFeaturedCardView) {
      injectCarouselItemFeaturedCardView(carouselItemFeaturedCardView);
    }

    @Override
    public void inject(GenericListBannerView genericListBannerView) {
      injectGenericListBannerView(genericListBannerView);
    }

    @Override
    public void inject(GenericListRowItemView genericListRowItemView) {
      injectGenericListRowItemView(genericListRowItemView);
    }

    @Override
    public void inject(LiveChatBar liveChatBar) {
      injectLiveChatBar(liveChatBar);
    }

    @Override
    public void inject(MapWidgetLyftView mapWidgetLyftView) {
      injectMapWidgetLyftView(mapWidgetLyftView);
    }

    @Override
    public void inject(MarkdownTextViewLayout markdownTextViewLayout) {
      injectMarkdownTextViewLayout(markdownTextViewLayout);
    }

    @Override
    public void inject(MembershipCardsFetchWorker membershipCardsFetchWorker) {
      injectMembershipCardsFetchWorker(membershipCardsFetchWorker);
    }

    @Override
    public void inject(MembershipCardHeaderView membershipCardHeaderView) {
      injectMembershipCardHeaderView(membershipCardHeaderView);
    }

    @Override
    public void inject(MembershipCardBottomSheetFragment membershipCardBottomSheetFragment) {
      injectMembershipCardBottomSheetFragment(membershipCardBottomSheetFragment);
    }

    @Override
    public void inject(MyTicketsBuzzfeedCardView myTicketsBuzzfeedCardView) {
      injectMyTicketsBuzzfeedCardView(myTicketsBuzzfeedCardView);
    }

    @Override
    public void inject(
        MyTicketsBuzzfeedEventTicketsPointerFeaturedView myTicketsBuzzfeedEventTicketsPointerFeaturedView) {
      injectMyTicketsBuzzfeedEventTicketsPointerFeaturedView(myTicketsBuzzfeedEventTicketsPointerFeaturedView);
    }

    @Override
    public void inject(
        MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView myTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView) {
      injectMyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView(myTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView);
    }

    @Override
    public void inject(
        MyTicketsBuzzfeedEventTicketsPointerCompactView myTicketsBuzzfeedEventTicketsPointerCompactView) {
      injectMyTicketsBuzzfeedEventTicketsPointerCompactView(myTicketsBuzzfeedEventTicketsPointerCompactView);
    }

    @Override
    public void inject(MyTicketsBuzzfeedPromptNormalView myTicketsBuzzfeedPromptNormalView) {
      injectMyTicketsBuzzfeedPromptNormalView(myTicketsBuzzfeedPromptNormalView);
    }

    @Override
    public void inject(
        MyTicketsBuzzfeedTransferIncomingNormalView myTicketsBuzzfeedTransferIncomingNormalView) {
      injectMyTicketsBuzzfeedTransferIncomingNormalView(myTicketsBuzzfeedTransferIncomingNormalView);
    }

    @Override
    public void inject(GalroTroTextInputLayout galroTroTextInputLayout) {
      injectGalroTroTextInputLayout(galroTroTextInputLayout);
    }

    @Override
    public void inject(GalroTroSignInButton galroTroSignInButton) {
      injectGalroTroSignInButton(galroTroSignInButton);
    }

    @Override
    public void inject(ViewHolderTicketGroup viewHolderTicketGroup) {
      injectViewHolderTicketGroup(viewHolderTicketGroup);
    }

    @Override
    public void inject(ViewHolderHistory viewHolderHistory) {
      injectViewHolderHistory(viewHolderHistory);
    }

    @Override
    public void inject(TransferSuggestionViewHolder transferSuggestionViewHolder) {
      injectTransferSuggestionViewHolder(transferSuggestionViewHolder);
    }

    @Override
    public void inject(TransferTicketView transferTicketView) {
      injectTransferTicketView(transferTicketView);
    }

    @Override
    public void inject(UserAvatarView userAvatarView) {
      injectUserAvatarView(userAvatarView);
    }

    @Override
    public void inject(GenericImageCardView genericImageCardView) {
      injectGenericImageCardView(genericImageCardView);
    }

    @Override
    public SgImageLoader dayOfEventSgImageLoader() {
      // This loader differs from defaultSgImageLoader. It is read from sdkComponent on each call,
      // while the other goes through the local provider.
      return Preconditions.checkNotNullFromComponent(sdkComponent.dayOfEventSgImageLoader());
    }

    @Override
    public MarketplaceController getMarketplaceController() {
      return Preconditions.checkNotNullFromComponent(sdkComponent.getMarketplaceController());
    }

    @Override
    public ListOnGalroTroAnalytics getListOnGalroTroAnalytics() {
      return Preconditions.checkNotNullFromComponent(sdkComponent.getListOnGalroTroAnalytics());
    }

    @Override
    public GalroTroFragmentComponent.Builder galroTroFragmentComponentBuilder() {
      // Each call returns a fresh builder, so builder state is never shared between callers.
      return new GalroTroFragmentComponentBuilder(galroTroSdkUiComponentImpl);
    }

    /**
     * The worker's logger is set first, then the membership cards repository. Both come from
     * sdkComponent and are null-checked.
     */
    private MembershipCardsFetchWorker injectMembershipCardsFetchWorker(
        MembershipCardsFetchWorker instance) {
      // The logger belongs to the shared lifecycle-bound worker type, so it is set before the
      // fields this worker declares itself.
      LifecycleBoundWorker_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
      MembershipCardsFetchWorker_MembersInjector.injectMembershipCardsRepository(instance, Preconditions.checkNotNullFromComponent(sdkComponent.membershipCardsRepository()));
      return instance;
    }

    /**
     * Barcode loading, secure entry and crash reporting are set in that order. No field depends on
     * another, so the order only follows declaration.
     */
    private EventTicketMsv injectEventTicketMsv(EventTicketMsv instance) {
      EventTicketMsv_MembersInjector.injectBarcodeRequestHandler(instance, Preconditions.checkNotNullFromComponent(sdkComponent.barcodeImageLoader()));
      // The secure entry feature comes straight from the feature delegate module rather than
      // sdkComponent. Unlike its neighbours it gets no null check, so a null result is stored as
      // is.
      EventTicketMsv_MembersInjector.injectSecureEntryFeature(instance, SdkMyTicketsFeatureDelegateModule_ProvideSecureEntryFeatureFactory.provideSecureEntryFeature(sdkMyTicketsFeatureDelegateModule));
      EventTicketMsv_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
      return instance;
    }

    /**
     * The crash reporter is null-checked, while the image loader is taken from the provider
     * without a check.
     */
    private EventTicketsLargeCardBackgroundView injectEventTicketsLargeCardBackgroundView(
        EventTicketsLargeCardBackgroundView instance) {
      EventTicketsLargeCardBackgroundView_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
      // Both large-card views and the image background views share the provider-backed loader, not
      // the day-of-event loader that sdkComponent exposes.
      EventTicketsLargeCardBackgroundView_MembersInjector.injectImageLoader(instance, provideSgImageLoader$sdk_api_releaseProvider.get());
      return instance;
    }

    private EventTicketsLargeCardTextView injectEventTicketsLargeCardTextView(
        EventTicketsLargeCardTextView instance) {
      // Only the provider-backed image loader is injected for the text view.
      EventTicketsLargeCardTextView_MembersInjector.injectImageLoader(instance, provideSgImageLoader$sdk_api_releaseProvider.get());
      return instance;
    }

    private EventTicketsImageBackgroundView injectEventTicketsImageBackgroundView(
        EventTicketsImageBackgroundView instance) {
      // Like the text view, this view receives just the provider-backed image loader.
      EventTicketsImageBackgroundView_MembersInjector.injectImageLoader(instance, provideSgImageLoader$sdk_api_releaseProvider.get());
      return instance;
    }

    private EventTicketsImageBackgroundCustomTicketsParallaxView injectEventTicketsImageBackgroundCustomTicketsParallaxView(
        EventTicketsImageBackgroundCustomTicketsParallaxView instance) {
      // The no-parallax injector accepts this instance, so the parallax view must be a subtype of
      // the no-parallax view. Its inherited fields are filled first, then the sensor translation
      // updater that only the parallax view declares. Dagger injects supertype members before
      // subtype members.
      EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
      EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectImageLoader(instance, provideSgImageLoader$sdk_api_releaseProvider.get());
      EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()));
      EventTicketsImageBackgroundCustomTicketsParallaxView_MembersInjector.injectSensorTranslationUpdater(instance, Preconditions.checkNotNullFromComponent(sdkComponent.sensorTranslationUpdater()));
      return instance;
    }

    private EventTicketsImageBackgroundCustomTicketsNoParallaxView injectEventTicketsImageBackgroundCustomTicketsNoParallaxView(
        EventTicketsImageBackgroundCustomTicketsNoParallaxView instance) {
      // Same three fields as the parallax variant minus the sensor updater. Adding a field to the
      // no-parallax view means updating both methods.
      EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
      EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectImageLoader(instance, provideSgImageLoader$sdk_api_releaseProvider.get());
      EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()));
      return instance;
    }

    private MyTicketsFetchWorker injectMyTicketsFetchWorker(MyTicketsFetchWorker instance) {
      // The logger goes in first because it comes from the worker supertype. The five fields that
      // follow are declared on this worker.
      LifecycleBoundWorker_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
      MyTicketsFetchWorker_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(sdkComponent.authController()));
      MyTicketsFetchWorker_MembersInjector.injectMyTicketsBuzzfeedController(instance, Preconditions.checkNotNullFromComponent(sdkComponent.myTicketsBuzzfeedController()));
      MyTicketsFetchWorker_MembersInjector.injectMyTicketsRepository(instance, Preconditions.checkNotNullFromComponent(sdkComponent.myTicketsRepository()));
      MyTicketsFetchWorker_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(sdkComponent.dayOfEventRepositoryPreferences()));
      MyTicketsFetchWorker_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
      return instance;
    }

    private EventTicketsFetchWorker injectEventTicketsFetchWorker(EventTicketsFetchWorker instance) {
      // The base worker's logger is injected before the repository, matching the other fetch
      // workers.
      LifecycleBoundWorker_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
      EventTicketsFetchWorker_MembersInjector.injectEventTicketsRepository(instance, Preconditions.checkNotNullFromComponent(sdkComponent.eventTicketsRepository()));
      return instance;
    }

    @Override
    public Set<DayOfEventCachePurger> exposeEventTicketCachePurger() {
      // The set is returned as sdkComponent provides it. Only null is rejected, so an empty set
      // passes through.
      return Preconditions.checkNotNullFromComponent(sdkComponent.setEventTicketCachePurgers());
    }

    @Override
    public SdkLegacyBridgingContainer bridgingContainer() {
      // The bridging container is exposed unchanged, with the same null rule as the other
      // sdkComponent accessors.
      return Preconditions.checkNotNullFromComponent(sdkComponent.getBridgingContainer());
    }

    @Override
    public SdkPaymentMethodsAddEditFragmentComponent provideSdkPaymentMethodsAddEditFragmentComponent(
        ) {
      // A new subcomponent is created on every call and nothing is cached. Callers that need one
      // instance should keep the result.
      return new SdkPaymentMethodsAddEditFragmentComponentImpl(galroTroSdkUiComponentImpl);
    }

    @Override
    public SdkPaymentMethodsListFragmentComponent provideSdkPaymentMethodsListFragmentComponent() {
      // Like the add/edit component, each call returns a new instance bound to this parent.
      return new SdkPaymentMethodsListFragmentComponentImpl(galroTroSdkUiComponentImpl);
    }

    @Override
    public TransactionsFragmentComponent getTransactionsFragmentComponent() {
      // Each call builds a new transactions subcomponent over the same parent graph.
      return new TransactionsFragmentComponentImpl(galroTroSdkUiComponentImpl);
    }

    private CalendarCustomRoutingActivity injectCalendarCustomRoutingActivity(
        CalendarCustomRoutingActivity instance) {
      // The scheduler factory and auth controller come from sdkComponent. The router comes from
      // the local provider, so only the first two are null-checked.
      CalendarCustomRoutingActivity_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory()));
      CalendarCustomRoutingActivity_MembersInjector.injectAuthController(instance, Preconditions.checkNotNullFromComponent(sdkComponent.authController()));
      CalendarCustomRoutingActivity_MembersInjector.injectRouter(instance, provideCalendarRouter$sdk_releaseProvider.get());
      return instance;
    }

    private BillingAddressView injectBillingAddressView(BillingAddressView instance) {
      // Only the logger is injected, and it is null-checked like the other sdkComponent lookups.
      BillingAddressView_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
      return instance;
    }

    private BrandToolbarHeaderView injectBrandToolbarHeaderView(BrandToolbarHeaderView instance) {
      // The resources helper is the view's only injected member.
      BrandToolbarHeaderView_MembersInjector.injectResourcesHelper(instance, Preconditions.checkNotNullFromComponent(sdkComponent.resourcesHelper()));
      return instance;
    }
  }
}
