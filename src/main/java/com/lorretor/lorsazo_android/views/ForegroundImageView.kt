package com.lorretor.lorsazo_android.views

import android.content.Context
import android.util.AttributeSet
import com.facebook.drawee.view.SimpleDraweeView

/**
 * The layouts' Fresco image view for header pictures that get a foreground over the image (a LinearGradientDrawable
 * on the restaurant toolbar, the overlay colour binding on the order-cancelled header). The foreground is the
 * platform's View foreground, drawn over the image on every API level the app runs on (24+).
 */
open class ForegroundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SimpleDraweeView(context, attrs)
