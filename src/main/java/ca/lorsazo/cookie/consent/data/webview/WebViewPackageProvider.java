/*
 * Implementation of the web view package provider interface that adds no members of its own.
 */
package ca.lorsazo.cookie.consent.data.webview;

public final class WebViewPackageProvider implements IWebviewPackageProvider {
}
