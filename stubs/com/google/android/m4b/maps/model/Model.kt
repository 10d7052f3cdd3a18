// Stand-in for Google Maps for Business' model classes (com.google.android.m4b.maps.model, not served): they are
// the model classes of Google Maps Android API v2 (play-services-maps, served).
package com.google.android.m4b.maps.model

typealias LatLng = com.google.android.gms.maps.model.LatLng
typealias LatLngBounds = com.google.android.gms.maps.model.LatLngBounds
typealias CameraPosition = com.google.android.gms.maps.model.CameraPosition
typealias Marker = com.google.android.gms.maps.model.Marker
typealias MarkerOptions = com.google.android.gms.maps.model.MarkerOptions
typealias BitmapDescriptor = com.google.android.gms.maps.model.BitmapDescriptor
typealias BitmapDescriptorFactory = com.google.android.gms.maps.model.BitmapDescriptorFactory
typealias MapStyleOptions = com.google.android.gms.maps.model.MapStyleOptions
