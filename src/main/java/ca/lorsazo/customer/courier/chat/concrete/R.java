package ca.lorsazo.customer.courier.chat.concrete;

public final class R {
    private R() {
    }

    public static final class color {
        public static int primary_100 = 2131100703;
        public static int primary_200 = 2131100704;
        public static int primary_300 = 2131100705;
        public static int sb_message_me_tint_dark = 2131100747;
        public static int sb_message_me_tint_light = 2131100748;
        public static int sb_message_other_tint_dark = 2131100749;
        public static int sb_message_other_tint_light = 2131100750;
        public static int sb_selector_enabled_primary_light = 2131100754;
        public static int secondary_200 = 2131100777;
        public static int secondary_300 = 2131100778;

        private color() {
        }
    }

    public static final class dimen {
        public static int header_vertical_padding = 2131165562;
        public static int message_input_cursor_width = 2131166042;
        public static int time_line_background_horizontal_padding = 2131166639;
        public static int time_line_background_radius = 2131166640;
        public static int time_line_background_vertical_padding = 2131166641;
        public static int toolbar_divider_height = 2131166643;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int icon_copy = 2131232840;
        public static int sb_message_input_cursor_dark = 2131233395;
        public static int sb_message_input_cursor_light = 2131233396;
        public static int sb_message_input_text_background_light = 2131233399;
        public static int sb_shape_timeline_background = 2131233428;
        public static int selector_message_input_hint_text_color = 2131233448;

        private drawable() {
        }
    }

    public static final class id {
        public static int backButton = 2131362065;
        public static int courierChatFragment = 2131362510;
        public static int courierWidgetFour = 2131362512;
        public static int courierWidgetOne = 2131362513;
        public static int courierWidgetThree = 2131362514;
        public static int courierWidgetTwo = 2131362515;
        public static int divider = 2131362630;
        public static int navigation_courier_chat = 2131363500;
        public static int title = 2131364489;

        private id() {
        }
    }

    public static final class layout {
        public static int custom_header = 2131558508;
        public static int fragment_courier_chat = 2131558554;

        private layout() {
        }
    }

    public static final class navigation {
        public static int navigation_courier_chat = 2131820546;

        private navigation() {
        }
    }

    public static final class string {
        public static int cc_go_back = 2132017508;
        public static int courier_chat_unavailable_description_widget = 2132017649;
        public static int courier_chat_unavailable_title_widget = 2132017651;
        public static int sb_text_button_cancel = 2132018684;
        public static int sb_text_channel_anchor_copy = 2132018693;
        public static int sb_text_channel_anchor_delete = 2132018694;
        public static int sb_text_channel_anchor_retry = 2132018698;
        public static int sb_text_channel_input_text_hint = 2132018707;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2132082706;
        public static int AppTheme_Dark = 2132082707;
        public static int Component_ChannelMessageInput = 2132083222;
        public static int Component_Dark_ChannelMessageInput = 2132083228;
        public static int Component_Dark_List_Channel = 2132083262;
        public static int Component_Dark_List_OpenChannel = 2132083272;
        public static int Component_Dark_OpenChannelMessageInput = 2132083284;
        public static int Component_List_Channel = 2132083338;
        public static int Component_List_OpenChannel = 2132083348;
        public static int Component_OpenChannelMessageInput = 2132083360;
        public static int Component_Overlay_OpenChannelMessageInput = 2132083369;
        public static int SendbirdBody3OnLight01 = 2132083693;
        public static int SendbirdBodyInputText3OnLight01 = 2132083701;
        public static int SendbirdBodyOther3OnDark01 = 2132083702;
        public static int SendbirdBodyOther3OnLight01 = 2132083703;
        public static int SendbirdButtonPrimary200 = 2132083714;
        public static int SendbirdButtonPrimary300 = 2132083715;
        public static int SendbirdCaption1OnDark01 = 2132083720;
        public static int SendbirdCaption1OnDark02 = 2132083721;
        public static int SendbirdCaption1OnLight01 = 2132083724;
        public static int SendbirdCaption2OnLight01 = 2132083738;
        public static int SendbirdCaption2OnLight02 = 2132083739;
        public static int SendbirdSubtitle2OnLight01 = 2132083825;
        public static int SendbirdTimeCaption4OnDark03 = 2132083833;
        public static int Widget_Sendbird_Dark_DialogView = 2132084868;
        public static int Widget_Sendbird_Dark_Message_Me_User = 2132084876;
        public static int Widget_Sendbird_Dark_Message_Other = 2132084878;
        public static int Widget_Sendbird_Dark_Message_Other_User = 2132084880;
        public static int Widget_Sendbird_Dark_Message_Timeline = 2132084882;
        public static int Widget_Sendbird_Dark_OpenChannel_Message = 2132084886;
        public static int Widget_Sendbird_Dark_OpenChannel_Message_User = 2132084889;
        public static int Widget_Sendbird_DialogView = 2132084902;
        public static int Widget_Sendbird_Message = 2132084904;
        public static int Widget_Sendbird_Message_Me_User = 2132084910;
        public static int Widget_Sendbird_Message_Other_User = 2132084914;
        public static int Widget_Sendbird_Overlay_DialogView = 2132084927;
        public static int Widget_Sendbird_Overlay_OpenChannel_Message_Admin = 2132084932;

        private style() {
        }
    }
}
