/*
 * Turns each age-gate page emitted by the view model into a new web view bottom sheet held on the
 * fragment. The fragment is set as the sheet's listener before the sheet is shown in the
 * fragment's child fragment manager.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui

import ca.lorsazo.age.gate.models.WebViewData
import ca.lorsazo.customer.webview.ui.WebViewBottomSheet

import kotlinx.coroutines.flow.FlowCollector

class AgeGateModalCollector(private val fragment: GroceriesMenuFragment) : FlowCollector<WebViewData> {

    override suspend fun emit(value: WebViewData) {
        // Each emission replaces the fragment's sheet reference, so the fragment keeps only the
        // latest one; no earlier sheet is dismissed here.
        fragment.webViewBottomSheet =
            WebViewBottomSheet.newInstance(value.pageURL, value.dismissible, true)
        val webViewBottomSheet = fragment.webViewBottomSheet
        if (webViewBottomSheet != null) {
            webViewBottomSheet.setListener(fragment)
        }

        val webViewBottomSheet2 = fragment.webViewBottomSheet
        if (webViewBottomSheet2 != null) {
            webViewBottomSheet2.show(fragment.childFragmentManager, "WebViewBottomSheet")
        }
    }
}
