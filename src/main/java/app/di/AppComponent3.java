/*
 * Builds one component-wide dependency graph. The constructor creates every binding exactly once
 * and stores each in a public field. Inputs are the parent graph, the module objects, the version
 * info and two nullable data objects. Bindings are plain factories, wrappers from
 * CachedProvider.of or SingleCheckedProvider.of, string-keyed provider maps, and provider sets
 * that join single providers with collection providers. These feed into two roots,
 * adRendererProvider and configProvider, which getRenderer and getConfig read. createRequest and
 * createResponse build a new child component on each call, passing the parent graph and this
 * component.
 */
package app.di;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public final class AppComponent3 extends BaseAdComponent {

  /**
   * Same object as this. Field initialisers run before the constructor body, so self is already
   * set while the bindings below are built. createRequest and createResponse pass it so each child
   * component gets this component.
   */
  public final AppComponent3 self = this;

  /**
   * Holds the constructor's appModule argument under a capitalised name. Child components built in
   * createRequest and createResponse take it as their first argument. The constructor also reads
   * many of its fields and static ParentGraph accessors directly.
   */
  public final ParentGraph AppModule;

  /**
   * The constructor's versionInfo argument, kept unchanged; versionFactory and versionCheckFactory
   * are each built from this same object.
   */
  public final VersionInfo versionInfo;

  /**
   * Fields from here through adRequestEventFactory are not final, unlike the later group, so other
   * code that holds this component could reassign them after construction. sdkContext is built
   * first because most later factories take it.
   */
  public SdkContextFactory sdkContext;

  public DependencyProvider sessionProvider;

  /**
   * Built from sdkContext; shared by requestProvider, contextClockProvider,
   * inspectorStateProvider, schedulerEventFactory and adapterStateProvider.
   */
  public DependencyProvider clockProvider;

  public DependencyProvider requestProvider;

  public SignalStoreFactory signalStore;

  public TimerHolderFactory timerHolder;

  public DependencyProvider schedulerProvider;

  public DependencyProvider cacheProvider;

  /**
   * One of the two values in signalSourceMap, stored under SignalType.SIGNALS.
   */
  public DependencyProvider signalsProvider;

  /**
   * The other value in signalSourceMap, stored under SignalType.RENDERER.
   */
  public DependencyProvider rendererProvider;

  /**
   * Two-entry map of SignalType to provider. It is combined with cacheProvider in
   * signalSourceFactory.
   */
  public ProviderMapFactory signalSourceMap;

  public SignalSourceFactory signalSourceFactory;

  public DependencyProvider signalTaskProvider;

  /**
   * Set of two single providers and no collection providers; parsedRequestProvider consumes it.
   */
  public ProviderSetFactory signalListenerSet;

  public DependencyProvider parsedRequestProvider;

  /**
   * Holds exactly one provider, listener.ListenerFactories.DEFAULT, and no collection providers;
   * listenerDispatcherProvider consumes it.
   */
  public ProviderSetFactory listenerSet;

  public DependencyProvider scheduledTaskProvider;

  public DependencyProvider listenerDispatcherProvider;

  public DependencyProvider signalDispatcherProvider;

  public DependencyProvider settingsProvider;

  public SettingsListenerFactory settingsListenerFactory;

  public DependencyProvider timeSourceProvider;

  public TopicsContextFactory topicsContextFactory;

  public EmulatorCheckFactory emulatorCheckFactory;

  public EmulatorClientFactory emulatorClientFactory;

  public TimedClientFactory timedClientFactory;

  public DependencyProvider timedTaskProvider;

  /**
   * Set whose single providers are signalDispatcherProvider and timedTaskProvider. Its collection
   * providers are signalTaskProvider and settingsListenerFactory. taskSetFactory and then
   * taskRunnerProvider are built on it.
   */
  public ProviderSetFactory taskSet;

  public TaskSetFactory taskSetFactory;

  /**
   * Built with the four-argument SettingsListenerFactory constructor. Runner state, ad state
   * handling, both third-party renderer bindings, the renderer coordinator, the client runner and
   * coordinator, and the ad renderer all take this same provider.
   */
  public DependencyProvider taskRunnerProvider;

  public ClockFactory measurementNpaFactory;

  public InspectorServerDataFactory inspectorServerDataFactory;

  /**
   * Map keyed by the setting names "setAppMeasurementNPA" and "setInspectorServerData".
   * settingHandlerFactory reads it together with secondarySettingHandlers.
   */
  public ProviderMapFactory primarySettingHandlers;

  /**
   * Built from contextModule and the parent context factory. It is passed to more bindings than
   * any other single provider, including the cookie handler, the tracker, parser and ad request
   * events, native ads, renderers and web clients.
   */
  public DependencyProvider contextStateProvider;

  public CookieFactory cookieFactory;

  public RenderInBrowserFactory renderInBrowserFactory;

  public DependencyProvider contentUrlOptOutProvider;

  public CookieFactory contentVerticalOptOutFactory;

  public MeasurementConsentFactory measurementConsentFactory;

  public InspectorGestureFactory inspectorGestureFactory;

  public InspectorGestureFactory testModeFactory;

  public DependencyProvider privacyConsentProvider;

  public TopicsClientFactory topicsClientFactory;

  public TopicsApiFactory topicsApiFactory;

  /**
   * Nine-entry map, from setting name to handler, built by ProviderMapBuilder rather than a
   * LinkedHashMap.
   */
  public ProviderMapFactory secondarySettingHandlers;

  public SettingHandlerFactory settingHandlerFactory;

  public WebViewSettingsFactory webViewSettingsFactory;

  public DependencyProvider contextClockProvider;

  public DependencyProvider adLoaderProvider;

  public DependencyProvider queueTaskProvider;

  public TimedQueueFactory timedQueueFactory;

  /**
   * Wraps the constructor's publisherData argument through InstanceProvider.createNullable.
   * pdEventFactory reads it through this field; pdTaskProvider reads the same object through the
   * local binding.
   */
  public InstanceProvider pdSupplier;

  public DependencyProvider pdTaskProvider;

  /**
   * Event binding built on pdTaskProvider and the shared executor; one of the five single
   * providers in configListenerSet.
   */
  public DependencyProvider pdEventProvider;

  public DependencyProvider requestTaskProvider;

  public DependencyProvider requestConfigProvider;

  public DependencyProvider requestEventProvider;

  public SettingsEventFactory settingsEventFactory;

  public ListenerEventFactory listenerEventFactory;

  public DependencyProvider inspectorStateProvider;

  public InspectorEventFactory inspectorEventFactory;

  /**
   * Tracker over contextStateProvider. It is shared by contextStateTaskProvider,
   * contextStateEventFactory and adStateHandlerFactory, so all three see one tracker instance.
   */
  public ContextStateTracker contextStateTracker;

  public DependencyProvider contextStateTaskProvider;

  public DependencyProvider runnerStateProvider;

  public MeasurementConsentFactory executorTaskFactory;

  public TimedTaskFactory executorConfigFactory;

  public StateEventFactory stateEventFactory;

  public AppContextFactory appContextFactory;

  public VersionFactory versionFactory;

  public InspectorGestureFactory versionListenerFactory;

  /**
   * Set with defaultParser as its only single provider and versionListenerFactory as its only
   * collection provider. It is used by parserEventFactory, parserTaskFactory and parserSetFactory.
   */
  public ProviderSetFactory parserSet;

  public ParserEventFactory parserEventFactory;

  public DependencyProvider parserQueueProvider;

  public DependencyProvider parserStateProvider;

  public ParserStateFactory parserStateFactory;

  public AdStateFactory adStateFactory;

  public ParserEventFactory listenerStateFactory;

  public SignalTaskFactory parserContextFactory;

  public RequestConfigFactory parserTaskFactory;

  public IdEventFactory idEventFactory;

  public InspectorEventFactory contextEventFactory;

  public ParserSetFactory parserSetFactory;

  public ContextInfoFactory contextInfoFactory;

  public CookieFactory contextInfoEventFactory;

  public ExecutorEventFactory executorEventFactory;

  public SettingsListenerFactory contextStateEventFactory;

  public ContentUrlFactory pdEventFactory;

  public SessionEventFactory sessionEventFactory;

  public ContextStateTaskFactory executorContextFactory;

  public DependencyProvider networkTaskProvider;

  public TimedTaskFactory networkEventFactory;

  public QueryEventFactory queryEventFactory;

  public ContextExecutorFactory contextExecutorFactory;

  public RenderInBrowserFactory executorStateFactory;

  public StorageEventFactory storageEventFactory;

  public ContentUrlFactory executorListenerFactory;

  public CookieFactory browserEventFactory;

  public PackageEventFactory packageEventFactory;

  public DependencyProvider uiTaskProvider;

  public AdRequestEventFactory adRequestEventFactory;

  /**
   * Fields from here on are final, so the constructor must assign each of them exactly once on
   * every path; Java rejects the class otherwise.
   */
  public final ContextEventListenerFactory contextEventListenerFactory;

  /**
   * Wraps the constructor's adUnitConfig argument through createNullable; unitConfigEventFactory
   * is built from the same object.
   */
  public final InstanceProvider unitConfigSupplier;

  public final UnitConfigEventFactory unitConfigEventFactory;

  public final ExecutorEventFactory schedulerEventFactory;

  public final IdEventFactory signalsEventFactory;

  public final InspectorExecutorFactory inspectorExecutorFactory;

  public final AdConfigEventFactory adConfigEventFactory;

  public final TimedTaskFactory contextExecutorEventFactory;

  public final PackageStateFactory packageStateFactory;

  public final VersionEventFactory versionEventFactory;

  public final TopicsApiFactory contextTaskFactory;

  public final StateEventFactory sessionStateFactory;

  public final RenderInBrowserFactory executorTimerFactory;

  public final TopicsEventFactory topicsEventFactory;

  /**
   * Provider set with 39 single providers and one collection provider, executorConfigFactory. It
   * is the only set passed to eventListenerFactory.
   */
  public final ProviderSetFactory eventListenerSet;

  public final EventListenerFactory eventListenerFactory;

  /**
   * Built from parser, adapter, sdkContext and clock providers. It feeds adapterEventProvider and
   * adapterImpressionProvider.
   */
  public final DependencyProvider adapterStateProvider;

  public final DependencyProvider adapterEventProvider;

  public final ProviderSetFactory adapterListenerSet;

  public final DependencyProvider adapterListenerProvider;

  /**
   * Central handler for ad state. It joins the task runner, context state tracker, timer holder,
   * event listener factory and adapter listener provider, and it is consumed by timedStateFactory
   * and adRendererProvider.
   */
  public final AdStateHandlerFactory adStateHandlerFactory;

  public final TimedStateFactory timedStateFactory;

  public final DependencyProvider timedStateProvider;

  public final DependencyProvider timedEventProvider;

  public final ProviderSetFactory configListenerSet;

  /**
   * Root of the config path that getConfig returns. It is built from listenerModule and
   * configListenerSet, and rendererCoordinatorFactory also takes it.
   */
  public final DependencyProvider configProvider;

  public final ContextConfigFactory contextConfigFactory;

  public final DependencyProvider adLoaderSourceProvider;

  public final DependencyProvider nativeAdProvider;

  public final VersionCheckFactory versionCheckFactory;

  public final ContextSettingsFactory contextSettingsFactory;

  public final ListenerSettingsFactory listenerSettingsFactory;

  public final RecursiveRendererFactory recursiveRendererFactory;

  public final ProviderMapFactory recursiveRendererMap;

  /**
   * Binding that wraps this component itself, made with InstanceProvider.create rather than
   * createNullable. Renderer factories that need the component receive it through this binding.
   */
  public final InstanceProvider componentInstance;

  public final DispatcherFactory thirdPartyRendererSourceFactory;

  public final RendererBindingFactory thirdPartyRendererFactory;

  public final RtbRendererSourceFactory rtbRendererSourceFactory;

  public final RtbRendererEventFactory rtbRendererEventFactory;

  public final RendererBindingFactory rtbRendererFactory;

  public final ProviderMapFactory thirdPartyRendererMap;

  public final DependencyProvider contextTaskOnceProvider;

  public final DependencyProvider loaderTaskProvider;

  public final DependencyProvider contextPoolProvider;

  public final CookieFactory uiExecutorFactory;

  public final DependencyProvider firstPartyStateProvider;

  public final DependencyProvider firstPartyTrackerProvider;

  public final DependencyProvider firstPartyQueueProvider;

  public final FirstPartyRendererSourceFactory firstPartyRendererSourceFactory;

  public final FirstPartyAdapterFactory firstPartyAdapterFactory;

  public final FirstPartyLoaderFactory firstPartyLoaderFactory;

  public final FirstPartyRendererFactory firstPartyRendererFactory;

  public final ProviderMapFactory firstPartyRendererMap;

  public final DependencyProvider nativeRendererProvider;

  /**
   * This component's renderer registry. It is distinct from appModule.rendererRegistryProvider,
   * which the third-party and RTB renderer bindings take instead.
   */
  public final DependencyProvider rendererRegistryProvider;

  public final RendererSelectorFactory rendererSelectorFactory;

  public final RendererCoordinatorFactory rendererCoordinatorFactory;

  public final ParserEventListenerFactory parserEventListenerFactory;

  public final DependencyProvider pdRequestProvider;

  public final ProviderSetFactory parserListenerSet;

  public final DependencyProvider parserListenerProvider;

  /**
   * Binding made from createNullable(null); adRendererProvider receives it as one of its
   * arguments.
   */
  public final InstanceProvider nullSupplier;

  public final WebContextFactory webContextFactory;

  public final CacheStoreFactory cacheStoreFactory;

  public final WebViewConfigFactory webViewConfigFactory;

  public final WebViewFactory webViewFactory;

  public final ContextWebFactory contextWebFactory;

  public final WebClientFactory webClientFactory;

  public final WebViewLoaderFactory webViewLoaderFactory;

  public final ProviderCollectionFactory webViewLoaderSet;

  public final ContextStateProviderFactory parserStateListenerFactory;

  public final DependencyProvider pdListenerProvider;

  public final DependencyProvider adUnitStateProvider;

  public final DependencyProvider privacyStateProvider;

  public final DependencyProvider requestListenerProvider;

  public final SettingsListenerEventFactory settingsListenerEventFactory;

  public final ListenerModuleFactory listenerModuleFactory;

  public final InspectorExecutorFactory inspectorListenerFactory;

  public final LoggerFactory loggerFactory;

  public final DependencyProvider loggerTaskProvider;

  public final ProviderSetFactory webListenerSet;

  public final WebListenerFactory webListenerFactory;

  public final WebViewListenerFactory webViewListenerFactory;

  public final ExecutorClientFactory executorClientFactory;

  public final ExecutorClientWrapperFactory executorClientWrapperFactory;

  public final ExecutorClientRunnerFactory executorClientRunnerFactory;

  public final ContextExecutorClientFactory contextExecutorClientFactory;

  public final AppStateClientFactory appStateClientFactory;

  public final ClientPairFactory clientPairFactory;

  public final ClientCoordinatorFactory clientCoordinatorFactory;

  /**
   * Root of the renderer path that getRenderer returns. It combines thirteen bindings built
   * earlier in the constructor.
   */
  public final DependencyProvider adRendererProvider;

  public final LoaderTaskFactory settingsCallbackFactory;

  public final ListenerCallbackFactory listenerCallbackFactory;

  public final ParserCallbackFactory parserCallbackFactory;

  public final overlay.OverlayFactory settingsOverlayFactory;

  public final AdapterListenerFactory listenerOverlayFactory;

  public final ContextStateListenerFactory contextStateListenerFactory;

  public final ParserOverlayFactory parserOverlayFactory;

  public final DependencyProvider pdCallbackProvider;

  public final ParsedRequestFactory settingsClickFactory;

  public final ListenerClickFactory listenerClickFactory;

  public final ParserClickFactory parserClickFactory;

  public final DependencyProvider pdClickProvider;

  public final RequestConfigFactory settingsImpressionFactory;

  public final ListenerImpressionFactory listenerImpressionFactory;

  public final ListenerCallbackFactory listenerLoadFactory;

  public final ListenerClickFactory listenerErrorFactory;

  public final ListenerOpenFactory listenerOpenFactory;

  public final ListenerCloseFactory listenerCloseFactory;

  public final DependencyProvider parserImpressionProvider;

  public final DependencyProvider adapterImpressionProvider;

  public final DependencyProvider pdImpressionProvider;

  public final DependencyProvider requestImpressionProvider;

  public final RtbRendererEventFactory settingsLoadFactory;

  public final ListenerLeaveFactory listenerLeaveFactory;

  public final ListenerModuleFactory listenerRewardFactory;

  public final DependencyProvider timedImpressionProvider;

  public final StorageEventFactory settingsVideoFactory;

  public final ListenerVideoFactory listenerVideoFactory;

  public final ProviderSetFactory videoListenerSet;

  public final DependencyProvider videoListenerProvider;

  public final ListenerVideoFactory listenerAppEventFactory;

  public final AppEventFactory appEventFactory;

  public final ListenerOpenFactory listenerClickThroughFactory;

  public final ListenerModuleStateFactory listenerModuleStateFactory;

  public final ContentUrlFactory listenerModuleEventFactory;

  public final ContextExecutorFactory inspectorClickFactory;

  public final ListenerEventFactory listenerDisplayFactory;

  public final ListenerPaidEventFactory listenerPaidEventFactory;

  public final ProviderSetFactory paidEventListenerSet;

  public final DependencyProvider paidEventListenerProvider;

  /**
   * Wires every field in one pass. Order is the main rule. A field is null until its line runs, so
   * moving a line above the bindings it reads would hand null to a factory, or trip a
   * requireNonNull check before a map put. The twelve parameters are used only here; the object
   * stores just appModule and versionInfo.
   */
  public AppComponent3(ParentGraph appModule, AppContextSource appContextSource, VersionInfo versionInfo, CoreModule coreModule, QueueModule queueModule, privacy.PrivacyModule privacyModule, SettingsModule settingsModule, ListenerModule listenerModule, ContextModule contextModule, loader.LoaderModule loaderModule, PublisherData publisherData, AdUnitConfig adUnitConfig) {
    this.AppModule = appModule;
    this.versionInfo = versionInfo;
    // Built first because the bindings just below, and most later ones, take sdkContext as an
    // argument.
    this.sdkContext = new SdkContextFactory(contextModule);
    this.sessionProvider = CachedProvider.of(new SessionProviderFactory(appModule.sessionSourceProvider, 3));
    this.clockProvider = CachedProvider.of(new ClockFactory(sdkContext, 7));
    // One parser factory shared as an argument by requests, the signal store, parserSet, ad
    // request events, signal events and ad config events.
    ParserFactory defaultParser = common.ParserFactories.DEFAULT;
    this.requestProvider = CachedProvider.of(new RequestFactory(appModule.requestSourceProvider, appModule.networkQueueFactory, sdkContext, clockProvider, defaultParser));
    // Static executor factory passed to most factories below, so all of them share the same
    // executor source.
    BackgroundExecutorFactory executorFactory = CoreModule.EXECUTOR;
    this.signalStore = new SignalStoreFactory(appModule.launcherInstance, appModule.contextFactory, appModule.sessionInfoFactory, sdkContext, defaultParser, sessionProvider, requestProvider);
    this.timerHolder = new TimerHolderFactory(appModule.contextFactory);
    // Must exist before cacheProvider on the next line and scheduledTaskProvider further down,
    // both of which take it.
    this.schedulerProvider = CachedProvider.of(CoreModule.SCHEDULER);
    this.cacheProvider = CachedProvider.of(new CacheFactory(appModule.contextFactory, timerHolder, appModule.sessionInfoFactory, common.SignalFactories.WEB_VIEW, schedulerProvider));
    this.signalsProvider = CachedProvider.of(common.SignalFactories.SIGNALS);
    this.rendererProvider = CachedProvider.of(render.RendererFactories.DEFAULT);
    // Read from ProviderMapFactory but not referenced again in this constructor.
    int mapMarker = ProviderMapFactory.MARKER;
    // LinkedHashMap keeps insertion order, so iteration yields SIGNALS then RENDERER. The helper
    // sizes the map for the two entries put below.
    AbstractMap signalSources = new LinkedHashMap<>(CapacityHelper.mapCapacity(2));
    // Throws NullPointerException with message "provider" if the binding is null, so a reordered
    // constructor fails here instead of storing a null value in the map.
    Objects.requireNonNull(signalsProvider, "provider");
    signalSources.put(SignalType.SIGNALS, signalsProvider);
    Objects.requireNonNull(rendererProvider, "provider");
    signalSources.put(SignalType.RENDERER, rendererProvider);
    this.signalSourceMap = new ProviderMapFactory(signalSources);
    // Combines cacheProvider with the two-entry signal map; signalTaskProvider on the next line
    // wraps it.
    this.signalSourceFactory = new SignalSourceFactory(cacheProvider, signalSourceMap);
    this.signalTaskProvider = CachedProvider.of(new SignalTaskFactory(executorFactory, signalSourceFactory, 3));
    int setMarker = ProviderSetFactory.MARKER;
    // Single providers for signalListenerSet, in insertion order. The collection list is the
    // immutable empty list, so this set has no collection providers.
    List signalListeners = new ArrayList<>(2);
    List noSignalCollections = Collections.emptyList();
    signalListeners.add(com.bumptech.glide.g_2.o);
    signalListeners.add(common.ModuleFactories.SIGNAL_LISTENER);
    this.signalListenerSet = new ProviderSetFactory(signalListeners, noSignalCollections);
    // Joins the request provider, the two signal listeners and the parent graph's parser. Its
    // output feeds signalDispatcherProvider.
    this.parsedRequestProvider = CachedProvider.of(new ParsedRequestFactory(requestProvider, signalListenerSet, appModule.parserProvider, 1));
    List listeners = new ArrayList<>(1);
    List noListenerCollections = Collections.emptyList();
    listeners.add(listener.ListenerFactories.DEFAULT);
    this.listenerSet = new ProviderSetFactory(listeners, noListenerCollections);
    // Built on schedulerProvider. listenerDispatcherProvider and requestConfigProvider both take
    // it.
    this.scheduledTaskProvider = CachedProvider.of(new InspectorGestureFactory(schedulerProvider, 4));
    this.listenerDispatcherProvider = CachedProvider.of(new ListenerDispatcherFactory(listenerSet, scheduledTaskProvider, 2));
    // Dispatcher chain: parsedRequestProvider plus the executor plus listenerDispatcherProvider.
    // The result becomes the first single provider of taskSet.
    this.signalDispatcherProvider = CachedProvider.of(new DispatcherFactory(parsedRequestProvider, executorFactory, listenerDispatcherProvider, 2));
    this.settingsProvider = CachedProvider.of(new SettingsFactory(appModule.settingsStoreProvider, appModule.launcherInstance));
    // Reads settingsModule and settingsProvider, so settingsProvider must be assigned on the line
    // above first. Becomes the second collection provider of taskSet.
    this.settingsListenerFactory = new SettingsListenerFactory(settingsModule, settingsProvider);
    this.timeSourceProvider = CachedProvider.of(TimeSources.DEFAULT);
    // Start of a linear chain. The topics context feeds the emulator check, which feeds the
    // emulator client, which with timeSourceProvider feeds the timed client, which with the
    // executor becomes timedTaskProvider. Each step needs the one before.
    this.topicsContextFactory = new TopicsContextFactory(appModule.contextFactory);
    this.emulatorCheckFactory = new EmulatorCheckFactory(topicsContextFactory, appModule.emulatorProvider);
    this.emulatorClientFactory = new EmulatorClientFactory(emulatorCheckFactory, appModule.clientFactory);
    this.timedClientFactory = new TimedClientFactory(timeSourceProvider, emulatorClientFactory);
    this.timedTaskProvider = CachedProvider.of(new TimedTaskFactory(timedClientFactory, executorFactory, 7));
    // The adds interleave, but each list keeps its own order. tasks ends as
    // [signalDispatcherProvider, timedTaskProvider] and taskCollections as [signalTaskProvider,
    // settingsListenerFactory].
    List tasks = new ArrayList<>(2);
    List taskCollections = new ArrayList<>(2);
    taskCollections.add(this.signalTaskProvider);
    tasks.add(signalDispatcherProvider);
    taskCollections.add(this.settingsListenerFactory);
    tasks.add(timedTaskProvider);
    this.taskSet = new ProviderSetFactory(tasks, taskCollections);
    this.taskSetFactory = new TaskSetFactory(taskSet);
    // The executor, the parent ad config provider and taskSetFactory make the task runner. It must
    // precede runnerStateProvider, adStateHandlerFactory and all renderer bindings that take it.
    this.taskRunnerProvider = CachedProvider.of(new SettingsListenerFactory(executorFactory, appModule.adConfigProvider, taskSetFactory, 5));
    this.measurementNpaFactory = new ClockFactory(appModule.measurementFactory, 1);
    this.inspectorServerDataFactory = new InspectorServerDataFactory(appModule.inspectorProvider, 0);
    // Insertion-ordered map for the two primary setting names. Each value is null-checked first,
    // as with the signal sources.
    AbstractMap primaryHandlers = new LinkedHashMap<>(CapacityHelper.mapCapacity(2));
    Objects.requireNonNull(measurementNpaFactory, "provider");
    primaryHandlers.put("setAppMeasurementNPA", measurementNpaFactory);
    Objects.requireNonNull(inspectorServerDataFactory, "provider");
    primaryHandlers.put("setInspectorServerData", inspectorServerDataFactory);
    this.primarySettingHandlers = new ProviderMapFactory(primaryHandlers);
    // Created before cookieFactory and the tracker. Many later bindings take it, so moving this
    // line down would pass null to each of them.
    this.contextStateProvider = CachedProvider.of(new ContextStateProviderFactory(contextModule, appModule.contextFactory, 3));
    this.cookieFactory = new CookieFactory(contextStateProvider, 2);
    this.renderInBrowserFactory = new RenderInBrowserFactory(appModule.browserProvider, 0);
    this.contentUrlOptOutProvider = CachedProvider.of(new ContentUrlFactory(appModule.clientFactory, 1));
    // Same CookieFactory class as cookieFactory, but built over the parent client factory with
    // trailing 1 instead of the context state with trailing 2. The constructor overload and
    // arguments alone pick the variant.
    this.contentVerticalOptOutFactory = new CookieFactory(appModule.clientFactory, 1);
    this.measurementConsentFactory = new MeasurementConsentFactory(appModule.contextFactory, 0);
    this.inspectorGestureFactory = new InspectorGestureFactory(appModule.inspectorProvider, 0);
    // Same factory class and same inspector provider as inspectorGestureFactory on the line above.
    // Only the trailing integer differs, 1 here against 0, and each is registered under its own
    // setting name.
    this.testModeFactory = new InspectorGestureFactory(appModule.inspectorProvider, 1);
    // Uses SingleCheckedProvider.of rather than CachedProvider.of, wrapping the static consent
    // binding from PrivacyModule.
    this.privacyConsentProvider = SingleCheckedProvider.of(privacy.PrivacyModule.CONSENT);
    this.topicsClientFactory = new TopicsClientFactory(appModule.contextFactory);
    this.topicsApiFactory = new TopicsApiFactory(topicsClientFactory, 0);
    // Builder sized for nine entries, matching the nine puts below. Each key is a setting name and
    // each value is the binding that handles it.
    ProviderMapBuilder secondaryHandlers = new ProviderMapBuilder(9);
    secondaryHandlers.put("setCookie", cookieFactory);
    secondaryHandlers.put("setRenderInBrowser", renderInBrowserFactory);
    secondaryHandlers.put("contentUrlOptedOutSetting", contentUrlOptOutProvider);
    secondaryHandlers.put("contentVerticalOptedOutSetting", contentVerticalOptOutFactory);
    secondaryHandlers.put("setAppMeasurementConsentConfig", measurementConsentFactory);
    secondaryHandlers.put("setInspectorGesture", inspectorGestureFactory);
    secondaryHandlers.put("setTestMode", testModeFactory);
    secondaryHandlers.put("setPrivacyPreservingApiConsent", privacyConsentProvider);
    secondaryHandlers.put("invokeGetTopicsApiWithRecordObservation", topicsApiFactory);
    this.secondarySettingHandlers = secondaryHandlers.build();
    // Takes the two-entry primary map and the nine-entry secondary map together;
    // adRendererProvider consumes the result.
    this.settingHandlerFactory = new SettingHandlerFactory(primarySettingHandlers, secondarySettingHandlers);
    this.webViewSettingsFactory = new WebViewSettingsFactory(appModule.webViewFactoryProvider, appModule.threadPoolProvider, appModule.deviceInfoProvider, appModule.appInfoProvider);
    this.contextClockProvider = CachedProvider.of(new ContextClockFactory(contextModule, clockProvider, 1));
    // Ad loader built from loaderModule, the parent parser, the web view settings, the context
    // clock and the parent loader source. nativeAdProvider, recursive and native renderers, the
    // selector and the coordinator all take it.
    this.adLoaderProvider = CachedProvider.of(new AdLoaderFactory(loaderModule, appModule.parserProvider, webViewSettingsFactory, contextClockProvider, appModule.loaderSourceProvider));
    this.queueTaskProvider = CachedProvider.of(new TimedTaskFactory(appModule.contextFactory, appModule.networkQueueFactory, 11));
    this.timedQueueFactory = new TimedQueueFactory(queueModule, queueTaskProvider, 2);
    // publisherData is wrapped with the same createNullable call later used with a literal null
    // for nullSupplier. The component itself is wrapped with create instead.
    BindingFactory publisherDataFactory = InstanceProvider.createNullable(publisherData);
    // The cast keeps the same object as the local; both the field and the local are used below.
    this.pdSupplier = (InstanceProvider) publisherDataFactory;
    // Built from the cache and the publisher data binding. Six later providers build on it: the
    // event, request, listener, callback, click and impression providers prefixed pd.
    this.pdTaskProvider = CachedProvider.of(new TimedTaskFactory(cacheProvider, publisherDataFactory, 5));
    this.pdEventProvider = CachedProvider.of(new PackageEventFactory(pdTaskProvider, executorFactory, 3));
    this.requestTaskProvider = CachedProvider.of(new SignalTaskFactory(requestProvider, appModule.requestSourceProvider, 4));
    this.requestConfigProvider = CachedProvider.of(new RequestConfigFactory(scheduledTaskProvider, appModule.appInfoProvider, appModule.networkQueueFactory, 1));
    // Request task, executor and request config combine into the request event.
    // requestListenerProvider and requestImpressionProvider reuse the same two inputs later with
    // different factory classes.
    this.requestEventProvider = CachedProvider.of(new RequestEventFactory(requestTaskProvider, executorFactory, requestConfigProvider, 2));
    this.settingsEventFactory = new SettingsEventFactory(settingsModule, settingsProvider);
    this.listenerEventFactory = new ListenerEventFactory(listenerModule, 0);
    this.inspectorStateProvider = CachedProvider.of(new SettingsListenerFactory(appModule.inspectorProvider, sdkContext, clockProvider, 2));
    this.inspectorEventFactory = new InspectorEventFactory(inspectorStateProvider, executorFactory, 2);
    // A single tracker is created here and passed on, so task, event and ad state bindings share
    // its state.
    this.contextStateTracker = new ContextStateTracker(contextStateProvider);
    this.contextStateTaskProvider = CachedProvider.of(new ContextStateTaskFactory(contextStateProvider, contextStateTracker, 2));
    // Couples the task runner with context state. It must come after taskRunnerProvider and is
    // passed to adStateHandlerFactory.
    this.runnerStateProvider = CachedProvider.of(new InspectorEventFactory(taskRunnerProvider, contextStateProvider, 3));
    this.executorTaskFactory = new MeasurementConsentFactory(executorFactory, 3);
    // Becomes the only collection provider added to eventListeners, through addCollectionProvider.
    this.executorConfigFactory = new TimedTaskFactory(executorTaskFactory, appModule.adConfigProvider, 9);
    this.stateEventFactory = new StateEventFactory(executorFactory, sdkContext, contextStateTaskProvider, appModule.clientFactory, 2);
    this.appContextFactory = new AppContextFactory(appContextSource);
    this.versionFactory = new VersionFactory(versionInfo);
    // Wraps versionFactory and becomes the only collection provider of parserSet.
    this.versionListenerFactory = new InspectorGestureFactory(versionFactory, 3);
    // parserSet ends with single providers [defaultParser] and collection providers
    // [versionListenerFactory]; each list is sized for its one entry.
    List parsers = new ArrayList<>(1);
    List parserCollections = new ArrayList<>(1);
    parserCollections.add(this.versionListenerFactory);
    parsers.add(defaultParser);
    this.parserSet = new ProviderSetFactory(parsers, parserCollections);
    // From here to topicsEventFactory, each binding is built to fill the eventListeners set. Most
    // take the shared executor, one or two parent graph providers and a trailing integer that
    // tells apart constructor variants of the same class.
    this.parserEventFactory = new ParserEventFactory(executorFactory, appContextFactory, contextStateProvider, parserSet, 4);
    this.parserQueueProvider = CachedProvider.of(new SettingsListenerFactory(appModule.parserProvider, appModule.networkQueueFactory, sdkContext, 0));
    // Parser state built from the parent parser and parserQueueProvider. It is reused by
    // parserStateFactory, adStateFactory and later parser listener, callback, overlay, click and
    // impression bindings.
    this.parserStateProvider = CachedProvider.of(new ContextStateTaskFactory(appModule.parserProvider, parserQueueProvider, 0));
    this.parserStateFactory = new ParserStateFactory(parserStateProvider);
    // Eight-argument state factory that needs parserStateFactory, parserStateProvider and
    // queueTaskProvider, all assigned above.
    this.adStateFactory = new AdStateFactory(appModule.contextFactory, parserStateFactory, appModule.timeProvider, parserStateProvider, queueTaskProvider, sdkContext, requestProvider, appModule.adapterProvider);
    this.listenerStateFactory = new ParserEventFactory(appModule.adListenerProvider, sdkContext, appModule.contextFactory, appModule.packageInfoProvider, 3);
    this.parserContextFactory = new SignalTaskFactory(appModule.parserProvider, sdkContext, 7);
    this.parserTaskFactory = new RequestConfigFactory(executorFactory, appModule.contextFactory, parserSet, 3);
    this.idEventFactory = new IdEventFactory(executorFactory, appModule.uiThreadProvider, appModule.consentProvider, appModule.idProvider, 2);
    this.contextEventFactory = new InspectorEventFactory(contextStateProvider, executorFactory, 4);
    this.parserSetFactory = new ParserSetFactory(parserSet, 2);
    this.contextInfoFactory = new ContextInfoFactory(contextModule);
    this.contextInfoEventFactory = new CookieFactory(contextInfoFactory, 10);
    this.executorEventFactory = new ExecutorEventFactory(appModule.contextFactory, executorFactory, 5);
    this.contextStateEventFactory = new SettingsListenerFactory(contextStateTracker, contextStateTaskProvider, appModule.contextFactory, 4);
    // Reads the pdSupplier field, so publisherData reaches the event set as well as the config
    // set.
    this.pdEventFactory = new ContentUrlFactory(pdSupplier, 7);
    this.sessionEventFactory = new SessionEventFactory(executorFactory, sdkContext, appModule.sessionInfoFactory, appModule.networkQueueFactory, 1);
    this.executorContextFactory = new ContextStateTaskFactory(executorFactory, appModule.contextFactory, 4);
    this.networkTaskProvider = CachedProvider.of(new ParsedRequestFactory(appModule.networkProvider, appModule.contextFactory, executorFactory, 2));
    this.networkEventFactory = new TimedTaskFactory(networkTaskProvider, executorFactory, 8);
    this.queryEventFactory = new QueryEventFactory(executorFactory, appModule.contextFactory, appModule.sessionInfoFactory, appModule.queryInfoFactory, 1);
    this.contextExecutorFactory = new ContextExecutorFactory(executorFactory, appModule.contextFactory, 10);
    this.executorStateFactory = new RenderInBrowserFactory(executorFactory, 5);
    this.storageEventFactory = new StorageEventFactory(appModule.storageProvider, appModule.contextFactory);
    this.executorListenerFactory = new ContentUrlFactory(executorFactory, 6);
    this.browserEventFactory = new CookieFactory(appModule.browserProvider, 9);
    this.packageEventFactory = new PackageEventFactory(executorFactory, appModule.packageInfoProvider, 4);
    this.uiTaskProvider = CachedProvider.of(new RenderInBrowserFactory(appModule.uiThreadProvider, 3));
    this.adRequestEventFactory = new AdRequestEventFactory(executorFactory, appModule.adConfigProvider, defaultParser, appModule.windowProvider, contextStateProvider, sdkContext, uiTaskProvider, appModule.uiThreadProvider, appModule.debugProvider, 1);
    this.contextEventListenerFactory = new ContextEventListenerFactory(executorFactory, appModule.contextFactory, 5);
    // Same wrapping as publisherData. The field and the event factory on the following lines share
    // one binding object.
    BindingFactory adUnitConfigFactory = InstanceProvider.createNullable(adUnitConfig);
    this.unitConfigSupplier = (InstanceProvider) adUnitConfigFactory;
    this.unitConfigEventFactory = new UnitConfigEventFactory(adUnitConfigFactory, 2);
    this.schedulerEventFactory = new ExecutorEventFactory(schedulerProvider, clockProvider, 6);
    this.signalsEventFactory = new IdEventFactory(executorFactory, appModule.signalCollectorProvider, sdkContext, defaultParser, 3);
    this.inspectorExecutorFactory = new InspectorExecutorFactory(executorFactory, appModule.inspectorProvider, 6);
    this.adConfigEventFactory = new AdConfigEventFactory(executorFactory, appModule.adConfigProvider, defaultParser, contextStateProvider, sdkContext, appModule.launcherInstance, 2);
    this.contextExecutorEventFactory = new TimedTaskFactory(executorFactory, sdkContext, 10);
    this.packageStateFactory = new PackageStateFactory(appModule.contextFactory, appModule.packageInfoProvider, appModule.adConfigProvider, executorFactory, 1);
    this.versionEventFactory = new VersionEventFactory(executorFactory, sdkContext, appModule.gmsVersionProvider, 3);
    this.contextTaskFactory = new TopicsApiFactory(appModule.contextFactory, 4);
    this.sessionStateFactory = new StateEventFactory(appModule.contextFactory, executorFactory, sdkContext, appModule.sessionInfoFactory, 3);
    this.executorTimerFactory = new RenderInBrowserFactory(executorFactory, 4);
    this.topicsEventFactory = new TopicsEventFactory(appModule.clientFactory, appModule.contextFactory, appModule.adConfigProvider, topicsClientFactory, sdkContext);
    // The arguments equal the calls that follow: 39 addProvider calls and one
    // addCollectionProvider call. Adding or removing a listener means changing the matching count.
    ProviderSetBuilder eventListeners = new ProviderSetBuilder(39, 1);
    eventListeners.addCollectionProvider(this.executorConfigFactory);
    eventListeners.addProvider(stateEventFactory);
    eventListeners.addProvider(parserEventFactory);
    eventListeners.addProvider(adStateFactory);
    eventListeners.addProvider(listenerStateFactory);
    eventListeners.addProvider(parserContextFactory);
    eventListeners.addProvider(parserTaskFactory);
    eventListeners.addProvider(idEventFactory);
    eventListeners.addProvider(contextEventFactory);
    eventListeners.addProvider(parserSetFactory);
    eventListeners.addProvider(contextInfoEventFactory);
    eventListeners.addProvider(executorEventFactory);
    eventListeners.addProvider(contextStateEventFactory);
    eventListeners.addProvider(pdEventFactory);
    eventListeners.addProvider(sessionEventFactory);
    eventListeners.addProvider(executorContextFactory);
    eventListeners.addProvider(networkEventFactory);
    eventListeners.addProvider(queryEventFactory);
    // Provider taken straight from the parent graph, not built in this component. The same holds
    // for appModule.eventListenerProvider two lines down.
    eventListeners.addProvider(appModule.adListenerProvider);
    eventListeners.addProvider(contextExecutorFactory);
    eventListeners.addProvider(appModule.eventListenerProvider);
    eventListeners.addProvider(executorStateFactory);
    eventListeners.addProvider(storageEventFactory);
    eventListeners.addProvider(executorListenerFactory);
    eventListeners.addProvider(browserEventFactory);
    eventListeners.addProvider(packageEventFactory);
    eventListeners.addProvider(adRequestEventFactory);
    eventListeners.addProvider(contextEventListenerFactory);
    eventListeners.addProvider(this.unitConfigEventFactory);
    eventListeners.addProvider(schedulerEventFactory);
    eventListeners.addProvider(signalsEventFactory);
    eventListeners.addProvider(inspectorExecutorFactory);
    eventListeners.addProvider(adConfigEventFactory);
    eventListeners.addProvider(this.contextExecutorEventFactory);
    eventListeners.addProvider(packageStateFactory);
    eventListeners.addProvider(versionEventFactory);
    eventListeners.addProvider(contextTaskFactory);
    eventListeners.addProvider(sessionStateFactory);
    eventListeners.addProvider(executorTimerFactory);
    eventListeners.addProvider(this.topicsEventFactory);
    this.eventListenerSet = eventListeners.build();
    // The full 39-plus-one listener set, combined with the session provider and parent context and
    // device info.
    this.eventListenerFactory = new EventListenerFactory(appModule.contextFactory, this.eventListenerSet, sessionProvider, appModule.deviceInfoProvider);
    this.adapterStateProvider = CachedProvider.of(new AdapterStateFactory(appModule.parserProvider, appModule.adapterProvider, sdkContext, clockProvider));
    this.adapterEventProvider = CachedProvider.of(new ClockFactory(this.adapterStateProvider, 2));
    // adapterListenerSet has no single providers. Its one collection provider is
    // adapterEventProvider, which is built from adapterStateProvider.
    List noAdapterListeners = Collections.emptyList();
    List adapterListenerCollections = new ArrayList<>(1);
    adapterListenerCollections.add(adapterEventProvider);
    this.adapterListenerSet = new ProviderSetFactory(noAdapterListeners, adapterListenerCollections);
    this.adapterListenerProvider = CachedProvider.of(new AdapterListenerFactory(this.adapterListenerSet, 0));
    // Eleven arguments. It can only run after eventListenerFactory and adapterListenerProvider
    // exist, which is why the event and adapter blocks come first.
    this.adStateHandlerFactory = new AdStateHandlerFactory(taskRunnerProvider, appModule.sessionInfoFactory, contextStateTracker, timerHolder, contextStateTaskProvider, runnerStateProvider, appModule.clientFactory, schedulerProvider, this.eventListenerFactory, sdkContext, this.adapterListenerProvider);
    // Wraps adStateHandlerFactory with the time source and emulator check. The chain continues to
    // timedStateProvider and then timedEventProvider, the last single provider of
    // configListenerSet.
    this.timedStateFactory = new TimedStateFactory(appModule.contextFactory, this.adStateHandlerFactory, timeSourceProvider, emulatorCheckFactory, appModule.clientFactory);
    this.timedStateProvider = CachedProvider.of(new TimedStateProviderFactory(this.timedStateFactory, appModule.clientFactory, 5));
    this.timedEventProvider = CachedProvider.of(new ContextStateTaskFactory(this.timedStateProvider, executorFactory, 3));
    // Adds interleave, but configListeners ends as [timedQueueFactory, pdEventProvider,
    // requestEventProvider, inspectorEventFactory, timedEventProvider] and
    // configListenerCollections as [settingsEventFactory, listenerEventFactory].
    List configListeners = new ArrayList<>(5);
    List configListenerCollections = new ArrayList<>(2);
    configListeners.add(timedQueueFactory);
    configListeners.add(pdEventProvider);
    configListeners.add(requestEventProvider);
    configListenerCollections.add(this.settingsEventFactory);
    configListenerCollections.add(this.listenerEventFactory);
    configListeners.add(this.inspectorEventFactory);
    configListeners.add(this.timedEventProvider);
    this.configListenerSet = new ProviderSetFactory(configListeners, configListenerCollections);
    // Config root: listenerModule plus the config listener set.
    this.configProvider = CachedProvider.of(new ConfigFactory(listenerModule, configListenerSet, 1));
    this.contextConfigFactory = new ContextConfigFactory(contextModule);
    this.adLoaderSourceProvider = CachedProvider.of(common.ModuleFactories.AD_LOADER);
    // Nine-argument native ad binding. It needs parserStateFactory and contextConfigFactory from
    // above, and rendererSelectorFactory and rendererCoordinatorFactory take it.
    this.nativeAdProvider = CachedProvider.of(new NativeAdFactory(adLoaderProvider, appModule.sessionInfoFactory, this.parserStateFactory, appModule.timeProvider, contextStateProvider, this.contextConfigFactory, adLoaderSourceProvider, appModule.parserProvider, appModule.networkProvider));
    this.versionCheckFactory = new VersionCheckFactory(versionInfo);
    this.contextSettingsFactory = new ContextSettingsFactory(contextModule);
    this.listenerSettingsFactory = new ListenerSettingsFactory(listenerModule);
    // Built from the version check, context settings, listener settings, ad loader and context
    // clock; these same three settings bindings are reused by nativeRendererProvider.
    this.recursiveRendererFactory = new RecursiveRendererFactory(appModule.launcherInstance, versionCheckFactory, contextSettingsFactory, listenerSettingsFactory, adLoaderProvider, contextClockProvider);
    // Single-entry ordered map under "RecursiveRendererNative", guarded by the same requireNonNull
    // check.
    AbstractMap recursiveRenderers = new LinkedHashMap<>(CapacityHelper.mapCapacity(1));
    Objects.requireNonNull(recursiveRendererFactory, "provider");
    recursiveRenderers.put("RecursiveRendererNative", recursiveRendererFactory);
    this.recursiveRendererMap = new ProviderMapFactory(recursiveRenderers);
    // Wraps this component while the constructor is still running. When the three renderer
    // factories below receive it, every field assigned after this point is still null.
    BindingFactory componentFactory = InstanceProvider.create(this);
    this.componentInstance = (InstanceProvider) componentFactory;
    this.thirdPartyRendererSourceFactory = new DispatcherFactory(contextStateProvider, componentFactory, appModule.mediationProvider, 3);
    // Uses the parent graph's renderer registry, not this component's rendererRegistryProvider,
    // which is built further down and itself depends on the map that holds this binding.
    this.thirdPartyRendererFactory = new RendererBindingFactory(taskRunnerProvider, appModule.rendererRegistryProvider, appModule.thirdPartyProvider, thirdPartyRendererSourceFactory);
    this.rtbRendererSourceFactory = new RtbRendererSourceFactory(uiTaskProvider, appModule.uiThreadProvider);
    this.rtbRendererEventFactory = new RtbRendererEventFactory(contextStateProvider, componentFactory, appModule.sessionInfoFactory, 1);
    // Same RendererBindingFactory class as the third-party binding, with the same task runner and
    // parent registry. Only the source and event factories differ.
    this.rtbRendererFactory = new RendererBindingFactory(taskRunnerProvider, appModule.rendererRegistryProvider, rtbRendererSourceFactory, rtbRendererEventFactory);
    // Two entries in insertion order: "ThirdPartyRenderer" then "RtbRendererNative".
    AbstractMap thirdPartyRenderers = new LinkedHashMap<>(CapacityHelper.mapCapacity(2));
    Objects.requireNonNull(thirdPartyRendererFactory, "provider");
    thirdPartyRenderers.put("ThirdPartyRenderer", thirdPartyRendererFactory);
    Objects.requireNonNull(rtbRendererFactory, "provider");
    thirdPartyRenderers.put("RtbRendererNative", rtbRendererFactory);
    this.thirdPartyRendererMap = new ProviderMapFactory(thirdPartyRenderers);
    // Two bindings wrapped with SingleCheckedProvider.of; the second takes the first, so this line
    // must come first.
    this.contextTaskOnceProvider = SingleCheckedProvider.of(new ClockFactory(appModule.contextFactory, 0));
    this.loaderTaskProvider = SingleCheckedProvider.of(new LoaderTaskFactory(contextTaskOnceProvider, ParentGraph.loaderProviderOf(appModule), executorFactory, 2));
    this.contextPoolProvider = CachedProvider.of(new PackageStateFactory(ParentGraph.contextProviderOf(appModule), ParentGraph.executorProviderOf(appModule), ParentGraph.activityProviderOf(appModule), sessionProvider, 0));
    this.uiExecutorFactory = new CookieFactory(ParentGraph.uiExecutorProviderOf(appModule), 3);
    // Same AdRequestEventFactory class as adRequestEventFactory, reached through a ten-argument
    // constructor and trailing 0. It needs contextPoolProvider and uiExecutorFactory from the two
    // lines above.
    this.firstPartyStateProvider = CachedProvider.of(new AdRequestEventFactory(CoreModule.TRACKER, contextStateProvider, ParentGraph.sdkInfoProviderOf(appModule), contextPoolProvider, ParentGraph.clockProviderOf(appModule), ParentGraph.eventLoggerProviderOf(appModule), cacheProvider, uiExecutorFactory, ParentGraph.configStoreProviderOf(appModule), 0));
    this.firstPartyTrackerProvider = CachedProvider.of(privacy.PrivacyModule.TRACKER);
    this.firstPartyQueueProvider = CachedProvider.of(new FirstPartyQueueFactory(sdkContext, ParentGraph.adapterRegistryProviderOf(appModule), firstPartyStateProvider, contextStateProvider, ParentGraph.viewFactoryProviderOf(appModule), ParentGraph.sessionStoreProviderOf(appModule), ParentGraph.errorReporterProviderOf(appModule), ParentGraph.adSizeProviderOf(appModule), firstPartyTrackerProvider));
    // Sixteen arguments, mostly static ParentGraph accessors plus the first-party queue, state and
    // tracker. The adapter, loader and renderer factories below all build on it in that order.
    this.firstPartyRendererSourceFactory = new FirstPartyRendererSourceFactory(contextStateProvider, loaderTaskProvider, ParentGraph.sdkInfoProviderOf(appModule), ParentGraph.clockProviderOf(appModule), ParentGraph.eventLoggerProviderOf(appModule), cacheProvider, sdkContext, firstPartyQueueProvider, firstPartyStateProvider, ParentGraph.executorProviderOf(appModule), ParentGraph.viewFactoryProviderOf(appModule), ParentGraph.sessionStoreProviderOf(appModule), ParentGraph.errorReporterProviderOf(appModule), ParentGraph.adSizeProviderOf(appModule), firstPartyTrackerProvider, ParentGraph.configStoreProviderOf(appModule));
    this.firstPartyAdapterFactory = new FirstPartyAdapterFactory(firstPartyRendererSourceFactory);
    this.firstPartyLoaderFactory = new FirstPartyLoaderFactory(firstPartyRendererSourceFactory, firstPartyAdapterFactory);
    this.firstPartyRendererFactory = new FirstPartyRendererFactory(componentFactory, executorFactory, firstPartyLoaderFactory, ParentGraph.rendererConfigProviderOf(appModule), firstPartyTrackerProvider, 2);
    // One-entry map under "FirstPartyRenderer", built by the builder rather than a LinkedHashMap.
    ProviderMapBuilder firstPartyRenderers = ProviderMapFactory.builder(1);
    firstPartyRenderers.put("FirstPartyRenderer", firstPartyRendererFactory);
    this.firstPartyRendererMap = firstPartyRenderers.build();
    this.nativeRendererProvider = CachedProvider.of(new NativeRendererFactory(ParentGraph.nativeRendererProviderOf(appModule), contextSettingsFactory, listenerSettingsFactory, versionCheckFactory, ParentGraph.uiExecutorProviderOf(appModule), adLoaderProvider, 0));
    // Joins the three renderer maps, four named entries in all, with the native renderer and
    // versionFactory. The selector and the coordinator both take it.
    this.rendererRegistryProvider = CachedProvider.of(new RendererRegistryFactory(recursiveRendererMap, thirdPartyRendererMap, firstPartyRendererMap, nativeRendererProvider, versionFactory));
    this.rendererSelectorFactory = new RendererSelectorFactory(ParentGraph.executorProviderOf(appModule), rendererRegistryProvider, adLoaderProvider, nativeAdProvider);
    // Eleven-argument coordinator. It needs configProvider, nativeAdProvider,
    // rendererRegistryProvider and rendererSelectorFactory, so it must follow all of them;
    // adRendererProvider takes it.
    this.rendererCoordinatorFactory = new RendererCoordinatorFactory(ParentGraph.contextProviderOf(appModule), taskRunnerProvider, adLoaderProvider, configProvider, nativeAdProvider, ParentGraph.errorReporterProviderOf(appModule), rendererRegistryProvider, ParentGraph.executorProviderOf(appModule), contextClockProvider, sessionProvider, rendererSelectorFactory);
    this.parserEventListenerFactory = new ParserEventListenerFactory(coreModule, parserStateProvider, 0);
    this.pdRequestProvider = CachedProvider.of(new PublisherRequestFactory(pdTaskProvider, executorFactory, 3));
    // Sized for two single providers and no collection providers, matching the two addProvider
    // calls.
    ProviderSetBuilder parserListeners = ProviderSetFactory.builder(2, 0);
    parserListeners.addProvider(this.parserEventListenerFactory);
    parserListeners.addProvider(pdRequestProvider);
    this.parserListenerSet = parserListeners.build();
    this.parserListenerProvider = CachedProvider.of(new MeasurementConsentFactory(this.parserListenerSet, 2));
    // Binding over a literal null, kept in a local and the field; the local is what
    // adRendererProvider receives.
    BindingFactory nullFactory = InstanceProvider.createNullable(null);
    this.nullSupplier = (InstanceProvider) nullFactory;
    this.webContextFactory = new WebContextFactory(ParentGraph.contextProviderOf(appModule));
    this.cacheStoreFactory = new CacheStoreFactory(ParentGraph.cacheStoreProviderOf(appModule));
    // Web view config built on the parent context, preferences, signals store and version info,
    // plus cacheStoreFactory, which is why that is built first.
    this.webViewConfigFactory = new WebViewConfigFactory(ParentGraph.contextProviderOf(appModule), ParentGraph.preferencesProviderOf(appModule), this.cacheStoreFactory, ParentGraph.signalsStoreProviderOf(appModule), ParentGraph.versionInfoProviderOf(appModule));
    this.webViewFactory = new WebViewFactory(this.webContextFactory, webViewConfigFactory, ParentGraph.versionInfoProviderOf(appModule), ParentGraph.contextProviderOf(appModule), ParentGraph.clockProviderOf(appModule));
    this.contextWebFactory = new ContextWebFactory(contextStateProvider);
    this.webClientFactory = new WebClientFactory(this.contextWebFactory, webViewConfigFactory);
    this.webViewLoaderFactory = new WebViewLoaderFactory(ParentGraph.contextProviderOf(appModule), sdkContext, this.webClientFactory, ParentGraph.executorProviderOf(appModule), this.timeSourceProvider, this.sessionProvider);
    // Collection with the single web view loader; webViewListenerFactory reads it alongside
    // webListenerFactory.
    ProviderCollectionBuilder webViewLoaders = ProviderCollectionFactory.builder();
    webViewLoaders.add(webViewLoaderFactory);
    this.webViewLoaderSet = webViewLoaders.build();
    this.parserStateListenerFactory = new ContextStateProviderFactory(coreModule, parserStateProvider, 1);
    this.pdListenerProvider = CachedProvider.of(new ContextExecutorFactory(pdTaskProvider, executorFactory, 7));
    this.adUnitStateProvider = CachedProvider.of(new AdConfigEventFactory(ParentGraph.contextProviderOf(appModule), sdkContext, ParentGraph.clockProviderOf(appModule), ParentGraph.requestIdProviderOf(appModule), ParentGraph.adUnitProviderOf(appModule), ParentGraph.versionInfoProviderOf(appModule), 0));
    this.privacyStateProvider = CachedProvider.of(new ParserClickFactory(privacyModule, this.adUnitStateProvider, 1));
    this.requestListenerProvider = CachedProvider.of(new RequestListenerFactory(requestTaskProvider, executorFactory, requestConfigProvider, 2));
    this.settingsListenerEventFactory = new SettingsListenerEventFactory(settingsModule, settingsProvider);
    this.listenerModuleFactory = new ListenerModuleFactory(listenerModule, 1);
    this.inspectorListenerFactory = new InspectorExecutorFactory(inspectorStateProvider, executorFactory, 4);
    this.loggerFactory = new LoggerFactory(ParentGraph.contextProviderOf(appModule), ParentGraph.loggerProviderOf(appModule));
    this.loggerTaskProvider = CachedProvider.of(new SignalTaskFactory(this.loggerFactory, executorFactory, 5));
    // Sized for six single providers and two collection providers. The six addProvider and two
    // addCollectionProvider calls below match it.
    ProviderSetBuilder webListeners = ProviderSetFactory.builder(6, 2);
    webListeners.addProvider(this.parserStateListenerFactory);
    webListeners.addProvider(pdListenerProvider);
    webListeners.addProvider(this.privacyStateProvider);
    webListeners.addProvider(requestListenerProvider);
    webListeners.addCollectionProvider(this.settingsListenerEventFactory);
    webListeners.addCollectionProvider(listenerModuleFactory);
    webListeners.addProvider(this.inspectorListenerFactory);
    webListeners.addProvider(loggerTaskProvider);
    this.webListenerSet = webListeners.build();
    // Wraps the eight-part web listener set. webViewListenerFactory and clientCoordinatorFactory
    // both take this same object.
    this.webListenerFactory = new WebListenerFactory(webListenerSet);
    this.webViewListenerFactory = new WebViewListenerFactory(webViewLoaderSet, webListenerFactory);
    this.executorClientFactory = new ExecutorClientFactory(ParentGraph.contextProviderOf(appModule), ParentGraph.executorProviderOf(appModule));
    this.executorClientWrapperFactory = new ExecutorClientWrapperFactory(executorClientFactory);
    // Wrapper chain: executor client, then its wrapper, then the runner that adds
    // taskRunnerProvider. adRendererProvider takes the runner.
    this.executorClientRunnerFactory = new ExecutorClientRunnerFactory(executorClientWrapperFactory, taskRunnerProvider);
    this.contextExecutorClientFactory = new ContextExecutorClientFactory(ParentGraph.contextProviderOf(appModule), ParentGraph.executorProviderOf(appModule));
    this.appStateClientFactory = new AppStateClientFactory(ParentGraph.contextProviderOf(appModule), ParentGraph.appStateProviderOf(appModule), ParentGraph.trackingProviderOf(appModule), this.cacheStoreFactory);
    // Pairs the context-executor client with the app-state client. The coordinator on the next
    // line joins it with webListenerFactory and the task runner.
    this.clientPairFactory = new ClientPairFactory(contextExecutorClientFactory, appStateClientFactory);
    this.clientCoordinatorFactory = new ClientCoordinatorFactory(webListenerFactory, clientPairFactory, taskRunnerProvider, sdkContext, ParentGraph.clockProviderOf(appModule), ParentGraph.versionInfoProviderOf(appModule), sessionProvider, ParentGraph.contextProviderOf(appModule));
    // Must be the last use of the bindings it takes, since each argument has to be assigned
    // already; nullFactory fills the argument between parserListenerProvider and webViewFactory.
    this.adRendererProvider = CachedProvider.of(new AdRendererFactory(signalStore, sdkContext, taskRunnerProvider, settingHandlerFactory, this.rendererCoordinatorFactory, this.parserListenerProvider, nullFactory, this.webViewFactory, this.adStateHandlerFactory, webViewListenerFactory, contextClockProvider, executorClientRunnerFactory, clientCoordinatorFactory));
    // From here to the end, most bindings pair settingsModule with settingsProvider, or
    // listenerModule with a trailing integer. A single class is often reused with a different
    // integer, as with ListenerCallbackFactory taking 0 and 1.
    this.settingsCallbackFactory = new LoaderTaskFactory(settingsModule, settingsProvider);
    this.listenerCallbackFactory = new ListenerCallbackFactory(listenerModule, 0);
    this.parserCallbackFactory = new ParserCallbackFactory(coreModule, parserStateProvider, 0);
    this.settingsOverlayFactory = new overlay.OverlayFactory(settingsModule, settingsProvider);
    this.listenerOverlayFactory = new AdapterListenerFactory(listenerModule, 2);
    this.contextStateListenerFactory = new ContextStateListenerFactory(contextModule);
    this.parserOverlayFactory = new ParserOverlayFactory(coreModule, parserStateProvider, 0);
    // One of the pdTaskProvider consumers. Each one takes the same task provider and executor and
    // differs only in class and trailing integer.
    this.pdCallbackProvider = CachedProvider.of(new TimedTaskFactory(pdTaskProvider, executorFactory, 4));
    this.settingsClickFactory = new ParsedRequestFactory(settingsModule, settingsProvider);
    this.listenerClickFactory = new ListenerClickFactory(listenerModule, 0);
    this.parserClickFactory = new ParserClickFactory(coreModule, parserStateProvider, 0);
    this.pdClickProvider = CachedProvider.of(new TimedStateProviderFactory(pdTaskProvider, executorFactory, 3));
    this.settingsImpressionFactory = new RequestConfigFactory(settingsModule, settingsProvider);
    this.listenerImpressionFactory = new ListenerImpressionFactory(listenerModule, 2);
    this.listenerLoadFactory = new ListenerCallbackFactory(listenerModule, 1);
    this.listenerErrorFactory = new ListenerClickFactory(listenerModule, 1);
    this.listenerOpenFactory = new ListenerOpenFactory(listenerModule, 1);
    this.listenerCloseFactory = new ListenerCloseFactory(listenerModule, 1);
    this.parserImpressionProvider = CachedProvider.of(new ContextClockFactory(coreModule, parserStateProvider, 0));
    this.adapterImpressionProvider = CachedProvider.of(new ContentUrlFactory(adapterStateProvider, 2));
    this.pdImpressionProvider = CachedProvider.of(new ExecutorEventFactory(pdTaskProvider, executorFactory, 4));
    this.requestImpressionProvider = CachedProvider.of(new VersionEventFactory(requestTaskProvider, executorFactory, requestConfigProvider, 2));
    this.settingsLoadFactory = new RtbRendererEventFactory(settingsModule, settingsProvider);
    this.listenerLeaveFactory = new ListenerLeaveFactory(listenerModule, 0);
    this.listenerRewardFactory = new ListenerModuleFactory(listenerModule, 0);
    this.timedImpressionProvider = CachedProvider.of(new ContextEventListenerFactory(timedStateProvider, executorFactory, 4));
    this.settingsVideoFactory = new StorageEventFactory(settingsModule, settingsProvider);
    this.listenerVideoFactory = new ListenerVideoFactory(listenerModule, 1);
    // Sized for no single providers and two collection providers, matching the two
    // addCollectionProvider calls that fill videoListenerSet.
    ProviderSetBuilder videoListeners = ProviderSetFactory.builder(0, 2);
    videoListeners.addCollectionProvider(settingsVideoFactory);
    videoListeners.addCollectionProvider(this.listenerVideoFactory);
    this.videoListenerSet = videoListeners.build();
    this.videoListenerProvider = CachedProvider.of(new VideoListenerFactory(this.videoListenerSet, 0));
    this.listenerAppEventFactory = new ListenerVideoFactory(listenerModule, 0);
    // The only binding in this constructor created with no arguments.
    this.appEventFactory = new AppEventFactory();
    this.listenerClickThroughFactory = new ListenerOpenFactory(listenerModule, 0);
    this.listenerModuleStateFactory = new ListenerModuleStateFactory(listenerModule);
    this.listenerModuleEventFactory = new ContentUrlFactory(listenerModule, 8);
    this.inspectorClickFactory = new ContextExecutorFactory(inspectorStateProvider, executorFactory, 9);
    this.listenerDisplayFactory = new ListenerEventFactory(listenerModule, 1);
    this.listenerPaidEventFactory = new ListenerPaidEventFactory(listenerModule, 0);
    // Sized for one collection provider; the paid event listener is its only member, and
    // paidEventListenerProvider wraps the built set.
    ProviderSetBuilder paidEventListeners = ProviderSetFactory.builder(0, 1);
    paidEventListeners.addCollectionProvider(listenerPaidEventFactory);
    this.paidEventListenerSet = paidEventListeners.build();
    this.paidEventListenerProvider = CachedProvider.of(new InspectorGestureFactory(this.paidEventListenerSet, 2));
  }

  /**
   * Returns the object from adRendererProvider, cast to AdRenderer; the cast throws
   * ClassCastException if the provider yields another type.
   */
  @Override
  public final AdRenderer getRenderer() {
    return (AdRenderer) adRendererProvider.get();
  }

  /**
   * Returns the object from configProvider, cast to AdConfig; the provider is built from
   * listenerModule and the config listener set.
   */
  @Override
  public final AdConfig getConfig() {
    return (AdConfig) configProvider.get();
  }

  /**
   * Builds a new RequestComponent on every call from the parent graph, this component via self,
   * and the three arguments; nothing is cached here.
   */
  @Override
  public final RequestGraph createRequest(AdSlot path, AdHandler handler, ProviderSetBuilder options) {
    final RequestComponent requestComponent = new RequestComponent(AppModule, self, path, handler, options);

    return requestComponent;
  }

  /**
   * Builds a new ResponseComponent on every call from the parent graph, this component and the
   * given slot, handler and key; two calls give two separate children.
   */
  @Override
  public final ResponseGraph createResponse(AdSlot response, AdHandler handler, ResponseKey id) {
    final ResponseComponent responseComponent = new ResponseComponent(AppModule, self, response, handler, id);

    return responseComponent;
  }
}
