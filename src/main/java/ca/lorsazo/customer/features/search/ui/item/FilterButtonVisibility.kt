/*
 * True only for a pair whose first flag is true and second false; for example (true, false) gives
 * true.
 */
package ca.lorsazo.customer.features.search.ui.item

internal object FilterButtonVisibility : (Pair<Boolean, Boolean>) -> Boolean {
    override fun invoke(pair: Pair<Boolean, Boolean>): Boolean {
        return pair.first && !pair.second
    }
}
