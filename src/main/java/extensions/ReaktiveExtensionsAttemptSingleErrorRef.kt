/*
 * Adapts an `ErrorCallback` into a `(Throwable) -> Unit` that forwards each error to `onError`.
 */
package extensions

import com.badoo.reaktive.base.ErrorCallback

class ReaktiveExtensionsAttemptSingleErrorRef(
    private val receiver: ErrorCallback,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        receiver.onError(error)
    }
}
