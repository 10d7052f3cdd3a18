package ca.lorsazo.customer.locale;

public final class R {
    private R() {
        // do nothing
    }
}
