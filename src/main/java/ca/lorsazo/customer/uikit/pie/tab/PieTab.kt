/*
 * A Material TabLayout whose tabs are rebuilt from label/tag pairs, each label shown in a text
 * view inflated under the app theme. The tag string is stored on both the custom view and the Tab
 * itself. tabSelected turns each selection into that tag as a flow element. updateTabOnScroll lets
 * scrolling code move the selection by index without selecting a tab twice.
 */
package ca.lorsazo.customer.uikit.pie.tab

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.get
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.components.colors
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class PieTab(context: Context, attributeSet: AttributeSet) : TabLayout(context, attributeSet), ITabComponents {

    override fun addTabs(tabs: List<Pair<String, String>>) {
        // Clearing first makes repeated calls replace the tabs rather than append to them, so
        // indexes restart at 0.
        removeAllTabs()
        val typedValue = TypedValue()
        context.theme.resolveAttribute(2132084050, typedValue, true)
        // Cloning the inflater with this wrapper applies Theme_CustomerApp to the inflated tab
        // views.
        val contextWrapper = ContextThemeWrapper(context, R.style.Theme_CustomerApp)
        val inflater = LayoutInflater.from(context).cloneInContext(contextWrapper)

        tabs.forEach { item ->
            val textView =
                inflater.inflate(R.layout.pie_tab_text_view, this, false) as MaterialTextView
            textView.text = item.first
            textView.tag = item.second
            val tabView = newTab()
            tabView.customView = textView
            // tabSelected emits this tag, which is the second value of each pair.
            tabView.tag = item.second
            addTab(tabView)
        }
    }

    override fun updateTabOnScroll(selectedTab: Int) {
        val tabSelected = getTabAt(selectedTab)
        // An already-selected tab returns early, and an out-of-range index gives null, so nothing
        // happens in either case.
        if (tabSelected?.isSelected == true) return
        tabSelected?.select()
    }

    /**
     * Each collector registers its own listener, which is removed when collection ends; trySend
     * drops a tag instead of suspending when the buffer is full, and a null tag arrives as "null".
     */
    override val tabSelected: Flow<String> = callbackFlow {
        val listener = object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab) {
                trySend("${tab.tag}")
            }
            override fun onTabUnselected(tab: Tab) {}
            override fun onTabReselected(tab: Tab) {}
        }
        addOnTabSelectedListener(listener)
        awaitClose { removeOnTabSelectedListener(listener) }
    }

    fun TabLayout.TabView?.updateTabState(isEnable: Boolean = false) {
        // The view itself is always disabled; only the text colour follows isEnable.
        this?.isEnabled = false
        val tabColor = when (isEnable) {
            true -> this@PieTab.colors.contentDefault
            false -> this@PieTab.colors.contentDisabled
        }

        (this?.get(1) as TextView).run {
            setTextColor(tabColor)
        }
    }
}
