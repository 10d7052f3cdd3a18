package com.garsatia.core.callback

import com.garsatia.core.model.GarsatiaError

/**
 * Same as [GarsatiaCallback], but only [success] needs to be overriden
 */
abstract class GarsatiaSuccessCallback<T> : GarsatiaCallback<T> {

    /**
     * Failures are dropped, so the caller gets no sign that success was skipped.
     */
    override fun failure(error: GarsatiaError) {
        // errors are ignored
    }
}
