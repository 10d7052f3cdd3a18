package extensions

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.SingleEmitter
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.onErrorReturn
import com.badoo.reaktive.single.single
import com.badoo.reaktive.single.singleFromFunction

/**
 * The source gets the emitter; a value arrives as a success Result and an error, signalled or
 * thrown, as a failure Result, so the Single itself does not error.
 */
fun <T> attemptSingle(onSubscribe: (SingleEmitter<T>) -> Unit): Single<Result<T>> =
    single(onSubscribe).map { Result.success(it) }.onErrorReturn { Result.failure(it) }

/**
 * Runs fn on subscription and emits what it returns; a throw becomes the Single's error.
 */
fun <T> attemptSingle(fn: () -> T): Single<T> = singleFromFunction(fn)
