/*
 * On a debounced retry tap, asks the view model to fetch data again for whatever value
 * currentScreenKey holds at that moment.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui

import android.view.View
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener

internal class RetryClickListener(debounceTime: Long, private val fragment: GroceriesMenuFragment) :
    DebounceOnClickListener(
        debounceTime
    ) {
    override fun doClick(v: View) {
        fragment.viewModel.fetchData(fragment.viewModel.currentScreenKey.value)
    }
}
