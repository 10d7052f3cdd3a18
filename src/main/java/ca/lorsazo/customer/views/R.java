package ca.lorsazo.customer.views;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int buttonTextAppearance = 2130968774;
        public static int colorPrimary = 2130968930;
        public static int colorPrimaryDark = 2130968932;
        public static int colorPrimaryTransparent = 2130968937;

        public static int defaultChecked = 2130969076;
        public static int editTextHint = 2130969140;
        public static int iconColor = 2130969311;
        public static int maxLength = 2130969785;
        public static int progressBarTint = 2130969976;
        public static int secondaryValues = 2130970428;
        public static int textColorPrimary = 2130970673;
        public static int textColorSecondary = 2130970675;
        public static int toggleLayout = 2130970738;
        public static int togglingButtonStyle = 2130970740;
        public static int topOnly = 2130970751;
        public static int values = 2130970796;

        private attr() {
        }
    }

    public static final class id {
        public static int none = 2131363541;
        public static int rounded = 2131364036;
        public static int square = 2131364262;

        private id() {
        }
    }

    public static final class style {
        public static int sansSerifFont = 2132085024;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] ProgressButtonLayout = {2130969976};
        public static int ProgressButtonLayout_progressBarTint;

        public static int[] ProgressIconButtonLayout = {16843033, 16843087, 2130969311};
        public static int ProgressIconButtonLayout_android_src;
        public static int ProgressIconButtonLayout_android_text = 1;
        public static int ProgressIconButtonLayout_iconColor = 2;

        public static int[] TogglingButton = {2130969076, 2130970428, 2130970738, 2130970740, 2130970751, 2130970796};
        public static int TogglingButton_defaultChecked;
        public static int TogglingButton_secondaryValues = 1;
        public static int TogglingButton_toggleLayout = 2;
        public static int TogglingButton_togglingButtonStyle = 3;
        public static int TogglingButton_topOnly = 4;
        public static int TogglingButton_values = 5;

        public static int[] ValidatingTextInput = {16842901, 16843110, 16843296, 2130969140, 2130969785};
        public static int ValidatingTextInput_android_digits = 1;
        public static int ValidatingTextInput_android_inputType = 2;
        public static int ValidatingTextInput_android_textSize;
        public static int ValidatingTextInput_editTextHint = 3;
        public static int ValidatingTextInput_maxLength = 4;

        private styleable() {
        }
    }
}
