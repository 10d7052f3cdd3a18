package ca.lorsazo.customer.preferences;

public final class R {
    private R() {
    }
}
