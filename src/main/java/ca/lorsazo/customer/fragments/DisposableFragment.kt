/*
 * Base fragment that gathers Rx subscriptions in one CompositeDisposable, cleared when the view is
 * destroyed, and applies the status bar style once the view exists. Launch flags are read lazily
 * from the host activity's intent extras and decide whether finishing plays a slide animation. The
 * result helpers give a Bundle to the host activity before changing the back stack, so the host
 * must be a NavigationHostActivity or the cast throws.
 */
package ca.lorsazo.customer.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavDirections
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigatorExtras

import arrow.core.Try
import arrow.core.getOrElse
import arrow.core.toOption
import arrow.instances.`try`.applicativeError.handleError

import ca.lorsazo.customer.activities.NavigationHostActivity
import ca.lorsazo.customer.features.splash.ui.SplashActivity
import ca.lorsazo.customer.core_android.extensions.getNavController
import ca.lorsazo.customer.core_android.extensions.setStatusBarLight

import com.lorretor.lorsazo_android.R

import florent37.github.com.rxlifecycle.RxLifecycle

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

import timber.log.Timber

open class DisposableFragment: Fragment() {
    open val shouldModifyStatusBar: Boolean = true
    open val isStatusBarLight: Boolean = true
    val disposables = CompositeDisposable()

    /**
     * Reads the STARTED_FOR_RESULT extra once, on first access; it is false when there is no
     * activity or the intent has no extras.
     */
    protected val startedForResult: Boolean by lazy {
        activity.toOption()
            .flatMap {
                val intent = it.intent
                intent.extras.toOption()
            }
            .map { it.getBoolean("STARTED_FOR_RESULT") }
            .getOrElse { false }
    }
    /**
     * Defaults to true, so the slide-out animation plays unless the launcher passes
     * TRANSITION_ANIMATION as false.
     */
    private val transitionAnimation: Boolean by lazy {
        activity.toOption()
            .flatMap {
                val intent = it.intent
                intent.extras.toOption()
            }
            .map { it.getBoolean("TRANSITION_ANIMATION") }
            .getOrElse { true }
    }

    fun finishForResult() {
        activity?.apply {
            setResult(Activity.RESULT_OK)
            finish()
            if (transitionAnimation) {
                overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
            }

        }
    }

    fun redirectToRestaurants() {
        startActivity(Intent(activity, SplashActivity::class.java).apply {
            // Clearing the task and starting a new one leaves SplashActivity as the only activity,
            // so Back cannot return here.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        })
        activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (shouldModifyStatusBar) {
            setStatusBarLight(isStatusBarLight)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The container is cleared, not disposed, so it still accepts new subscriptions if the
        // view is created again.
        disposables.clear()
    }

    /**
     * Any navigation exception is logged as a warning and recovered into a successful Try, so
     * callers never see the failure.
     */
    protected fun safeNavigate(destination: NavDirections, extras: Navigator.Extras = FragmentNavigatorExtras()): Try<Unit> =
        Try {
            getNavController().navigate(destination, extras)
        }.handleError { Timber.w(it) }

    protected fun navigateUpWithResult(result: Bundle?) {
        activity?.apply {
            // With a null result nothing is handed over and the fragment only navigates up.
            result?.also { (this as NavigationHostActivity).popBackStackWithResult(it) }
            this@DisposableFragment.getNavController().navigateUp()
        }
    }

    protected fun popBackStackWithResult(destinationId: Int, inclusive: Boolean, result: Bundle): Boolean {
        activity?.apply {
            (this as NavigationHostActivity).popBackStackWithResult(result)
        }
        // The result is given to the host even when this pop finds no matching destination and
        // returns false.
        return getNavController().popBackStack(destinationId, inclusive)
    }

    protected fun bindLifeCycleState(source: Consumer<Lifecycle.Event>) {
        // ON_ANY is filtered out, so source only sees concrete events; the subscription is dropped
        // with the others in onDestroyView.
        disposables += RxLifecycle.with(lifecycle)
            .onEvent()
            .filter { it != Lifecycle.Event.ON_ANY }
            .subscribe(source)
    }
}
