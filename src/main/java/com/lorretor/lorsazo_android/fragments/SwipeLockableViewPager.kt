/*
 * A ViewPager whose swipe paging can be switched off. While paging is disabled the pager neither
 * intercepts nor handles touches, so swipes do not change pages and touch events still reach its
 * children.
 */
package com.lorretor.lorsazo_android.fragments

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class SwipeLockableViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    /**
     * Starts enabled, so the pager behaves as a plain ViewPager until setSwipePagingEnabled(false)
     * is called.
     */
    private var swipeEnabled: Boolean = true

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (swipeEnabled) {
            return super.onInterceptTouchEvent(event)
        }
        // Returning false leaves the gesture to the child views.
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (swipeEnabled) {
            return super.onTouchEvent(event)
        }
        return false
    }

    fun setSwipePagingEnabled(swipeEnabled: Boolean) {
        this.swipeEnabled = swipeEnabled
    }
}
