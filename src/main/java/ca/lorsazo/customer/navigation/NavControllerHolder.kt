/*
 * Lets navigation code get a NavController from whatever component implements this.
 */
package ca.lorsazo.customer.navigation

import androidx.navigation.NavController

interface NavControllerHolder {
    val navigationController: NavController
}
