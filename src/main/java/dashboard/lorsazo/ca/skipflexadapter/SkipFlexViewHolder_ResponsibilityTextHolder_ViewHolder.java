/*
 * Final responsibility-text holder that the registry builds from a View; getMe hands back this
 * same instance typed as SkipFlexViewHolder.
 */
package dashboard.lorsazo.ca.skipflexadapter;

import android.view.View;

import com.lorretor.lorsazo_android.views.viewholders.reviews.ResponsibilityTextHolder;

public final class SkipFlexViewHolder_ResponsibilityTextHolder_ViewHolder extends ResponsibilityTextHolder.ViewHolder {
  /**
   * Set in the static block rather than inline, so reads are not constant-folded and actually
   * trigger class initialization.
   */
  public static final int classInitMarker;
  
  static {
    classInitMarker = 0;
  }
  
  public SkipFlexViewHolder_ResponsibilityTextHolder_ViewHolder(View view) {
    super(view);
  }
  
  @Override
  public final SkipFlexViewHolder getMe() {
    return this;
  }
}
