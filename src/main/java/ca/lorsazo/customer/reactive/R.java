package ca.lorsazo.customer.reactive;

public final class R {
    private R() {
    }
}
