package ca.lorsazo.customer.infrastructure.performance;

public final class R {
    private R() {
        // do nothing
    }
}
