/*
 * Gives INavigatorProvider users the NavController hosted in the activity's navigationHost view.
 */
package ca.lorsazo.customer.services.navigation

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import ca.lorsazo.customer.navigation.INavigatorProvider
import androidx.navigation.Navigation
import com.lorretor.lorsazo_android.R

class DefaultNavigatorProvider(
    private val activity: AppCompatActivity
) : INavigatorProvider {

    /**
     * Resolved on first access and then reused, so the activity's layout must already contain
     * navigationHost when controller is first read.
     */
    override val controller: NavController by lazy {
        Navigation.findNavController(activity, R.id.navigationHost)
    }
}
