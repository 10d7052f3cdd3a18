/*
 * Adapts a Play Core Task into an RxJava Single that emits a Try through onSuccess on both paths.
 * The Try holds the result on success and a failure with the task's exception otherwise, so
 * failures never reach onError. Nothing is emitted once the Single is disposed.
 */
package ca.lorsazo.customer.extras.extensions

import arrow.core.Try
import com.google.android.play.core.tasks.Task
import io.reactivex.Single

fun <T> Task<T>.toSingle(): Single<Try<T>> =
    Single.create { source ->
        addOnCompleteListener { task ->
            if (!source.isDisposed) {
                if (task.isSuccessful) {
                    source.onSuccess(Try { task.result!! })
                } else {
                    source.onSuccess(Try {
                        task.exception!!
                    }.flatMap {
                        Try.raise<T>(it)
                    })
                }
            }
        }
    }
