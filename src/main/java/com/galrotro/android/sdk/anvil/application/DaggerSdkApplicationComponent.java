/*
 * Builds the object graph for an SDK screen flow in three nested levels: an application component
 * made from a SdkLegacyBridgingModule, activity host components made from it, and short-lived
 * feature, fragment and nav components made from a host. Each inner component keeps references to
 * its parents and reads their modules and providers directly. Bindings are resolved lazily through
 * Provider fields; those wrapped in DoubleCheck are built at most once per component instance, and
 * SwitchingProvider classes pick the binding to build from an integer id. Callers must go through
 * builder().withSdkLegacyBridgingModule(...).build(), then
 * provideActivityComponentBuilder().withFeatureComponentProviderModule(...).build(), before asking
 * the host for fragments or feature graphs.
 */
package com.galrotro.android.sdk.anvil.application;

import android.app.Activity;
import android.os.Parcelable;

import androidx.fragment.app.FragmentFactory;
import androidx.navigation.NavController;

import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider;
import com.galrotro.android.payoutverify.data.PayoutVerifyRepository;
import com.galrotro.android.payoutverify.data.UpdatePayoutFor1099Api;
import com.galrotro.android.payoutverify.feature.PayoutVerifyDagger_FeatureDependencyGraphComponent;
import com.galrotro.android.payoutverify.feature.PayoutVerifyDagger_FeatureDependencyGraphProviderModule_ProvideDependenciesFeatureDependencyGraphProviderFactory;
import com.galrotro.android.payoutverify.feature.PayoutVerifyFragment_Component;
import com.galrotro.android.payoutverify.feature.PayoutVerifyFragment_Module_ProvidePayoutVerifyFragmentFragmentProviderFactory;
import com.galrotro.android.payoutverify.feature.PayoutVerifyModule;
import com.galrotro.android.payoutverify.feature.PayoutVerifyModule_ProvidesPayoutVerifyUpdateApiFactory;
import com.galrotro.android.payoutverify.feature.PayoutVerifyOolongRuntimeHelper_Module_ProvidePayoutVerifyOolongRuntimeHelperFactory;
import com.galrotro.android.payoutverify.presentation.Model;
import com.galrotro.android.payoutverify.presentation.PayoutVerifyEffects;
import com.galrotro.android.payoutverify.presentation.PayoutVerifyMessage;
import com.galrotro.android.payoutverify.presentation.PayoutVerifyPresentation;
import com.galrotro.android.payoutverify.presentation.VerifyProps;
import com.galrotro.android.payoutverify.view.PayoutVerifyFragment;
import com.galrotro.android.sdk.anvil.activity.SdkActivityHostComponent;
import com.galrotro.anvil.feature.FeatureFragmentFactory;
import com.galrotro.anvil.feature.FeatureScopingManager;
import com.galrotro.anvil.feature.FragmentFeatureProvider;
import com.galrotro.anvil.host.FeatureHostModule;
import com.galrotro.anvil.host.FeatureHostModule_ProvidesFragmentProviderMapFactory;
import com.galrotro.anvil.host.activity.FeatureComponentProviderModule;
import com.galrotro.anvil.host.activity.FeatureComponentProviderModule_ProvideFeatureComponentProviderFactory;
import com.galrotro.api.contract.ApiFactoryFactory;
import com.galrotro.api.contract.GalroTroOkHttpClientFactory;
import com.galrotro.data.mapper.error.ApiErrorClassMapper;
import com.galrotro.data.mapper.error.HttpExceptionMapper;
import com.galrotro.data.mapper.error.GalroTroApiFailureMapper;
import com.galrotro.data.mapper.error.GalroTroRestrictedApiFailureMapper;
import com.galrotro.domain.common.failure.domain.UnknownDomain;
import com.galrotro.navigation.di.NavComponent;
import com.galrotro.navigation.di.NavigationHostModule;
import com.galrotro.navigation.di.NavigationHostModule_ProvideNavHostFragmentProviderFactory;
import com.galrotro.navigation.utils.DependencyFunctionCallingQueue;
import com.galrotro.navigation.view.GalroTroNavHostFragment;
import com.galrotro.oolong.android.OolongRuntimeHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Cannot be instantiated; the static builder() method is the only way to reach any of the
 * component implementations nested inside.
 */
