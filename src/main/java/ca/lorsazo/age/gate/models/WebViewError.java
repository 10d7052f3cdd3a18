/*
 * Abstract base for the web view error cases; unlike the account deletion errors, it is not an
 * exception type.
 */
package ca.lorsazo.age.gate.models;

public abstract class WebViewError {}
