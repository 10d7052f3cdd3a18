/*
 * Rx scheduler for one looper that wraps the standard Android scheduler built with async messages
 * enabled. Each worker hands work to a worker of that scheduler. The exception is undelayed work
 * scheduled while already on the looper's thread, which runs at once and returns an
 * already-disposed handle. Dispose and isDisposed both go to the delegate worker.
 */
package ca.lorsazo.customer.extras.koin

import android.os.Handler
import android.os.Looper

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import java.util.concurrent.TimeUnit

class FastPathAndroidScheduler(looper: Looper) : Scheduler() {
  private val actual = AndroidSchedulers.from(looper, true)
  private val handler = Handler(looper)

  override fun createWorker(): Worker = HandlerWorker(
      actual.createWorker(),
      handler
  )

  class HandlerWorker(
      private val actual: Worker,
      private val handler: Handler
  ) : Worker() {
    // Undelayed work already on the looper's thread runs immediately instead of being posted
    override fun schedule(run: Runnable, delay: Long, unit: TimeUnit): Disposable = when {
      // Once the delegate is disposed, new work is dropped without running.
      actual.isDisposed -> Disposables.disposed()
      delay <= 0 && Looper.myLooper() == handler.looper -> run.run().let { Disposables.disposed() }
      else -> actual.schedule(run, delay, unit)
    }

    override fun dispose() = actual.dispose()

    override fun isDisposed() = actual.isDisposed
  }
}
