/*
 * Wraps an RxAndroid scheduler for a given Looper. Work scheduled with no delay from that Looper's
 * own thread runs at once instead of being posted. All other work, and disposal, goes to the
 * wrapped worker.
 */
package ca.lorsazo.customer.services.utilities

import android.os.Handler
import android.os.Looper
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.concurrent.TimeUnit

internal class FastPathAndroidScheduler(looper: Looper): Scheduler() {
    /**
     * Passing true makes RxAndroid post asynchronous messages, which sync barriers do not hold
     * back.
     */
    private val actual: Scheduler = AndroidSchedulers.from(looper, true)
    private val handler: Handler = Handler(looper)

    override fun createWorker(): Worker {
        return HandlerWorker(
            actual.createWorker(),
            handler
        )
    }

    class HandlerWorker(private val actual: Worker, private val handler: Handler): Worker() {
        override fun dispose() {
            actual.dispose()
        }

        override fun isDisposed(): Boolean = actual.isDisposed

        override fun schedule(run: Runnable, delay: Long, unit: TimeUnit): Disposable = if (actual.isDisposed) {
            Disposables.disposed()
        } else if (delay <= 0 && Looper.myLooper() == handler.looper) {
            run.run()
            Disposables.disposed()
        } else {
            actual.schedule(run, delay, unit)
        }
    }
}
