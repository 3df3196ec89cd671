/*
 * Builds the ad dependency graph in a single constructor pass. Every binding is created from
 * arguments, from the parent AppComponent, or from bindings created earlier, so statement order is
 * dependency order. Many bindings are wrapped by Memoizer.memoize. Bindings are then grouped into
 * ProviderList, ProviderMap and ProviderGroup aggregates that are handed to higher-level objects:
 * the listener registry, the settings dispatcher, the banner renderer map, and the verifier and
 * request-handler factories. After construction, two methods resolve those two top-level memoized
 * providers, and two more create per-call scopes that share this component and its parent.
 */
package app.di;

import banners.Banners;
import defaults.Adapters;
import defaults.Signals;
import factories.Factory;
import holders.HolderEvents;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import loading.Loader;
import rendering.Renderer;

// Ad component: wires all ad providers once in the constructor; most bindings are memoized.
public final class AdComponent extends AbstractComponent {

    public final AdComponent self = this;
    /**
     * Source of app-wide objects such as context, executors, caches and the static AppComponent
     * accessors. Both scope factories forward it unchanged.
     */
    public final AppComponent parent;
    /**
     * Kept as a field and also passed to about two dozen request-level bindings near the end of
     * the constructor, each with its own trailing integer.
     */
    public final RequestStore requestStore;
    public final StorageModule storageModule;
    public final Config config;
    /**
     * These fields, through sessionStateListProvider, are not final, unlike the block that starts
     * at bannerHandler. The shown code still assigns each of them exactly once, inside the
     * constructor.
     */
    public Provider coreProvider;
    public AdsModule adsModule;
    public ExecutorHolder executorHolder;
    public Provider clockProvider;
    public Provider threadPoolProvider;
    public SingleProvider settingsInstance;
    public Provider adSettingsProvider;
    public Provider settingsProvider;
    public StorageKeys storageKeys;
    public Provider storageProvider;
    public Provider consentProvider;
    public Provider adRequestProvider;
    public Provider sessionProvider;
    public Provider sessionStoreProvider;
    public Provider adWorkerProvider;
    public Provider adServiceProvider;
    public ServiceLocator serviceLocator;
    public AdRendererHolder adRendererHolder;
    public Provider adSignalsProvider;
    public SettingsHolder adSettingsHolder;
    public Provider signalsProvider;
    public Provider rendererProvider;
    public ProviderMap signalProviders;
    public SignalFactory signalFactory;
    public Provider signalsFactoryProvider;
    public ProviderList listOfAdsProviders;
    public Provider inAppProvider;
    public ProviderList bannerList;
    public Provider bannerProvider;
    public Provider mediationProvider;
    public SignalsProvider mediationAdapter;
    public Provider cacheProvider;
    public NetworkClient networkClient;
    public ClientFactory clientFactory;
    public RequestFactory requestFactory;
    public HttpClient httpClient;
    public Provider httpProvider;
    public ProviderList adProviders;
    public LoaderFactory loaderFactory;
    public Provider loaderProvider;
    public Provider consentOptionProvider;
    public MediaCache mediaCache;
    public Provider mediaProvider;
    public Provider webViewProvider;
    public BridgeFactory bridgeFactory;
    public CoreFactory bridgeProvider;
    public ContextWrapper contextWrapper;
    public AdSessionFactory adSessionFactory;
    public ProviderList scriptProviders;
    public ScriptFactory scriptProvider;
    public Provider signalsComponentProvider;
    public Provider signalsSourceProvider;
    public SessionManager sessionManager;
    public AdsLoader adsLoader;
    public ScriptFactory adLoaderFactory;
    public RequestProvider adRequestBuilder;
    public SessionStoreProvider fileProvider;
    public ConfigFactory configProvider;
    public SettingsHolder cookieProvider;
    public DeviceInfoFactory deviceInfoProvider;
    public EventBus eventBus;
    public Logger logger;
    public NetworkFactory networkProvider;
    public SignalsProvider rendererLoader;
    public WebViewManager webViewManager;
    public SessionFactory sessionFactory;
    public MediaProvider mediaLoader;
    public Provider renderProvider;
    public CoreFactory bannerRendererProvider;
    public InterstitialFactory interstitialFactory;
    public AdHandler adHandler;
    public ViewHolder viewHolder;
    public TimerFactory timerFactory;
    public WebViewManager sessionHandler;
    public Logger messageProvider;
    public SettingsProvider networkHandler;
    public Provider uiViewProvider;
    public ViewFactory viewFactory;
    public ViewProviderFactory viewProvider;
    public SingleProvider runnerInstance;
    public NativeFactory nativeProvider;
    public NetworkFactory storageNetwork;
    public ConfigFactory rendererConfig;
    public RemoteSettingsFactory remoteSettings;
    public RendererFactory rendererFactory;
    public CoreFactory keyedRenderer;
    public AppStateFactory appStateProvider;
    public ActivityFactory activityProvider;
    public ObserverFactory contextObserver;
    public ClockedSessionFactory clockedSession;
    public ViewHolder tickerView;
    public TopicsClient topicsClient;
    public TopicsLoader topicsLoader;
    public ProviderList eventListeners;
    public Provider logProvider;
    public ListenerRegistry listenerRegistry;
    public Provider sessionStateProvider;
    public Provider sessionStateStore;
    public ProviderList sessionStateList;
    public Provider sessionStateListProvider;
    /**
     * Final fields: each one must be assigned exactly once on every constructor path, or the class
     * does not compile.
     */
    public final BannerHandler bannerHandler;
    public final BannerController bannerController;
    public final Provider bannerControllerProvider;
    public final Provider bannerMediaProvider;
    public final ProviderList requestListeners;
    public final Provider requestHandlerProvider;
    public final VerifierFactory verifierFactory;
    public final StorageProvider npaSetter;
    public final InspectorDataFactory inspectorDataSetter;
    public final ProviderMap consentSetters;
    public final Logger cookieSetter;
    public final ViewHolder browserSetter;
    public final Provider urlOptOutSetting;
    public final Logger verticalOptOutSetting;
    public final BridgeFactory measurementConsentSetter;
    public final SessionProvider inspectorGestureSetter;
    public final SessionProvider testModeSetter;
    public final Provider privacyConsentSetter;
    public final ObserverFactory topicsSetter;
    public final ProviderMap settingSetters;
    public final SettingsDispatcher settingsDispatcher;
    public final AdapterRegistry adapterRegistry;
    public final Provider storageBinding;
    public final Provider loaderSource;
    public final StorageReader storageReader;
    public final Provider defaultRendererSource;
    public final Provider renderPipeline;
    public final SingleProvider selfInstance;
    public final BannerLoaderFactory bannerLoader;
    public final UiBinder uiBinder;
    public final RtbRendererFactory rtbRenderer;
    public final Provider inspectorState;
    public final BinderAdapter binderAdapter;
    public final Provider firstPartyPipeline;
    public final Provider firstPartyState;
    public final FirstPartyRenderer firstPartyRenderer;
    public final DelayRenderer delayRenderer;
    public final ServiceLocator firstPartyBanner;
    public final RecursionGuard recursionGuard;
    public final StorageWriter storageWriter;
    public final QueueBinding queueBinding;
    public final RequestRendererFactory requestRenderer;
    public final ConfigRenderer configRenderer;
    public final Provider binderProvider;
    public final RecursiveRenderer recursiveRenderer;
    public final SessionStoreProvider thirdPartyState;
    public final ThirdPartyRenderer thirdPartyRenderer;
    public final RendererSwitcher rendererSwitcher;
    public final QueueRenderer queueRenderer;
    public final CustomRenderer customRenderer;
    public final ProviderMap bannerRenderers;
    public final Provider bannerRendererSelector;
    public final BannerLoadFlow bannerLoadFlow;
    public final BannerPipeline bannerPipeline;
    public final ContextSignalsFactory contextSignals;
    public final Provider settingsSignals;
    public final ProviderList signalSources;
    public final Provider signalSourcesProvider;
    public final SingleProvider emptyInstance;
    public final NativeWorker nativeWorker;
    public final NativeConfig nativeConfig;
    public final NativeAssembler nativeAssembler;
    public final NativeLoader nativeLoader;
    public final NativeConsent nativeConsent;
    public final NativeImages nativeImages;
    public final NativeAdFactory nativeAdFactory;
    public final ProviderGroup nativeFactories;
    public final ConsentOptionFactory contextConsent;
    public final Provider settingsHandler;
    public final Provider mediationRenderer;
    public final Provider factoryBinding;
    public final Provider requestSessionProvider;
    public final HolderSignals holderSignals;
    public final RequestSignals requestSignals;
    public final RemoteSettingsFactory signalsSettings;
    public final NativeLoaderConfig nativeLoaderConfig;
    public final Provider nativeLoaderProvider;
    public final Provider binderSignals;
    public final ProviderList nativeSignalSources;
    public final NativeSignals nativeSignals;
    public final NativeRequestFactory nativeRequestFactory;
    public final VideoOptions videoOptions;
    public final VideoLoader videoLoader;
    public final VideoController videoController;
    public final ImageOptions imageOptions;
    public final ImageLoader imageLoader;
    public final ImageController imageController;
    public final MediaController mediaController;
    public final Provider verifierProvider;
    public final RendererSwitcher holderSwitcher;
    public final RequestIds requestIds;
    public final ContextIds contextIds;
    public final HolderEvents holderEvents;
    public final RequestBinding requestBinding;
    public final StorageEvents storageEvents;
    public final ContextEvents contextEvents;
    public final Provider settingsEvents;
    public final InAppProvider holderInApp;
    public final RequestMetrics requestMetrics;
    public final FactoryBinding contextBinding;
    public final Provider settingsController;
    public final SessionStoreProvider holderSessionStore;
    public final RequestTimer requestTimer;
    public final RequestIds secondaryRequestIds;
    public final RequestMetrics secondaryRequestMetrics;
    public final RequestFlags requestFlags;
    public final RequestExtras requestExtras;
    public final Provider contextStorage;
    public final Provider sessionStateManager;
    public final Provider settingsNetwork;
    public final Provider requestActivity;
    public final Provider bannerViews;
    public final RequestAssets requestAssets;
    public final TimerFactory holderTimer;
    public final RequestLabels requestLabels;
    public final ProviderList labelSources;
    public final Provider labelProvider;
    public final RequestLabels primaryLabels;
    public final EmptyFlags emptyFlags;
    public final RequestFlags primaryFlags;
    public final ConfigSignals configSignals;
    public final HolderWidgets holderWidgets;
    public final RequestPlacement requestPlacement;
    public final RequestSignals primaryRequestSignals;
    public final RequestSize requestSize;
    public final WebViewManager requestViews;
    public final AdHandler signalHandler;
    public final ConfigOptions configOptions;
    public final RequestKeywords requestKeywords;
    public final ProviderList keywordSources;
    public final Provider keywordProvider;
    public final AdRendererHolder secondaryRendererHolder;
    public final RequestExtras primaryExtras;

