/*
 * True when the pair's list has elements; a null list throws NullPointerException.
 */
package ca.lorsazo.customer.features.search.ui.item

internal object HasNonEmptyList : (Pair<*, List<*>?>) -> Boolean {
    override fun invoke(pair: Pair<*, List<*>?>): Boolean {
        return pair.second!!.isNotEmpty()
    }
}
