/*
 * Builds a dependency graph once, in its constructor, and then hands out objects by calling get()
 * on the providers it built. The inputs are AppDeps, the outer AdRenderComponent, HostEnv and
 * ComponentScope, wired into binders and factories that are mostly wrapped with ProviderUtil.of.
 * Providers are grouped into ModuleList pairs, and a factory over each group supplies the values
 * read by createHandler, createSnapshot and the getters. A few instances made here are handed to
 * many binders: eventHub, navigator, contextProvider, timeSource and the default clock. A change
 * to one of them therefore reaches every binder that received it.
 */
package app.di;

import android.content.Context;

import common.DateFormatFactory;
import common.MessageQueue;
import common.SystemTimeFactory;
import pending.PendingCallbacks;
import scheduling.SchedulerBinder;
import tokens.Tokens;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Every field is public and final and is assigned once, in the constructor. Each Provider-typed
 * field holds a ProviderUtil.of result. Fields typed as a binder or factory class hold the bare
 * object, which is placed into a ModuleList or passed to another binder directly.
 */
public final class AppGraph extends BaseComponent {
	public final AppDeps appDeps;
	public final AdRenderComponent outerComponent;
	public final EventHub eventHub;
	public final SharedRegistry sharedRegistry;
	public final HostEnv hostEnv;
	public final ComponentScope componentScope;
	public final PendingCallbacks pendingCallbacks;
	public final MessageQueue messageQueue;
	public final ContextFactory contextProvider;
	public final Provider configLoader;
	public final Provider workerFactory;
	public final Provider networkClientFactory;
	public final Provider clockSource;
	public final Provider storageCache;
	public final Provider prefsStore;
	public final Provider sessionStore;
	public final Provider bootstrapFlow;
	public final Provider usageTracker;
	public final ReportHub navigator;
	public final DispatchWrapper linkResolver;
	public final PipelineStage eventRouter;
	public final ModuleList mainModules;
	public final Provider mainFactory;
	public final Provider timeSource;
	public final Provider syncService;
	public final KeyFactory keyStore;
	public final CryptoFactory cryptoHelper;
	public final Provider jsonCodec;
	public final Provider dateFormatter;
	public final Provider accountRepo;
	public final Provider loginController;
	public final PolicyFactory retryPolicy;
	public final Provider adsProvider;
	public final DownloadBinder downloadQueue;
	public final Provider mediaLoader;
	public final ItemFactory cacheWriter;
	public final Provider feedProvider;
	public final Provider feedCache;
	public final Provider feedMerger;
	public final Provider imageLoader;
	public final Provider thumbnailProvider;
	public final ModuleList thumbnailModules;
	public final Provider thumbnailFactory;
	public final ShareBinder sharePolicy;
	public final NotifyBinder crashReporter;
	public final Provider pushClient;
	public final Provider notifier;
	public final PipelineStage notifierBinding;
	public final ModuleList notificationModules;
	public final Provider notificationFactory;
	public final AlarmBinder alarmScheduler;
	public final Provider jobRunner;
	public final BackgroundBinder backgroundSync;
	public final LocationFactory locationService;
	public final LocationCacheFactory locationCache;
	public final Provider geoFencer;
	public final CallbackBinder geoCallbacks;
	public final ModuleList settingsModules;
	public final Provider settingsStore;
	public final Provider themeProvider;
	public final Provider fontProvider;
	public final Provider localeResolver;
	public final Provider localeStore;
	public final SyncBinder dialogController;
	public final ModuleList uiModules;
	public final Provider uiStore;
	public final ItemFactory inputController;
	public final ModuleList inputModules;
	public final Provider keyboardHandler;
	public final Provider menuProvider;
	public final FontBinder menuController;
	public final ModuleList menuModules;
	public final Provider menuFactory;
	public final Provider profileProvider;
	public final ModuleList profileModules;
	public final Provider profileStore;
	public final Provider sessionCache;
	public final QueueBinder syncQueue;
	public final OfflineBinder offlineQueue;
	public final ExportBinder exportService;
	public final ModuleList serviceList;
	public final Provider serviceRegistry;
	public final Provider pluginHost;
	public final RouterBinder pluginRouter;
	public final Provider pluginLoader;
	public final Provider pluginFactory;
	public final PluginBridge pluginBridge;
	public final ModuleList pluginModules;
	public final Provider pluginStore;
	public final ModuleList billingModules;
	public final Provider billingClient;
	public final Provider billingProvider;
	public final SessionBinder billingCache;
	public final ModuleList purchaseModules;
	public final Provider purchaseFactory;
	public final Provider shareProvider;
	public final ShareBinder shareHandler;
	public final ShareStoreBinder shareStore;
	public final Provider shareIntentFactory;
	public final ShareModuleBinder shareModule;
	public final ModuleList shareModules;
	public final ShareRouter shareRouter;
	public final Provider searchProvider;
	public final ModuleList searchModules;
	public final Provider searchFactory;
	public final Provider searchIndex;
	public final ModuleWrapper searchStore;
	public final ServiceBinder searchHandler;
	public final ModuleList searchEngineModules;
	public final Provider searchEngine;
	public final Provider searchCache;
	public final Provider reminderStore;
	public final RouterBinder reminderHandler;
	public final ModuleList reminderModules;
	public final Provider reminderFactory;
	public final Provider reminderProvider;
	public final ReminderScheduler reminderScheduler;
	public final ModuleList reminderSchedulerModules;
	public final Provider historyProvider;
	public final Provider historyStore;
	public final Provider historyCache;
	public final ShareStoreBinder historyHandler;
	public final ModuleList historyModules;
	public final Provider historyFactory;
	public final Provider historyEngine;
	public final Provider historyRouter;

