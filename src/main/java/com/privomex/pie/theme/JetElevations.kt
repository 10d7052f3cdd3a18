/*
 * Holds the shadow stacks currently in use as Compose snapshot state, one List<Shadow> for each of
 * twelve elevation levels, named like the properties of JetDarkElevations and JetLightElevations.
 * Assigning a new list to any property notifies every composition that read that property.
 */
package com.privomex.pie.theme

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Shadow

@Stable
class JetElevations(
    elevation01: List<Shadow>,
    elevation02: List<Shadow>,
    elevation03: List<Shadow>,
    elevation04: List<Shadow>,
    elevation05: List<Shadow>,
    elevationCard: List<Shadow>,
    elevationInverse01: List<Shadow>,
    elevationInverse02: List<Shadow>,
    elevationInverse03: List<Shadow>,
    elevationInverse04: List<Shadow>,
    elevationInverse05: List<Shadow>,
    elevationInverseCard: List<Shadow>,
) {
    /**
     * The constructor parameter only seeds the initial value. To change a level, assign a new
     * list, since the state tracks the property reference, not the list's contents.
     */
    var elevation01: List<Shadow> by
        mutableStateOf(elevation01)
    var elevation02: List<Shadow> by
        mutableStateOf(elevation02)
    var elevation03: List<Shadow> by
        mutableStateOf(elevation03)
    var elevation04: List<Shadow> by
        mutableStateOf(elevation04)
    var elevation05: List<Shadow> by
        mutableStateOf(elevation05)
    var elevationCard: List<Shadow> by
        mutableStateOf(elevationCard)
    /**
     * Inverse levels are separate states, and nothing here derives them from the plain levels.
     */
    var elevationInverse01: List<Shadow> by
        mutableStateOf(elevationInverse01)
    var elevationInverse02: List<Shadow> by
        mutableStateOf(elevationInverse02)
    var elevationInverse03: List<Shadow> by
        mutableStateOf(elevationInverse03)
    var elevationInverse04: List<Shadow> by
        mutableStateOf(elevationInverse04)
    var elevationInverse05: List<Shadow> by
        mutableStateOf(elevationInverse05)
    var elevationInverseCard: List<Shadow> by
        mutableStateOf(elevationInverseCard)
}
