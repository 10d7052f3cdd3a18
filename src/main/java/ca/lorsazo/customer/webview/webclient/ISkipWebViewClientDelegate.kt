package ca.lorsazo.customer.webview.webclient

interface ISkipWebViewClientDelegate {
    /**
     * Called when the web view starts rendering a page.
     */
    fun onPageStartRender()

    /**
     * Called when the web view finishes rendering a page.
     */
    fun onPageFinishRender()

    /**
     * Use this function to do stuff when finishing the page.
     *
     * @param result: if success, the result of the request.
     */
    fun onPageComplete(result: String? = null)

    /**
     * Use this function to do stuff when error occurs.
     *
     * @param error: If error, the error message.
     * @param throwable: the possible error throwable.
     */
    fun onReceivedError(error: String? = null, throwable: Throwable? = null)

    /**
     * Called when the URL opening policy claims a link. The web view does not load it, so the
     * delegate must open originalURL itself.
     */
    fun onURLIntercepted(originalURL: String)
}
