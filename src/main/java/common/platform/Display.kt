/*
 * Declares a stream of payload-free Unit pulses for implementations to emit.
 */
package common.platform

import com.badoo.reaktive.observable.Observable

interface Display {
    fun pulses(): Observable<Unit>
}
