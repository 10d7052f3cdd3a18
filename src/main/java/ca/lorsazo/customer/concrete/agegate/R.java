package ca.lorsazo.customer.concrete.agegate;

public final class R {
    private R() {}
}
