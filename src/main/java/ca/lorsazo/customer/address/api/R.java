package ca.lorsazo.customer.address.api;

public final class R {

    private R() {
    }
}
