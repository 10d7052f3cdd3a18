/*
 * Wraps child views in a FrameLayout that tells one optional listener when a touch gesture starts
 * and ends, without taking events from the children. dispatchTouchEvent reports the event first,
 * then passes it to the normal FrameLayout dispatch and returns that result.
 */
package com.lorretor.lorsazo_android.utilities.map;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * FrameLayout that will handle TouchEvents.
 *
 */

public class TouchableWrapper extends FrameLayout {

    /**
     * Null until setTouchListener is called; while null, events pass through unreported.
     */
    private OnTouchListener onTouchListener;

    public interface OnTouchListener {
        void onTouch();

        void onRelease();
    }

    public TouchableWrapper(Context context) {
        super(context);
    }

    public void setTouchListener(OnTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (onTouchListener != null) {
            // Only ACTION_DOWN, ACTION_UP and ACTION_CANCEL are reported. Moves and
            // pointer changes reach no callback.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    onTouchListener.onTouch();
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    onTouchListener.onRelease();
                    break;
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
