/*
 * A FrameLayout that, through whichever constructor is used, inflates the view_social_button
 * layout into itself and otherwise only keeps the context.
 */
package com.lorretor.lorsazo_android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.lorretor.lorsazo_android.R;

public class SocialButtonView extends FrameLayout {

    private Context context;

    public SocialButtonView(Context context) {
        this(context, null);
    }

    public SocialButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SocialButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Passing this as the root attaches the inflated views as children of this frame.
        View.inflate(context, R.layout.view_social_button, this);
    }
}
