package ca.lorsazo.customer.skippay.api;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int ic_skip_pay = 2131232788;

        private drawable() {
        }
    }
}
