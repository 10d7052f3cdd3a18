/*
 * Copies both LatLng points into Location objects and returns distanceTo between them, in meters,
 * widened from float to double.
 */
package com.lorretor.lorsazo_android.utilities;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

public class LocationHelper {
    public static double calculateLatLongDistance(LatLng driverLatLng, LatLng customerLatLng) {
        Location driverLocation = new Location("");
        driverLocation.setLatitude(driverLatLng.latitude);
        driverLocation.setLongitude(driverLatLng.longitude);
        Location customerLocation = new Location("");
        customerLocation.setLatitude(customerLatLng.latitude);
        customerLocation.setLongitude(customerLatLng.longitude);

        return driverLocation.distanceTo(customerLocation);
    }
}
