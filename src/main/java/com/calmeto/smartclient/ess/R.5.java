package com.calmeto.smartclient.ess;

public final class R {
    public static final class string {

        public static int update_download_progressing = 2131822336;
        public static int update_download_start = 2131822337;
        public static int update_pic_succ = 2131822338;
        public static int update_power = 2131822339;
        public static int update_pwd_again_empty = 2131822340;
        public static int update_pwd_hint = 2131822341;
        public static int update_pwd_new = 2131822342;
        public static int update_pwd_new_hint = 2131822343;
        public static int update_pwd_new_length_hint = 2131822344;
        public static int update_pwd_new_repeat = 2131822345;
        public static int update_pwd_new_repeat_hint = 2131822346;
        public static int update_pwd_not_equal = 2131822347;
        public static int update_pwd_old_pwd = 2131822348;
        public static int update_pwd_old_pwd_error = 2131822349;
        public static int update_pwd_success = 2131822350;
        public static int update_pwd_title = 2131822351;
        public static int update_pwd_title_tips = 2131822352;
        public static int update_pwd_user = 2131822353;
        public static int update_user_empty = 2131822354;
        public static int update_user_hint = 2131822355;
        public static int update_user_length_tips = 2131822356;

        public static int upload_failed = 2131822365;
        public static int upload_image = 2131822366;
        public static int upload_picture = 2131822367;
        public static int upload_picture_permissions = 2131822368;
        public static int upload_succ = 2131822369;
        public static int upload_video = 2131822370;
        public static int uploading_file_tips = 2131822371;
        public static int upper_level_enters_lower_level = 2131822372;
        public static int user_alarm_num = 2131822373;
        public static int user_dev_num = 2131822374;
        public static int user_email = 2131822375;
        public static int user_exist = 2131822376;
        public static int user_info_empty_tips = 2131822377;
        public static int user_name = 2131822378;
        public static int user_name_empty = 2131822379;
        public static int user_name_hint = 2131822380;
        public static int user_not_found = 2131822381;
        public static int user_phone = 2131822382;
        public static int user_plant_num = 2131822383;
        public static int user_pwd = 2131822384;
        public static int user_role_owner = 2131822385;
        public static int user_type_admin = 2131822386;
        public static int user_type_browser = 2131822387;
        public static int user_yes_pwd = 2131822388;
        public static int vanishing_time = 2131822389;
        public static int vender_dev_belong_datalogger = 2131822390;
        public static int vender_dev_item_belong_to = 2131822391;
        public static int vender_main_tab_account = 2131822392;
        public static int vender_main_tab_map = 2131822393;
        public static int verification_code_enpty_tips = 2131822394;
        public static int verification_code_timeout = 2131822395;
        public static int verification_time_out = 2131822396;
        public static int version = 2131822397;
        public static int version_android = 2131822398;
        public static int video_compressor_ing = 2131822399;
        public static int video_compressor_succ_and_upload = 2131822400;
        public static int video_easy_photos = 2131822401;
        public static int video_exists = 2131822402;
        public static int video_selection_easy_photos = 2131822403;
        public static int video_upload_failed = 2131822404;
        public static int visitor_apply_fail_tips = 2131822405;
        public static int visitor_apply_invite_code_tips = 2131822406;
        public static int visitor_apply_now_tips = 2131822407;
        public static int visitor_apply_now_tips1 = 2131822408;
        public static int visitor_apply_success_tips = 2131822409;
        public static int visitor_cause_please_tips = 2131822410;
        public static int visitor_code_enpty_tips = 2131822411;
        public static int visitor_code_invalid = 2131822412;
        public static int visitor_company_address_please_tips = 2131822413;
        public static int visitor_company_name_please_tips = 2131822414;
        public static int visitor_contact_number_please_tips = 2131822415;
        public static int visitor_email_please_tips = 2131822416;
        public static int visitor_go_to_register_tips = 2131822417;
        public static int visitor_go_to_register_tips1 = 2131822418;
        public static int visitor_if_has_device_tips = 2131822419;
        public static int visitor_if_has_device_tips_update1 = 2131822420;
        public static int visitor_if_has_device_tips_update2 = 2131822421;
        public static int visitor_if_has_not_invite_code_tips = 2131822422;
        public static int visitor_if_has_not_invite_code_tips_update = 2131822423;
        public static int visitor_name_please_tips = 2131822424;
        public static int visitor_no_use = 2131822425;
        public static int visitor_submit_tips = 2131822426;
        public static int visitor_tips = 2131822427;
        public static int visitor_tips_hint = 2131822428;
        public static int visitor_tips_update = 2131822429;
        public static int visitor_type_error = 2131822430;
        public static int wait_15_s = 2131822431;
        public static int wait_countdown = 2131822432;
        public static int wanming = 2131822434;
        public static int was_permanently_denied_authorization = 2131822436;
        public static int we_chart_load_failed = 2131822437;
        public static int wei_lian_jie = 2131822438;
        public static int welcome_jump = 2131822439;
        public static int welcome_jump_time = 2131822440;

