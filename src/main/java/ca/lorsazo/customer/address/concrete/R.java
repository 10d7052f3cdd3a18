package ca.lorsazo.customer.address.concrete;

public final class R {

    private R() {
    }
}
