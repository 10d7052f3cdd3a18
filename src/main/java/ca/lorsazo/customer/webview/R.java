package ca.lorsazo.customer.webview;

public final class R {
    private R() {
    }

    public static final class navigation {
        public static int navigation_webview = 2131820571;

        private navigation() {
        }
    }

    public static final class layout {
        public static int bottom_sheet_webview = 2131558457;

        private layout() {
        }
    }

    public static final class id {
        public static int navigation_webview = 2131363521;
        public static int webViewBottomSheet = 2131364839;
        public static int webview = 2131364843;
        public static int webview_progress_bar = 2131364844;

        private id() {
        }
    }
}
