/*
 * Immutable value holding an order-tracker tile's text, time and a flag for whether the
 * cancel-order button shows. Instances come only from the nested Builder, whose setters reject
 * null and whose build() checks that all three properties were set, so a built instance has no
 * null fields. equals and hashCode cover all three fields, and equals accepts any TileInfo,
 * reading the other object through its accessors.
 */
package com.lorretor.lorsazo_android.fragments.ordertracker;

final class AutoValue_OrderTrackerTileFragment_TileInfo extends OrderTrackerTileFragment.TileInfo {

  private final String text;

  private final String time;

  private final Boolean showCancelOrderButton;

  /**
   * Private, so build() is its only caller, and build() has already ensured every argument is
   * non-null.
   */
  private AutoValue_OrderTrackerTileFragment_TileInfo(
      String text,
      String time,
      Boolean showCancelOrderButton) {
    this.text = text;
    this.time = time;
    this.showCancelOrderButton = showCancelOrderButton;
  }

  @Override
  public String text() {
    return text;
  }

  @Override
  public String time() {
    return time;
  }

  @Override
  public Boolean showCancelOrderButton() {
    return showCancelOrderButton;
  }

  @Override
  public String toString() {
    return "TileInfo{"
        + "text=" + text + ", "
        + "time=" + time + ", "
        + "showCancelOrderButton=" + showCancelOrderButton
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Uses the other object's accessors rather than its fields, so it works for any TileInfo
    // implementation; no null checks are needed because this instance's fields are never null.
    if (o instanceof OrderTrackerTileFragment.TileInfo) {
      OrderTrackerTileFragment.TileInfo that = (OrderTrackerTileFragment.TileInfo) o;
      return (this.text.equals(that.text()))
           && (this.time.equals(that.time()))
           && (this.showCancelOrderButton.equals(that.showCancelOrderButton()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field in order multiplies by 1000003 and XORs in that field's
    // hash; the field order matters, so swapping the text and time values generally changes the
    // result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= text.hashCode();
    h$ *= 1000003;
    h$ ^= time.hashCode();
    h$ *= 1000003;
    h$ ^= showCancelOrderButton.hashCode();
    return h$;
  }

  /**
   * Holds nulls until each setter is called; setters can run in any order or repeatedly, and the
   * last value wins.
   */
  static final class Builder extends OrderTrackerTileFragment.TileInfo.Builder {
    private String text;
    private String time;
    private Boolean showCancelOrderButton;
    Builder() {
    }
    @Override
    public OrderTrackerTileFragment.TileInfo.Builder text(String text) {
      if (text == null) {
        throw new NullPointerException("Null text");
      }
      this.text = text;
      return this;
    }
    @Override
    public OrderTrackerTileFragment.TileInfo.Builder time(String time) {
      if (time == null) {
        throw new NullPointerException("Null time");
      }
      this.time = time;
      return this;
    }
    @Override
    public OrderTrackerTileFragment.TileInfo.Builder showCancelOrderButton(
        Boolean showCancelOrderButton) {
      if (showCancelOrderButton == null) {
        throw new NullPointerException("Null showCancelOrderButton");
      }
      this.showCancelOrderButton = showCancelOrderButton;
      return this;
    }
    @Override
    public OrderTrackerTileFragment.TileInfo build() {
      // Collects the name of each unset property, e.g. with only text set the exception reads
      // "Missing required properties: time showCancelOrderButton".
      String missing = "";
      if (this.text == null) {
        missing += " text";
      }
      if (this.time == null) {
        missing += " time";
      }
      if (this.showCancelOrderButton == null) {
        missing += " showCancelOrderButton";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_OrderTrackerTileFragment_TileInfo(
          this.text,
          this.time,
          this.showCancelOrderButton);
    }
  }

}
