/*
 * Sets up the Android process: attachBaseContext swaps in a context set to the default supported
 * locale, and onCreate hands the app and its delegate set to an ApplicationInitializer. That
 * initializer's trailing block starts the location, chat and analytics services, registers the
 * lifecycle callbacks and, last of all, pushes true into the loading relay. The relay starts at
 * false and replays its latest value, so callers of didFinishLoading learn when that block has
 * finished. The companion holds the flag that decides whether Braze shows an in-app message now or
 * holds it for later.
 */
package ca.lorsazo.customer.application

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import ca.lorsazo.customer.analytics.snowplow.ISnowplowTrackerFactory
import ca.lorsazo.customer.application.base.IApplicationDelegate
import ca.lorsazo.customer.application.initializers.ApplicationInitializer
import ca.lorsazo.customer.application.initializers.CoilDefaultImageLoader
import ca.lorsazo.customer.extras.utilities.location.UserAddressProvider
import ca.lorsazo.customer.features.payment.IPaymentLogger
import ca.lorsazo.customer.features.splash.ui.SplashActivity
import ca.lorsazo.customer.locale.SupportedLocale
import ca.lorsazo.customer.services.zendesk.ZopimChatHelper
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.InAppMessageOperation
import com.braze.ui.inappmessage.listeners.IInAppMessageManagerListener
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import rx.subscriptions.CompositeSubscription

class SkipApplication :
    Application(),
    KoinComponent,
    ImageLoaderFactory {

    private val applicationInitializer = ApplicationInitializer()
    /**
     * Passed to applicationInitializer.initialize and read again in onTrimMemory; nothing in this
     * class adds to it.
     */
    private val applicationDelegates = mutableSetOf<IApplicationDelegate>()
    private val disposables = CompositeDisposable()
    /**
     * Starts at false; a subscriber added after the block has run still gets true straight away,
     * because BehaviorRelay replays its latest value.
     */
    private val didFinishLoadingSubject: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    private val coilDefaultImageLoader = CoilDefaultImageLoader()

    override fun attachBaseContext(base: Context?) {
        // With a null base, super.attachBaseContext is skipped, so no base context is attached.
        if (base == null) return
        super.attachBaseContext(updateResources(base))
    }

    override fun onCreate() {
        super.onCreate()
        // The trailing block ends with accept(true), so that value is emitted only if every
        // earlier step in the block returns without throwing.
        applicationInitializer.initialize(this, applicationDelegates) {
            ApplicationObserver.install(this)
            UserAddressProvider.instance.initLocationListener(this)
            val zopimChatHelper = ZopimChatHelper()
            zopimChatHelper.init(applicationContext)
            val snowplowTracker: ISnowplowTrackerFactory by inject()
            snowplowTracker.initialize()
            // Registering callbacks here means activity events that happen before the block runs
            // reach none of these listeners.
            registerAllActivityLifecycleCallbacks()
            didFinishLoadingSubject.accept(true)
        }
    }

    override fun onTerminate() {
        // Clears both the RxJava 2 disposables and the RxJava 1 companion subscription; clear()
        // leaves both containers usable.
        disposables.clear()
        subscription.clear()
        super.onTerminate()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        applicationDelegates.forEach {
            it.onTrimMemory(level)
        }
    }

    /**
     * Returned as an Observable, so callers can subscribe but cannot push values into the relay.
     */
    fun didFinishLoading(): Observable<Boolean> {
        return didFinishLoadingSubject
    }

    fun globalDisposable(): CompositeDisposable {
        return disposables
    }

    override fun newImageLoader(): ImageLoader {
        return coilDefaultImageLoader.getNewImageLoader(this)
    }

    private fun registerAllActivityLifecycleCallbacks() {
        registerBrazeActivityLifecycleCallbacks()
        // Qualified to avoid resolving to Application.ActivityLifecycleCallbacks
        registerActivityLifecycleCallbacks(ca.lorsazo.customer.application.ActivityLifecycleCallbacks())

        // get() looks up the IPaymentLogger in Koin at registration time, so that binding must
        // already exist.
        registerActivityLifecycleCallbacks(
            FlushLogzOnActivityDestroy(get<IPaymentLogger>())
        )
        registerActivityLifecycleCallbacks(ActivitySavedStateLogger())
        registerBrazeInAppMessageManagerListener()
    }

    private fun registerBrazeActivityLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(
            BrazeActivityLifecycleCallbackListener(hashSetOf(SplashActivity::class.java), emptySet())
        )
    }

    private fun registerBrazeInAppMessageManagerListener() {
        BrazeInAppMessageManager.getInstance().setCustomInAppMessageManagerListener(object : IInAppMessageManagerListener {
            override fun beforeInAppMessageDisplayed(inAppMessage: IInAppMessage): InAppMessageOperation {
                // While the flag is false, each message overwrites inAppMessageHolder and is
                // marked DISPLAY_LATER, so only the most recent held message is kept.
                return if (inAppNotificationEnabled) {
                    InAppMessageOperation.DISPLAY_NOW
                } else {
                    inAppMessageHolder = inAppMessage
                    InAppMessageOperation.DISPLAY_LATER
                }
            }
        })
    }

    private fun updateResources(context: Context): Context {
        val newLocale = SupportedLocale.getDefault().locale
        // Changes the JVM-wide default locale, not just the returned context.
        Locale.setDefault(newLocale)
        // Copies the configuration so the base context's own configuration is left unchanged.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(newLocale)
        return context.createConfigurationContext(configuration)
    }

    companion object {
        const val DEVICE_PREFS = "DevicePrefs"
        @JvmStatic
        val subscription: CompositeSubscription = CompositeSubscription()
        /**
         * Global mutable state, read by the Braze listener each time a message is about to be
         * shown.
         */
        var inAppNotificationEnabled: Boolean = true
        var inAppMessageHolder: IInAppMessage? = null
    }
}
