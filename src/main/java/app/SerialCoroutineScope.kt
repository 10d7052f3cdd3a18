/*
 * Provides one process-wide coroutine scope whose coroutines all run on a single background
 * thread, so they never run in parallel. A SupervisorJob keeps the failure of one child from
 * cancelling the others. The custom handler logs uncaught exceptions and forwards them to
 * exceptionReporter when it is set.
 */
package app

import com.braze.support.BrazeLogger.Priority.E
import com.braze.support.BrazeLogger.brazelog
import java.util.concurrent.Executors
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Coroutine scope which is bound to a Single thread execution
 * and which also uses SerialCoroutineExceptionHandler to report exception by getting the global exception reporter.
 */
internal object SerialCoroutineScope : CoroutineScope {

    private class SerialCoroutineExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Any exception thrown while logging or reporting is swallowed, so the handler itself
            // never throws.
            try {
                SerialCoroutineScope.brazelog(E, exception) {
                    "Child job of SerialCoroutineScope got exception: " + "$exception"
                }
                exceptionReporter?.publish(exception, Throwable::class.java)
            } catch (e: Exception) {
                // Catch all exception
            }
        }
    }

    /**
     * While this is null, child exceptions are only logged.
     */
    var exceptionReporter: ExceptionReporter? = null

    private val dispatcher = Executors
        .newSingleThreadExecutor()
        .asCoroutineDispatcher()

    private val exceptionHandler =
        SerialCoroutineExceptionHandler(CoroutineExceptionHandler.Key)

    private val scopeContext =
        (dispatcher + exceptionHandler).plus(SupervisorJob())

    override val coroutineContext: CoroutineContext
        get() = scopeContext
}
