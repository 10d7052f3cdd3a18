package ca.lorsazo.customer.helpers;

public final class R {
    private R() {
        // do nothing
    }
}
