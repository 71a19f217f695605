package com.galrotro.android.sdk.ui.component;
import com.galrotro.android.dayofevent.chat.LiveChatBar;
import com.galrotro.android.dayofevent.chat.LiveChatBar_MembersInjector;
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeRectangleGateView;
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeRectangleView;
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeSquareView;
import com.galrotro.android.dayofevent.featureswitch.DayOfEventFeatureSwitch;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentButtonView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentHeadlineView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentImageView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentImageView_MembersInjector;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentKeylineView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLabelValueView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLabelView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLineItemNormalView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentLineItemTotalView;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentParagraphView;
import com.galrotro.android.dayofevent.generic.content.view.carousel.CarouselItemFeaturedCardView;
import com.galrotro.android.dayofevent.generic.content.view.carousel.CarouselItemFeaturedCardView_MembersInjector;
import com.galrotro.android.dayofevent.history.viewholder.ViewHolderTicketGroup;
import com.galrotro.android.dayofevent.history.viewholder.ViewHolderTicketGroup_MembersInjector;
import com.galrotro.android.dayofevent.history.viewholder.history.ViewHolderHistory;
import com.galrotro.android.dayofevent.history.viewholder.history.ViewHolderHistory_MembersInjector;
import com.galrotro.android.dayofevent.membershipcards.MembershipCardBottomSheetFragment;
import com.galrotro.android.dayofevent.membershipcards.MembershipCardBottomSheetFragment_MembersInjector;
import com.galrotro.android.dayofevent.membershipcards.view.MembershipCardHeaderView;
import com.galrotro.android.dayofevent.membershipcards.view.MembershipCardHeaderView_MembersInjector;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedCardView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedCardView_MembersInjector;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView_MembersInjector;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerCompactView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerCompactView_MembersInjector;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerFeaturedView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedIngestionView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedListVerticalHeaderView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedPromptNormalView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedPromptNormalView_MembersInjector;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedTransferIncomingNormalView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedTransferIncomingNormalView_MembersInjector;
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusHeaderCardView;
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusHeaderView;
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusMultipleParentView;
import com.galrotro.android.dayofevent.ticketscarousel.view.TicketsCarouselItemView;
import com.galrotro.android.dayofevent.tracking.DayOfEventTracking;
import com.galrotro.android.dayofevent.transfer.TransferSuggestionViewHolder;
import com.galrotro.android.dayofevent.transfer.TransferSuggestionViewHolder_MembersInjector;
import com.galrotro.android.dayofevent.transfer.TransferTicketView;
import com.galrotro.android.dayofevent.transfer.TransferTicketView_MembersInjector;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsBackgroundCustomTicketsView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsBackgroundCustomTicketsView_MembersInjector;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderView_MembersInjector;
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetLyftView;
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetLyftView_MembersInjector;
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListBannerView;
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListBannerView_MembersInjector;
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListRowItemView;
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListRowItemView_MembersInjector;
import com.galrotro.android.dayofevent.widgets.imagecard.GenericImageCardView;
import com.galrotro.android.dayofevent.widgets.imagecard.GenericImageCardView_MembersInjector;
import com.galrotro.android.image.core.SgImageLoader;
import com.galrotro.android.sdk.dagger.SdkComponent;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideMembershipCardAnalyticsFactory;
import com.galrotro.android.sdk.ui.oauth.GalroTroSignInButton;
import com.galrotro.android.sdk.ui.oauth.GalroTroSignInButton_MembersInjector;
import com.galrotro.android.support.sdk.SdkDummyCxModule;
import com.galrotro.android.support.sdk.SdkDummyCxModule_ProvideChatFeatureDelegate$support_sdk_releaseFactory;
import com.galrotro.android.transfers.TransferableTicketView;
import com.galrotro.android.transfers.recipient.TransferRecipientItemView;
import com.galrotro.android.transfers.recipient.TransferRecipientParsedItemView;
import com.galrotro.android.ui.view.MarkdownTextViewLayout;
import com.galrotro.android.ui.view.MarkdownTextViewLayout_MembersInjector;
import com.galrotro.android.ui.view.UserAvatarView;
import com.galrotro.android.ui.view.UserAvatarView_MembersInjector;
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout;
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holder for the component implementation. The nested class carries the real state, and each
 * instance keeps its own providers and upstream component.
 */