	/**
	 * Statements run in dependency order: each binder is built only after the fields it reads have
	 * been assigned. A moved line must stay below every field it uses. The deps and component
	 * arguments are kept in appDeps and outerComponent, and scope is passed on to many binders
	 * below.
	 */
	public AppGraph(AppDeps deps, AdRenderComponent component, HostEnv hostEnv, ComponentScope scope) {
		this.appDeps = deps;
		this.outerComponent = component;
		// This single EventHub is shared by workerFactory, sessionCache and pluginRouter.
		this.eventHub = new EventHub(null);
		this.sharedRegistry = new SharedRegistry();
		this.hostEnv = hostEnv;
		this.componentScope = scope;
		this.pendingCallbacks = new PendingCallbacks();
		this.messageQueue = new MessageQueue();
		// This ContextFactory is built from hostEnv and reused throughout, for example by
		// configLoader, clockSource, loginController, mediaLoader, thumbnailFactory, notifier and
		// jobRunner. Further down it is also aliased as contextFactory and historyContext.
		this.contextProvider = new ContextFactory(hostEnv);
		Provider componentContext = component.contextProvider;
		ConfigSource configSource = deps.configSource;
		// configLoader is read by workerFactory and by sessionCache, so it has to be assigned
		// before either of them.
		this.configLoader = ProviderUtil.of(new ItemProvider(componentContext, this.contextProvider, configSource, 1));
		this.workerFactory = ProviderUtil.of(new ServiceBinder(this.eventHub, this.configLoader, 1));
		Provider clientProvider = deps.clientProvider;
		this.networkClientFactory = ProviderUtil.of(new ClientBinder(clientProvider, 1));
		this.clockSource = ProviderUtil.of(new TimerBinder(this.contextProvider, 1));
		ThreadSource threadSource = deps.threadSource;
		ContextBinder contextBinder = component.contextBinder;
		// storageCache needs clockSource from the line above, and it feeds both prefsStore and
		// sessionStore.
		this.storageCache = ProviderUtil.of(new SchedulerBinder(threadSource, this.clockSource, contextBinder, 2));
		ContextSource contextSource = deps.contextSource;
		this.prefsStore = ProviderUtil.of(new HandlerBinder(contextSource, this.storageCache, 1));
		Token defaultToken = Tokens.defaultToken;
		this.sessionStore = ProviderUtil.of(new ProcessorBinder(this.storageCache, this.networkClientFactory, defaultToken, 0));
		Provider clockProvider = deps.clockProvider;
		Provider bootstrapProvider = deps.bootstrapProvider;
		// bootstrapFlow combines the network client, the prefs store and the session store. It is
		// reused by usageTracker, pushClient, pluginFactory, reminderProvider and historyEngine.
		this.bootstrapFlow = ProviderUtil.of(new ModuleBinder(this.networkClientFactory, this.prefsStore, clockProvider, this.sessionStore, bootstrapProvider, 0));
		ClockSource defaultClock = Clocks.defaultSource;
		this.usageTracker = ProviderUtil.of(new ChannelBinder(this.bootstrapFlow, defaultClock, this.clockSource, 0));
		// This ReportHub wraps the scope. linkResolver, adsProvider (through the reportHub alias)
		// and notifier all receive this same instance.
		this.navigator = new ReportHub(scope);
		this.linkResolver = new DispatchWrapper(this.navigator);
		// eventRouter joins sharedRegistry and linkResolver, and it enters the main group as a
		// single item.
		this.eventRouter = new PipelineStage(this.sharedRegistry, this.linkResolver, 2);
		int baseSize = ModuleList.BASE_SIZE;
		// first list takes single providers, second list takes collection providers
		List mainItems = new ArrayList<>(2);
		// mainItems receives workerFactory and eventRouter, and mainCollections receives the two
		// component collection providers and usageTracker. Those counts equal the initial
		// capacities of 2 and 3.
		List mainCollections = new ArrayList<>(3);
		mainCollections.add(component.mainCollectionProvider);
		mainCollections.add(component.mainExtraCollectionProvider);
		mainItems.add(this.workerFactory);
		mainCollections.add(this.usageTracker);
		mainItems.add(this.eventRouter);
		// mainFactory wraps this group. Its value is what getTabs and createHandler read as
		// MainState, and searchIndex wraps mainFactory itself.
		this.mainModules = new ModuleList(mainItems, mainCollections);
		this.mainFactory = ProviderUtil.of(new SetBinder(this.mainModules, 1));
		// timeSource wraps the shared SystemTimeFactory. syncService, imageLoader,
		// thumbnailProvider, fontProvider, profileProvider, pluginLoader and shareProvider each
		// pair it with the clock provider from deps.
		this.timeSource = ProviderUtil.of(SystemTimeFactory.SHARED);
		this.syncService = ProviderUtil.of(new SyncBinder(this.timeSource, deps.clockProvider, 2));
		this.keyStore = new KeyFactory(hostEnv);
		this.cryptoHelper = new CryptoFactory(hostEnv);
		this.jsonCodec = ProviderUtil.of(new ContextBinder(deps.contextSource, 4));
		this.dateFormatter = ProviderUtil.of(DateFormatFactory.SHARED);
		HandleSource handleSource = deps.handleSource;
		// accountRepo needs jsonCodec and dateFormatter, which are built just above. It is later
		// passed to loginController and historyEngine.
		this.accountRepo = ProviderUtil.of(new AccountBinder(deps.contextSource, handleSource, this.jsonCodec, this.dateFormatter, defaultClock, deps.accountProvider, deps.executorProvider, 0));
		Provider trackerProvider = component.trackerProvider;
		ReportHub reportHub = this.navigator;
		this.loginController = ProviderUtil.of(new LoginBinder(deps.loginProvider, deps.sessionProvider, this.contextProvider, this.cryptoHelper, this.accountRepo, trackerProvider, 3));
		this.retryPolicy = new PolicyFactory(scope, 2);
		ConsentSource consentSource = component.consentSource;
		// adsProvider takes inputs from deps and the component together with keyStore,
		// contextProvider, loginController, retryPolicy and navigator. downloadQueue,
		// crashReporter, dialogController, inputController, syncQueue and shareHandler each pair
		// it with the default clock.
		this.adsProvider = ProviderUtil.of(new AdsBinder(deps.contextSource, deps.clockProvider, deps.executorProvider, this.keyStore, this.contextProvider, component.scopeProvider, this.loginController, this.retryPolicy, reportHub, deps.configProvider, component.scheduleProvider, deps.retryPolicy, component.trackerProvider, consentSource));
		// clock is another name for defaultClock (Clocks.defaultSource); both names refer to one
		// object.
		ClockSource clock = defaultClock;
		this.downloadQueue = new DownloadBinder(this.adsProvider, clock, 0);
		MediaSource mediaSource = deps.mediaSource;
		this.mediaLoader = ProviderUtil.of(new MediaBinder(this.contextProvider, mediaSource, 0));
		this.cacheWriter = new ItemFactory(this.mediaLoader, clock, 2);
		// feedProvider and feedCache are used as a pair, with clock between them, by feedMerger,
		// themeProvider, billingProvider and searchProvider.
		this.feedProvider = ProviderUtil.of(new FeedBinder(deps.contextSource, deps.feedSource, deps.feedCacheSource, this.keyStore, this.contextProvider, deps.loginProvider, 0));
		this.feedCache = ProviderUtil.of(new CacheBinder(deps.contextSource, deps.feedSource, this.keyStore, this.contextProvider, deps.loginProvider, deps.storageProvider, component.feedCacheConfig));
		this.feedMerger = ProviderUtil.of(new ProcessorBinder(this.feedProvider, clock, this.feedCache, 1));
		Provider time = this.timeSource;
		this.imageLoader = ProviderUtil.of(new NotifyBinder(time, deps.clockProvider, 2));
		this.thumbnailProvider = ProviderUtil.of(new ThumbBinder(time, deps.clockProvider, 1));
		// The thumbnail group holds thumbnailProvider as its one item and one collection from the
		// outer component. thumbnailFactory wraps the group together with contextFactory, and
		// sharePolicy builds on that factory.
		List thumbnailItems = new ArrayList<>(1);
		List thumbnailCollections = new ArrayList<>(1);
		thumbnailCollections.add(this.outerComponent.thumbnailCollectionProvider);
		thumbnailItems.add(this.thumbnailProvider);
		this.thumbnailModules = new ModuleList(thumbnailItems, thumbnailCollections);
		ContextFactory contextFactory = this.contextProvider;
		this.thumbnailFactory = ProviderUtil.of(new ItemFactory(this.thumbnailModules, contextFactory, 3));
		this.sharePolicy = new ShareBinder(this.thumbnailFactory, clock, 0);
		this.crashReporter = new NotifyBinder(this.adsProvider, clock, 1);
		// pushClient reuses bootstrapFlow and clockSource. It enters the notification group as a
		// collection, not as an item.
		this.pushClient = ProviderUtil.of(new ItemProvider(this.bootstrapFlow, clock, this.clockSource, 0));
		// notifier is shared by notifierBinding, offlineQueue and pluginBridge, each of which also
		// takes scope.
		this.notifier = ProviderUtil.of(new NotifierBinder(this.appDeps.contextSource, this.navigator, contextFactory, this.appDeps.threadSource, this.outerComponent.registryBinder));
		this.notifierBinding = new PipelineStage(scope, this.notifier, 1);
		// The notification group gets seven items and three collections, matching the capacities.
		// notificationFactory over it feeds jobRunner, historyRouter, createSnapshot and
		// getMetadata.
		List notificationItems = new ArrayList<>(7);
		List notificationCollections = new ArrayList<>(3);
		notificationItems.add(this.outerComponent.notificationItemProvider);
		notificationItems.add(this.outerComponent.notificationExtraItemProvider);
		notificationCollections.add(this.outerComponent.notificationCollectionProvider);
		notificationCollections.add(this.outerComponent.notificationExtraCollectionProvider);
		notificationItems.add(this.feedMerger);
		notificationItems.add(this.imageLoader);
		notificationItems.add(this.sharePolicy);
		notificationItems.add(this.crashReporter);
		notificationCollections.add(this.pushClient);
		notificationItems.add(this.notifierBinding);
		this.notificationModules = new ModuleList(notificationItems, notificationCollections);
		this.notificationFactory = ProviderUtil.of(new NotifBinder(this.notificationModules, 0));
		this.alarmScheduler = new AlarmBinder(hostEnv);
		// jobRunner depends on notificationFactory and alarmScheduler, so the whole notification
		// group must exist first. backgroundSync, billingCache, shareStore and reminderScheduler
		// each wrap jobRunner with scope, and createHandler reads its value to choose listeners.
		this.jobRunner = ProviderUtil.of(new ModuleBinder(this.notificationFactory, contextFactory, this.appDeps.executorProvider, clock, this.alarmScheduler, 1));
		this.backgroundSync = new BackgroundBinder(scope, this.jobRunner, 1);
		this.locationService = new LocationFactory(this.appDeps.contextSource, this.outerComponent.configProvider);
		this.locationCache = new LocationCacheFactory(scope);
		// geoFencer uses locationService and locationCache, built on the two lines above.
		// geoCallbacks hands it to the settings group, and createHandler turns its value into a
		// listener.
		this.geoFencer = ProviderUtil.of(new GeoBinder(this.locationService, this.appDeps.contextSource, this.appDeps.geoProvider, this.locationCache, this.outerComponent.registryBinder, 0));
		this.geoCallbacks = new CallbackBinder(scope, this.geoFencer);
		// Settings items are two component providers plus syncService, downloadQueue, cacheWriter
		// and geoCallbacks. backgroundSync is the one collection that does not come from the
		// component.
		List settingsItems = new ArrayList<>(6);
		List settingsCollections = new ArrayList<>(3);
		settingsItems.add(this.outerComponent.settingsItemProvider);
		settingsCollections.add(this.outerComponent.settingsCollectionProvider);
		settingsCollections.add(this.outerComponent.settingsExtraCollectionProvider);
		settingsItems.add(this.outerComponent.settingsExtraItemProvider);
		settingsItems.add(this.syncService);
		settingsItems.add(this.downloadQueue);
		settingsItems.add(this.cacheWriter);
		settingsCollections.add(this.backgroundSync);
		settingsItems.add(this.geoCallbacks);
		this.settingsModules = new ModuleList(settingsItems, settingsCollections);
		// settingsStore is read by pluginHost, reminderStore, historyEngine, historyRouter,
		// createSnapshot and getUi, so the settings group sits upstream of the plugin and reminder
		// groups.
		this.settingsStore = ProviderUtil.of(new ModuleWrapper(this.settingsModules, 3));
		this.themeProvider = ProviderUtil.of(new ThemeBinder(this.feedProvider, clock, this.feedCache, 1));
		this.fontProvider = ProviderUtil.of(new FontBinder(this.timeSource, this.appDeps.clockProvider, 1));
		this.localeResolver = ProviderUtil.of(new LocaleBinder(this.appDeps.localeProvider, this.outerComponent.configProvider, 0));
		// localeStore wraps localeResolver and is added to the ui group as a collection.
		this.localeStore = ProviderUtil.of(new HandlerBinder(this.localeResolver, clock, 2));
		this.dialogController = new SyncBinder(this.adsProvider, clock, 1);
		// The ui group mixes component providers with themeProvider, fontProvider and
		// dialogController as items and localeStore as a collection. uiStore over it feeds
		// historyEngine, historyRouter, createSnapshot and getSettings.
		List uiItems = new ArrayList<>(5);
		List uiCollections = new ArrayList<>(3);
		uiItems.add(this.outerComponent.uiItemProvider);
		uiItems.add(this.outerComponent.uiExtraItemProvider);
		uiCollections.add(this.outerComponent.uiCollectionProvider);
		uiCollections.add(this.outerComponent.uiExtraCollectionProvider);
		uiItems.add(this.themeProvider);
		uiItems.add(this.fontProvider);
		uiCollections.add(this.localeStore);
		uiItems.add(this.dialogController);
		this.uiModules = new ModuleList(uiItems, uiCollections);
		this.uiStore = ProviderUtil.of(new StoreBinder(this.uiModules, 3));
		this.inputController = new ItemFactory(this.adsProvider, clock, 0);
		// The input group holds inputController and one component collection. keyboardHandler
		// wraps the group, and createHandler passes its value into RequestComponents as
		// KeyboardState.
		List inputItems = new ArrayList<>(1);
		List inputCollections = new ArrayList<>(1);
		inputCollections.add(this.outerComponent.inputCollectionProvider);
		inputItems.add(this.inputController);
		this.inputModules = new ModuleList(inputItems, inputCollections);
		this.keyboardHandler = ProviderUtil.of(new ContextBinder(this.inputModules, 1));
		Provider sessionProvider = this.appDeps.sessionProvider;
		// menuProvider pairs contextProvider with the session provider from deps. menuController
		// then wraps it with the default clock before it joins the menu group.
		this.menuProvider = ProviderUtil.of(new ItemFactory(this.contextProvider, sessionProvider, 4));
		this.menuController = new FontBinder(this.menuProvider, clock, 0);
		List menuItems = new ArrayList<>(1);
		List menuCollections = new ArrayList<>(1);
		menuCollections.add(this.outerComponent.menuCollectionProvider);
		menuItems.add(this.menuController);
		this.menuModules = new ModuleList(menuItems, menuCollections);
		this.menuFactory = ProviderUtil.of(new NotifBinder(this.menuModules, 1));
		this.profileProvider = ProviderUtil.of(new FontBinder(this.timeSource, this.appDeps.clockProvider, 2));
		List profileItems = new ArrayList<>(1);
		List profileCollections = new ArrayList<>(1);
		profileCollections.add(this.outerComponent.profileCollectionProvider);
		profileItems.add(this.profileProvider);
		this.profileModules = new ModuleList(profileItems, profileCollections);
		// profileStore over the profile group is read by historyEngine, historyRouter and
		// createSnapshot.
		this.profileStore = ProviderUtil.of(new QuickBinder(this.profileModules, 2));
		this.sessionCache = ProviderUtil.of(new SessionBinder(this.eventHub, this.configLoader, 0));
		this.syncQueue = new QueueBinder(this.adsProvider, clock, 1);
		this.offlineQueue = new OfflineBinder(scope, this.notifier, 2);
		AdRenderComponent renderComponent = this.outerComponent;
		this.exportService = new ExportBinder(scope, renderComponent.contextProvider, this.appDeps.threadSource, this.contextProvider, renderComponent.configProvider);
		// The arguments 8 and 4 equal the number of addItem calls and addCollection calls that
		// follow. The component's four item providers and four collection providers come first,
		// then sessionCache, syncQueue, offlineQueue and exportService as items.
		ModuleListBuilder serviceBuilder = new ModuleListBuilder(8, 4);
		serviceBuilder.addItem(this.outerComponent.serviceItemProvider);
		serviceBuilder.addCollection(this.outerComponent.serviceCollectionProvider);
		serviceBuilder.addItem(this.outerComponent.serviceSecondItemProvider);
		serviceBuilder.addItem(this.outerComponent.serviceThirdItemProvider);
		serviceBuilder.addCollection(this.outerComponent.serviceSecondCollectionProvider);
		serviceBuilder.addCollection(this.outerComponent.serviceThirdCollectionProvider);
		serviceBuilder.addCollection(this.outerComponent.serviceFourthCollectionProvider);
		serviceBuilder.addItem(this.outerComponent.serviceFourthItemProvider);
		serviceBuilder.addItem(this.sessionCache);
		serviceBuilder.addItem(this.syncQueue);
		serviceBuilder.addItem(this.offlineQueue);
		serviceBuilder.addItem(this.exportService);
		this.serviceList = serviceBuilder.build();
		// serviceRegistry is read by historyRouter and createSnapshot, and createHandler reads it
		// as ServiceState.
		this.serviceRegistry = ProviderUtil.of(new RegistryBinder(this.serviceList, 4));
		// pluginHost is built from settingsStore. pluginRouter pairs it with eventHub, and
		// createHandler reads its value as PluginHostState.
		this.pluginHost = ProviderUtil.of(new ClientBinder(this.settingsStore, 2));
		this.pluginRouter = new RouterBinder(this.eventHub, this.pluginHost, 2);
		this.pluginLoader = ProviderUtil.of(new ItemFactory(this.timeSource, this.appDeps.clockProvider, 1));
		this.pluginFactory = ProviderUtil.of(new PluginFactory(this.bootstrapFlow, this.clockSource));
		this.pluginBridge = new PluginBridge(scope, this.notifier, 2);
		List pluginItems = new ArrayList<>(3);
		List pluginCollections = new ArrayList<>(2);
		pluginCollections.add(this.outerComponent.pluginCollectionProvider);
		pluginItems.add(this.pluginRouter);
		pluginItems.add(this.pluginLoader);
		pluginCollections.add(this.pluginFactory);
		pluginItems.add(this.pluginBridge);
		this.pluginModules = new ModuleList(pluginItems, pluginCollections);
		// pluginStore over the plugin group is read by searchCache, historyEngine, historyRouter,
		// createSnapshot and getPageLoader.
		this.pluginStore = ProviderUtil.of(new QuickBinder(this.pluginModules, 1));
		// billingItems is an immutable empty list, so only the component's billing collection
		// reaches billingModules. Calling add on billingItems would throw
		// UnsupportedOperationException.
		List billingItems = Collections.emptyList();
		List billingCollections = new ArrayList<>(1);
		billingCollections.add(this.outerComponent.billingCollectionProvider);
		this.billingModules = new ModuleList(billingItems, billingCollections);
		this.billingClient = ProviderUtil.of(new BillingClientFactory(this.billingModules));
		this.billingProvider = ProviderUtil.of(new CallbackBinder(this.feedProvider, clock, this.feedCache, 0));
		this.billingCache = new SessionBinder(scope, this.jobRunner, 1);
		// The purchase group holds billingProvider as its item and billingCache as its collection.
		// purchaseFactory over it is read by historyRouter and createSnapshot.
		List purchaseItems = new ArrayList<>(1);
		List purchaseCollections = new ArrayList<>(1);
		purchaseItems.add(this.billingProvider);
		purchaseCollections.add(this.billingCache);
		this.purchaseModules = new ModuleList(purchaseItems, purchaseCollections);
		this.purchaseFactory = ProviderUtil.of(new ModuleWrapper(this.purchaseModules, 4));
		AppDeps appDependencies = this.appDeps;
		this.shareProvider = ProviderUtil.of(new ShareBinder(this.timeSource, appDependencies.clockProvider, 2));
		this.shareHandler = new ShareBinder(this.adsProvider, clock, 1);
		this.shareStore = new ShareStoreBinder(scope, this.jobRunner, 0);
		// shareIntentFactory is shared by shareModule, searchHandler and createHandler, where its
		// value becomes a listener.
		this.shareIntentFactory = ProviderUtil.of(new ThumbBinder(appDependencies.contextSource, this.outerComponent.trackerProvider, 5));
		this.shareModule = new ShareModuleBinder(scope, this.shareIntentFactory, 0);
		List shareItems = new ArrayList<>(3);
		List shareCollections = new ArrayList<>(2);
		shareCollections.add(this.outerComponent.shareCollectionProvider);
		shareItems.add(this.shareProvider);
		shareItems.add(this.shareHandler);
		shareCollections.add(this.shareStore);
		shareItems.add(this.shareModule);
		this.shareModules = new ModuleList(shareItems, shareCollections);
		// shareRouter takes the module list directly rather than through a provider, and it is
		// then handed to searchFactory.
		this.shareRouter = new ShareRouter(this.shareModules);
		this.searchProvider = ProviderUtil.of(new HistoryBinder(this.feedProvider, clock, this.feedCache, 2));
		List searchItems = new ArrayList<>(1);
		// The search group has no collections; this immutable empty list cannot be added to.
		List searchCollections = Collections.emptyList();
		searchItems.add(this.searchProvider);
		this.searchModules = new ModuleList(searchItems, searchCollections);
		// searchFactory combines shareRouter with the search group. historyRouter, createSnapshot
		// and createHandler read its value as SearchState.
		this.searchFactory = ProviderUtil.of(new SearchBinder(this.shareRouter, this.searchModules, clock, this.appDeps.executorProvider, 0));
		// searchIndex wraps mainFactory, so it draws on the same main group as getTabs.
		// searchStore wraps searchIndex and becomes the only collection in the search-engine
		// group.
		this.searchIndex = ProviderUtil.of(new SetBinder(this.mainFactory, 2));
		this.searchStore = new ModuleWrapper(this.searchIndex, 5);
		this.searchHandler = new ServiceBinder(scope, this.shareIntentFactory, 2);
		List searchEngineItems = new ArrayList<>(1);
		List searchEngineCollections = new ArrayList<>(1);
		searchEngineCollections.add(this.searchStore);
		searchEngineItems.add(this.searchHandler);
		this.searchEngineModules = new ModuleList(searchEngineItems, searchEngineCollections);
		this.searchEngine = ProviderUtil.of(new RegistryBinder(this.searchEngineModules, 5));
		// searchCache depends on both pluginStore and searchEngine, so it must come after the
		// plugin group and the search-engine group. getNavigation returns its value.
		this.searchCache = ProviderUtil.of(new DownloadBinder(this.pluginStore, this.searchEngine, 1));
		// reminderStore is built from settingsStore and contextProvider. reminderHandler wraps it
		// with scope and is the only member of the reminder group.
		this.reminderStore = ProviderUtil.of(new ItemFactory(this.settingsStore, this.contextProvider, 5));
		this.reminderHandler = new RouterBinder(scope, this.reminderStore, 4);
		List reminderItems = new ArrayList<>(1);
		List reminderCollections = Collections.emptyList();
		reminderItems.add(this.reminderHandler);
		this.reminderModules = new ModuleList(reminderItems, reminderCollections);
		this.reminderFactory = ProviderUtil.of(new ReminderFactory(this.reminderModules, 1));
		this.reminderProvider = ProviderUtil.of(new ReminderProvider(this.bootstrapFlow, clock, this.clockSource, 0));
		this.reminderScheduler = new ReminderScheduler(scope, this.jobRunner, 1);
		// The scheduler group has no items, and this list is immutable. It consists of the
		// component's collection, reminderProvider and reminderScheduler, and historyProvider
		// consumes it.
		List reminderSchedulerItems = Collections.emptyList();
		List reminderSchedulerCollections = new ArrayList<>(3);
		reminderSchedulerCollections.add(this.outerComponent.reminderSchedulerCollectionProvider);
		reminderSchedulerCollections.add(this.reminderProvider);
		reminderSchedulerCollections.add(this.reminderScheduler);
		this.reminderSchedulerModules = new ModuleList(reminderSchedulerItems, reminderSchedulerCollections);
		AdRenderComponent historyComponent = this.outerComponent;
		ContextFactory historyContext = this.contextProvider;
		this.historyProvider = ProviderUtil.of(new HistoryBinder(historyComponent.contextProvider, this.reminderSchedulerModules, historyContext, 3));
		AppDeps historyDeps = this.appDeps;
		// historyStore feeds historyCache, which also takes pendingCallbacks. Both are passed on
		// to historyEngine.
		this.historyStore = ProviderUtil.of(new HistoryStore(historyComponent.contextProvider, historyDeps.threadSource, historyContext, historyDeps.persistenceSource));
		this.historyCache = ProviderUtil.of(new ThemeBinder(this.pendingCallbacks, historyComponent.contextProvider, this.historyStore));
		this.historyHandler = new ShareStoreBinder(scope, historyDeps.clockProvider, 1);
		List historyItems = new ArrayList<>(1);
		List historyCollections = new ArrayList<>(1);
		historyCollections.add(this.outerComponent.historyCollectionProvider);
		historyItems.add(this.historyHandler);
		this.historyModules = new ModuleList(historyItems, historyCollections);
		// This one provider is stored as historyFactory and is also passed to historyEngine, so
		// the two share a single instance.
		Provider historyModuleStore = ProviderUtil.of(new StoreBinder(this.historyModules, 4));
		this.historyFactory = historyModuleStore;
		AdRenderComponent engineComponent = this.outerComponent;
		AppDeps engineDeps = this.appDeps;
		// historyEngine draws on almost every earlier group, including ui, settings, plugin,
		// profile and the history providers. That is why it is built second to last. getRenderer
		// returns its value.
		this.historyEngine = ProviderUtil.of(new HistoryEngine(this.uiStore, this.settingsStore, engineComponent.timerStateProvider, this.pluginStore, engineComponent.pageStateProvider, engineDeps.clockProvider, this.historyProvider, this.bootstrapFlow, this.historyCache, this.historyStore, engineDeps.configProvider, historyModuleStore, engineDeps.loginProvider, engineDeps.sessionProvider, engineDeps.feedCacheSource, engineDeps.storageProvider, this.profileStore,
				this.accountRepo, this.dateFormatter));
		// HistoryRouter receives the same eleven sources, in the same order, that createSnapshot
		// uses. Here they are passed as providers; createSnapshot passes the values their get()
		// returns.
		this.historyRouter = ProviderUtil.of(new HistoryRouter(this.uiStore, this.profileStore, this.notificationFactory, this.settingsStore, this.serviceRegistry, this.searchFactory, engineComponent.pageStateProvider, this.billingClient, this.pluginStore, this.reminderFactory, this.purchaseFactory));
	}

