/*
 * Gives the cart view holder a final subtype whose getMe returns this same instance typed as
 * SkipFlexViewHolder.
 */
package dashboard.lorsazo.ca.skipflexadapter;

import android.view.View;

import com.lorretor.lorsazo_android.views.viewholders.cart.CartHolder;

public final class SkipFlexViewHolder_CartHolder_ViewHolder extends CartHolder.ViewHolder {
  public SkipFlexViewHolder_CartHolder_ViewHolder(View itemView) {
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
