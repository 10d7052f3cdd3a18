/*
 * Shows a list of SkipFlexHolder items in a RecyclerView, where each item supplies its own layout
 * resource and stable id. getItemViewType returns the item's layout, and RecyclerView passes that
 * value back to onCreateViewHolder, which inflates it and uses the factory registered under the
 * same key in the SparseArray. onBindViewHolder then hands the item to the holder, which lets the
 * item bind itself. setItems replaces the whole list and refreshes every row.
 */
package dashboard.lorsazo.ca.skipflexadapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Optional;
import java.util.ArrayList;
import java.util.List;

public final class SkipFlexAdapter<T extends SkipFlexHolder> extends RecyclerView.Adapter<SkipFlexViewHolder> {
    /**
     * Builds the view holder for one layout from its inflated view.
     */
    public interface CreateViewHolder<V extends SkipFlexViewHolder> {
        V create(View view);
    }

    public final ArrayList<T> flexibleItems;
    public final SparseArray<CreateViewHolder<? extends SkipFlexViewHolder>> flexibleViewHolders;

    public SkipFlexAdapter(SparseArray<CreateViewHolder<? extends SkipFlexViewHolder>> flexibleViewHolders) {
        this.flexibleItems = new ArrayList<>();
        this.flexibleViewHolders = flexibleViewHolders;
        // Stable ids mean each item's getItemId must stay unique and unchanged while the item is
        // shown, because RecyclerView matches views to items by that id.
        setHasStableIds(true);
    }

    /**
     * A position at or past the end returns null instead of throwing; a negative position still
     * reaches ArrayList.get and throws IndexOutOfBoundsException.
     */
    public final T getItem(int position) {
        if (position < this.flexibleItems.size()) {
            return this.flexibleItems.get(position);
        }
        return null;
    }

    @Override
    public final int getItemCount() {
        return this.flexibleItems.size();
    }

    @Override
    public final long getItemId(int position) {
        // When the item is missing this throws; for example, with seven items, position 7 gives
        // "Item null at position 7".
        return Optional.ofNullable(getItem(position))
                    .map(SkipFlexHolder::getItemId)
                    .orElseThrow(new SkipFlexAdapter$$ExternalSyntheticLambda0(position, 1)).longValue();
    }

    @Override
    public final int getItemViewType(int position) {
        return Optional.ofNullable(getItem(position))
                    .map(SkipFlexHolder::getLayout)
                    .orElseThrow(new SkipFlexAdapter$$ExternalSyntheticLambda0(position, 2)).intValue();
    }

    @Override
    public final void onBindViewHolder(SkipFlexViewHolder viewHolder, int position) {
        SkipFlexViewHolder skipFlexViewHolder = viewHolder;
        // Binding is skipped for a null holder or a missing item, so the orElseThrow below is
        // never reached in those cases.
        if (skipFlexViewHolder != null && getItem(position) != null) {
            skipFlexViewHolder.handleItem((SkipFlexHolder) Optional.ofNullable(getItem(position))
                    .orElseThrow(new SkipFlexAdapter$$ExternalSyntheticLambda0(position, 0)));
        }
    }

    @Override
    public final SkipFlexViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is the item's layout resource, so it is inflated as is; passing false leaves
        // RecyclerView to attach the view to the parent.
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(viewType, viewGroup, false);
        // A type with no registered factory reaches the exception below.
        CreateViewHolder<? extends SkipFlexViewHolder> createViewHolder = this.flexibleViewHolders.get(viewType);
        if (createViewHolder != null) {
            return createViewHolder.create(viewInflate);
        }
        // The type is printed as eight hex digits; for example, 255 appears as 0x000000ff.
        throw new IllegalStateException("Flexible ViewHolder for type " + String.format("0x%08x", Integer.valueOf(viewType)) + " doesn't exist");
    }

    /**
     * Shows items in place of the current list.
     */
    public final void setItems(List<? extends T> items) {
        this.flexibleItems.clear();
        this.flexibleItems.addAll(items);
        // Every row is rebound, because no finer change notice is sent.
        notifyDataSetChanged();
    }
}
