/*
 * Adds read-through caching to a BIO. When a subscriber arrives, a fresh matching cache entry is
 * emitted as a Right without touching the source. Otherwise the source is subscribed, and its
 * result is written to the cache before being passed on. A custom emitter built on
 * SerialDisposable holds the upstream disposable and lets only the first terminal event reach the
 * observer.
 */
@file:JvmName("AtomicCacheKt")

package common.datatypes

import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.disposable.SerialDisposable
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.SingleEmitter
import com.badoo.reaktive.single.SingleObserver
import types.BIO
import types.Either

/**
 * Each subscription to the returned BIO repeats the cache check. cacheParams must equal the
 * parameters used in update for a hit.
 */
fun <E : Any, T : Any> BIO<E, T>.cache(
    atomicCache: AtomicCache<T>,
    cacheParams: Map<String, Any?> = emptyMap(),
) = BIO<E, T>(
    object : Single<Either<E, T>> {
        override fun subscribe(observer: SingleObserver<Either<E, T>>) {
            val emitter = object : SingleEmitter<Either<E, T>>, SerialDisposable() {
                // Swaps out the held upstream disposable, then marks the emitter disposed so later
                // calls are ignored. It then delivers the event. Finally it disposes the
                // swapped-out upstream, even if the observer throws.
                private inline fun doIfNotDisposedAndDispose(func: () -> Unit) {
                    if (!isDisposed) {
                        val disposable = replace(null)

                        try {
                            dispose()
                            func()
                        } finally {
                            disposable?.dispose()
                        }
                    }
                }

                override fun onError(error: Throwable) {
                    // Upstream errors neither write to nor clear the cache.
                    doIfNotDisposedAndDispose { observer.onError(error) }
                }

                override fun onSuccess(value: Either<E, T>) {
                    doIfNotDisposedAndDispose { observer.onSuccess(value) }
                }

                override fun setDisposable(disposable: Disposable?) {
                    set(disposable)
                }
            }

            // The observer gets the emitter before any event so it can dispose early. An early
            // disposal is then seen by isDisposed and blocks delivery.
            observer.onSubscribe(emitter)

            try {
                // The lookup happens at subscription time, so each subscriber sees the cache as it
                // is at that moment.
                val cached = atomicCache.matching(cacheParams)

                when {
                    cached != null -> {
                        // On a hit the source is never subscribed.
                        emitter.onSuccess(Either.Right(cached))
                    }

                    else -> {
                        this@cache.subscribe(
                            object : SingleObserver<Either<E, T>> {
                                override fun onError(error: Throwable) {
                                    emitter.onError(error)
                                }

                                override fun onSubscribe(disposable: Disposable) {
                                    // Holding the upstream disposable lets a downstream disposal
                                    // cancel the source.
                                    emitter.setDisposable(disposable)
                                }

                                override fun onSuccess(value: Either<E, T>) {
                                    // When getOrNull yields null, update clears the entry, so a
                                    // later subscriber goes back to the source.
                                    atomicCache.update(
                                        value = value.getOrNull(),
                                        parameters = cacheParams,
                                    )

                                    // The cache is written before the observer is notified, so a
                                    // resubscribe made from inside onSuccess finds the new entry.
                                    emitter.onSuccess(value)
                                }
                            }
                        )
                    }
                }
            } catch (error: Throwable) {
                // Failures from the cache lookup or the upstream subscribe go to
                // the emitter.s onError.
                emitter.onError(error)
            }
        }
    }
)
