package com.example.libpicker;

public final class R {

    private R() {
    }

    public static final class anim {
        public static int slide_in_bottom = 2130772036;
        public static int slide_out_bottom = 2130772041;

        private anim() {
        }
    }

    public static final class array {
        public static int pnw_date_time_range = 2130903079;

        private array() {
        }
    }

    public static final class color {
        public static int black = 2131099710;
        public static int color_007AFF = 2131099787;
        public static int color_262626 = 2131099796;
        public static int color_383838 = 2131099805;
        public static int color_636674 = 2131099829;
        public static int color_67551b = 2131099831;
        public static int color_8B90A5 = 2131099840;
        public static int color_FFC100 = 2131099897;
        public static int purple_200 = 2131100270;
        public static int purple_500 = 2131100271;
        public static int purple_700 = 2131100272;
        public static int teal_200 = 2131100375;
        public static int teal_700 = 2131100376;
        public static int theme_blue = 2131100402;
        public static int theme_green = 2131100413;
        public static int white = 2131100447;

        private color() {
        }
    }

    public static final class drawable {
        public static int bg_dialog_top_262626 = 2131230939;
        public static int daytime_bg_dialog_top_262626 = 2131231135;
        public static int ic_launcher_background = 2131231463;
        public static int ic_launcher_foreground = 2131231464;

        private drawable() {
        }
    }

    public static final class id {
        public static int fl_day = 2131297103;
        public static int fl_month = 2131297106;
        public static int fl_year = 2131297107;
        public static int ll_picker_date = 2131297533;
        public static int loop_day = 2131297595;
        public static int loop_month = 2131297596;
        public static int loop_year = 2131297597;
        public static int tv_cancel = 2131298541;
        public static int tv_day = 2131298577;
        public static int tv_month = 2131298638;
        public static int tv_year = 2131298751;
        public static int tx_finish = 2131298755;

        private id() {
        }
    }

    public static final class layout {
        public static int daytime_layout_picker_date = 2131493110;
        public static int layout_picker_date = 2131493241;
        public static int layout_picker_time = 2131493242;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131624157;
        public static int ic_launcher_round = 2131624159;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131820689;
        public static int cancel = 2131820911;
        public static int timepicker_day = 2131822281;
        public static int timepicker_finish = 2131822282;
        public static int timepicker_hour = 2131822283;
        public static int timepicker_min = 2131822284;
        public static int timepicker_month = 2131822285;
        public static int timepicker_title = 2131822286;
        public static int timepicker_year = 2131822287;

        private string() {
        }
    }

    public static final class style {
        public static int Animation_Bottom_Rising = 2131886089;
        public static int Theme_Light_NoTitle_Dialog = 2131886654;
        public static int Theme_Light_NoTitle_NoShadow_Dialog = 2131886655;
        public static int Theme_Trunk = 2131886705;

        private style() {
        }
    }
}
