/*
 * Wires a fixed graph of provider objects for one ad component. The constructor turns the
 * RootComponent's shared sources and the module arguments into factories, groups many of them into
 * ProviderSet lists and name- or kind-keyed ProviderMaps, and feeds those groups into a few
 * top-level builders such as the request pipeline, the rendering pipeline and the renderer
 * instance. Every field is assigned once, and each step reads only fields assigned above it, so
 * the statement order is a dependency order that the compiler checks. Objects such as cacheHolder,
 * requestParameters, startupTasks and clock are passed by reference to many consumers and are
 * therefore shared. The overridden accessors read from these fields, and createSession hands this
 * component and its root to each new session.
 */
package app.di;

import consent.ConsentModule;
import defaults.DefaultFactories;
import defaults.SignalFactories;
import events.ClickListenerFactory;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import mediation.MediationModule;
import net.NetworkFactories;
import render.RendererFactories;
import store.StorageFactories;

/**
 * The public final fields are the graph itself and cannot be reassigned after the constructor. A
 * field's type says little about what it builds. CookieActionFactory, for example, backs
 * setCookieAction, contentVerticalOptOutAction, appContextSignals, browserSignals and
 * firstPartyConfig with unrelated arguments, so go by the constructor arguments instead.
 */
public final class AppComponent5 extends AdComponent {
    /**
     * Points back at this instance, so that createSession and selfInstance pass the same
     * reference.
     */
    public final AppComponent5 self;
    /**
     * Root graph that supplies the shared sources most factories here read: application context,
     * executors, scheduler, config, identity and monitor sources. It is also handed unchanged to
     * every session that createSession builds.
     */
    public final RootComponent context;
    public final AppContextModule appContext;
    public final SettingsModule settings;
    /**
     * Passed to dozens of factories, from the renderer and signal factories to the network adapter
     * and media pipeline, so all of them see this one cache holder object.
     */
    public final CacheHolderFactory cacheHolder;
    /**
     * Clock provider behind getClock. The same field also reaches signalsBridge, signalCollector,
     * firstPartyCache, renderingPipeline, networkAdapter and mediaPipeline, so all of them share
     * one time source.
     */
    public final ValueProvider clock;
    public final ValueProvider appMeasurement;
    public final ValueProvider renderer;
    public final SignalsBridgeFactory signalsBridge;
    public final SignalsSourceFactory signalsProvider;
    public final ValueProvider storage;
    public final ValueProvider network;
    public final ValueProvider signalsProviderFactory;
    public final ValueProvider rendererProvider;
    /**
     * Kind-keyed map with a SIGNALS and a RENDERER entry. Its only consumer is rendererRegistry.
     */
    public final ProviderMap rendererMap;
    public final RendererRegistryFactory rendererRegistry;
    public final ValueProvider registryLoader;
    public final ProviderSet rendererTaskSet;
    public final ValueProvider rendererTasks;
    public final ProviderSet storageTaskSet;
    public final ValueProvider storageReader;
    public final ValueProvider storageTasks;
    public final ValueProvider combinedRendererTasks;
    public final ValueProvider sessionInfo;
    public final SessionListenerFactory sessionListener;
    public final ValueProvider scheduler;
    public final ContextSignalFactory contextSignal;
    public final ConfiguredSignalFactory contextSignalWithConfig;
    public final ScheduledSignalFactory scheduledSignal;
    public final SignalSourceFactory scheduledSignalSource;
    public final ValueProvider scheduledSignalTask;
    public final ProviderSet startupTaskSet;
    public final TaskRunnerFactory startupTaskRunner;
    /**
     * Output of the startup task runner. It feeds requestStartupSignal, requestBuilder,
     * rtbRenderer, thirdPartyRenderer, renderingPipeline, displayPipeline, mediaPipeline and
     * requestPipeline, so changing how it is built affects nearly every request path.
     */
    public final ValueProvider startupTasks;
    public final MeasurementFactory appMeasurementNpaAction;
    public final ServerDataActionFactory inspectorServerDataAction;
    /**
     * Together with commandActions, forms the named actions this component hands to
     * ActionDispatcherFactory.
     */
    public final ProviderMap settingActions;
    public final ValueProvider requestParameters;
    public final CookieActionFactory setCookieAction;
    public final BrowserActionFactory renderInBrowserAction;
    public final ValueProvider contentUrlOptOutAction;
    public final CookieActionFactory contentVerticalOptOutAction;
    public final ConsentActionFactory measurementConsentAction;
    public final ReaderFactory inspectorGestureAction;
    public final ReaderFactory testModeAction;
    public final ValueProvider privacyConsentAction;
    public final TopicsClientFactory topicsClient;
    public final TopicsActionFactory topicsAction;
    public final ProviderMap commandActions;
    public final ActionDispatcherFactory actionDispatcher;
    public final AdapterConfigFactory adapterConfig;
    public final ValueProvider adapterStatus;
    public final ValueProvider mediationConfig;
    public final ValueProvider appInfoState;
    public final AppInfoSignalFactory appInfoSignal;
    public final InstanceHolder pageDataInstance;
    public final ValueProvider pageDataState;
    public final ValueProvider pageDataSignal;
    public final ValueProvider renderConfig;
    public final ValueProvider cachedStorage;
    public final ValueProvider renderConfigSignal;
    public final SessionSignalFactory sessionSignal;
    public final SettingsSignalFactory settingsSignal;
    public final ValueProvider inspectorState;
    public final InspectorSignalFactory inspectorSignal;
    public final ParametersReaderFactory parametersReader;
    public final ValueProvider parametersSignal;
    public final ValueProvider requestStartupSignal;
    public final ConsentActionFactory baseSignalSource;
    public final SignalTaskFactory baseSignalTask;
    public final ValueProvider adIdentity;
    public final ValueProvider adIdentityHolder;
    public final IdentityReaderFactory adIdentityReader;
    public final RequestSignalsFactory requestSignals;
    public final MeasurementSignalsFactory measurementSignals;
    public final LoaderFactory identitySignals;
    public final ProviderSet defaultTaskSet;
    public final CachedStorageFactory defaultTaskSignals;
    public final DeviceStateSignalsFactory deviceStateSignals;
    public final InspectorSignalFactory requestParameterSignals;
    public final SelectorFactory defaultTaskRunner;
    public final AppContextReaderFactory appContextReader;
    public final CookieActionFactory appContextSignals;
    public final LocaleSignalsFactory localeSignals;
    public final SessionListenerFactory parameterSignals;
    public final OptOutActionFactory pageDataSignals;
    public final CacheSignalsFactory cacheSignals;
    public final ParametersSignalFactory contextSignals;
    public final ValueProvider webViewState;
    public final SignalTaskFactory webViewSignals;
    public final ExecutorSignalsFactory executorSignals;
    public final DisplaySignalsFactory displaySignals;
    public final BrowserActionFactory simpleSignals;
    public final PreferenceSignalsFactory preferenceSignals;
    public final OptOutActionFactory staticSignals;
    public final CookieActionFactory browserSignals;
    public final PageDataSignalFactory configSignals;
    public final ValueProvider networkState;
    public final MediationSignalsFactory mediationSignals;
    public final AudioSignalsFactory audioSignals;
    public final InstanceHolder debugInstance;
    public final DebugSignalsFactory debugSignals;
    public final LocaleSignalsFactory storageSignals;
    public final DeviceStateSignalsFactory cacheConfigSignals;
    public final InspectorConfigSignalsFactory inspectorConfigSignals;
    public final RendererSignalsFactory rendererSignals;
    public final SignalTaskFactory cacheStateSignals;
    public final DeviceInfoSignalsFactory deviceInfoSignals;
    public final FeatureSignalsFactory featureSignals;
    public final TopicsActionFactory contextInfoSignals;
    public final ExecutorInfoSignalsFactory executorInfoSignals;
    public final BrowserActionFactory fixedSignals;
    public final TopicsSignalsFactory topicsSignals;
    /**
     * Despite its name this holds no renderer. It is the set of one collection provider and 37
     * signal providers assembled by registryBuilder, and signalCollector is its only consumer.
     */
    public final ProviderSet rendererRegistryComponent;
    public final SignalCollectorFactory signalCollector;
    public final ValueProvider measurementState;
    public final ValueProvider measurementListener;
    public final ProviderSet measurementListenerSet;
    public final ValueProvider measurementListeners;
    public final RequestBuilderFactory requestBuilder;
    public final ScheduledRequestBuilderFactory scheduledRequestBuilder;
    public final ValueProvider scheduledRequests;
    public final ValueProvider scheduledRequestSignal;
    public final ProviderSet rendererEventSet;
    public final ValueProvider rendererInstance;
    public final AppContextConfigFactory appContextConfig;
    public final ValueProvider rendererSettings;
    public final ValueProvider mediationAdapter;
    /**
     * Non-null holder around self. rtbRequest, firstPartyRenderer and thirdPartyRequest receive
     * the component through it.
     */
    public final InstanceHolder selfInstance;
    public final RtbRequestFactory rtbRequest;
    public final NetworkStateReaderFactory networkStateReader;
    public final CacheSignalsFactory rtbRenderer;
    public final ValueProvider firstPartyCache;
    public final CookieActionFactory firstPartyConfig;
    public final ValueProvider firstPartyLoader;
    public final FirstPartyRendererFactory firstPartyRenderer;
    public final AppContextLoaderFactory appContextLoader;
    public final SettingsLoaderFactory settingsLoader;
    public final RecursiveRendererFactory recursiveRenderer;
    public final SessionListenerFactory thirdPartyRequest;
    public final ThirdPartyRendererFactory thirdPartyRenderer;
    /**
     * Name-keyed map of the four renderer factories. rendererSelector is the only field built from
     * it.
     */
    public final ProviderMap rendererFactories;
    public final ValueProvider rendererSelector;
    public final RendererFallbackFactory rendererFallback;
    public final RenderingPipelineFactory renderingPipeline;
    public final IdentityListenerFactory identityListener;
    public final ValueProvider pageDataListener;
    public final ProviderSet identityListenerSet;
    public final ValueProvider identityListeners;
    /**
     * Holder built from null and passed to requestPipeline, so whatever reads it must cope with an
     * absent value.
     */
    public final InstanceHolder emptyInstance;
    public final ContextMonitorFactory contextMonitor;
    public final MonitorConfigFactory monitorConfig;
    public final ContextMonitorSourceFactory contextMonitorSource;
    public final ContextMonitorPipelineFactory contextMonitorPipeline;
    public final ParameterMonitorFactory parameterMonitor;
    public final CombinedMonitorFactory combinedMonitor;
    public final NetworkAdapterFactory networkAdapter;
    /**
     * Holds only the network adapter, under the key "Network". adapterPipeline reads it together
     * with adapterListeners.
     */
    public final InstanceMap adapterMap;
    public final RequestParametersFactory identityAdapterListener;
    public final ValueProvider pageDataAdapterListener;
    public final ValueProvider adapterLoadState;
    public final ValueProvider adapterLoadListener;
    public final ValueProvider renderConfigListener;
    public final SessionAdapterListenerFactory sessionAdapterListener;
    public final SettingsAdapterListenerFactory settingsAdapterListener;
    public final InspectorConfigSignalsFactory inspectorAdapterListener;
    public final PreferenceMonitorFactory preferenceMonitor;
    public final ValueProvider preferenceListener;
    public final ProviderSet adapterListenerSet;
    public final AdapterListenersFactory adapterListeners;
    public final AdapterPipelineFactory adapterPipeline;
    public final DisplayMonitorFactory displayMonitor;
    public final DisplayMonitorSourceFactory displayMonitorSource;
    public final DisplayPipelineFactory displayPipeline;
    public final AudioMonitorFactory audioMonitor;
    public final AudioMonitorSourceFactory audioMonitorSource;
    public final AudioPipelineFactory audioPipeline;
    public final MediaPipelineFactory mediaPipeline;
    /**
     * Top-level provider that combines the signals bridge, action dispatcher, rendering pipeline,
     * request builder, adapter, display and media pipelines. getTopicsProvider returns its result.
     */
    public final ValueProvider requestPipeline;
    public final SessionRendererListenerFactory sessionRendererListener;
    public final SettingsRendererListenerFactory settingsRendererListener;
    public final IdentityRendererListenerFactory identityRendererListener;
    public final ClickListenerFactory sessionClickListener;
    public final MeasurementListenersFactory settingsClickListener;
    public final AppContextListenerFactory appContextListener;
    public final AdapterLoadListenerFactory identityClickListener;
    public final ValueProvider pageDataClickListener;
    public final CachedStorageFactory sessionImpressionListener;
    public final SettingsImpressionListenerFactory settingsImpressionListener;
    public final SettingsRendererListenerFactory settingsVisibilityListener;
    public final IdentityImpressionListenerFactory identityImpressionListener;
    public final ValueProvider pageDataImpressionListener;
    public final TaskListFactory sessionVideoListener;
    public final SettingsVideoListenerFactory settingsVideoListener;
    public final SettingsVideoListenerFactory settingsPlaybackListener;
    public final SettingsAppEventListenerFactory settingsAppEventListener;
    public final SettingsMetadataListenerFactory settingsMetadataListener;
    public final ValueProvider identityMetadataListener;
    public final ValueProvider measurementMetadataListener;
    public final ValueProvider pageDataMetadataListener;
    public final ValueProvider renderConfigMetadataListener;
    public final SessionPaidListenerFactory sessionPaidListener;
    public final SettingsPaidListenerFactory settingsPaidListener;
    public final SettingsAdapterListenerFactory settingsRewardListener;
    public final ValueProvider scheduledRewardListener;
    public final PreferenceSignalsFactory sessionNativeListener;
    public final SettingsNativeListenerFactory settingsNativeListener;
    public final ProviderSet nativeListenerSet;
    public final ValueProvider nativeListeners;
    public final SettingsNativeListenerFactory settingsLoadListener;
    public final NoOpListenerFactory noOpListener;
    public final SettingsAppEventListenerFactory settingsErrorListener;
    public final SettingsAdListenerFactory settingsAdListener;
    public final ProviderSet adListenerSet;
    public final ValueProvider adListeners;
    public final SettingsSignalFactory settingsCloseListener;
    public final SettingsMetadataListenerFactory settingsOpenListener;

