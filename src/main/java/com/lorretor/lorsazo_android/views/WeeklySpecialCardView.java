package com.lorretor.lorsazo_android.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * Root card of the marketing tile layout (view_marketing_tile): its background image and score
 * text are laid over each other inside the card.
 */
public class WeeklySpecialCardView extends CardView {

    public WeeklySpecialCardView(Context context) {
        super(context);
    }

    public WeeklySpecialCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WeeklySpecialCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
