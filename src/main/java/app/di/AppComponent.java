package app.di;

import app.amenities.AmenitiesFragment;
import app.map.parkentries.ParkEntriesMapBottomSheetFragment;
import app.map.parkentries.ParkEntriesMapBottomSheetFragment_MembersInjector;
import app.visits.addedit.AddEditVisitBottomSheetFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import entrance.EntranceDetailsBinder;
import gov.fendabex.mobileapp.NPSApp;
import gov.fendabex.mobileapp.auto.presentation.NpsAutoMediaService;
import gov.fendabex.mobileapp.ui.gallery.view.GalleryScreenActivity;
import gov.fendabex.mobileapp.ui.onboarding.view.OnBoardingActivity;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.entrance.EntranceDetailsActivity;
import injection.AddEditVisitBottomSheetFragmentSubcomponent;
import injection.AmenitiesFragmentSubcomponent;
import app.di2.AppModule;
import app.di2.DaoProvidersModule;
import injection.EntranceDetailsActivitySubcomponent;
import injection.GalleryScreenActivitySubcomponent;
import app.di2.NotificationsModule;
import injection.NpsAutoMediaServiceSubcomponent;
import injection.OnBoardingActivitySubcomponent;
import app.di2.ParkCategoriesModule;
import injection.ParkEntriesMapBottomSheetFragmentSubcomponent;
import app.di2.ServiceProvidersModule;
import app.di2.UseCaseModule;
import mapservice.ParkEntriesMapService;
import modules.AddEditVisitModule;
import app.di3.GalleryScreenModule;
import app.di3.OnBoardingModule;
import modules.ParkEntriesMapModule;
import modules.ParkEntriesMapModule_ProvideMapServiceFactory;

/**
 * This class is never instantiated itself; factory() is the entry point. Every nested subcomponent
 * and factory holds a reference to one AppComponentImpl and reaches the application-wide bindings
 * through it. As a result, child objects share the parent's singletons rather than making their
 * own.
 */
public abstract class AppComponent {

    /**
     * Each instance of this subcomponent is tied to the one fragment given to its constructor. The
     * map service is built around that fragment. If inject is called with a different fragment,
     * that fragment gets a map service built around the first one, so create a new subcomponent
     * per fragment instance.
     */
    private static final class ParkEntriesMapBottomSheetFragmentSubcomponentImpl implements ParkEntriesMapBottomSheetFragmentSubcomponent {
        /**
         * This wraps the exact fragment instance passed in, and get() always returns that same
         * object. InstanceFactory rejects a null instance.
         */
        Provider fragmentProvider;
        Provider mapServiceProvider;
        private final ParkEntriesMapBottomSheetFragmentSubcomponentImpl subcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;

        /**
         * initialize runs inside the constructor, so the providers exist before any inject call.
         * The module and the fragment are kept only through those providers and are not stored as
         * fields.
         */
        ParkEntriesMapBottomSheetFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, ParkEntriesMapModule module,
                ParkEntriesMapBottomSheetFragment fragment) {
            // The parent must be assigned before initialize, because later inject calls read its
            // view model factory, offline view model and dispatching injector.
            this.appComponentImpl = appComponentImpl;
            initialize(module, fragment);
        }

        private void initialize(ParkEntriesMapModule module, ParkEntriesMapBottomSheetFragment fragment) {
            // The fragment provider is assigned inside the argument list, so it is set before the
            // map service factory captures it. DoubleCheck delays building the map service until
            // the first get() and then returns that same instance for the life of this
            // subcomponent. If this is split into two statements, keep fragmentProvider assigned
            // first.
            mapServiceProvider = DoubleCheck.provider(ParkEntriesMapModule_ProvideMapServiceFactory.create(module,
                    fragmentProvider = InstanceFactory.create(fragment)));
        }