public final class DaggerSdkApplicationComponent {
  private DaggerSdkApplicationComponent() {
  }

  /**
   * Returns a new Builder on every call, so two callers never share builder state or the
   * application component it produces.
   */
  public static SdkApplicationComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Holds the single module the application component needs; nothing else can be supplied at this
   * level.
   */
  private static final class Builder implements SdkApplicationComponent.Builder {
    private SdkLegacyBridgingModule sdkLegacyBridgingModule;

    @Override
    public Builder withSdkLegacyBridgingModule(SdkLegacyBridgingModule module) {
      // Rejects null right away with a NullPointerException; a second call simply replaces the
      // module stored by the first.
      this.sdkLegacyBridgingModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public SdkApplicationComponent build() {
      // Throws IllegalStateException if withSdkLegacyBridgingModule was never called, so a
      // component without its bridging module cannot be built.
      Preconditions.checkBuilderRequirement(sdkLegacyBridgingModule, SdkLegacyBridgingModule.class);
      return new SdkApplicationComponentImpl(sdkLegacyBridgingModule);
    }
  }

  /**
   * Payout-verify feature graph; a new instance is made for every host call to
   * providePayoutVerifyDagger_FeatureDependencyGraphComponent, so its cached repository, API and
   * runtime helper are shared only within that one instance.
   */
  private static final class PayoutVerifyDagger_FeatureDependencyGraphComponentImpl implements PayoutVerifyDagger_FeatureDependencyGraphComponent {
    private final SdkApplicationComponentImpl sdkApplicationComponentImpl;

    private final SdkActivityHostComponentImpl sdkActivityHostComponentImpl;

    private final PayoutVerifyModule payoutVerifyModule;

    /**
     * Self reference handed to this component's SwitchingProvider instances so their cases can
     * call back into its private builders and provider fields.
     */
    private final PayoutVerifyDagger_FeatureDependencyGraphComponentImpl payoutVerifyDagger_FeatureDependencyGraphComponentImpl = this;

    /**
     * Not cached by itself: every get() builds a new repository, but it is only read through
     * bindPayoutVerifyRepositoryProvider, which caches the first result.
     */
    private Provider<PayoutVerifyRepository.Impl> implProvider;

    private Provider<PayoutVerifyRepository> bindPayoutVerifyRepositoryProvider;

    private Provider<OolongRuntimeHelper<PayoutVerifyMessage, Model, VerifyProps, Parcelable>> providePayoutVerifyOolongRuntimeHelperProvider;

    private Provider<UpdatePayoutFor1099Api> providesPayoutVerifyUpdateApiProvider;

    private PayoutVerifyDagger_FeatureDependencyGraphComponentImpl(
        SdkApplicationComponentImpl sdkApplicationComponentImpl,
        SdkActivityHostComponentImpl sdkActivityHostComponentImpl) {
      this.sdkApplicationComponentImpl = sdkApplicationComponentImpl;
      this.sdkActivityHostComponentImpl = sdkActivityHostComponentImpl;
      // Module made here with its no-argument constructor; only SwitchingProvider case 2 reads it,
      // to create the update API.
      this.payoutVerifyModule = new PayoutVerifyModule();

      // Must run before any get on this component, since getDependencies and payoutVerifyEffects
      // read Provider fields that stay null until initialize assigns them.
      initialize();
    }

    /**
     * Builds a new mapper chain on every call; nothing caches it, and only the repository built in
     * SwitchingProvider case 1 uses it.
     */
    private GalroTroApiFailureMapper galroTroApiFailureMapper() {
      return new GalroTroApiFailureMapper(new HttpExceptionMapper(), new ApiErrorClassMapper(), new UnknownDomain.Mapper());
    }

