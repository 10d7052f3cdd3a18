/*
 * Links each layout resource of the cart list's rows to the constructor of the holder that binds
 * it. A caller that looks up a row's layout id gets that holder's factory, or null from
 * SparseArray.get when the layout is not listed.
 */
package dashboard.lorsazo.ca.skipflexadapter;

import android.util.SparseArray;

import com.lorretor.lorsazo_android.R;

/**
 * The holders of the cart list, each under the layout its item shows; every call builds a fresh array.
 */
public final class SkipFlexHolders_CartActivity {
  public static SparseArray<SkipFlexAdapter.CreateViewHolder<? extends SkipFlexViewHolder>> getHolders() {
    // SparseArray stores int keys without boxing. A put with a key that already exists replaces
    // the earlier entry, so every layout id here must stay distinct.
    SparseArray<SkipFlexAdapter.CreateViewHolder<? extends SkipFlexViewHolder>> array = new SparseArray<SkipFlexAdapter.CreateViewHolder<? extends SkipFlexViewHolder>>();
    array.put(R.layout.view_holder_cart_item, SkipFlexViewHolder_CartHolder_ViewHolder::new);
    array.put(R.layout.view_holder_cart_free_item, SkipFlexViewHolder_CartFreeItemHolder_ViewHolder::new);
    array.put(R.layout.view_cart_free_item_message, SkipFlexViewHolder_CartFreeItemMessageHolder_ViewHolder::new);
    array.put(R.layout.view_cart_free_delivery, SkipFlexViewHolder_CartFreeDeliveryHolder_ViewHolder::new);
    array.put(R.layout.view_cart_offer_valid, SkipFlexViewHolder_CartOfferValidHolder_ViewHolder::new);
    return array;
  }
}
