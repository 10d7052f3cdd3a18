package ca.lorsazo.customer.courier.chat.api;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int cuDescription = 2130969053;
        public static int cuTitle = 2130969054;

        private attr() {
        }
    }

    public static final class drawable {
        public static int bg_message_count = 2131230965;
        public static int bg_message_count_pill = 2131230966;
        public static int bg_new_message_indicator_pill = 2131230967;
        public static int ic_chat = 2131231146;
        public static int ic_close = 2131231162;

        private drawable() {
        }
    }

    public static final class id {
        public static int container = 2131362481;
        public static int imageViewClose = 2131363041;
        public static int imageViewNew = 2131363045;
        public static int ivChat = 2131363127;
        public static int ivChevron = 2131363128;
        public static int textViewDescription = 2131364397;
        public static int textViewTitle = 2131364436;
        public static int tvCount = 2131364581;
        public static int tvLabel = 2131364589;

        private id() {
        }
    }

    public static final class layout {
        public static int widget_chat_unavailable = 2131559128;
        public static int widget_chat_with_courier = 2131559129;

        private layout() {
        }
    }

    public static final class plurals {
        public static int courier_chat_label_count_widget = 2131886082;

        private plurals() {
        }
    }

    public static final class string {
        public static int courier_chat_label_no_count_widget = 2132017646;
        public static int courier_chat_label_unknown_count_widget = 2132017647;

        private string() {
        }
    }

    public static final class styleable {
        public static int ChatUnavailableWidget_cuDescription;
        public static int ChatUnavailableWidget_cuTitle = 1;
        public static int[] ChatUnavailableWidget = new int[]{2130969053, 2130969054};

        private styleable() {
        }
    }
}
