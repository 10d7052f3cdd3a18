/*
 * Gives a main-thread check based on Looper identity and a blocking runner for suspend code.
 */
package common.platform

import android.os.Looper

import kotlinx.coroutines.runBlocking

val isMainThread: Boolean
    get() = Looper.getMainLooper() == Looper.myLooper()

@Throws(InterruptedException::class)
fun runBlockingTest(block: suspend () -> Unit) {
    runBlocking { block() }
}
