/*
 * Inflates the quantity selector's generated view binding under the app theme in Robolectric and
 * checks that its fields point at the inflated views. It then checks that a fixed numeric id still
 * resolves to its resource entry name.
 */
package ca.lorsazo.customer.ui.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import ca.lorsazo.customer.ui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewMenuItemQuantitySelectorBindingTest {

    @Test
    fun `the binding inflates its layout from the compiled resources and finds its views`() {
        // Wraps the bare Application from @Config in AppTheme so the layout's theme attributes
        // resolve during inflation.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

        val binding = ViewMenuItemQuantitySelectorBinding.inflate(LayoutInflater.from(context))

        assertEquals(R.id.editTextQuantity, binding.editTextQuantity.id)
        // The increase button and the subtitle must be direct children of the binding's root.
        assertSame(binding.root, binding.buttonIncreaseQuantity.parent)
        assertSame(binding.root, binding.subtitle.parent)
        // an id that the first commit's R fixed keeps its value
        assertEquals(0x7f0a0059, R.id.action_get_help)
        // The reverse lookup shows the number is registered in the resource table, not just a
        // constant in R.
        assertEquals("action_get_help", context.resources.getResourceEntryName(0x7f0a0059))
    }
}
