/*
 * Abstract vertical LinearLayout that builds a gallery of labelled components on the default
 * container colour. A subclass supplies title and view pairs through getPreview, and construction
 * adds a heading text view above each returned view, in list order.
 */
package ca.lorsazo.customer.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.LinearLayout
import ca.lorsazo.customer.ui.R
import ca.lorsazo.customer.ui.builders.TextView

abstract class PreviewLayout(
    _context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(_context, attrs) {

    /**
     * Wraps the constructor context in the app theme so that the headings and previews built from
     * it resolve that theme's attributes; inside this class it shadows the view's own context
     * property.
     */
    private val context: ContextThemeWrapper = ContextThemeWrapper(_context, R.style.Theme_CustomerApp)

    abstract fun getPreview(context: Context): List<Pair<String, View>>
    init {
        orientation = VERTICAL
        setBackgroundColor(colors.containerDefault)

        removeAllViews()

        // Each preview gets a heading with its title, followed by the component itself
        getPreview(context).forEach { (title, component) ->
            addView(TextView(context, R.style.H3_Default) {
                text = title
                setPadding(dim.marginDefault, dim.marginDefault, dim.marginDefault, dim.marginDefault)
            })
            addView(component)
        }

    }
}
