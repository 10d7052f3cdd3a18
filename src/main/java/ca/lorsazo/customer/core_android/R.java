package ca.lorsazo.customer.core_android;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static int ic_payment_amex = 2131231430;
        public static int ic_payment_dci = 2131231431;
        public static int ic_payment_discover = 2131231432;
        public static int ic_payment_mastercard = 2131231433;
        public static int ic_payment_other = 2131231434;
        public static int ic_payment_unionpay = 2131231435;
        public static int ic_payment_visa = 2131231436;
    }

    public static final class id {
        private id() {}

        public static int snackbar_flag = 2131364226;
        public static int snackbar_message = 2131364227;
    }

    public static final class layout {
        private layout() {}

        public static int view_snackbar = 2131559108;
    }

    public static final class string {
        private string() {}

        public static int alert_cancel = 2132017300;
        public static int alert_directions_title = 2132017301;
        public static int alert_download_maps_btn = 2132017302;
        public static int alert_google_maps_msg = 2132017303;
        public static int country_canada = 2132017643;
        public static int country_not_found = 2132017644;
        public static int country_usa = 2132017645;
        public static int dtformat_full_hours_minutes = 2132017753;
        public static int dtformat_hours_minutes = 2132017754;
        public static int dtformat_hours_minutes_24 = 2132017755;
        public static int newline = 2132018396;
        public static int time_formatter = 2132019046;
        public static int unicode_space = 2132019076;
    }
}
