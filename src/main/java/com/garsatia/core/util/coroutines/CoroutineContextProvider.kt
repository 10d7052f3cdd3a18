/*
 * Supplies the standard kotlinx Dispatchers for each context, and each one is created lazily on
 * first access.
 */
package com.garsatia.core.util.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

open class CoroutineContextProvider : BaseCoroutineContext {

    override val main: CoroutineContext by lazy { Dispatchers.Main }
    override val io: CoroutineContext by lazy { Dispatchers.IO }
    override val default: CoroutineContext by lazy { Dispatchers.Default }
    override val unconfined: CoroutineContext by lazy { Dispatchers.Unconfined }
    /**
     * The Default pool is capped at BACKGROUND_POOL (10) concurrent tasks and shares Default's
     * threads.
     */
    override val limitDefault: CoroutineContext by lazy { Dispatchers.Default.limitedParallelism(
        BACKGROUND_POOL
    ) }
}
private const val BACKGROUND_POOL = 10