    private GalroTroRestrictedApiFailureMapper galroTroRestrictedApiFailureMapper() {
      return new GalroTroRestrictedApiFailureMapper(galroTroApiFailureMapper());
    }

    /**
     * Each call makes new effects, but the repository passed in is the single cached instance, so
     * every effects object talks to the same repository.
     */
    private PayoutVerifyEffects payoutVerifyEffects() {
      return new PayoutVerifyEffects(bindPayoutVerifyRepositoryProvider.get());
    }

    private PayoutVerifyPresentation payoutVerifyPresentation() {
      return new PayoutVerifyPresentation(payoutVerifyEffects());
    }

    /**
     * Order among these assignments does not matter for creation because SwitchingProvider defers
     * all work to get(); the raw Provider cast exposes the Impl provider as the repository type
     * and is why unchecked warnings are suppressed.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      // Cached so that the update API, and the Retrofit and OkHttp setup behind it, is built once
      // per feature graph.
      this.providesPayoutVerifyUpdateApiProvider = DoubleCheck.provider(new SwitchingProvider<UpdatePayoutFor1099Api>(sdkApplicationComponentImpl, sdkActivityHostComponentImpl, payoutVerifyDagger_FeatureDependencyGraphComponentImpl, 2));
      this.implProvider = new SwitchingProvider<>(sdkApplicationComponentImpl, sdkActivityHostComponentImpl, payoutVerifyDagger_FeatureDependencyGraphComponentImpl, 1);
      this.bindPayoutVerifyRepositoryProvider = DoubleCheck.provider((Provider) implProvider);
      // Cached, so repeated getDependencies calls on this component share one runtime helper and
      // therefore one presentation and effects chain.
      this.providePayoutVerifyOolongRuntimeHelperProvider = DoubleCheck.provider(new SwitchingProvider<OolongRuntimeHelper<PayoutVerifyMessage, Model, VerifyProps, Parcelable>>(sdkApplicationComponentImpl, sdkActivityHostComponentImpl, payoutVerifyDagger_FeatureDependencyGraphComponentImpl, 0));
    }

    @Override
    public PayoutVerifyFragment.Dependencies getDependencies() {
      // Each call wraps the same helper in a new Dependencies object. On the first call the chain
      // runs case 0, then payoutVerifyPresentation and payoutVerifyEffects, then case 1 for the
      // repository, then case 2 for the API, which finally calls the application component's
      // apiFactoryFactory.
      return new PayoutVerifyFragment.Dependencies(providePayoutVerifyOolongRuntimeHelperProvider.get());
    }

    /**
     * One provider class serves all three feature bindings: the id chosen in initialize decides
     * which case get() runs, and nothing is built until get() is called.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SdkApplicationComponentImpl sdkApplicationComponentImpl;

      private final SdkActivityHostComponentImpl sdkActivityHostComponentImpl;

      private final PayoutVerifyDagger_FeatureDependencyGraphComponentImpl payoutVerifyDagger_FeatureDependencyGraphComponentImpl;

      private final int id;

      SwitchingProvider(SdkApplicationComponentImpl sdkApplicationComponentImpl,
          SdkActivityHostComponentImpl sdkActivityHostComponentImpl,
          PayoutVerifyDagger_FeatureDependencyGraphComponentImpl payoutVerifyDagger_FeatureDependencyGraphComponentImpl,
          int id) {
        this.sdkApplicationComponentImpl = sdkApplicationComponentImpl;
        this.sdkActivityHostComponentImpl = sdkActivityHostComponentImpl;
        this.payoutVerifyDagger_FeatureDependencyGraphComponentImpl = payoutVerifyDagger_FeatureDependencyGraphComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Ids 0 to 2 match those assigned in initialize; any other id is a construction mistake
        // and throws AssertionError carrying that id.
        switch (id) {
          case 0: // com.galrotro.oolong.android.OolongRuntimeHelper<com.galrotro.android.payoutverify.presentation.PayoutVerifyMessage, com.galrotro.android.payoutverify.presentation.Model, com.galrotro.android.payoutverify.presentation.VerifyProps, android.os.Parcelable>
          return (T) PayoutVerifyOolongRuntimeHelper_Module_ProvidePayoutVerifyOolongRuntimeHelperFactory.providePayoutVerifyOolongRuntimeHelper(payoutVerifyDagger_FeatureDependencyGraphComponentImpl.payoutVerifyPresentation());

          case 1: // com.galrotro.android.payoutverify.data.PayoutVerifyRepository.Impl
          // The auth controller is fetched from the bridging module each time this runs, but that
          // happens once per component because the result is cached by the repository provider.
          return (T) new PayoutVerifyRepository.Impl(payoutVerifyDagger_FeatureDependencyGraphComponentImpl.providesPayoutVerifyUpdateApiProvider.get(), SdkLegacyBridgingModule_ProvideAuthControllerFactory.provideAuthController(sdkApplicationComponentImpl.sdkLegacyBridgingModule), payoutVerifyDagger_FeatureDependencyGraphComponentImpl.galroTroRestrictedApiFailureMapper());

          case 2: // com.galrotro.android.payoutverify.data.UpdatePayoutFor1099Api
          // apiFactoryFactory builds a fresh OkHttp client factory on each call, so this is the
          // only point where this feature's networking stack is created.
          return (T) PayoutVerifyModule_ProvidesPayoutVerifyUpdateApiFactory.providesPayoutVerifyUpdateApi(payoutVerifyDagger_FeatureDependencyGraphComponentImpl.payoutVerifyModule, sdkApplicationComponentImpl.apiFactoryFactory());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Returned by the application component's provideActivityComponentBuilder; only the
   * FeatureComponentProviderModule must be supplied, while the host and navigation modules are
   * created in build().
   */
  private static final class SdkActivityHostComponentBuilder implements SdkActivityHostComponent.Builder {
    private final SdkApplicationComponentImpl sdkApplicationComponentImpl;

