/*
 * Wraps one captured value used by two callbacks: accept stores a string into it as a Bundle under
 * "ratingSelection", while onMapClick forwards it as a Marker with the clicked LatLng to
 * CheckoutMapFragment.
 */
package com.lorretor.lorsazo_android.fragments;

import android.os.Bundle;

import ca.lorsazo.customer.features.checkout.ui.map.CheckoutMapFragment;

import com.annimon.stream.function.Consumer;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public final /* synthetic */ class OrderReviewFragment$$ExternalSyntheticLambda2 implements GoogleMap.OnMapClickListener, Consumer {
    /**
     * Each instance suits only one role, because calling the other method fails its cast with
     * ClassCastException.
     */
    public final /* synthetic */ Object f$0;

    public /* synthetic */ OrderReviewFragment$$ExternalSyntheticLambda2(Object obj) {
        this.f$0 = obj;
    }

    public final void accept(Object obj) {
        ((Bundle) this.f$0).putString("ratingSelection", (String) obj);
    }

    public final void onMapClick(LatLng latLng) {
        CheckoutMapFragment.$r8$lambda$3UGQ82eDn6hz8Ay870Mi6nUG5n0((Marker) this.f$0, latLng);
    }
}
