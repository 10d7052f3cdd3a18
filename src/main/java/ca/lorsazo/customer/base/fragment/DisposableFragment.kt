/*
 * A base fragment for Koin-scoped screens that ties Rx work to the view's lifetime and offers
 * helpers to leave the screen. It bridges lifecycle events into Rx, pops the back stack while
 * handing a result to the host activity, restarts the app at the splash screen, and finishes the
 * activity with RESULT_OK.
 */
package ca.lorsazo.customer.base.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import ca.lorsazo.customer.concrete.menuItem.di.getMenuDataScope
import ca.lorsazo.customer.core_android.extensions.getNavController
import ca.lorsazo.customer.core_android.extensions.isSystemInDarkMode
import ca.lorsazo.customer.core_android.extensions.setStatusBarLight
import ca.lorsazo.customer.features.splash.ui.SplashActivity
import ca.lorsazo.customer.navigation.BackstackPoppingHandler
import ca.lorsazo.customer.navigation.extractBooleanFromBundle
import ca.lorsazo.customer.uikit.R
import florent37.github.com.rxlifecycle.RxLifecycleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import org.koin.androidx.scope.ScopeFragment
import org.koin.core.scope.Scope

open class DisposableFragment(layoutRes: Int) : ScopeFragment(layoutRes) {
    internal val menuDataManagerScope: Scope by lazy {
        scope.getMenuDataScope()
    }
    /**
     * Read once from the host activity on first use and then cached.
     */
    private val transitionAnimation: Boolean by lazy { extractBooleanFromBundle(activity, "TRANSITION_ANIMATION") }

    open val shouldModifyStatusBar = true
    open fun isStatusBarLight() = !isSystemInDarkMode()
    val startedForResult: Boolean by lazy {
        extractBooleanFromBundle(activity, "STARTED_FOR_RESULT")
    }

    val disposables = CompositeDisposable()
    /**
     * Each call adds a new lifecycle observer and subscription, and ON_ANY is filtered out so the
     * consumer sees only concrete events. The subscription stops in onDestroyView.
     */
    fun bindLifeCycleState(source: Consumer<in Lifecycle.Event>) {
        val subject: Subject<Lifecycle.Event> = PublishSubject.create<Lifecycle.Event>().toSerialized()
        lifecycle.addObserver(RxLifecycleObserver(subject))
        disposables += subject
            .filter { it != Lifecycle.Event.ON_ANY }
            .subscribe(source)
    }
    fun popBackStackWithResult(destinationId: Int, inclusive: Boolean, result: Bundle): Boolean {
        // The host activity must implement BackstackPoppingHandler, or this cast throws. The
        // result is passed on before the pop.
        activity?.let { (it as BackstackPoppingHandler).popBackStackWithResult(result) }
        return getNavController().popBackStack(destinationId, inclusive)
    }
    fun redirectToRestaurants() {
        val intent = Intent(activity, SplashActivity::class.java)
        // CLEAR_TASK with NEW_TASK removes every activity in the task, so the splash screen starts
        // as the new root.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        activity?.finish()
    }

    fun finishForResult() {
        activity?.run {
            setResult(Activity.RESULT_OK)
            finish()
            // The transition is overridden right after finish() so it applies to this activity's
            // exit.
            if(transitionAnimation) {
                overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only ScreenFragment subclasses change the status bar, and they can opt out through
        // shouldModifyStatusBar.
        if (this is ScreenFragment && shouldModifyStatusBar) {
            setStatusBarLight(isStatusBarLight())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }
}
