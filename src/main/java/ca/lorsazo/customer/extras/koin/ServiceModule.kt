/*
 * Declares the Koin module that builds the app's service graph. Each single is created lazily on
 * first request and reused for the life of the container, and each get() resolves an argument by
 * the type requested. Android handles come from androidContext() or androidApplication(), and
 * build-time values come from BuildConfig. Requests go through LegacyNetwork, GatewayNetwork and
 * PaymentNetwork, which share one OkHttpClient.Builder and the interceptor wrappers; SkipApi and
 * the analytics tools sit on top of them. Types declared twice are kept apart by a Names qualifier
 * or by the activity scope.
 */
package ca.lorsazo.customer.extras.koin

import android.app.Activity
import android.provider.Settings

import androidx.core.app.NotificationManagerCompat

import arrow.core.None
import arrow.core.Option

import ca.lorsazo.customer.services.AddressUtilities
import ca.lorsazo.customer.services.AdjustWrapper
import ca.lorsazo.customer.services.AndroidAuthentication
import ca.lorsazo.customer.services.AndroidResources
import ca.lorsazo.customer.services.ApplicationBehaviourService
import ca.lorsazo.customer.services.Authentication
import ca.lorsazo.customer.services.CheckoutDetailsService
import ca.lorsazo.customer.services.CheckoutPaymentManager
import ca.lorsazo.customer.services.Configuration
import ca.lorsazo.customer.services.Formatter
import ca.lorsazo.customer.services.GrubHubConfiguration
import ca.lorsazo.customer.services.InMemoryStore
import ca.lorsazo.customer.services.JsonParser
import ca.lorsazo.customer.services.MarketingTiles
import ca.lorsazo.customer.services.Notifications
import ca.lorsazo.customer.services.OrderSearchService
import ca.lorsazo.customer.services.PlayServices
import ca.lorsazo.customer.services.Preferences
import ca.lorsazo.customer.services.QueuedActions
import ca.lorsazo.customer.services.Garsatia
import ca.lorsazo.customer.services.Recaptcha
import ca.lorsazo.customer.services.RemoteConfigService
import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.services.RestaurantCacheService
import ca.lorsazo.customer.services.RestaurantSearchFormatter
import ca.lorsazo.customer.services.RestaurantSearchService
import ca.lorsazo.customer.services.RestaurantService
import ca.lorsazo.customer.services.RestaurantSortingService
import ca.lorsazo.customer.services.RestaurantTileFormatter
import ca.lorsazo.customer.services.SkipAnalyticsParser
import ca.lorsazo.customer.services.UpdateService
import ca.lorsazo.customer.services.Validator
import ca.lorsazo.customer.services.analytics.Analytics
import ca.lorsazo.customer.services.analytics.Braze
import ca.lorsazo.customer.services.analytics.SkipAnalytics
import ca.lorsazo.customer.services.analytics.tools.AnalyticsTools
import ca.lorsazo.customer.services.analytics.tools.FirebaseAnalyticsTool
import ca.lorsazo.customer.services.analytics.tools.FirebaseSessionService
import ca.lorsazo.customer.services.analytics.tools.FirebaseWrapper
import ca.lorsazo.customer.services.network.Downloader
import ca.lorsazo.customer.services.network.GatewayNetwork
import ca.lorsazo.customer.services.network.LegacyNetwork
import ca.lorsazo.customer.services.network.MaintenanceInterceptor
import ca.lorsazo.customer.services.network.MaintenanceOkHttpInterceptor
import ca.lorsazo.customer.services.network.PaymentNetwork
import ca.lorsazo.customer.services.network.SkipAnalyticsNetwork
import ca.lorsazo.customer.services.network.UnauthorizedInterceptor
import ca.lorsazo.customer.services.network.UnauthorizedOkHttpInterceptor
import ca.lorsazo.customer.services.notification.NotificationBuilder
import ca.lorsazo.customer.services.notification.NotificationProcessor

