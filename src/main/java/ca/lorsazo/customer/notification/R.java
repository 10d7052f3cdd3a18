package ca.lorsazo.customer.notification;

public final class R {
  private R() {}
}
