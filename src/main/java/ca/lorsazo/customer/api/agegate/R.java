package ca.lorsazo.customer.api.agegate;

public final class R {

    private R() {
    }
}
