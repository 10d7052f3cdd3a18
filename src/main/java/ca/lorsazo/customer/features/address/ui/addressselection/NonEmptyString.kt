/*
 * True when the string has at least one character, else false.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

private object NonEmptyString : (String) -> Boolean {
    override fun invoke(it: String) = it.isNotEmpty()
}
