/*
 * Defines the closed set of analytics events. Each event has a kind name ("click", "webview" or
 * "network-error") and an EventData identifier whose key is "category" and whose value is the
 * label that gets reported. Almost every event is a singleton object because it carries no per-use
 * data. GrubHubUrlOpened is the exception and also carries a Url payload. Because the classes are
 * sealed, a `when` over Event or one of its branches can be exhaustive.
 */
package ca.lorsazo.customer.services.analytics

sealed class Event(val name: String) {
    /**
     * Every Click passes an Identifier, so identifier.name is always "category", and the Event
     * name is always "click".
     */
    sealed class Click(val identifier: EventData<String>): Event("click") {
        object AddressBarGps : Click((EventData.Identifier("Address Bar Gps")))
        object AddressBarClear : Click((EventData.Identifier("Address Bar Clear")))
        object AddressSelectionToolbar : Click((EventData.Identifier("Address Selection Toolbar")))
        object AddressSelectionEditPin : Click((EventData.Identifier("Address Selection Edit Pin")))
        object AddressSelectionConfirm : Click((EventData.Identifier("Address Selection Confirm")))

        object EditAccount : Click((EventData.Identifier("Edit Account")))
        object ShareLink : Click((EventData.Identifier("Share Link")))
        object ChangePassword : Click((EventData.Identifier("Change Password")))
        object ForgotPassword : Click((EventData.Identifier("Forgot Password")))
        object GiftCardRedeemed : Click((EventData.Identifier("Gift Card Redeemed")))
        object BuyGiftCard : Click((EventData.Identifier("Buy Gift Card")))
        /**
         * The reported label is "Reset Password", not the object name, so match analytics data by
         * label.
         */
        object ForgotPasswordReset : Click((EventData.Identifier("Reset Password")))

        object CreateAccountSignUp : Click(EventData.Identifier("Create Account SignUp"))
        /**
         * Sends "Create Login", which differs from the object name.
         */
        object CreateAccountLogin : Click(EventData.Identifier("Create Login"))

        object Login : Click(EventData.Identifier("Login"))
        object LoginGoogle : Click(EventData.Identifier("Login Google"))
        object LoginFacebook : Click(EventData.Identifier("Login Facebook"))
        object LoginForgotPassword : Click(EventData.Identifier("Login Forgot Password"))

        object SignUpWithEmailSignUp : Click(EventData.Identifier("Sign Up With Email SignUp"))

        object StartViewSignUp : Click(EventData.Identifier("Start SignUp"))
        object StartViewGetStarted : Click(EventData.Identifier("Start Get Started"))

        object ChatWithSupport : Click((EventData.Identifier("Chat With Support")))

        object MissingItemsOrder : Click((EventData.Identifier("Missing Items Order")))
        object MissingItemsReportItem : Click((EventData.Identifier("Missing Items Report Item")))
        object MissingItemsReportWholeOrder : Click((EventData.Identifier("Missing Items Report Whole Order")))
    }

    sealed class WebView(val identifier: EventData<String>): Event("webview") {
        object GrubHub: WebView(EventData.Identifier("GrubHub"))
        /**
         * As a data class, two instances with the same urlString are equal. Its identifier is the
         * same for every URL, so the address travels only in url.
         */
        data class GrubHubUrlOpened(
            private val urlString: String,
        ): WebView(
            identifier = EventData.Identifier("GrubHub Url"),
        ) {
            /**
             * Built once at construction from the private urlString, under the key "url".
             */
            val url = EventData.Url(urlString)
        }

        object GrubHubError: WebView(EventData.Identifier("GrubHub Error"))
    }

    /**
     * The Event name "network-error" groups failed requests, and the identifier names which fetch
     * failed.
     */
    sealed class NetworkError(val identifier: EventData<String>): Event("network-error") {
        object FetchMissingItemsOrder: NetworkError(EventData.Identifier("Fetch Missing Items Orders"))
    }
}
