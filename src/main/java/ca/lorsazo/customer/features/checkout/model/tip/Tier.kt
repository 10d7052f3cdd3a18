/*
 * Pairs a minimum, defaulting to zero, with that tier's tip options.
 */
package ca.lorsazo.customer.features.checkout.model.tip

data class Tier(val min: Int = 0, val options: TipOptions)
