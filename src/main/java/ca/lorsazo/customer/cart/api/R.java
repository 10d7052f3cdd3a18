package ca.lorsazo.customer.cart.api;

public final class R {

    private R() {
    }
}
