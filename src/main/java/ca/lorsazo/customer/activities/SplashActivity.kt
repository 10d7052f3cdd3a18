/*
 * Shows the launch screen: it loops a splash animation while the view model works out where the
 * app should go, then hands off to MainActivity with an intent built for that destination.
 * onCreate prefetches the animations and starts the loop. onReady wires the view model's streams
 * for update prompts, Play Services errors, network errors and navigation, then signals
 * viewCreated. The chosen destination is kept in navigateTo, and each animation end reads it to
 * decide whether to play again or launch. Results from the store, the update flow and the Play
 * Services resolution go back into the view model through onActivityResult.
 */
package ca.lorsazo.customer.activities

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.ImageView

import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AlertDialog
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Try
import arrow.core.Tuple2
import arrow.core.Tuple3
import arrow.core.recover
import arrow.core.toT

import ca.lorsazo.customer.dialogs.NetworkErrorDialogFragment
import ca.lorsazo.customer.extras.extensions.setStatusBarColor
import ca.lorsazo.customer.model.OrderTrackerParams
import ca.lorsazo.customer.model.bridge.toJava
import ca.lorsazo.customer.services.RemoteConfigService
import ca.lorsazo.customer.services.UpdateStatus
import ca.lorsazo.customer.ui.Animations
import ca.lorsazo.customer.view.OrderTrackerControllerParams
import ca.lorsazo.customer.view.SplashNavigation
import ca.lorsazo.customer.view.SplashViewModel

import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.internal.ConnectionErrorMessages
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.lorretor.lorsazo_android.R
import ca.lorsazo.customer.application.ActivityLifecycleCallbacks
import com.lorretor.lorsazo_android.api.SkipApi

