/*
 * Builds, in one constructor pass, the object graph used to fetch and render an ad, then hands out
 * its two top-level results and new session components. Every binding is either a bare factory or
 * one wrapped by CachedProvider.of (one by LazyProvider.of), and most take other bindings from
 * this class or from parentComponent as constructor arguments. As a result, each statement can
 * only use fields assigned above it. The set and map builders gather related bindings into
 * ProviderSet, ProviderMap and ValueMap values. These are fed into composite factories that end in
 * requestHandlerProvider and adFetcherProvider, which adFetcher() and requestHandler() read.
 * createSession passes this component and parentComponent on to each session it creates.
 */
package app.di;

import format.FormatModule;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import privacy.PrivacyModule;
import render.RenderModule;
import rendering.RenderingModule;
import signals.SignalSourceModule;
import signals.SignalTimeoutModule;
import signals.SignalsModule;
import tracking.TrackingModule;
import webview.WebViewSettingsFactory;

/**
 * Component that wires the bindings used to fetch and render an ad.
 */
public final class AdServiceComponent extends AdServiceComponentBase {
  /**
   * Field initializers run before the constructor body, so self already equals this when the
   * constructor reaches it at 743 and when createSession passes it to a session.
   */
  public final AdServiceComponent self = this;

  /**
   * Supplies the app-wide bindings such as context, clock, executor, settings, configuration and
   * timeSource that most factories below read. It is also forwarded unchanged to every session
   * created by createSession.
   */
  public final AppComponent parentComponent;

  /**
   * The same module is passed to many small factories below, often to two instances of one class
   * that differ only in their trailing integer. It is also passed to HandlerSetFactory and
   * RecursionLimitFactory.
   */
  public final DataSourceModule dataSource;

  public ValueProvider appContextProvider;

  public ContextBindingFactory contextBindingFactory;

  public ContextWrapperFactory contextProvider;

  public ValueProvider schedulerProvider;

  public ValueProvider settingsProvider;

  /**
   * Holds adRequestParams through InstanceProvider.ofNullable, so a null request argument is
   * accepted here rather than rejected.
   */
  public InstanceProvider adRequestParamsInstance;

  public ValueProvider configProvider;

  public ValueProvider viewBindingsProvider;

  /**
   * Not wrapped in CachedProvider, unlike most providers here. It is passed to more factories than
   * any other binding in this class, so a change to its construction reaches much of the graph.
   */
  public ViewCacheFactory viewCacheProvider;

  public ValueProvider viewModelProvider;

  public ValueProvider adConfigProvider;

  public ValueProvider mediaProvider;

  public ValueProvider signalBindingProvider;

  public ValueProvider requestContextProvider;

  public ValueProvider requestBindingProvider;

  public ValueProvider javaSdkParameterProvider;

  public BundleConfigFactory bundleConfigProvider;

  public DataSourceBindingFactory dataSourceBindingFactory;

  public ValueProvider loaderBindingProvider;

  public StateBindingFactory stateBindingFactory;

  public ValueProvider signalsCollectorProvider;

  public ValueProvider rendererCollectorProvider;

  /**
   * Built from a two-entry LinkedHashMap keyed by CollectorType, which keeps SIGNALS ahead of
   * RENDERER in iteration order.
   */
  public ProviderMap collectorProviders;

  public CollectorRegistryFactory collectorRegistryFactory;

  public ValueProvider collectorRegistryProvider;

  /**
   * The fields declared up to this group are not final, so code holding this component could
   * reassign them after construction. The final fields declared from headerReportProvider on
   * cannot be reassigned.
   */
  public ProviderSet listenerSet;

  public ValueProvider listenerBindingProvider;

  public ProviderSet trackingListenerSet;

  public ValueProvider trackingBindingProvider;

  public ValueProvider eventBindingProvider;

  public LoaderBindingFactory loaderBindingFactory;

  public ValueProvider sessionIdProvider;

  public DeviceSignalFactory deviceSignalFactory;

  public DeviceSignalSourceFactory deviceSignalSourceFactory;

  public SignalCollectorFactory signalCollectorFactory;

  public SignalAggregatorFactory signalAggregatorFactory;

  public ValueProvider signalAggregatorProvider;

  public ProviderSet eventListenerSet;

  public ListenerSetFactory listenerSetFactory;

  public ValueProvider listenerSetProvider;

  public ValueProvider configBindingProvider;

  public ReportingFactory reportingFactory;

  public ValueProvider reportBindingProvider;

  public ValueProvider stateBindingProvider;

  public PolicyBindingFactory policyBindingFactory;

  public CoreBindingFactory policySetFactory;

  public ValueProvider loaderStateProvider;

  public ValueProvider reportStateProvider;

  public PingSenderFactory pingSenderFactory;

  public PingServiceFactory pingServiceFactory;

  public RendererBindingFactory rendererBindingFactory;

  public MediaBindingFactory mediaBindingFactory;

  public ProviderSet adFormatSet;

  public RequestContextFactory requestContextFactory;

  public ResourceBindingFactory resourceBindingFactory;

  public StateBindingFactory configStateFactory;

  public RegistryBindingFactory registryBindingFactory;

  public CookieStoreFactory cookieStoreFactory;

  public HandlerBindingFactory cookieHandlerFactory;

  public LifecycleBindingFactory lifecycleBindingFactory;

  public LoaderBindingFactory reportLoaderFactory;

  public WorkerBindingFactory requestWorkerFactory;

  public HttpBindingFactory httpBindingFactory;

  public ReportBindingFactory reportBindingFactory;

  public ValueProvider workerListenerProvider;

  public CoreBindingFactory workerListenerFactory;

  public OutcomeBindingFactory outcomeBindingFactory;

  public InspectorBindingFactory inspectorBindingFactory;

  public ValidationBindingFactory validationBindingFactory;

  public DebugBindingFactory debugBindingFactory;

  public WorkerBindingFactory modelWorkerFactory;

  public HandlerBindingFactory topicsHandlerFactory;

  public ViewBindingFactory appInfoBindingFactory;

  public ValueProvider requestQueueProvider;

  public ResponseBindingFactory responseBindingFactory;

  public GestureBindingFactory gestureBindingFactory;

  public InstanceProvider adResponseParamsInstance;

  public EventSinkFactory responseEventSinkFactory;

  public LifecycleBindingFactory schedulerLifecycleFactory;

  public ResourceBindingFactory keyStoreResourceFactory;

  public KeyValueBindingFactory preferencesBindingFactory;

  public SessionBindingFactory sessionBindingFactory;

  public CoreBindingFactory viewCacheBindingFactory;

  public PreloadBindingFactory preloadBindingFactory;

  public TelemetryBindingFactory telemetryBindingFactory;

  public ObserverBindingFactory contextObserverFactory;

  public NavigationBindingFactory navigationBindingFactory;

  public ValidationBindingFactory modelValidationFactory;

  public InstallInfoFactory installInfoFactory;

  public KeyAttestationFactory keyAttestationFactory;

  /**
   * Holds 37 individual factories and one collection factory. In the constructor it feeds only
   * backgroundActionFactory.
   */
  public ProviderSet signalSourceSet;

  public ValueProvider analyticsProvider;

  public BackgroundActionFactory backgroundActionFactory;

  public ValueProvider monitorProvider;

  public ValueProvider monitorModelProvider;

  public ProviderSet monitorSet;

  public ValueProvider bucketProvider;

  public BidHandlerFactory bidHandlerFactory;

  public HeaderSignalFactory headerSignalFactory;

  public ValueProvider headerSignalProvider;

  /**
   * Fields from here down are final. Java requires each to be assigned exactly once in the
   * constructor, and none of them can be read through this before that assignment.
   */
  public final ValueProvider headerReportProvider;

  public final ProviderSet requestHandlerSet;

  /**
   * The value behind requestHandler(). It wraps the five-plus-two entry requestHandlerSet together
   * with dataSource.
   */
  public final ValueProvider requestHandlerProvider;

  public final AdFetchConfigFactory adFetchConfigFactory;

