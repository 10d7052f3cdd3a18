package ca.lorsazo.customer.extras.databinding

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import io.reactivex.disposables.Disposable

/**
 * Holds one subscription and disposes it when the owner is destroyed. All other lifecycle events
 * are ignored.
 */
class DisposeOnDestroyObserver(
    private val disposable: Disposable
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        // On creation, do nothing.
    }

    override fun onStart(owner: LifecycleOwner) {
        // On Start, do nothing.
    }

    override fun onResume(owner: LifecycleOwner) {
        // On resume, do nothing.
    }

    override fun onPause(owner: LifecycleOwner) {
        // On pause, do nothing.
    }

    override fun onStop(owner: LifecycleOwner) {
        // On stop, do nothing.
    }

    /**
     * The only event with an effect. The observer is not removed here.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        disposable.dispose()
    }
}
