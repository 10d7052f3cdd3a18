/*
 * An annotation for functions that carries a reminder message.
 */
package ca.lorsazo.customer.performance.logger

/**
 * BINARY retention keeps it in compiled classes but hides it from runtime reflection.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class StopTimerCallRequired(
    val message: String,
)
