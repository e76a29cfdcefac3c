package com.umeng.message.push;

public final class R {
    private R() {
    }

    public static final class color {
        public static int upush_notification_content_color = 2131100441;
        public static int upush_notification_title_color = 2131100442;

        private color() {
        }
    }

    public static final class id {
        public static int upush_notification_app_name = 2131298786;
        public static int upush_notification_banner = 2131298787;
        public static int upush_notification_content = 2131298788;
        public static int upush_notification_content_layout = 2131298789;
        public static int upush_notification_date = 2131298790;
        public static int upush_notification_large_iv = 2131298791;
        public static int upush_notification_shade_iv = 2131298792;
        public static int upush_notification_small_icon = 2131298793;
        public static int upush_notification_title = 2131298794;
        public static int upush_notification_top_layout = 2131298795;

        private id() {
        }
    }

    public static final class layout {
        public static int upush_notification_banner_layout = 2131493452;
        public static int upush_notification_shade_layout = 2131493453;

        private layout() {
        }
    }

    public static final class string {
        public static int app_name = 2131820689;

        private string() {
        }
    }
}
