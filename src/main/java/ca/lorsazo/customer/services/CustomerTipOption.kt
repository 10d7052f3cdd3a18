/*
 * Preset tips, each pairing a fixed amount with a multiplier; 2_00 is 200, and CUSTOM has both set
 * to zero.
 */
package ca.lorsazo.customer.services

enum class CustomerTipOption(val tip: Long, val mult: Double) {
    CUSTOM(0, 0.00),
    FIRST(2_00, 0.10),
    SECOND(3_00, 0.15),
    THIRD(4_00, 0.20);
}
