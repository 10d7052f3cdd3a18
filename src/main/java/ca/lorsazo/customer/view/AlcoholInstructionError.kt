/*
 * Sorts alcohol-instruction failures so that connectivity errors allow a retry and invalid calls
 * do not.
 */
package ca.lorsazo.customer.view

sealed class AlcoholInstructionError(open val message: String, val allowRetry: Boolean) {

    data class Connectivity(override val message: String) : AlcoholInstructionError(message, true)

    data class InvalidCall(override val message: String) : AlcoholInstructionError(message, false)
}
