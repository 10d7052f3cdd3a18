/*
 * Defines interpolation between two LatLng points by a fraction. The linear implementation blends
 * latitude and longitude directly, and also derives a number from the distance between two points
 * using Android's Location.distanceTo.
 */
package com.lorretor.lorsazo_android.utilities;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

public interface LatLngInterpolator {
    public LatLng interpolate(float fraction, LatLng a, LatLng b);

    class Linear implements LatLngInterpolator {

        private Location convertLatLngToLocation(LatLng latLng) {
            Location loc = new Location("");
            loc.setLatitude(latLng.latitude);
            loc.setLongitude(latLng.longitude);
            return loc;
        }

        private float distanceBetweenLatLngs(LatLng loc1, LatLng loc2) {
            Location location1 = convertLatLngToLocation(loc1);
            Location location2 = convertLatLngToLocation(loc2);
            return location1.distanceTo(location2);
        }


        @Override
        public LatLng interpolate(float fraction, LatLng a, LatLng b) {
            // Latitude is blended linearly: fraction 0 gives a and 1 gives b.
            double lat = (b.latitude - a.latitude) * fraction + a.latitude;
            // Take the shorter way across the antimeridian
            double lng = (Math.abs(b.longitude - a.longitude) > 180 ? (b.longitude - a.longitude) - Math.signum(b.longitude - a.longitude) * 360 : (b.longitude - a.longitude)) * fraction + a.longitude;
            // Example: from longitude 170 to -170 the difference -340 becomes 20, so fraction 0.5
            // gives 180.
            return new LatLng(lat, lng);
        }

        // Distance between the points divided by divider, times multiplier

        public int legSpeed(int multiplier, int divider, LatLng loc1, LatLng loc2) {
            // Example: 1500 m with divider 100 and multiplier 3 gives 45; the cast truncates
            // toward zero.
            float distance = distanceBetweenLatLngs(loc1, loc2);
            return (int) ((distance/divider) * multiplier);
        }

    }
}
