package ca.lorsazo.customer.analytics;

public final class R {

    private R() {
    }
}
