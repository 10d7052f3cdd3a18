package com.garsatia.core.callback

import com.garsatia.core.model.GarsatiaError

/**
 * Told whether a request to the Garsatia API was sent (success) or failed (failure).
 */
abstract class GarsatiaRequestCallback {
    abstract fun success()

    abstract fun failure(error: GarsatiaError)
}
