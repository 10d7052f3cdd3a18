package ca.lorsazo.customer.api.partnersandoffers;

public final class R {

    private R() {
    }
}