  public final ModelBindingFactory measurementNpaFactory;

  public final QueryBindingFactory inspectorServerDataFactory;

  /**
   * Maps two message names to their handler factories. It is later merged with messageHandlerMap
   * in MessageHandlerRegistryFactory.
   */
  public final ProviderMap configHandlerMap;

  public final HandlerBindingFactory cookieSetterFactory;

  public final ValidationBindingFactory renderInBrowserFactory;

  public final ValueProvider contentUrlOptOutProvider;

  public final HandlerBindingFactory contentVerticalOptOutFactory;

  public final PolicyBindingFactory measurementConsentFactory;

  public final SignalBindingFactory inspectorGestureFactory;

  public final SignalBindingFactory testModeFactory;

  public final ValueProvider privacyApiConsentProvider;

  public final ObserverBindingFactory topicsApiFactory;

  /**
   * Holds nine string-keyed handlers. None of its keys repeats a key in configHandlerMap.
   */
  public final ProviderMap messageHandlerMap;

  public final MessageHandlerRegistryFactory messageHandlerRegistryFactory;

  public final RenderConfigFactory renderConfigFactory;

  public final ValueProvider bridgeProvider;

  public final ValueProvider renderServiceProvider;

  public final JsHandlerFactory jsHandlerFactory;

  public final ValueProvider renderListenerProvider;

  public final ValueProvider mediaInterfaceProvider;

  /**
   * Wraps this component itself through InstanceProvider.of rather than ofNullable, since self is
   * never null.
   */
  public final InstanceProvider selfInstance;

  public final FrameBindingFactory frameBindingFactory;

  public final ExternalRendererConfigFactory externalRendererConfigFactory;

  public final RtbInterstitialRendererFactory rtbInterstitialRendererFactory;

  public final NavigationBindingFactory rendererNavigationFactory;

  public final ThirdPartyRendererFactory thirdPartyRendererFactory;

  public final ValueProvider preloadProvider;

  public final HandlerBindingFactory mediationHandlerFactory;

  public final ValueProvider responseHandlerProvider;

  public final FirstPartyRendererFactory firstPartyRendererFactory;

  public final RendererConfigFactory rendererConfigFactory;

  public final RendererContextFactory rendererContextFactory;

  public final RendererBindingFactory customRendererFactory;

  public final NavigationBindingFactory customTabsRendererFactory;

  public final LayoutHandlerFactory layoutHandlerFactory;

  public final RendererSettingsFactory rendererSettingsFactory;

  public final RecursionLimitFactory recursionLimitFactory;

  public final RecursiveRendererFactory recursiveRendererFactory;

  /**
   * Maps six renderer names to their factories. Registry and selector factories look up renderers
   * through it.
   */
  public final ProviderMap rendererMap;

  public final ValueProvider rendererRegistryProvider;

  public final RenderSelectorFactory renderSelectorFactory;

  public final RenderPipelineFactory renderPipelineFactory;

  public final CacheBindingFactory cacheBindingFactory;

  public final ValueProvider configRetryProvider;

  public final ProviderSet cacheSet;

  public final ValueProvider cachePolicyProvider;

  /**
   * Built with InstanceProvider.ofNullable(null), so it wraps no value. It is passed to
   * AdFetcherFactory as one of its inputs.
   */
  public final InstanceProvider emptyInstance;

  public final NetworkInfoFactory networkInfoFactory;

  public final ConnectivityMonitorFactory connectivityMonitorFactory;

  public final NetworkSignalFactory networkSignalFactory;

  public final NetworkWatcherFactory networkWatcherFactory;

  public final NetworkConfigFactory networkConfigFactory;

  public final NetworkRequestFactory networkRequestFactory;

  public final NetworkFetcherFactory networkFetcherFactory;

  /**
   * A ValueMap rather than a ProviderMap. Its single "Network" entry is inserted without the
   * requireNonNull check used for the other hand-built maps.
   */
  public final ValueMap fetcherMap;

  public final ConfigBindingFactory requestConfigFactory;

  public final ValueProvider configInspectorProvider;

  public final ValueProvider sessionProvider;

  public final ValueProvider privacyAgentProvider;

  public final ValueProvider mediaPageProvider;

  public final HttpClientFactory httpClientFactory;

  public final DataKeyBindingFactory dataKeyFactory;

  public final KeyValueBindingFactory loaderKeyValueFactory;

  public final InspectorWindowFactory inspectorWindowFactory;

  public final ValueProvider inspectorWindowProvider;

  public final ProviderSet fetchListenerSet;

  public final FetchStageFactory fetchStageFactory;

  public final FetchStageRegistryFactory fetchStageRegistryFactory;

  public final OfflineCacheFactory offlineCacheFactory;

  public final OfflineStoreFactory offlineStoreFactory;

  public final OfflineLoaderFactory offlineLoaderFactory;

  public final PrefetchCacheFactory prefetchCacheFactory;

  public final PrefetchPolicyFactory prefetchPolicyFactory;

  public final PrefetchLoaderFactory prefetchLoaderFactory;

  public final PrefetchServiceFactory prefetchServiceFactory;

  public final ValueProvider adFetcherProvider;

  public final HttpRequestFactory httpRequestFactory;

  public final IdentifierBindingFactory identifierFactory;

  public final AdUnitBindingFactory adUnitFactory;

  public final WebViewSettingsFactory webViewSettingsFactory;

  public final BucketBindingFactory dataBucketFactory;

  public final ValueProvider signalTimeoutProvider;

  public final EventSinkFactory timeoutEventSinkFactory;

  public final HttpHeaderFactory httpHeaderFactory;

  public final AgentBindingFactory reportAgentFactory;

  public final ValueProvider configQueueProvider;

  public final RequestContextFactory networkRequestContextFactory;

  public final VersionBindingFactory versionFactory;

  public final IdentifierBindingFactory secondaryIdentifierFactory;

  public final PriorityBindingFactory priorityFactory;

  public final ValueProvider configCoreProvider;

  public final ListenerBindingFactory networkListenerFactory;

  public final MetricsBindingFactory metricsFactory;

  public final MetricsBindingFactory secondaryMetricsFactory;

  public final OptionBindingFactory optionFactory;

  public final LocaleBindingFactory localeFactory;

  public final ValueProvider reportBridgeProvider;

  public final ValueProvider monitorWorkerProvider;

  public final ValueProvider configLifecycleProvider;

  public final ValueProvider mediaTelemetryProvider;

  public final HttpCookieFactory httpCookieFactory;

  public final PublisherBindingFactory publisherFactory;

  public final DataKeyBindingFactory primaryDataKeyFactory;

  public final ValueProvider headerGestureProvider;

  public final DebugBindingFactory debugFactory;

  public final KeyBindingFactory keyFactory;

  public final ProviderSet debugSet;

  public final ValueProvider signalJoinerProvider;

  public final KeyBindingFactory primaryKeyFactory;

  public final TagBindingFactory tagFactory;

  public final OptionBindingFactory primaryOptionFactory;

  public final QualityBindingFactory qualityFactory;

  public final ProviderSet qualitySet;

  public final ValueProvider qualityBindingProvider;

  public final DataSourceBindingFactory secondaryDataSourceFactory;

  public final LocaleBindingFactory primaryLocaleFactory;

