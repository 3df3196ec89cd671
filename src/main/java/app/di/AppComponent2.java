/*
 * Builds a dependency graph once in the constructor from two configuration objects, a ft context
 * and jm0 extras, keeping every node in a final field. Each factory takes earlier fields as
 * arguments, so the assignment order follows the dependencies and ends with rootProvider, which
 * reads eleven of them. Related factories are also gathered into paired lists wrapped in yc2
 * objects, and those feed further factories. The overriding methods call d() on chosen fields and
 * cast the results, returning one value or combining several into a g41, k41 or em0.
 */
package app.di;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Every field is final and assigned exactly once in the constructor, so the overriding methods
 * only read state and never rebuild any part of the graph.
 */
public final class AppComponent2 extends fm0 {
    public final r90 appConfig;
    public final AdServiceComponent options;
    /**
     * Constructed with a null argument and shared by three consumers: cacheProvider, keyProvider
     * and mapHolder.
     */
    public final t40 memoryCache;
    public final xc1 handlerRegistry;
    public final ft context;
    public final jm0 extras;
    public final a.c_2 listenerSet;
    public final f.b_2 dispatcher;
    /**
     * Wraps the raw ft context once, and most context-taking factories below receive this wrapper.
     * sessionHolder, tokenHolder and cacheHolder take the raw context instead.
     */
    public final lf0 contextWrapper;
    public final ad2 contextProvider;
    public final ad2 cacheProvider;
    public final ad2 sessionProvider;
    public final ad2 sharedPrefsProvider;
    public final ad2 clientProvider;
    public final ad2 callFactoryProvider;
    public final ad2 retrofitProvider;
    public final ad2 apiProvider;
    public final ad2 repositoryProvider;
    public final pm0 loggerHolder;
    public final ds0 analyticsHolder;
    public final zf0 interceptorChain;
    public final yc2 interceptorList;
    public final ad2 requestInterceptors;
    public final ad2 gsonProvider;
    public final ad2 clientConfigProvider;
    public final of0 sessionHolder;
    public final nf0 tokenHolder;
    public final ad2 okHttpProvider;
    public final ad2 jsonProvider;
    public final ad2 retrofitBuilderProvider;
    public final ad2 authProvider;
    public final e90 rateLimiterHolder;
    public final ad2 apiServiceProvider;
    public final hg0 apiServiceHolder;
    public final ad2 downloadProvider;
    public final ig0 downloadHolder;
    public final ad2 syncProvider;
    public final ad2 syncTaskProvider;
    public final ad2 uploadProvider;
    public final ad2 pollProvider;
    public final ad2 dataSourceProvider;
    public final yc2 dataSourceList;
    public final ad2 dataSourceHolder;
    public final qf0 wrapperProvider;
    public final rf0 listenerHolder;
    public final ad2 fileProvider;
    public final ad2 mediaProvider;
    public final zf0 mediaHolder;
    public final yc2 mediaList;
    public final ad2 mediaSetProvider;
    public final mf0 cacheHolder;
    public final ad2 databaseProvider;
    public final cg0 databaseHolder;
    public final om0 formatHolder;
    public final mm0 timeHolder;
    public final ad2 timerProvider;
    public final pg0 timerHolder;
    public final yc2 featureList;
    public final ad2 featureProvider;
    public final ad2 filterProvider;
    public final ad2 notificationProvider;
    public final ad2 localeProvider;
    public final ad2 localeHolderProvider;
    public final g90 localeHolder;
    public final yc2 localeList;
    public final ad2 configProvider;
    public final ig0 prefsHolder;
    public final yc2 prefsList;
    public final ad2 prefsProvider;
    public final ad2 logProvider;
    public final gg0 logHolder;
    public final yc2 logList;
    public final ad2 logSetProvider;
    public final ad2 routerProvider;
    public final yc2 routerList;
    public final ad2 routerSetProvider;
    public final ad2 keyProvider;
    public final a20 keyHolder;
    public final ag0 stateHolder;
    public final nm0 stateStoreHolder;
    public final yc2 pluginSet;
    public final ad2 pluginProvider;
    public final ad2 mapProvider;
    public final ud0 mapHolder;
    public final ad2 statsProvider;
    public final ad2 statsHolder;
    public final bg0 statsList;
    public final yc2 statsSetList;
    public final ad2 statsSetProvider;
    public final yc2 hookList;
    public final ad2 hookProvider;
    public final ad2 clockProvider;
    public final qg0 clockHolder;
    public final yc2 schedulerList;
    public final ad2 schedulerProvider;
    public final ad2 alarmProvider;
    public final qf0 alarmHolder;
    public final km0 wakeLockHolder;
    public final ad2 networkProvider;
    public final lm0 networkHolder;
    public final yc2 networkList;
    public final zh0 networkSet;
    public final ad2 jobProvider;
    public final yc2 jobList;
    public final ad2 reportProvider;
    public final ad2 reportSetProvider;
    public final xa0 reportHolder;
    public final ee0 uiHolder;
    public final yc2 uiList;
    public final ad2 uiProvider;
    public final ad2 uiSetProvider;
    public final ad2 menuProvider;
    public final be0 menuHolder;
    public final yc2 menuList;
    public final ad2 toolbarProvider;
    public final ad2 themeProvider;
    public final ad2 themeSetProvider;
    public final km0 themeHolder;
    public final yc2 themeList;
    public final ad2 styleProvider;
    public final ad2 rootProvider;

