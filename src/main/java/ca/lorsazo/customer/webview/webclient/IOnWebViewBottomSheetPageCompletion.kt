/*
 * Callback contract for reporting an error message as a string.
 */
package ca.lorsazo.customer.webview.webclient

interface IOnWebViewBottomSheetPageCompletion {

    fun onError(error: String)

}
