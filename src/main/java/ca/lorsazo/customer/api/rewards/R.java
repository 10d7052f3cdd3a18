package ca.lorsazo.customer.api.rewards;

public final class R {

    private R() {
    }
}
