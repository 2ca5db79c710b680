package app.di;

import analytics2.AnalyticsBundleMapper;
import analytics2.AnalyticsTracker;
import analytics2.DefaultFactory;
import analytics2.ServiceFactory;
import android.content.Context;
import androidx.work.Configuration;
import app.review.ReviewRequester;
import app.di2.ParkContainerStoreProvider;
import app.safety2.SafetyNotificationsFactory;
import gov.fendabex.mobileapp.feature.safetynotifications.GeofenceAlarmScheduler;
import gov.fendabex.mobileapp.park.data.ParkContainerStore;
import app.wiring.AppInjector;
import base.ComponentApplication_MembersInjector;
import com.google.common.collect.ImmutableMap;
import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;
import dagger.android.DispatchingAndroidInjector_Factory;
import initialization.DataInitializationHandlers;
import java.util.Map;
import reviewcallbacks.ReviewLifecycleCallbackWrapper;
import viewmodel.ViewModelFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import gov.fendabex.mobileapp.NPSApp;
import app.di2.AppModule;
import app.di2.DaoProvidersModule;
import app.di2.NotificationsModule;
import app.di2.ParkCategoriesModule;
import app.di2.ServiceProvidersModule;
import app.di2.UseCaseModule;

/**
 * This class is never instantiated itself; factory() is the entry point. Every nested subcomponent
 * and factory holds a reference to one AppComponentImpl and reaches the application-wide bindings
 * through it. As a result, child objects share the parent's singletons rather than making their
 * own.
 */
public abstract class AppComponent {

    /**
     * The application component (base.Subcomponent for NPSApp): factory().create(app) builds it,
     * and NPSApp's onCreate injects the application with it.
     */
    @Component(modules = {AndroidSupportInjectionModule.class, AppModule.class, DaoProvidersModule.class,
            NotificationsModule.class, ParkCategoriesModule.class, ServiceProvidersModule.class, UseCaseModule.class})
    public interface ApplicationComponent extends AndroidInjector<NPSApp> {

        @Component.Factory
        interface Factory {
            ApplicationComponent create(@BindsInstance NPSApp app);
        }
    }

    /**
     * A new, stateless Factory is returned on each call. Calling it more than once is harmless,
     * but each create() on any of them builds a separate graph.
     */
    public static ApplicationComponent.Factory factory() {
        return new Factory();
    }

    /**
     * This is private and reachable only through factory(), so all construction of the application
     * graph passes through its null check.
     */
    private static final class Factory implements ApplicationComponent.Factory {
        @Override
        public ApplicationComponent create(NPSApp app) {
            Preconditions.checkNotNull(app);
            // The six modules are created new on every call and are not shared across application
            // components. The order of the arguments must match the AppComponentImpl constructor.
            return new AppComponentImpl(new AppModule(), new DaoProvidersModule(), new NotificationsModule(),
                    new ParkCategoriesModule(), new ServiceProvidersModule(), new UseCaseModule(), app);
        }
    }

