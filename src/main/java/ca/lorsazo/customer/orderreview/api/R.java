package ca.lorsazo.customer.orderreview.api;

public final class R {
  private R() {}
}