    /**
     * Builds every field in dependency order. pageData and debugData may be null because both are
     * wrapped with InstanceHolder.ofNullable. adModule itself is read only by the identity
     * listeners, while AdModule's static sources feed most of the signal factories.
     */
    public AppComponent5(final RootComponent context, final AdModule adModule, final AppInfoModule appInfoModule, final ConsentModule consentModule, final SessionModule sessionModule, final SettingsModule settingsModule, final AppContextModule appContextModule, MediationModule mediationModule, final PageData pageData, final DebugData debugData) {
        super();
        // Assigned before any other field, although selfInstance is the only later step in this
        // constructor that reads it.
        this.self = this;
        this.context = context;
        this.appContext = appContextModule;
        this.settings = settingsModule;
        // The factory is created without a wrapper and reused by reference, so the renderer, the
        // measurement provider and everything below receive this same object.
        this.cacheHolder = new CacheHolderFactory(appContextModule);
        // Wraps the root clock source with CachedProvider.of. The resulting clock is then shared
        // by the signals bridge and the later pipelines.
        this.clock = CachedProvider.of(new ClockFactory(context.clockSource, 3));
        this.appMeasurement = CachedProvider.of(new MeasurementFactory(this.cacheHolder, 7));
        // The renderer reads cacheHolder and appMeasurement, which is why both are assigned just
        // above. Moving this statement above them would read unassigned final fields and fail to
        // compile.
        this.renderer = CachedProvider.of(new RendererFactory(context.rendererConfig, context.appInfo, this.cacheHolder, this.appMeasurement, DefaultFactories.taskFactory));
        // Built without a wrapper from the root config, application context and background
        // executor, plus cacheHolder, clock and renderer. requestPipeline is its only consumer.
        this.signalsBridge = new SignalsBridgeFactory(context.configInstance, context.applicationContext, context.backgroundExecutor, this.cacheHolder, DefaultFactories.taskFactory, this.clock, this.renderer);
        this.signalsProvider = new SignalsSourceFactory(context.applicationContext);
        // Storage comes from a static factory on AdModule, not from the adModule argument, so it
        // does not depend on which AdModule instance was passed in.
        this.storage = CachedProvider.of(AdModule.storageFactory);
        // Network needs signalsProvider and storage to be built first. The resulting provider is
        // later shared by rendererRegistry, pageDataState and firstPartyLoader.
        this.network = CachedProvider.of(new NetworkFactory(context.applicationContext, this.signalsProvider, context.backgroundExecutor, NetworkFactories.clientFactory, this.storage));
        this.signalsProviderFactory = CachedProvider.of(SignalFactories.signalsFactory);
        this.rendererProvider = CachedProvider.of(RendererFactories.rendererFactory);
        int providerMapMarker = ProviderMap.marker;
        // Two entries, SIGNALS then RENDERER. The LinkedHashMap keeps that insertion order for
        // anything that iterates the resulting ProviderMap.
        AbstractMap rendererMapEntries = new LinkedHashMap<>(MapSizing.capacity(2));
        // requireNonNull throws NullPointerException with the message "provider" when an entry is
        // missing. A broken wiring therefore fails here, during construction, instead of at a
        // later lookup. The same check guards each hand-built map below.
        Objects.requireNonNull(this.signalsProviderFactory, "provider");
        rendererMapEntries.put(ProviderKind.SIGNALS, this.signalsProviderFactory);
        Objects.requireNonNull(this.rendererProvider, "provider");
        rendererMapEntries.put(ProviderKind.RENDERER, this.rendererProvider);
        this.rendererMap = new ProviderMap(rendererMapEntries);
        this.rendererRegistry = new RendererRegistryFactory(this.network, this.rendererMap);
        // The registry loader is later added to the collection list of startupTaskSet, not to its
        // single list.
        this.registryLoader = CachedProvider.of(new LoaderFactory(AdModule.signalSource, this.rendererRegistry, 3));
        int providerSetMarker = ProviderSet.marker;
        // ProviderSet takes two lists, single providers first and collection providers second, the
        // same split that registryBuilder makes explicit. Here the collection list is
        // Collections.emptyList(), so any add to it would throw UnsupportedOperationException.
        List rendererTaskList = new ArrayList<>(2);
        List rendererTaskCollections = Collections.emptyList();
        rendererTaskList.add(com.bumptech.glide.g_2.o);
        rendererTaskList.add(DefaultFactories.listenerFactory);
        this.rendererTaskSet = new ProviderSet(rendererTaskList, rendererTaskCollections);
        this.rendererTasks = CachedProvider.of(new TaskListFactory(this.renderer, this.rendererTaskSet, context.identitySource, 1));
        List storageTaskList = new ArrayList<>(1);
        List storageTaskCollections = Collections.emptyList();
        storageTaskList.add(StorageFactories.taskFactory);
        this.storageTaskSet = new ProviderSet(storageTaskList, storageTaskCollections);
        // storageReader is used twice: by storageTasks just below and by cachedStorage later.
        this.storageReader = CachedProvider.of(new ReaderFactory(this.storage, 4));
        this.storageTasks = CachedProvider.of(new StorageTaskFactory(this.storageTaskSet, this.storageReader, 2));
        // Merges the renderer tasks with the storage tasks through AdModule's static signal
        // source, so both task chains must be assigned before this step.
        this.combinedRendererTasks = CachedProvider.of(new CombinedTaskFactory(this.rendererTasks, AdModule.signalSource, this.storageTasks, 2));
        this.sessionInfo = CachedProvider.of(new SessionInfoFactory(context.sessionSource, context.configInstance));
        this.sessionListener = new SessionListenerFactory(sessionModule, this.sessionInfo);
        this.scheduler = CachedProvider.of(CoreFactories.schedulerFactory);
        this.contextSignal = new ContextSignalFactory(context.applicationContext);
        this.contextSignalWithConfig = new ConfiguredSignalFactory(this.contextSignal, context.signalConfig);
        this.scheduledSignal = new ScheduledSignalFactory(this.contextSignalWithConfig, context.scheduler);
        // The scheduled signal chain runs contextSignal, then contextSignalWithConfig, then
        // scheduledSignal, then this source. contextSignalWithConfig is reused later by
        // scheduledRequestBuilder.
        this.scheduledSignalSource = new SignalSourceFactory(this.scheduler, this.scheduledSignal);
        this.scheduledSignalTask = CachedProvider.of(new SignalTaskFactory(this.scheduledSignalSource, AdModule.signalSource, 7));
        // The adds below interleave, but each list keeps its own order. The single list becomes
        // [combinedRendererTasks, scheduledSignalTask] and the collection list [registryLoader,
        // sessionListener]. Moving an add to the other list changes whether that provider counts
        // as a single task or as a collection.
        List startupTaskList = new ArrayList<>(2);
        List startupTaskCollections = new ArrayList<>(2);
        startupTaskCollections.add(this.registryLoader);
        startupTaskList.add(this.combinedRendererTasks);
        startupTaskCollections.add(this.sessionListener);
        startupTaskList.add(this.scheduledSignalTask);
        this.startupTaskSet = new ProviderSet(startupTaskList, startupTaskCollections);
        // The runner sees only this set, so a new startup step has to go into one of the two lists
        // above.
        this.startupTaskRunner = new TaskRunnerFactory(this.startupTaskSet);
        // The SessionListenerFactory class also builds sessionListener, inspectorState,
        // adIdentity, parameterSignals and thirdPartyRequest, each time with different arguments.
        // Here its inputs are the static signal source, the root ad config and the startup runner,
        // and the wrapped result is the startupTasks shared below.
        this.startupTasks = CachedProvider.of(new SessionListenerFactory(AdModule.signalSource, context.adConfig, this.startupTaskRunner, 5));
        this.appMeasurementNpaAction = new MeasurementFactory(context.measurementSource, 1);
        this.inspectorServerDataAction = new ServerDataActionFactory(context.inspectorSource, 0);
        // Both setting actions are keyed by their exact string names. This map is built by hand
        // with requireNonNull checks, while commandActions below uses a ProviderMapBuilder.
        AbstractMap settingActionEntries = new LinkedHashMap<>(MapSizing.capacity(2));
        Objects.requireNonNull(this.appMeasurementNpaAction, "provider");
        settingActionEntries.put("setAppMeasurementNPA", this.appMeasurementNpaAction);
        Objects.requireNonNull(this.inspectorServerDataAction, "provider");
        settingActionEntries.put("setInspectorServerData", this.inspectorServerDataAction);
        this.settingActions = new ProviderMap(settingActionEntries);
        // requestParameters has many later consumers: the cookie action, the parameter reader and
        // signals, mediation, the rtb, first-party and third-party requests, and the parameter
        // monitor.
        this.requestParameters = CachedProvider.of(new RequestParametersFactory(appContextModule, context.applicationContext, 3));
        this.setCookieAction = new CookieActionFactory(this.requestParameters, 2);
        this.renderInBrowserAction = new BrowserActionFactory(context.browserSource, 0);
        // This action is wrapped with CachedProvider.of, while contentVerticalOptOutAction below
        // is a plain factory. So these two commandActions entries are different provider kinds,
        // even though both read only the root scheduler.
        this.contentUrlOptOutAction = CachedProvider.of(new OptOutActionFactory(context.scheduler, 1));
        this.contentVerticalOptOutAction = new CookieActionFactory(context.scheduler, 1);
        this.measurementConsentAction = new ConsentActionFactory(context.applicationContext, 0);
        this.inspectorGestureAction = new ReaderFactory(context.inspectorSource, 0);
        this.testModeAction = new ReaderFactory(context.inspectorSource, 1);
        // StaticProvider.of wraps a static factory from ConsentModule, so this action does not
        // depend on the consentModule argument.
        this.privacyConsentAction = StaticProvider.of(ConsentModule.privacyConsentFactory);
        this.topicsClient = new TopicsClientFactory(context.applicationContext);
        this.topicsAction = new TopicsActionFactory(this.topicsClient, 0);
        // Sized to nine, matching the nine puts that follow. Keep the two in step when adding a
        // command.
        ProviderMapBuilder commandActionBuilder = new ProviderMapBuilder(9);
        commandActionBuilder.put("setCookie", this.setCookieAction);
        commandActionBuilder.put("setRenderInBrowser", this.renderInBrowserAction);
        commandActionBuilder.put("contentUrlOptedOutSetting", this.contentUrlOptOutAction);
        commandActionBuilder.put("contentVerticalOptedOutSetting", this.contentVerticalOptOutAction);
        commandActionBuilder.put("setAppMeasurementConsentConfig", this.measurementConsentAction);
        commandActionBuilder.put("setInspectorGesture", this.inspectorGestureAction);
        commandActionBuilder.put("setTestMode", this.testModeAction);
        commandActionBuilder.put("setPrivacyPreservingApiConsent", this.privacyConsentAction);
        commandActionBuilder.put("invokeGetTopicsApiWithRecordObservation", this.topicsAction);
        this.commandActions = commandActionBuilder.build();
        // The dispatcher receives both maps. The eleven keys across settingActions and
        // commandActions are all distinct, so no name appears in both.
        this.actionDispatcher = new ActionDispatcherFactory(this.settingActions, this.commandActions);
        this.adapterConfig = new AdapterConfigFactory(context.adapterRegistry, context.adapterSettings, context.adapterNetwork, context.storageConfig);
        this.adapterStatus = CachedProvider.of(new AdapterStatusFactory(appContextModule, this.appMeasurement, 1));
        // Needs adapterConfig and adapterStatus, both built just above. It is later shared by
        // mediationAdapter, recursiveRenderer, rendererFallback and renderingPipeline.
        this.mediationConfig = CachedProvider.of(new MediationConfigFactory(mediationModule, context.identitySource, this.adapterConfig, this.adapterStatus, context.mediationState));
        this.appInfoState = CachedProvider.of(new SignalTaskFactory(context.applicationContext, context.appInfo, 11));
        this.appInfoSignal = new AppInfoSignalFactory(appInfoModule, this.appInfoState, 2);
        // ofNullable accepts a null pageData, so pageDataState and pageDataSignals always receive
        // a holder, even when no page data was supplied, and must handle the empty case.
        this.pageDataInstance = (InstanceHolder) InstanceHolder.ofNullable(pageData);
        // The shared source for pageDataSignal and for the page-data listeners built later:
        // pageDataListener, pageDataAdapterListener, pageDataClickListener,
        // pageDataImpressionListener and pageDataMetadataListener.
        this.pageDataState = CachedProvider.of(new SignalTaskFactory(this.network, this.pageDataInstance, 5));
        this.pageDataSignal = CachedProvider.of(new PageDataSignalFactory(this.pageDataState, AdModule.signalSource, 3));
        this.renderConfig = CachedProvider.of(new LoaderFactory(this.renderer, context.rendererConfig, 4));
        this.cachedStorage = CachedProvider.of(new CachedStorageFactory(this.storageReader, context.storageConfig, context.appInfo, 1));
        this.renderConfigSignal = CachedProvider.of(new RenderConfigSignalFactory(this.renderConfig, AdModule.signalSource, this.cachedStorage, 2));
        this.sessionSignal = new SessionSignalFactory(sessionModule, this.sessionInfo);
        this.settingsSignal = new SettingsSignalFactory(settingsModule, 0);
        // Combines the root inspector source with cacheHolder and appMeasurement. inspectorSignal
        // and inspectorAdapterListener both read it.
        this.inspectorState = CachedProvider.of(new SessionListenerFactory(context.inspectorSource, this.cacheHolder, this.appMeasurement, 2));
        this.inspectorSignal = new InspectorSignalFactory(this.inspectorState, AdModule.signalSource, 2);
        this.parametersReader = new ParametersReaderFactory(this.requestParameters);
        this.parametersSignal = CachedProvider.of(new ParametersSignalFactory(this.requestParameters, this.parametersReader, 2));
        // Combines startupTasks with requestParameters. requestBuilder later receives both this
        // signal and parametersSignal.
        this.requestStartupSignal = CachedProvider.of(new InspectorSignalFactory(this.startupTasks, this.requestParameters, 3));
        this.baseSignalSource = new ConsentActionFactory(AdModule.signalSource, 3);
        this.baseSignalTask = new SignalTaskFactory(this.baseSignalSource, context.adConfig, 9);
        // The identity chain runs adIdentity, then adIdentityHolder, then adIdentityReader.
        // requestSignals reads both the holder and the reader, mediationAdapter reads the reader,
        // and the identity listeners read the holder directly.
        this.adIdentity = CachedProvider.of(new SessionListenerFactory(context.identitySource, context.appInfo, this.cacheHolder, 0));
        this.adIdentityHolder = CachedProvider.of(new ParametersSignalFactory(context.identitySource, this.adIdentity, 0));
        this.adIdentityReader = new IdentityReaderFactory(this.adIdentityHolder);
        this.requestSignals = new RequestSignalsFactory(context.applicationContext, this.adIdentityReader, context.identityConfig, this.adIdentityHolder, this.appInfoState, this.cacheHolder, this.renderer, context.measurementConfig);
        this.measurementSignals = new MeasurementSignalsFactory(context.measurementSignal, this.cacheHolder, context.applicationContext, context.deviceConfig, 3);
        this.identitySignals = new LoaderFactory(context.identitySource, this.cacheHolder, 7);
        // Single-entry set around the default task factory, reused by defaultTaskSignals and
        // defaultTaskRunner.
        List defaultTaskList = new ArrayList<>(1);
        List defaultTaskCollections = Collections.emptyList();
        defaultTaskList.add(DefaultFactories.taskFactory);
        this.defaultTaskSet = new ProviderSet(defaultTaskList, defaultTaskCollections);
        this.defaultTaskSignals = new CachedStorageFactory(AdModule.signalSource, context.applicationContext, this.defaultTaskSet, 3);
        this.deviceStateSignals = new DeviceStateSignalsFactory(AdModule.signalSource, context.networkMonitor, context.deviceState, context.deviceInfo, 2);
        this.requestParameterSignals = new InspectorSignalFactory(this.requestParameters, AdModule.signalSource, 4);
        this.defaultTaskRunner = new SelectorFactory(this.defaultTaskSet, 2);
        this.appContextReader = new AppContextReaderFactory(appContextModule);
        this.appContextSignals = new CookieActionFactory(this.appContextReader, 10);
        this.localeSignals = new LocaleSignalsFactory(context.applicationContext, AdModule.signalSource, 5);
        this.parameterSignals = new SessionListenerFactory(this.parametersReader, this.parametersSignal, context.applicationContext, 4);
        this.pageDataSignals = new OptOutActionFactory(this.pageDataInstance, 7);
        this.cacheSignals = new CacheSignalsFactory(AdModule.signalSource, this.cacheHolder, context.backgroundExecutor, context.appInfo, 1);
        this.contextSignals = new ParametersSignalFactory(AdModule.signalSource, context.applicationContext, 4);
        this.webViewState = CachedProvider.of(new TaskListFactory(context.webViewConfig, context.applicationContext, AdModule.signalSource, 2));
        this.webViewSignals = new SignalTaskFactory(this.webViewState, AdModule.signalSource, 8);
        this.executorSignals = new ExecutorSignalsFactory(AdModule.signalSource, context.applicationContext, context.backgroundExecutor, context.uiThread, 1);
        this.displaySignals = new DisplaySignalsFactory(AdModule.signalSource, context.applicationContext, 10);
        this.simpleSignals = new BrowserActionFactory(AdModule.signalSource, 5);
        this.preferenceSignals = new PreferenceSignalsFactory(context.preferences, context.applicationContext);
        this.staticSignals = new OptOutActionFactory(AdModule.signalSource, 6);
        this.browserSignals = new CookieActionFactory(context.browserSource, 9);
        this.configSignals = new PageDataSignalFactory(AdModule.signalSource, context.deviceConfig, 4);
        this.networkState = CachedProvider.of(new BrowserActionFactory(context.networkMonitor, 3));
        // Needs networkState to be assigned first. It also takes requestParameters, cacheHolder
        // and the root mediation settings and registry.
        this.mediationSignals = new MediationSignalsFactory(AdModule.signalSource, context.adConfig, DefaultFactories.taskFactory, context.mediationSettings, this.requestParameters, this.cacheHolder, this.networkState, context.networkMonitor, context.mediationRegistry, 1);
        this.audioSignals = new AudioSignalsFactory(AdModule.signalSource, context.applicationContext, 5);
        // Like pageData, debugData may be null. debugSignals receives the holder, not the raw
        // value.
        this.debugInstance = (InstanceHolder) InstanceHolder.ofNullable(debugData);
        this.debugSignals = new DebugSignalsFactory(this.debugInstance, 2);
        this.storageSignals = new LocaleSignalsFactory(this.storage, this.appMeasurement, 6);
        this.cacheConfigSignals = new DeviceStateSignalsFactory(AdModule.signalSource, context.cacheConfig, this.cacheHolder, DefaultFactories.taskFactory, 3);
        this.inspectorConfigSignals = new InspectorConfigSignalsFactory(AdModule.signalSource, context.inspectorSource, 6);
        this.rendererSignals = new RendererSignalsFactory(AdModule.signalSource, context.adConfig, DefaultFactories.taskFactory, this.requestParameters, this.cacheHolder, context.configInstance, 2);
        this.cacheStateSignals = new SignalTaskFactory(AdModule.signalSource, this.cacheHolder, 10);
        this.deviceInfoSignals = new DeviceInfoSignalsFactory(context.applicationContext, context.deviceConfig, context.adConfig, AdModule.signalSource, 1);
        this.featureSignals = new FeatureSignalsFactory(AdModule.signalSource, this.cacheHolder, context.featureFlags, 3);
        this.contextInfoSignals = new TopicsActionFactory(context.applicationContext, 4);
        this.executorInfoSignals = new ExecutorInfoSignalsFactory(context.applicationContext, AdModule.signalSource, this.cacheHolder, context.backgroundExecutor, 3);
        this.fixedSignals = new BrowserActionFactory(AdModule.signalSource, 4);
        this.topicsSignals = new TopicsSignalsFactory(context.scheduler, context.applicationContext, context.adConfig, this.topicsClient, this.cacheHolder);
        // One collection provider followed by 37 single providers.
        ProviderSetBuilder registryBuilder = new ProviderSetBuilder(37, 1);
        registryBuilder.addCollection(this.baseSignalTask);
        registryBuilder.add(this.requestSignals);
        registryBuilder.add(this.measurementSignals);
        registryBuilder.add(this.identitySignals);
        registryBuilder.add(this.defaultTaskSignals);
        registryBuilder.add(this.deviceStateSignals);
        registryBuilder.add(this.requestParameterSignals);
        registryBuilder.add(this.defaultTaskRunner);
        registryBuilder.add(this.appContextSignals);
        registryBuilder.add(this.localeSignals);
        registryBuilder.add(this.parameterSignals);
        registryBuilder.add(this.pageDataSignals);
        registryBuilder.add(this.cacheSignals);
        registryBuilder.add(this.contextSignals);
        registryBuilder.add(this.webViewSignals);
        registryBuilder.add(this.executorSignals);
        // This entry and context.staticSignal come straight from the root component rather than
        // from a field of this class. context.measurementSignal is also an input to
        // measurementSignals above, so it appears both on its own and inside that factory.
        registryBuilder.add(this.context.measurementSignal);
        registryBuilder.add(this.displaySignals);
        registryBuilder.add(this.context.staticSignal);
        registryBuilder.add(this.simpleSignals);
        registryBuilder.add(this.preferenceSignals);
        registryBuilder.add(this.staticSignals);
        registryBuilder.add(this.browserSignals);
        registryBuilder.add(this.configSignals);
        registryBuilder.add(this.mediationSignals);
        registryBuilder.add(this.audioSignals);
        registryBuilder.add(this.debugSignals);
        registryBuilder.add(this.storageSignals);
        registryBuilder.add(this.cacheConfigSignals);
        registryBuilder.add(this.inspectorConfigSignals);
        registryBuilder.add(this.rendererSignals);
        registryBuilder.add(this.cacheStateSignals);
        registryBuilder.add(this.deviceInfoSignals);
        registryBuilder.add(this.featureSignals);
        registryBuilder.add(this.contextInfoSignals);
        registryBuilder.add(this.executorInfoSignals);
        registryBuilder.add(this.fixedSignals);
        registryBuilder.add(this.topicsSignals);
        // To append a signal, add a call here and raise the 37 passed to the builder so the count
        // still matches.
        this.rendererRegistryComponent = registryBuilder.build();
        // Reads the signal set together with the shared clock and the root adapter network.
        // requestBuilder then consumes the collector.
        this.signalCollector = new SignalCollectorFactory(context.applicationContext, this.rendererRegistryComponent, this.clock, context.adapterNetwork);
        this.measurementState = CachedProvider.of(new MeasurementStateFactory(context.identitySource, context.measurementConfig, this.cacheHolder, this.appMeasurement));
        this.measurementListener = CachedProvider.of(new MeasurementFactory(this.measurementState, 2));
        // The reverse of the renderer task set: the single list is empty and measurementListener
        // is the only collection provider.
        List measurementListenerList = Collections.emptyList();
        List measurementListenerCollections = new ArrayList<>(1);
        measurementListenerCollections.add(this.measurementListener);
        this.measurementListenerSet = new ProviderSet(measurementListenerList, measurementListenerCollections);
        this.measurementListeners = CachedProvider.of(new MeasurementListenersFactory(this.measurementListenerSet, 0));
        // The main consumer of the earlier signal work. It takes startupTasks, parametersReader,
        // parametersSignal, requestStartupSignal, storage, signalCollector, cacheHolder and
        // measurementListeners, so it must be built after all of them. scheduledRequestBuilder and
        // requestPipeline consume it.
        this.requestBuilder = new RequestBuilderFactory(this.startupTasks, context.backgroundExecutor, this.parametersReader, this.signalsProvider, this.parametersSignal, this.requestStartupSignal, context.scheduler, this.storage, this.signalCollector, this.cacheHolder, this.measurementListeners);
        this.scheduledRequestBuilder = new ScheduledRequestBuilderFactory(context.applicationContext, this.requestBuilder, this.scheduler, this.contextSignalWithConfig, context.scheduler);
        this.scheduledRequests = CachedProvider.of(new ScheduledRequestsFactory(this.scheduledRequestBuilder, context.scheduler, 5));
        this.scheduledRequestSignal = CachedProvider.of(new ParametersSignalFactory(this.scheduledRequests, AdModule.signalSource, 3));
        // Five single event providers (app info, page data, render config, inspector, scheduled
        // request) and two collection providers (session and settings). The interleaved adds keep
        // the two lists separate.
        List rendererEventList = new ArrayList<>(5);
        List rendererEventCollections = new ArrayList<>(2);
        rendererEventList.add(this.appInfoSignal);
        rendererEventList.add(this.pageDataSignal);
        rendererEventList.add(this.renderConfigSignal);
        rendererEventCollections.add(this.sessionSignal);
        rendererEventCollections.add(this.settingsSignal);
        rendererEventList.add(this.inspectorSignal);
        rendererEventList.add(this.scheduledRequestSignal);
        this.rendererEventSet = new ProviderSet(rendererEventList, rendererEventCollections);
        // getRenderer returns this instance. It is built from settingsModule and rendererEventSet,
        // so any event provider added to that set reaches the renderer.
        this.rendererInstance = CachedProvider.of(new RendererInstanceFactory(settingsModule, this.rendererEventSet, 1));
        this.appContextConfig = new AppContextConfigFactory(appContextModule);
        this.rendererSettings = CachedProvider.of(DefaultFactories.rendererSettingsFactory);
        this.mediationAdapter = CachedProvider.of(new MediationAdapterFactory(this.mediationConfig, context.backgroundExecutor, this.adIdentityReader, context.identityConfig, this.requestParameters, this.appContextConfig, this.rendererSettings, context.identitySource, context.webViewConfig));
        // Uses of rather than ofNullable because self is this instance. The holder is created
        // while the constructor is still running, so every field assigned after this line is still
        // null at this moment. Its consumers may read the component only once construction has
        // finished.
        this.selfInstance = (InstanceHolder) InstanceHolder.of(this.self);
        this.rtbRequest = new RtbRequestFactory(this.requestParameters, this.selfInstance);
        this.networkStateReader = new NetworkStateReaderFactory(this.networkState, context.networkMonitor);
        // CacheSignalsFactory is reused here for the rtb renderer, taking startupTasks, the root
        // request timeout, rtbRequest and networkStateReader. The same class builds cacheSignals
        // above from unrelated inputs.
        this.rtbRenderer = new CacheSignalsFactory(this.startupTasks, context.requestTimeout, this.rtbRequest, this.networkStateReader, 0);
        this.firstPartyCache = CachedProvider.of(new DeviceInfoSignalsFactory(context.applicationContext, context.adConfig, context.workerPool, this.clock, 0));
        this.firstPartyConfig = new CookieActionFactory(context.loaderConfig, 3);
        // Uses AdModule's static loaderSource rather than signalSource, and combines network,
        // firstPartyCache and firstPartyConfig. The result is the loader given to
        // firstPartyRenderer.
        this.firstPartyLoader = CachedProvider.of(new MediationSignalsFactory(AdModule.loaderSource, this.requestParameters, context.webViewConfig, this.firstPartyCache, context.backgroundExecutor, context.dispatcher, this.network, this.firstPartyConfig, context.loaderLimits, 0));
        this.firstPartyRenderer = new FirstPartyRendererFactory(this.selfInstance, this.requestParameters, context.rendererPool, this.firstPartyLoader, this.cacheHolder, context.backgroundExecutor, context.loaderLimits);
        this.appContextLoader = new AppContextLoaderFactory(appContextModule);
        this.settingsLoader = new SettingsLoaderFactory(settingsModule);
        this.recursiveRenderer = new RecursiveRendererFactory(context.configInstance, this.appContextLoader, this.settingsLoader, this.mediationConfig, this.adapterStatus, 3);
        this.thirdPartyRequest = new SessionListenerFactory(this.requestParameters, this.selfInstance, AdModule.signalSource, 3);
        this.thirdPartyRenderer = new ThirdPartyRendererFactory(this.startupTasks, context.requestTimeout, context.thirdPartyConfig, this.thirdPartyRequest);
        // Four renderer factories keyed by name, in the order rtb, first party, recursive, third
        // party, which the LinkedHashMap keeps. Each one is checked for null before insertion.
        AbstractMap rendererFactoryEntries = new LinkedHashMap<>(MapSizing.capacity(4));
        Objects.requireNonNull(this.rtbRenderer, "provider");
        rendererFactoryEntries.put("RtbRendererAppOpenInterstitial", this.rtbRenderer);
        Objects.requireNonNull(this.firstPartyRenderer, "provider");
        rendererFactoryEntries.put("FirstPartyRendererAppOpenInterstitial", this.firstPartyRenderer);
        Objects.requireNonNull(this.recursiveRenderer, "provider");
        rendererFactoryEntries.put("RecursiveRendererAppOpenInterstitial", this.recursiveRenderer);
        Objects.requireNonNull(this.thirdPartyRenderer, "provider");
        rendererFactoryEntries.put("ThirdPartyRendererAppOpenInterstitial", this.thirdPartyRenderer);
        this.rendererFactories = new ProviderMap(rendererFactoryEntries);
        this.rendererSelector = CachedProvider.of(new SelectorFactory(this.rendererFactories, 0));
        // Takes both the selector and mediationAdapter. renderingPipeline then receives this
        // fallback, so all three must exist before it.
        this.rendererFallback = new RendererFallbackFactory(context.adConfig, this.rendererSelector, this.mediationConfig, this.mediationAdapter);
        // Its inputs span startupTasks, mediation config and adapter, the renderer instance, the
        // selector, adapterStatus, clock and fallback. Its result goes into requestPipeline.
        this.renderingPipeline = new RenderingPipelineFactory(context.applicationContext, this.startupTasks, this.mediationConfig, this.rendererInstance, this.mediationAdapter, context.mediationState, this.rendererSelector, context.adConfig, this.adapterStatus, this.clock, this.rendererFallback);
        this.identityListener = new IdentityListenerFactory(adModule, this.adIdentityHolder, 0);
        this.pageDataListener = CachedProvider.of(new PageDataListenerFactory(this.pageDataState, AdModule.signalSource, 3));
        List identityListenerList = new ArrayList<>(2);
        List identityListenerCollections = Collections.emptyList();
        identityListenerList.add(this.identityListener);
        identityListenerList.add(this.pageDataListener);
        this.identityListenerSet = new ProviderSet(identityListenerList, identityListenerCollections);
        this.identityListeners = CachedProvider.of(new ConsentActionFactory(this.identityListenerSet, 2));
        // Holder built from null. Unlike pageDataInstance, its content is always null here.
        this.emptyInstance = (InstanceHolder) InstanceHolder.ofNullable(null);
        this.contextMonitor = new ContextMonitorFactory(context.applicationContext);
        this.monitorConfig = new MonitorConfigFactory(context.monitorSource);
        this.contextMonitorSource = new ContextMonitorSourceFactory(context.applicationContext, context.monitorState, this.monitorConfig, context.monitorSettings, context.clockSource);
        this.contextMonitorPipeline = new ContextMonitorPipelineFactory(this.contextMonitor, this.contextMonitorSource, context.clockSource, context.applicationContext, context.backgroundExecutor);
        this.parameterMonitor = new ParameterMonitorFactory(this.requestParameters);
        // Joins the parameter monitor with contextMonitorSource, the same source object that
        // contextMonitorPipeline reads, so both views share one source instance.
        this.combinedMonitor = new CombinedMonitorFactory(this.parameterMonitor, this.contextMonitorSource);
        this.networkAdapter = new NetworkAdapterFactory(context.applicationContext, this.cacheHolder, this.combinedMonitor, context.adConfig, this.scheduler, this.clock);
        // One-entry InstanceMap under the key "Network". Unlike the ProviderMaps above, no
        // requireNonNull check guards this put.
        AbstractMap adapterEntries = new LinkedHashMap<>(MapSizing.capacity(1));
        adapterEntries.put("Network", this.networkAdapter);
        this.adapterMap = new InstanceMap(adapterEntries);
        this.identityAdapterListener = new RequestParametersFactory(adModule, this.adIdentityHolder, 1);
        this.pageDataAdapterListener = CachedProvider.of(new DisplaySignalsFactory(this.pageDataState, AdModule.signalSource, 7));
        this.adapterLoadState = CachedProvider.of(new RendererSignalsFactory(context.applicationContext, this.cacheHolder, context.backgroundExecutor, context.scheduler, context.deviceState, context.clockSource, 0));
        this.adapterLoadListener = CachedProvider.of(new AdapterLoadListenerFactory(consentModule, this.adapterLoadState, 1));
        this.renderConfigListener = CachedProvider.of(new RenderConfigListenerFactory(this.renderConfig, AdModule.signalSource, this.cachedStorage, 2));
        this.sessionAdapterListener = new SessionAdapterListenerFactory(sessionModule, this.sessionInfo);
        this.settingsAdapterListener = new SettingsAdapterListenerFactory(settingsModule, 1);
        this.inspectorAdapterListener = new InspectorConfigSignalsFactory(this.inspectorState, AdModule.signalSource, 4);
        this.preferenceMonitor = new PreferenceMonitorFactory(context.applicationContext, context.preferences);
        this.preferenceListener = CachedProvider.of(new LoaderFactory(this.preferenceMonitor, AdModule.signalSource, 5));
        // Six single listeners and two collection listeners. adapterListeners wraps this set and
        // is shared by adapterPipeline and mediaPipeline.
        List adapterListenerList = new ArrayList<>(6);
        List adapterListenerCollections = new ArrayList<>(2);
        adapterListenerList.add(this.identityAdapterListener);
        adapterListenerList.add(this.pageDataAdapterListener);
        adapterListenerList.add(this.adapterLoadListener);
        adapterListenerList.add(this.renderConfigListener);
        adapterListenerCollections.add(this.sessionAdapterListener);
        adapterListenerCollections.add(this.settingsAdapterListener);
        adapterListenerList.add(this.inspectorAdapterListener);
        adapterListenerList.add(this.preferenceListener);
        this.adapterListenerSet = new ProviderSet(adapterListenerList, adapterListenerCollections);
        this.adapterListeners = new AdapterListenersFactory(this.adapterListenerSet);
        this.adapterPipeline = new AdapterPipelineFactory(this.adapterMap, this.adapterListeners);
        this.displayMonitor = new DisplayMonitorFactory(context.applicationContext, context.adConfig);
        this.displayMonitorSource = new DisplayMonitorSourceFactory(this.displayMonitor);
        this.displayPipeline = new DisplayPipelineFactory(this.displayMonitorSource, this.startupTasks);
        this.audioMonitor = new AudioMonitorFactory(context.applicationContext, context.adConfig);
        // Reuses monitorConfig from the context monitor chain, so both chains read one
        // MonitorConfigFactory.
        this.audioMonitorSource = new AudioMonitorSourceFactory(context.applicationContext, context.audioState, context.audioConfig, this.monitorConfig);
        this.audioPipeline = new AudioPipelineFactory(this.audioMonitor, this.audioMonitorSource);
        this.mediaPipeline = new MediaPipelineFactory(this.adapterListeners, this.audioPipeline, this.startupTasks, this.cacheHolder, context.backgroundExecutor, context.clockSource, this.clock, context.applicationContext);
        // Depends on nearly every pipeline built above, which is why it is assigned only after all
        // of them.
        this.requestPipeline = CachedProvider.of(new RequestPipelineFactory(this.signalsBridge, this.cacheHolder, this.startupTasks, this.actionDispatcher, this.renderingPipeline, this.identityListeners, this.emptyInstance, this.contextMonitorPipeline, this.requestBuilder, this.adapterPipeline, this.adapterStatus, this.displayPipeline, this.mediaPipeline));
        // From here on, most event families get listeners built the same way. Session listeners
        // pair sessionModule with sessionInfo. Settings listeners take settingsModule plus a
        // trailing int. Identity listeners take adModule with adIdentityHolder. Page-data
        // listeners take pageDataState with the static signal source.
        this.sessionRendererListener = new SessionRendererListenerFactory(sessionModule, this.sessionInfo);
        this.settingsRendererListener = new SettingsRendererListenerFactory(settingsModule, 0);
        this.identityRendererListener = new IdentityRendererListenerFactory(adModule, this.adIdentityHolder, 0);
        this.sessionClickListener = new ClickListenerFactory(sessionModule, this.sessionInfo);
        this.settingsClickListener = new MeasurementListenersFactory(settingsModule, 2);
        this.appContextListener = new AppContextListenerFactory(appContextModule);
        this.identityClickListener = new AdapterLoadListenerFactory(adModule, this.adIdentityHolder, 0);
        this.pageDataClickListener = CachedProvider.of(new ScheduledRequestsFactory(this.pageDataState, AdModule.signalSource, 3));
        this.sessionImpressionListener = new CachedStorageFactory(sessionModule, this.sessionInfo);
        this.settingsImpressionListener = new SettingsImpressionListenerFactory(settingsModule, 2);
        this.settingsVisibilityListener = new SettingsRendererListenerFactory(settingsModule, 1);
        this.identityImpressionListener = new IdentityImpressionListenerFactory(adModule, this.adIdentityHolder, 0);
        this.pageDataImpressionListener = CachedProvider.of(new SignalTaskFactory(this.pageDataState, AdModule.signalSource, 4));
        this.sessionVideoListener = new TaskListFactory(sessionModule, this.sessionInfo);
        this.settingsVideoListener = new SettingsVideoListenerFactory(settingsModule, 0);
        this.settingsPlaybackListener = new SettingsVideoListenerFactory(settingsModule, 1);
        this.settingsAppEventListener = new SettingsAppEventListenerFactory(settingsModule, 1);
        this.settingsMetadataListener = new SettingsMetadataListenerFactory(settingsModule, 1);
        this.identityMetadataListener = CachedProvider.of(new AdapterStatusFactory(adModule, this.adIdentityHolder, 0));
        this.measurementMetadataListener = CachedProvider.of(new OptOutActionFactory(this.measurementState, 2));
        this.pageDataMetadataListener = CachedProvider.of(new LocaleSignalsFactory(this.pageDataState, AdModule.signalSource, 4));
        this.renderConfigMetadataListener = CachedProvider.of(new FeatureSignalsFactory(this.renderConfig, AdModule.signalSource, this.cachedStorage, 2));
        this.sessionPaidListener = new SessionPaidListenerFactory(sessionModule, this.sessionInfo);
        this.settingsPaidListener = new SettingsPaidListenerFactory(settingsModule, 0);
        this.settingsRewardListener = new SettingsAdapterListenerFactory(settingsModule, 0);
        this.scheduledRewardListener = CachedProvider.of(new AudioSignalsFactory(this.scheduledRequests, AdModule.signalSource, 4));
        this.sessionNativeListener = new PreferenceSignalsFactory(sessionModule, this.sessionInfo);
        this.settingsNativeListener = new SettingsNativeListenerFactory(settingsModule, 1);
        // Collection providers only: both the session and the settings native listeners go into
        // the second list.
        List nativeListenerList = Collections.emptyList();
        List nativeListenerCollections = new ArrayList<>(2);
        nativeListenerCollections.add(this.sessionNativeListener);
        nativeListenerCollections.add(this.settingsNativeListener);
        this.nativeListenerSet = new ProviderSet(nativeListenerList, nativeListenerCollections);
        this.nativeListeners = CachedProvider.of(new NativeListenersFactory(this.nativeListenerSet, 0));
        this.settingsLoadListener = new SettingsNativeListenerFactory(settingsModule, 0);
        this.noOpListener = new NoOpListenerFactory();
        this.settingsErrorListener = new SettingsAppEventListenerFactory(settingsModule, 0);
        this.settingsAdListener = new SettingsAdListenerFactory(settingsModule, 0);
        // Collection providers only again: settingsAdListener is the single provider behind
        // adListeners.
        List adListenerList = Collections.emptyList();
        List adListenerCollections = new ArrayList<>(1);
        adListenerCollections.add(this.settingsAdListener);
        this.adListenerSet = new ProviderSet(adListenerList, adListenerCollections);
        this.adListeners = CachedProvider.of(new ReaderFactory(this.adListenerSet, 2));
        this.settingsCloseListener = new SettingsSignalFactory(settingsModule, 1);
        this.settingsOpenListener = new SettingsMetadataListenerFactory(settingsModule, 0);
    }