        public static int wifi_cfg = 2131822441;
        public static int wifi_diagnosis = 2131822442;

        public static int wifi_name = 2131822451;
        public static int wifi_no = 2131822452;

        public static int wifi_pwd = 2131822456;
        public static int wifi_pwd_repeat = 2131822457;

        public static int wifi_se_zhi = 2131822459;
        public static int withdrawal_application = 2131822460;
        public static int withdrawal_application_cancellation = 2131822461;
        public static int withdrawal_application_cancellation_failed = 2131822462;
        public static int withdrawal_application_cancellation_hint = 2131822463;
        public static int withdrawal_application_cancellation_successful = 2131822464;
        public static int wrong_pn = 2131822465;
        public static int wrong_sys = 2131822466;
        public static int wx_email_err = 2131822467;
        public static int xiu_fu = 2131822468;
        public static int xiugaimingzi = 2131822469;
        public static int xlistview_footer_hint_normal = 2131822470;
        public static int xlistview_footer_hint_ready = 2131822471;
        public static int xlistview_header_hint_loading = 2131822472;
        public static int xlistview_header_hint_normal = 2131822473;
        public static int xlistview_header_hint_ready = 2131822474;
        public static int xlistview_header_last_time = 2131822475;

        public static int yanzheng_info = 2131822482;
        public static int year_charge = 2131822483;
        public static int year_discharge = 2131822484;
        public static int year_electricity_consumption = 2131822485;
        public static int year_electricity_sales = 2131822486;
        public static int year_power_generation = 2131822487;
        public static int year_purchased_electricity = 2131822488;
        public static int yes = 2131822489;
        public static int yes_pwd = 2131822490;
        public static int yi_duan_kai = 2131822491;
        public static int yi_lian_jie = 2131822492;
        public static int yin_si = 2131822493;
        public static int yun_duan = 2131822494;
        public static int zhou_bian = 2131822495;

        private string() {}
    }

    public static final class style {
        public static int AddressDialog = 2131886080;
        public static int AnimDown = 2131886084;
        public static int Anim_Activity = 2131886085;
        public static int AppCompatTheme = 2131886094;
        public static int AppCompatTheme1 = 2131886095;
        public static int AppCompatThemeTransparent = 2131886096;
        public static int AppTheme = 2131886099;
        public static int AppThemeFullScreen = 2131886100;
        public static int BasicTextiew = 2131886325;
        public static int CheckPrivacyPolicyDialog = 2131886332;
        public static int CommonDialog = 2131886333;
        public static int DialogTheme = 2131886345;
        public static int MessageDialog = 2131886405;
        public static int MyEditText = 2131886407;
        public static int MyEditTextNormal = 2131886408;
        public static int PolicyMessageDialog = 2131886423;
        public static int QuestionnaireSurveyDialog = 2131886482;
        public static int Reg_Item_Et = 2131886483;
        public static int Req_Item_Et = 2131886484;
        public static int TipTextView = 2131886755;
        public static int TranslucentTheme = 2131886756;
        public static int activity_translate = 2131886965;
        public static int customDialog = 2131886976;
        public static int customDialogNew = 2131886977;
        public static int dialog = 2131886979;
        public static int ebCheckBoxStyle = 2131886980;
        public static int guideDialog = 2131886981;
        public static int loginEditStyle = 2131886983;
        public static int loginTheme = 2131886984;
        public static int main_menu_animStyle = 2131886985;
        public static int popAnimTranslate = 2131886988;
        public static int popAnimTranslateBottomToTop = 2131886989;
        public static int popFromBottomAnimStyle = 2131886990;
        public static int splashTheme = 2131886991;
        public static int splashThemeV3 = 2131886992;
        public static int textTitleStyle = 2131886993;