public final class DaggerGalroTroSdkUiComponent {
  /**
   * Fills GalroTroSdkUiComponent's members. Values come from three sources: the upstream
   * SdkComponent, the two SdkDummy modules, and the Provider fields below.
   */
  private static final class GalroTroSdkUiComponentImpl implements GalroTroSdkUiComponent {
    /**
     * This field always equals this. It has the same name and type as the field in
     * SwitchingProvider, so both hold the component the same way.
     */
    private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl = this;

    /**
     * Upstream source for resources, crash reporting, logging, markdown, OAuth and schedulers.
     * Each value read from it passes through Preconditions.checkNotNullFromComponent, so a null
     * from upstream throws NullPointerException during injection rather than leaving a view with a
     * null member.
     */
    private final SdkComponent sdkComponent;

    /**
     * Source of the chat feature delegate for LiveChatBar. Its factory method is called directly
     * on every injection rather than through a Provider.
     */
    private final SdkDummyCxModule sdkDummyCxModule;

    /**
     * Source of the membership card analytics. Like the chat delegate, it is taken from the module
     * on each injection rather than through a Provider.
     */
    private final SdkDummyAnalyticsModule sdkDummyAnalyticsModule;

    /**
     * Provider fields are read with get() on every injection. Whether views share one instance
     * depends on how each provider is built, not on the code that injects them.
     */
    private Provider<DayOfEventFeatureSwitch> provideDayOfEventFeatureSwitch$sdk_releaseProvider;

    private Provider<DayOfEventTracking> provideDummyDayOfEventTrackingProvider;

    /**
     * Most image-loading views take their loader from this provider. MembershipCardHeaderView is
     * the exception and reads sdkComponent.dayOfEventSgImageLoader() instead, so swapping this
     * provider does not change that view.
     */
    private Provider<SgImageLoader> provideSgImageLoader$sdk_api_releaseProvider;

    /**
     * The interface needs an inject method for each type. The types handled by these empty
     * overrides take nothing from this component, so calling them has no effect.
     */
    @Override
    public void inject(EventTicketsBarcodeRectangleGateView eventTicketsBarcodeRectangleGateView) {
    }

    @Override
    public void inject(EventTicketsBarcodeRectangleView eventTicketsBarcodeRectangleView) {
    }

    @Override
    public void inject(EventTicketsBarcodeSquareView eventTicketsBarcodeSquareView) {
    }

    @Override
    public void inject(GenericContentButtonView genericContentButtonView) {
    }

    @Override
    public void inject(GenericContentHeadlineView genericContentHeadlineView) {
    }

    @Override
    public void inject(GenericContentKeylineView genericContentKeylineView) {
    }

    @Override
    public void inject(GenericContentLabelValueView genericContentLabelValueView) {
    }

    @Override
    public void inject(GenericContentLabelView genericContentLabelView) {
    }

    @Override
    public void inject(GenericContentLineItemNormalView genericContentLineItemNormalView) {
    }

    @Override
    public void inject(GenericContentLineItemTotalView genericContentLineItemTotalView) {
    }

    @Override
    public void inject(GenericContentParagraphView genericContentParagraphView) {
    }

    @Override
    public void inject(MyTicketsBuzzfeedIngestionView myTicketsBuzzfeedIngestionView) {
    }

    @Override
    public void inject(MyTicketsBuzzfeedListVerticalHeaderView myTicketsBuzzfeedListVerticalHeaderView) {
    }

    @Override
    public void inject(OrderStatusHeaderCardView orderStatusHeaderCardView) {
    }

    @Override
    public void inject(OrderStatusHeaderView orderStatusHeaderView) {
    }

    @Override
    public void inject(OrderStatusMultipleParentView orderStatusMultipleParentView) {
    }

    @Override
    public void inject(TicketsCarouselItemView ticketsCarouselItemView) {
    }

    @Override
    public void inject(TransferableTicketView transferableTicketView) {
    }

    @Override
    public void inject(TransferRecipientItemView transferRecipientItemView) {
    }

    @Override
    public void inject(TransferRecipientParsedItemView transferRecipientParsedItemView) {
    }

    /**
     * Each helper sets the instance's members in place and returns the same instance, so a caller
     * can inject and use it in one expression.
     */
    private EventTicketsHeaderView injectEventTicketsHeaderView(EventTicketsHeaderView instance) {
      EventTicketsHeaderView_MembersInjector.injectResourcesHelper(instance, Preconditions.checkNotNullFromComponent(sdkComponent.resourcesHelper()));
      return instance;
    }

    private EventTicketsBackgroundCustomTicketsView injectEventTicketsBackgroundCustomTicketsView(
        EventTicketsBackgroundCustomTicketsView instance) {
      EventTicketsBackgroundCustomTicketsView_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
      return instance;
    }

