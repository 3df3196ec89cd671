/*
 * Builds a graph of ad-loading sources and factories in the constructor and exposes two results: a
 * session state and a render state. Each field is made from app-level config, the listener module,
 * settings or consent state, and is handed to objects built after it. The sets assembled along the
 * way gather many signal factories into one SignalLoaderFactory. That factory, together with the
 * signal collection, consent and request sources, feeds QueryBuilderFactory and then
 * renderStateSource. The two getters only call get() on the finished sessionSource and
 * renderStateSource.
 */
package app.di;

import app.component.AdComponent;
import app.component.ComponentModule;
import app.component.ModuleContextFactory;
import app.component.ModuleOptionsFactory;
import app.component.QueryInfoWrapper;
import app.component.RenderStateFactory;
import app.listeners.ListenerDefaults;
import app.module.ModuleSource;
import app.renderer.RendererDefaults;
import app.signals.SignalsCollectors;
import app.signals.SignalsDefaults;
import app.state.RenderState;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

/**
 * Wires the sources and factories of this component.
 */
public final class AppComponent4 extends AdComponent {
  /**
   * App-level graph the constructor reads context, executors, clock, stores and other inputs from;
   * the getters do not use it.
   */
  public final AppGraph appConfig;
  public final EventBusFactory eventBus;
  public final ValueSource moduleSource;
  public final ValueSource requestIdSource;
  public final ValueSource requestSource;
  public final ValueSource signalsSource;
  public final ValueSource rendererSource;
  public final SourceMap providerMap;
  public final StageRequestFactory stageRequestFactory;
  public final ValueSource pingSource;
  public final ConsentFactory consentFactory;
  public final ValueSource consentReader;
  public final ValueSource moduleContext;
  public final ValueSource adLoader;
  public final SourceSet collectorSet;
  public final ValueSource loaderListener;
  public final SourceSet listenerSet;
  public final ValueSource idListener;
  public final ValueSource listenerSetSource;
  public final ValueSource loadTask;
  public final ValueSource sdkVersion;
  public final SignalSourceFactory consentSignalFactory;
  public final ValueSource timeSource;
  public final DeviceInfoFactory deviceInfoFactory;
  public final DeviceInfoReaderFactory deviceInfoReader;
  public final DeviceSignalFactory deviceSignalFactory;
  public final DeviceSignalSourceFactory deviceSignalSourceFactory;
  public final ValueSource deviceSignalSource;
  public final SourceSet signalSet;
  public final SignalCollectionFactory signalCollectionFactory;
  public final ValueSource signalCollection;
  public final NetworkInfoFactory networkInfoFactory;
  public final AppInfoFactory appInfoFactory;
  public final AppSignalFactory appSignalFactory;
  public final QueryInfoFactory queryInfoFactory;
  public final QueryInfoWrapper queryInfoWrapper;
  public final ValueSource consentSignalSource;
  public final ConsentJsonFactory consentJsonFactory;
  public final ValueSource prefsSource;
  public final ValueSource requestJsonSource;
  public final AdUnitJsonFactory adUnitJsonFactory;
  public final TimedSourceFactory timedAdUnitFactory;
  public final ValueSource clockSignalSource;
  public final ValueSource prefsReaderSource;
  public final CookieFactory cookieFactory;
  public final ValueSource timedClockSource;
  public final AttestationFactory attestationFactory;
  public final StorageSignalFactory storageSignalFactory;
  public final PingFactory pingFactory;
  public final ValueSource moduleOptions;
  public final OptionsSignalFactory optionsSignalFactory;
  public final ExtrasSignalFactory extrasSignalFactory;
  public final RequestJsonFactory requestJsonFactory;
  public final OptionsJsonFactory optionsJsonFactory;
  public final ConsentFlagFactory consentFlagFactory;
  public final FlagSignalFactory flagSignalFactory;
  public final LocaleSignalFactory localeSignalFactory;
  public final SignalSourceFactory consentPrefsFactory;
  public final InstanceSource nullInstance;
  public final InstanceSignalFactory instanceSignalFactory;
  public final ScreenSignalFactory screenSignalFactory;
  public final PrefsFactory prefsSignalFactory;
  public final ValueSource loaderListenerSource;
  public final TimedSourceFactory timedLoaderFactory;
  public final UserAgentSignalFactory userAgentSignalFactory;
  public final BatterySignalFactory batterySignalFactory;
  public final AdUnitSignalFactory adUnitSignalFactory;
  public final AppSetIdFactory appSetIdFactory;
  public final InstanceSignalFactory adUnitInstanceFactory;
  public final FlagSignalFactory flagSignalReaderFactory;
  public final StorageInfoFactory storageInfoFactory;
  public final ValueSource sdkSignalSource;
  public final AdRequestSignalFactory adRequestSignalFactory;
  public final AudioSignalFactory audioSignalFactory;
  public final InstanceSource optionalInstance;
  public final NullableSignalFactory nullableSignalFactory;
  public final LocaleSignalFactory localeReaderFactory;
  public final ExtrasSignalFactory extrasReaderFactory;
  public final MemorySignalFactory memorySignalFactory;
  public final ParentSignalFactory parentSignalFactory;
  public final TimedSourceFactory timedConsentFactory;
  public final PackageSignalFactory packageSignalFactory;
  public final CacheSignalFactory cacheSignalFactory;
  public final ContextSignalFactory contextSignalFactory;
  public final NetworkSignalFactory networkSignalFactory;
  public final AdUnitSignalFactory adUnitFlagFactory;
  public final TelephonyFactory telephonyFactory;
  public final TelephonySignalFactory telephonySignalFactory;
  public final SourceSet signalFactorySet;
  public final ValueSource sessionSource;
  public final SignalLoaderFactory signalLoaderFactory;
  public final ValueSource consentListenerSource;
  public final ValueSource consentListenerReader;
  public final SourceSet consentListenerSet;
  public final ValueSource consentListenerSetSource;
  public final QueryBuilderFactory queryBuilderFactory;
  public final ValueSource renderStateSource;

