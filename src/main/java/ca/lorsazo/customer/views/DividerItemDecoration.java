/*
 * Draws a horizontal divider drawable below visible RecyclerView children, on top of the item
 * content, spanning the list's width inside its horizontal padding. The drawable comes either from
 * the theme's list divider attribute or from a given drawable resource. Three filters can limit
 * which children get a divider: skip the last `offset` attached children, skip attached child
 * indices listed in `ignoreInLines`, or draw only under children whose adapter view type is in
 * `types`.
 */
package ca.lorsazo.customer.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Attribute set read through obtainStyledAttributes; index 0 resolves to the theme's list
     * divider drawable.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable mDivider;
    /**
     * Number of trailing attached children left without a divider; for example, with 5 children
     * and offset 1 the loop covers indices 0 to 3.
     */
    private int offset = 0;

    /**
     * Holds indices among the currently attached child views, not adapter positions, so the
     * skipped rows change as the list scrolls.
     */
    private List<Integer> ignoreInLines = new ArrayList<>();
    /**
     * When null or empty, no view-type filtering happens.
     */
    private Set<Integer> types;

    public DividerItemDecoration(Context context) {
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        mDivider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
    }

    public DividerItemDecoration(Context context, int resId) {
        // A resId of -1 falls back to the theme divider, like the one-argument constructor.
        if(resId == -1) {
            final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
            mDivider = styledAttributes.getDrawable(0);
            styledAttributes.recycle();
        } else {
            mDivider = ContextCompat.getDrawable(context, resId);
        }
    }

    public DividerItemDecoration(Context context, int resId, int offset) {
        this(context, resId);
        this.offset = offset;
    }

    public DividerItemDecoration(Context context, int resId, Set<Integer> types) {
        this(context, resId);
        this.types = types;
    }

    public DividerItemDecoration(Context context, int resId, List<Integer> linesToIgnore) {
        this(context, resId);
        this.ignoreInLines = linesToIgnore;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.State state) {
        final int left = recyclerView.getPaddingLeft();
        final int right = recyclerView.getWidth() - recyclerView.getPaddingRight();

        final int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount - offset; i++) {
            if(!ignoreInLines.contains(i)) {
                final View child = recyclerView.getChildAt(i);

                // Type filtering needs the adapter to map a child to its view type.
                if (types != null && types.size() > 0 && recyclerView.getAdapter() != null) {
                    int position = recyclerView.getChildAdapterPosition(child);
                    // A child that is being removed or animated can have no adapter position, so
                    // it gets no divider.
                    if(position == RecyclerView.NO_POSITION) continue;
                    final int type = recyclerView.getAdapter().getItemViewType(position);
                    if (!types.contains(type)) {
                        continue;
                    }
                }

                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // The divider starts at the child's bottom edge plus its bottom margin and
                // translation, so it moves with animated items; its height is the drawable's
                // intrinsic height.
                final int top = child.getBottom() + params.bottomMargin + (int) child.getTranslationY();
                final int bottom = top + mDivider.getIntrinsicHeight();

                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }

}