    /**
     * The fields below are package-private, non-final and raw-typed. Callers must cast what get()
     * returns, as the subcomponents do. These bindings outlive every activity, fragment and
     * service subcomponent that refers back to this instance.
     */
    private static final class AppComponentImpl implements ApplicationComponent {
        // Providers of the application-wide bindings.
        Provider bindingProvider1;
        Provider bindingProvider2;
        Provider bindingProvider3;
        Provider bindingProvider4;
        Provider bindingProvider5;
        Provider bindingProvider6;
        Provider bindingProvider7;
        Provider bindingProvider8;
        Provider bindingProvider9;
        Provider bindingProvider10;
        Provider bindingProvider11;
        Provider bindingProvider12;
        Provider bindingProvider13;
        Provider bindingProvider14;
        Provider bindingProvider15;
        Provider bindingProvider16;
        Provider bindingProvider17;
        Provider bindingProvider18;
        Provider bindingProvider19;
        Provider bindingProvider20;
        Provider bindingProvider21;
        Provider bindingProvider22;
        Provider bindingProvider23;
        Provider bindingProvider24;
        Provider bindingProvider25;
        Provider bindingProvider26;
        Provider bindingProvider27;
        Provider bindingProvider28;
        Provider bindingProvider29;
        Provider bindingProvider30;
        Provider bindingProvider31;
        Provider bindingProvider32;
        Provider bindingProvider33;
        Provider bindingProvider34;
        Provider bindingProvider35;
        Provider bindingProvider36;
        Provider bindingProvider37;
        Provider bindingProvider38;
        Provider bindingProvider39;
        Provider bindingProvider40;
        Provider bindingProvider41;
        Provider bindingProvider42;
        Provider bindingProvider43;
        Provider bindingProvider44;
        Provider bindingProvider45;
        Provider bindingProvider46;
        Provider bindingProvider47;
        Provider bindingProvider48;
        Provider bindingProvider49;
        Provider bindingProvider50;
        Provider bindingProvider51;
        Provider bindingProvider52;
        Provider bindingProvider53;
        Provider bindingProvider54;
        Provider bindingProvider55;
        Provider bindingProvider56;
        Provider bindingProvider57;
        Provider bindingProvider58;
        Provider bindingProvider59;
        Provider bindingProvider60;
        Provider bindingProvider61;
        Provider bindingProvider62;
        Provider bindingProvider63;
        Provider bindingProvider64;
        Provider bindingProvider65;
        Provider bindingProvider66;
        Provider bindingProvider67;
        Provider bindingProvider68;
        Provider bindingProvider69;
        Provider bindingProvider70;
        Provider bindingProvider71;
        Provider bindingProvider72;
        Provider bindingProvider73;
        Provider bindingProvider74;
        Provider bindingProvider75;
        Provider bindingProvider76;
        Provider bindingProvider77;
        Provider bindingProvider78;
        Provider bindingProvider79;
        Provider bindingProvider80;
        Provider bindingProvider81;
        Provider bindingProvider82;
        Provider bindingProvider83;
        Provider bindingProvider84;
        Provider bindingProvider85;
        Provider bindingProvider86;
        Provider bindingProvider87;
        Provider bindingProvider88;
        Provider bindingProvider89;
        Provider bindingProvider90;
        Provider bindingProvider91;
        Provider bindingProvider92;
        Provider bindingProvider93;
        Provider bindingProvider94;
        Provider bindingProvider95;
        Provider bindingProvider96;
        Provider bindingProvider97;
        Provider bindingProvider98;
        Provider bindingProvider99;
        Provider bindingProvider100;
        Provider bindingProvider101;
        Provider bindingProvider102;
        Provider bindingProvider103;
        Provider bindingProvider104;
        Provider bindingProvider105;
        Provider bindingProvider106;
        Provider bindingProvider107;
        Provider bindingProvider108;
        Provider bindingProvider109;
        Provider bindingProvider110;
        Provider bindingProvider111;
        Provider bindingProvider112;
        Provider bindingProvider113;
        Provider bindingProvider114;
        Provider bindingProvider115;
        Provider bindingProvider116;
        Provider bindingProvider117;
        Provider bindingProvider118;
        Provider bindingProvider119;
        Provider bindingProvider120;
        Provider bindingProvider121;
        Provider bindingProvider122;
        Provider bindingProvider123;
        Provider bindingProvider124;
        Provider bindingProvider125;
        Provider bindingProvider126;
        Provider bindingProvider127;
        Provider bindingProvider128;
        Provider bindingProvider129;
        Provider bindingProvider130;
        Provider bindingProvider131;
        Provider bindingProvider132;
        Provider bindingProvider133;
        Provider bindingProvider134;
        Provider bindingProvider135;
        Provider bindingProvider136;
        Provider bindingProvider137;
        Provider bindingProvider138;
        Provider bindingProvider139;
        Provider bindingProvider140;
        Provider bindingProvider141;
        Provider bindingProvider142;
        Provider bindingProvider143;
        Provider bindingProvider144;
        Provider bindingProvider145;
        Provider bindingProvider146;
        Provider bindingProvider147;
        Provider bindingProvider148;
        Provider bindingProvider149;
        Provider bindingProvider150;
        Provider bindingProvider151;
        Provider bindingProvider152;
        Provider bindingProvider153;
        Provider bindingProvider154;
        Provider bindingProvider155;
        Provider bindingProvider156;
        Provider bindingProvider157;
        Provider bindingProvider158;
        Provider bindingProvider159;
        Provider bindingProvider160;
        Provider bindingProvider161;
        Provider bindingProvider162;
        Provider bindingProvider163;
        Provider bindingProvider164;
        Provider bindingProvider165;
        Provider bindingProvider166;
        Provider bindingProvider167;
        Provider bindingProvider168;
        Provider bindingProvider169;
        Provider bindingProvider170;
        Provider bindingProvider171;
        Provider bindingProvider172;
        Provider bindingProvider173;
        Provider bindingProvider174;
        Provider bindingProvider175;
        Provider bindingProvider176;
        Provider bindingProvider177;
        Provider bindingProvider178;
        Provider bindingProvider179;
        Provider bindingProvider180;
        Provider bindingProvider181;
        Provider bindingProvider182;
        Provider bindingProvider183;
        Provider bindingProvider184;
        Provider bindingProvider185;
        Provider bindingProvider186;
        Provider bindingProvider187;
        Provider bindingProvider188;
        Provider bindingProvider189;
        Provider bindingProvider190;
        Provider bindingProvider191;
        Provider bindingProvider192;
        Provider bindingProvider193;
        Provider bindingProvider194;
        Provider bindingProvider195;
        Provider bindingProvider196;
        Provider bindingProvider197;
        Provider bindingProvider198;
        Provider bindingProvider199;
        Provider bindingProvider200;
        Provider bindingProvider201;
        Provider bindingProvider202;
        Provider bindingProvider203;
        Provider bindingProvider204;
        Provider bindingProvider205;
        Provider bindingProvider206;
        Provider bindingProvider207;
        Provider bindingProvider208;
        Provider bindingProvider209;
        Provider bindingProvider210;
        Provider bindingProvider211;
        Provider bindingProvider212;
        Provider bindingProvider213;
        Provider bindingProvider214;
        Provider bindingProvider215;
        Provider bindingProvider216;
        Provider bindingProvider217;
        Provider bindingProvider218;
        Provider bindingProvider219;
        Provider bindingProvider220;
        Provider bindingProvider221;
        Provider bindingProvider222;
        Provider bindingProvider223;
        Provider bindingProvider224;
        Provider bindingProvider225;
        Provider bindingProvider226;
        Provider bindingProvider227;
        Provider bindingProvider228;
        Provider bindingProvider229;
        Provider bindingProvider230;
        Provider bindingProvider231;
        Provider bindingProvider232;
        Provider bindingProvider233;
        Provider bindingProvider234;
        Provider bindingProvider235;
        Provider bindingProvider236;
        Provider bindingProvider237;
        Provider bindingProvider238;
        Provider bindingProvider239;
        Provider bindingProvider240;
        Provider bindingProvider241;
        Provider bindingProvider242;
        Provider bindingProvider243;
        Provider bindingProvider244;
        Provider bindingProvider245;
        Provider bindingProvider246;
        Provider bindingProvider247;
        Provider bindingProvider248;
        Provider bindingProvider249;
        Provider bindingProvider250;
        Provider bindingProvider251;
        Provider bindingProvider252;
        Provider bindingProvider253;
        Provider bindingProvider254;
        Provider bindingProvider255;
        Provider bindingProvider256;
        Provider bindingProvider257;
        Provider bindingProvider258;
        Provider bindingProvider259;
        Provider bindingProvider260;
        Provider bindingProvider261;
        Provider bindingProvider262;
        Provider bindingProvider263;
        Provider bindingProvider264;
        Provider bindingProvider265;
        Provider bindingProvider266;
        Provider bindingProvider267;
        Provider bindingProvider268;
        Provider bindingProvider269;
        Provider bindingProvider270;
        Provider bindingProvider271;
        Provider bindingProvider272;
        Provider bindingProvider273;
        Provider bindingProvider274;
        Provider bindingProvider275;
        Provider bindingProvider276;
        Provider bindingProvider277;
        Provider bindingProvider278;
        Provider bindingProvider279;
        Provider bindingProvider280;
        Provider bindingProvider281;
        Provider bindingProvider282;
        Provider bindingProvider283;
        Provider bindingProvider284;
        Provider bindingProvider285;
        Provider bindingProvider286;
        Provider bindingProvider287;
        Provider bindingProvider288;
        Provider bindingProvider289;
        Provider bindingProvider290;
        Provider bindingProvider291;
        Provider bindingProvider292;
        Provider bindingProvider293;
        Provider bindingProvider294;
        Provider bindingProvider295;
        Provider bindingProvider296;
        Provider bindingProvider297;
        Provider bindingProvider298;
        Provider bindingProvider299;
        Provider bindingProvider300;
        Provider bindingProvider301;
        Provider bindingProvider302;
        Provider bindingProvider303;
        Provider bindingProvider304;
        Provider bindingProvider305;
        Provider bindingProvider306;
        Provider bindingProvider307;
        Provider bindingProvider308;
        Provider bindingProvider309;
        Provider bindingProvider310;
        Provider bindingProvider311;
        Provider bindingProvider312;
        Provider bindingProvider313;
        Provider bindingProvider314;
        Provider bindingProvider315;
        Provider bindingProvider316;
        Provider bindingProvider317;
        Provider bindingProvider318;
        Provider bindingProvider319;
        Provider bindingProvider320;
        Provider bindingProvider321;
        Provider bindingProvider322;
        Provider bindingProvider323;
        Provider bindingProvider324;
        Provider bindingProvider325;
        Provider bindingProvider326;
        Provider bindingProvider327;
        Provider bindingProvider328;
        Provider bindingProvider329;
        Provider bindingProvider330;
        Provider bindingProvider331;
        Provider bindingProvider332;
        Provider bindingProvider333;
        Provider bindingProvider334;
        Provider bindingProvider335;
        Provider bindingProvider336;
        Provider bindingProvider337;
        Provider bindingProvider338;
        Provider bindingProvider339;
        Provider bindingProvider340;
        Provider bindingProvider341;
        Provider bindingProvider342;
        Provider bindingProvider343;
        Provider bindingProvider344;
        Provider bindingProvider345;
        Provider bindingProvider346;
        Provider bindingProvider347;
        Provider bindingProvider348;
        Provider bindingProvider349;
        Provider bindingProvider350;
        Provider bindingProvider351;
        Provider bindingProvider352;
        Provider bindingProvider353;
        Provider bindingProvider354;
        Provider bindingProvider355;
        Provider bindingProvider356;
        Provider bindingProvider357;
        Provider bindingProvider358;
        Provider bindingProvider359;
        Provider bindingProvider360;
        Provider bindingProvider361;
        Provider bindingProvider362;
        Provider bindingProvider363;
        Provider bindingProvider364;
        Provider bindingProvider365;
        Provider bindingProvider366;
        Provider bindingProvider367;
        Provider bindingProvider368;
        Provider bindingProvider369;
        Provider bindingProvider370;
        Provider bindingProvider371;
        Provider bindingProvider372;
        Provider bindingProvider373;
        Provider bindingProvider374;
        Provider bindingProvider375;
        Provider bindingProvider376;
        Provider bindingProvider377;
        Provider bindingProvider378;
        Provider bindingProvider379;
        Provider bindingProvider380;
        Provider bindingProvider381;
        Provider bindingProvider382;
        Provider bindingProvider383;
        Provider bindingProvider384;
        Provider bindingProvider385;
        Provider bindingProvider386;
        Provider bindingProvider387;
        Provider bindingProvider388;
        Provider bindingProvider389;
        Provider bindingProvider390;
        Provider bindingProvider391;
        Provider bindingProvider392;
        Provider bindingProvider393;
        Provider bindingProvider394;
        Provider bindingProvider395;
        Provider bindingProvider396;
        Provider bindingProvider397;
        Provider bindingProvider398;
        Provider bindingProvider399;
        Provider bindingProvider400;
        Provider bindingProvider401;
        Provider bindingProvider402;
        Provider bindingProvider403;
        Provider bindingProvider404;
        Provider bindingProvider405;
        Provider bindingProvider406;
        Provider bindingProvider407;
        Provider bindingProvider408;
        Provider bindingProvider409;
        Provider bindingProvider410;
        Provider bindingProvider411;
        Provider bindingProvider412;
        Provider bindingProvider413;
        Provider bindingProvider414;
        Provider bindingProvider415;
        Provider bindingProvider416;
        Provider bindingProvider417;
        Provider bindingProvider418;
        Provider bindingProvider419;
        Provider bindingProvider420;
        Provider bindingProvider421;
        Provider bindingProvider422;
        Provider bindingProvider423;
        Provider bindingProvider424;
        Provider bindingProvider425;
        Provider bindingProvider426;
        Provider bindingProvider427;
        Provider bindingProvider428;
        Provider bindingProvider429;
        Provider bindingProvider430;
        Provider bindingProvider431;
        Provider bindingProvider432;
        Provider bindingProvider433;
        Provider bindingProvider434;
        Provider bindingProvider435;
        Provider bindingProvider436;
        Provider bindingProvider437;
        Provider bindingProvider438;
        Provider bindingProvider439;
        Provider bindingProvider440;
        Provider bindingProvider441;
        Provider bindingProvider442;
        Provider bindingProvider443;
        Provider bindingProvider444;
        Provider bindingProvider445;
        Provider bindingProvider446;
        Provider bindingProvider447;
        Provider bindingProvider448;
        Provider bindingProvider449;
        Provider bindingProvider450;
        Provider bindingProvider451;
        Provider bindingProvider452;
        Provider bindingProvider453;
        Provider bindingProvider454;
        Provider bindingProvider455;
        Provider bindingProvider456;
        Provider bindingProvider457;
        Provider bindingProvider458;
        Provider bindingProvider459;
        Provider bindingProvider460;
        Provider bindingProvider461;
        Provider bindingProvider462;
        Provider bindingProvider463;
        Provider bindingProvider464;
        Provider bindingProvider465;
        Provider bindingProvider466;
        Provider bindingProvider467;
        Provider bindingProvider468;
        Provider bindingProvider469;
        Provider bindingProvider470;
        Provider bindingProvider471;
        Provider bindingProvider472;
        Provider bindingProvider473;
        Provider bindingProvider474;
        Provider bindingProvider475;
        Provider bindingProvider476;
        Provider bindingProvider477;
        Provider bindingProvider478;
        Provider bindingProvider479;
        Provider bindingProvider480;
        Provider bindingProvider481;
        Provider bindingProvider482;
        Provider bindingProvider483;
        Provider bindingProvider484;
        Provider bindingProvider485;
        Provider bindingProvider486;
        Provider bindingProvider487;
        Provider bindingProvider488;
        Provider bindingProvider489;
        Provider bindingProvider490;
        Provider bindingProvider491;
        Provider bindingProvider492;
        Provider bindingProvider493;
        Provider bindingProvider494;
        Provider bindingProvider495;
        Provider bindingProvider496;
        Provider bindingProvider497;
        Provider bindingProvider498;
        Provider bindingProvider499;
        Provider bindingProvider500;
        Provider bindingProvider501;
        Provider bindingProvider502;
        Provider bindingProvider503;
        Provider bindingProvider504;
        Provider bindingProvider505;
        Provider bindingProvider506;
        Provider bindingProvider507;
        Provider bindingProvider508;
        Provider bindingProvider509;
        Provider bindingProvider510;
        Provider bindingProvider511;
        Provider bindingProvider512;
        Provider bindingProvider513;
        Provider bindingProvider514;
        Provider bindingProvider515;
        Provider bindingProvider516;
        Provider bindingProvider517;
        Provider bindingProvider518;
        Provider bindingProvider519;
        Provider bindingProvider520;
        Provider bindingProvider521;
        Provider bindingProvider522;
        Provider bindingProvider523;
        Provider bindingProvider524;
        Provider bindingProvider525;
        Provider bindingProvider526;
        Provider bindingProvider527;
        Provider bindingProvider528;
        Provider bindingProvider529;
        Provider bindingProvider530;
        Provider bindingProvider531;
        Provider bindingProvider532;
        Provider bindingProvider533;
        Provider bindingProvider534;
        Provider bindingProvider535;
        Provider bindingProvider536;
        Provider bindingProvider537;
        Provider bindingProvider538;
        Provider bindingProvider539;
        Provider bindingProvider540;
        Provider bindingProvider541;
        Provider bindingProvider542;
        Provider bindingProvider543;
        Provider bindingProvider544;
        Provider bindingProvider545;
        Provider bindingProvider546;
        Provider bindingProvider547;
        Provider bindingProvider548;
        Provider bindingProvider549;
        Provider bindingProvider550;
        Provider bindingProvider551;
        Provider bindingProvider552;
        Provider bindingProvider553;
        Provider bindingProvider554;
        Provider bindingProvider555;
        Provider bindingProvider556;
        Provider bindingProvider557;
        Provider bindingProvider558;
        Provider bindingProvider559;
        Provider bindingProvider560;
        Provider bindingProvider561;
        Provider bindingProvider562;
        Provider bindingProvider563;
        Provider bindingProvider564;
        Provider bindingProvider565;
        Provider bindingProvider566;
        Provider bindingProvider567;
        Provider bindingProvider568;
        Provider bindingProvider569;
        Provider bindingProvider570;
        Provider bindingProvider571;
        Provider bindingProvider572;
        Provider bindingProvider573;
        Provider bindingProvider574;
        Provider bindingProvider575;
        Provider bindingProvider576;
        Provider bindingProvider577;
        Provider bindingProvider578;
        Provider bindingProvider579;
        Provider bindingProvider580;
        Provider bindingProvider581;
        Provider bindingProvider582;
        Provider bindingProvider583;
        Provider bindingProvider584;
        Provider bindingProvider585;
        Provider bindingProvider586;
        Provider bindingProvider587;
        Provider bindingProvider588;
        Provider bindingProvider589;
        Provider bindingProvider590;
        Provider bindingProvider591;
        Provider bindingProvider592;
        Provider bindingProvider593;
        Provider bindingProvider594;
        Provider bindingProvider595;
        Provider bindingProvider596;
        Provider bindingProvider597;
        Provider bindingProvider598;
        Provider bindingProvider599;
        Provider bindingProvider600;
        Provider bindingProvider601;
        Provider bindingProvider602;
        Provider bindingProvider603;
        Provider bindingProvider604;
        Provider bindingProvider605;
        Provider bindingProvider606;
        Provider bindingProvider607;
        Provider bindingProvider608;
        Provider bindingProvider609;
        Provider bindingProvider610;
        Provider bindingProvider611;
        Provider bindingProvider612;
        Provider bindingProvider613;
        Provider bindingProvider614;
        Provider bindingProvider615;
        Provider bindingProvider616;
        Provider bindingProvider617;
        Provider bindingProvider618;
        private final AppComponentImpl self = this;
        private final NPSApp app;
        private final DaoProvidersModule daoProvidersModule;
        private final AppModule appModule;
        private final UseCaseModule useCaseModule;
        private final NotificationsModule notificationsModule;
        private final ParkCategoriesModule parkCategoriesModule;
        private final ServiceProvidersModule serviceProvidersModule;
        Provider analyticsTrackerProvider;
        Provider analyticsBundleMapperProvider;

