/*
 * Turns Choreographer frame callbacks into an observable. Each subscription posts a callback that
 * emits Unit and posts itself again, so subscribers get one pulse per frame until they dispose.
 */
package common.platform

import android.view.Choreographer
import com.badoo.reaktive.observable.ObservableEmitter
import com.badoo.reaktive.observable.observable

class DisplayImpl : Display {

    /**
     * Choreographer.getInstance binds to the Looper of the constructing thread, so frames are
     * posted on that thread.
     */
    private val choreographer = Choreographer.getInstance()

    private fun submit(emitter: ObservableEmitter<Unit>) {
        choreographer.postFrameCallback {
            if (!emitter.isDisposed) {
                emitter.onNext(Unit)
                submit(emitter)
            }
        }
    }

    override fun pulses() = observable { emitter -> submit(emitter) }
}
