package ca.lorsazo.customer.concrete.theme;

public final class R {
    private R() {}

    public static final class id {
        private id() {}

        public static int fragment_theme_selection_marker = 2131362839;
        public static int fragment_theme_selection_radio_button_dark = 2131362840;
        public static int fragment_theme_selection_radio_button_light = 2131362841;
        public static int fragment_theme_selection_radio_button_system = 2131362842;
        public static int fragment_theme_selection_radio_group = 2131362843;
        public static int fragment_theme_selection_title = 2131362844;
        public static int navigation_theme = 2131363520;
        public static int theme_selection_bottom_sheet = 2131364464;
    }

    public static final class string {
        private string() {}

        public static int dark_mode_dark = 2132017687;
        public static int dark_mode_light = 2132017688;
        public static int device_settings_description = 2132017737;
        public static int follow_system = 2132017866;
        public static int fya_dark_mode = 2132017996;
    }

    public static final class layout {
        private layout() {}

        public static int fragment_theme_selection = 2131558665;
    }

    public static final class navigation {
        private navigation() {}

        public static int navigation_theme = 2131820570;
    }
}
