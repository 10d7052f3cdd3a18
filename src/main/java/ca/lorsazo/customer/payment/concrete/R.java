package ca.lorsazo.customer.payment.concrete;

public final class R {
    private R() {
    }
}
