package ca.lorsazo.customer.shim;

public final class R {

    public static final class string {
        public static int order_type_delivery = 2132018454;
        public static int order_type_pickup = 2132018455;

        private string() {
        }
    }

    private R() {
    }
}