        private style() {}
    }

    public static final class styleable {
        public static int[] CircleImageView = {2130968790, 2130968791};
        public static int CircleImageView_border_color = 0;
        public static int CircleImageView_border_width = 1;

        public static int[] DashboardView = {2130968712, 2130968760, 2130968761, 2130968887, 2130969216, 2130969217,
                2130969218, 2130969468, 2130969472, 2130969487, 2130969598, 2130970051, 2130970061, 2130970169,
                2130970252, 2130970269, 2130970270, 2130970286, 2130970352};
        public static int DashboardView_arcColor = 0;
        public static int DashboardView_bgColor = 1;
        public static int DashboardView_bigSliceCount = 2;
        public static int DashboardView_circleRadius = 3;
        public static int DashboardView_headerRadius = 4;
        public static int DashboardView_headerTextSize = 5;
        public static int DashboardView_headerTitle = 6;
        public static int DashboardView_maxValue = 7;
        public static int DashboardView_measureTextSize = 8;
        public static int DashboardView_minValue = 9;
        public static int DashboardView_pointerRadius = 10;
        public static int DashboardView_radius = 11;
        public static int DashboardView_realTimeValue = 12;
        public static int DashboardView_sliceCountInOneBigSlice = 13;
        public static int DashboardView_startAngle = 14;
        public static int DashboardView_stripeMode = 15;
        public static int DashboardView_stripeWidth = 16;
        public static int DashboardView_sweepAngle = 17;
        public static int DashboardView_textColor = 18;

        public static int[] DividerView = {2130969033, 2130969034, 2130969035, 2130969077, 2130969078};
        public static int DividerView_dashGap = 0;
        public static int DividerView_dashLength = 1;
        public static int DividerView_dashThickness = 2;
        public static int DividerView_divider_line_color = 3;
        public static int DividerView_divider_orientation = 4;

        public static int[] EBRatingBar = {2130970111, 2130970245, 2130970246, 2130970247, 2130970248, 2130970249,
                2130970250, 2130970251, 2130970258};
        public static int EBRatingBar_selectedNumber = 0;
        public static int EBRatingBar_starDistance = 1;
        public static int EBRatingBar_starEmptyRes = 2;
        public static int EBRatingBar_starHalfRes = 3;
        public static int EBRatingBar_starHeight = 4;
        public static int EBRatingBar_starIsFull = 5;
        public static int EBRatingBar_starSelectedRes = 6;
        public static int EBRatingBar_starWidth = 7;
        public static int EBRatingBar_startTotalNumber = 8;

        public static int[] EnergyFlowStyle = {2130969170};
        public static int EnergyFlowStyle_flowType = 0;

        public static int[] EnergyFlowStyle_new = {2130969171};
        public static int EnergyFlowStyle_new_flowType_new = 0;

        public static int[] SwipeMenuLayout = {2130969268, 2130969395, 2130970287};
        public static int SwipeMenuLayout_ios = 0;
        public static int SwipeMenuLayout_leftSwipe = 1;
        public static int SwipeMenuLayout_swipeEnable = 2;

        public static int[] TagFlowLayout = {2130969471, 2130970319};
        public static int TagFlowLayout_max_select = 0;
        public static int TagFlowLayout_tag_gravity = 1;

        public static int[] ViewFlow = {2130970163};
        public static int ViewFlow_sidebuffer = 0;

        public static int[] WifiEncryptionState = {2130970263};
        public static int WifiEncryptionState_state_encrypted = 0;

        private styleable() {}
    }

    public static final class xml {
        public static int calmeto_file_paths = 2132017153;
        public static int network_security_config = 2132017156;

        private xml() {}
    }
}
