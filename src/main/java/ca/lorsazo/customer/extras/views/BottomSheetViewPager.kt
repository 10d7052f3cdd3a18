package ca.lorsazo.customer.extras.views

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * The ViewPager of the checkout payment sheet (fragment_checkout_payment): the screen sets its
 * adapter, ties it to the tab layout and moves it between pages.
 */
class BottomSheetViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs)