        AppComponentImpl(AppModule appModule, DaoProvidersModule daoProvidersModule,
                NotificationsModule notificationsModule, ParkCategoriesModule parkCategoriesModule,
                ServiceProvidersModule serviceProvidersModule, UseCaseModule useCaseModule, NPSApp app) {
            this.appModule = appModule;
            this.daoProvidersModule = daoProvidersModule;
            this.notificationsModule = notificationsModule;
            this.parkCategoriesModule = parkCategoriesModule;
            this.serviceProvidersModule = serviceProvidersModule;
            this.useCaseModule = useCaseModule;
            this.app = app;
            initialize();
        }

        private void initialize() {
            analyticsBundleMapperProvider = DoubleCheck.provider(DefaultFactory.getInstance());
            analyticsTrackerProvider = DoubleCheck.provider(ServiceFactory.create(analyticsBundleMapperProvider));
        }

        // Injector factory providers keyed by the Android component class they inject. The
        // .put(X.class, xProvider) lines of AppComponent.5.java move here as their screens come in.
        Map injectorFactoryMap() {
            return ImmutableMap.builderWithExpectedSize(89).build();
        }

        // ViewModel providers keyed by ViewModel class; the entries of AppComponent.5.java move
        // here as their view models come in.
        Map viewModelProviderMap() {
            return ImmutableMap.builderWithExpectedSize(28).build();
        }

