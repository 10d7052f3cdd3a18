/*
 * True if any element is true; an empty list gives false.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

private object ListContainsTrue : (List<Boolean>) -> Boolean {
    override fun invoke(it: List<Boolean>) = it.contains(true)
}
