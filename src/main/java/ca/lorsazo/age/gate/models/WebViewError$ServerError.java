/*
 * Singleton error case whose equality is by type and whose hash is a fixed constant, so equal
 * values always hash alike.
 */
package ca.lorsazo.age.gate.models;

public final class WebViewError$ServerError extends WebViewError {
    public static final WebViewError$ServerError INSTANCE = new WebViewError$ServerError();

    public final boolean equals(Object other) {
        return this == other || (other instanceof WebViewError$ServerError);
    }

    public final int hashCode() {
        return -545571302;
    }

    public final String toString() {
        return "ServerError";
    }
}
