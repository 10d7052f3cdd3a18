/*
 * Unwraps a nullable Boolean; a null input throws NullPointerException rather than defaulting.
 */
package ca.lorsazo.customer.features.home.ui.header

object NonNullBoolean : (Boolean?) -> Boolean {
    override fun invoke(value: Boolean?): Boolean = value!!
}
