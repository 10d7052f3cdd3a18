// Stand-in for Google Maps for Business (com.google.android.m4b.maps, not served). Its API is the one of Google
// Maps Android API v2 (play-services-maps, served), so the names hand on to those classes; the fragment is a
// class of its own so that layouts can name it.
package com.google.android.m4b.maps

typealias GoogleMap = com.google.android.gms.maps.GoogleMap
typealias CameraUpdate = com.google.android.gms.maps.CameraUpdate
typealias CameraUpdateFactory = com.google.android.gms.maps.CameraUpdateFactory

open class SupportMapFragment : com.google.android.gms.maps.SupportMapFragment()