import io.reactivex.rxkotlin.plusAssign

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SplashActivity : BaseActivity() {
    private val vm by viewModel<SplashViewModel> {
        // The flag is true only when a MainActivity instance is running and this launch intent
        // carries an action. It is passed to the view model as a constructor parameter.
        val hasDeepLink = ActivityLifecycleCallbacks.isActivityRunning<MainActivity>(MainActivity::class) && intent.action != null
        parametersOf(hasDeepLink)
    }
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val networkErrorDialog by lazy { NetworkErrorDialogFragment.createAppLaunch() }
    private val remoteConfig: RemoteConfigService by inject()
    private lateinit var animationImage: ImageView
    /**
     * Counts finished animations. Below Lollipop it counts posted ticks instead.
     * playAnimationOrRedirect compares it with maxAnimationsToStart.
     */
    private var playedCounter = 0
    /**
     * Stays None until the navigation stream emits. After that it holds the destination and its
     * ready-made intent, which the next animation end reads.
     */
    private var navigateTo: Option<Tuple2<SplashNavigation, Intent>> = None
    /**
     * Guards launchIntent so the intent starts and the activity finishes once. Both the
     * direct-launch path and the animation loop can call it.
     */
    private var finished: Boolean = false
    private val updateManager by inject<AppUpdateManager>()
    /**
     * Read on every check, so it follows the remote config value at that moment: 1 animation when
     * festive is enabled, otherwise 4.
     */
    private val maxAnimationsToStart: Int
        get() = if (remoteConfig.isFestiveAnimationEnabled()) 1 else 4

    override fun onCreate(savedInstanceState: Bundle?) {
        setStatusBarColor(android.R.color.transparent, false)

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_splash)

        animationImage = findViewById(R.id.animationImage)

        // Uses the same festive flag that playNextAnimation later passes to
        // Animations.getNextAnimation.
        Animations.prefetch(this, remoteConfig.isFestiveAnimationEnabled())

        playAnimationOrRedirect()
    }

    override fun onReady(savedInstanceState: Bundle?) {
        super.onReady(savedInstanceState)

        disposables += vm.showUpdateDialog.subscribe(::showUpdateDialog)

        disposables += vm.showInAppUpdate.subscribe(::showInAppUpdate)

        // Every destination becomes a MainActivity intent tagged with the SPLASH source. Search,
        // OrderTracker and OrderReview also attach their own extras.
        disposables += vm.navigateTo
            .map { (navigation, directlyToMainActivity) ->
                val intent = when (navigation) {
                    is SplashNavigation.Start -> MainActivity.newIntent(this, MainActivity.Source.SPLASH, MainActivity.Destination.START)
                    is SplashNavigation.Restaurants -> MainActivity.newIntent(this, MainActivity.Source.SPLASH, MainActivity.Destination.RESTAURANTS)
                    is SplashNavigation.Search -> MainActivity.newIntent(this, MainActivity.Source.SPLASH, MainActivity.Destination.SEARCH)
                        .apply {
                            putExtra(EXTRA_KEY_DEEP_LINK_SEARCH, navigation.search)
                        }
                    is SplashNavigation.YourAccount -> MainActivity.newIntent(this, MainActivity.Source.SPLASH, MainActivity.Destination.YOUR_ACCOUNT)
                    is SplashNavigation.OrderHistory -> MainActivity.newIntent(this, MainActivity.Source.SPLASH, MainActivity.Destination.ORDER_HISTORY)
                    is SplashNavigation.OrderTracker -> MainActivity.newIntent(this, MainActivity.Source.SPLASH, MainActivity.Destination.ORDER_TRACKER)
                        .apply {
                            putExtra("ORDER_TRACKER_EXTRA", OrderTrackerParams(
                                navigation.order.toJava(),
                                SkipApi.getAPI()!!.getSavedUserLoginId(),
                                true
                            ))
                        }
                    is SplashNavigation.OrderReview -> MainActivity.newIntent(this, MainActivity.Source.SPLASH, MainActivity.Destination.ORDER_TRACKER_CONTROLLER)
                        .apply {
                            putExtra("ORDER_TRACKER_CONTROLLER_EXTRA", OrderTrackerControllerParams(
                                navigation.numberNumber,
                                MainActivity.Destination.ORDER_REVIEW,
                                false
                            ))
                        }
                    is SplashNavigation.ReferFriend -> MainActivity.newIntent(this, MainActivity.Source.SPLASH, MainActivity.Destination.INVITE_FRIENDS)
                }
                // The value is the class's toString, for example "class
                // ca.lorsazo.customer.activities.SplashActivity", not a plain class name.
                intent.putExtra(COMING_FROM_SPLASH, SplashActivity::class.java.toString())
                // NO_ANIMATION here, together with overridePendingTransition(0, 0) in
                // launchIntent, shows no transition when the splash hands off.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION

                Tuple3(navigation, intent, directlyToMainActivity)
            }
            .subscribe { (navigation, intent, directlyToMainActivity) ->
                navigateTo = Some(navigation toT intent)
                // navigateTo is set in both cases. When directlyToMainActivity is false, the
                // intent waits until the current animation ends. When it is true, the intent
                // launches at once with SKIP_HOME_TRANSITION, and finished stops a second launch
                // from the animation loop.
                if(directlyToMainActivity) {
                    intent.apply {
                        putExtra(SKIP_HOME_TRANSITION, true)
                        launchIntent(this)
                    }
                }
            }

        // The emitted value is a Play Services error code. The dialog cannot be cancelled, and it
        // has a button only when the resolution intent resolves to an activity. Its result comes
        // back as REQUEST_GOOGLE_PLAY_SERVICES, which onActivityResult handles in its else branch.
        disposables += vm.showPlayServicesErrorDialog.subscribe {
            val availability = GoogleApiAvailability.getInstance()
            val resolutionIntent = availability.getErrorResolutionIntent(this, it, null)
            val dialogBuilder = AlertDialog.Builder(this)
            dialogBuilder.apply {
                setTitle(ConnectionErrorMessages.getErrorTitle(context, it))
                setMessage(ConnectionErrorMessages.getErrorMessage(context, it))
                setCancelable(false)
                if (resolutionIntent?.resolveActivity(packageManager) != null) {
                    // Add a button that allows the user to take action to resolve the issue
                    setPositiveButton(ConnectionErrorMessages.getErrorDialogButtonMessage(context, it)) { _, _ ->
                        startActivityForResult(resolutionIntent, REQUEST_GOOGLE_PLAY_SERVICES)
                    }
                }
            }
            dialogBuilder.show()
        }

        disposables += vm.finishApplication.subscribe { finish() }

        disposables += vm.showConnectionDialogError.subscribe { networkErrorDialog.show(supportFragmentManager) }

        // The network error dialog's buttons are forwarded straight into the view model's relays,
        // so retry and cancel handling stays in the view model.
        disposables += networkErrorDialog.positiveButtonClicked.subscribe(vm.retryButtonClicked)

        disposables += networkErrorDialog.negativeButtonClicked.subscribe(vm.cancelButtonClicked)

        // Emitted after every subscription above is in place, so each output stream already has a
        // subscriber when the view model reacts.
        vm.viewCreated.accept(Unit)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // resultCode is ignored. A return from the optional store visit continues startup. A
        // return from the forced visit checks for updates again. Every other code, including
        // APP_UPDATE_REQUEST_CODE and REQUEST_GOOGLE_PLAY_SERVICES, continues startup.
        when (requestCode) {
            APP_STORE_REQUEST_CODE -> {
                vm.startupTasksTriggered.accept(Unit)
            }
            FORCED_APP_STORE_REQUEST_CODE -> {
                vm.checkForUpdates.accept(Unit)
            }
            else -> vm.startupTasksTriggered.accept(Unit)
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * When forced is true there is no negative button, and the dialog cannot be cancelled, so the
     * store is the only way out. In the optional case, the negative button continues startup.
     */
    private fun showUpdateDialog(forced: Boolean) {
        val dialog = MaterialAlertDialogBuilder(this)
            .setTitle(R.string.update_dialog_title)
            .setMessage(R.string.update_dialog_message).apply {
                if (!forced) {
                    setNegativeButton(R.string.update_dialog_negative) { _, _ ->
                        vm.startupTasksTriggered.accept(Unit)
                    }
                }
            }
            .setPositiveButton(R.string.update_dialog_positive) { _, _ -> openPlayStore(forced) }
            .setCancelable(false)
            .create()
        dialog.show()
    }

    // Falls back to the web store page when no market app can handle the intent
    private fun openPlayStore(forced: Boolean) = Try {
        // The request code records whether the update was forced, so onActivityResult knows
        // whether to check again or carry on.
        startActivityForResult(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$packageName")
            ),
            if (forced) FORCED_APP_STORE_REQUEST_CODE else APP_STORE_REQUEST_CODE
        )
    }.recover {
        startActivityForResult(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            ),
            if (forced) FORCED_APP_STORE_REQUEST_CODE else APP_STORE_REQUEST_CODE
        )
    }

    /**
     * Starts a flexible in-app update. Its result returns under APP_UPDATE_REQUEST_CODE and
     * reaches the else branch of onActivityResult.
     */
    private fun showInAppUpdate(update: UpdateStatus.UpdateRequired.InApp) =
        updateManager.startUpdateFlowForResult(
            /* info = */ update.appUpdateInfo,
            /* updateType = */ AppUpdateType.FLEXIBLE,
            /* activity = */ this,
            /* requestCode = */ APP_UPDATE_REQUEST_CODE
        )

    /**
     * Example with festive off, so the cap is 4: if a Start destination arrives after 2
     * animations, 2 more play and the intent launches when the 4th ends. Any other destination
     * launches at the next animation end. Posting defers the next animation until after the
     * current callback returns.
     */
    private fun playAnimationOrRedirect() {
        when(val n = navigateTo) {
            is None -> playNextAnimation()
            is Some -> {
                val (navigation, intent) = n.t
                if(navigation is SplashNavigation.Start && playedCounter < maxAnimationsToStart) {
                    animationImage.post {
                        playNextAnimation()
                    }
                } else {
                    launchIntent(intent)
                }
            }
        }
    }

    /**
     * Order of steps: start the target, suppress the transition, clear the animation state, mark
     * finished, then close the splash.
     */
    private fun launchIntent(intent: Intent) {
        if(!finished) {
            startActivity(intent)
            overridePendingTransition(0, 0)
            Animations.clearAnimation()
            finished = true
            finish()
        }
    }

    /**
     * On Lollipop and above, the end callback unregisters itself before the next step, so a
     * drawable does not report its end twice. Below Lollipop, no animation is shown. Each posted
     * tick counts as one play, so the loop still reaches the cap.
     */
    private fun playNextAnimation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val drawable = Animations.getNextAnimation(this, remoteConfig.isFestiveAnimationEnabled())

            drawable.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                override fun onAnimationEnd(ignored: Drawable?) {
                    playedCounter++
                    drawable.unregisterAnimationCallback(this)
                    playAnimationOrRedirect()
                }
            })
            animationImage.setImageDrawable(drawable)
            drawable.start()
        } else {
            animationImage.post {
                playedCounter++
                playAnimationOrRedirect()
            }
        }
    }

    /**
     * The request codes are distinct so onActivityResult can tell the optional store visit, the
     * forced store visit, the in-app update and the Play Services resolution apart.
     */
    companion object {
        const val APP_STORE_REQUEST_CODE: Int = 10001
        const val FORCED_APP_STORE_REQUEST_CODE: Int = 10002
        const val APP_UPDATE_REQUEST_CODE: Int = 10000
        const val REQUEST_GOOGLE_PLAY_SERVICES = 2404
        const val COMING_FROM_SPLASH = "comingFromSplash"
        const val SKIP_HOME_TRANSITION = "skipHomeTransition"

        @JvmStatic
        fun newIntent(context: Context): Intent {
            val intent = Intent(context, SplashActivity::class.java)
            // CLEAR_TASK together with NEW_TASK restarts the splash as the root of a fresh task,
            // with no earlier activities behind it.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            return intent
        }


        /**
         * Key for the search term put on intents for the Search destination.
         */
        const val EXTRA_KEY_DEEP_LINK_SEARCH = "DEEP_LINK_SEARCH"
    }
}
