/*
 * Final tags-list holder that the registry builds from a View; getMe returns this same instance
 * typed as SkipFlexViewHolder.
 */
package dashboard.lorsazo.ca.skipflexadapter;

import android.view.View;

import com.lorretor.lorsazo_android.views.viewholders.reviews.ReviewTagsListHolder;

public final class SkipFlexViewHolder_ReviewTagsListHolder_ViewHolder extends ReviewTagsListHolder.ViewHolder {
  /**
   * Set in the static block, not inline, so reading it is not constant-folded and forces
   * initialization.
   */
  public static final int classInitMarker;
  
  static {
    classInitMarker = 0;
  }
  
  public SkipFlexViewHolder_ReviewTagsListHolder_ViewHolder(View view) {
    super(view);
  }
  
  @Override
  public final SkipFlexViewHolder getMe() {
    return this;
  }
}