import com.appboy.Appboy
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.safetynet.SafetyNetClient
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.jakewharton.threetenabp.AndroidThreeTen
import com.lorretor.lorsazo_android.BuildConfig
import com.lorretor.lorsazo_android.api.SkipApi
import com.lorretor.lorsazo_android.managers.BrazeManager
import com.lorretor.lorsazo_android.managers.OrderManager

import common.services.DeepLinkService
import common.services.DeliveryFeeService
import common.services.PlatformFormatter
import common.services.RestaurantFormatter

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import okhttp3.OkHttpClient

import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import org.threeten.bp.Clock

val serviceModule: Module = module {

    // The IO and computation schedulers share the Scheduler type, so only the Names qualifier
    // tells them apart; consumers below must ask with get(Names.IO) or get(Names.computation).
    single<Scheduler>(Names.IO) {
        Schedulers.io()
    }

    single<Scheduler>(Names.computation) {
        Schedulers.computation()
    }

    // One application-wide CompositeDisposable, found by the Names.applicationDisposable
    // qualifier; as a single it holds whatever is added to it until it is cleared or disposed.
    single(Names.applicationDisposable) {
        CompositeDisposable()
    }

    // Resolving SkipApi first builds LegacyNetwork, which pulls in both OkHttp interceptor
    // wrappers and the interceptors they wrap.
    single {
        val legacyNetwork: LegacyNetwork = get()
        SkipApi(legacyNetwork)
    }

    // This is the imported com.lorretor OrderManager; the services-package OrderManager further
    // down is a different class and is written with its full name for that reason.
    single {
        OrderManager()
    }

    // The current activity, if any
    single<Option<Activity>> {
        // As a single, this same None is what every consumer, PlayServices included, receives for
        // Option<Activity>.
        None
    }

    // AndroidThreeTen.init must run before the Clock is built so time-zone rules are loaded; since
    // the single is lazy, init happens on the first request for a Clock.
    single<Clock> {
        AndroidThreeTen.init(androidApplication())
        Clock.systemDefaultZone()
    }

    single<Appboy> {
        Appboy.getInstance(androidApplication())
    }

    // The tracker is created with the Google Analytics id compiled into BuildConfig.
    single<Tracker> {
        val googleAnalytics = GoogleAnalytics.getInstance(androidApplication())
        googleAnalytics.newTracker(BuildConfig.GOOGLE_ANALYTICS_ID)
    }

    single<FirebaseInstanceId> {
        FirebaseInstanceId.getInstance()
    }

    single<FirebaseDynamicLinks> {
        FirebaseDynamicLinks.getInstance()
    }

    single<SafetyNetClient> {
        SafetyNet.getClient(androidContext())
    }

    single<FirebaseRemoteConfig> {
        FirebaseRemoteConfig.getInstance()
    }

    single<NotificationManagerCompat> {
        NotificationManagerCompat.from(androidContext())
    }

    // deviceId is the Settings.Secure ANDROID_ID, read once when this single is first built; dev
    // follows BuildConfig.DEBUG, so debug builds pass true.
    single {
        Garsatia(
            name = BuildConfig.GARSATIA_NAME,
            key = BuildConfig.GARSATIA_KEY,
            dev = BuildConfig.DEBUG,
            deviceId = Settings.Secure.getString(androidContext().contentResolver, Settings.Secure.ANDROID_ID)
        )
    }

    single<AppUpdateManager> {
        AppUpdateManagerFactory.create(androidContext())
    }

    // The four tool arguments are resolved by their parameter types, while both schedulers must be
    // fetched by name.
    single {
        AnalyticsTools(
            googleTool = get(),
            firebaseTool = get(),
            brazeTool = get(),
            skipTool = get(),
            ioScheduler = get(Names.IO),
            consumerScheduler = get(Names.computation)
        )
    }

    single {
        Analytics(
            preferences = get()
        )
    }

    single {
        FirebaseSessionService()
    }

    single {
        FirebaseWrapper(
            networkMonitorService = get()
        )
    }

    // Gets its own new JsonParser rather than the JsonParser single declared below, so the two
    // never share an instance.
    single {
        SkipAnalyticsParser(JsonParser())
    }

    single {
        SkipAnalyticsNetwork(networkUtility = get(), gson = get(), context = androidApplication())
    }

    // Like AnalyticsTools, takes the IO and computation schedulers by qualifier.
    single {
        SkipAnalytics(
            skipAnalyticsNetwork = get(),
            ioScheduler = get(Names.IO),
            consumerScheduler = get(Names.computation)
        )
    }

    single {
        FirebaseAnalyticsTool(
            parser = get(),
            appVersionName = BuildConfig.VERSION_NAME,
            firebaseAnalytics = get(),
            firebaseWrapper = get(),
            restaurantTileFormatter = get(),
            analyticsAddressCache = get()
        )
    }

    single {
        Preferences(
            context = androidContext()
        )
    }

    single {
        JsonParser()
    }

    // The single is the Builder, not a built client: the same Builder object is handed to
    // LegacyNetwork, GatewayNetwork and PaymentNetwork.
    single {
        OkHttpClient.Builder()
    }

    // The plain interceptor and its OkHttp wrapper are separate singles; the wrapper receives this
    // instance, so every network asking for the wrapper shares it.
    single {
        MaintenanceInterceptor(
            context = androidContext(),
            networkMonitorService = get()
        )
    }

    single {
        MaintenanceOkHttpInterceptor(maintenanceInterceptor = get())
    }

    // Resolving any network that takes the unauthorized wrapper therefore also builds
    // Authentication and the log-out service.
    single {
        UnauthorizedInterceptor(
            authentication = get(),
            logOutService = get(),
            networkMonitorService = get()
        )
    }

    single {
        UnauthorizedOkHttpInterceptor(unauthorizedInterceptor = get())
    }

    // The explicit type arguments make Koin look up the OkHttp wrapper definitions rather than
    // relying on inference from the parameter type.
    single {
        LegacyNetwork(
            context = androidContext(),
            jsonParser = get(),
            keyProvider = get(),
            networkMonitorService = get(),
            okHttpClientBuilder = get(),
            maintenanceInterceptor = get<MaintenanceOkHttpInterceptor>(),
            unauthorizedInterceptor = get<UnauthorizedOkHttpInterceptor>()
        )
    }

    single {
        GatewayNetwork(
            context = androidContext(),
            jsonParser = get(),
            keyProvider = get(),
            networkMonitorService = get(),
            okHttpClientBuilder = get(),
            maintenanceInterceptor = get<MaintenanceOkHttpInterceptor>(),
            unauthorizedInterceptor = get<UnauthorizedOkHttpInterceptor>()
        )
    }

    // PaymentNetwork gets only the maintenance wrapper; unlike the other two networks it receives
    // no unauthorized interceptor.
    single {
        PaymentNetwork(
            context = androidContext(),
            jsonParser = get(),
            keyProvider = get(),
            networkMonitorService = get(),
            okHttpClientBuilder = get(),
            maintenanceInterceptor = get<MaintenanceOkHttpInterceptor>()
        )
    }

    // Bound under the Resources type only, so consumers must request Resources; asking for
    // AndroidResources would not match this definition.
    single<Resources> {
        AndroidResources(androidContext())
    }

    single {
        Recaptcha(
            networkMonitorService = get(),
            playServicesCheckerService = get(),
            reportService = get(),
            safetyNetClient = get()
        )
    }

    single {
        Configuration()
    }

    single {
        GrubHubConfiguration()
    }

    // Likewise bound only as Authentication, which UnauthorizedInterceptor resolves above.
    single<Authentication> {
        AndroidAuthentication(androidContext())
    }

    single {
        Validator()
    }

    single {
        Formatter()
    }

    single {
        MarketingTiles()
    }

    single {
        Notifications(androidApplication())
    }

    // activity resolves the Option<Activity> single declared near the top.
    single {
        PlayServices(activity = get())
    }

    single {
        BrazeManager(
            networkMonitorService = get(),
            skipApi = get(),
            appboy = get()
        )
    }

    single {
        Braze(get())
    }

    // First use builds RestaurantService, then CheckoutDetailsService, and CheckoutPaymentManager
    // with PaymentNetwork, so much of the graph is created here.
    single {
        ca.lorsazo.customer.services.OrderManager(
            restaurantService = get(),
            checkoutPaymentManager = get(),
            orderDataParser = get(),
            networkMonitorService = get(),
            addressCache = get(),
            braze = get()
        )
    }

    single {
        RestaurantSearchService(
            restaurantService = get(),
            networkMonitorService = get(),
            skipApi = get()
        )
    }

    single {
        AddressUtilities(context = androidContext())
    }

    single {
        RemoteConfigService()
    }

    single {
        RestaurantService(
            checkoutDetailsService = get()
        )
    }

    single {
        RestaurantSortingService(
            context = androidContext(),
            restaurantTileFormatter = get()
        )
    }

    single {
        RestaurantCacheService()
    }

    single {
        Downloader()
    }

    single {
        CheckoutDetailsService(
            addressUtilities = get(),
            restaurantTileFormatter = get()
        )
    }

    single {
        CheckoutPaymentManager(
            preferences = get(),
            paymentNetwork = get(),
            addressUtilities = get(),
            formatter = get()
        )
    }

    single {
        UpdateService(appUpdateManager = get())
    }

    single {
        RestaurantTileFormatter()
    }

    single {
        InMemoryStore()
    }

    single {
        QueuedActions()
    }

    single {
        RestaurantSearchFormatter(
            formatter = get(),
            context = androidContext()
        )
    }

    // orderManager is resolved by its parameter type, and this module defines two different
    // OrderManager classes, so the declared type of that parameter decides which one is injected.
    single {
        OrderSearchService(
            orderManager = get(),
            restaurantService = get(),
            addressUtilities = get(),
            restaurantSearchFormatter = get()
        )
    }

    single {
        NotificationProcessor(get())
    }

    single {
        NotificationBuilder(
            context = androidContext()
        )
    }

    // Resolving this builds each of its eight collaborators that does not yet exist, including
    // analytics, Braze and remote config.
    single {
        ApplicationBehaviourService(
            analytics = get(),
            appVersionName = BuildConfig.VERSION_NAME,
            braze = get(),
            configuration = get(),
            firebaseWrapper = get(),
            isActiveOrders = get(),
            remoteConfigService = get(),
            restaurantService = get()
        )
    }

    single {
        AdjustWrapper(
            context = androidContext()
        )
    }

    // Definitions here are created once per scope opened under Names.activity and released when
    // that scope closes; PlatformFormatter's get() runs inside that scope.
    scope(Names.activity) {
        scoped { common.services.Resources() }
        scoped { common.services.Formatter() }
        scoped { PlatformFormatter(formatter = get(), context = androidContext()) }
        scoped { DeliveryFeeService() }
        scoped { RestaurantFormatter() }
        scoped { DeepLinkService() }
    }

    // The same six types are also root singles, so code resolving them outside an activity scope
    // gets one app-wide instance each, separate from the scoped ones.
    single {
        common.services.Resources()
    }

    single {
        common.services.Formatter()
    }

    single {
        // Positional arguments fill the same formatter and context parameters that the scoped
        // definition passes by name.
        PlatformFormatter(get(), androidContext())
    }

    single {
        DeliveryFeeService()
    }

    single {
        RestaurantFormatter()
    }

    single {
        DeepLinkService()
    }
}
