/*
 * Generic RecyclerView view holder whose bindViewHolder does nothing until a subclass overrides it
 * to show an item of type T.
 */
package com.lorretor.lorsazo_android.views.holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolderBinder<T> extends RecyclerView.ViewHolder {

    public ViewHolderBinder(View itemView) {
        super(itemView);
    }

    public void bindViewHolder(T t) {
        //Override this
    }
}
