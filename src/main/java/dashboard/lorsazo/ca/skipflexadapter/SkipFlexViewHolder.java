/*
 * Acts as the base view holder. handleItem passes the item the concrete subclass instance that
 * getMe returns, so the item's bindView receives its own holder type.
 */
package dashboard.lorsazo.ca.skipflexadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SkipFlexViewHolder<T> extends RecyclerView.ViewHolder {
    public abstract SkipFlexViewHolder getMe();

    protected SkipFlexViewHolder(View itemView) {
        super(itemView);
    }

    public void handleItem(SkipFlexHolder skipFlexHolder) {
        skipFlexHolder.bindView(getMe());
    }
}
