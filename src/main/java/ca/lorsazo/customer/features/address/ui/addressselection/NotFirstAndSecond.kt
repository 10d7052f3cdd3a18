/*
 * True only for (false, true); every other Boolean pair gives false.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

private object NotFirstAndSecond : (Pair<Boolean, Boolean>) -> Boolean {
    override fun invoke(pair: Pair<Boolean, Boolean>) = !pair.first && pair.second
}
