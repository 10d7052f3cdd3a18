/*
 * Final extra-text holder that the registry builds from a View; getMe returns this same instance
 * typed as SkipFlexViewHolder.
 */
package dashboard.lorsazo.ca.skipflexadapter;

import android.view.View;

import com.lorretor.lorsazo_android.views.viewholders.reviews.ReviewExtraText;

public final class SkipFlexViewHolder_ReviewExtraText_ViewHolder extends ReviewExtraText.ViewHolder {
  /**
   * Set in the static block, not inline, so reading it is not constant-folded and forces
   * initialization.
   */
  public static final int classInitMarker;
  
  static {
    classInitMarker = 0;
  }
  
  public SkipFlexViewHolder_ReviewExtraText_ViewHolder(View view) {
    super(view);
  }
  
  @Override
  public final SkipFlexViewHolder getMe() {
    return this;
  }
}
