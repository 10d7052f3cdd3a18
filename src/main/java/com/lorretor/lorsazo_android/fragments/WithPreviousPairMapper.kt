package com.lorretor.lorsazo_android.fragments

import rx.Observable

// Emits the pair only when its second value is present, otherwise completes empty.
internal object WithPreviousPairMapper : (Pair<*, *>) -> Observable<out Pair<*, *>> {
    override fun invoke(pair: Pair<*, *>): Observable<out Pair<*, *>> {
        val (first, second) = pair
        return if (second != null) {
            // Builds a new pair whose second value is known non-null; first may still be null.
            Observable.just(Pair(first, second))
        } else Observable.empty()
    }
}
