/*
 * Holds small, medium and large tip values, defaulting to CONSTANT with 200, 300 and 400.
 */
package ca.lorsazo.customer.features.checkout.model.tip

data class TipOptions(
    val method: ApplicationMethod = ApplicationMethod.CONSTANT,
    val small: Double = 200.0,
    val medium: Double = 300.0,
    val large: Double = 400.0
)
