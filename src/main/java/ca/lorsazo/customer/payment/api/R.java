package ca.lorsazo.customer.payment.api;

public final class R {

    public static final class drawable {

        public static int ic_google_pay = 2131231188;

        public static int ic_payment_amex = 2131231430;

        public static int ic_payment_dci = 2131231431;

        public static int ic_payment_discover = 2131231432;

        public static int ic_payment_mastercard = 2131231433;

        public static int ic_payment_unionpay = 2131231435;

        public static int ic_payment_visa = 2131231436;

        private drawable() {
        }
    }

    private R() {
    }
}
