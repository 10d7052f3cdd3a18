/*
 * Supplies a fixed session as JSON text holding userToken and customerId fields.
 */
package ca.lorsazo.customer.webview.fake

import ca.lorsazo.customer.webview.provider.IWebViewAuthenticationProvider

class FakeWebViewAuthenticationProvider: IWebViewAuthenticationProvider {
    override val session: String
        get() {
            // trimIndent strips the shared leading indentation before returning.
            return """
            {
                "userToken": "<user-token>",
                "customerId": "<customer-id>"
            }
            """.trimIndent()
        }
}
