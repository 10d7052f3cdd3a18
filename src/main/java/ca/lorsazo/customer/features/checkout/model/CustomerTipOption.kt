/*
 * Preset tip choices, each pairing a fixed amount with a percentage multiplier; CUSTOM holds
 * zeros.
 */
package ca.lorsazo.customer.features.checkout.model

enum class CustomerTipOption(val tip: Long, val mult: Double) {
    CUSTOM(0, 0.0),
    FIRST(200, .10),
    SECOND(300, .15),
    THIRD(400, .20)
}
