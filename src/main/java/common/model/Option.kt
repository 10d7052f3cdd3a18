/*
 * Pairs an option's name with its quantity.
 */
package common.model

data class Option(val quantity: Int, val name: String)
