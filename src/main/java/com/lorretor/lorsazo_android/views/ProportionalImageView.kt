package com.lorretor.lorsazo_android.views

import android.content.Context
import android.util.AttributeSet
import com.facebook.drawee.view.SimpleDraweeView
import com.lorretor.lorsazo_android.R
import kotlin.math.roundToInt

/**
 * The layouts' Fresco image view for menu item and toolbar pictures (SimpleDraweeUtils loads into it). With the
 * `ratio` attribute set, its height follows its measured width (height = width × ratio); without it, it measures
 * like any SimpleDraweeView.
 */
open class ProportionalImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SimpleDraweeView(context, attrs) {

    private val ratio: Float = context.obtainStyledAttributes(attrs, R.styleable.ProportionalImageView).run {
        try {
            getFloat(R.styleable.ProportionalImageView_ratio, 0f)
        } finally {
            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (ratio > 0f) {
            val height = (MeasureSpec.getSize(widthMeasureSpec) * ratio).roundToInt()
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