    // Wires up the scoped providers and provider sets of this component.
    public AppComponent2(r90 appConfig, AdServiceComponent options, ft context, jm0 extras) {
        this.appConfig = appConfig;
        this.options = options;
        this.memoryCache = new t40(null);
        this.handlerRegistry = new xc1();
        this.context = context;
        this.extras = extras;
        this.listenerSet = new a.c_2();
        this.dispatcher = new f.b_2();
        this.contextWrapper = new lf0(context);
        // Several classes are constructed more than once, each time with different arguments and a
        // different trailing integer. ig0, for example, appears with 0, 1, 2, 3 and 4 and with
        // different argument types each time, so copy the arguments and the integer together when
        // moving or duplicating a factory.
        this.contextProvider = qc2.b(new uc0(options.R, contextWrapper, appConfig.D0, 1));
        this.cacheProvider = qc2.b(new ee0(memoryCache, contextProvider, 1));
        this.sessionProvider = qc2.b(new ob0(appConfig.E0,1));
        this.sharedPrefsProvider = qc2.b(new tb0(contextWrapper,1));
        // This line reads sharedPrefsProvider, so the line above must stay above it. A blank final
        // field cannot be read before it is assigned, so reordering these steps stops compilation
        // rather than passing null.
        this.clientProvider = qc2.b(new z3.g_2(appConfig.i, sharedPrefsProvider, j7.z_2.r, 2));
        this.callFactoryProvider = qc2.b(new z80(appConfig.h, clientProvider,1));
        this.retrofitProvider = qc2.b(new tc0(clientProvider, sessionProvider, m2.a_2.p, 0));
        // callFactoryProvider and retrofitProvider both read clientProvider, and apiProvider
        // combines them with sessionProvider. repositoryProvider, fileProvider, statsHolder,
        // menuProvider and rootProvider then read apiProvider.
        this.apiProvider = qc2.b(new sc0(sessionProvider, callFactoryProvider, appConfig.p, retrofitProvider, appConfig.r, 0));
        this.repositoryProvider = qc2.b(new vc0(apiProvider, yk.m, sharedPrefsProvider, 0));
        // loggerHolder feeds analyticsHolder, which joins the fresh handlerRegistry in
        // interceptorChain; loggerHolder is also passed to apiServiceProvider and mediaProvider.
        this.loggerHolder = new pm0(extras);
        this.analyticsHolder = new ds0(loggerHolder);
        this.interceptorChain = new zf0(handlerRegistry, analyticsHolder, 2);

        int variantCount = yc2.c;
        // Two lists are filled side by side, and only the order within each list matters. Here
        // variants ends as [cacheProvider, interceptorChain] and qualifiers as [B2, C2,
        // repositoryProvider], matching the capacities 2 and 3.
        List variants = new ArrayList<>(2);
        List qualifiers = new ArrayList<>(3);
        qualifiers.add(options.B2);
        qualifiers.add(options.C2);
        variants.add(cacheProvider);
        qualifiers.add(repositoryProvider);
        variants.add(interceptorChain);

        this.interceptorList = new yc2(variants, qualifiers);
        // reportSetProvider wraps this field, and getInterceptors and buildEngine cast its d()
        // result to hi0.
        this.requestInterceptors = qc2.b(new vb0(interceptorList, 1));
        // Seven factories below take gsonProvider paired with appConfig.p: clientConfigProvider,
        // pollProvider, dataSourceProvider, notificationProvider, routerProvider, statsProvider
        // and alarmProvider. buildEngine also casts its d() result to lj0.
        this.gsonProvider = qc2.b(f.d_2.O);
        this.clientConfigProvider = qc2.b(new g90(gsonProvider, appConfig.p, 2));
        this.sessionHolder = new of0(context);
        this.tokenHolder = new nf0(context);

        this.okHttpProvider = qc2.b(new sj0(appConfig.h, 4));
        this.jsonProvider = qc2.b(f.a_2.r);
        // Takes okHttpProvider and jsonProvider along with four appConfig values. authProvider is
        // built from it next, and rootProvider receives both it and jsonProvider directly.
        this.retrofitBuilderProvider = qc2.b(new dc0(
                appConfig.h,
                appConfig.l0,
                okHttpProvider,
                jsonProvider,
                yk.m,
                appConfig.m0,
                appConfig.n,
                0
        ));

        this.authProvider = qc2.b(new sg0(
                appConfig.Y,
                appConfig.Z,
                contextWrapper,
                tokenHolder,
                retrofitBuilderProvider,
                options.Q0,
                3
        ));

        this.rateLimiterHolder = new e90(extras, 2);
        // Takes fourteen arguments, mixing configuration values with authProvider,
        // rateLimiterHolder, loggerHolder and sessionHolder. Six holders below each pair it with
        // yk.m and a 0 or 1: apiServiceHolder, listenerHolder, localeHolder, prefsHolder,
        // keyHolder and alarmHolder.
        this.apiServiceProvider = qc2.b(new lc0(
                appConfig.h,
                appConfig.p,
                appConfig.n,
                sessionHolder,
                contextWrapper,
                options.w1,
                authProvider,
                rateLimiterHolder,
                loggerHolder,
                appConfig.W,
                options.D1,
                appConfig.w0,
                options.Q0,
                options.I2
        ));

        this.apiServiceHolder = new hg0(apiServiceProvider, yk.m, 0);
        this.downloadProvider = qc2.b(new fc0(contextWrapper, appConfig.j0, 0));
        this.downloadHolder = new ig0(downloadProvider, yk.m, 2);

        // syncProvider and syncTaskProvider are used as a pair, with yk.m between them, in four
        // factories: uploadProvider, filterProvider, clockProvider and jobProvider.
        this.syncProvider = qc2.b(new qs0(
                appConfig.h,
                appConfig.v0,
                appConfig.a0,
                sessionHolder,
                contextWrapper,
                appConfig.Y,
                0
        ));

        this.syncTaskProvider = qc2.b(new oy0(
                appConfig.h,
                appConfig.v0,
                sessionHolder,
                contextWrapper,
                appConfig.Y,
                appConfig.o,
                options.g
        ));

        this.uploadProvider = qc2.b(new tc0(syncProvider, yk.m, syncTaskProvider, 1));
        this.pollProvider = qc2.b(new rf0(gsonProvider, appConfig.p, 2));
        this.dataSourceProvider = qc2.b(new y80(gsonProvider, appConfig.p, 1));

        // A single-entry group with qualifiers [N2] and variants [dataSourceProvider]. Its yc2 is
        // then passed to ig0 together with contextWrapper.
        List dataSourceVariants = new ArrayList<>(1);
        List dataSourceQualifiers = new ArrayList<>(1);
        dataSourceQualifiers.add(options.N2);
        dataSourceVariants.add(dataSourceProvider);
        this.dataSourceList = new yc2(dataSourceVariants, dataSourceQualifiers);
        this.dataSourceHolder = qc2.b(new ig0(dataSourceList, contextWrapper, 3));
        this.wrapperProvider = new qf0(dataSourceHolder, yk.m, 0);
        this.listenerHolder = new rf0(apiServiceProvider, yk.m, 1);
        this.fileProvider = qc2.b(new uc0(apiProvider, yk.m, sharedPrefsProvider, 0));
        this.mediaProvider = qc2.b(new ae0(appConfig.h, loggerHolder, contextWrapper, appConfig.i, zk.o));
        this.mediaHolder = new zf0(extras, mediaProvider, 1);

        // The capacity of 7 matches the seven variants added: J2, K2, uploadProvider,
        // pollProvider, wrapperProvider, listenerHolder and mediaHolder. The qualifiers end as
        // [L2, M2, fileProvider].
        int mixedCount = 7;
        List mixedVariants = new ArrayList<>(mixedCount);
        List mixedQualifiers = new ArrayList<>(3);
        mixedVariants.add(options.J2);
        mixedVariants.add(options.K2);
        mixedQualifiers.add(options.L2);
        mixedQualifiers.add(options.M2);
        mixedVariants.add(uploadProvider);
        mixedVariants.add(pollProvider);
        mixedVariants.add(wrapperProvider);
        mixedVariants.add(listenerHolder);
        mixedQualifiers.add(fileProvider);
        mixedVariants.add(mediaHolder);

        this.mediaList = new yc2(mixedVariants, mixedQualifiers);
        this.mediaSetProvider = qc2.b(new ei0(mediaList, 0));
        this.cacheHolder = new mf0(context);
        // Starts a long chain of dependencies: mediaList feeds mediaSetProvider, which feeds this
        // factory; databaseHolder takes this factory and joins featureList, and featureProvider,
        // mapProvider, mapHolder and statsSetList follow in turn. databaseProvider itself also
        // feeds clockHolder, wakeLockHolder, menuHolder and buildEngine.
        this.databaseProvider = qc2.b(new sc0(
                mediaSetProvider,
                contextWrapper,
                appConfig.n,
                yk.m,
                cacheHolder,
                1
        ));
        this.databaseHolder = new cg0(extras, databaseProvider, 1);
        this.formatHolder = new om0(appConfig.h, options.l);
        this.timeHolder = new mm0(extras);
        // Needs formatHolder and timeHolder assigned first. timerHolder wraps it for featureList,
        // and buildEngine reads it directly through jm0.d.
        this.timerProvider = qc2.b(new zm0(
                formatHolder,
                appConfig.h,
                appConfig.J,
                timeHolder,
                zk.o,
                0
        ));
        this.timerHolder = new pg0(extras, timerProvider);

        // The variants end as [D2, H2, clientConfigProvider, apiServiceHolder, downloadHolder,
        // timerHolder] and the qualifiers as [E2, F2, databaseHolder], matching the capacities 6
        // and 3.
        List mapVariants = new ArrayList<>(6);
        List mapQualifiers = new ArrayList<>(3);
        mapVariants.add(options.D2);
        mapQualifiers.add(options.E2);
        mapQualifiers.add(options.F2);
        mapVariants.add(options.H2);
        mapVariants.add(clientConfigProvider);
        mapVariants.add(apiServiceHolder);
        mapVariants.add(downloadHolder);
        mapQualifiers.add(databaseHolder);
        mapVariants.add(timerHolder);
        this.featureList = new yc2(mapVariants, mapQualifiers);
        this.featureProvider = qc2.b(new xa0(featureList, 3));

        this.filterProvider = qc2.b(new te0(syncProvider, yk.m, syncTaskProvider, 1));
        this.notificationProvider = qc2.b(new gg0(gsonProvider, appConfig.p, 1));
        this.localeProvider = qc2.b(new kg0(appConfig.n0, options.l, 0));
        this.localeHolderProvider = qc2.b(new z80(localeProvider, yk.m, 2));
        this.localeHolder = new g90(apiServiceProvider, yk.m, 1);

        // The variants end as [O2, P2, filterProvider, notificationProvider, localeHolder] and the
        // qualifiers as [Q2, R2, localeHolderProvider], five and three entries.
        List localeVariants = new ArrayList<>(5);
        List localeQualifiers = new ArrayList<>(3);
        localeVariants.add(options.O2);
        localeVariants.add(options.P2);
        localeQualifiers.add(options.Q2);
        localeQualifiers.add(options.R2);
        localeVariants.add(filterProvider);
        localeVariants.add(notificationProvider);
        localeQualifiers.add(localeHolderProvider);
        localeVariants.add(localeHolder);

        this.localeList = new yc2(localeVariants, localeQualifiers);
        this.configProvider = qc2.b(new wa0(localeList, 3));
        this.prefsHolder = new ig0(apiServiceProvider, yk.m, 0);

        // The prefs, log and router groups each hold one qualifier from options (S2, T2 and U2 in
        // turn) and, as the only variant, one factory built just above.
        List prefsVariants = new ArrayList<>(1);
        List prefsQualifiers = new ArrayList<>(1);
        prefsQualifiers.add(options.S2);
        prefsVariants.add(prefsHolder);
        this.prefsList = new yc2(prefsVariants, prefsQualifiers);
        this.prefsProvider = qc2.b(new sj0(prefsList, 1));

        this.logProvider = qc2.b(new ig0(contextWrapper, appConfig.Z, 4));
        this.logHolder = new gg0(logProvider, yk.m, 0);

        List logVariants = new ArrayList<>(1);
        List logQualifiers = new ArrayList<>(1);
        logQualifiers.add(options.T2);
        logVariants.add(logHolder);
        this.logList = new yc2(logVariants, logQualifiers);
        this.logSetProvider = qc2.b(new ei0(logList, 1));

        this.routerProvider = qc2.b(new gg0(gsonProvider, appConfig.p, 2));
        List routerVariants = new ArrayList<>(1);
        List routerQualifiers = new ArrayList<>(1);
        routerQualifiers.add(options.U2);
        routerVariants.add(routerProvider);
        this.routerList = new yc2(routerVariants, routerQualifiers);
        this.routerSetProvider = qc2.b(new qb0(routerList, 2));

        // Takes the same two inputs as cacheProvider, memoryCache and contextProvider, in the same
        // order, but a different class and trailing integer.
        this.keyProvider = qc2.b(new qg0(memoryCache, contextProvider, 0));
        this.keyHolder = new a20(apiServiceProvider, yk.m, 1);
        this.stateHolder = new ag0(extras, mediaProvider, 2);
        this.stateStoreHolder = new nm0(extras, options.R, appConfig.i, contextWrapper, options.l);

        // The constructor arguments 8 and 4 match the calls that follow: eight calls to f (V2, X2,
        // Y2, c3, keyProvider, keyHolder, stateHolder, stateStoreHolder) and four calls to c (W2,
        // Z2, a3, b3).
        v2_2 pluginSetBuilder = new v2_2(8, 4);
        pluginSetBuilder.f(options.V2);
        pluginSetBuilder.c(options.W2);
        pluginSetBuilder.f(options.X2);
        pluginSetBuilder.f(options.Y2);
        pluginSetBuilder.c(options.Z2);
        pluginSetBuilder.c(options.a3);
        pluginSetBuilder.c(options.b3);
        pluginSetBuilder.f(options.c3);
        pluginSetBuilder.f(keyProvider);
        pluginSetBuilder.f(keyHolder);
        pluginSetBuilder.f(stateHolder);
        pluginSetBuilder.f(stateStoreHolder);
        // i() yields the yc2 stored in pluginSet, which only pluginProvider reads. Both component
        // builders and buildEngine cast pluginProvider.d() to li0.
        this.pluginSet = pluginSetBuilder.i();
        this.pluginProvider = qc2.b(new ya0(this.pluginSet, 4));

        // Built on featureProvider. mapHolder wraps it for the stats group, and buildEngine casts
        // its d() result to pf0.
        this.mapProvider = qc2.b(new ob0(featureProvider,2));
        this.mapHolder = new ud0(memoryCache, mapProvider, 2);

        this.statsProvider = qc2.b(new ig0(gsonProvider, appConfig.p, 1));
        this.statsHolder = qc2.b(new xc0(apiProvider, sharedPrefsProvider));
        this.statsList = new bg0(extras, mediaProvider, 2);

        // The variants end as [mapHolder, statsProvider, statsList] and the qualifiers as [h3,
        // statsHolder], matching the capacities 3 and 2.
        List statsVariants = new ArrayList<>(3);
        List statsQualifiers = new ArrayList<>(2);
        statsQualifiers.add(options.h3);
        statsVariants.add(mapHolder);
        statsVariants.add(statsProvider);
        statsQualifiers.add(statsHolder);
        statsVariants.add(statsList);

        this.statsSetList = new yc2(statsVariants, statsQualifiers);
        this.statsSetProvider = qc2.b(new qb0(statsSetList, 1));

        // The hook, job and menu groups pass Collections.emptyList() on one side, so that side has
        // zero entries while the other side still gets its values.
        List hookVariants = Collections.emptyList();
        List hookQualifiers = new ArrayList<>(1);
        hookQualifiers.add(options.i3);
        this.hookList = new yc2(hookVariants, hookQualifiers);
        this.hookProvider = qc2.b(new dm0(hookList));

        this.clockProvider = qc2.b(new pg0(syncProvider, yk.m, syncTaskProvider, 0));
        this.clockHolder = new qg0(extras, databaseProvider, 1);

        List schedulerVariants = new ArrayList<>(1);
        List schedulerQualifiers = new ArrayList<>(1);
        schedulerVariants.add(clockProvider);
        schedulerQualifiers.add(clockHolder);
        // A single pair, with clockProvider as the only variant and clockHolder as the only
        // qualifier.
        this.schedulerList = new yc2(schedulerVariants, schedulerQualifiers);
        this.schedulerProvider = qc2.b(new xa0(schedulerList, 4));

        this.alarmProvider = qc2.b(new qf0(gsonProvider, appConfig.p, 2));
        this.alarmHolder = new qf0(apiServiceProvider, yk.m, 1);
        this.wakeLockHolder = new km0(extras, databaseProvider, 0);
        this.networkProvider = qc2.b(new y80(appConfig.h, options.Q0, 5));
        this.networkHolder = new lm0(extras, networkProvider, 0);

        // The variants end as [alarmProvider, alarmHolder, networkHolder] and the qualifiers as
        // [j3, wakeLockHolder]. The resulting yc2 goes into a plain zh0 rather than through qc2.b.
        List networkVariants = new ArrayList<>(3);
        List networkQualifiers = new ArrayList<>(2);
        networkQualifiers.add(options.j3);
        networkVariants.add(alarmProvider);
        networkVariants.add(alarmHolder);
        networkQualifiers.add(wakeLockHolder);
        networkVariants.add(networkHolder);
        this.networkList = new yc2(networkVariants, networkQualifiers);
        this.networkSet = new zh0(networkList);

        this.jobProvider = qc2.b(new k10(syncProvider, yk.m, syncTaskProvider, 2));
        List jobVariants = new ArrayList<>(1);
        List jobQualifiers = Collections.emptyList();
        jobVariants.add(this.jobProvider);
        this.jobList = new yc2(jobVariants, jobQualifiers);

        // Reads the network and job groups directly. Its d() result is cast to yh0 in
        // createForegroundComponent, createBackgroundComponent and buildEngine.
        this.reportProvider = qc2.b(new ai0(networkSet, jobList, yk.m, appConfig.n, 0));
        // Wraps requestInterceptors a second time. reportHolder built from it becomes the only
        // qualifier of the ui group.
        this.reportSetProvider = qc2.b(new vb0(requestInterceptors, 2));
        this.reportHolder = new xa0(reportSetProvider, 5);

        this.uiHolder = new ee0(extras, networkProvider, 2);
        List uiVariants = new ArrayList<>(1);
        List uiQualifiers = new ArrayList<>(1);
        uiQualifiers.add(reportHolder);
        uiVariants.add(uiHolder);
        this.uiList = new yc2(uiVariants, uiQualifiers);
        this.uiProvider = qc2.b(new ya0(uiList, 5));
        // Combines the stats and ui chains into one factory, which getUiSet exposes.
        this.uiSetProvider = qc2.b(new hg0(statsSetProvider, uiProvider, 1));

        this.menuProvider = qc2.b(new wc0(apiProvider, yk.m, sharedPrefsProvider, 0));
        this.menuHolder = new be0(extras, databaseProvider, 1);

        // Has no variants and three qualifiers, [n3, menuProvider, menuHolder]. toolbarProvider
        // takes the group next along with options.R and contextWrapper.
        List menuVariants = Collections.emptyList();
        List menuQualifiers = new ArrayList<>(3);
        menuQualifiers.add(options.n3);
        menuQualifiers.add(menuProvider);
        menuQualifiers.add(menuHolder);
        this.menuList = new yc2(menuVariants, menuQualifiers);

        this.toolbarProvider = qc2.b(new k10(options.R, menuList, contextWrapper, 3));
        this.themeProvider = qc2.b(new oh0(options.R, appConfig.i, contextWrapper, appConfig.F0));
        // The only reader of listenerSet, which was created at the start of the constructor.
        this.themeSetProvider = qc2.b(new te0(listenerSet, options.R, themeProvider));
        this.themeHolder = new km0(extras, appConfig.p, 1);

        List themeVariants = new ArrayList<>(1);
        List themeQualifiers = new ArrayList<>(1);
        themeQualifiers.add(options.o3);
        themeVariants.add(themeHolder);
        this.themeList = new yc2(themeVariants, themeQualifiers);
        this.styleProvider = qc2.b(new wa0(themeList, 4));

        // Must stay last, because its nineteen arguments include eleven fields assigned above,
        // from configProvider through jsonProvider.
        this.rootProvider = qc2.b(new xr0(
                this.configProvider,
                this.featureProvider,
                options.m3,
                this.statsSetProvider,
                options.g3,
                appConfig.p,
                this.toolbarProvider,
                this.apiProvider,
                this.themeSetProvider,
                this.themeProvider,
                appConfig.W,
                this.styleProvider,
                appConfig.Y,
                appConfig.Z,
                appConfig.a0,
                appConfig.o,
                this.routerSetProvider,
                this.retrofitBuilderProvider,
                this.jsonProvider
        ));
    }

