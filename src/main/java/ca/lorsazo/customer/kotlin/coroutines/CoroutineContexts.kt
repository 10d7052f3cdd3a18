package ca.lorsazo.customer.kotlin.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/** The context that blocking work is moved to, given to classes so that tests can replace it. */
interface CoroutineContexts {
    val io: CoroutineContext
}

class DefaultCoroutineContexts : CoroutineContexts {
    override val io: CoroutineContext = Dispatchers.IO
}
