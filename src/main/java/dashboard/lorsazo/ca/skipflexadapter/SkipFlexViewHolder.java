package dashboard.lorsazo.ca.skipflexadapter;

import androidx.recyclerview.widget.RecyclerView$ViewHolder;

public abstract class SkipFlexViewHolder extends RecyclerView$ViewHolder {
    public abstract SkipFlexViewHolder getMe();

    protected SkipFlexViewHolder() {
        super(null);
    }

    /**
     * Binding goes through getMe so that each subclass hands the item its own concrete holder.
     */
    public void handleItem(SkipFlexHolder skipFlexHolder) {
        skipFlexHolder.bindView(getMe());
    }
}