	/**
	 * Builds a new EventHandler on every call by calling get() on providers at call time. Each
	 * result is cast to its expected type, so a provider that returns another type throws
	 * ClassCastException here.
	 */
	@Override
	public final EventHandler createHandler() {
		RequestContext requestContext = hostEnv.requestContext();
		Checks.notNull(requestContext);
		ExecutorHandle executorHandle = (ExecutorHandle) hostEnv.executorHandle;
		Checks.notNull(executorHandle);
		MainState mainState = (MainState) mainFactory.get();
		ServiceState serviceState = (ServiceState) serviceRegistry.get();
		OptionSet options = this.outerComponent.requestConfig.options;
		ExecutorHandle envelopeHandle = (ExecutorHandle) hostEnv.executorHandle;
		Checks.notNull(envelopeHandle);
		AdRenderComponent component = this.outerComponent;
		String label = (String) hostEnv.label;
		ResponseParser responseParser = (ResponseParser) component.responseParserProvider.get();
		AdRenderComponent labelComponent = this.outerComponent;
		RequestInfo requestInfo = hostEnv.requestInfo();
		String componentLabel = (String) labelComponent.labelProvider.get();
		// The envelope combines the host's executor handle, label and request info with the
		// component's response parser and its label provider.
		RequestEnvelope envelope = new RequestEnvelope(envelopeHandle, label, responseParser, requestInfo, componentLabel);
		TimeState timeState = (TimeState) timeSource.get();
		AdRenderComponent loggerComponent = this.outerComponent;
		int setBaseSize = FixedSet.BASE_SIZE;
		// The logger set holds the loggers from the component's request config plus one
		// LoggerModule, which ties the component's event logger to the default TimeKeeper.
		FixedSetBuilder loggerBuilder = new FixedSetBuilder(2);
		loggerBuilder.addAll(loggerComponent.requestConfig.loggers);
		EventLogger eventLogger = (EventLogger) this.outerComponent.eventLoggerProvider.get();
		TimeKeeper timeKeeper = TimeKeepers.DEFAULT;
		Checks.notNull(timeKeeper);
		loggerBuilder.add(new LoggerModule(eventLogger, timeKeeper));
		FixedSet loggers = loggerBuilder.build();
		LoggerSet loggerSet = new LoggerSet(loggers);
		KeyboardState keyboardState = (KeyboardState) keyboardHandler.get();
		// RequestComponents bundles the nine values resolved above into the handler's first
		// argument.
		RequestComponents requestComponents = new RequestComponents(requestContext, executorHandle, mainState, serviceState, options, envelope, timeState, loggerSet, keyboardState);
		Context context = (Context) this.outerComponent.contextProvider.get();
		Provider jobProvider = jobRunner;
		ScopeModule scopeModule = this.componentScope;
		ListenerRegistry listenerRegistry = scopeModule.listenerRegistry;
		ViewHost viewHost = scopeModule.viewHost;
		// The listeners are the ones the scope returns for the current jobRunner value, plus one
		// from the geoFencer state and one from the share-intent state. jobRunner therefore has to
		// be resolved before listenersFor is called.
		FixedSetBuilder listenerBuilder = new FixedSetBuilder(3);
		JobState jobState = (JobState) jobProvider.get();
		Set listeners = this.componentScope.listenersFor(jobState);
		Checks.notNull(listeners);
		listenerBuilder.addAll(listeners);
		listenerBuilder.add(ScopeModule.fromGeoState((GeoState) geoFencer.get()));
		listenerBuilder.add(ScopeModule.fromShareIntent((ShareIntentState) shareIntentFactory.get()));
		FixedSet listenerItems = listenerBuilder.build();
		ListenerSet listenerSet = new ListenerSet(listenerItems);
		SearchState searchState = (SearchState) this.searchFactory.get();
		TimerState timerState = (TimerState) this.outerComponent.timerStateProvider.get();
		PluginHostState pluginHostState = (PluginHostState) pluginHost.get();
		ExecutorHandle handlerHandle = (ExecutorHandle) hostEnv.executorHandle;
		Checks.notNull(handlerHandle);
		PersistedState persistedState = (PersistedState) appDeps.persistedStoreProvider.get();
		StateWriter stateWriter = (StateWriter) this.outerComponent.stateWriterProvider.get();
		return new EventHandler(requestComponents, context, listenerRegistry, viewHost, listenerSet, searchState, timerState, pluginHostState, handlerHandle, persistedState, stateWriter);
	}

