/*
 * Adapts an RxAndroid looper scheduler. Each worker wraps one of its workers and shares its
 * disposal state. A Handler on the same looper is used only to compare that looper with the
 * calling thread's.
 */
package ca.lorsazo.customer.extras.utilities

import android.os.Handler
import android.os.Looper

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.EmptyDisposable

import java.util.concurrent.TimeUnit

// Runs immediate work inline when already on the target looper instead of posting it
class FastPathAndroidScheduler(looper: Looper) : Scheduler() {
    /**
     * The true flag makes posted messages asynchronous.
     */
    private val actual: Scheduler = AndroidSchedulers.from(looper, true)
    private val handler = Handler(looper)

    override fun createWorker(): Worker = HandlerWorker(actual.createWorker(), handler)

    class HandlerWorker(
        private val actual: Scheduler.Worker,
        private val handler: Handler,
    ) : Scheduler.Worker() {

        override fun dispose() = actual.dispose()

        override fun isDisposed(): Boolean {
            return actual.isDisposed
        }

        override fun schedule(run: Runnable, delay: Long, unit: TimeUnit): Disposable {
            return when {
                !isDisposed -> when {
                    // Inline runs return an empty disposable because the work has already finished
                    // by the time it could be disposed.
                    delay <= 0 && Looper.myLooper() == handler.looper -> {
                        run.run()
                        EmptyDisposable.INSTANCE
                    }
                    else -> actual.schedule(run, delay, unit)
                }
                else -> EmptyDisposable.INSTANCE
            }
        }

    }
}