    private FeatureComponentProviderModule featureComponentProviderModule;

    private SdkActivityHostComponentBuilder(SdkApplicationComponentImpl sdkApplicationComponentImpl) {
      this.sdkApplicationComponentImpl = sdkApplicationComponentImpl;
    }

    @Override
    public SdkActivityHostComponentBuilder withFeatureComponentProviderModule(
        FeatureComponentProviderModule module) {
      // Null is rejected immediately with a NullPointerException; calling again replaces the
      // stored module.
      this.featureComponentProviderModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public SdkActivityHostComponent build() {
      // Throws IllegalStateException when the feature component provider module was never set,
      // stopping build() before any host is created.
      Preconditions.checkBuilderRequirement(featureComponentProviderModule, FeatureComponentProviderModule.class);
      return new SdkActivityHostComponentImpl(sdkApplicationComponentImpl, featureComponentProviderModule, new FeatureHostModule(), new NavigationHostModule());
    }
  }

  /**
   * Activity host component. Its cached fragment factory, fragment-provider map and
   * dependency-graph provider live as long as this instance, and the feature, fragment and nav
   * components it makes all read these same cached objects.
   */
  private static final class SdkActivityHostComponentImpl implements SdkActivityHostComponent {
    private final FeatureHostModule featureHostModule;

    private final NavigationHostModule navigationHostModule;

    private final FeatureComponentProviderModule featureComponentProviderModule;

    private final SdkApplicationComponentImpl sdkApplicationComponentImpl;

    private final SdkActivityHostComponentImpl sdkActivityHostComponentImpl = this;

    private Provider<FeatureFragmentFactory> featureFragmentFactoryProvider;

    private Provider<FragmentFactory> bindsFragmentFactoryProvider;

    private Provider<FeatureDependencyGraphProvider<PayoutVerifyFragment.Dependencies>> provideDependenciesFeatureDependencyGraphProvider;

    private Provider<FragmentFeatureProvider<?, ?, ?>> provideNavHostFragmentProvider;

    private Provider<FragmentFeatureProvider<?, ?, ?>> providePayoutVerifyFragmentFragmentProvider;

    private Provider<Map<String, FragmentFeatureProvider<?, ?, ?>>> providesFragmentProviderMapProvider;

