/*
 * Builds a screen scaffold: the given toolbar goes into an AppBarLayout, which is laid out with
 * the content view inside a ContourLayout. That layout sits in an inner CoordinatorLayout added to
 * this outer one. The outer layer fits system windows and paints the container color, while the
 * inner one does not fit them and paints the default background.
 */
package ca.lorsazo.customer.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.squareup.contour.ContourLayout

class DefaultScreenView(
    context: Context,
    attrs: AttributeSet? = null,
    toolbar: MaterialToolbar,
    content: View
) : CoordinatorLayout(context, attrs) {

  init {
    fitsSystemWindows = true

    setBackgroundColor(colors.containerDefault)

    val appBar = AppBarLayout(context, null).apply {
      elevation = dim.actionBarElevation.toFloat()

      addView(toolbar)
    }

    val contentWrapper = ContourLayout(context, attrs).apply {
      // The app bar spans the full width and is pinned to the parent's top.
      appBar.layoutBy(
          matchParentX(),
          topTo { parent.top() }
      )

      // Content fills the rest of the screen below the action bar
      content.layoutBy(
          matchParentX(),
          matchParentY(dim.actionBarHeight)
      )

      // The wrapper fills its parent in both directions.
      contourWidthMatchParent()
      contourHeightMatchParent()
    }

    addView(CoordinatorLayout(context, null).apply {
      fitsSystemWindows = false

      setBackgroundColor(colors.backgroundDefault)

      addView(contentWrapper)
    })
  }

  companion object {

    /**
     * Lets callers write DefaultScreenView(context, content) { ... } with null attrs and a newly
     * made toolbar.
     */
    operator fun invoke(
        context: Context,
        content: View,
        fn: DefaultScreenView.() -> Unit = {}
    ): DefaultScreenView =
        DefaultScreenView(context, null, MaterialToolbar(context, null), content).apply(fn)

  }

}
