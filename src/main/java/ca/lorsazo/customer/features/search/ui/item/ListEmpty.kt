/*
 * True when the pair's second element, a list, has no entries.
 */
package ca.lorsazo.customer.features.search.ui.item

internal object ListEmpty : (Pair<*, List<*>>) -> Boolean {
    override fun invoke(pair: Pair<*, List<*>>): Boolean {
        return pair.second.isEmpty()
    }
}
