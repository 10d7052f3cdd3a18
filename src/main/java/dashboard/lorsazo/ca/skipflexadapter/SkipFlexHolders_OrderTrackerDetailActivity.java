/*
 * Builds the layout-to-holder table for the order tracker's detail list, with nine layout ids each
 * mapped to the constructor of its holder. Looking up a row's layout id gives that holder's
 * factory, and an unlisted layout gives null from SparseArray.get.
 */
package dashboard.lorsazo.ca.skipflexadapter;

import android.util.SparseArray;

import com.lorretor.lorsazo_android.R;

/**
 * The holders of the order tracker's detail list, each under the layout its item shows; every call builds a fresh array.
 */
public final class SkipFlexHolders_OrderTrackerDetailActivity {
  public static SparseArray<SkipFlexAdapter.CreateViewHolder<? extends SkipFlexViewHolder>> getHolders() {
    SparseArray<SkipFlexAdapter.CreateViewHolder<? extends SkipFlexViewHolder>> array = new SparseArray<SkipFlexAdapter.CreateViewHolder<? extends SkipFlexViewHolder>>();
    array.put(R.layout.view_order_details_restaurant_row, SkipFlexViewHolder_DetailRestaurantHolder_ViewHolder::new);
    array.put(R.layout.view_cart_item_details, SkipFlexViewHolder_CartItemOTDetailsHolder_ViewHolder::new);
    // Here the layout and holder names do not match one to one: view_order_details goes to the
    // subtotal holder.
    array.put(R.layout.view_order_details, SkipFlexViewHolder_SubtotalOTDetails_ViewHolder::new);
    array.put(R.layout.view_ot_total, SkipFlexViewHolder_TotalOTDetailsHolder_ViewHolder::new);
    array.put(R.layout.view_payment_detail, SkipFlexViewHolder_PaymentDetailHolder_ViewHolder::new);
    array.put(R.layout.view_ot_courier_customer_infor, SkipFlexViewHolder_CourierAndCustomerInfo_ViewHolder::new);
    array.put(R.layout.view_order_details_rewards_row, SkipFlexViewHolder_RewardsDetailsHolder_ViewHolder::new);
    array.put(R.layout.view_ot_vendor_registration, SkipFlexViewHolder_VendorRegistrationOTDetailsHolder_ViewHolder::new);
    // The entries do not depend on one another, but a repeated layout id in a later put would
    // silently replace an earlier holder.
    array.put(R.layout.delivery_image_item_view, SkipFlexViewHolder_DeliveryImageHolder_ViewHolder::new);
    return array;
  }
}