	/**
	 * Resolves the eleven state providers once each, in argument order, and packs the values into
	 * a new Snapshot. A new Snapshot is made on every call, while the states inside it are
	 * whatever the providers return.
	 */
	@Override
	public final Snapshot createSnapshot() {
		Provider uiProvider = this.uiStore;
		return new Snapshot((UiState) uiProvider.get(), (ProfileState) profileStore.get(), (NotificationState) notificationFactory.get(), (SettingsState) settingsStore.get(), (ServiceState) serviceRegistry.get(), (SearchState) searchFactory.get(),
				(PageState) outerComponent.pageStateProvider.get(), (BillingState) billingClient.get(), (PluginState) pluginStore.get(), (ReminderState) reminderFactory.get(), (PurchaseState) purchaseFactory.get());
	}

	/**
	 * Returns the uiStore value as UiState. The settingsStore value is what getUi returns.
	 */
	@Override
	public final UiState getSettings() {
		return (UiState) uiStore.get();
	}

	@Override
	public final NotificationState getMetadata() {
		return (NotificationState) notificationFactory.get();
	}

	/**
	 * Reads the same provider that createHandler uses for its MainState.
	 */
	@Override
	public final MainState getTabs() {
		return (MainState) mainFactory.get();
	}

	/**
	 * Returns the settingsStore value as SettingsState, not the uiStore value.
	 */
	@Override
	public final SettingsState getUi() {
		return (SettingsState) settingsStore.get();
	}

	@Override
	public final PluginState getPageLoader() {
		return (PluginState) pluginStore.get();
	}

	@Override
	public final ReminderState getGestures() {
		return (ReminderState) reminderFactory.get();
	}

	/**
	 * Returns the searchCache value, which is built from both pluginStore and searchEngine.
	 */
	@Override
	public final SearchCacheState getNavigation() {
		return (SearchCacheState) searchCache.get();
	}

	@Override
	public final HistoryEngineState getRenderer() {
		return (HistoryEngineState) historyEngine.get();
	}

	@Override
	public final HistoryRouterState getReader() {
		return (HistoryRouterState) historyRouter.get();
	}
}
