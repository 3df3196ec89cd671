/*
 * Builds one dependency graph and keeps every node in a public field. The constructor creates each
 * collaborator from the constructor arguments, fields of ctx, static members and fields assigned
 * earlier, so statement order is dependency order. Nodes such as store, pool, lazyMetrics,
 * lazyBridge, lazyHost and envBinding are passed into many later objects, so each of those single
 * instances is shared across the graph. Name-keyed registries map strings such as setCookie or
 * FirstPartyRenderer to handler objects. The overriding methods expose a few nodes: some read a
 * field directly, others call d() on a stored ad2 and cast the result, and b() builds a new ka0 on
 * each call.
 */
package app.di;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

/**
 * Subclass of nr0 whose overrides h, a, b, d, e and g hand out parts of the graph built in the
 * constructor. After construction, the shown methods read only context, selfRef, config,
 * dependencies, queueHost, queueSyncRouter7 and lazyHost.
 */
public final class AdRenderComponent extends nr0 {
    /**
     * Set by a field initializer, which runs before the constructor body, so selfRef is already
     * non-null when the body passes it to sc2.a and when b() hands it to each new ka0.
     */
    public final AdRenderComponent selfRef = this;

    public final r90 context;
    public final fh0 config;
    public final gk0 dependencies;

    /**
     * The fields from store through keyboardRouter are public and not final, so outside code may
     * replace them after construction; the final fields below can only be assigned once, inside
     * the constructor.
     */
    public kh0 store;
    public sj0 pool;
    public ad2 lazyHost;
    public ad2 lazyHandler;
    public ad2 lazyRouter;
    public yv0 sessionManager;
    public mv0 cookieJar;
    public ya0 dispatchHelper;

    public ad2 lazyScheduler;
    public ad2 lazyNetwork;
    public ad2 signalsSource;
    public ad2 rendererSource;
    public uc2 rendererRegistry;
    public os0 routerHub;
    public ad2 lazyExecutor;

    public yc2 interceptorChain;
    public ad2 lazyFactory;

    public yc2 listFactory;
    public ad2 lazyInterceptor;
    public ad2 lazyCallback;
    public ad2 lazyPublisher;
    public ad2 lazyTimer;
    public dg0 lazyEncoder;
    public ad2 lazyKeyStore;
    public uy0 urlResolver;
    public yy0 headerBuilder;
    public dz0 connectionPool;
    public jz0 tokenStore;
    public ad2 lazyRequester;
    public yc2 mainInterceptors;
    public fh1 chainFactory;
    public ad2 lazyBridge;

    public xa0 hostProvider;
    public qb0 inspectorBridge;
    public uc2 nativeHookRegistry;

    public ad2 lazyMetrics;
    public ya0 cookieSetter;
    public vb0 renderToggle;
    public ad2 contentOptOut;
    public ya0 verticalOptOutSetter;
    public tb0 consentSetter;
    public lb0 gestureSetter;
    public lb0 testModeSetter;
    public ad2 privacyConsentApi;
    public i01 webViewHolder;
    public ob0 topicsApi;
    public uc2 apiRegistry;
    public fb0 renderRouter;

    public g31 signalsBuilder;
    public ad2 storageProvider;
    public ad2 contextualProvider;
    public ad2 geoProvider;
    public lm0 eventFilter;
    public sc2 sessionHolder;
    public ad2 fileProvider;
    public ad2 timeProvider;
    public ad2 pageProvider;
    public ad2 locationProvider;
    public ad2 mappingProvider;
    public k10 dialogProvider;
    public nk0 pluginDispatcher;
    public ad2 sessionLayer;
    public y80 sheetProvider;
    public jv0 listenerHub;
    public ad2 fetchProvider;
    public ad2 tracker;

    public tb0 scopeBinder;
    public g90 routeSpec;
    public ad2 settingsProvider;
    public ad2 settingsRouter;
    public ih0 hostSetter;

    public g71 reminderSetter;
    public ai0 reminderProvider;
    public z80 reminderRouter;
    public yc2 reminderList;
    public vg0 reminderHandler;
    public re0 reminderFactory;
    public y80 reminderHost;
    public ef0 reminderEffect;
    public gh0 reminderStore;
    public ya0 reminderCache;
    public a20 reminderModules;
    public dg0 reminderMapper;
    public wa0 reminderWorker;
    public hd0 reminderScheduler;
    public fg0 reminderSink;
    public ad2 uiProvider;
    public g90 uiRouter;
    public oe0 uiFactory;
    public ig0 uiHost;
    public vb0 uiController;
    public dt0 uiStore;
    public wa0 inputController;
    public ya0 inputHandler;
    public hg0 inputProvider;
    public ad2 keyboardProvider;
    public yr0 keyboardFactory;
    public gg0 keyboardHost;
    public sc2 keyboardHolder;
    public ye0 keyboardRouter;

    public final a20 lazyAddressProvider;
    public final re0 historyProvider;
    public final kg0 historyFactory;
    public final sg0 historyEngine;
    public final g90 historyRouter;
    public final pl historyStore;
    public final tc0 historyCache;
    public final ob0 historyHandler;
    public final n11 historyModules;
    public final vb0 historyModule;
    public final ka1 historyBinder;
    public final yc2 historyList;

    public final ba1 ContextServiceProvider;

