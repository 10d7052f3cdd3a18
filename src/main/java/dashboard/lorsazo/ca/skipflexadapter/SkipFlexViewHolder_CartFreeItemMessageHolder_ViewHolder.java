/*
 * Gives the free-item message view holder a final subtype that rejects a null view and returns
 * itself, typed as SkipFlexViewHolder, from getMe.
 */
package dashboard.lorsazo.ca.skipflexadapter;

import android.view.View;

import com.lorretor.lorsazo_android.views.viewholders.cart.CartFreeItemMessageHolder;

import kotlin.jvm.internal.Intrinsics;

public final class SkipFlexViewHolder_CartFreeItemMessageHolder_ViewHolder extends CartFreeItemMessageHolder.ViewHolder {
  public SkipFlexViewHolder_CartFreeItemMessageHolder_ViewHolder(View itemView) {
    super(itemView);
    // Runs after super, so a null itemView reaches the superclass constructor before this check
    // throws.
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
