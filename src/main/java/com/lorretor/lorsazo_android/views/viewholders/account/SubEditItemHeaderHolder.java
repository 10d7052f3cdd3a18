/*
 * Base for an address-style row on the account screen: it supplies the stable id and the layout,
 * and subclasses provide binding and content comparison. Its ViewHolder looks up the title,
 * country, icon and delete button once, and OnAddressClickListener adds a delete callback,
 * carrying the address and its position, to the add-click listener it extends.
 */
package com.lorretor.lorsazo_android.views.viewholders.account;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorretor.lorsazo_android.R;
import com.lorretor.lorsazo_android.model.UserAddress;

import dashboard.lorsazo.ca.skipflexadapter.SkipFlexHolder;
import dashboard.lorsazo.ca.skipflexadapter.SkipFlexViewHolder;

public abstract class SubEditItemHeaderHolder implements SkipFlexHolder<SubEditItemHeaderHolder.ViewHolder> {
    /**
     * Returned as the stable item id and fixed for the holder's lifetime.
     */
    private final long id;

    static final int layout = R.layout.view_your_account_sub_edit_item;

    public SubEditItemHeaderHolder(long id) {
    this.id = id;
  }

    @Override
    public long getItemId() {
    return id;
  }

  @Override
  public int getLayout() {
    return layout;
  }

  public static abstract class ViewHolder extends SkipFlexViewHolder<ViewHolder> {
    final TextView title;
    final TextView country;
    final ImageView icon;
    final ImageButton deleteButton;

    public ViewHolder(View view) {
      super(view);

        title = view.findViewById(R.id.vyasei_title);
        country = view.findViewById(R.id.vyasei_country);
        icon = view.findViewById(R.id.vyasei_icon);
        deleteButton = view.findViewById(R.id.vyasei_delete_button);
    }
  }

  public interface OnAddressClickListener extends SubAddItemHolder.OnAddClickListener {
    void onDeleteClick(final UserAddress address, final int position);
  }

}
