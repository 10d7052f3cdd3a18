package ca.lorsazo.customer.location;

public final class R {
    private R() {
        // do nothing
    }
}
