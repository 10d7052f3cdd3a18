/*
 * Adapts Play services Task completion to RxJava and to Unit-typed tasks. toSingle never calls
 * onError: success and failure both reach onSuccess as an Either, so callers branch on Left
 * instead of an error handler. toUnit continues on the main thread, dropping the value but keeping
 * the original exception.
 */
package ca.lorsazo.customer.extras.extensions

import androidx.annotation.CheckResult
import arrow.core.Either
import common.extensions.catch
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.gms.tasks.Tasks
import io.reactivex.Single

// Emits the task's result as Right, or its failure (or an error while reading it) as Left.
@CheckResult
fun <T> Task<T>.toSingle(): Single<Either<Throwable, T>> {
    return Single.create<Either<Throwable, T>> { source ->
        addOnCompleteListener { task ->
            if (!source.isDisposed) {
                when {
                    task.isSuccessful -> {
                        source.onSuccess(
                            Either.catch {
                                task.result!!
                            }
                        )
                    }

                    else -> {
                        val either = Either.catch {
                            task.exception!!
                        }
                        // catch yields Right holding the exception, or Left if it was null; the
                        // Right is flipped so both cases end as Left.
                        source.onSuccess(
                            when (either) {
                                is Either.Right -> Either.left(either.b)
                                is Either.Left -> either
                            }
                        )
                    }
                }
            }
        }
    }
}

@CheckResult
fun <T> Task<T>.toUnit(): Task<Unit> {
    return this.continueWithTask(TaskExecutors.MAIN_THREAD) { task ->
        when {
            task.isSuccessful -> Tasks.forResult(Unit)
            else -> Tasks.forException(task.exception!!)
        }
    }
}
