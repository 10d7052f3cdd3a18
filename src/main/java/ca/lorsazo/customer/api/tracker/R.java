package ca.lorsazo.customer.api.tracker;

public final class R {

    private R() {
    }
}