    /**
     * Only requestStore, storageModule and config are kept as fields. The other arguments (svc,
     * ctx, clock, factory, holder, loader, queue, binder, pool, runner) are captured only by the
     * bindings that take them. Reordering statements is not safe: each constructor call reads
     * fields or locals assigned above it, and a field read before assignment is still null.
     */
    public AdComponent(AppComponent parent, ServiceContext svc, Config config, Context ctx, Clock clock,
            Factory factory, Holder holder, RequestStore requestStore, StorageModule storageModule, Loader loader,
            Queue queue, Binder binder, Pool pool, Runner runner) {
        this.parent = parent;
        this.requestStore = requestStore;
        this.storageModule = storageModule;
        this.config = config;
        coreProvider = Memoizer.memoize(new CoreFactory(parent.context, parent.executors, 11));
        int mapCapacity = Capacities.forSize(2);
        adsModule = new AdsModule(clock, coreProvider, 2);
        executorHolder = new ExecutorHolder(parent.context);
        // A single memoized time source, shared by threadPoolProvider, sessionProvider,
        // storageNetwork and bannerHandler.
        clockProvider = Memoizer.memoize(Context.timeSource);
        threadPoolProvider = Memoizer.memoize(new ThreadPool(parent.context, executorHolder, parent.clock,
                com.bumptech.glide.g_2.m, clockProvider));
        // The cast on the next line requires SingleProvider.wrap to return a SingleProvider; any
        // other BaseFactory would throw ClassCastException here. poolFactory and settingsInstance
        // are the same object: one is passed to adSettingsProvider, the other to webViewManager.
        BaseFactory poolFactory = SingleProvider.wrap(pool);
        settingsInstance = (SingleProvider) poolFactory;
        adSettingsProvider = Memoizer.memoize(new CoreFactory(threadPoolProvider, poolFactory, 5));
        settingsProvider = Memoizer.memoize(new SettingsProvider(adSettingsProvider, Context.ticker, 3));
        // One StorageKeys over storageModule is built here and passed to a large share of the
        // factories below, so all of them read through the same key object.
        storageKeys = new StorageKeys(storageModule);
        storageProvider = Memoizer.memoize(new StorageProvider(storageKeys, 7));
        // Reused by adRequestProvider, inAppProvider, adsLoader and verifierFactory, so it must be
        // built before any of them.
        consentProvider = Memoizer.memoize(new KeyStoreProvider(parent.settingsStore, parent.executors, storageKeys,
                storageProvider, Adapters.FLAGS));
        adRequestProvider = Memoizer.memoize(new RequestProvider(consentProvider, parent.settingsStore, 4));
        sessionProvider = Memoizer.memoize(new SessionProvider(clockProvider, 4));
        sessionStoreProvider = Memoizer.memoize(new SessionStoreProvider(sessionProvider, parent.preferences,
                parent.executors, 1));
        // Depends on adRequestProvider and sessionStoreProvider, which is why both are built on
        // the lines just above.
        adWorkerProvider = Memoizer.memoize(new WorkerProvider(adRequestProvider, Context.ticker,
                sessionStoreProvider, 2));
        adServiceProvider = Memoizer.memoize(new AdServiceProvider(parent.configSource, parent.appInstance));
        serviceLocator = new ServiceLocator(holder, adServiceProvider);
        adRendererHolder = new AdRendererHolder(requestStore, 0);
        adSignalsProvider = Memoizer.memoize(new SignalsProvider(parent.remoteConfig, storageKeys, storageProvider, 2));
        adSettingsHolder = new SettingsHolder(adSignalsProvider, Context.ticker, 2);
        signalsProvider = Memoizer.memoize(Signals.DEFAULT);
        rendererProvider = Memoizer.memoize(Renderer.DEFAULT);
        int mapSizeHint = ProviderMap.sizeHint;
        // A LinkedHashMap keeps insertion order, so ProviderMap receives SIGNALS before RENDERER.
        AbstractMap signalEntries = new LinkedHashMap<>(mapCapacity);
        Objects.requireNonNull(signalsProvider, "provider");
        signalEntries.put(SignalType.SIGNALS, signalsProvider);
        Objects.requireNonNull(rendererProvider, "provider");
        signalEntries.put(SignalType.RENDERER, rendererProvider);
        // Feeds signalFactory, whose memoized wrapper signalsFactoryProvider later joins
        // adProviders as a collection.
        signalProviders = new ProviderMap(signalEntries);
        signalFactory = new SignalFactory(threadPoolProvider, signalProviders);
        signalsFactoryProvider = Memoizer.memoize(new RequestProvider(Context.ticker, signalFactory, 3));
        int listSizeHint = ProviderList.sizeHint;
        // ProviderList is built from two lists, called entries and collections here. This one has
        // two entries and an empty second list; each ArrayList capacity equals the number of adds
        // that follow.
        List adsEntries = new ArrayList<>(2);
        List adsCollections = Collections.emptyList();
        adsEntries.add(com.bumptech.glide.g_2.o);
        adsEntries.add(Adapters.SECOND);
        listOfAdsProviders = new ProviderList(adsEntries, adsCollections);
        // Combines consent state, the two-entry ads list and the parent request cache. It is the
        // first link in the chain that continues through mediationProvider.
        inAppProvider = Memoizer.memoize(new InAppProvider(consentProvider, listOfAdsProviders, parent.requestCache, 1));
        List bannerEntries = new ArrayList<>(1);
        List bannerCollections = Collections.emptyList();
        bannerEntries.add(Banners.DEFAULT);
        bannerList = new ProviderList(bannerEntries, bannerCollections);
        bannerProvider = Memoizer.memoize(new BannerProvider(bannerList, sessionProvider, 2));
        // Depends on inAppProvider and bannerProvider, so both of those are created first.
        mediationProvider = Memoizer.memoize(new MediationProvider(inAppProvider, Context.ticker, bannerProvider, 2));
        mediationAdapter = new SignalsProvider(holder, adServiceProvider);
        cacheProvider = Memoizer.memoize(Callbacks.ADS);
        networkClient = new NetworkClient(parent.context);
        clientFactory = new ClientFactory(networkClient, parent.packageInfo);
        requestFactory = new RequestFactory(clientFactory, parent.backgroundExecutor);
        httpClient = new HttpClient(cacheProvider, requestFactory);
        httpProvider = Memoizer.memoize(new CoreFactory(httpClient, Context.ticker, 7));
        // The adds below interleave two lists. Entries end up as mediationProvider then
        // httpProvider; collections end up as signalsFactoryProvider then mediationAdapter. Only
        // the order within each list carries through to ProviderList.
        List adProviderEntries = new ArrayList<>(2);
        List adProviderCollections = new ArrayList<>(2);
        adProviderCollections.add(signalsFactoryProvider);
        adProviderEntries.add(mediationProvider);
        adProviderCollections.add(mediationAdapter);
        adProviderEntries.add(httpProvider);
        adProviders = new ProviderList(adProviderEntries, adProviderCollections);
        loaderFactory = new LoaderFactory(adProviders);
        // loaderProvider is one of the most shared bindings. It reaches webViewProvider,
        // bannerHandler, the rtb, third-party and custom renderers, bannerPipeline,
        // verifierProvider, videoController and mediaController.
        loaderProvider = Memoizer.memoize(new SignalsProvider(Context.ticker, parent.timeSource, loaderFactory, 5));
        // Shared consent-option binding. It is a dependency of the media cache, script, view,
        // renderer, first-party, native consent and several setting bindings below.
        consentOptionProvider = Memoizer.memoize(new ConsentOptionFactory(storageModule, parent.context, 3));
        mediaCache = new MediaCache(consentOptionProvider);
        mediaProvider = Memoizer.memoize(new MediaProvider(consentOptionProvider, mediaCache, 2));
        webViewProvider = Memoizer.memoize(new SettingsHolder(loaderProvider, consentOptionProvider, 3));
        bridgeFactory = new BridgeFactory(Context.ticker, 3);
        bridgeProvider = new CoreFactory(bridgeFactory, parent.timeSource, 9);
        // Wraps the svc argument. Used by adSessionFactory, scriptProvider and recursiveRenderer.
        contextWrapper = new ContextWrapper(svc);
        adSessionFactory = new AdSessionFactory(parent.webViewFactory, parent.context, storageKeys, contextWrapper);
        List scriptEntries = new ArrayList<>(1);
        List scriptCollections = Collections.emptyList();
        scriptEntries.add(Adapters.FLAGS);
        // One single-entry list, stored as scriptProviders and passed as the same instance to
        // scriptProvider, fileProvider and deviceInfoProvider.
        ProviderList scripts = new ProviderList(scriptEntries, scriptCollections);
        scriptProviders = scripts;
        scriptProvider = new ScriptFactory(Context.ticker, contextWrapper, consentOptionProvider, scripts, 4);
        signalsComponentProvider = Memoizer.memoize(new SignalsProvider(parent.requestCache, parent.executors,
                storageKeys, 0));
        // signalsSourceProvider is built on signalsComponentProvider. It is shared by
        // sessionManager, adsLoader and every ctx-based binding later in the constructor
        // (contextSignals, contextConsent, contextIds, contextEvents, contextBinding,
        // contextStorage).
        signalsSourceProvider = Memoizer.memoize(new MediaProvider(parent.requestCache, signalsComponentProvider, 0));
        sessionManager = new SessionManager(signalsSourceProvider);
        // Needs coreProvider, consentProvider and signalsSourceProvider, all built earlier.
        adsLoader = new AdsLoader(parent.context, sessionManager, parent.sharedPreferences, signalsSourceProvider,
                coreProvider, storageKeys, consentProvider, parent.sessionState);
        adLoaderFactory = new ScriptFactory(parent.gmsgHandler, storageKeys, parent.context, parent.appState, 3);
        adRequestBuilder = new RequestProvider(parent.requestCache, storageKeys, 7);
        fileProvider = new SessionStoreProvider(Context.ticker, parent.context, scripts, 3);
        configProvider = new ConfigFactory(Context.ticker, parent.uiExecutor, parent.sdkVersion, parent.adIdInfo, 2);
        cookieProvider = new SettingsHolder(consentOptionProvider, Context.ticker, 4);
        deviceInfoProvider = new DeviceInfoFactory(scripts, 2);
        eventBus = new EventBus(storageModule);
        logger = new Logger(eventBus, 10);
        networkProvider = new NetworkFactory(parent.context, Context.ticker, 5);
        rendererLoader = new SignalsProvider(mediaCache, mediaProvider, parent.context, 4);
        webViewManager = new WebViewManager(settingsInstance, 7);
        sessionFactory = new SessionFactory(Context.ticker, storageKeys, parent.clock, parent.executors, 1);
        mediaLoader = new MediaProvider(Context.ticker, parent.context, 4);
        // renderProvider is memoized; bannerRendererProvider on the next line wraps it and is the
        // one added to listeners.
        renderProvider = Memoizer.memoize(new InAppProvider(parent.scheduledExecutor, parent.context, Context.ticker, 2));
        bannerRendererProvider = new CoreFactory(renderProvider, Context.ticker, 8);
        interstitialFactory = new InterstitialFactory(Context.ticker, parent.context, parent.clock, parent.versionInfo, 1);
        adHandler = new AdHandler(Context.ticker, parent.context, 10);
        viewHolder = new ViewHolder(Context.ticker, 5);
        timerFactory = new TimerFactory(parent.deviceInfo, parent.context);
        sessionHandler = new WebViewManager(Context.ticker, 6);
        messageProvider = new Logger(parent.cookieManager, 9);
        networkHandler = new SettingsProvider(Context.ticker, parent.appState, 4);
        // One memoized UI view binding, shared by viewFactory and uiBinder.
        uiViewProvider = Memoizer.memoize(new ViewHolder(parent.uiExecutor, 3));
        viewFactory = new ViewFactory(Context.ticker, parent.timeSource, Adapters.FLAGS, parent.widgetRegistry,
                consentOptionProvider, storageKeys, uiViewProvider, parent.uiExecutor, parent.displayMetrics, 1);
        viewProvider = new ViewProviderFactory(Context.ticker, parent.context, 5);
        BaseFactory runnerFactory = SingleProvider.wrap(runner);
        runnerInstance = (SingleProvider) runnerFactory;
        nativeProvider = new NativeFactory(runnerFactory, 2);
        storageNetwork = new NetworkFactory(clockProvider, storageProvider, 6);
        rendererConfig = new ConfigFactory(Context.ticker, parent.networkState, storageKeys, Adapters.FLAGS, 3);
        remoteSettings = new RemoteSettingsFactory(Context.ticker, parent.remoteConfig, 6);
        rendererFactory = new RendererFactory(Context.ticker, parent.timeSource, Adapters.FLAGS, consentOptionProvider,
                storageKeys, parent.appInstance, 2);
        keyedRenderer = new CoreFactory(Context.ticker, storageKeys, 10);
        appStateProvider = new AppStateFactory(parent.context, parent.appState, parent.timeSource, Context.ticker, 1);
        activityProvider = new ActivityFactory(Context.ticker, storageKeys, parent.activityTracker, 3);
        contextObserver = new ObserverFactory(parent.context, 4);
        clockedSession = new ClockedSessionFactory(parent.context, Context.ticker, storageKeys, parent.clock, 3);
        tickerView = new ViewHolder(Context.ticker, 4);
        topicsClient = new TopicsClient(parent.context);
        topicsLoader = new TopicsLoader(parent.backgroundExecutor, parent.context, parent.timeSource, topicsClient,
                storageKeys);
        // The two arguments match the calls below: 39 add calls and 1 addCollection call. Keep
        // them in step when adding or removing a listener. Registration order follows the call
        // order.
        ProviderListBuilder listeners = new ProviderListBuilder(39, 1);
        listeners.addCollection(bridgeProvider);
        listeners.add(adSessionFactory);
        listeners.add(scriptProvider);
        listeners.add(adsLoader);
        listeners.add(adLoaderFactory);
        listeners.add(adRequestBuilder);
        listeners.add(fileProvider);
        listeners.add(configProvider);
        listeners.add(cookieProvider);
        listeners.add(deviceInfoProvider);
        listeners.add(logger);
        listeners.add(networkProvider);
        listeners.add(rendererLoader);
        listeners.add(webViewManager);
        listeners.add(sessionFactory);
        listeners.add(mediaLoader);
        listeners.add(bannerRendererProvider);
        listeners.add(interstitialFactory);
        listeners.add(this.parent.gmsgHandler);
        listeners.add(adHandler);
        listeners.add(this.parent.lifecycleListener);
        listeners.add(viewHolder);
        listeners.add(timerFactory);
        listeners.add(sessionHandler);
        listeners.add(messageProvider);
        listeners.add(networkHandler);
        listeners.add(viewFactory);
        listeners.add(viewProvider);
        listeners.add(nativeProvider);
        listeners.add(storageNetwork);
        listeners.add(rendererConfig);
        listeners.add(remoteSettings);
        listeners.add(rendererFactory);
        listeners.add(keyedRenderer);
        listeners.add(appStateProvider);
        listeners.add(activityProvider);
        listeners.add(contextObserver);
        listeners.add(clockedSession);
        listeners.add(tickerView);
        listeners.add(topicsLoader);
        eventListeners = listeners.build();
        // One memoized log binding, shared by listenerRegistry, verifierFactory, inspectorState,
        // bannerPipeline, nativeAdFactory and mediaController.
        logProvider = Memoizer.memoize(new LogFactory(parent.logger, 3));
        listenerRegistry = new ListenerRegistry(parent.context, eventListeners, logProvider, parent.eventReporter);
        sessionStateProvider = Memoizer.memoize(new SessionStateFactory(parent.requestCache, parent.sessionState,
                storageKeys, storageProvider));
        sessionStateStore = Memoizer.memoize(new StorageProvider(sessionStateProvider, 2));
        // The mirror image of the earlier lists: no entries and one collection, sessionStateStore.
        // RequestBinding turns it into sessionStateListProvider for bannerHandler.
        List stateEntries = Collections.emptyList();
        List stateCollections = new ArrayList<>(1);
        stateCollections.add(sessionStateStore);
        sessionStateList = new ProviderList(stateEntries, stateCollections);
        sessionStateListProvider = Memoizer.memoize(new RequestBinding(sessionStateList, 0));
        // Built this late because two of its arguments, listenerRegistry and
        // sessionStateListProvider, exist only from this point on. The same instance goes to
        // bannerController and to verifierProvider.
        bannerHandler = new BannerHandler(loaderProvider, parent.clock, mediaCache, executorHolder, mediaProvider,
                webViewProvider, parent.backgroundExecutor, clockProvider, listenerRegistry, storageKeys,
                sessionStateListProvider);
        bannerController = new BannerController(parent.context, bannerHandler, cacheProvider, clientFactory,
                parent.backgroundExecutor);
        bannerControllerProvider = Memoizer.memoize(new ControllerFactory(bannerController, parent.backgroundExecutor, 5));
        bannerMediaProvider = Memoizer.memoize(new MediaProvider(bannerControllerProvider, Context.ticker, 3));
        // Five entries and two collections, matching the capacities. The order of entries is
        // adsModule, settingsProvider, adWorkerProvider, adSettingsHolder, bannerMediaProvider.
        // The order of collections is serviceLocator then adRendererHolder.
        List listenerEntries = new ArrayList<>(5);
        List listenerCollections = new ArrayList<>(2);
        listenerEntries.add(adsModule);
        listenerEntries.add(settingsProvider);
        listenerEntries.add(adWorkerProvider);
        listenerCollections.add(serviceLocator);
        listenerCollections.add(adRendererHolder);
        listenerEntries.add(adSettingsHolder);
        listenerEntries.add(bannerMediaProvider);
        requestListeners = new ProviderList(listenerEntries, listenerCollections);
        requestHandlerProvider = Memoizer.memoize(new RequestHandlerFactory(requestStore, requestListeners, 1));
        verifierFactory = new VerifierFactory(parent.appInstance, parent.context, parent.clock, storageKeys,
                Adapters.FLAGS, logProvider, consentProvider);
        npaSetter = new StorageProvider(parent.measurementNpa, 1);
        inspectorDataSetter = new InspectorDataFactory(parent.remoteConfig, 0);
        // A two-entry map keyed by setter-name strings and kept in insertion order. It becomes
        // consentSetters and, together with settingSetters, is handed to settingsDispatcher.
        AbstractMap consentEntries = new LinkedHashMap<>(mapCapacity);
        Objects.requireNonNull(npaSetter, "provider");
        consentEntries.put("setAppMeasurementNPA", npaSetter);
        Objects.requireNonNull(inspectorDataSetter, "provider");
        consentEntries.put("setInspectorServerData", inspectorDataSetter);
        consentSetters = new ProviderMap(consentEntries);
        cookieSetter = new Logger(consentOptionProvider, 2);
        browserSetter = new ViewHolder(parent.cookieManager, 0);
        urlOptOutSetting = Memoizer.memoize(new WebViewManager(parent.backgroundExecutor, 1));
        verticalOptOutSetting = new Logger(parent.backgroundExecutor, 1);
        measurementConsentSetter = new BridgeFactory(parent.context, 0);
        inspectorGestureSetter = new SessionProvider(parent.remoteConfig, 0);
        testModeSetter = new SessionProvider(parent.remoteConfig, 1);
        // The only binding in this class built with LazyProvider.of instead of Memoizer.memoize or
        // direct construction.
        privacyConsentSetter = LazyProvider.of(Factory.DEFAULT);
        topicsSetter = new ObserverFactory(topicsClient, 0);
        // The capacity 9 equals the number of put calls below. Each key is a string literal that
        // must match exactly where settingsDispatcher looks it up.
        ProviderMapBuilder setters = new ProviderMapBuilder(9);
        setters.put("setCookie", cookieSetter);
        setters.put("setRenderInBrowser", browserSetter);
        setters.put("contentUrlOptedOutSetting", urlOptOutSetting);
        setters.put("contentVerticalOptedOutSetting", verticalOptOutSetting);
        setters.put("setAppMeasurementConsentConfig", measurementConsentSetter);
        setters.put("setInspectorGesture", inspectorGestureSetter);
        setters.put("setTestMode", testModeSetter);
        setters.put("setPrivacyPreservingApiConsent", privacyConsentSetter);
        setters.put("invokeGetTopicsApiWithRecordObservation", topicsSetter);
        settingSetters = setters.build();
        // Joins the two keyed setter maps. Its only consumer here is verifierProvider.
        settingsDispatcher = new SettingsDispatcher(consentSetters, settingSetters);
        adapterRegistry = new AdapterRegistry(parent.mediationRegistry, parent.adapterManager, parent.eventReporter,
                parent.preferences);
        storageBinding = Memoizer.memoize(new StorageBindingFactory(storageModule, storageProvider, 1));
        // Takes the loader argument, adapterRegistry and storageBinding. loaderSource is reused by
        // renderPipeline, recursiveRenderer, bannerLoadFlow and bannerPipeline.
        loaderSource = Memoizer.memoize(new LoaderSourceFactory(loader, parent.requestCache, adapterRegistry,
                storageBinding, parent.omidProvider));
        storageReader = new StorageReader(storageModule);
        defaultRendererSource = Memoizer.memoize(Adapters.RENDERER);
        renderPipeline = Memoizer.memoize(new RenderPipelineFactory(loaderSource, parent.clock, sessionManager,
                parent.sharedPreferences, consentOptionProvider, storageReader, defaultRendererSource,
                parent.requestCache, parent.scheduledExecutor));
        // Unlike the wrap calls elsewhere, this uses SingleProvider.of, over the component itself.
        // selfFactory goes to bannerLoader, firstPartyRenderer, delayRenderer, thirdPartyState and
        // customRenderer. Because it is created mid-construction, any read of it before the
        // constructor returns would see fields assigned after this line still null.
        BaseFactory selfFactory = SingleProvider.of(self);
        selfInstance = (SingleProvider) selfFactory;
        bannerLoader = new BannerLoaderFactory(consentOptionProvider, selfFactory);
        uiBinder = new UiBinder(uiViewProvider, parent.uiExecutor);
        rtbRenderer = new RtbRendererFactory(loaderProvider, parent.webViewFactory, bannerLoader, uiBinder, 0);
        inspectorState = Memoizer.memoize(new AppStateFactory(parent.context, parent.timeSource,
                AppComponent.inspectorProvider(parent), logProvider, 0));
        binderAdapter = new BinderAdapter(binder);
        // One of several bindings that pull values through static AppComponent accessors taking
        // parent, here rendererSettings, timerProvider, adapterProvider and errorReporter.
        firstPartyPipeline = Memoizer.memoize(new ViewFactory(Context.rendererSource, consentOptionProvider,
                AppComponent.rendererSettings(parent), inspectorState, AppComponent.timerProvider(parent),
                AppComponent.adapterProvider(parent), threadPoolProvider, binderAdapter,
                AppComponent.errorReporter(parent), 0));
        firstPartyState = Memoizer.memoize(new SessionStoreProvider(consentOptionProvider,
                AppComponent.timerProvider(parent), storageKeys, 0));
        // First-party chain: firstPartyRenderer, then delayRenderer, which wraps it and adds
        // requestHandlerProvider and the main executor. firstPartyBanner then takes both.
        firstPartyRenderer = new FirstPartyRenderer(selfFactory, consentOptionProvider,
                AppComponent.webViewSource(parent), firstPartyPipeline, storageKeys, firstPartyState);
        delayRenderer = new DelayRenderer(selfFactory, firstPartyRenderer, requestHandlerProvider,
                AppComponent.mainExecutor(parent));
        firstPartyBanner = new ServiceLocator(storageKeys, delayRenderer, firstPartyRenderer, 1);
        recursionGuard = new RecursionGuard(storageKeys);
        storageWriter = new StorageWriter(storageModule);
        queueBinding = new QueueBinding(queue);
        requestRenderer = new RequestRendererFactory(requestStore);
        configRenderer = new ConfigRenderer(config);
        binderProvider = Memoizer.memoize(new BinderProviderFactory(binder, 1));
        // Needs storageWriter, queueBinding, requestRenderer, configRenderer, binderAdapter,
        // contextWrapper, binderProvider, loaderSource and storageBinding. That is why the lines
        // above build them in this block.
        recursiveRenderer = new RecursiveRenderer(AppComponent.recursionConfig(parent), storageWriter, queueBinding,
                requestRenderer, configRenderer, binderAdapter, contextWrapper, binderProvider, loaderSource,
                storageBinding);
        thirdPartyState = new SessionStoreProvider(consentOptionProvider, selfFactory,
                AppComponent.webViewSource(parent), 2);
        thirdPartyRenderer = new ThirdPartyRenderer(loaderProvider, AppComponent.mediationSource(parent),
                AppComponent.mediationConfig(parent), thirdPartyState);
        // Combines recursionGuard, recursiveRenderer and thirdPartyRenderer, so all three must
        // exist before this line.
        rendererSwitcher = new RendererSwitcher(recursionGuard, recursiveRenderer, thirdPartyRenderer, 1);
        queueRenderer = new QueueRenderer(queue);
        customRenderer = new CustomRenderer(consentOptionProvider, selfFactory, loaderProvider,
                AppComponent.mediationSource(parent), queueRenderer, 0);
        ProviderMapBuilder renderers = ProviderMap.builder(7);
        renderers.put("RtbRendererBanner", rtbRenderer);
        renderers.put("FirstPartyRendererBanner", firstPartyBanner);
        renderers.put("RecursiveRendererSwitcher", rendererSwitcher);
        renderers.put("ThirdPartyRendererBanner", thirdPartyRenderer);
        renderers.put("FirstPartyDelayBannerRenderer", delayRenderer);
        renderers.put("CustomRenderer", customRenderer);
        renderers.put("RecursiveRendererBanner", recursiveRenderer);
        bannerRenderers = renderers.build();
        bannerRendererSelector = Memoizer.memoize(new DeviceInfoFactory(bannerRenderers, 0));
        bannerLoadFlow = new BannerLoadFlow(AppComponent.mainExecutor(parent), bannerRendererSelector, loaderSource,
                renderPipeline);
        // Receives bannerLoadFlow as its last argument, so the flow is built first. bannerPipeline
        // is itself consumed by verifierProvider.
        bannerPipeline = new BannerPipeline(AppComponent.workerExecutor(parent), loaderProvider, loaderSource,
                requestHandlerProvider, renderPipeline, AppComponent.rendererPool(parent), bannerRendererSelector,
                AppComponent.mainExecutor(parent), storageBinding, logProvider, bannerLoadFlow);
        contextSignals = new ContextSignalsFactory(ctx, signalsSourceProvider, 0);
        settingsSignals = Memoizer.memoize(new SettingsSignalsFactory(adSettingsProvider, Context.ticker, 3));
        // Two add calls and no collections, matching the arguments 2 and 0.
        ProviderListBuilder signalSourceBuilder = ProviderList.builder(2, 0);
        signalSourceBuilder.add(contextSignals);
        signalSourceBuilder.add(settingsSignals);
        signalSources = signalSourceBuilder.build();
        signalSourcesProvider = Memoizer.memoize(new BridgeFactory(signalSources, 2));
        // A SingleProvider wrapping null. It is stored as emptyInstance and passed as emptyFactory
        // to verifierProvider.
        BaseFactory emptyFactory = SingleProvider.wrap(null);
        emptyInstance = (SingleProvider) emptyFactory;
        // Native chain: nativeWorker and nativeConfig feed nativeAssembler, which feeds
        // nativeLoader. Separately, nativeConsent feeds nativeImages, which feeds nativeAdFactory.
        // nativeAdFactory is the sole member of the nativeFactories group.
        nativeWorker = new NativeWorker(AppComponent.workerExecutor(parent));
        nativeConfig = new NativeConfig(AppComponent.nativeSettings(parent));
        nativeAssembler = new NativeAssembler(AppComponent.workerExecutor(parent), AppComponent.signalsCache(parent),
                nativeConfig, AppComponent.adaptersCache(parent), AppComponent.sharedState(parent));
        nativeLoader = new NativeLoader(nativeWorker, nativeAssembler, AppComponent.sharedState(parent),
                AppComponent.workerExecutor(parent), AppComponent.timerProvider(parent));
        nativeConsent = new NativeConsent(consentOptionProvider);
        nativeImages = new NativeImages(nativeConsent, nativeAssembler);
        nativeAdFactory = new NativeAdFactory(AppComponent.workerExecutor(parent), storageKeys, nativeImages,
                AppComponent.mainExecutor(parent), cacheProvider, logProvider);
        ProviderGroupBuilder nativeGroup = ProviderGroup.builder();
        nativeGroup.add(nativeAdFactory);
        nativeFactories = nativeGroup.build();
        contextConsent = new ConsentOptionFactory(ctx, signalsSourceProvider, 1);
        settingsHandler = Memoizer.memoize(new AdHandler(adSettingsProvider, Context.ticker, 7));
        mediationRenderer = Memoizer.memoize(new RendererFactory(AppComponent.workerExecutor(parent), storageKeys,
                AppComponent.timerProvider(parent), AppComponent.loaderTimeout(parent),
                AppComponent.retryPolicy(parent), AppComponent.sharedState(parent), 0));
        factoryBinding = Memoizer.memoize(new FactoryBinding(factory, mediationRenderer, 1));
        requestSessionProvider = Memoizer.memoize(new RequestSessionFactory(adRequestProvider, Context.ticker,
                sessionStoreProvider, 2));
        holderSignals = new HolderSignals(holder, adServiceProvider);
        requestSignals = new RequestSignals(requestStore, 1);
        signalsSettings = new RemoteSettingsFactory(adSignalsProvider, Context.ticker, 4);
        nativeLoaderConfig = new NativeLoaderConfig(AppComponent.workerExecutor(parent),
                AppComponent.nativeLoaderSource(parent));
        nativeLoaderProvider = Memoizer.memoize(new RequestProvider(nativeLoaderConfig, Context.ticker, 5));
        binderSignals = Memoizer.memoize(new BinderSignalsFactory(binder, 1));
        // Seven add calls and two addCollection calls, matching the arguments 7 and 2. The
        // collections here are holderSignals and requestSignals.
        ProviderListBuilder nativeSignalBuilder = ProviderList.builder(7, 2);
        nativeSignalBuilder.add(contextConsent);
        nativeSignalBuilder.add(settingsHandler);
        nativeSignalBuilder.add(factoryBinding);
        nativeSignalBuilder.add(requestSessionProvider);
        nativeSignalBuilder.addCollection(holderSignals);
        nativeSignalBuilder.addCollection(requestSignals);
        nativeSignalBuilder.add(signalsSettings);
        nativeSignalBuilder.add(nativeLoaderProvider);
        nativeSignalBuilder.add(binderSignals);
        nativeSignalSources = nativeSignalBuilder.build();
        // nativeSignals is shared by nativeRequestFactory and mediaController.
        nativeSignals = new NativeSignals(nativeSignalSources);
        nativeRequestFactory = new NativeRequestFactory(nativeFactories, nativeSignals);
        // Video and image follow the same pattern. An options object over the worker and main
        // executors feeds a loader, which feeds a controller. mediaController then joins the image
        // side with nativeSignals.
        videoOptions = new VideoOptions(AppComponent.workerExecutor(parent), AppComponent.mainExecutor(parent));
        videoLoader = new VideoLoader(videoOptions);
        videoController = new VideoController(videoLoader, loaderProvider);
        imageOptions = new ImageOptions(AppComponent.workerExecutor(parent), AppComponent.mainExecutor(parent));
        imageLoader = new ImageLoader(AppComponent.workerExecutor(parent), AppComponent.imageSource(parent),
                AppComponent.videoSource(parent), nativeConfig);
        imageController = new ImageController(imageOptions, imageLoader);
        mediaController = new MediaController(nativeSignals, imageController, loaderProvider, storageKeys,
                AppComponent.timerProvider(parent), AppComponent.sharedState(parent), logProvider,
                AppComponent.workerExecutor(parent));
        // Gathers the top-level bindings: verifier, settings dispatcher, banner pipeline and
        // handler, native loader and request factory, video and media controllers. This is why it
        // is built near the end. getVerifier resolves it.
        verifierProvider = Memoizer.memoize(new VerifierProviderFactory(verifierFactory, storageKeys, loaderProvider,
                settingsDispatcher, bannerPipeline, signalSourcesProvider, emptyFactory, nativeLoader, bannerHandler,
                nativeRequestFactory, storageBinding, videoController, mediaController));
        // The rest of the constructor builds request-level, holder-level, ctx-level and
        // config-level bindings into public final fields. Instances of the same type over
        // requestStore differ only in their trailing integer.
        holderSwitcher = new RendererSwitcher(holder, adServiceProvider);
        requestIds = new RequestIds(requestStore, 0);
        contextIds = new ContextIds(ctx, signalsSourceProvider, 0);
        holderEvents = new HolderEvents(holder, adServiceProvider);
        requestBinding = new RequestBinding(requestStore, 2);
        storageEvents = new StorageEvents(storageModule);
        contextEvents = new ContextEvents(ctx, signalsSourceProvider, 0);
        settingsEvents = Memoizer.memoize(new CoreFactory(adSettingsProvider, Context.ticker, 4));
        holderInApp = new InAppProvider(holder, adServiceProvider);
        requestMetrics = new RequestMetrics(requestStore, 0);
        contextBinding = new FactoryBinding(ctx, signalsSourceProvider, 0);
        settingsController = Memoizer.memoize(new ControllerFactory(adSettingsProvider, Context.ticker, 3));
        holderSessionStore = new SessionStoreProvider(holder, adServiceProvider);
        requestTimer = new RequestTimer(requestStore, 2);
        secondaryRequestIds = new RequestIds(requestStore, 1);
        secondaryRequestMetrics = new RequestMetrics(requestStore, 1);
        requestFlags = new RequestFlags(requestStore, 1);
        requestExtras = new RequestExtras(requestStore, 1);
        contextStorage = Memoizer.memoize(new StorageBindingFactory(ctx, signalsSourceProvider, 0));
        sessionStateManager = Memoizer.memoize(new WebViewManager(sessionStateProvider, 2));
        settingsNetwork = Memoizer.memoize(new NetworkFactory(adSettingsProvider, Context.ticker, 4));
        requestActivity = Memoizer.memoize(new ActivityFactory(adRequestProvider, Context.ticker,
                sessionStoreProvider, 2));
        bannerViews = Memoizer.memoize(new ViewProviderFactory(bannerControllerProvider, Context.ticker, 4));
        requestAssets = new RequestAssets(requestStore, 2);
        holderTimer = new TimerFactory(holder, adServiceProvider);
        requestLabels = new RequestLabels(requestStore, 1);
        // No add calls and two addCollection calls, matching 0 and 2. The list feeds the memoized
        // labelProvider.
        ProviderListBuilder labelBuilder = ProviderList.builder(0, 2);
        labelBuilder.addCollection(holderTimer);
        labelBuilder.addCollection(requestLabels);
        labelSources = labelBuilder.build();
        labelProvider = Memoizer.memoize(new LabelProviderFactory(labelSources, 0));
        primaryLabels = new RequestLabels(requestStore, 0);
        emptyFlags = new EmptyFlags();
        primaryFlags = new RequestFlags(requestStore, 0);
        configSignals = new ConfigSignals(config);
        holderWidgets = new HolderWidgets(holder, adServiceProvider);
        requestPlacement = new RequestPlacement(requestStore, 0);
        primaryRequestSignals = new RequestSignals(requestStore, 0);
        requestSize = new RequestSize(requestStore);
        requestViews = new WebViewManager(requestStore, 8);
        signalHandler = new AdHandler(adSignalsProvider, Context.ticker, 9);
        configOptions = new ConfigOptions(config);
        requestKeywords = new RequestKeywords(requestStore, 0);
        // A single collection, requestKeywords, matching 0 and 1, wrapped by the memoized
        // keywordProvider.
        ProviderListBuilder keywordBuilder = ProviderList.builder(0, 1);
        keywordBuilder.addCollection(requestKeywords);
        keywordSources = keywordBuilder.build();
        keywordProvider = Memoizer.memoize(new SessionProvider(keywordSources, 2));
        secondaryRendererHolder = new AdRendererHolder(requestStore, 1);
        primaryExtras = new RequestExtras(requestStore, 0);
    }

    /**
     * Creates a new FirstScope on each call, with nothing cached. Each scope shares this component
     * and its parent and gets the caller's selector and callback.
     */
    @Override
    public final Scope newFirstScope(Selector selector, ScopeCallback callback) {
        return new FirstScope(parent, self, selector, callback);
    }

    @Override
    public final SecondScope newSecondScope(Selector selector, ScopeRequest request) {
        return new SecondScope(parent, self, selector, request);
    }

    @Override
    public final Verifier getVerifier() {
        return (Verifier) verifierProvider.get();
    }

    @Override
    public final RequestHandler getRequestHandler() {
        return (RequestHandler) requestHandlerProvider.get();
    }
}
