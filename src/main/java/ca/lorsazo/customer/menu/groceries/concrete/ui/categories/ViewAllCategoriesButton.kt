package ca.lorsazo.customer.menu.groceries.concrete.ui.categories

import android.content.Context
import android.util.AttributeSet

import ca.lorsazo.customer.menu.groceries.concrete.R
import ca.lorsazo.customer.uikit.pie.buttons.ButtonSecondary

/**
 * A secondary-style button that always shows the view-all-categories icon and text.
 */
class ViewAllCategoriesButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ButtonSecondary(context, attrs) {

    init {
        setIconResource(R.drawable.view_all_categories_button_icon)
        setText(R.string.view_all_categories_button_text)
    }
}