        DispatchingAndroidInjector dispatchingAndroidInjector() {
            // The class map is rebuilt on every call, so each injector holds the provider fields
            // as they stand at that moment. The string-keyed map is always empty, so lookup goes
            // only through injectorFactoryMap by the instance's runtime class. Injecting a class
            // that has no entry there fails in dagger.android with IllegalArgumentException.
            // Adding a new injectable Activity, Fragment or Service therefore needs both a
            // provider field and a put() line above.
            return DispatchingAndroidInjector_Factory.newInstance(injectorFactoryMap(), ImmutableMap.of());
        }

        DispatchingAndroidInjector getDispatchingAndroidInjector() {
            return dispatchingAndroidInjector();
        }

        // The ViewModelProvider.Factory the screens inject.
        ViewModelFactory viewModelFactory() {
            return new ViewModelFactory(viewModelProviderMap());
        }

        ViewModelFactory getViewModelFactory() {
            return viewModelFactory();
        }

        Context context() {
            // Resolved on every call from appModule and the application, not stored in a field.
            // Callers that need the same Context more than once call this repeatedly.
            return appModule.provideContext(app);
        }

        ReviewRequester reviewRequester() {
            return appModule.provideReviewRequester(context());
        }

        Configuration workManagerConfiguration() {
            return appModule.provideWorkManagerConfiguration(appWorkerFactory());
        }

