package com.calmeto.cpslib;

public final class R {
    private R() {
    }

    public static final class color {
        public static int cps_ad_orange = 2131099945;
        public static int cps_ad_show_btn_bg = 2131099946;
        public static int cps_black = 2131099947;
        public static int cps_white = 2131099948;

        private color() {
        }
    }

    public static final class drawable {
        public static int cps_ad_btn_shape = 2131231115;
        public static int cps_ad_button_border = 2131231116;
        public static int cps_ad_image = 2131231117;
        public static int cps_close = 2131231118;

        private drawable() {
        }
    }

    public static final class id {
        public static int ad_btn_layout = 2131296383;
        public static int ad_content = 2131296384;
        public static int ad_content_layout = 2131296385;
        public static int ad_notification_layout = 2131296387;
        public static int ad_show_tv = 2131296388;
        public static int ad_sure_btn = 2131296389;
        public static int ad_type_layout = 2131296390;
        public static int ad_version = 2131296391;
        public static int btn_close_iv = 2131296595;
        public static int btn_enter = 2131296600;
        public static int close_layout = 2131296723;
        public static int content_title = 2131296836;

        private id() {
        }
    }

    public static final class layout {
        public static int cps_guide_view_layout = 2131493093;

        private layout() {
        }
    }

    public static final class string {
        public static int app_name = 2131820689;
        public static int cps_ad_btn_test = 2131821056;
        public static int cps_ad_btn_update_text = 2131821057;
        public static int cps_app_update_title = 2131821058;

        private string() {
        }
    }

    public static final class style {
        public static int cpsGuideDialogStyle = 2131886975;

        private style() {
        }
    }
}
