/*
 * Sealed icon states, each fixing one drawable resource id; Search and Back are the only two.
 */
package ca.lorsazo.customer.view

import androidx.annotation.DrawableRes
import com.lorretor.lorsazo_android.R

internal sealed class IconState(
    @DrawableRes val icon: Int
) {

    object Search : IconState(R.drawable.ic_search)

    object Back : IconState(R.drawable.ic_arrow_left)
}
