package dashboard.lorsazo.ca.skipflexadapter;

import com.lorretor.lorsazo_android.views.viewholders.cart.CartFreeDeliveryHolder;

/**
 * Instances are built with a null view passed to the superclass.
 */
public final class SkipFlexViewHolder_CartFreeDeliveryHolder_ViewHolder extends CartFreeDeliveryHolder.ViewHolder {
  protected SkipFlexViewHolder_CartFreeDeliveryHolder_ViewHolder() {
    super(null);
  }

  public static final int clinitFlag;

  static {
    clinitFlag = 0;
  }

  /**
   * Narrows this to SkipFlexViewHolder; the cast throws ClassCastException if the instance is not
   * one.
   */
  @Override
  public SkipFlexViewHolder getMe() {
    return (SkipFlexViewHolder) this;
  }
}
