package dashboard.lorsazo.ca.skipflexadapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView$Adapter;
import androidx.recyclerview.widget.RecyclerView$ViewHolder;

import com.annimon.stream.Optional;
import com.sendbird.android.internal.di.SendbirdChatMainProvider$$ExternalSyntheticLambda0;

import java.util.ArrayList;

/**
 * Adapter over flexibleItems. Each item's view type doubles as the layout resource that
 * onCreateViewHolder inflates, and flexibleViewHolders maps that same type to its holder factory.
 */
public final class SkipFlexAdapter extends RecyclerView$Adapter {
    public final ArrayList flexibleItems;
    public final SparseArray flexibleViewHolders;

    public SkipFlexAdapter(SparseArray flexibleViewHolders) {
        this.flexibleItems = new ArrayList();
        this.flexibleViewHolders = flexibleViewHolders;
        // With stable ids, getItemId must give each item a unique, unchanging id. RecyclerView
        // rejects this call once observers are registered, so it stays in the constructor.
        setHasStableIds(true);
    }

    public final SkipFlexHolder getItem(int position) {
        // A position at or past the end gives null rather than throwing, so each caller can raise
        // its own error.
        if (position < this.flexibleItems.size()) {
            return (SkipFlexHolder) this.flexibleItems.get(position);
        }
        return null;
    }

    @Override
    public final int getItemCount() {
        return this.flexibleItems.size();
    }

    @Override
    public final long getItemId(int position) {
        // The mapped value is unboxed as the stable id. A null item throws IllegalStateException
        // rather than yielding a placeholder id.
        return ((Long) Optional.ofNullable(getItem(position))
                    .map(new SendbirdChatMainProvider$$ExternalSyntheticLambda0(27))
                    .orElseThrow(new SkipFlexAdapter$$ExternalSyntheticLambda0(position, 1))).longValue();
    }

    @Override
    public final int getItemViewType(int position) {
        // The view type follows the same pattern and is also the layout resource
        // onCreateViewHolder inflates.
        return ((Integer) Optional.ofNullable(getItem(position))
                    .map(new SendbirdChatMainProvider$$ExternalSyntheticLambda0(28))
                    .orElseThrow(new SkipFlexAdapter$$ExternalSyntheticLambda0(position, 2))).intValue();
    }

    @Override
    public final void onBindViewHolder(RecyclerView$ViewHolder viewHolder, int position) {
        SkipFlexViewHolder skipFlexViewHolder = (SkipFlexViewHolder) viewHolder;
        // A null holder or missing item skips binding silently, so the orElseThrow below fires
        // only if the item vanishes between the two lookups.
        if (skipFlexViewHolder != null && getItem(position) != null) {
            skipFlexViewHolder.handleItem((SkipFlexHolder) Optional.ofNullable(getItem(position))
                    .orElseThrow(new SkipFlexAdapter$$ExternalSyntheticLambda0(position, 0)));
        }
    }

    @Override
    public final RecyclerView$ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the view to its parent itself.
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(viewType, viewGroup, false);
        // A type with no registered factory reaches the exception below. A registered factory must
        // be the cast class, or a ClassCastException follows.
        SkipFlexAdapter$CreateViewHolder skipFlexAdapter$CreateViewHolder = (SkipFlexAdapter$CreateViewHolder) this.flexibleViewHolders.get(viewType);
        if (skipFlexAdapter$CreateViewHolder != null) {
            // The registered factory's id selects which view holder to build for the inflated layout
            switch (((SkipFlexHolders_OrderTrackerDetailActivity$$ExternalSyntheticLambda0) skipFlexAdapter$CreateViewHolder).$r8$classId) {
                case 0:
                    return new SkipFlexViewHolder_DetailRestaurantHolder_ViewHolder(viewInflate);
                case 1:
                    return new SkipFlexViewHolder_CartItemOTDetailsHolder_ViewHolder(viewInflate);
                case 2:
                    return new SkipFlexViewHolder_SubtotalOTDetails_ViewHolder(viewInflate);
                case 3:
                    return new SkipFlexViewHolder_TotalOTDetailsHolder_ViewHolder(viewInflate);
                case 4:
                    return new SkipFlexViewHolder_PaymentDetailHolder_ViewHolder(viewInflate);
                case 5:
                    return new SkipFlexViewHolder_CourierAndCustomerInfo_ViewHolder(viewInflate);
                case 6:
                    return new SkipFlexViewHolder_RewardsDetailsHolder_ViewHolder(viewInflate);
                case 7:
                    return new SkipFlexViewHolder_VendorRegistrationOTDetailsHolder_ViewHolder(viewInflate);
                default:
                    return new SkipFlexViewHolder_DeliveryImageHolder_ViewHolder(viewInflate);
            }
        }
        // For example, viewType 255 prints as 0x000000ff, zero-padded to eight hex digits.
        throw new IllegalStateException("Flexible ViewHolder for type " + String.format("0x%08x", Integer.valueOf(viewType)) + " doesn't exist");
    }
}