  /**
   * Argument order matters to callers, because modules of different types sit side by side.
   * adRequestParams and adResponseParams may be null, while the other modules are dereferenced or
   * passed on as they are.
   */
  public AdServiceComponent(AppComponent parentComponent, ServiceModule serviceModule, ContextModule contextModule,
      PrivacyModule privacyModule, NetworkModule networkModule, DataSourceModule dataSource, ConfigModule configModule,
      RenderModule renderModule, RendererModule rendererModule, AdRequestParams adRequestParams,
      AdResponseParams adResponseParams) {
    this.parentComponent = parentComponent;
    this.dataSource = dataSource;
    // The context binding comes first because contextBindingFactory reads it two lines down and
    // pingServiceFactory reads it later.
    this.appContextProvider = CachedProvider.of(new CoreBindingFactory(parentComponent.context, parentComponent.clock, 11));
    // Computed once and reused for both hand-built two-entry maps, collectorMap and
    // configHandlers. A third entry in either would need its own capacity.
    int mapCapacity = MapSizing.capacityFor(2);
    // Becomes one of the five individual entries of requestHandlerSet at 691.
    this.contextBindingFactory = new ContextBindingFactory(contextModule, this.appContextProvider, 2);
    // Must be assigned before settingsProvider, which takes it as an argument. bidHandlerFactory
    // also reads it.
    this.contextProvider = new ContextWrapperFactory(parentComponent.context);
    // Shared by settingsProvider, signalBindingProvider, schedulerLifecycleFactory and
    // bidHandlerFactory, so it has to precede all four.
    this.schedulerProvider = CachedProvider.of(ServiceModule.SCHEDULER_FACTORY);
    this.settingsProvider = CachedProvider.of(new SettingsFactory(parentComponent.context, this.contextProvider,
        parentComponent.executor, CoreModule.DEVICE_INFO_FACTORY, this.schedulerProvider));
    // ofNullable keeps construction going when adRequestParams is null. The uncast holder goes
    // straight into configProvider, while the cast copy is stored and later passed to
    // requestWorkerFactory.
    InstanceHolder adRequestHolder = InstanceProvider.ofNullable(adRequestParams);
    this.adRequestParamsInstance = (InstanceProvider) adRequestHolder;
    // configProvider is later reused by viewBindingsProvider, configRetryProvider,
    // configInspectorProvider, configQueueProvider, configCoreProvider and
    // configLifecycleProvider.
    this.configProvider = CachedProvider.of(new CoreBindingFactory(this.settingsProvider, adRequestHolder, 5));
    // Kept in a local, not a field. The same executor factory is passed to dozens of bindings
    // below, so changing it here changes it everywhere.
    BackgroundExecutorFactory backgroundExecutor = ServiceModule.BACKGROUND_EXECUTOR_FACTORY;
    this.viewBindingsProvider = CachedProvider.of(new ViewBindingFactory(this.configProvider, backgroundExecutor, 3));
    // Built directly from configModule. viewModelProvider, adConfigProvider and many later
    // factories take it, so it must precede all of them.
    this.viewCacheProvider = new ViewCacheFactory(configModule);
    this.viewModelProvider = CachedProvider.of(new ModelBindingFactory(this.viewCacheProvider, 7));
    // Local reused for adConfigProvider, adFormatSet, responseBindingFactory,
    // keyStoreResourceFactory, sessionBindingFactory and adFetchConfigFactory.
    AdFormatProvider adFormatFactory = FormatModule.AD_FORMAT_FACTORY;
    // Needs both viewCacheProvider and viewModelProvider, which is why those two are built just
    // before.
    this.adConfigProvider = CachedProvider.of(new AdConfigFactory(parentComponent.adStateStore, parentComponent.clock,
        this.viewCacheProvider, this.viewModelProvider, adFormatFactory));
    // mediaProvider then feeds requestBindingProvider, mediaPageProvider and
    // mediaTelemetryProvider.
    this.mediaProvider = CachedProvider.of(new MediaBindingFactory(this.adConfigProvider, parentComponent.adStateStore, 4));
    this.signalBindingProvider = CachedProvider.of(new SignalBindingFactory(this.schedulerProvider, 4));
    // Depends on signalBindingProvider from the line above. requestBindingProvider,
    // mediaPageProvider and mediaTelemetryProvider then take it.
    this.requestContextProvider = CachedProvider.of(new RequestContextFactory(this.signalBindingProvider,
        parentComponent.deviceInfo, parentComponent.clock, 1));
    // Joins mediaProvider and requestContextProvider, so both must exist first. It becomes the
    // third individual handler in requestHandlerSet.
    this.requestBindingProvider = CachedProvider.of(new RequestBindingFactory(this.mediaProvider, backgroundExecutor,
        this.requestContextProvider, 2));
    // The input for every factory built from the pair (networkModule, javaSdkParameterProvider),
    // such as bundleConfigProvider, loaderBindingFactory, httpClientFactory and
    // httpRequestFactory.
    this.javaSdkParameterProvider = CachedProvider.of(new JavaSdkParameterFactory(parentComponent.sdkVersion,
        parentComponent.application));
    // Goes into the collection list of requestHandlerSet at 694, not the individual list.
    this.bundleConfigProvider = new BundleConfigFactory(networkModule, this.javaSdkParameterProvider);
    // Also a collection entry of requestHandlerSet. Its trailing 0 is what separates it from
    // secondaryDataSourceFactory, built with 1 near the end.
    this.dataSourceBindingFactory = new DataSourceBindingFactory(dataSource, 0);
    this.loaderBindingProvider = CachedProvider.of(new LoaderBindingFactory(parentComponent.preferences,
        this.viewCacheProvider, this.viewModelProvider, 2));
    // Depends on loaderBindingProvider from just above. It is the fourth individual handler in
    // requestHandlerSet.
    this.stateBindingFactory = new StateBindingFactory(this.loaderBindingProvider, backgroundExecutor, 2);
    this.signalsCollectorProvider = CachedProvider.of(SignalsModule.COLLECTOR_FACTORY);
    this.rendererCollectorProvider = CachedProvider.of(RenderingModule.COLLECTOR_FACTORY);
    // LinkedHashMap preserves insertion order, so the collectors keep the order SIGNALS then
    // RENDERER.
    AbstractMap collectorMap = new LinkedHashMap<>(mapCapacity);
    // LinkedHashMap accepts null values, so this check is what makes a null provider fail here
    // with a NullPointerException whose message is "provider".
    Objects.requireNonNull(this.signalsCollectorProvider, "provider");
    collectorMap.put(CollectorType.SIGNALS, this.signalsCollectorProvider);
    Objects.requireNonNull(this.rendererCollectorProvider, "provider");
    collectorMap.put(CollectorType.RENDERER, this.rendererCollectorProvider);
    this.collectorProviders = new ProviderMap(collectorMap);
    // Reads the settings binding and the two-entry collector map. It is then wrapped with the
    // background executor on the next line.
    this.collectorRegistryFactory = new CollectorRegistryFactory(this.settingsProvider, this.collectorProviders);
    this.collectorRegistryProvider = CachedProvider.of(new MediaBindingFactory(backgroundExecutor,
        this.collectorRegistryFactory, 3));
    // Two individual entries and an empty collection list. Collections.emptyList is immutable, so
    // nothing can be added to it later.
    List listeners = new ArrayList<>(2);
    List listenerCollections = Collections.emptyList();
    listeners.add(com.bumptech.glide.g_2.o);
    listeners.add(SignalSourceModule.FETCH_LISTENER_FACTORY);
    this.listenerSet = new ProviderSet(listeners, listenerCollections);
    // Combines adConfigProvider, the listener set and parentComponent.settings.
    // eventBindingProvider later takes it.
    this.listenerBindingProvider = CachedProvider.of(new ListenerBindingFactory(this.adConfigProvider, this.listenerSet,
        this.parentComponent.settings, 1));
    // trackingListenerSet has a single individual entry, the impression listener factory, and no
    // collection entries.
    List trackingListeners = new ArrayList<>(1);
    List trackingCollections = Collections.emptyList();
    trackingListeners.add(TrackingModule.IMPRESSION_LISTENER_FACTORY);
    this.trackingListenerSet = new ProviderSet(trackingListeners, trackingCollections);
    this.trackingBindingProvider = CachedProvider.of(new TrackingBindingFactory(this.trackingListenerSet,
        this.signalBindingProvider, 2));
    // Needs both listenerBindingProvider and trackingBindingProvider, so it is built after each.
    // It then becomes an individual entry of eventListenerSet.
    this.eventBindingProvider = CachedProvider.of(new EventBindingFactory(this.listenerBindingProvider, backgroundExecutor,
        this.trackingBindingProvider, 2));
    // Same constructor shape as bundleConfigProvider. It is added to eventListenerSet's collection
    // list at 546.
    this.loaderBindingFactory = new LoaderBindingFactory(networkModule, this.javaSdkParameterProvider);
    // sessionIdProvider is shared by signalAggregatorFactory, headerSignalFactory and
    // networkFetcherFactory.
    this.sessionIdProvider = CachedProvider.of(CoreModule.SESSION_ID_FACTORY);
    // Start of a four-step chain: device signal, device signal source, signal collector, signal
    // aggregator. Each step takes the previous one, so the order cannot change.
    this.deviceSignalFactory = new DeviceSignalFactory(this.parentComponent.context);
    // deviceSignalSourceFactory is read again by headerSignalFactory at 683, not only by the
    // collector below.
    this.deviceSignalSourceFactory = new DeviceSignalSourceFactory(this.deviceSignalFactory,
        this.parentComponent.deviceSignals);
    this.signalCollectorFactory = new SignalCollectorFactory(this.deviceSignalSourceFactory,
        this.parentComponent.timeSource);
    this.signalAggregatorFactory = new SignalAggregatorFactory(this.sessionIdProvider, this.signalCollectorFactory);
    this.signalAggregatorProvider = CachedProvider.of(new CoreBindingFactory(this.signalAggregatorFactory,
        backgroundExecutor, 7));
    // The adds below interleave two lists. Only the order within each list carries over:
    // eventBindingProvider before signalAggregatorProvider, and collectorRegistryProvider before
    // loaderBindingFactory.
    List eventListeners = new ArrayList<>(2);
    List eventListenerCollections = new ArrayList<>(2);
    eventListenerCollections.add(this.collectorRegistryProvider);
    eventListeners.add(this.eventBindingProvider);
    eventListenerCollections.add(this.loaderBindingFactory);
    eventListeners.add(this.signalAggregatorProvider);
    this.eventListenerSet = new ProviderSet(eventListeners, eventListenerCollections);
    this.listenerSetFactory = new ListenerSetFactory(this.eventListenerSet);
    // listenerSetProvider is one of the most shared bindings. stateBindingProvider,
    // bidHandlerFactory, all renderer factories that take listeners, renderPipelineFactory,
    // offlineLoaderFactory, prefetchServiceFactory and adFetcherProvider read it.
    this.listenerSetProvider = CachedProvider.of(new LoaderBindingFactory(backgroundExecutor,
        this.parentComponent.configuration, this.listenerSetFactory, 5));
    // configBindingProvider feeds reporting, state, cookie, navigation, frame, renderer, media
    // interface and network config factories, so it is built well before the renderer section.
    this.configBindingProvider = CachedProvider.of(new ConfigBindingFactory(configModule, this.parentComponent.context, 3));
    // reportingFactory is passed to reportBindingProvider, reportLoaderFactory and
    // bidHandlerFactory.
    this.reportingFactory = new ReportingFactory(this.configBindingProvider);
    this.reportBindingProvider = CachedProvider.of(new ReportBindingFactory(this.configBindingProvider,
        this.reportingFactory, 2));
    this.stateBindingProvider = CachedProvider.of(new StateBindingFactory(this.listenerSetProvider,
        this.configBindingProvider, 3));
    this.policyBindingFactory = new PolicyBindingFactory(backgroundExecutor, 3);
    // Wraps policyBindingFactory with the configuration. It becomes the single collection
    // contribution of signalSourceSet through addAll at 629.
    this.policySetFactory = new CoreBindingFactory(this.policyBindingFactory, this.parentComponent.configuration, 9);
    // loaderStateProvider exists only to feed reportStateProvider on the next statement.
    this.loaderStateProvider = CachedProvider.of(new LoaderBindingFactory(this.parentComponent.settings,
        this.parentComponent.clock, this.viewCacheProvider, 0));
    // reportStateProvider is passed to ping, cache, agent, priority and bridge factories, often
    // together with serviceModule.
    this.reportStateProvider = CachedProvider.of(new ReportBindingFactory(this.parentComponent.settings,
        this.loaderStateProvider, 0));
    // pingSenderFactory is shared by pingServiceFactory and mediaInterfaceProvider.
    this.pingSenderFactory = new PingSenderFactory(this.reportStateProvider);
    // Takes eight inputs, including appContextProvider and adConfigProvider built near the top. It
    // is the first individual entry of signalSourceSet.
    this.pingServiceFactory = new PingServiceFactory(this.parentComponent.context, this.pingSenderFactory,
        this.parentComponent.pingClient, this.reportStateProvider, this.appContextProvider, this.viewCacheProvider,
        this.adConfigProvider, this.parentComponent.pingStore);
    this.rendererBindingFactory = new RendererBindingFactory(this.parentComponent.renderSignals, this.viewCacheProvider,
        this.parentComponent.context, this.parentComponent.appInfo, 3);
    this.mediaBindingFactory = new MediaBindingFactory(this.parentComponent.settings, this.viewCacheProvider, 7);
    // adFormatSet has one individual entry, the same adFormatFactory local. requestContextFactory
    // and registryBindingFactory both take it.
    List adFormats = new ArrayList<>(1);
    List adFormatCollections = Collections.emptyList();
    adFormats.add(adFormatFactory);
    this.adFormatSet = new ProviderSet(adFormats, adFormatCollections);
    this.requestContextFactory = new RequestContextFactory(backgroundExecutor, this.parentComponent.context,
        this.adFormatSet, 3);
    this.resourceBindingFactory = new ResourceBindingFactory(backgroundExecutor, this.parentComponent.requestQueue,
        this.parentComponent.eventLogger, this.parentComponent.logLevel, 2);
    this.configStateFactory = new StateBindingFactory(this.configBindingProvider, backgroundExecutor, 4);
    this.registryBindingFactory = new RegistryBindingFactory(this.adFormatSet, 2);
    this.cookieStoreFactory = new CookieStoreFactory(configModule);
    this.cookieHandlerFactory = new HandlerBindingFactory(this.cookieStoreFactory, 10);
    this.lifecycleBindingFactory = new LifecycleBindingFactory(this.parentComponent.context, backgroundExecutor, 5);
    this.reportLoaderFactory = new LoaderBindingFactory(this.reportingFactory, this.reportBindingProvider,
        this.parentComponent.context, 4);
    // Reads the cast field rather than the local holder, but both refer to the same object created
    // at 483.
    this.requestWorkerFactory = new WorkerBindingFactory(this.adRequestParamsInstance, 7);
    this.httpBindingFactory = new HttpBindingFactory(backgroundExecutor, this.viewCacheProvider,
        this.parentComponent.executor, this.parentComponent.clock, 1);
    this.reportBindingFactory = new ReportBindingFactory(backgroundExecutor, this.parentComponent.context, 4);
    // Built from parentComponent.workerPool. workerListenerFactory wraps it on the next statement.
    this.workerListenerProvider = CachedProvider.of(new ListenerBindingFactory(this.parentComponent.workerPool,
        this.parentComponent.context, backgroundExecutor, 2));
    this.workerListenerFactory = new CoreBindingFactory(this.workerListenerProvider, backgroundExecutor, 8);
    this.outcomeBindingFactory = new OutcomeBindingFactory(backgroundExecutor, this.parentComponent.context,
        this.parentComponent.executor, this.parentComponent.networkState, 1);
    this.inspectorBindingFactory = new InspectorBindingFactory(backgroundExecutor, this.parentComponent.context, 10);
    this.validationBindingFactory = new ValidationBindingFactory(backgroundExecutor, 5);
    this.debugBindingFactory = new DebugBindingFactory(this.parentComponent.debugSettings, this.parentComponent.context);
    this.modelWorkerFactory = new WorkerBindingFactory(backgroundExecutor, 6);
    this.topicsHandlerFactory = new HandlerBindingFactory(this.parentComponent.topicsClient, 9);
    this.appInfoBindingFactory = new ViewBindingFactory(backgroundExecutor, this.parentComponent.appInfo, 4);
    // Shared by responseBindingFactory and externalRendererConfigFactory, each of which also
    // receives parentComponent.requestQueue directly.
    this.requestQueueProvider = CachedProvider.of(new ValidationBindingFactory(this.parentComponent.requestQueue, 3));
    this.responseBindingFactory = new ResponseBindingFactory(backgroundExecutor, this.parentComponent.configuration,
        adFormatFactory, this.parentComponent.responseCache, this.configBindingProvider, this.viewCacheProvider,
        this.requestQueueProvider, this.parentComponent.requestQueue, this.parentComponent.downloader, 1);
    this.gestureBindingFactory = new GestureBindingFactory(backgroundExecutor, this.parentComponent.context, 5);
    // adResponseParams may be null, just like adRequestParams. The holder is passed to
    // responseEventSinkFactory, and the cast copy is kept as a field.
    InstanceHolder adResponseHolder = InstanceProvider.ofNullable(adResponseParams);
    this.adResponseParamsInstance = (InstanceProvider) adResponseHolder;
    this.responseEventSinkFactory = new EventSinkFactory(adResponseHolder, 2);
    this.schedulerLifecycleFactory = new LifecycleBindingFactory(this.schedulerProvider, this.viewModelProvider, 6);
    this.keyStoreResourceFactory = new ResourceBindingFactory(backgroundExecutor, this.parentComponent.keyStore,
        this.viewCacheProvider, adFormatFactory, 3);
    this.preferencesBindingFactory = new KeyValueBindingFactory(backgroundExecutor, this.parentComponent.preferences, 6);
    this.sessionBindingFactory = new SessionBindingFactory(backgroundExecutor, this.parentComponent.configuration,
        adFormatFactory, this.configBindingProvider, this.viewCacheProvider, this.parentComponent.application, 2);
    this.viewCacheBindingFactory = new CoreBindingFactory(backgroundExecutor, this.viewCacheProvider, 10);
    this.preloadBindingFactory = new PreloadBindingFactory(this.parentComponent.context, this.parentComponent.appInfo,
        this.parentComponent.configuration, backgroundExecutor, 1);
    this.telemetryBindingFactory = new TelemetryBindingFactory(backgroundExecutor, this.viewCacheProvider,
        this.parentComponent.gmsVersion, 3);
    this.contextObserverFactory = new ObserverBindingFactory(this.parentComponent.context, 4);
    this.navigationBindingFactory = new NavigationBindingFactory(this.parentComponent.context, backgroundExecutor,
        this.viewCacheProvider, this.parentComponent.executor, 3);
    this.modelValidationFactory = new ValidationBindingFactory(backgroundExecutor, 4);
    // installInfoFactory is read by keyAttestationFactory and later by topicsApiFactory at 719.
    this.installInfoFactory = new InstallInfoFactory(this.parentComponent.context);
    this.keyAttestationFactory = new KeyAttestationFactory(this.parentComponent.timeSource, this.parentComponent.context,
        this.parentComponent.configuration, this.installInfoFactory, this.viewCacheProvider);
    // 37 single bindings and one collection binding
    ProviderSetBuilder signalSources = new ProviderSetBuilder(37, 1);
    // addAll takes the single collection contribution announced in the builder's second argument.
    // Each of the 37 add calls that follow fills one of the individual slots.
    signalSources.addAll(this.policySetFactory);
    signalSources.add(this.pingServiceFactory);
    signalSources.add(this.rendererBindingFactory);
    signalSources.add(this.mediaBindingFactory);
    signalSources.add(this.requestContextFactory);
    signalSources.add(this.resourceBindingFactory);
    signalSources.add(this.configStateFactory);
    signalSources.add(this.registryBindingFactory);
    signalSources.add(this.cookieHandlerFactory);
    signalSources.add(this.lifecycleBindingFactory);
    signalSources.add(this.reportLoaderFactory);
    signalSources.add(this.requestWorkerFactory);
    signalSources.add(this.httpBindingFactory);
    signalSources.add(this.reportBindingFactory);
    signalSources.add(this.workerListenerFactory);
    signalSources.add(this.outcomeBindingFactory);
    // Two of the individual sources, renderSignals and, two lines down, rendererState, come
    // straight from parentComponent rather than from this class.
    signalSources.add(this.parentComponent.renderSignals);
    signalSources.add(this.inspectorBindingFactory);
    signalSources.add(this.parentComponent.rendererState);
    signalSources.add(this.validationBindingFactory);
    signalSources.add(this.debugBindingFactory);
    signalSources.add(this.modelWorkerFactory);
    signalSources.add(this.topicsHandlerFactory);
    signalSources.add(this.appInfoBindingFactory);
    signalSources.add(this.responseBindingFactory);
    signalSources.add(this.gestureBindingFactory);
    signalSources.add(this.responseEventSinkFactory);
    signalSources.add(this.schedulerLifecycleFactory);
    signalSources.add(this.keyStoreResourceFactory);
    signalSources.add(this.preferencesBindingFactory);
    signalSources.add(this.sessionBindingFactory);
    signalSources.add(this.viewCacheBindingFactory);
    signalSources.add(this.preloadBindingFactory);
    signalSources.add(this.telemetryBindingFactory);
    signalSources.add(this.contextObserverFactory);
    signalSources.add(this.navigationBindingFactory);
    signalSources.add(this.modelValidationFactory);
    signalSources.add(this.keyAttestationFactory);
    // signalSourceSet is read only by backgroundActionFactory on the next statements.
    this.signalSourceSet = signalSources.build();
    // analyticsProvider feeds backgroundActionFactory, adFetchConfigFactory, preloadProvider,
    // renderPipelineFactory, networkFetcherFactory and prefetchServiceFactory.
    this.analyticsProvider = CachedProvider.of(new EnvironmentBindingFactory(this.parentComponent.analytics, 3));
    this.backgroundActionFactory = new BackgroundActionFactory(this.parentComponent.context, this.signalSourceSet,
        this.analyticsProvider, this.parentComponent.activityTracker);
    // Monitor chain: monitorProvider, then monitorModelProvider, then monitorSet, then
    // bucketProvider. monitorProvider is also reused by monitorWorkerProvider at 879.
    this.monitorProvider = CachedProvider.of(new MonitorBindingFactory(this.parentComponent.settings,
        this.parentComponent.pingStore, this.viewCacheProvider, this.viewModelProvider));
    this.monitorModelProvider = CachedProvider.of(new ModelBindingFactory(this.monitorProvider, 2));
    // monitorSet has no individual entries and one collection entry, the model provider.
    List monitors = Collections.emptyList();
    List monitorCollections = new ArrayList<>(1);
    monitorCollections.add(this.monitorModelProvider);
    this.monitorSet = new ProviderSet(monitors, monitorCollections);
    this.bucketProvider = CachedProvider.of(new BucketBindingFactory(this.monitorSet, 0));
    // Takes eleven inputs, including backgroundActionFactory and bucketProvider, which is why both
    // are built just above. headerSignalFactory and adFetcherProvider reuse it.
    this.bidHandlerFactory = new BidHandlerFactory(this.listenerSetProvider, this.parentComponent.executor,
        this.reportingFactory, this.contextProvider, this.reportBindingProvider, this.stateBindingProvider,
        this.parentComponent.timeSource, this.schedulerProvider, this.backgroundActionFactory, this.viewCacheProvider,
        this.bucketProvider);
    // Header chain: headerSignalFactory, then headerSignalProvider, then headerReportProvider.
    // headerSignalProvider also feeds headerGestureProvider later.
    this.headerSignalFactory = new HeaderSignalFactory(this.parentComponent.context, this.bidHandlerFactory,
        this.sessionIdProvider, this.deviceSignalSourceFactory, this.parentComponent.timeSource);
    this.headerSignalProvider = CachedProvider.of(new QueueBindingFactory(this.headerSignalFactory,
        this.parentComponent.timeSource, 5));
    this.headerReportProvider = CachedProvider.of(new ReportBindingFactory(this.headerSignalProvider,
        backgroundExecutor, 3));
    // Sized for five individual handlers and two collection handlers, matching the adds below.
    // headerReportProvider must already exist, since it is the fifth individual entry.
    List handlers = new ArrayList<>(5);
    List handlerCollections = new ArrayList<>(2);
    handlers.add(this.contextBindingFactory);
    handlers.add(this.viewBindingsProvider);
    handlers.add(this.requestBindingProvider);
    handlerCollections.add(this.bundleConfigProvider);
    handlerCollections.add(this.dataSourceBindingFactory);
    handlers.add(this.stateBindingFactory);
    handlers.add(this.headerReportProvider);
    this.requestHandlerSet = new ProviderSet(handlers, handlerCollections);
    // HandlerSetFactory combines dataSource with requestHandlerSet. Its result is what
    // requestHandler() casts to AdRequestHandler.
    this.requestHandlerProvider = CachedProvider.of(new HandlerSetFactory(dataSource, this.requestHandlerSet, 1));
    // Gathers application, context, executor, view cache, ad format, analytics and ad config.
    // adFetcherProvider receives it as its first input.
    this.adFetchConfigFactory = new AdFetchConfigFactory(this.parentComponent.application, this.parentComponent.context,
        this.parentComponent.executor, this.viewCacheProvider, adFormatFactory, this.analyticsProvider,
        this.adConfigProvider);
    this.measurementNpaFactory = new ModelBindingFactory(this.parentComponent.measurement, 1);
    this.inspectorServerDataFactory = new QueryBindingFactory(this.parentComponent.preferences, 0);
    // Same insert-after-check pattern as collectorMap: two string keys, each provider checked with
    // requireNonNull before insertion.
    AbstractMap configHandlers = new LinkedHashMap<>(mapCapacity);
    Objects.requireNonNull(this.measurementNpaFactory, "provider");
    configHandlers.put("setAppMeasurementNPA", this.measurementNpaFactory);
    Objects.requireNonNull(this.inspectorServerDataFactory, "provider");
    configHandlers.put("setInspectorServerData", this.inspectorServerDataFactory);
    this.configHandlerMap = new ProviderMap(configHandlers);
    // The next nine bindings are the values of messageHandlerMap, so each must be assigned before
    // the builder's put calls.
    this.cookieSetterFactory = new HandlerBindingFactory(this.configBindingProvider, 2);
    this.renderInBrowserFactory = new ValidationBindingFactory(this.parentComponent.topicsClient, 0);
    this.contentUrlOptOutProvider = CachedProvider.of(new WorkerBindingFactory(this.parentComponent.timeSource, 1));
    this.contentVerticalOptOutFactory = new HandlerBindingFactory(this.parentComponent.timeSource, 1);
    this.measurementConsentFactory = new PolicyBindingFactory(this.parentComponent.context, 0);
    this.inspectorGestureFactory = new SignalBindingFactory(this.parentComponent.preferences, 0);
    this.testModeFactory = new SignalBindingFactory(this.parentComponent.preferences, 1);
    // The only binding here wrapped by LazyProvider.of instead of CachedProvider.of.
    this.privacyApiConsentProvider = LazyProvider.of(PrivacyModule.API_CONSENT_FACTORY);
    this.topicsApiFactory = new ObserverBindingFactory(this.installInfoFactory, 0);
    // The builder is sized for nine, and exactly nine puts follow.
    ProviderMapBuilder messageHandlers = new ProviderMapBuilder(9);
    messageHandlers.put("setCookie", this.cookieSetterFactory);
    messageHandlers.put("setRenderInBrowser", this.renderInBrowserFactory);
    messageHandlers.put("contentUrlOptedOutSetting", this.contentUrlOptOutProvider);
    messageHandlers.put("contentVerticalOptedOutSetting", this.contentVerticalOptOutFactory);
    messageHandlers.put("setAppMeasurementConsentConfig", this.measurementConsentFactory);
    messageHandlers.put("setInspectorGesture", this.inspectorGestureFactory);
    messageHandlers.put("setTestMode", this.testModeFactory);
    messageHandlers.put("setPrivacyPreservingApiConsent", this.privacyApiConsentProvider);
    messageHandlers.put("invokeGetTopicsApiWithRecordObservation", this.topicsApiFactory);
    this.messageHandlerMap = messageHandlers.build();
    // Receives both maps separately. Their key sets do not overlap, so no message name is claimed
    // by both.
    this.messageHandlerRegistryFactory = new MessageHandlerRegistryFactory(this.configHandlerMap, this.messageHandlerMap);
    this.renderConfigFactory = new RenderConfigFactory(this.parentComponent.consentStore, this.parentComponent.telemetry,
        this.parentComponent.activityTracker, this.parentComponent.deviceInfo);
    // bridgeProvider precedes renderServiceProvider because that binding takes it.
    // recursiveRendererFactory, renderPipelineFactory and adFetcherProvider reuse it.
    this.bridgeProvider = CachedProvider.of(new BridgeBindingFactory(configModule, this.viewModelProvider, 1));
    // renderServiceProvider is shared by mediaInterfaceProvider, recursiveRendererFactory,
    // renderSelectorFactory and renderPipelineFactory.
    this.renderServiceProvider = CachedProvider.of(new RenderServiceFactory(renderModule, this.parentComponent.settings,
        this.renderConfigFactory, this.bridgeProvider, this.parentComponent.uiThread));
    this.jsHandlerFactory = new JsHandlerFactory(configModule);
    this.renderListenerProvider = CachedProvider.of(SignalSourceModule.RENDER_LISTENER_FACTORY);
    // Needs renderServiceProvider, pingSenderFactory, configBindingProvider, jsHandlerFactory and
    // renderListenerProvider, all built earlier.
    this.mediaInterfaceProvider = CachedProvider.of(new MediaInterfaceFactory(this.renderServiceProvider,
        this.parentComponent.executor, this.pingSenderFactory, this.parentComponent.pingClient,
        this.configBindingProvider, this.jsHandlerFactory, this.renderListenerProvider, this.parentComponent.settings,
        this.parentComponent.workerPool));
    // The component is passed on while its constructor is still running. Fields assigned after
    // this point are not yet set when the receiving factories are constructed. The holder goes to
    // five factories: frame, renderer navigation, first-party, renderer context and custom tabs.
    InstanceHolder selfHolder = InstanceProvider.of(this.self);
    this.selfInstance = (InstanceProvider) selfHolder;
    this.frameBindingFactory = new FrameBindingFactory(this.configBindingProvider, selfHolder);
    this.externalRendererConfigFactory = new ExternalRendererConfigFactory(this.requestQueueProvider,
        this.parentComponent.requestQueue);
    // RTB interstitial renderer: combines the listener set with frameBindingFactory and
    // externalRendererConfigFactory, built on the two lines before it.
    this.rtbInterstitialRendererFactory = new RtbInterstitialRendererFactory(this.listenerSetProvider,
        this.parentComponent.mediationConfig, this.frameBindingFactory, this.externalRendererConfigFactory);
    this.rendererNavigationFactory = new NavigationBindingFactory(this.configBindingProvider,
        this.parentComponent.executor, selfHolder, backgroundExecutor, 1);
    this.thirdPartyRendererFactory = new ThirdPartyRendererFactory(this.listenerSetProvider,
        this.parentComponent.mediationConfig, this.parentComponent.adapterRegistry, this.rendererNavigationFactory);
    this.preloadProvider = CachedProvider.of(new PreloadBindingFactory(this.parentComponent.context,
        this.parentComponent.configuration, this.parentComponent.eventSink, this.analyticsProvider, 0));
    this.mediationHandlerFactory = new HandlerBindingFactory(this.parentComponent.mediation, 3);
    this.responseHandlerProvider = CachedProvider.of(new ResponseBindingFactory(ServiceModule.TIMER_FACTORY,
        this.configBindingProvider, this.parentComponent.workerPool, this.preloadProvider, this.parentComponent.executor,
        this.parentComponent.display, this.settingsProvider, this.mediationHandlerFactory,
        this.parentComponent.backgroundThread, 0));
    this.firstPartyRendererFactory = new FirstPartyRendererFactory(this.configBindingProvider,
        this.parentComponent.executor, this.viewCacheProvider, this.parentComponent.processInfo, selfHolder,
        this.responseHandlerProvider, this.parentComponent.backgroundThread);
    this.rendererConfigFactory = new RendererConfigFactory(rendererModule);
    this.rendererContextFactory = new RendererContextFactory(selfHolder);
    // RendererBindingFactory here takes listener, mediation config and the renderer config and
    // context factories, unlike the instance at 568, which takes the parent's render signals.
    this.customRendererFactory = new RendererBindingFactory(this.listenerSetProvider,
        this.parentComponent.mediationConfig, this.rendererConfigFactory, this.rendererContextFactory, 2);
    this.customTabsRendererFactory = new NavigationBindingFactory(this.configBindingProvider,
        this.parentComponent.processInfo, selfHolder, this.parentComponent.topicsClient, 0);
    this.layoutHandlerFactory = new LayoutHandlerFactory(configModule);
    this.rendererSettingsFactory = new RendererSettingsFactory(rendererModule);
    this.recursionLimitFactory = new RecursionLimitFactory(dataSource);
    // Takes six inputs: application, the layout, settings and recursion-limit factories built just
    // above, renderServiceProvider and bridgeProvider.
    this.recursiveRendererFactory = new RecursiveRendererFactory(this.parentComponent.application,
        this.layoutHandlerFactory, this.rendererSettingsFactory, this.recursionLimitFactory, this.renderServiceProvider,
        this.bridgeProvider);
    // Six names map to the six renderer factories built above. A new renderer needs both a factory
    // and an entry here.
    ProviderMapBuilder renderers = new ProviderMapBuilder(6);
    renderers.put("RtbRendererInterstitial", this.rtbInterstitialRendererFactory);
    renderers.put("ThirdPartyRenderer", this.thirdPartyRendererFactory);
    renderers.put("FirstPartyRenderer", this.firstPartyRendererFactory);
    renderers.put("CustomRenderer", this.customRendererFactory);
    renderers.put("CustomTabsRenderer", this.customTabsRendererFactory);
    renderers.put("RecursiveRenderer", this.recursiveRendererFactory);
    this.rendererMap = renderers.build();
    // rendererRegistryProvider is read by both renderSelectorFactory and renderPipelineFactory.
    this.rendererRegistryProvider = CachedProvider.of(new RegistryBindingFactory(this.rendererMap, 0));
    this.renderSelectorFactory = new RenderSelectorFactory(this.parentComponent.configuration,
        this.rendererRegistryProvider, this.renderServiceProvider, this.mediaInterfaceProvider);
    // renderSelectorFactory is the last of eleven inputs, so it must be built first.
    // adFetcherProvider then takes the pipeline.
    this.renderPipelineFactory = new RenderPipelineFactory(this.parentComponent.context, this.listenerSetProvider,
        this.renderServiceProvider, this.requestHandlerProvider, this.mediaInterfaceProvider,
        this.parentComponent.uiThread, this.rendererRegistryProvider, this.parentComponent.configuration,
        this.bridgeProvider, this.analyticsProvider, this.renderSelectorFactory);
    this.cacheBindingFactory = new CacheBindingFactory(serviceModule, this.reportStateProvider, 0);
    this.configRetryProvider = CachedProvider.of(new RetryBindingFactory(this.configProvider, backgroundExecutor, 3));
    // cacheSet holds two individual entries and no collection entries. cachePolicyProvider is
    // built over it.
    List caches = new ArrayList<>(2);
    List cacheCollections = Collections.emptyList();
    caches.add(this.cacheBindingFactory);
    caches.add(this.configRetryProvider);
    this.cacheSet = new ProviderSet(caches, cacheCollections);
    this.cachePolicyProvider = CachedProvider.of(new PolicyBindingFactory(this.cacheSet, 2));
    this.emptyInstance = (InstanceProvider) InstanceProvider.ofNullable(null);
    // Network chain: info and signal factories feed networkWatcherFactory, while config and
    // request factories feed networkFetcherFactory. connectivityMonitorFactory is reused by
    // prefetchPolicyFactory.
    this.networkInfoFactory = new NetworkInfoFactory(this.parentComponent.context);
    this.connectivityMonitorFactory = new ConnectivityMonitorFactory(this.parentComponent.connectivity);
    this.networkSignalFactory = new NetworkSignalFactory(this.parentComponent.context, this.parentComponent.connection,
        this.connectivityMonitorFactory, this.parentComponent.networkCallback, this.parentComponent.analytics);
    this.networkWatcherFactory = new NetworkWatcherFactory(this.networkInfoFactory, this.networkSignalFactory,
        this.parentComponent.analytics, this.parentComponent.context, this.parentComponent.executor);
    this.networkConfigFactory = new NetworkConfigFactory(this.configBindingProvider);
    this.networkRequestFactory = new NetworkRequestFactory(this.networkConfigFactory, this.networkSignalFactory);
    this.networkFetcherFactory = new NetworkFetcherFactory(this.parentComponent.context, this.viewCacheProvider,
        this.networkRequestFactory, this.parentComponent.configuration, this.sessionIdProvider, this.analyticsProvider);
    // capacityFor(1) sizes the map for its single "Network" entry. A second fetcher would need a
    // larger capacity.
    int fetcherCapacity = MapSizing.capacityFor(1);
    AbstractMap fetchers = new LinkedHashMap<>(fetcherCapacity);
    fetchers.put("Network", this.networkFetcherFactory);
    this.fetcherMap = new ValueMap(fetchers);
    this.requestConfigFactory = new ConfigBindingFactory(serviceModule, this.reportStateProvider, 1);
    this.configInspectorProvider = CachedProvider.of(new InspectorBindingFactory(this.configProvider,
        backgroundExecutor, 7));
    this.sessionProvider = CachedProvider.of(new SessionBindingFactory(this.parentComponent.context,
        this.viewCacheProvider, this.parentComponent.executor, this.parentComponent.timeSource,
        this.parentComponent.eventLogger, this.parentComponent.analytics, 0));
    this.privacyAgentProvider = CachedProvider.of(new AgentBindingFactory(privacyModule, this.sessionProvider, 1));
    this.mediaPageProvider = CachedProvider.of(new PageBindingFactory(this.mediaProvider, backgroundExecutor,
        this.requestContextProvider, 2));
    this.httpClientFactory = new HttpClientFactory(networkModule, this.javaSdkParameterProvider);
    this.dataKeyFactory = new DataKeyBindingFactory(dataSource, 1);
    this.loaderKeyValueFactory = new KeyValueBindingFactory(this.loaderBindingProvider, backgroundExecutor, 4);
    this.inspectorWindowFactory = new InspectorWindowFactory(this.parentComponent.context,
        this.parentComponent.debugSettings);
    this.inspectorWindowProvider = CachedProvider.of(new MediaBindingFactory(this.inspectorWindowFactory,
        backgroundExecutor, 5));
    // Sized for six individual listeners and two collection listeners, matching the adds below. As
    // in the earlier sets, only the order within each list matters.
    List fetchListeners = new ArrayList<>(6);
    List fetchListenerCollections = new ArrayList<>(2);
    fetchListeners.add(this.requestConfigFactory);
    fetchListeners.add(this.configInspectorProvider);
    fetchListeners.add(this.privacyAgentProvider);
    fetchListeners.add(this.mediaPageProvider);
    fetchListenerCollections.add(this.httpClientFactory);
    fetchListenerCollections.add(this.dataKeyFactory);
    fetchListeners.add(this.loaderKeyValueFactory);
    fetchListeners.add(this.inspectorWindowProvider);
    this.fetchListenerSet = new ProviderSet(fetchListeners, fetchListenerCollections);
    // fetchStageFactory is shared by fetchStageRegistryFactory and prefetchServiceFactory.
    this.fetchStageFactory = new FetchStageFactory(this.fetchListenerSet);
    this.fetchStageRegistryFactory = new FetchStageRegistryFactory(this.fetcherMap, this.fetchStageFactory);
    // The offline chain (cache, store, loader) and the prefetch chain (cache, policy, loader,
    // service) each pass one step into the next. Their last links become inputs of
    // adFetcherProvider.
    this.offlineCacheFactory = new OfflineCacheFactory(this.parentComponent.context, this.parentComponent.configuration);
    this.offlineStoreFactory = new OfflineStoreFactory(this.offlineCacheFactory);
    this.offlineLoaderFactory = new OfflineLoaderFactory(this.offlineStoreFactory, this.listenerSetProvider);
    this.prefetchCacheFactory = new PrefetchCacheFactory(this.parentComponent.context,
        this.parentComponent.configuration);
    this.prefetchPolicyFactory = new PrefetchPolicyFactory(this.parentComponent.context, this.parentComponent.storage,
        this.parentComponent.cache, this.connectivityMonitorFactory);
    this.prefetchLoaderFactory = new PrefetchLoaderFactory(this.prefetchCacheFactory, this.prefetchPolicyFactory);
    this.prefetchServiceFactory = new PrefetchServiceFactory(this.fetchStageFactory, this.prefetchLoaderFactory,
        this.listenerSetProvider, this.viewCacheProvider, this.parentComponent.executor, this.parentComponent.analytics,
        this.analyticsProvider, this.parentComponent.context);
    // Every one of the thirteen arguments is assigned above. Bindings assigned after this
    // statement cannot be among its inputs.
    this.adFetcherProvider = CachedProvider.of(new AdFetcherFactory(this.adFetchConfigFactory, this.viewCacheProvider,
        this.listenerSetProvider, this.messageHandlerRegistryFactory, this.renderPipelineFactory,
        this.cachePolicyProvider, this.emptyInstance, this.networkWatcherFactory, this.bidHandlerFactory,
        this.fetchStageRegistryFactory, this.bridgeProvider, this.offlineLoaderFactory, this.prefetchServiceFactory));
    // From here to the end, each binding is built after adFetcherProvider. Several reuse a fixed
    // shape: (networkModule, javaSdkParameterProvider), (serviceModule, reportStateProvider, int)
    // or (dataSource, int).
    this.httpRequestFactory = new HttpRequestFactory(networkModule, this.javaSdkParameterProvider);
    // identifierFactory uses 0 and secondaryIdentifierFactory uses 1, both over dataSource.
    this.identifierFactory = new IdentifierBindingFactory(dataSource, 0);
    this.adUnitFactory = new AdUnitBindingFactory(serviceModule, this.reportStateProvider, 0);
    this.webViewSettingsFactory = new WebViewSettingsFactory(networkModule, this.javaSdkParameterProvider);
    this.dataBucketFactory = new BucketBindingFactory(dataSource, 2);
    // signalTimeoutProvider wraps a static factory. timeoutEventSinkFactory is built from it on
    // the next line.
    this.signalTimeoutProvider = CachedProvider.of(SignalTimeoutModule.TIMEOUT_FACTORY);
    this.timeoutEventSinkFactory = new EventSinkFactory(this.signalTimeoutProvider, 1);
    this.httpHeaderFactory = new HttpHeaderFactory(configModule);
    this.reportAgentFactory = new AgentBindingFactory(serviceModule, this.reportStateProvider, 0);
    this.configQueueProvider = CachedProvider.of(new QueueBindingFactory(this.configProvider, backgroundExecutor, 3));
    this.networkRequestContextFactory = new RequestContextFactory(networkModule, this.javaSdkParameterProvider);
    this.versionFactory = new VersionBindingFactory(dataSource, 2);
    this.secondaryIdentifierFactory = new IdentifierBindingFactory(dataSource, 1);
    this.priorityFactory = new PriorityBindingFactory(serviceModule, this.reportStateProvider, 0);
    this.configCoreProvider = CachedProvider.of(new CoreBindingFactory(this.configProvider, backgroundExecutor, 4));
    this.networkListenerFactory = new ListenerBindingFactory(networkModule, this.javaSdkParameterProvider);
    // The two MetricsBindingFactory instances differ only in the trailing 0 or 1.
    this.metricsFactory = new MetricsBindingFactory(dataSource, 0);
    this.secondaryMetricsFactory = new MetricsBindingFactory(dataSource, 1);
    // optionFactory uses 1 and primaryOptionFactory uses 0. The localeFactory and
    // primaryLocaleFactory, keyFactory and primaryKeyFactory, and dataKeyFactory and
    // primaryDataKeyFactory pairs split the same way.
    this.optionFactory = new OptionBindingFactory(dataSource, 1);
    this.localeFactory = new LocaleBindingFactory(dataSource, 1);
    this.reportBridgeProvider = CachedProvider.of(new BridgeBindingFactory(serviceModule, this.reportStateProvider, 0));
    this.monitorWorkerProvider = CachedProvider.of(new WorkerBindingFactory(this.monitorProvider, 2));
    this.configLifecycleProvider = CachedProvider.of(new LifecycleBindingFactory(this.configProvider,
        backgroundExecutor, 4));
    this.mediaTelemetryProvider = CachedProvider.of(new TelemetryBindingFactory(this.mediaProvider, backgroundExecutor,
        this.requestContextProvider, 2));
    this.httpCookieFactory = new HttpCookieFactory(networkModule, this.javaSdkParameterProvider);
    this.publisherFactory = new PublisherBindingFactory(dataSource, 0);
    this.primaryDataKeyFactory = new DataKeyBindingFactory(dataSource, 0);
    // Reuses headerSignalProvider from the header chain built before the handler set.
    this.headerGestureProvider = CachedProvider.of(new GestureBindingFactory(this.headerSignalProvider,
        backgroundExecutor, 4));
    this.debugFactory = new DebugBindingFactory(networkModule, this.javaSdkParameterProvider);
    this.keyFactory = new KeyBindingFactory(dataSource, 1);
    // debugSet has no individual entries and two collection entries. signalJoinerProvider is built
    // over it.
    List debugBindings = Collections.emptyList();
    List debugCollections = new ArrayList<>(2);
    debugCollections.add(this.debugFactory);
    debugCollections.add(this.keyFactory);
    this.debugSet = new ProviderSet(debugBindings, debugCollections);
    this.signalJoinerProvider = CachedProvider.of(new SignalJoinerFactory(this.debugSet, 0));
    this.primaryKeyFactory = new KeyBindingFactory(dataSource, 0);
    this.tagFactory = new TagBindingFactory();
    this.primaryOptionFactory = new OptionBindingFactory(dataSource, 0);
    this.qualityFactory = new QualityBindingFactory(dataSource, 0);
    // qualitySet holds only the single collection entry qualityFactory. It then backs
    // qualityBindingProvider.
    List qualityBindings = Collections.emptyList();
    List qualityCollections = new ArrayList<>(1);
    qualityCollections.add(this.qualityFactory);
    this.qualitySet = new ProviderSet(qualityBindings, qualityCollections);
    this.qualityBindingProvider = CachedProvider.of(new SignalBindingFactory(this.qualitySet, 2));
    this.secondaryDataSourceFactory = new DataSourceBindingFactory(dataSource, 1);
    this.primaryLocaleFactory = new LocaleBindingFactory(dataSource, 0);
  }

  @Override
  public final AdFetcher adFetcher() {
    // Casts whatever adFetcherProvider returns. If that is not an AdFetcher, a ClassCastException
    // is thrown here.
    return (AdFetcher) adFetcherProvider.get();
  }

  @Override
  public final AdRequestHandler requestHandler() {
    // Casts the result of requestHandlerProvider, built from dataSource and requestHandlerSet, to
    // AdRequestHandler.
    return (AdRequestHandler) requestHandlerProvider.get();
  }

  @Override
  public final AdSessionComponent createSession(SessionParams sessionParams, SessionModule sessionModule) {
    // Creates a new session component on each call, passing parentComponent and self so the
    // session can reach both levels of bindings.
    return new AdSessionComponentImpl(parentComponent, self, sessionParams, sessionModule);
  }
}
