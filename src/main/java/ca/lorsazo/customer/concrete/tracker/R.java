package ca.lorsazo.customer.concrete.tracker;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static int ic_close = 2131231162;
        public static int ic_marker_pin = 2131231392;
    }

    public static final class string {
        private string() {}

        public static int order_tracker_multi_pooling_banner_label = 2132018453;
    }
}
