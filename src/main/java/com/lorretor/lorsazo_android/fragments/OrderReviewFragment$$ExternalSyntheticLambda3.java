/*
 * Wraps one captured value used by two callbacks: accept puts an Images object's menuMediumUrl
 * into it as a Bundle under "ImageUrl", while onMarkerClick passes it as a Marker, together with
 * the clicked marker, to CheckoutMapFragment.
 */
package com.lorretor.lorsazo_android.fragments;

import android.os.Bundle;

import ca.lorsazo.customer.features.checkout.ui.map.CheckoutMapFragment;

import com.annimon.stream.function.Consumer;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.lorretor.lorsazo_android.model.ordertracker.OrderTrackerData;

public final /* synthetic */ class OrderReviewFragment$$ExternalSyntheticLambda3 implements GoogleMap.OnMarkerClickListener, Consumer {
    public final /* synthetic */ Object f$0;

    public /* synthetic */ OrderReviewFragment$$ExternalSyntheticLambda3(Object obj) {
        this.f$0 = obj;
    }

    public final void accept(Object obj) {
        ((Bundle) this.f$0).putString("ImageUrl", ((OrderTrackerData.Restaurant.Images) obj).menuMediumUrl());
    }

    /**
     * The returned boolean tells the map whether the click was consumed; true suppresses the map's
     * default marker behaviour.
     */
    public final boolean onMarkerClick(Marker marker) {
        return CheckoutMapFragment.$r8$lambda$ZpHwlNf8vLRV98kbRKhkoJBNPdI((Marker) this.f$0, marker);
    }
}
