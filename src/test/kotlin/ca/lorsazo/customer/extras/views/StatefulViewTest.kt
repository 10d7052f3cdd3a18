/*
 * Saves one StatefulView's hierarchy state into a SparseArray and restores it into a second view,
 * checking that the Bundle given by onSaveState reaches onRestoreState. Both views take id 1
 * because the array keys state by view id. The plain Application keeps the app's own startup out
 * of this test.
 */
package ca.lorsazo.customer.extras.views

import android.app.Application
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import androidx.core.os.bundleOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StatefulViewTest {

    @Test
    fun `the state its owner supplies on save reaches the restore handler of the recreated view`() {
        val context = RuntimeEnvironment.getApplication()
        val states = SparseArray<Parcelable>()
        StatefulView(context).apply { id = 1; onSaveState { bundleOf("offset" to 42) } }.saveHierarchyState(states)

        var restored: Bundle? = null
        StatefulView(context).apply { id = 1; onRestoreState<Bundle> { restored = it } }.restoreHierarchyState(states)

        assertEquals(42, restored?.getInt("offset"))
    }
}
