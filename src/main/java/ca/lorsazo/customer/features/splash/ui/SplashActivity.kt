package ca.lorsazo.customer.features.splash.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.view.isVisible
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import ca.lorsazo.customer.activities.MainActivity
import ca.lorsazo.customer.application.ActivityLifecycleCallbacks
import ca.lorsazo.customer.base.activity.OldBaseActivity
import ca.lorsazo.customer.dialogs.NetworkErrorDialogFragment
import ca.lorsazo.customer.extras.utilities.UpdateStatus
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.ActivitySplashBinding
import io.reactivex.rxkotlin.plusAssign
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The launcher. It plays the Lottie splash animations while SplashViewModel passes the update
 * gate and runs the startup tasks, then opens MainActivity with the Intent the view model built.
 * OldBaseActivity holds it until the application has finished loading and keeps the maintenance
 * gate.
 */
class SplashActivity : OldBaseActivity() {
    private val vm by viewModel<SplashViewModel> {
        // A deep link counts only when MainActivity is already running and the launching intent
        // carries an action.
        val hasDeepLink = ActivityLifecycleCallbacks.isActivityRunning<MainActivity>(MainActivity::class) && intent.action != null
        parametersOf(hasDeepLink)
    }
    private val networkErrorDialog by lazy { NetworkErrorDialogFragment.createAppLaunch() }
    private val animations: SplashAnimations by inject()
    private val updateManager: AppUpdateManager by inject()
    // onReady can run inside super.onCreate (loading already finished), before the body below.
    private val binding by lazy { ActivitySplashBinding.inflate(layoutInflater) }
    private var playedCounter = 0
    private var navigateTo: Option<Pair<SplashNavigation, Intent>> = None
    private var finished: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.animationImage.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                playedCounter++
                playAnimationOrRedirect()
            }
        })
        playAnimationOrRedirect()
    }

    override fun onReady(savedInstanceState: Bundle?) {
        super.onReady(savedInstanceState)

        disposables += vm.skipLogoVisibility.subscribe { binding.logoImage.isVisible = it }

        disposables += vm.showUpdateDialog.subscribe(::showUpdateDialog)

        disposables += vm.showInAppUpdate.subscribe(::showInAppUpdate)

        disposables += vm.navigateTo.subscribe { (navigation, intent) ->
            navigateTo = Some(navigation to intent)
            // A start that reused the cached startup info goes on without waiting for the animation.
            if (intent.getBooleanExtra(SplashViewModelImpl.SKIP_HOME_TRANSITION, false)) {
                launchIntent(intent)
            }
        }

        disposables += vm.showPlayServicesErrorDialog.subscribe {
            // Play services' own dialog: the error's title and message, and a button to resolve it
            // when the device can.
            GoogleApiAvailability.getInstance()
                .getErrorDialog(this, it, REQUEST_GOOGLE_PLAY_SERVICES)
                ?.apply { setCancelable(false) }
                ?.show()
        }

        disposables += vm.finishApplication.subscribe { finish() }

        disposables += vm.showConnectionDialogError.subscribe { networkErrorDialog.show(supportFragmentManager) }

        disposables += networkErrorDialog.positiveButtonClicked.subscribe(vm.retryButtonClicked)

        disposables += networkErrorDialog.negativeButtonClicked.subscribe(vm.cancelButtonClicked)

        // Sent only after every subscription above is in place.
        vm.viewCreated.accept(Unit)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // After a forced store visit, updates are checked again, so the app does not start
            // until the forced update is cleared.
            FORCED_APP_STORE_REQUEST_CODE -> vm.checkForUpdates.accept(Unit)
            else -> vm.startupTasksTriggered.accept(Unit)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun showUpdateDialog(forced: Boolean) {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.update_dialog_title)
            .setMessage(R.string.update_dialog_message).apply {
                // A forced update has no negative button and cannot be cancelled.
                if (!forced) {
                    setNegativeButton(R.string.update_dialog_negative) { _, _ ->
                        vm.startupTasksTriggered.accept(Unit)
                    }
                }
            }
            .setPositiveButton(R.string.update_dialog_positive) { _, _ -> openPlayStore(forced) }
            .setCancelable(false)
            .create()
            .show()
    }

    // Falls back to the web store page when no market app can handle the intent.
    private fun openPlayStore(forced: Boolean) {
        val requestCode = if (forced) FORCED_APP_STORE_REQUEST_CODE else APP_STORE_REQUEST_CODE
        try {
            startActivityForResult(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")), requestCode)
        } catch (e: Exception) {
            startActivityForResult(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")),
                requestCode
            )
        }
    }

    private fun showInAppUpdate(update: UpdateStatus.UpdateRequired.InApp) {
        updateManager.startUpdateFlowForResult(update.appUpdateInfo, AppUpdateType.FLEXIBLE, this, APP_UPDATE_REQUEST_CODE)
    }

    private fun playAnimationOrRedirect() {
        when (val n = navigateTo) {
            is None -> playNextAnimation()
            is Some -> {
                val (navigation, intent) = n.t
                // Start keeps the animation loop going until the cap is reached.
                if (navigation is SplashNavigation.Start && playedCounter < animations.maxAnimationsToStart) {
                    binding.animationImage.post { playNextAnimation() }
                } else {
                    launchIntent(intent)
                }
            }
        }
    }

    private fun launchIntent(intent: Intent) {
        // Both the navigation subscription and the animation loop can get here: start once.
        if (!finished) {
            finished = true
            startActivity(intent)
            overridePendingTransition(0, 0)
            finish()
        }
    }

    private fun playNextAnimation() {
        binding.animationImage.setAnimation(animations.nextAnimation)
        binding.animationImage.playAnimation()
    }

    companion object {
        const val APP_STORE_REQUEST_CODE: Int = 10001
        const val FORCED_APP_STORE_REQUEST_CODE: Int = 10002
        const val APP_UPDATE_REQUEST_CODE: Int = 10000
        const val REQUEST_GOOGLE_PLAY_SERVICES = 2404

        @JvmStatic
        fun newIntent(context: Context): Intent =
            Intent(context, SplashActivity::class.java).apply {
                // The splash becomes the only activity of a new task.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
    }
}
