package ca.lorsazo.customer.api.creditcard;

public final class R {

    private R() {
    }
}
