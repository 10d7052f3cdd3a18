/*
 * Builds a lookup from layout resource id to a constructor reference that creates the matching
 * view holder subclass from a View. Each call returns a fresh SparseArray filled with six entries,
 * one per holder type. Before each entry is added, the holder class's static marker is read, which
 * forces that class to initialize. Lookups by layout id then yield a factory for that layout's
 * holder.
 */
package dashboard.lorsazo.ca.skipflexadapter;

import android.util.SparseArray;

import com.lorretor.lorsazo_android.R;

public final class SkipFlexHolders_CourierReviewFragment {
  /**
   * Keys must be distinct layout ids, because SparseArray.put replaces any earlier entry under the
   * same key and that holder would be lost.
   */
  public static SparseArray<SkipFlexAdapter.CreateViewHolder<? extends SkipFlexViewHolder>> getHolders() {
    SparseArray<SkipFlexAdapter.CreateViewHolder<? extends SkipFlexViewHolder>> array = new SparseArray<SkipFlexAdapter.CreateViewHolder<? extends SkipFlexViewHolder>>();
    
    // Each marker read makes sure the holder class is initialized before it is registered.
    int THUMBSHEADERHOLDER_MARKER = SkipFlexViewHolder_ThumbsHeaderHolder_ViewHolder.classInitMarker;
    // The constructor reference fits the factory because each holder subclass's only constructor
    // takes a single View.
    array.put(R.layout.view_thumbs_holder, SkipFlexViewHolder_ThumbsHeaderHolder_ViewHolder::new);
    
    int SKIPTOREVIEWHOLDER_MARKER = SkipFlexViewHolder_SkipToReviewHolder_ViewHolder.classInitMarker;
    array.put(R.layout.view_skip_to_review, SkipFlexViewHolder_SkipToReviewHolder_ViewHolder::new);
    
    int RESPONSIBILITYTEXTHOLDER_MARKER = SkipFlexViewHolder_ResponsibilityTextHolder_ViewHolder.classInitMarker;
    array.put(R.layout.view_responsibility_text, SkipFlexViewHolder_ResponsibilityTextHolder_ViewHolder::new);
    
    int REVIEWTITLEDESCHOLDER_MARKER = SkipFlexViewHolder_ReviewTitleDescHolder_ViewHolder.classInitMarker;
    array.put(R.layout.view_title_desc_holder, SkipFlexViewHolder_ReviewTitleDescHolder_ViewHolder::new);
    
    int REVIEWTAGSLISTHOLDER_MARKER = SkipFlexViewHolder_ReviewTagsListHolder_ViewHolder.classInitMarker;
    array.put(R.layout.view_review_tags_holder, SkipFlexViewHolder_ReviewTagsListHolder_ViewHolder::new);
    
    int REVIEWEXTRATEXT_MARKER = SkipFlexViewHolder_ReviewExtraText_ViewHolder.classInitMarker;
    array.put(R.layout.review_extra_text, SkipFlexViewHolder_ReviewExtraText_ViewHolder::new);
    return array;
  }
}
