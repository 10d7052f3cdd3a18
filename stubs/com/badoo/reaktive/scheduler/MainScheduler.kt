// Stand-in for Reaktive's Android MainScheduler (reaktive-android; the build has reaktive-jvm): runs tasks on
// the Android main looper through a Handler.
package com.badoo.reaktive.scheduler

import android.os.Handler
import android.os.Looper
import java.util.concurrent.atomic.AtomicBoolean

class MainScheduler : Scheduler {

    private val handler = Handler(Looper.getMainLooper())
    private val executors = mutableSetOf<ExecutorImpl>()

    override fun newExecutor(): Scheduler.Executor =
        ExecutorImpl().also { synchronized(executors) { executors += it } }

    override fun destroy() {
        synchronized(executors) { executors.toList() }.forEach { it.dispose() }
    }

    private inner class ExecutorImpl : Scheduler.Executor {
        private val disposed = AtomicBoolean()
        private val token = Any()

        override val isDisposed: Boolean get() = disposed.get()

        override fun dispose() {
            if (disposed.compareAndSet(false, true)) {
                cancel()
                synchronized(executors) { executors -= this }
            }
        }

        override fun submit(delayMillis: Long, task: () -> Unit) {
            if (isDisposed) return
            handler.postAtTime({ if (!isDisposed) task() }, token, android.os.SystemClock.uptimeMillis() + delayMillis)
        }

        override fun submitRepeating(startDelayMillis: Long, periodMillis: Long, task: () -> Unit) {
            if (isDisposed) return
            val repeat = object : Runnable {
                override fun run() {
                    if (isDisposed) return
                    val next = android.os.SystemClock.uptimeMillis() + periodMillis
                    task()
                    if (!isDisposed) handler.postAtTime(this, token, next)
                }
            }
            handler.postAtTime(repeat, token, android.os.SystemClock.uptimeMillis() + startDelayMillis)
        }

        override fun cancel() {
            handler.removeCallbacksAndMessages(token)
        }
    }
}
