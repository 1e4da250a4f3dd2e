package androidx.wear.input;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int progress_spinner_sequence = 2130903053;

        private array() {
        }
    }

    public static final class color {
        public static final int action_button_background = 2131099675;
        public static final int ambient_mode_text = 2131099679;
        public static final int black = 2131099691;
        public static final int black_54p = 2131099692;
        public static final int black_86p = 2131099693;
        public static final int blue_a400 = 2131099697;
        public static final int button_icon_color = 2131099713;
        public static final int card_default_background = 2131099719;
        public static final int circular_button_disabled = 2131099746;
        public static final int circular_button_normal = 2131099747;
        public static final int circular_button_pressed = 2131099748;
        public static final int dark_blue = 2131099786;
        public static final int dark_grey = 2131099787;
        public static final int dark_red = 2131099788;
        public static final int dialog_background = 2131099828;
        public static final int dialog_shade_background = 2131099829;
        public static final int disabled_text_light = 2131099834;
        public static final int dismiss_close = 2131099835;
        public static final int dismiss_close_pressed = 2131099836;
        public static final int dismiss_overlay_bg = 2131099837;
        public static final int green = 2131099856;
        public static final int grey = 2131099857;
        public static final int light_grey = 2131099879;
        public static final int orange = 2131100575;
        public static final int primary_text_dark = 2131100585;
        public static final int primary_text_light = 2131100590;
        public static final int red_a200 = 2131100594;
        public static final int secondary_text_light = 2131100603;
        public static final int semitransparent_grey = 2131100604;
        public static final int white = 2131100631;

        private color() {
        }
    }

    public static final class drawable {
        public static final int action_item_background = 2131231048;
        public static final int action_item_icon_background = 2131231049;
        public static final int ic_cc_settings_button_bottom = 2131231325;
        public static final int ic_cc_settings_button_center = 2131231326;
        public static final int ic_cc_settings_button_e = 2131231327;
        public static final int ic_cc_settings_button_top = 2131231328;
        public static final int ic_expand_less_white_22 = 2131231352;
        public static final int ic_more_horiz_24dp_wht = 2131231415;
        public static final int ic_more_vert_24dp_wht = 2131231416;
        public static final int preference_wrapped_icon = 2131231845;

        private drawable() {
        }
    }

    public static final class id {
        public static final int nested_icon = 2131427960;

        private id() {
        }
    }

    public static final class string {
        public static final int buttons_rect_bottom_center = 2132082795;
        public static final int buttons_rect_bottom_left = 2132082796;
        public static final int buttons_rect_bottom_right = 2132082797;
        public static final int buttons_rect_left_bottom = 2132082798;
        public static final int buttons_rect_left_center = 2132082799;
        public static final int buttons_rect_left_top = 2132082800;
        public static final int buttons_rect_right_bottom = 2132082801;
        public static final int buttons_rect_right_center = 2132082802;
        public static final int buttons_rect_right_top = 2132082803;
        public static final int buttons_rect_top_center = 2132082804;
        public static final int buttons_rect_top_left = 2132082805;
        public static final int buttons_rect_top_right = 2132082806;
        public static final int buttons_round_bottom_center = 2132082807;
        public static final int buttons_round_bottom_left = 2132082808;
        public static final int buttons_round_bottom_left_lower = 2132082809;
        public static final int buttons_round_bottom_left_upper = 2132082810;
        public static final int buttons_round_bottom_right = 2132082811;
        public static final int buttons_round_bottom_right_lower = 2132082812;
        public static final int buttons_round_bottom_right_upper = 2132082813;
        public static final int buttons_round_center_left = 2132082814;
        public static final int buttons_round_center_right = 2132082815;
        public static final int buttons_round_top_center = 2132082816;
        public static final int buttons_round_top_left = 2132082817;
        public static final int buttons_round_top_left_lower = 2132082818;
        public static final int buttons_round_top_left_upper = 2132082819;
        public static final int buttons_round_top_right = 2132082820;
        public static final int buttons_round_top_right_lower = 2132082821;
        public static final int buttons_round_top_right_upper = 2132082822;

        private string() {
        }
    }
}
