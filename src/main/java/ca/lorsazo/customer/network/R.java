package ca.lorsazo.customer.network;

public final class R {
  private R() {}

  public static final class raw {
    public static int menu_item_response = 2131951625;

    private raw() {}
  }
}
