/*
 * Implements a `Single` whose subscription is chosen by `kind`, and `onSubscribeInlined` is read
 * as a callback, an upstream `Single`, a value supplier or the value itself. Kinds 0 to 2 wrap the
 * observer in an emitter and pass it to `onSubscribe` before any work starts. A `Throwable` thrown
 * during that work, including a failed cast of `onSubscribeInlined`, goes to `handleReaktiveError`
 * with an error callback built around that same emitter. Any other kind emits `onSubscribeInlined`
 * as the success value.
 */
package extensions

import arrow.core.EitherKt
import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.disposable.SimpleDisposable
import com.badoo.reaktive.disposable.plusAssign
import com.badoo.reaktive.single.`MapKt$map$$inlined$single$1$1`
import com.badoo.reaktive.single.`MapKt$map$$inlined$single$1$2`
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.SingleObserver
import com.badoo.reaktive.single.`ThreadLocalKt$threadLocal$1$1`
import com.badoo.reaktive.utils.isolate.IsolatedReference

class ReaktiveExtensionsAttemptSingle(
    val kind: Int,
    val onSubscribeInlined: Any?,
) : Single<Any?> {

    @Suppress("UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY")
    override fun subscribe(observer: SingleObserver<Any?>) {
        when (kind) {
            0 -> {
                val emitter = `MapKt$map$$inlined$single$1$1`(observer, 8)
                observer.onSubscribe(emitter)

                // The callback gets the emitter; errors reach it through
                // `ReaktiveExtensionsAttemptSingleErrorRef`.
                try {
                    (onSubscribeInlined as ((Any?) -> Unit)).invoke(emitter)
                } catch (e: Throwable) {
                    EitherKt.handleReaktiveError(e, ReaktiveExtensionsAttemptSingleErrorRef(emitter))
                }
            }
            1 -> {
                val emitter1 = `MapKt$map$$inlined$single$1$1`(observer, 6)
                observer.onSubscribe(emitter1)

                try {
                    // The composite is attached to the emitter and holds the isolated reference,
                    // and both go to the observer subscribed upstream.
                    val disposable = CompositeDisposable()
                    emitter1.setDisposable(disposable)
                    val ref = IsolatedReference(emitter1)
                    disposable += ref

                    (onSubscribeInlined as com.badoo.reaktive.single.Single<Any?>).subscribe(
                        `ThreadLocalKt$threadLocal$1$1`(
                            disposable,
                            ref,
                        ),
                    )
                } catch (e: Throwable) {
                    EitherKt.handleReaktiveError(e, `MapKt$map$$inlined$single$1$2`(7, emitter1))
                }
            }
            2 -> {
                val emitter2 = `MapKt$map$$inlined$single$1$1`(observer, 7)
                observer.onSubscribe(emitter2)

                try {
                    // Emits whatever the supplier returns; if the supplier throws, nothing is
                    // emitted here and the error goes to the handler.
                    emitter2.onSuccess((onSubscribeInlined as (() -> Any?)).invoke())
                } catch (e: Throwable) {
                    EitherKt.handleReaktiveError(e, `MapKt$map$$inlined$single$1$2`(8, emitter2))
                }
            }
            else -> {

                val disposable1 = SimpleDisposable()
                observer.onSubscribe(disposable1)

                // Skips the emission if the observer disposed the subscription inside
                // `onSubscribe`.
                if (!disposable1.isDisposed) {
                    observer.onSuccess(onSubscribeInlined)
                }
            }
        }
    }
}
