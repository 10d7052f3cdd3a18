/*
 * Answers store taps from the restaurant catalog by moving to the groceries screen. It uses the
 * navigation controller exposed through the INavigatorProvider it delegates to
 * DefaultNavigatorProvider, built on the same activity.
 */
package ca.lorsazo.customer.features.restaurants.navigation

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.navOptions
import ca.lorsazo.customer.menu.groceries.concrete.R
import ca.lorsazo.customer.menu.groceries.concrete.navigation.GroceriesMenuParameters
import ca.lorsazo.customer.navigation.INavigatorProvider
import ca.lorsazo.customer.services.navigation.DefaultNavigatorProvider
import ca.lorsazo.customer.uikit.R as UikitR
import com.lorretor.lorsazo_android.R as AppR

class RestaurantCatalogNavigator(
  private val activity: AppCompatActivity
) : INavigatorProvider by DefaultNavigatorProvider(activity), IRestaurantCatalogDelegate {

  override fun storeClicked(params: GroceriesMenuParameters) {
    // The bundle carries the menu parameters under "groceriesMenuArgs" and the home fragment id
    // under "popBackToDestinationId"; the trailing null passes no navigator extras.
    controller.navigate(
      R.id.navigation_groceries, bundleOf(
        "groceriesMenuArgs" to params,
        "popBackToDestinationId" to AppR.id.homeFragment
      ), navOptions {
        // Only enter and exit animations are set here, so pop transitions keep their defaults.
        anim {
          enter = UikitR.anim.enter_from_right
          exit = UikitR.anim.exit_to_right
        }
      }, null
    )
  }
}
