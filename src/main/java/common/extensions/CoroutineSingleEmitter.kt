/*
 * Delivers at most one success or error from a coroutine to a Reaktive single observer. It holds
 * the running job's disposable until that terminal signal arrives.
 */
package common.extensions

import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.disposable.SerialDisposable
import com.badoo.reaktive.single.SingleEmitter
import com.badoo.reaktive.single.SingleObserver

class CoroutineSingleEmitter<T>(
    private val observer: SingleObserver<T>
) : SerialDisposable(), SingleEmitter<T> {

    /**
     * Detaches the held disposable before disposing itself, so the observer is notified first and
     * the job is disposed afterwards in finally; once disposed, later signals are ignored.
     */
    private inline fun doIfNotDisposedAndDispose(crossinline block: () -> Unit) {
        if (!isDisposed) {
            val disposable: Disposable? = replace(null)
            try {
                dispose()
                block()
            } finally {
                disposable?.dispose()
            }
        }
    }

    override fun onError(error: Throwable) {
        doIfNotDisposedAndDispose { observer.onError(error) }
    }

    override fun onSuccess(value: T) {
        doIfNotDisposedAndDispose { observer.onSuccess(value) }
    }

    override fun setDisposable(disposable: Disposable?) {
        set(disposable)
    }
}
