/*
 * Adapts Play Services Tasks for RxJava and for Task chains. toSingle reports a finished Task as a
 * Single value carrying either the result on the right or the failure on the left, so errors
 * arrive as data rather than as Rx errors. toUnit drops a task's result but keeps its failure.
 */
package ca.lorsazo.customer.location.maps

import arrow.core.Either
import common.extensions.catch
import arrow.core.flatMap

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.gms.tasks.Tasks

import io.reactivex.Single

fun <T : Any> Task<T>.toSingle(): Single<Either<Throwable, T>> {
    return Single.create { source ->
        this.addOnCompleteListener { task ->
            if (!source.isDisposed) {
                source.onSuccess(
                    if (task.isSuccessful) {
                        // A null result makes checkNotNull throw IllegalStateException.
                        Either.catch { checkNotNull(task.result) }
                    } else {
                        // A failed task always ends up on the left side
                        Either.catch { checkNotNull(task.exception) }.flatMap { Either.left(it) }
                    }
                )
            }
        }
    }
}

fun Task<*>.toUnit(): Task<Unit> =
    continueWithTask(TaskExecutors.MAIN_THREAD) { task ->
        if (task.isSuccessful) {
            Tasks.forResult(Unit)
        } else {
            Tasks.forException(checkNotNull(task.exception))
        }
    }