    private SdkActivityHostComponentImpl(SdkApplicationComponentImpl sdkApplicationComponentImpl,
        FeatureComponentProviderModule featureComponentProviderModule,
        FeatureHostModule featureHostModule, NavigationHostModule navigationHostModule) {
      this.sdkApplicationComponentImpl = sdkApplicationComponentImpl;
      this.featureHostModule = featureHostModule;
      this.navigationHostModule = navigationHostModule;
      this.featureComponentProviderModule = featureComponentProviderModule;
      initialize(featureComponentProviderModule, featureHostModule, navigationHostModule);
    }

    /**
     * Collects exactly two fragment providers, nav host first and payout verify second, each taken
     * from its cached provider, for the map built in SwitchingProvider case 1.
     */
    private Set<FragmentFeatureProvider<?, ?, ?>> namedSetOfFragmentFeatureProviderOfAndAnd() {
      return SetBuilder.<FragmentFeatureProvider<?, ?, ?>>newSetBuilder(2).add(provideNavHostFragmentProvider.get()).add(providePayoutVerifyFragmentFragmentProvider.get()).build();
    }

    /**
     * Assignment order is free because every SwitchingProvider is lazy, but all fields must be set
     * before getFragmentFactory or a child component reads them.
     */
    @SuppressWarnings("unchecked")
    private void initialize(
        final FeatureComponentProviderModule featureComponentProviderModule,
        final FeatureHostModule featureHostModule, final NavigationHostModule navigationHostModule) {
      this.provideNavHostFragmentProvider = DoubleCheck.provider(new SwitchingProvider<FragmentFeatureProvider<?, ?, ?>>(sdkApplicationComponentImpl, sdkActivityHostComponentImpl, 2));
      this.providePayoutVerifyFragmentFragmentProvider = DoubleCheck.provider(new SwitchingProvider<FragmentFeatureProvider<?, ?, ?>>(sdkApplicationComponentImpl, sdkActivityHostComponentImpl, 3));
      this.providesFragmentProviderMapProvider = DoubleCheck.provider(new SwitchingProvider<Map<String, FragmentFeatureProvider<?, ?, ?>>>(sdkApplicationComponentImpl, sdkActivityHostComponentImpl, 1));
      this.featureFragmentFactoryProvider = new SwitchingProvider<>(sdkApplicationComponentImpl, sdkActivityHostComponentImpl, 0);
      // Exposes FeatureFragmentFactory as the plain FragmentFactory type and caches it, so
      // getFragmentFactory returns the same factory every time for this host.
      this.bindsFragmentFactoryProvider = DoubleCheck.provider((Provider) featureFragmentFactoryProvider);
      this.provideDependenciesFeatureDependencyGraphProvider = DoubleCheck.provider(new SwitchingProvider<FeatureDependencyGraphProvider<PayoutVerifyFragment.Dependencies>>(sdkApplicationComponentImpl, sdkActivityHostComponentImpl, 4));
    }

    @Override
    public FragmentFactory getFragmentFactory() {
      // First call runs case 0, which pulls the map from case 1, which in turn builds the provider
      // set from cases 2 and 3; later calls return the cached factory.
      return bindsFragmentFactoryProvider.get();
    }

    @Override
    public DependencyFunctionCallingQueue<Activity> getLegacyActivityNavigationQueue() {
      // Not cached here: each call asks the bridging module again, so whether callers share one
      // queue depends on what that module returns.
      return SdkLegacyBridgingModule_ProvideLegacyActivityNavigationQueueFactory.provideLegacyActivityNavigationQueue(sdkApplicationComponentImpl.sdkLegacyBridgingModule);
    }

    @Override
    public DependencyFunctionCallingQueue<NavController> getNavigationControllerNavigationQueue() {
      // Same direct pass-through to the bridging module as the activity queue, with no caching at
      // this level.
      return SdkLegacyBridgingModule_ProvideNavigationControllerNavigationQueueFactory.provideNavigationControllerNavigationQueue(sdkApplicationComponentImpl.sdkLegacyBridgingModule);
    }