        /**
         * The steps run in a fixed order, and each one replaces whatever value the field held
         * before. The fragment is returned only so calls can be chained, and inject ignores the
         * result.
         */
        private ParkEntriesMapBottomSheetFragment injectParkEntriesMapBottomSheetFragment(
                ParkEntriesMapBottomSheetFragment fragment) {
            // This runs before the members injectors below, so the dispatching injector is handed
            // over before the view model factory, map service and offline view model are set. The
            // other three come from the parent component; only the map service is owned here.
            fc.b_2.a(fragment, appComponentImpl.getDispatchingAndroidInjector());
            ParkEntriesMapBottomSheetFragment_MembersInjector.injectViewModelFactory(fragment,
                    appComponentImpl.getViewModelFactory());
            // Because of the DoubleCheck wrapper, every fragment injected through this
            // subcomponent receives the same ParkEntriesMapService instance. The cast is needed
            // because the provider field is a raw type.
            ParkEntriesMapBottomSheetFragment_MembersInjector.injectMapService(fragment,
                    (ParkEntriesMapService) mapServiceProvider.get());
            ParkEntriesMapBottomSheetFragment_MembersInjector.injectMapOfflineViewModel(fragment,
                    appComponentImpl.getMapOfflineViewModel());
            return fragment;
        }

        /**
         * Injecting the same fragment twice is allowed. It sets the fields again, and the map
         * service is the same cached instance both times.
         */
        @Override
        public void inject(ParkEntriesMapBottomSheetFragment fragment) {
            injectParkEntriesMapBottomSheetFragment(fragment);
        }
    }

    /**
     * The service is checked but not forwarded to any module here, unlike the factories that pass
     * a new module. Each create() returns a new subcomponent, so nothing scoped to it survives
     * between services.
     */
    private static final class NpsAutoMediaServiceSubcomponentFactory implements NpsAutoMediaServiceSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public NpsAutoMediaServiceSubcomponent create(NpsAutoMediaService service) {
            // A null service throws NullPointerException here, before any subcomponent exists, so
            // the failure shows at the call site rather than later during injection.
            Preconditions.checkNotNull(service);
            return new NpsAutoMediaServiceSubcomponentImpl(appComponentImpl, service);
        }

        private NpsAutoMediaServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Each create() gets a new AddEditVisitModule. Any state or scoped object coming from that
     * module belongs to the one fragment being created and is never shared between two bottom
     * sheets.
     */
    private static final class AddEditVisitBottomSheetFragmentSubcomponentFactory
            implements AddEditVisitBottomSheetFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public AddEditVisitBottomSheetFragmentSubcomponent create(AddEditVisitBottomSheetFragment fragment) {
            // A null fragment is rejected before a module is allocated.
            Preconditions.checkNotNull(fragment);
            return new AddEditVisitBottomSheetFragmentSubcomponentImpl(appComponentImpl, new AddEditVisitModule(), fragment);
        }

        private AddEditVisitBottomSheetFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * No module instance is passed for this fragment. Its subcomponent is built from the parent
     * component and the fragment alone.
     */
    private static final class AmenitiesFragmentSubcomponentFactory implements AmenitiesFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public AmenitiesFragmentSubcomponent create(AmenitiesFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new AmenitiesFragmentSubcomponentImpl(appComponentImpl, fragment);
        }

        private AmenitiesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * A new GalleryScreenModule is made for every activity instance, so two open gallery screens
     * do not share module state.
     */
    private static final class GalleryScreenActivitySubcomponentFactory implements GalleryScreenActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public GalleryScreenActivitySubcomponent create(GalleryScreenActivity activity) {
            Preconditions.checkNotNull(activity);
            return new GalleryScreenActivitySubcomponentImpl(appComponentImpl, new GalleryScreenModule(), activity);
        }

        private GalleryScreenActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * EntranceDetailsBinder is given to the subcomponent in the slot the other factories use for
     * their module, and a new one is made for every activity instance.
     */
    private static final class EntranceDetailsActivitySubcomponentFactory
            implements EntranceDetailsActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public EntranceDetailsActivitySubcomponent create(EntranceDetailsActivity activity) {
            Preconditions.checkNotNull(activity);
            return new EntranceDetailsActivitySubcomponentImpl(appComponentImpl, new EntranceDetailsBinder(), activity);
        }

        private EntranceDetailsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * A new OnBoardingModule is made for each activity created. Recreating the activity, for
     * example on rotation, goes through create() again and gets fresh module state.
     */
    private static final class OnBoardingActivitySubcomponentFactory implements OnBoardingActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public OnBoardingActivitySubcomponent create(OnBoardingActivity activity) {
            // A null activity throws here, so the subcomponent constructor never receives null.
            Preconditions.checkNotNull(activity);
            return new OnBoardingActivitySubcomponentImpl(appComponentImpl, new OnBoardingModule(), activity);
        }

        private OnBoardingActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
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
    }
}
