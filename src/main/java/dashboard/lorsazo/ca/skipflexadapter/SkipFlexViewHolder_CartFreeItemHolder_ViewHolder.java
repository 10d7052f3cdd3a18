/*
 * Gives the cart free-item view holder a final subtype whose getMe returns this same instance
 * typed as SkipFlexViewHolder.
 */
package dashboard.lorsazo.ca.skipflexadapter;

import android.view.View;

import com.lorretor.lorsazo_android.views.viewholders.cart.CartFreeItemHolder;

import kotlin.jvm.internal.Intrinsics;

public final class SkipFlexViewHolder_CartFreeItemHolder_ViewHolder extends CartFreeItemHolder.ViewHolder {
  public SkipFlexViewHolder_CartFreeItemHolder_ViewHolder(View itemView) {
    super(itemView);
    // Throws on a null itemView, but only after the superclass constructor has already been handed
    // it.
    Intrinsics.checkNotNullParameter(itemView, "itemView");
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
