/*
 * Places its children left to right in rows and starts a new row when the next child would pass
 * the right edge. onMeasure does all the placement and stores each child's top-left corner in its
 * FlowLayout.LayoutParams. onLayout only copies those stored positions, so it depends on the
 * framework measuring before layout.
 */
package com.lorretor.lorsazo_android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FlowLayout extends ViewGroup {

	public FlowLayout(Context context, AttributeSet attr) {
		super(context, attr);

	}

	@Override
	public LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
	}

	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new LayoutParams(getContext(), attrs);
	}

	@Override
	public LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		return new LayoutParams(p.width, p.height);
	}

	@Override
	public boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		// Rejecting other parameter types makes the framework convert them through
		// generateLayoutParams, which keeps the casts in onMeasure and onLayout valid.
		return p instanceof LayoutParams;
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		final int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			int childLeft = lp.x;
			int childTop = lp.y;
			child.layout(childLeft, childTop, childLeft
					+ child.getMeasuredWidth(),
					lp.y + child.getMeasuredHeight());
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Right edge used for wrapping. Example: a 300 px spec with 10 px padding on each side
		// gives 290; children 120 px wide sit at x 10 and 130, and a third would reach 370, so it
		// starts a new row at x 10.
		int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight();

		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		// With an UNSPECIFIED width there is no limit, so all children stay in one row.
		boolean growHeight = widthMode != MeasureSpec.UNSPECIFIED;

		int width2 = 0;
		int height = getPaddingTop();

		int currentWidth = getPaddingLeft();
		int currentHeight = 0;

		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			measureChild(child, widthMeasureSpec,
					heightMeasureSpec);
			LayoutParams lp = (LayoutParams) child.getLayoutParams();

			// An oversized first child also passes this test, but the empty row it closes adds
			// zero height.
			if (growHeight && currentWidth + child.getMeasuredWidth() > width) {
				height += currentHeight;
				width2 = Math.max(width2, currentWidth);
				currentHeight = 0;
				currentWidth = getPaddingLeft();
			}
			lp.x = currentWidth;
			lp.y = height;

			currentWidth += child.getMeasuredWidth();
			currentHeight = Math.max(currentHeight, child.getMeasuredHeight());

		}
		height += currentHeight;
		width2 = Math.max(width2, currentWidth);

		height += getPaddingBottom();
		width2 += getPaddingRight();

		setMeasuredDimension(resolveSize(width2, widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));

	}
	
	public static class LayoutParams extends ViewGroup.LayoutParams {

		int x;
		int y;

		public LayoutParams(Context c, AttributeSet attrs) {
			super(c, attrs);

		}

		public LayoutParams(int width, int height) {
			super(width, height);

		}
	}
}
