package ca.lorsazo.customer.favourites.concrete;

public final class R {

  private R() {
  }

  public static final class id {

    private id() {
    }

    public static int favourites_toast_error_flag = 0x7f0a03d1;

    public static int favourites_toast_message = 0x7f0a03d2;
  }

  public static final class layout {

    private layout() {
    }

    public static int view_favourites_toast = 0x7f0d0256;
  }

  public static final class string {

    private string() {
    }

    public static int favourites_onboarding_button_text = 0x7f140289;

    public static int favourites_onboarding_subtitle = 0x7f14028a;

    public static int favourites_onboarding_title = 0x7f14028b;

    public static int favourites_removeFavourite_failed_msg = 0x7f14028c;

    public static int favourites_removeFavourite_success_msg = 0x7f14028d;

    public static int favourites_setFavourite_failed_msg = 0x7f14028e;

    public static int favourites_setFavourite_success_msg = 0x7f14028f;
  }
}