    @Override
    public PayoutVerifyDagger_FeatureDependencyGraphComponent providePayoutVerifyDagger_FeatureDependencyGraphComponent(
        ) {
      // Builds a new feature graph on every call, so each call gets its own repository, API and
      // runtime helper rather than reusing earlier ones.
      return new PayoutVerifyDagger_FeatureDependencyGraphComponentImpl(sdkApplicationComponentImpl, sdkActivityHostComponentImpl);
    }

    @Override
    public PayoutVerifyFragment_Component providePayoutVerifyFragment_Component() {
      // A new fragment component per call; it only forwards the host's cached dependency-graph
      // provider into each fragment it makes.
      return new PayoutVerifyFragment_ComponentImpl(sdkApplicationComponentImpl, sdkActivityHostComponentImpl);
    }

    @Override
    public NavComponent provideNavHostComponent() {
      // A new nav component per call; it holds the parent references but needs nothing from them
      // to build its fragment.
      return new NavComponentImpl(sdkApplicationComponentImpl, sdkActivityHostComponentImpl);
    }

    /**
     * Provider class for the five host bindings, ids 0 to 4; the id chosen in initialize selects
     * the case and work is deferred until get().
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SdkApplicationComponentImpl sdkApplicationComponentImpl;

      private final SdkActivityHostComponentImpl sdkActivityHostComponentImpl;

      private final int id;

      SwitchingProvider(SdkApplicationComponentImpl sdkApplicationComponentImpl,
          SdkActivityHostComponentImpl sdkActivityHostComponentImpl, int id) {
        this.sdkApplicationComponentImpl = sdkApplicationComponentImpl;
        this.sdkActivityHostComponentImpl = sdkActivityHostComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.galrotro.anvil.feature.FeatureFragmentFactory
          // The scoping manager is new for each factory built, but the factory is cached, so in
          // practice one manager exists per host.
          return (T) new FeatureFragmentFactory(sdkActivityHostComponentImpl.providesFragmentProviderMapProvider.get(), new FeatureScopingManager());

          case 1: // java.util.Map<java.lang.String,com.galrotro.anvil.feature.FragmentFeatureProvider<?, ?, ?>>
          // Converts the two-element provider set into a map keyed by string through the host
          // module; cached, so the set is built only once per host.
          return (T) FeatureHostModule_ProvidesFragmentProviderMapFactory.providesFragmentProviderMap(sdkActivityHostComponentImpl.featureHostModule, sdkActivityHostComponentImpl.namedSetOfFragmentFeatureProviderOfAndAnd());

          case 2: // com.galrotro.anvil.feature.FragmentFeatureProvider<?, ?, ?>
          return (T) NavigationHostModule_ProvideNavHostFragmentProviderFactory.provideNavHostFragmentProvider(sdkActivityHostComponentImpl.navigationHostModule);

          case 3: // com.galrotro.anvil.feature.FragmentFeatureProvider<?, ?, ?>
          // This module call takes no arguments, so the payout-verify fragment provider depends on
          // nothing in the host's state.
          return (T) PayoutVerifyFragment_Module_ProvidePayoutVerifyFragmentFragmentProviderFactory.providePayoutVerifyFragmentFragmentProvider();

          case 4: // com.galrotro.android.dagger.view.FeatureDependencyGraphProvider<com.galrotro.android.payoutverify.view.PayoutVerifyFragment.Dependencies>
          // Wraps the feature component provider taken from the module given to the host builder,
          // which links fragments to the feature graphs this host creates.
          return (T) PayoutVerifyDagger_FeatureDependencyGraphProviderModule_ProvideDependenciesFeatureDependencyGraphProviderFactory.provideDependenciesFeatureDependencyGraphProvider(FeatureComponentProviderModule_ProvideFeatureComponentProviderFactory.provideFeatureComponentProvider(sdkActivityHostComponentImpl.featureComponentProviderModule));

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Fragment component; each getFragment call creates a new PayoutVerifyFragment while handing
   * every fragment the same cached dependency-graph provider from the host.
   */
  private static final class PayoutVerifyFragment_ComponentImpl implements PayoutVerifyFragment_Component {
    private final SdkApplicationComponentImpl sdkApplicationComponentImpl;

