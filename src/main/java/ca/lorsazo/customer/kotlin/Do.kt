package ca.lorsazo.customer.kotlin

/**
 * `Do exhaustive when (x) { ... }` makes the when an expression, so every case must be handled.
 */
object Do {
    inline infix fun <reified T> exhaustive(any: T?) = any
}

/**
 * Reading this on a when makes it an expression, so every case must be handled.
 */
val <T> T.exhaustive: T
    get() = this
