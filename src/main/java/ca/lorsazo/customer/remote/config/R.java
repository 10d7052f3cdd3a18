package ca.lorsazo.customer.remote.config;

public final class R {
    private R() {
    }
}
