/*
 * Mutable holder for a list of restaurant summaries plus their timezone, a hazard message, an
 * invalid-order-time flag, marketing tiles and top placements; the constructor stores each
 * argument in its public field as given.
 */
package com.lorretor.lorsazo_android.model;

import androidx.annotation.Nullable;

import ca.lorsazo.customer.model.MarketingTile;
import ca.lorsazo.customer.model.TopPlacement;

import java.util.List;

public class RestaurantSummaries {
    public List<RestaurantSummary> restaurants;
    public String                  timezone;
    public String                  hazardMessage;
    public boolean                 invalidOrderTime;
    /**
     * Only this list is marked nullable, so readers must check it before iterating.
     */
    @Nullable
    public List<MarketingTile>     marketingTiles;
    public List<TopPlacement>      topPlacement;

    public RestaurantSummaries(List<RestaurantSummary> restaurants, String timezone, String hazardMessage, boolean invalidOrderTime, @Nullable List<MarketingTile> marketingTiles, List<TopPlacement> topPlacement) {
        this.restaurants = restaurants;
        this.timezone = timezone;
        this.hazardMessage = hazardMessage;
        this.invalidOrderTime = invalidOrderTime;
        this.marketingTiles = marketingTiles;
        this.topPlacement = topPlacement;
    }
}
