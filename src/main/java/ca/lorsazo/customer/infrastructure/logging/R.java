package ca.lorsazo.customer.infrastructure.logging;

public final class R {
    private R() {
        // do nothing
    }
}