    @Override
    public final AdSettings getAdSettings() {
        // Read on each call from the AppContextModule given to the constructor, not from a field
        // built here, and passed to CoreFactories.checkNotNull before it is returned.
        AdSettings adSettings = this.appContext.adSettings;
        CoreFactories.checkNotNull(adSettings);
        return adSettings;
    }

    @Override
    public final SessionComponent createSession(final AdRequestModule adRequestModule, final RequestInfoModule requestInfoModule, final SessionOptions sessionOptions) {
        // Every call creates a new SessionComponentImpl over the same root and this component. All
        // sessions therefore share this component's providers, while the three request-specific
        // arguments differ per session.
        return new SessionComponentImpl(this.context, this.self, adRequestModule, requestInfoModule, sessionOptions);
    }

    @Override
    public final AdRenderer getRenderer() {
        // Casts the provider's result. A result that is not an AdRenderer throws
        // ClassCastException here.
        return (AdRenderer) this.rendererInstance.get();
    }

    @Override
    public final TopicsProvider getTopicsProvider() {
        // The topics provider is the object produced by requestPipeline. The cast throws
        // ClassCastException if that object does not implement TopicsProvider.
        return (TopicsProvider) this.requestPipeline.get();
    }

    @Override
    public final AdSettingsStore getSettings() {
        // Returns settingsValue straight from the SettingsModule, without the null check that
        // getAdSettings applies.
        return this.settings.settingsValue;
    }

    @Override
    public final AdClock getClock() {
        // Result of the shared clock provider, the same one the pipelines above receive.
        return (AdClock) this.clock.get();
    }
}
