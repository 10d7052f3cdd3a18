/*
 * Gives the cart free-delivery view holder a final subtype whose getMe returns this same instance
 * typed as SkipFlexViewHolder.
 */
package dashboard.lorsazo.ca.skipflexadapter;

import android.view.View;

import com.lorretor.lorsazo_android.views.viewholders.cart.CartFreeDeliveryHolder;

public final class SkipFlexViewHolder_CartFreeDeliveryHolder_ViewHolder extends CartFreeDeliveryHolder.ViewHolder {
  public SkipFlexViewHolder_CartFreeDeliveryHolder_ViewHolder(View itemView) {
    super(itemView);
  }

  /**
   * Always 0, because the static block below assigns it once and nothing else can change a final
   * field.
   */
  public static final int clinitFlag;

  static {
    clinitFlag = 0;
  }

  @Override
  public SkipFlexViewHolder getMe() {
    return (SkipFlexViewHolder) this;
  }
}