    @Override
    public final g41 createForegroundComponent() {
        return new g41(
                (ph0) configProvider.d(),
                (ql0) routerSetProvider.d(),
                (ci0) mediaSetProvider.d(),
                (ii0) featureProvider.d(),
                (li0) pluginProvider.d(),
                (rj0) options.g3.d(),
                (aj0) statsSetProvider.d(),
                (cm0) hookProvider.d(),
                (pj0) schedulerProvider.d(),
                (yh0) reportProvider.d()
        );
    }

    @Override
    public final k41 createBackgroundComponent() {
        return new k41(
                (ph0) configProvider.d(),
                (ql0) routerSetProvider.d(),
                (ci0) mediaSetProvider.d(),
                (ii0) featureProvider.d(),
                (li0) pluginProvider.d(),
                (rj0) options.g3.d(),
                (aj0) statsSetProvider.d(),
                (cm0) hookProvider.d(),
                (pj0) schedulerProvider.d(),
                (yh0) reportProvider.d()
        );
    }

    @Override
    public final em0 buildEngine() {
        // Here context is still the ft field. Further down, a local variable named context shadows
        // it.
        ue1 osVer = context.c();
        zk.n(osVer);

        me1 e_ver = (me1) context.k;
        zk.n(e_ver);

        hi0 interceptors = (hi0) requestInterceptors.d();
        li0 plugins = (li0) pluginProvider.d();
        jd1 tier = options.a.o;
        // context.k is read and cast to me1 a second time: e_ver goes straight into af0, while
        // gameVersion goes into identity.
        me1 gameVersion = (me1) context.k;
        zk.n(gameVersion);
        String userId = (String) context.l;
        p01 contentTier = (p01) options.s1.d();
        oe1 deviceModel = context.b();
        String scrLabel = (String) options.m.d();
        // Combines five values into the identity: gameVersion, userId from context.l, contentTier
        // from options.s1, deviceModel from context.b() and scrLabel from options.m.
        mh0 identity = new mh0(gameVersion, userId, contentTier, deviceModel, scrLabel);
        lj0 jsonParser = (lj0) gsonProvider.d();
        AdServiceComponent opts = options;
        int ignored = rq1.k;
        int count = 2;
        // Created with 2 and then given one s call and one r call before t() builds the rq1 that
        // ni0 wraps.
        qq1 listBuilder = new qq1(count);
        listBuilder.s(opts.a.g);
        eu0 lang = (eu0) opts.v.d();
        s30 ver = u30.a;
        zk.n(ver);
        listBuilder.r(new ml0(lang, ver));
        rq1 cHolders = listBuilder.t();
        ni0 iInterceptors = new ni0(cHolders);
        kl0 prefs = (kl0) prefsProvider.d();
        // Takes nine values in a fixed order. The three read straight from fields (interceptors,
        // plugins, jsonParser) come from requestInterceptors, pluginProvider and gsonProvider.
        af0 afBuild = new af0(
                osVer,
                e_ver,
                interceptors,
                plugins,
                tier,
                identity,
                jsonParser,
                iInterceptors,
                prefs
        );
        // From here on, context names this local Android Context, so the ft field is reachable
        // only as this.context.
        Context context = (Context) options.R.d();
        ad2 database = databaseProvider;
        // extras.b is read here as a field of type c70 and called further down as a method. Java
        // keeps fields and methods in separate namespaces, so both exist under one name.
        c70 extrasBinding = extras.b;
        int size3 = 3;
        // Created with 3 and then given one s call with the set from extras.b and two r calls with
        // values from jm0.d and jm0.c.
        qq1 engCtxBuilder = new qq1(size3);
        xg0 depsHolder = (xg0) database.d();
        Set depsHolders = extras.b(depsHolder);
        zk.n(depsHolders);
        engCtxBuilder.s(depsHolders);
        engCtxBuilder.r(jm0.d((ym0) timerProvider.d()));
        engCtxBuilder.r(jm0.c((th1) networkProvider.d()));
        rq1 bindHolders = engCtxBuilder.t();
        cl0 bindingList = new cl0(bindHolders);
        ad2 mapSource = mapProvider;
        vm0 extrasAdapter = extras.a;
        pf0 features = (pf0) mapSource.d();
        // aMap and cAggregator come from appConfig, and only the c field of cAggregator is passed
        // on.
        qk1 aMap = (qk1) appConfig.J0.d();
        yh0 reports = (yh0) this.reportProvider.d();
        w20 cAggregator = (w20) appConfig.i0.d();
        a30 packsProvider = cAggregator.c;
        em0 e = new em0(afBuild, context, extrasBinding, bindingList, extrasAdapter, features, aMap, reports, packsProvider);
        return e;
    }

    @Override
    public final ph0 getConfigProvider() {
        return (ph0) configProvider.d();
    }

    @Override
    public final ci0 getMediaSet() {
        return (ci0) mediaSetProvider.d();
    }

    @Override
    public final hi0 getInterceptors() {
        return (hi0) requestInterceptors.d();
    }

    @Override
    public final tl0 getLogSet() {
        return (tl0) logSetProvider.d();
    }

    @Override
    public final aj0 getStats() {
        return (aj0) statsSetProvider.d();
    }

    @Override
    public final qm0 getUiSet() {
        return (qm0) uiSetProvider.d();
    }

    @Override
    public final vr0 getRoot() {
        return (vr0) rootProvider.d();
    }
}
