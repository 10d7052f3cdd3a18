package common.feature.orderTracker.view

internal object ShareButtonVisibility : (String) -> Boolean {
    override fun invoke(postcardUrl: String): Boolean {
        // The share button is visible once the postcard URL is populated
        return postcardUrl.isNotEmpty()
    }
}
