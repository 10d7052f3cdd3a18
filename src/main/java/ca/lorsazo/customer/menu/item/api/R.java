package ca.lorsazo.customer.menu.item.api;

public final class R {

    private R() {
    }
}
