/*
 * Singleton error case whose equality holds for any instance of this type and whose hash is a
 * fixed constant, which keeps equals and hashCode consistent.
 */
package ca.lorsazo.age.gate.models;

public final class WebViewError$DoNotShowAgeGateModal extends WebViewError {
    public static final WebViewError$DoNotShowAgeGateModal INSTANCE = new WebViewError$DoNotShowAgeGateModal();

    public final boolean equals(Object other) {
        return this == other || (other instanceof WebViewError$DoNotShowAgeGateModal);
    }

    public final int hashCode() {
        return -91438147;
    }

    public final String toString() {
        return "DoNotShowAgeGateModal";
    }
}
