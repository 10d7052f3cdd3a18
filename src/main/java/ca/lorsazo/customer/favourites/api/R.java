package ca.lorsazo.customer.favourites.api;

public final class R {

  private R() {
  }
}
