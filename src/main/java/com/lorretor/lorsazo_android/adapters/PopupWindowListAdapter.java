/*
 * Shows a list of integers in a popup, building each row as a padded TextView and drawing in bold
 * the row whose value equals the item chosen at construction.
 */
package com.lorretor.lorsazo_android.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorsazo.android.utilities.helpers.ViewHelper;

import java.util.ArrayList;

public class PopupWindowListAdapter extends ArrayAdapter<Integer> {

    /**
     * Padding in dp and text size in sp; getView converts the dp values to pixels on each call.
     */
    public static final int RIGHT_PADDING_DP = 22;
    public static final int LEFT_PADDING_DP = 24;
    public static final int TOP_BOTTOM_DP = 16;
    public static final int TEXT_SIZE_SP = 14;

    /**
     * Value compared against each item to decide which row is bold.
     */
    private final int currentSelectedItem;

    public PopupWindowListAdapter(final Context context, final int layoutResourceId,
                                  final ArrayList<Integer> data, final int currentItem) {
        super(context, layoutResourceId, data);
        currentSelectedItem = currentItem;
    }

    /**
     * Ignores convertView and builds a new TextView every time, which is why the ViewHolder lint
     * check is suppressed.
     */
    @Override
    @SuppressLint("ViewHolder")
    public View getView(final int position, final View convertView, final ViewGroup parent) {

        final int leftPaddingPx = ViewHelper.dpToPx(this.getContext()
                .getResources(), LEFT_PADDING_DP);
        final int rightPaddingPx = ViewHelper.dpToPx(this.getContext()
                .getResources(), RIGHT_PADDING_DP);
        final int topBottomPx = ViewHelper.dpToPx(this.getContext()
                .getResources(), TOP_BOTTOM_DP);

        final TextView textView = new TextView(this.getContext());
        textView.setPadding(leftPaddingPx, topBottomPx, rightPaddingPx, topBottomPx);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
        textView.setGravity(Gravity.LEFT);
        // Appending "" turns the Integer into its decimal text, so 15 is shown as "15".
        textView.setText(getItem(position) + "");
        // The Integer item is unboxed for this comparison, so a null item throws
        // NullPointerException.
        if (getItem(position) == currentSelectedItem) {
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);

        } else {
            textView.setTypeface(textView.getTypeface(), Typeface.NORMAL);
        }
        return textView;
    }
}
