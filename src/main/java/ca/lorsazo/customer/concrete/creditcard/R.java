package ca.lorsazo.customer.concrete.creditcard;

public final class R {
    private R() {}

    public static final class string {
        public static int add_and_link_card = 2132017213;
        public static int card_number_too_short = 2132017497;
        public static int credit_card_number = 2132017652;
        public static int cvv = 2132017685;
        public static int cvv_too_short = 2132017686;
        public static int expiry_date = 2132017774;
        public static int invalid_card_number = 2132018083;
        public static int invalid_expiry_date = 2132018085;
        public static int invalid_postal_code = 2132018089;
        public static int postal_code = 2132018514;

        private string() {}
    }
}
