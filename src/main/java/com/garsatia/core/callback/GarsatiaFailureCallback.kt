package com.garsatia.core.callback

/**
 * Same as [GarsatiaCallback], but only [failure] needs to be overridden; a success is ignored
 * unless [success] is overridden too.
 */
abstract class GarsatiaFailureCallback<T> : GarsatiaCallback<T> {
    override fun success(result: T) {
        // successes are ignored
    }
}
