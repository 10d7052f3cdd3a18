/*
 * True when the stub list holds at least one entry.
 */
package ca.lorsazo.customer.features.search.ui.item

internal object HasStubs : (List<ItemSearchStub>) -> Boolean {
    override fun invoke(it: List<ItemSearchStub>): Boolean {
        return it.isNotEmpty()
    }
}