        /**
         * Sets every injected member of the application: first the dispatching injector of
         * ComponentApplication, then NPSApp's own fields through its members injector.
         */
        private NPSApp injectNPSApp(NPSApp instance) {
            ComponentApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
            AppInjector.setWorkManagerConfig(instance, workManagerConfiguration());
            AppInjector.setLogger(instance, new DataInitializationHandlers());
            AppInjector.setParkContainerStore(instance, parkContainerStore());
            AppInjector.setNetworkMonitor(instance, new ReviewLifecycleCallbackWrapper(reviewRequester()));
            AppInjector.setConfigStore(instance, reviewRequester());
            AppInjector.setCrashReporter(instance, parkLocationSource());
            AppInjector.setPreferences(instance, (AnalyticsTracker) analyticsTrackerProvider.get());
            AppInjector.setContentProvider(instance, (AnalyticsBundleMapper) analyticsBundleMapperProvider.get());
            AppInjector.setSyncScheduler(instance, compositeFeatureEngageObserver());
            AppInjector.setSafetyNotifications(instance, geofenceAlarmScheduler());
            AppInjector.setMapRepository(instance, configurationModeRepository());
            return instance;
        }

        @Override
        public void inject(NPSApp app) {
            injectNPSApp(app);
        }

        ParkContainerStore parkContainerStore() {
            return ParkContainerStoreProvider.provideParkContainerStore(appModule, parkDataSource(),
                    parkRelatedLocationsRepository(), removeMapPinHiddenAmenitiesUseCase(), configurationModeRepository());
        }

        GeofenceAlarmScheduler geofenceAlarmScheduler() {
            return SafetyNotificationsFactory.newInstance(context(), configurationModeRepository(),
                    safetyNotificationStore(), parkSafetyNotifier(), safetyNotificationListener());
        }
    }
}
