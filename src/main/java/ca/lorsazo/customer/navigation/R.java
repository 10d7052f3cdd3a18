package ca.lorsazo.customer.navigation;

public final class R {
  private R() {}
}
