/*
 * Models simple named analytics events as a sealed hierarchy: the base holds only the event name,
 * and each branch fixes that name and adds an identifier. Click and NetworkError are closed sets
 * of singletons with fixed identifier text. WebView is a data class, so callers can pass any
 * identifier, and two WebView events with equal identifiers compare equal.
 */
package ca.lorsazo.customer.analytics.events

sealed class Event(
    val name: String
) {
    /**
     * Every click event has the name "click", and the singleton's Identifier text is what
     * distinguishes the control, so editing that text changes what is recorded.
     */
    sealed class Click(
        val identifier: EventData<String>
    ) : Event("click") {

        object AddressBarClear : Click(EventData.Identifier("Address Bar Clear"))
        object AddressBarGps : Click(EventData.Identifier("Address Bar Gps"))
        object AddressSelectionConfirm : Click(EventData.Identifier("Address Selection Confirm"))
        object AddressSelectionEditPin : Click(EventData.Identifier("Address Selection Edit Pin"))
        object AddressSelectionToolbar : Click(EventData.Identifier("Address Selection Toolbar"))
        object BackToCourierReview : Click(EventData.Identifier("Back to Courier Review"))
        object EditAccount : Click(EventData.Identifier("Edit Account"))
        object ForgotPassword : Click(EventData.Identifier("Forgot Password"))
        object ForgotPasswordReset : Click(EventData.Identifier("Reset Password"))
        object GiftCardRedeemed : Click(EventData.Identifier("Gift Card Redeemed"))
        object Login : Click(EventData.Identifier("Login"))
        object LoginForgotPassword : Click(EventData.Identifier("Login Forgot Password"))
        object MissingItemsOrder : Click(EventData.Identifier("Missing Items Order"))
        object MissingItemsReportItem : Click(EventData.Identifier("Missing Items Report Item"))
        object MissingItemsReportWholeOrder : Click(EventData.Identifier("Missing Items Report Whole Order"))
        object ReviewLater : Click(EventData.Identifier("Review Later"))
        object SignUpWithEmailSignUp : Click(EventData.Identifier("Sign Up With Email SignUp"))
        object StartViewSignUp : Click(EventData.Identifier("Start SignUp"))
        object ToRestaurantReview : Click(EventData.Identifier("Skip to Restaurant Review"))
    }
    /**
     * Uses the name "network-error"; its only member reports a failed fetch of missing-items
     * orders.
     */
    sealed class NetworkError(
            val identifier: EventData<String>
    ) : Event("network-error") {
        object FetchMissingItemsOrder : NetworkError(EventData.Identifier("Fetch Missing Items Orders"))
    }

    data class WebView(
        val identifier: EventData<String>
    ) : Event("webview")
}
