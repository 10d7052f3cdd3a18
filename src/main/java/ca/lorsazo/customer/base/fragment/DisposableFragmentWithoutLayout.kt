/*
 * A base fragment without a layout resource that ties Rx subscriptions to the view's lifetime and
 * bridges lifecycle events into Rx. It pops the back stack while handing a result to the host
 * activity. Unlike DisposableFragment, it changes the status bar only when a subclass turns
 * shouldModifyStatusBar on.
 */
package ca.lorsazo.customer.base.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import ca.lorsazo.customer.core_android.extensions.getNavController
import ca.lorsazo.customer.core_android.extensions.isSystemInDarkMode
import ca.lorsazo.customer.core_android.extensions.setStatusBarLight
import ca.lorsazo.customer.navigation.BackstackPoppingHandler
import ca.lorsazo.customer.navigation.extractBooleanFromBundle
import florent37.github.com.rxlifecycle.RxLifecycleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

open class DisposableFragmentWithoutLayout : Fragment() {
    val disposables = CompositeDisposable()

    /**
     * Computed once when the fragment object is built, so the default isStatusBarLight keeps that
     * value.
     */
    private val lightStatusBar = !isSystemInDarkMode()

    open val shouldModifyStatusBar: Boolean = false
    open fun isStatusBarLight(): Boolean{ return lightStatusBar }

    private val transitionAnimation: Boolean by lazy { extractBooleanFromBundle(activity, "TRANSITION_ANIMATION") }
    val startedForResult: Boolean by lazy {
        extractBooleanFromBundle(activity, "STARTED_FOR_RESULT")
    }

    /**
     * Works the same way as in DisposableFragment: ON_ANY is dropped and the subscription stops in
     * onDestroyView.
     */
    fun bindLifeCycleState(source: Consumer<in Lifecycle.Event>) {
        val subject: Subject<Lifecycle.Event> = PublishSubject.create<Lifecycle.Event>().toSerialized()
        lifecycle.addObserver(RxLifecycleObserver(subject))
        disposables += subject
            .filter { it != Lifecycle.Event.ON_ANY }
            .subscribe(source)
    }
    fun popBackStackWithResult(destinationId: Int, inclusive: Boolean, result: Bundle): Boolean {
        // The host activity must implement BackstackPoppingHandler, or the cast throws.
        activity?.let { (it as BackstackPoppingHandler).popBackStackWithResult(result) }
        return getNavController().popBackStack(destinationId, inclusive)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (shouldModifyStatusBar) {
            setStatusBarLight(isStatusBarLight())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }
}
