/*
 * Marker interface declaring no members, used only as a provider type.
 */
package ca.lorsazo.cookie.consent.data.webview;

public interface IWebviewPackageProvider {}
