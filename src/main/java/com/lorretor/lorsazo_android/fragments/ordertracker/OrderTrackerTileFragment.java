package com.lorretor.lorsazo_android.fragments.ordertracker;

import com.google.auto.value.AutoValue;

/**
 * Holds the value type of one order-tracker tile (text, time, whether it shows the cancel-order
 * button), which AutoValue_OrderTrackerTileFragment_TileInfo implements and OrderTrackerTileHolder
 * binds. Only this part of the tracker-tiles screen is referenced by the code.
 */
public class OrderTrackerTileFragment {

    @AutoValue
    public static abstract class TileInfo {
        public static Builder builder() {
            return new AutoValue_OrderTrackerTileFragment_TileInfo.Builder();
        }

        public abstract String text();

        public abstract String time();

        public abstract Boolean showCancelOrderButton();

        @AutoValue.Builder
        public static abstract class Builder {
            public abstract Builder text(String text);

            public abstract Builder time(String time);

            public abstract Builder showCancelOrderButton(Boolean showCancelOrderButton);

            public abstract TileInfo build();
        }
    }
}
