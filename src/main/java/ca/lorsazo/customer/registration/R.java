package ca.lorsazo.customer.registration;

public final class R {
    private R() {
    }
}
