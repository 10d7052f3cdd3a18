/*
 * Turns a Unit trigger into a stream of whether location access is allowed. It emits true at once
 * when access is already granted, and otherwise gives back the permission request's own stream.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.services.Permission
import ca.lorsazo.customer.services.Permissions

import io.reactivex.Observable
import io.reactivex.functions.Function

internal class LocationPermissionGate(
  private val permissions : Permissions
) : Function<Unit, Observable<Boolean>> {

  override fun apply(
    it : Unit
  ) = when {
    permissions.isAllowed(Permission.AccessLocation) -> Observable.just(true)
    else                                             -> permissions.request(Permission.AccessLocation)
  }

}