    public final ad2 lazyCalc;
    public final ad2 lazyQueueSource;
    public final yc2 queueList;
    public final ad2 queueProvider;
    public final bh0 queueFactory;
    public final hz0 queueEngine;
    public final ad2 queueStore;
    public final ad2 queueCache;
    public final yc2 queueHandlers;
    public final ad2 queueHost;
    public final jh0 queueRouter;
    public final ad2 queueBuilder;
    public final ad2 queueSink;
    public final sc2 queueHolder;
    public final k10 queueOptions;
    public final j41 queueDispatch;
    public final uc0 queueSchedule;
    public final j41 queueFlush;
    public final pg0 queueDrain;
    public final o31 queueTrace;
    public final e41 queueStats;
    public final so0 queueSync;
    public final ad2 queueSyncProvider;
    public final ya0 queueSyncSetter;
    public final ad2 queueSyncList;
    public final x31 queueSyncRouter;
    public final lh0 queueSyncHandler;
    public final rk0 queueSyncFactory;
    public final sg0 queueSyncEngine;
    public final uc2 queueSyncRegistry;
    public final ad2 queueSyncBinder;
    public final s21 queueSyncModules;
    public final k31 queueSyncModule;
    public final cg0 queueSyncHost;
    public final ad2 queueSyncTimer;
    public final yc2 queueSyncTimers;
    public final ad2 queueSyncLatch;
    public final sc2 queueSyncHolder;
    public final gw0 queueSyncGate;
    public final my0 queueSyncQueue;
    public final zx0 queueSyncMonitor;
    public final uw0 queueSyncWatcher;
    public final nv0 queueSyncLogger;
    public final gv0 queueSyncLedger;
    public final tv0 queueSyncTracker;
    public final wc2 queueSyncMap;
    public final ud0 queueSyncPolicy;
    public final ad2 queueSyncCohort;
    public final ad2 queueSyncRate;
    public final ad2 queueSyncLimit;
    public final ad2 queueSyncBalance;
    public final xc0 queueSyncReader;
    public final jk0 queueSyncWriter;
    public final kg0 queueSyncSink;
    public final iw0 queueSyncIndex;
    public final ad2 queueSyncSearch;
    public final yc2 queueSyncSearches;
    public final gj0 queueSyncFilter;
    public final lw0 queueSyncCursor;
    public final ox0 queueSyncEvent;
    public final dx0 queueSyncEvents;
    public final gx0 queueSyncRouter2;
    public final mx0 queueSyncRouter3;
    public final gy0 queueSyncRouter4;
    public final yw0 queueSyncRouter5;
    public final jx0 queueSyncRouter6;
    public final ad2 queueSyncRouter7;
    public final vc0 queueSyncRouter8;
    public final ik0 queueSyncRouter9;
    public final zf0 queueSyncRouter10;
    public final z3.g_2 queueSyncRouter11;
    public final bk0 queueSyncRouter12;
    public final ad2 queueSyncRouter13;
    public final xa0 queueSyncRouter14;
    public final hh0 queueSyncRouter15;
    public final ag0 queueSyncRouter16;
    public final ad2 queueSyncRouter17;
    public final vg0 queueSyncRouter18;
    public final v80 queueSyncRouter19;
    public final ik0 queueSyncRouter20;
    public final yf0 queueSyncRouter21;
    public final ad2 queueSyncRouter22;
    public final mq0 queueSyncRouter23;
    public final mk0 queueSyncRouter24;
    public final mk0 queueSyncRouter25;
    public final ok0 queueSyncRouter26;
    public final lk0 queueSyncRouter27;
    public final ad2 queueSyncRouter28;
    public final ad2 queueSyncRouter29;
    public final ad2 queueSyncRouter30;
    public final ad2 queueSyncRouter31;
    public final wc0 queueSyncRouter32;
    public final pk0 queueSyncRouter33;
    public final jk0 queueSyncRouter34;
    public final ad2 queueSyncRouter35;
    public final dt0 queueSyncRouter36;
    public final kk0 queueSyncRouter37;
    public final yc2 queueSyncRouter38;
    public final ad2 queueSyncRouter39;
    public final kk0 queueSyncRouter40;
    public final tk0 queueSyncRouter41;
    public final ok0 queueSyncRouter42;
    public final qk0 queueSyncRouter43;
    public final yc2 queueSyncRouter44;
    public final ad2 queueSyncRouter45;
    public final nk0 queueSyncRouter46;
    public final lk0 queueSyncRouter47;

