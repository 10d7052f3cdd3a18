/*
 * Negates the Boolean second element of a pair and ignores the first element.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

internal object InvertedSecondFlag : (Pair<*, Boolean>) -> Boolean {
    override fun invoke(pair: Pair<*, Boolean>) = !pair.second
}
