package ca.lorsazo.customer.menu.groceries.api;

public final class R {
    private R() {
        // do nothing
    }
}
