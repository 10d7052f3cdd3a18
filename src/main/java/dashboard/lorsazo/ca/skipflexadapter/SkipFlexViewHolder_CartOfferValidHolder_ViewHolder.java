/*
 * Gives the cart offer-valid view holder a final subtype whose getMe returns this same instance
 * typed as SkipFlexViewHolder.
 */
package dashboard.lorsazo.ca.skipflexadapter;

import android.view.View;

import com.lorretor.lorsazo_android.views.viewholders.cart.CartOfferValidHolder;

public final class SkipFlexViewHolder_CartOfferValidHolder_ViewHolder extends CartOfferValidHolder.ViewHolder {
  public SkipFlexViewHolder_CartOfferValidHolder_ViewHolder(View itemView) {
    super(itemView);
  }

  /**
   * Always 0, set once by the static block.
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