    private final SdkActivityHostComponentImpl sdkActivityHostComponentImpl;

    private final PayoutVerifyFragment_ComponentImpl payoutVerifyFragment_ComponentImpl = this;

    private PayoutVerifyFragment_ComponentImpl(
        SdkApplicationComponentImpl sdkApplicationComponentImpl,
        SdkActivityHostComponentImpl sdkActivityHostComponentImpl) {
      this.sdkApplicationComponentImpl = sdkApplicationComponentImpl;
      this.sdkActivityHostComponentImpl = sdkActivityHostComponentImpl;


    }

    @Override
    public PayoutVerifyFragment getFragment() {
      return new PayoutVerifyFragment(sdkActivityHostComponentImpl.provideDependenciesFeatureDependencyGraphProvider.get());
    }
  }

  /**
   * Nav component; it builds the nav host fragment with no injected dependencies.
   */
  private static final class NavComponentImpl implements NavComponent {
    private final SdkApplicationComponentImpl sdkApplicationComponentImpl;

    private final SdkActivityHostComponentImpl sdkActivityHostComponentImpl;

    private final NavComponentImpl navComponentImpl = this;

    private NavComponentImpl(SdkApplicationComponentImpl sdkApplicationComponentImpl,
        SdkActivityHostComponentImpl sdkActivityHostComponentImpl) {
      this.sdkApplicationComponentImpl = sdkApplicationComponentImpl;
      this.sdkActivityHostComponentImpl = sdkActivityHostComponentImpl;


    }

    @Override
    public GalroTroNavHostFragment getNavHostFragment() {
      // Returns a new fragment on each call; nothing is cached or taken from the parent
      // components.
      return new GalroTroNavHostFragment();
    }
  }

  /**
   * Application component holding only the bridging module; it caches no bindings, so every
   * request rebuilds its objects from that module.
   */
  private static final class SdkApplicationComponentImpl implements SdkApplicationComponent {
    private final SdkLegacyBridgingModule sdkLegacyBridgingModule;

    private final SdkApplicationComponentImpl sdkApplicationComponentImpl = this;

    private SdkApplicationComponentImpl(SdkLegacyBridgingModule sdkLegacyBridgingModule) {
      this.sdkLegacyBridgingModule = sdkLegacyBridgingModule;


    }

    @Override
    public SdkActivityHostComponent.Builder provideActivityComponentBuilder() {
      // Each call returns a new builder, and each builder's build() yields an independent host
      // with its own cached objects.
      return new SdkActivityHostComponentBuilder(sdkApplicationComponentImpl);
    }

    private ApiFactoryFactory apiFactoryFactory() {
      // Builds the Retrofit-based factory from the module's base URL and a freshly made OkHttp
      // client factory; callers get a new instance on each call.
      return SdkLegacyBridgingModule_ProvidesStandardRetrofitFactoryFactory.providesStandardRetrofitFactory(sdkLegacyBridgingModule, SdkLegacyBridgingModule_ProvidesApiBaseUrlFactory.providesApiBaseUrl(sdkLegacyBridgingModule), galroTroOkHttpClientFactory());
    }

    private GalroTroOkHttpClientFactory galroTroOkHttpClientFactory() {
      // Combines the module's full-span and network interceptor lists into a new OkHttp client
      // factory each time it is called.
      return SdkLegacyBridgingModule_ProvidesStandardOkHttpClientFactoryFactory.providesStandardOkHttpClientFactory(sdkLegacyBridgingModule, SdkLegacyBridgingModule_ProvideGlobalFullSpanInterceptorsFactory.provideGlobalFullSpanInterceptors(sdkLegacyBridgingModule), SdkLegacyBridgingModule_ProvideGlobalNetworkInterceptorsFactory.provideGlobalNetworkInterceptors(sdkLegacyBridgingModule));
    }
  }
}