  /**
   * Fields are assigned in dependency order: each is passed to constructors further down, and Java
   * rejects reading a blank final field before it is assigned, so moving an assignment above one
   * of its inputs fails to compile. The listener module feeds moduleSource, moduleContext and
   * moduleOptions; the consent state feeds consentFactory, consentSignalSource and
   * consentFlagFactory.
   */
  public AppComponent4(
      AppGraph appConfig,
      ComponentModule listener,
      AdSettings settings,
      ConsentState consent) {
    this.appConfig = appConfig;
    eventBus = new EventBusFactory(appConfig.context);
    // Values built through CachingSource.of are stored as ValueSource, while bare factories such
    // as eventBus and consentFactory are passed around directly.
    moduleSource = CachingSource.of(new ModuleSource(listener, 1));
    // requestIdSource is shared by requestSource, idListener, localeReaderFactory and
    // queryBuilderFactory.
    requestIdSource = CachingSource.of(DefaultSources.requestIdSource);
    requestSource = CachingSource.of(new RequestFactory(appConfig.context, eventBus, appConfig.backgroundExecutor,
        moduleSource, requestIdSource));
    signalsSource = CachingSource.of(SignalsDefaults.signalsSource);
    rendererSource = CachingSource.of(RendererDefaults.rendererSource);
    // LinkedHashMap keeps insertion order, so SIGNALS comes before RENDERER for anything that
    // iterates providerMap.
    AbstractMap stages = new LinkedHashMap<>(MapSizes.capacity(2));
    // Throws NullPointerException with the message "provider" if a source is null, before it can
    // enter the map.
    Objects.requireNonNull(signalsSource, "provider");
    stages.put(AdStage.SIGNALS, signalsSource);
    Objects.requireNonNull(rendererSource, "provider");
    stages.put(AdStage.RENDERER, rendererSource);
    providerMap = new SourceMap(stages);
    // Combines the request source with the two-stage provider map; pingSource is its only user
    // here.
    stageRequestFactory = new StageRequestFactory(requestSource, providerMap);
    // This one adUnit source is shared by pingSource, loadTask and most signal factories below.
    AdUnitSource adUnit = DefaultSources.adUnit;
    // PingFactory is built twice with different inputs: here as (adUnit, stageRequestFactory, 3),
    // wrapped as pingSource, and later as (appInfo, consentFactory, 7) in pingFactory; they are
    // separate objects.
    pingSource = CachingSource.of(new PingFactory(adUnit, stageRequestFactory, 3));
    // consentFactory is passed to the loader, attestation, storage, screen, network, telephony and
    // query builder factories, among others.
    consentFactory = new ConsentFactory(consent);
    consentReader = CachingSource.of(new ConsentReaderFactory(consentFactory, 7));
    moduleContext = CachingSource.of(new ModuleContextFactory(listener));
    adLoader = CachingSource.of(new AdLoaderFactory(appConfig.loaderConfig, appConfig.clock,
        consentFactory, consentReader, moduleContext));
    // Two collectors in fixed order with an empty collection list; collectorSet feeds
    // loaderListener only.
    List collectors = new ArrayList<>(2);
    List collectorCollections = Collections.emptyList();
    collectors.add(com.bumptech.glide.g_2.o);
    collectors.add(SignalsCollectors.defaultCollector);
    collectorSet = new SourceSet(collectors, collectorCollections);
    loaderListener = CachingSource.of(new LoaderListenerFactory(adLoader, collectorSet, appConfig.appInfo, 1));
    // One default listener; listenerSetSource combines this set with idListener.
    List listeners = new ArrayList<>(1);
    List listenerCollections = Collections.emptyList();
    listeners.add(ListenerDefaults.defaultListener);
    listenerSet = new SourceSet(listeners, listenerCollections);
    idListener = CachingSource.of(new IdListenerFactory(requestIdSource, 4));
    listenerSetSource = CachingSource.of(new ListenerSetFactory(listenerSet, idListener, 2));
    // loadTask combines loaderListener, adUnit and listenerSetSource, and becomes one of the two
    // plain entries of signalSet.
    loadTask = CachingSource.of(new LoadTaskFactory(loaderListener, adUnit, listenerSetSource, 2));
    sdkVersion = CachingSource.of(new SdkVersionFactory(appConfig.sdkVersionInfo, appConfig.appInstance));
    // SignalSourceFactory is built four times with different arguments: (settings, sdkVersion)
    // here, then (adUnit, environment, signalCollectionFactory, 5), (appInfo, clock,
    // consentFactory, 0) and (consentJsonFactory, prefsSource, context, 4).
    consentSignalFactory = new SignalSourceFactory(settings, sdkVersion);
    timeSource = CachingSource.of(StaticSources.timeSource);
    // Device chain: deviceInfoFactory feeds deviceInfoReader, then deviceSignalFactory, then
    // deviceSignalSourceFactory with timeSource, and finally deviceSignalSource together with
    // adUnit.
    deviceInfoFactory = new DeviceInfoFactory(appConfig.context);
    deviceInfoReader = new DeviceInfoReaderFactory(deviceInfoFactory, appConfig.deviceReader);
    deviceSignalFactory = new DeviceSignalFactory(deviceInfoReader, appConfig.scheduler);
    deviceSignalSourceFactory = new DeviceSignalSourceFactory(timeSource, deviceSignalFactory);
    deviceSignalSource = CachingSource.of(new TimedSourceFactory(deviceSignalSourceFactory, adUnit, 7));
    // The two lists are filled in alternating statements but each keeps its own order: plain
    // entries loadTask then deviceSignalSource, collection entries pingSource then
    // consentSignalFactory.
    List signals = new ArrayList<>(2);
    List signalCollections = new ArrayList<>(2);
    signalCollections.add(pingSource);
    signals.add(loadTask);
    signalCollections.add(consentSignalFactory);
    signals.add(deviceSignalSource);
    signalSet = new SourceSet(signals, signalCollections);
    signalCollectionFactory = new SignalCollectionFactory(signalSet);
    // signalCollection is reused by requestJsonSource, queryBuilderFactory and renderStateSource,
    // so all three share this one source.
    signalCollection = CachingSource.of(new SignalSourceFactory(adUnit, appConfig.environment,
        signalCollectionFactory, 5));
    // Query info chain: network info and app signals feed queryInfoFactory, which queryInfoWrapper
    // wraps for renderStateSource.
    networkInfoFactory = new NetworkInfoFactory(appConfig.context);
    appInfoFactory = new AppInfoFactory(appConfig.clientInfo);
    appSignalFactory = new AppSignalFactory(appConfig.context, appConfig.deviceInfo, appInfoFactory,
        appConfig.appMetadata, appConfig.sessionStore);
    queryInfoFactory = new QueryInfoFactory(appConfig.environment, networkInfoFactory, appSignalFactory);
    queryInfoWrapper = new QueryInfoWrapper(queryInfoFactory);
    // consentJsonFactory, prefsSource, requestJsonSource, requestJsonFactory,
    // adRequestSignalFactory and parentSignalFactory all take this source as an input.
    consentSignalSource = CachingSource.of(new ConsentSignalFactory(consent, appConfig.context, 3));
    consentJsonFactory = new ConsentJsonFactory(consentSignalSource);
    prefsSource = CachingSource.of(new PrefsFactory(consentSignalSource, consentJsonFactory, 2));
    requestJsonSource = CachingSource.of(new RequestJsonFactory(signalCollection, consentSignalSource, 3));
    adUnitJsonFactory = new AdUnitJsonFactory(adUnit, 3);
    timedAdUnitFactory = new TimedSourceFactory(adUnitJsonFactory, appConfig.environment, 9);
    // clockSignalSource feeds prefsReaderSource, which feeds both cookieFactory and
    // attestationFactory.
    clockSignalSource = CachingSource.of(new SignalSourceFactory(appConfig.appInfo, appConfig.clock,
        consentFactory, 0));
    prefsReaderSource = CachingSource.of(new PrefsFactory(appConfig.appInfo, clockSignalSource, 0));
    cookieFactory = new CookieFactory(prefsReaderSource);
    timedClockSource = CachingSource.of(new TimedSourceFactory(appConfig.context, appConfig.clock, 11));
    // Takes eight inputs, including adLoader and the app's consent store, and becomes the first
    // plain entry added to the builder.
    attestationFactory = new AttestationFactory(appConfig.context, cookieFactory, appConfig.attestationClient,
        prefsReaderSource, timedClockSource, consentFactory, adLoader, appConfig.consentStore);
    storageSignalFactory = new StorageSignalFactory(appConfig.storageSignalSource, consentFactory,
        appConfig.context, appConfig.storageInfo, 3);
    pingFactory = new PingFactory(appConfig.appInfo, consentFactory, 7);
    moduleOptions = CachingSource.of(new ModuleOptionsFactory(listener));
    optionsSignalFactory = new OptionsSignalFactory(adUnit, appConfig.context, moduleOptions, 3);
    extrasSignalFactory = new ExtrasSignalFactory(adUnit, appConfig.sdkInfo, appConfig.extrasStore,
        appConfig.extrasConfig, 2);
    requestJsonFactory = new RequestJsonFactory(consentSignalSource, adUnit, 4);
    optionsJsonFactory = new OptionsJsonFactory(moduleOptions, 2);
    consentFlagFactory = new ConsentFlagFactory(consent);
    flagSignalFactory = new FlagSignalFactory(consentFlagFactory, 10);
    localeSignalFactory = new LocaleSignalFactory(appConfig.context, adUnit, 5);
    consentPrefsFactory = new SignalSourceFactory(consentJsonFactory, prefsSource, appConfig.context, 4);
    // InstanceSource.create(null) is called twice, giving separate objects: nullInstance goes into
    // instanceSignalFactory and, below, optionalInstance goes into nullableSignalFactory.
    SourceFactory nullFactory = InstanceSource.create(null);
    nullInstance = (InstanceSource) nullFactory;
    instanceSignalFactory = new InstanceSignalFactory(nullFactory, 7);
    screenSignalFactory = new ScreenSignalFactory(adUnit, consentFactory, appConfig.backgroundExecutor,
        appConfig.clock, 1);
    prefsSignalFactory = new PrefsFactory(adUnit, appConfig.context, 4);
    loaderListenerSource = CachingSource.of(new LoaderListenerFactory(appConfig.loaderRegistry,
        appConfig.context, adUnit, 2));
    timedLoaderFactory = new TimedSourceFactory(loaderListenerSource, adUnit, 8);
    userAgentSignalFactory = new UserAgentSignalFactory(adUnit, appConfig.context, appConfig.backgroundExecutor,
        appConfig.userAgent, 1);
    batterySignalFactory = new BatterySignalFactory(adUnit, appConfig.context, 10);
    adUnitSignalFactory = new AdUnitSignalFactory(adUnit, 5);
    appSetIdFactory = new AppSetIdFactory(appConfig.appSetIdClient, appConfig.context);
    adUnitInstanceFactory = new InstanceSignalFactory(adUnit, 6);
    flagSignalReaderFactory = new FlagSignalFactory(appConfig.flagReader, 9);
    storageInfoFactory = new StorageInfoFactory(adUnit, appConfig.storageInfo, 4);
    sdkSignalSource = CachingSource.of(new AdUnitSignalFactory(appConfig.sdkInfo, 3));
    adRequestSignalFactory = new AdRequestSignalFactory(adUnit, appConfig.environment, moduleContext,
        appConfig.userSettings, consentSignalSource, consentFactory, sdkSignalSource, appConfig.sdkInfo,
        appConfig.requestConfig, 1);
    audioSignalFactory = new AudioSignalFactory(adUnit, appConfig.context, 5);
    SourceFactory optionalFactory = InstanceSource.create(null);
    optionalInstance = (InstanceSource) optionalFactory;
    nullableSignalFactory = new NullableSignalFactory(optionalFactory, 2);
    localeReaderFactory = new LocaleSignalFactory(requestIdSource, consentReader, 6);
    extrasReaderFactory = new ExtrasSignalFactory(adUnit, appConfig.extrasReader, consentFactory, moduleContext, 3);
    memorySignalFactory = new MemorySignalFactory(adUnit, appConfig.memoryInfo, 6);
    parentSignalFactory = new ParentSignalFactory(adUnit, appConfig.environment, moduleContext, consentSignalSource,
        consentFactory, appConfig.appInstance, 2);
    timedConsentFactory = new TimedSourceFactory(adUnit, consentFactory, 10);
    packageSignalFactory = new PackageSignalFactory(appConfig.context, appConfig.storageInfo,
        appConfig.environment, adUnit, 1);
    cacheSignalFactory = new CacheSignalFactory(adUnit, consentFactory, appConfig.cacheStore, 3);
    contextSignalFactory = new ContextSignalFactory(appConfig.context, 4);
    networkSignalFactory = new NetworkSignalFactory(appConfig.context, adUnit, consentFactory,
        appConfig.backgroundExecutor, 3);
    adUnitFlagFactory = new AdUnitSignalFactory(adUnit, 4);
    telephonyFactory = new TelephonyFactory(appConfig.context);
    telephonySignalFactory = new TelephonySignalFactory(appConfig.scheduler, appConfig.context,
        appConfig.environment, telephonyFactory, consentFactory);
    // The arguments 37 and 1 match the 37 addSource calls and the single addCollectionSource call
    // below, so adding or removing an entry changes one of these counts.
    SourceSetBuilder builder = new SourceSetBuilder(37, 1);
    // timedAdUnitFactory is the only collection entry; every other entry is added as a plain
    // source.
    builder.addCollectionSource(timedAdUnitFactory);
    builder.addSource(attestationFactory);
    builder.addSource(storageSignalFactory);
    builder.addSource(pingFactory);
    builder.addSource(optionsSignalFactory);
    builder.addSource(extrasSignalFactory);
    builder.addSource(requestJsonFactory);
    builder.addSource(optionsJsonFactory);
    builder.addSource(flagSignalFactory);
    builder.addSource(localeSignalFactory);
    builder.addSource(consentPrefsFactory);
    builder.addSource(instanceSignalFactory);
    builder.addSource(screenSignalFactory);
    builder.addSource(prefsSignalFactory);
    builder.addSource(timedLoaderFactory);
    builder.addSource(userAgentSignalFactory);
    // Two entries come straight from appConfig instead of from fields here: storageSignalSource,
    // also an input of storageSignalFactory, and storageInfoSource below.
    builder.addSource(appConfig.storageSignalSource);
    builder.addSource(batterySignalFactory);
    builder.addSource(appConfig.storageInfoSource);
    builder.addSource(adUnitSignalFactory);
    builder.addSource(appSetIdFactory);
    builder.addSource(adUnitInstanceFactory);
    builder.addSource(flagSignalReaderFactory);
    builder.addSource(storageInfoFactory);
    builder.addSource(adRequestSignalFactory);
    builder.addSource(audioSignalFactory);
    builder.addSource(nullableSignalFactory);
    builder.addSource(localeReaderFactory);
    builder.addSource(extrasReaderFactory);
    builder.addSource(memorySignalFactory);
    builder.addSource(parentSignalFactory);
    builder.addSource(timedConsentFactory);
    builder.addSource(packageSignalFactory);
    builder.addSource(cacheSignalFactory);
    builder.addSource(contextSignalFactory);
    builder.addSource(networkSignalFactory);
    builder.addSource(adUnitFlagFactory);
    builder.addSource(telephonySignalFactory);
    // Holds all 38 entries; signalLoaderFactory is its only consumer.
    signalFactorySet = builder.build();
    // sessionSource feeds signalLoaderFactory and is also what getSessionState reads.
    sessionSource = CachingSource.of(new SessionFactory(appConfig.sessionStore, 7));
    signalLoaderFactory = new SignalLoaderFactory(appConfig.context, signalFactorySet, sessionSource,
        appConfig.signalLoaderConfig);
    // Consent listener chain: this source feeds consentListenerReader, which is the only
    // collection entry of a set with no plain entries, wrapped as consentListenerSetSource for
    // queryBuilderFactory.
    consentListenerSource = CachingSource.of(new ConsentListenerFactory(appConfig.appInfo, appConfig.consentStore,
        consentFactory, consentReader));
    consentListenerReader = CachingSource.of(new ConsentReaderFactory(consentListenerSource, 2));
    List listenerSources = Collections.emptyList();
    List listenerSourceCollections = new ArrayList<>(1);
    listenerSourceCollections.add(consentListenerReader);
    consentListenerSet = new SourceSet(listenerSources, listenerSourceCollections);
    consentListenerSetSource = CachingSource.of(new ListenerSetSourceFactory(consentListenerSet, 0));
    // Brings together signal collection, consent JSON, prefs, request JSON, event bus, request id,
    // the signal loader and the consent listener set, plus the background executor and scheduler.
    queryBuilderFactory = new QueryBuilderFactory(signalCollection, appConfig.backgroundExecutor, consentJsonFactory,
        eventBus, prefsSource, requestJsonSource, appConfig.scheduler, requestIdSource,
        signalLoaderFactory, consentFactory, consentListenerSetSource);
    // End of the graph and the value getRenderState returns.
    renderStateSource = CachingSource.of(new RenderStateFactory(signalCollection, queryInfoWrapper,
        queryBuilderFactory, 0));
  }

  @Override
  public final SessionState getSessionState() {
    // Casts whatever the source yields; a value of another type throws ClassCastException here.
    Object state = sessionSource.get();
    return (SessionState)state;
  }

  @Override
  public final RenderState getRenderState() {
    // Same pattern as getSessionState, applied to the last source built in the constructor.
    Object state = renderStateSource.get();
    return (RenderState) state;
  }
}
