package ca.lorsazo.customer.activities

import java.util.concurrent.atomic.AtomicInteger

object DynamicRequestCodes {
    // This AtomicInteger will be used to generate new request codes.
    private val atomicRequestCode = AtomicInteger((RequestCodes.values().map { it.code }.maxOrNull() ?: 1) + 1)

    /**
     * Starts one above the largest fixed RequestCodes code, so generated codes avoid those.
     */
    val uniqueCode: Int
        get() = atomicRequestCode.getAndIncrement()
}