    /**
     * Each final field must be assigned exactly once here or the class does not compile. Every
     * constructor call reads only values assigned above it; moving a statement above one of its
     * inputs passes null, because unassigned reference fields are null.
     */
    public AdRenderComponent(r90 ctx, yk env, t40 sessionContext, z.d_2 other, ih module, gk0 deps, fh0 cfg, g.r_2 contextualModule, pd1 session, uc1 keyboardSource) {
        this.context = ctx;
        this.config = cfg;
        this.dependencies = deps;
        // store is built from cfg alone and is handed to many later nodes, including pool,
        // lazyHandler, lazyRouter, sessionManager and the history and queue groups.
        this.store = new kh0(cfg);
        // pool wraps the shared store and is reused by sessionManager, lazyRouter, reminderList,
        // keyboardFactory, historyProvider and historyEngine.
        this.pool = new sj0(store, 2);
        this.lazyHost = qc2.b(new ei0(ctx.H, 3));
        this.lazyHandler = qc2.b(new xa0(store, 7));
        this.lazyRouter = qc2.b(new nm0(ctx.z, ctx.j0, store, lazyHandler, pool));
        // envBinding comes from the static field yk.m, not from the env constructor argument; env
        // itself is used only for queueSyncHost, queueSyncPolicy and a few of the queueSyncRouter
        // nodes.
        i90 envBinding = yk.m;
        this.sessionManager = new yv0(ctx.V, ctx.h, ctx.i, store, pool, lazyHost, lazyRouter);
        this.cookieJar = new mv0(ctx.h);
        this.dispatchHelper = new ya0(store, 6);
        // Wraps the static yk.l with qc2.b; lazyNetwork, lazyInterceptor and lazyAddressProvider
        // all receive this one wrapped instance.
        this.lazyScheduler = qc2.b(yk.l);
        this.lazyNetwork = qc2.b(new is0(ctx.h, cookieJar, ctx.i, dispatchHelper, lazyScheduler));
        this.signalsSource = qc2.b(f.c_2.t);
        this.rendererSource = qc2.b(z5.e_2.n);
        // The map is filled in insertion order with two entries keyed by bh1 constants, SIGNALS
        // first and then RENDERER, and is then handed to uc2. ab.g(2) receives the entry count.
        AbstractMap rendererMap = new LinkedHashMap<>(ab.g(2));
        // Objects.requireNonNull throws a NullPointerException with the message "provider" before
        // a null value can be put into the map.
        Objects.requireNonNull(signalsSource, "provider");
        rendererMap.put(bh1.SIGNALS, signalsSource);
        Objects.requireNonNull(rendererSource, "provider");
        rendererMap.put(bh1.RENDERER, rendererSource);
        this.rendererRegistry = new uc2(rendererMap);
        // routerHub combines the network node with the two-entry renderer registry, and
        // lazyExecutor is built on it together with envBinding.
        this.routerHub = new os0(lazyNetwork, rendererRegistry);
        this.lazyExecutor = qc2.b(new z80(envBinding, routerHub, 3));

        // Two static entries go into the first yc2 list and an empty list into the second;
        // lazyFactory receives this chain alongside lazyRouter.
        List interceptors = new ArrayList<>(2);
        interceptors.add(com.bumptech.glide.g_2.o);
        interceptors.add(f.a_2.s);
        this.interceptorChain = new yc2(interceptors, Collections.emptyList());
        this.lazyFactory = qc2.b(new mq0(lazyRouter, interceptorChain, ctx.r, 1));

        List listFactories = new ArrayList<>(1);
        listFactories.add(m2.a_2.n);
        this.listFactory = new yc2(listFactories, Collections.emptyList());
        this.lazyInterceptor = qc2.b(new lb0(lazyScheduler, 4));
        this.lazyCallback = qc2.b(new fc0(listFactory, lazyInterceptor, 2));
        this.lazyPublisher = qc2.b(new uc0(lazyFactory, envBinding, lazyCallback, 2));
        this.lazyTimer = qc2.b(new a90(ctx.k0, ctx.V));
        this.lazyEncoder = new dg0(module, lazyTimer);
        this.lazyKeyStore = qc2.b(zk.r);
        this.urlResolver = new uy0(ctx.h);
        this.headerBuilder = new yy0(urlResolver, ctx.q);
        this.connectionPool = new dz0(headerBuilder, ctx.l0);
        this.tokenStore = new jz0(lazyKeyStore, connectionPool);
        this.lazyRequester = qc2.b(new g90(tokenStore, envBinding, 7));
        // The adds interleave, but each list keeps its own order: mainCollections ends as
        // [lazyExecutor, lazyEncoder] and mainProviders as [lazyPublisher, lazyRequester]. yc2
        // takes mainProviders first and mainCollections second.
        List mainProviders = new ArrayList<>(2);
        List mainCollections = new ArrayList<>(2);
        mainCollections.add(lazyExecutor);
        mainProviders.add(lazyPublisher);
        mainCollections.add(lazyEncoder);
        mainProviders.add(lazyRequester);
        this.mainInterceptors = new yc2(mainProviders, mainCollections);
        // chainFactory wraps mainInterceptors, and lazyBridge is built on top of it; lazyBridge is
        // later passed to tracker, queueFactory, queueDispatch, queueFlush, queueSync,
        // queueSyncModule and several queueSyncRouter nodes.
        this.chainFactory = new fh1(mainInterceptors);
        this.lazyBridge = qc2.b(new dg0(envBinding, ctx.n, chainFactory, 5));
        this.hostProvider = new xa0(ctx.u0, 1);
        this.inspectorBridge = new qb0(ctx.R, 0);
        // Maps two setter names to the providers built just above, in insertion order;
        // nativeHookRegistry is combined with apiRegistry in renderRouter.
        AbstractMap hookMap = new LinkedHashMap<>(ab.g(2));
        Objects.requireNonNull(hostProvider, "provider");
        hookMap.put("setAppMeasurementNPA", hostProvider);
        Objects.requireNonNull(inspectorBridge, "provider");
        hookMap.put("setInspectorServerData", inspectorBridge);
        this.nativeHookRegistry = new uc2(hookMap);
        // lazyMetrics is built from cfg and ctx.h and is reused by cookieSetter, listenerHub,
        // fetchProvider, tracker and many later nodes.
        this.lazyMetrics = qc2.b(new ud0(cfg, ctx.h, 3));
        this.cookieSetter = new ya0(lazyMetrics, 2);
        this.renderToggle = new vb0(ctx.t0, 0);
        this.contentOptOut = qc2.b(new wa0(ctx.l0, 1));
        this.verticalOptOutSetter = new ya0(ctx.l0, 1);
        this.consentSetter = new tb0(ctx.h, 0);
        this.gestureSetter = new lb0(ctx.R, 0);
        this.testModeSetter = new lb0(ctx.R, 1);
        // Unlike most shared nodes, this one is wrapped with zc2.a rather than qc2.b.
        this.privacyConsentApi = zc2.a(z.d_2.l);
        this.webViewHolder = new i01(ctx.h);
        this.topicsApi = new ob0(webViewHolder, 0);
        // tc2 receives 9, which equals the number of h() calls that follow; j() then produces
        // apiRegistry, keyed by these API names.
        tc2 apiBuilder = new tc2(9);
        apiBuilder.h("setCookie", cookieSetter);
        apiBuilder.h("setRenderInBrowser", renderToggle);
        apiBuilder.h("contentUrlOptedOutSetting", contentOptOut);
        apiBuilder.h("contentVerticalOptedOutSetting", verticalOptOutSetter);
        apiBuilder.h("setAppMeasurementConsentConfig", consentSetter);
        apiBuilder.h("setInspectorGesture", gestureSetter);
        apiBuilder.h("setTestMode", testModeSetter);
        apiBuilder.h("setPrivacyPreservingApiConsent", privacyConsentApi);
        apiBuilder.h("invokeGetTopicsApiWithRecordObservation", topicsApi);
        this.apiRegistry = apiBuilder.j();
        // renderRouter joins the native hook registry and the API registry; it is read again only
        // by queueSyncRouter7.
        this.renderRouter = new fb0(nativeHookRegistry, apiRegistry);

        this.signalsBuilder = new g31(ctx.v0, ctx.t, ctx.a0, ctx.o);
        this.storageProvider = qc2.b(new bg0(cfg, lazyHandler, 1));
        this.contextualProvider = qc2.b(new zm0(contextualModule, ctx.r, signalsBuilder, storageProvider, ctx.Z));
        this.geoProvider = qc2.b(new g90(ctx.h, ctx.j0, 11));
        this.eventFilter = new lm0(sessionContext, geoProvider, 2);
        // sc2.b(session) is cast to sc2 so it can be stored in the field and passed to
        // fileProvider and reminderWorker.
        this.sessionHolder = (sc2) sc2.b(session);
        this.fileProvider = qc2.b(new g90(lazyNetwork, sessionHolder, 5));
        this.timeProvider = qc2.b(new hg0(fileProvider, envBinding, 3));
        this.pageProvider = qc2.b(new z80(lazyRouter, ctx.z, 4));
        this.locationProvider = qc2.b(new vg0(lazyInterceptor, ctx.o, ctx.j0, 1));
        this.mappingProvider = qc2.b(new te0(pageProvider, envBinding, locationProvider, 2));
        this.dialogProvider = new k10(module, lazyTimer);
        this.pluginDispatcher = new nk0(deps, 0);
        this.sessionLayer = qc2.b(new dg0(ctx.R, store, lazyHandler, 2));
        this.sheetProvider = new y80(sessionLayer, envBinding, 2);
        this.listenerHub = new jv0(lazyMetrics);
        this.fetchProvider = qc2.b(new fg0(lazyMetrics, listenerHub, 2));
        this.tracker = qc2.b(new y80(lazyBridge, lazyMetrics, 3));

        // scopeBinder and routeSpec feed the history builder below, where routeSpec is the one
        // entry added through c() instead of f().
        this.scopeBinder = new tb0(envBinding, 3);
        this.routeSpec = new g90(scopeBinder, ctx.n, 9);
        this.settingsProvider = qc2.b(new dg0(ctx.r, ctx.j0, store, 0));
        this.settingsRouter = qc2.b(new fg0(ctx.r, settingsProvider, 0));
        this.hostSetter = new ih0(settingsRouter);
        // reminderSetter takes eight inputs, including hostSetter, settingsRouter, geoProvider,
        // store and lazyRouter, so all of them must already be assigned.
        this.reminderSetter = new g71(ctx.h, hostSetter, ctx.y, settingsRouter, geoProvider, store, lazyRouter, ctx.n0);
        this.reminderProvider = new ai0(ctx.p0, store, ctx.h, ctx.i0, 3);
        this.reminderRouter = new z80(ctx.r, store, 7);
        // The reminder list holds only the shared pool in its first list and nothing in its
        // second; reminderHandler and reminderEffect both read it.
        List reminderItems = new ArrayList<>(1);
        reminderItems.add(pool);
        this.reminderList = new yc2(reminderItems, Collections.emptyList());
        this.reminderHandler = new vg0(envBinding, ctx.h, reminderList, 3);
        this.reminderFactory = new re0(envBinding, ctx.u, ctx.I, ctx.q0, 2);
        this.reminderHost = new y80(lazyMetrics, envBinding, 4);
        this.reminderEffect = new ef0(reminderList, 2);
        this.reminderStore = new gh0(cfg);
        this.reminderCache = new ya0(reminderStore, 10);
        this.reminderModules = new a20(ctx.h, envBinding, 5);
        this.reminderMapper = new dg0(listenerHub, fetchProvider, ctx.h, 4);
        this.reminderWorker = new wa0(sessionHolder, 7);
        this.reminderScheduler = new hd0(envBinding, store, ctx.i, ctx.j0, 1);
        this.reminderSink = new fg0(envBinding, ctx.h, 4);
        this.uiProvider = qc2.b(new mq0(ctx.W, ctx.h, envBinding, 2));
        this.uiRouter = new g90(uiProvider, envBinding, 8);
        this.uiFactory = new oe0(envBinding, ctx.h, ctx.i, ctx.Q, 1);
        this.uiHost = new ig0(envBinding, ctx.h, 10);
        this.uiController = new vb0(envBinding, 5);
        this.uiStore = new dt0(ctx.J, ctx.h);
        this.inputController = new wa0(envBinding, 6);
        this.inputHandler = new ya0(ctx.t0, 9);
        this.inputProvider = new hg0(envBinding, ctx.i0, 4);
        this.keyboardProvider = qc2.b(new vb0(ctx.u, 3));
        this.keyboardFactory = new yr0(envBinding, ctx.n, pool, ctx.w, lazyMetrics, store, keyboardProvider, ctx.u, ctx.D, 1);
        this.keyboardHost = new gg0(envBinding, ctx.h, 5);
        // The wrapped keyboardSource is kept twice: as an sc2 in keyboardHolder and as the raw rc2
        // passed into keyboardRouter.
        rc2 keyboardRef = sc2.b(keyboardSource);
        this.keyboardHolder = (sc2) keyboardRef;
        this.keyboardRouter = new ye0(keyboardRef, 2);

        this.lazyAddressProvider = new a20(lazyScheduler, lazyHandler, 6);

        this.historyProvider = new re0(envBinding, ctx.K, store, pool, 3);
        this.historyFactory = new kg0(envBinding, ctx.R, 6);
        this.historyEngine = new sg0(envBinding, ctx.n, pool, lazyMetrics, store, ctx.V, 2);
        this.historyRouter = new g90(envBinding, store, 10);
        this.historyStore = new pl(ctx.h, ctx.i0, ctx.n, envBinding, 1);
        this.historyCache = new tc0(envBinding, store, ctx.g0, 3);
        this.historyHandler = new ob0(ctx.h, 4);
        this.historyModules = new n11(ctx.h, envBinding, store, ctx.i, 3);
        this.historyModule = new vb0(envBinding, 4);
        this.historyBinder = new ka1(ctx.l0, ctx.h, ctx.n, webViewHolder, store);
        // The first argument, 37, equals the number of f() calls below; routeSpec is added
        // separately through c(). The order of the f() calls is the order the entries are handed
        // to the builder.
        v2_2 historyBuilder = new v2_2(37, 1);
        historyBuilder.c(routeSpec);
        historyBuilder.f(reminderSetter);
        historyBuilder.f(reminderProvider);
        historyBuilder.f(reminderRouter);
        historyBuilder.f(reminderHandler);
        historyBuilder.f(reminderFactory);
        historyBuilder.f(reminderHost);
        historyBuilder.f(reminderEffect);
        historyBuilder.f(reminderCache);
        historyBuilder.f(reminderModules);
        historyBuilder.f(reminderMapper);
        historyBuilder.f(reminderWorker);
        historyBuilder.f(reminderScheduler);
        historyBuilder.f(reminderSink);
        historyBuilder.f(uiRouter);
        historyBuilder.f(uiFactory);
        // Two entries, ctx.p0 and ctx.s0, come straight from the context rather than from fields
        // of this component.
        historyBuilder.f(ctx.p0);
        historyBuilder.f(uiHost);
        historyBuilder.f(ctx.s0);
        historyBuilder.f(uiController);
        historyBuilder.f(uiStore);
        historyBuilder.f(inputController);
        historyBuilder.f(inputHandler);
        historyBuilder.f(inputProvider);
        historyBuilder.f(keyboardFactory);
        historyBuilder.f(keyboardHost);
        historyBuilder.f(keyboardRouter);
        historyBuilder.f(lazyAddressProvider);
        historyBuilder.f(historyProvider);
        historyBuilder.f(historyFactory);
        historyBuilder.f(historyEngine);
        historyBuilder.f(historyRouter);
        historyBuilder.f(historyStore);
        historyBuilder.f(historyCache);
        historyBuilder.f(historyHandler);
        historyBuilder.f(historyModules);
        historyBuilder.f(historyModule);
        historyBuilder.f(historyBinder);
        // i() turns the builder into historyList, which ContextServiceProvider needs, so that
        // statement must stay after this one.
        this.historyList = historyBuilder.i();

        // Combines ctx.h, the history list, lazyHost and ctx.a0; queueFactory receives it below.
        this.ContextServiceProvider = new ba1(ctx.h, historyList, lazyHost, ctx.a0);

        this.lazyCalc = qc2.b(new mg0(ctx.r, ctx.n0, store, lazyHandler));

        // lazyQueueSource depends on lazyCalc, and queueList puts it in the second yc2 list with
        // an empty first list.
        this.lazyQueueSource =  qc2.b(new xa0(lazyCalc, 2));

        List queueSources = new ArrayList<>(1);
        queueSources.add(lazyQueueSource);
        this.queueList = new yc2(
                Collections.emptyList(),
                queueSources
        );

        // queueProvider wraps queueList and is the last argument of queueFactory.
        this.queueProvider = qc2.b(new bk0(queueList, 0));

        // queueFactory takes eleven inputs drawn from the bridge, network, tracking, scheduler and
        // history parts of the graph; it must come after ContextServiceProvider and queueProvider,
        // and it is passed again to queueEngine and queueSyncRouter7.
        this.queueFactory = new bh0(
                lazyBridge,
                ctx.i,
                listenerHub,
                cookieJar,
                fetchProvider,
                tracker,
                ctx.l0,
                lazyScheduler,
                ContextServiceProvider,
                store,
                queueProvider
        );

        // queueEngine feeds queueStore, which feeds queueCache; queueStore is also used by
        // queueSyncRouter35.
        this.queueEngine = new hz0(ctx.h, queueFactory, lazyKeyStore, headerBuilder, ctx.l0);

        this.queueStore = qc2.b(new qf0(queueEngine, ctx.l0, 5));

        this.queueCache = qc2.b(new fg0(queueStore, envBinding, 3));

        // The first list ends as [eventFilter, timeProvider, mappingProvider, sheetProvider,
        // queueCache], five entries matching its capacity, and the second as [dialogProvider,
        // pluginDispatcher].
        List handlerProviders = new ArrayList<>(5);
        List handlerCollections = new ArrayList<>(2);
        handlerProviders.add(eventFilter);
        handlerProviders.add(timeProvider);
        handlerProviders.add(mappingProvider);
        handlerCollections.add(dialogProvider);
        handlerCollections.add(pluginDispatcher);
        handlerProviders.add(sheetProvider);
        handlerProviders.add(queueCache);
        this.queueHandlers = new yc2(handlerProviders, handlerCollections);

        // queueHost is the node returned by a(); it joins deps with the queue handler lists.
        this.queueHost = qc2.b(new ce0(deps, queueHandlers, 1));

        this.queueRouter = new jh0(cfg);

        this.queueBuilder = qc2.b(f.a_2.v);

        // queueSink takes nine inputs, including contextualProvider, hostSetter, queueRouter and
        // queueBuilder; s21 and k31 later receive it.
        this.queueSink = qc2.b(new mi1(
                contextualProvider,
                ctx.i,
                hostSetter,
                ctx.y,
                lazyMetrics,
                queueRouter,
                queueBuilder,
                ctx.r,
                ctx.W
        ));

        // this component handed to its factories as an instance provider
        rc2 selfInstance = sc2.a(selfRef);
        // The same wrapper object is stored as an sc2 and passed on as selfInstance to k10, uc0,
        // o31 and x31. Fields assigned after this line are still null at this moment, so anything
        // reading them through the wrapper during construction would see them unset.
        this.queueHolder = (sc2) selfInstance;

        // queueOptions and queueSchedule are built the same way except for their class and both
        // end with 4; each feeds one of the two j41 instances below.
        this.queueOptions = new k10(lazyMetrics, ctx.p, selfInstance, 4);

        // The two j41 instances share lazyBridge and ctx.m0 but differ in their third and fourth
        // arguments: ctx.v with queueOptions here, ctx.x0 with queueSchedule in queueFlush.
        this.queueDispatch = new j41(lazyBridge, ctx.m0, ctx.v, queueOptions);

        this.queueSchedule = new uc0(lazyMetrics, ctx.p, selfInstance, 4);

        this.queueFlush = new j41(lazyBridge, ctx.m0, ctx.x0, queueSchedule);

        // queueDrain combines both j41 instances with store and is registered below under
        // ThirdPartyRenderer.
        this.queueDrain = new pg0(queueDispatch, queueFlush, store, 1);

        this.queueTrace = new o31(lazyMetrics, selfInstance);

        this.queueStats = new e41(keyboardProvider, ctx.u);

        // queueSync combines queueTrace and queueStats with lazyBridge and ctx.m0 and is
        // registered under RtbRendererRewarded.
        this.queueSync = new so0(lazyBridge, ctx.m0, queueTrace, queueStats, 2);

        this.queueSyncProvider = qc2.b(new pl(ctx.h, ctx.n, ctx.w0, lazyHost, 0));

        this.queueSyncSetter = new ya0(ctx.G0, 3);

        // queueSyncList takes the static yk.i plus nine other arguments; queueSyncRouter receives
        // it together with selfInstance.
        this.queueSyncList = qc2.b(new yr0(
                yk.i,
                lazyMetrics,
                ctx.W,
                queueSyncProvider,
                ctx.i,
                ctx.X,
                lazyNetwork,
                queueSyncSetter,
                ctx.b0,
                0
        ));

        this.queueSyncRouter = new x31(
                lazyMetrics,
                ctx.i,
                store,
                ctx.p,
                selfInstance,
                queueSyncList,
                ctx.b0
        );

        this.queueSyncHandler = new lh0(cfg);

        this.queueSyncFactory = new rk0(deps);

        // queueSyncEngine collects the config-based handler, the deps-based factory, queueRouter
        // and the contextual and storage providers; it is registered under RecursiveRenderer.
        this.queueSyncEngine = new sg0(
                ctx.V,
                queueSyncHandler,
                queueSyncFactory,
                queueRouter,
                contextualProvider,
                storageProvider,
                1
        );

        // renderer name -> renderer provider
        AbstractMap rendererProviders = new LinkedHashMap<>(ab.g(4));
        // All four values were created with new just above, so these null checks cannot fire here;
        // they still guard against a future change to how these fields are built. The map's
        // insertion order is ThirdPartyRenderer, RtbRendererRewarded, FirstPartyRenderer,
        // RecursiveRenderer.
        Objects.requireNonNull(queueDrain, "provider");
        rendererProviders.put("ThirdPartyRenderer", queueDrain);
        Objects.requireNonNull(queueSync, "provider");
        rendererProviders.put("RtbRendererRewarded", queueSync);
        Objects.requireNonNull(queueSyncRouter, "provider");
        rendererProviders.put("FirstPartyRenderer", queueSyncRouter);
        Objects.requireNonNull(queueSyncEngine, "provider");
        rendererProviders.put("RecursiveRenderer", queueSyncEngine);
        this.queueSyncRegistry = new uc2(rendererProviders);

        // queueSyncBinder wraps the renderer registry and is passed to both s21 and k31, so both
        // see the same four renderer entries.
        this.queueSyncBinder = qc2.b(new ef0(queueSyncRegistry, 0));

        this.queueSyncModules = new s21(
                ctx.n,
                queueSyncBinder,
                contextualProvider,
                queueSink
        );

        // queueSyncModule takes eleven inputs, including queueSyncModules built just above, so s21
        // must be constructed first.
        this.queueSyncModule = new k31(
                ctx.h,
                lazyBridge,
                contextualProvider,
                queueHost,
                queueSink,
                ctx.Z,
                queueSyncBinder,
                ctx.n,
                storageProvider,
                lazyHost,
                queueSyncModules
        );

        // Uses the env argument directly, unlike most nodes, which take envBinding from yk.m.
        this.queueSyncHost = new cg0(env, settingsRouter, 0);

        this.queueSyncTimer = qc2.b(new rf0(fileProvider, envBinding, 3));

        // Two timer nodes go into the first yc2 list with an empty second list; queueSyncLatch
        // wraps the result.
        List timerProviders = new ArrayList<>(2);
        timerProviders.add(queueSyncHost);
        timerProviders.add(queueSyncTimer);
        this.queueSyncTimers = new yc2(
                timerProviders,
                Collections.emptyList()
        );

        this.queueSyncLatch = qc2.b(new tb0(queueSyncTimers, 2));

        // This holder is built from null rather than from a constructor argument and is passed as
        // is into queueSyncRouter7.
        this.queueSyncHolder = (sc2) sc2.b(null);

        this.queueSyncGate = new gw0(ctx.h);

        // queueSyncQueue is shared by queueSyncMonitor and queueSyncRouter4, so both receive the
        // same my0 instance.
        this.queueSyncQueue = new my0(ctx.z0);

        this.queueSyncMonitor = new zx0(ctx.h, ctx.y0, queueSyncQueue, ctx.A0, ctx.H);

        this.queueSyncWatcher = new uw0(queueSyncGate, queueSyncMonitor, ctx.H, ctx.h, ctx.i);

        this.queueSyncLogger = new nv0(lazyMetrics);

        // The ledger joins the logger with the monitor, and queueSyncTracker is built on the
        // ledger.
        this.queueSyncLedger = new gv0(queueSyncLogger, queueSyncMonitor);

        this.queueSyncTracker = new tv0(
                ctx.h,
                store,
                queueSyncLedger,
                ctx.n,
                lazyKeyStore,
                lazyHost
        );

        // A one-entry map keyed "Network"; no requireNonNull is needed because queueSyncTracker
        // was just created with new and cannot be null.
        AbstractMap trackerMap = new LinkedHashMap<>(ab.g(1));
        trackerMap.put("Network", queueSyncTracker);
        this.queueSyncMap = new wc2(trackerMap);

        this.queueSyncPolicy = new ud0(env, settingsRouter, 1);

        this.queueSyncCohort = qc2.b(new ig0(fileProvider, envBinding, 7));

        this.queueSyncRate = qc2.b(new sg0(
                ctx.h,
                store,
                ctx.i,
                ctx.l0,
                ctx.I,
                ctx.H,
                0
        ));

        this.queueSyncLimit = qc2.b(new ag0(other, queueSyncRate, 1));

        this.queueSyncBalance = qc2.b(new pg0(pageProvider, envBinding, locationProvider, 2));

        this.queueSyncReader = new xc0(module, lazyTimer);

        this.queueSyncWriter = new jk0(deps, 1);

        this.queueSyncSink = new kg0(sessionLayer, envBinding, 4);

        this.queueSyncIndex = new iw0(ctx.h, ctx.J);

        this.queueSyncSearch = qc2.b(new z80(queueSyncIndex, envBinding, 5));

        // Capacities match the final contents: six entries in searchProviders (policy, cohort,
        // limit, balance, sink, search) and two in searchCollections (reader, writer).
        List searchProviders = new ArrayList<>(6);
        List searchCollections = new ArrayList<>(2);
        searchProviders.add(queueSyncPolicy);
        searchProviders.add(queueSyncCohort);
        searchProviders.add(queueSyncLimit);
        searchProviders.add(queueSyncBalance);
        searchCollections.add(queueSyncReader);
        searchCollections.add(queueSyncWriter);
        searchProviders.add(queueSyncSink);
        searchProviders.add(queueSyncSearch);
        this.queueSyncSearches = new yc2(searchProviders, searchCollections);

        this.queueSyncFilter = new gj0(queueSyncSearches);

        // queueSyncCursor joins the "Network" tracker map with the search filter; the filter is
        // also passed to queueSyncRouter6.
        this.queueSyncCursor = new lw0(queueSyncMap, queueSyncFilter);

        this.queueSyncEvent = new ox0(ctx.h, ctx.n);

        this.queueSyncEvents = new dx0(queueSyncEvent);

        this.queueSyncRouter2 = new gx0(queueSyncEvents, lazyBridge);

        this.queueSyncRouter3 = new mx0(ctx.h, ctx.n);

        this.queueSyncRouter4 = new gy0(ctx.h, ctx.B0, ctx.C0, queueSyncQueue);

        // queueSyncRouter5 pairs queueSyncRouter3 and queueSyncRouter4, which must both be built
        // first.
        this.queueSyncRouter5 = new yw0(queueSyncRouter3, queueSyncRouter4);

        this.queueSyncRouter6 = new jx0(queueSyncFilter, queueSyncRouter5, lazyBridge, store, ctx.i, ctx.H, lazyHost, ctx.h);

        // Thirteen inputs, from sessionManager through queueSyncRouter6, meet in this node, so it
        // has to come after all of them; d() returns its d() result cast to vf0.
        this.queueSyncRouter7 = qc2.b(new xf0(
                sessionManager,
                store,
                lazyBridge,
                renderRouter,
                queueSyncModule,
                queueSyncLatch,
                queueSyncHolder,
                queueSyncWatcher,
                queueFactory,
                queueSyncCursor,
                storageProvider,
                queueSyncRouter2,
                queueSyncRouter6
        ));

        // From here on, several nodes repeat one construction shape with different classes:
        // (module, lazyTimer), (deps, n), (env, settingsRouter, 0) or a qc2.b wrap around
        // fileProvider and envBinding.
        this.queueSyncRouter8 = new vc0(module, lazyTimer);

        // ik0, mk0, ok0, lk0 and kk0 are each built twice from deps with different trailing ints,
        // giving separate instances.
        this.queueSyncRouter9 = new ik0(deps, 0);

        this.queueSyncRouter10 = new zf0(env, settingsRouter, 0);

        this.queueSyncRouter11 = new z3.g_2(module, lazyTimer);

        this.queueSyncRouter12 = new bk0(deps, 2);

        this.queueSyncRouter13 = qc2.b(f.d_2.P);

        this.queueSyncRouter14 = new xa0(queueSyncRouter13, 6);

        this.queueSyncRouter15 = new hh0(cfg);

        this.queueSyncRouter16 = new ag0(env, settingsRouter, 0);

        this.queueSyncRouter17 = qc2.b(new qf0(fileProvider, envBinding, 3));

        this.queueSyncRouter18 = new vg0(module, lazyTimer);

        this.queueSyncRouter19 = new v80(deps, 2);

        this.queueSyncRouter20 = new ik0(deps, 1);

        this.queueSyncRouter21 = new yf0(env, settingsRouter, 0);

        this.queueSyncRouter22 = qc2.b(new g90(fileProvider, envBinding, 4));

        this.queueSyncRouter23 = new mq0(module, lazyTimer);

        this.queueSyncRouter24 = new mk0(deps, 0);

        this.queueSyncRouter25 = new mk0(deps, 1);

        this.queueSyncRouter26 = new ok0(deps, 1);

        this.queueSyncRouter27 = new lk0(deps, 1);

        this.queueSyncRouter28 = qc2.b(new bg0(env, settingsRouter, 0));

        this.queueSyncRouter29 = qc2.b(new wa0(lazyCalc, 2));

        this.queueSyncRouter30 = qc2.b(new a20(fileProvider, envBinding, 4));

        this.queueSyncRouter31 = qc2.b(new tc0(pageProvider, envBinding, locationProvider, 2));

        this.queueSyncRouter32 = new wc0(module, lazyTimer);

        this.queueSyncRouter33 = new pk0(deps, 0);

        this.queueSyncRouter34 = new jk0(deps, 0);

        this.queueSyncRouter35 = qc2.b(new gg0(queueStore, envBinding, 4));

        this.queueSyncRouter36 = new dt0(module, lazyTimer);

        this.queueSyncRouter37 = new kk0(deps, 1);

        List routerCollections = new ArrayList<>(2);
        routerCollections.add(queueSyncRouter36);
        routerCollections.add(queueSyncRouter37);
        // Both entries go into the second yc2 list with an empty first list; queueSyncRouter39
        // wraps the result in sj0 with 0, the same class pool uses with store and 2.
        this.queueSyncRouter38 = new yc2(Collections.emptyList(), routerCollections);

        this.queueSyncRouter39 = qc2.b(new sj0(queueSyncRouter38, 0));

        this.queueSyncRouter40 = new kk0(deps, 0);

        this.queueSyncRouter41 = new tk0();

        this.queueSyncRouter42 = new ok0(deps, 0);

        this.queueSyncRouter43 = new qk0(deps, 0);

        List lastCollections = new ArrayList<>(1);
        lastCollections.add(queueSyncRouter43);
        // A single-entry second list with an empty first list, which queueSyncRouter45 wraps in
        // lb0 with 2.
        this.queueSyncRouter44 = new yc2(Collections.emptyList(), lastCollections);

        this.queueSyncRouter45 = qc2.b(new lb0(queueSyncRouter44, 2));

        this.queueSyncRouter46 = new nk0(deps, 1);

        this.queueSyncRouter47 = new lk0(deps, 0);
    }

    @Override
    public final ye1 h() {
        // Reads config.b, hands it to zk.n and returns the same reference on each call.
        ye1 result = config.b;
        zk.n(result);
        return result;
    }

    @Override
    public final rh0 a() {
        // queueHost stores an ad2; its d() result is cast to rh0, and a ClassCastException would
        // follow if it held another type.
        return (rh0) queueHost.d();
    }

    @Override
    public final kr0 b(ft sub, mr0 mutable) {
        // Builds a new ka0 on each call from the shared context, this component and the two
        // arguments; nothing is cached between calls.
        return new ka0(context, selfRef, sub, mutable);
    }

    @Override
    public final vf0 d() {
        // Reaches the node fed by thirteen inputs in the constructor, calls d() on it and casts
        // the result to vf0.
        return (vf0) queueSyncRouter7.d();
    }

    @Override
    public final jd1 e() {
        // Returns the o field of the deps object passed to the constructor, without any wrapping.
        return dependencies.o;
    }

    @Override
    public final ai1 g() {
        // lazyHost is built from ctx.H and shared with sessionManager, ContextServiceProvider and
        // other nodes; its d() result is cast to ai1.
        return (ai1) lazyHost.d();
    }

}
