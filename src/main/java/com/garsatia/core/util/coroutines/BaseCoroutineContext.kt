/*
 * Declares the coroutine contexts that callers receive instead of naming dispatchers directly.
 */
package com.garsatia.core.util.coroutines

import kotlin.coroutines.CoroutineContext

interface BaseCoroutineContext {
    val main: CoroutineContext
    val io: CoroutineContext
    val default: CoroutineContext
    val unconfined: CoroutineContext
    val limitDefault: CoroutineContext
}
