/*
 * Makes smooth scrolls of a RecyclerView end with the target item aligned to the start of the
 * list, using a scroller that is slower than the default. Each smoothScrollToPosition call creates
 * a new inner scroller, aims it at the target position and starts it.
 */
package ca.lorsazo.customer.views;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/*
    LinearLayoutManager whose smooth scrolls bring the target item
    to the top of the list.
 */
public class SnappingLinearLayoutManager extends LinearLayoutManager {
    /**
     * Time in milliseconds to scroll one inch; larger values scroll more slowly.
     */
    private static final float MILLISECONDS_PER_INCH = 50f;

    public SnappingLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public class TopSnappedSmoothScroller extends LinearSmoothScroller {

        public TopSnappedSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // Delegates to the outer manager so the scroll direction follows its orientation and
            // reverseLayout setting.
            return SnappingLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Converts the per-inch time into milliseconds per pixel; at 160 dpi this is 50/160 =
            // 0.3125 ms per pixel.
            return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
        }

        // This method snaps the top of the item
        @Override
        public int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is built for every call, so each scroll carries only its own target
        // position.
        RecyclerView.SmoothScroller smoothScroller = new TopSnappedSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