    private GenericContentImageView injectGenericContentImageView(GenericContentImageView instance) {
      GenericContentImageView_MembersInjector.injectImageLoader(instance, provideSgImageLoader$sdk_api_releaseProvider.get());
      return instance;
    }

    private CarouselItemFeaturedCardView injectCarouselItemFeaturedCardView(
        CarouselItemFeaturedCardView instance) {
      CarouselItemFeaturedCardView_MembersInjector.injectImageLoader(instance, provideSgImageLoader$sdk_api_releaseProvider.get());
      return instance;
    }

    private GenericListBannerView injectGenericListBannerView(GenericListBannerView instance) {
      GenericListBannerView_MembersInjector.injectImageLoader(instance, provideSgImageLoader$sdk_api_releaseProvider.get());
      return instance;
    }

    private GenericListRowItemView injectGenericListRowItemView(GenericListRowItemView instance) {
      GenericListRowItemView_MembersInjector.injectImageLoader(instance, provideSgImageLoader$sdk_api_releaseProvider.get());
      // This view needs four members, from three Provider fields and the upstream component. All
      // must be set before the view uses them, and nothing here depends on their order.
      GenericListRowItemView_MembersInjector.injectDayOfEventFeatureSwitch(instance, provideDayOfEventFeatureSwitch$sdk_releaseProvider.get());
      GenericListRowItemView_MembersInjector.injectDayOfEventTracking(instance, provideDummyDayOfEventTrackingProvider.get());
      // The scheduler factory comes from rxSchedulerFactory2 upstream. LiveChatBar uses the same
      // accessor, so both views schedule through one factory source.
      GenericListRowItemView_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory2()));
      return instance;
    }

    private LiveChatBar injectLiveChatBar(LiveChatBar instance) {
      // The delegate is produced anew from sdkDummyCxModule on each call. Two LiveChatBar
      // instances get whatever the module's method returns each time, with no caching here.
      LiveChatBar_MembersInjector.injectChatFeatureDelegate(instance, SdkDummyCxModule_ProvideChatFeatureDelegate$support_sdk_releaseFactory.provideChatFeatureDelegate$support_sdk_release(sdkDummyCxModule));
      LiveChatBar_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNullFromComponent(sdkComponent.rxSchedulerFactory2()));
      return instance;
    }

    private MapWidgetLyftView injectMapWidgetLyftView(MapWidgetLyftView instance) {
      MapWidgetLyftView_MembersInjector.injectImageLoader(instance, provideSgImageLoader$sdk_api_releaseProvider.get());
      return instance;
    }

    private MarkdownTextViewLayout injectMarkdownTextViewLayout(MarkdownTextViewLayout instance) {
      MarkdownTextViewLayout_MembersInjector.injectMarkdownTextProcessor(instance, Preconditions.checkNotNullFromComponent(sdkComponent.markdownTextProcessor()));
      return instance;
    }

    private MembershipCardHeaderView injectMembershipCardHeaderView(
        MembershipCardHeaderView instance) {
      // Both members come straight from sdkComponent with null checks. A null loader or helper
      // upstream fails here, not later in the view.
      MembershipCardHeaderView_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(sdkComponent.dayOfEventSgImageLoader()));
      MembershipCardHeaderView_MembersInjector.injectResourcesHelper(instance, Preconditions.checkNotNullFromComponent(sdkComponent.resourcesHelper()));
      return instance;
    }

    private MembershipCardBottomSheetFragment injectMembershipCardBottomSheetFragment(
        MembershipCardBottomSheetFragment instance) {
      // The analytics object is requested from sdkDummyAnalyticsModule each time a fragment is
      // injected.
      MembershipCardBottomSheetFragment_MembersInjector.injectAnalytics(instance, SdkDummyAnalyticsModule_ProvideMembershipCardAnalyticsFactory.provideMembershipCardAnalytics(sdkDummyAnalyticsModule));
      return instance;
    }

    private MyTicketsBuzzfeedCardView injectMyTicketsBuzzfeedCardView(
        MyTicketsBuzzfeedCardView instance) {
      MyTicketsBuzzfeedCardView_MembersInjector.injectResourcesHelper(instance, Preconditions.checkNotNullFromComponent(sdkComponent.resourcesHelper()));
      MyTicketsBuzzfeedCardView_MembersInjector.injectImageLoader(instance, provideSgImageLoader$sdk_api_releaseProvider.get());
      return instance;
    }

    private MyTicketsBuzzfeedEventTicketsPointerFeaturedView injectMyTicketsBuzzfeedEventTicketsPointerFeaturedView(
        MyTicketsBuzzfeedEventTicketsPointerFeaturedView instance) {
      // The crash reporter is set through
      // MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView_MembersInjector, so the field belongs
      // to the shared base type. Changing that base injector affects this view and the
      // custom-tickets variant alike.
      MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
      return instance;
    }

    private MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView injectMyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView(
        MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView instance) {
      // Uses the same base injector as the featured view above, so both variants receive the crash
      // reporter in the same way.
      MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
      return instance;
    }

    private MyTicketsBuzzfeedEventTicketsPointerCompactView injectMyTicketsBuzzfeedEventTicketsPointerCompactView(
        MyTicketsBuzzfeedEventTicketsPointerCompactView instance) {
      MyTicketsBuzzfeedEventTicketsPointerCompactView_MembersInjector.injectImageLoader(instance, provideSgImageLoader$sdk_api_releaseProvider.get());
      return instance;
    }

    private MyTicketsBuzzfeedPromptNormalView injectMyTicketsBuzzfeedPromptNormalView(
        MyTicketsBuzzfeedPromptNormalView instance) {
      MyTicketsBuzzfeedPromptNormalView_MembersInjector.injectImageLoader(instance, provideSgImageLoader$sdk_api_releaseProvider.get());
      return instance;
    }

    private MyTicketsBuzzfeedTransferIncomingNormalView injectMyTicketsBuzzfeedTransferIncomingNormalView(
        MyTicketsBuzzfeedTransferIncomingNormalView instance) {
      MyTicketsBuzzfeedTransferIncomingNormalView_MembersInjector.injectImageLoader(instance, provideSgImageLoader$sdk_api_releaseProvider.get());
      return instance;
    }

    private GalroTroTextInputLayout injectGalroTroTextInputLayout(GalroTroTextInputLayout instance) {
      GalroTroTextInputLayout_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(sdkComponent.logger()));
      return instance;
    }

    private GalroTroSignInButton injectGalroTroSignInButton(GalroTroSignInButton instance) {
      GalroTroSignInButton_MembersInjector.injectOAuthClient(instance, Preconditions.checkNotNullFromComponent(sdkComponent.oAuthClient()));
      return instance;
    }

    private ViewHolderTicketGroup injectViewHolderTicketGroup(ViewHolderTicketGroup instance) {
      // The member named picasso receives the same SgImageLoader provider value as the other
      // image-loading views.
      ViewHolderTicketGroup_MembersInjector.injectPicasso(instance, provideSgImageLoader$sdk_api_releaseProvider.get());
      return instance;
    }

    private ViewHolderHistory injectViewHolderHistory(ViewHolderHistory instance) {
      // The history view holder gets only the crash reporter. Its image loading, if any, is not
      // supplied by this component.
      ViewHolderHistory_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNullFromComponent(sdkComponent.crashReporter()));
      return instance;
    }

    private TransferSuggestionViewHolder injectTransferSuggestionViewHolder(
        TransferSuggestionViewHolder instance) {
      TransferSuggestionViewHolder_MembersInjector.injectImageLoader(instance, provideSgImageLoader$sdk_api_releaseProvider.get());
      return instance;
    }

    private TransferTicketView injectTransferTicketView(TransferTicketView instance) {
      TransferTicketView_MembersInjector.injectImageLoader(instance, provideSgImageLoader$sdk_api_releaseProvider.get());
      return instance;
    }

    private UserAvatarView injectUserAvatarView(UserAvatarView instance) {
      UserAvatarView_MembersInjector.injectImageLoader(instance, provideSgImageLoader$sdk_api_releaseProvider.get());
      return instance;
    }

    private GenericImageCardView injectGenericImageCardView(GenericImageCardView instance) {
      GenericImageCardView_MembersInjector.injectImageLoader(instance, provideSgImageLoader$sdk_api_releaseProvider.get());
      return instance;
    }

    /**
     * A Provider tied to one component instance. Its id is fixed at construction and stands for
     * the binding it serves, so one class can stand in for many bindings.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl;

      private final int id;

      /**
       * Both fields are final. A given instance always refers to the same component and the same
       * id.
       */
      SwitchingProvider(GalroTroSdkUiComponentImpl galroTroSdkUiComponentImpl, int id) {
        this.galroTroSdkUiComponentImpl = galroTroSdkUiComponentImpl;
        this.id = id;
      }
    }
  }
}
