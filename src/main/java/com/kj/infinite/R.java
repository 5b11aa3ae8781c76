package com.kj.infinite;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int anim_vip_button_shine = 2130771980;
        public static int left_in = 2130771998;
        public static int left_out = 2130771999;
        public static int pulse_glow = 2130772015;
        public static int right_in = 2130772016;
        public static int right_out = 2130772017;
        public static int vip_enter_bottom_to_top = 2130772018;
        public static int vip_exit_top_to_bottom = 2130772019;

        private anim() {
        }
    }

    public static final class attr {
        public static int cardBgColor = 2130968734;
        public static int cardCenterColor = 2130968735;
        public static int cardEndColor = 2130968738;
        public static int cardRadius = 2130968742;
        public static int cardStartColor = 2130968743;
        public static int cardUseGradient = 2130968745;
        public static int rightIcon = 2130969486;
        public static int rightText = 2130969487;
        public static int showBack = 2130969524;
        public static int titleCentered = 2130969720;
        public static int titleText = 2130969730;
        public static int vipBgColor = 2130969780;
        public static int vipEnabled = 2130969781;
        public static int vipEndColor = 2130969782;
        public static int vipStartColor = 2130969783;
        public static int vipText = 2130969784;
        public static int vipTextColor = 2130969785;

        private attr() {
        }
    }

    public static final class color {
        public static int black = 2131099681;
        public static int black_333 = 2131099682;
        public static int blue_500 = 2131099683;
        public static int blue_700 = 2131099684;
        public static int blue_light = 2131099685;
        public static int blue_main = 2131099686;
        public static int cb_tint_color = 2131099699;
        public static int colorPrimary = 2131099700;
        public static int colorPrimaryDark = 2131099701;
        public static int color_EC7E75 = 2131099702;
        public static int divider = 2131099745;
        public static int gray_666 = 2131099758;
        public static int grey_e8 = 2131099759;
        public static int purple_200 = 2131100424;
        public static int purple_500 = 2131100425;
        public static int purple_700 = 2131100426;
        public static int red_main = 2131100427;
        public static int splash_blue = 2131100434;
        public static int switch_off_thumb = 2131100435;
        public static int switch_off_track = 2131100436;
        public static int switch_on_thumb = 2131100437;
        public static int switch_on_track = 2131100438;
        public static int switch_thumb_tint = 2131100445;
        public static int switch_track_tint = 2131100446;
        public static int tab_text_normal = 2131100447;
        public static int tag_text_normal = 2131100448;
        public static int teal_200 = 2131100449;
        public static int teal_700 = 2131100450;
        public static int text_disabled = 2131100451;
        public static int text_hint = 2131100452;
        public static int text_primary = 2131100453;
        public static int text_secondary = 2131100454;
        public static int text_sel = 2131100455;
        public static int til_stroke_black = 2131100456;
        public static int total_bg = 2131100459;
        public static int white = 2131100462;

        private color() {
        }
    }

    public static final class drawable {
        public static int anim_folder = 2131230842;
        public static int bg_action_bar_glass = 2131230845;
        public static int bg_add_file_btn = 2131230846;
        public static int bg_add_file_btn1 = 2131230847;
        public static int bg_btn_blue_round = 2131230848;
        public static int bg_btn_filled_red = 2131230849;
        public static int bg_btn_gray_round = 2131230850;
        public static int bg_btn_left_primary = 2131230851;
        public static int bg_btn_outline_glass = 2131230852;
        public static int bg_btn_primary = 2131230853;
        public static int bg_btn_submit = 2131230854;
        public static int bg_button_outline = 2131230855;
        public static int bg_button_primary = 2131230856;
        public static int bg_card_round = 2131230857;
        public static int bg_check_white = 2131230858;
        public static int bg_contact_avatar_circle = 2131230859;
        public static int bg_contact_avatar_placeholder = 2131230860;
        public static int bg_contact_card = 2131230861;
        public static int bg_contact_delete_button = 2131230862;
        public static int bg_contact_edit_button = 2131230863;
        public static int bg_contact_light_button = 2131230864;
        public static int bg_contact_primary_button = 2131230865;
        public static int bg_contact_tag = 2131230866;
        public static int bg_contact_tag_add_chip = 2131230867;
        public static int bg_contact_tag_chip = 2131230868;
        public static int bg_contact_tag_chip_selected = 2131230869;
        public static int bg_dialog_button = 2131230870;
        public static int bg_dialog_glass_delete = 2131230871;
        public static int bg_dialog_round = 2131230872;
        public static int bg_dialog_round_white = 2131230873;
        public static int bg_dialog_rounded = 2131230874;
        public static int bg_edittext_box = 2131230875;
        public static int bg_edittext_rounded = 2131230876;
        public static int bg_edittext_underline = 2131230877;
        public static int bg_feedback_card = 2131230878;
        public static int bg_glass_btn_cancel = 2131230879;
        public static int bg_glass_btn_delete = 2131230880;
        public static int bg_gradient_blue = 2131230881;
        public static int bg_gradient_red = 2131230882;
        public static int bg_guide_tip = 2131230883;
        public static int bg_index_badge = 2131230884;
        public static int bg_keypad_btn = 2131230885;
        public static int bg_liquid_glass_blue = 2131230886;
        public static int bg_liquid_highlight = 2131230887;
        public static int bg_liquid_island = 2131230888;
        public static int bg_loading_dialog = 2131230889;
        public static int bg_password_box = 2131230890;
        public static int bg_primary_btn = 2131230891;
        public static int bg_round_8 = 2131230892;
        public static int bg_sample_photo = 2131230893;
        public static int bg_sample_photo_light = 2131230894;
        public static int bg_selected_check = 2131230895;
        public static int bg_status_card = 2131230896;
        public static int bg_status_chip = 2131230897;
        public static int bg_tag_a = 2131230898;
        public static int bg_tag_q = 2131230899;
        public static int bg_toggle_off = 2131230900;
        public static int bg_toggle_on = 2131230901;
        public static int bg_unlock_gradient = 2131230902;
        public static int bg_video_duration = 2131230903;
        public static int bg_vip_btn_outline = 2131230904;
        public static int bg_vip_btn_primary = 2131230905;
        public static int bg_vip_button = 2131230906;
        public static int bg_vip_button_gold = 2131230907;
        public static int bg_vip_button_shine = 2131230908;
        public static int bg_vip_card = 2131230909;
        public static int bg_vip_card_normal = 2131230910;
        public static int bg_vip_card_selected = 2131230911;
        public static int bg_vip_card_selector = 2131230912;
        public static int bg_vip_limit_card = 2131230913;
        public static int bg_vip_primary_btn = 2131230914;
        public static int bg_vip_tag = 2131230915;
        public static int bg_vip_tag_recommend = 2131230916;
        public static int bg_white_top_round = 2131230917;
        public static int btn_primary_black_round = 2131230922;
        public static int btn_primary_blue = 2131230923;
        public static int btn_primary_blue_round = 2131230924;
        public static int calc_btn_accent = 2131230929;
        public static int calc_btn_blue = 2131230930;
        public static int calc_btn_dark = 2131230931;
        public static int calc_btn_gray = 2131230932;
        public static int calc_btn_orange = 2131230933;
        public static int calc_btn_primary = 2131230934;
        public static int calc_panel_dark = 2131230935;
        public static int file_holder_64_compressed = 2131231020;
        public static int file_sel = 2131231021;
        public static int file_unsel = 2131231022;
        public static int guide_splash = 2131231023;
        public static int ic_arrow_back = 2131231024;
        public static int ic_arrow_down = 2131231026;
        public static int ic_avatar_1 = 2131231027;
        public static int ic_avatar_10 = 2131231028;
        public static int ic_avatar_11 = 2131231029;
        public static int ic_avatar_12 = 2131231030;
        public static int ic_avatar_13 = 2131231031;
        public static int ic_avatar_14 = 2131231032;
        public static int ic_avatar_15 = 2131231033;
        public static int ic_avatar_16 = 2131231034;
        public static int ic_avatar_2 = 2131231035;
        public static int ic_avatar_3 = 2131231036;
        public static int ic_avatar_4 = 2131231037;
        public static int ic_avatar_5 = 2131231038;
        public static int ic_avatar_6 = 2131231039;
        public static int ic_avatar_7 = 2131231040;
        public static int ic_avatar_8 = 2131231041;
        public static int ic_avatar_9 = 2131231042;
        public static int ic_check_transparent = 2131231043;
        public static int ic_check_white = 2131231044;
        public static int ic_eye_close = 2131231047;
        public static int ic_eye_open = 2131231048;
        public static int ic_folder_1 = 2131231049;
        public static int ic_folder_2 = 2131231050;
        public static int ic_folder_3 = 2131231051;
        public static int ic_folder_4 = 2131231052;
        public static int ic_folder_5 = 2131231053;
        public static int ic_info_circle = 2131231054;
        public static int ic_launcher_background = 2131231056;
        public static int ic_launcher_foreground = 2131231057;
        public static int ic_location = 2131231058;
        public static int ic_lock_blue = 2131231059;
        public static int ic_personal_sel = 2131231067;
        public static int ic_phone = 2131231068;
        public static int ic_placeholder_left = 2131231069;
        public static int ic_placeholder_right = 2131231070;
        public static int ic_wechat = 2131231072;
        public static int icon_close = 2131231073;
        public static int icon_gdqy = 2131231074;
        public static int icon_gywm = 2131231075;
        public static int icon_home_play = 2131231076;
        public static int icon_hy = 2131231077;
        public static int icon_jmkj = 2131231078;
        public static int icon_jr = 2131231079;
        public static int icon_llq = 2131231080;
        public static int icon_mmbh = 2131231081;
        public static int icon_qsq = 2131231082;
        public static int icon_record = 2131231083;
        public static int icon_right_arrow = 2131231084;
        public static int icon_rkwz = 2131231085;
        public static int icon_tbsz = 2131231086;
        public static int icon_whps = 2131231087;
        public static int icon_wx = 2131231088;
        public static int icon_xz = 2131231089;
        public static int icon_zmtbwz = 2131231090;
        public static int icon_zq = 2131231091;
        public static int img_hybg = 2131231092;
        public static int img_mbl = 2131231093;
        public static int img_vip = 2131231094;
        public static int iv_empty_show = 2131231095;
        public static int left_arror = 2131231096;
        public static int life_1 = 2131231097;
        public static int life_2 = 2131231098;
        public static int life_3 = 2131231099;
        public static int liquid_btn_accent = 2131231100;
        public static int liquid_btn_dark = 2131231101;
        public static int liquid_btn_primary = 2131231102;
        public static int logo1024 = 2131231103;
        public static int love_sel = 2131231104;
        public static int love_unsel = 2131231105;
        public static int more_photos = 2131231127;
        public static int more_video = 2131231128;
        public static int my_sel = 2131231166;
        public static int my_unsel = 2131231167;
        public static int progress_horizontal_round = 2131231181;
        public static int radius_5 = 2131231182;
        public static int resource_more = 2131231183;
        public static int ripple_btn_accent = 2131231184;
        public static int ripple_btn_dark = 2131231185;
        public static int ripple_btn_primary = 2131231186;
        public static int shape_8_grey = 2131231187;
        public static int shape_8_white = 2131231188;
        public static int shape_blue_import_main = 2131231189;
        public static int shape_blue_submit = 2131231190;
        public static int shape_btn_vip = 2131231191;
        public static int shape_circle_blue = 2131231192;
        public static int shape_vip = 2131231193;
        public static int shape_vip_center = 2131231194;
        public static int shape_vip_open = 2131231195;
        public static int splash_bg = 2131231196;
        public static int splash_full = 2131231197;
        public static int take_sel = 2131231198;
        public static int take_unsel = 2131231199;
        public static int vip_page_bg = 2131231203;
        public static int viphy = 2131231204;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_info = 2131361852;
        public static int action_select_all = 2131361858;
        public static int addFileButton = 2131361863;
        public static int albumSectionRoot = 2131361864;
        public static int benefitArea = 2131361883;
        public static int bottomActionBar = 2131361886;
        public static int bottomButtons = 2131361887;
        public static int btn0 = 2131361889;
        public static int btn1 = 2131361890;
        public static int btn2 = 2131361891;
        public static int btn3 = 2131361892;
        public static int btn4 = 2131361893;
        public static int btn5 = 2131361894;
        public static int btn6 = 2131361895;
        public static int btn7 = 2131361896;
        public static int btn8 = 2131361897;
        public static int btn9 = 2131361898;
        public static int btnAdd = 2131361899;
        public static int btnBack = 2131361900;
        public static int btnCancel = 2131361901;
        public static int btnClear = 2131361902;
        public static int btnConfirm = 2131361903;
        public static int btnDelete = 2131361904;
        public static int btnDetail = 2131361905;
        public static int btnDiv = 2131361906;
        public static int btnDone = 2131361907;
        public static int btnDot = 2131361908;
        public static int btnEdit = 2131361909;
        public static int btnEqual = 2131361910;
        public static int btnImport = 2131361911;
        public static int btnInfo = 2131361912;
        public static int btnLater = 2131361913;
        public static int btnManage = 2131361914;
        public static int btnMul = 2131361915;
        public static int btnNewContact = 2131361916;
        public static int btnOk = 2131361917;
        public static int btnOpenVip = 2131361918;
        public static int btnRecordAudio = 2131361919;
        public static int btnRow = 2131361920;
        public static int btnSampleDetail = 2131361921;
        public static int btnSave = 2131361922;
        public static int btnSelectAll = 2131361923;
        public static int btnSub = 2131361924;
        public static int btnTakePhoto = 2131361925;
        public static int btnTakeVideo = 2131361926;
        public static int btnUpdate = 2131361927;
        public static int btnVip = 2131361928;
        public static int btn_file = 2131361929;
        public static int btn_import = 2131361930;
        public static int btn_pause = 2131361931;
        public static int btn_pay = 2131361932;
        public static int btn_record = 2131361933;
        public static int btn_start = 2131361934;
        public static int btn_stop = 2131361935;
        public static int btn_submit = 2131361936;
        public static int card = 2131361940;
        public static int cardBasic = 2131361941;
        public static int cardContact = 2131361942;
        public static int cardContainer = 2131361943;
        public static int cardImage = 2131361944;
        public static int cardList = 2131361945;
        public static int cardMore = 2131361946;
        public static int cardRemark = 2131361947;
        public static int cardRoot = 2131361948;
        public static int cardSampleContact = 2131361949;
        public static int cardSlogan = 2131361950;
        public static int cardVideo = 2131361951;
        public static int cb = 2131361952;
        public static int cb_agree = 2131361953;
        public static int checkIcon = 2131361961;
        public static int checkIconContainer = 2131361962;
        public static int contentContainer = 2131361980;
        public static int cv_fileThumb = 2131361990;
        public static int cv_recent = 2131361991;
        public static int dialogRoot = 2131362003;
        public static int etConfirm = 2131362030;
        public static int etNickname = 2131362031;
        public static int etPassword = 2131362032;
        public static int etPasswordOld = 2131362033;
        public static int etPhone = 2131362034;
        public static int etQq = 2131362035;
        public static int etRemark = 2131362036;
        public static int etTag = 2131362037;
        public static int etWechat = 2131362038;
        public static int et_feedback = 2131362039;
        public static int et_search = 2131362040;
        public static int fileName = 2131362094;
        public static int fileRecyclerView = 2131362095;
        public static int fileThumb = 2131362096;
        public static int flOpenVip = 2131362110;
        public static int fragmentContainer = 2131362116;
        public static int fragment_container = 2131362117;
        public static int grid = 2131362126;
        public static int guideContainer = 2131362129;
        public static int icPlay = 2131362136;
        public static int ic_sample_photo_life = 2131362137;
        public static int ic_sample_photo_people = 2131362138;
        public static int ic_sample_photo_trip = 2131362139;
        public static int imgThumb = 2131362146;
        public static int itemAgreement = 2131362157;
        public static int itemAudio = 2131362158;
        public static int itemDocument = 2131362159;
        public static int itemImage = 2131362160;
        public static int itemPrivacy = 2131362161;
        public static int itemRoot = 2131362162;
        public static int itemTotal = 2131362163;
        public static int itemVideo = 2131362164;
        public static int item_root = 2131362165;
        public static int iv1 = 2131362167;
        public static int iv2 = 2131362168;
        public static int ivAlbumArrow = 2131362169;
        public static int ivAvatar = 2131362170;
        public static int ivBack = 2131362171;
        public static int ivClose = 2131362172;
        public static int ivDefaultIcon = 2131362173;
        public static int ivDefaultIconB = 2131362174;
        public static int ivEmpty = 2131362175;
        public static int ivFolderAnim = 2131362176;
        public static int ivIcon = 2131362177;
        public static int ivImageThumb = 2131362178;
        public static int ivLock = 2131362179;
        public static int ivLogo = 2131362180;
        public static int ivMoreArrow = 2131362181;
        public static int ivPhotoInfo_pic = 2131362182;
        public static int ivPhotoInfo_video = 2131362183;
        public static int ivSplash = 2131362184;
        public static int ivToggle = 2131362185;
        public static int ivToggleConfirm = 2131362186;
        public static int ivTogglePwd = 2131362187;
        public static int ivTogglePwdOld = 2131362188;
        public static int ivVideoThumb = 2131362189;
        public static int ivVipAudio = 2131362190;
        public static int ivVipTag = 2131362191;
        public static int iv_asesa = 2131362192;
        public static int iv_back = 2131362193;
        public static int iv_change_info = 2131362194;
        public static int iv_feedback_arrow = 2131362195;
        public static int iv_icon = 2131362196;
        public static int iv_loading_folder = 2131362197;
        public static int iv_moduleTitle = 2131362198;
        public static int iv_password_lock_arrow = 2131362199;
        public static int iv_pay_close = 2131362200;
        public static int iv_privacy_space_arrow = 2131362201;
        public static int keypadView = 2131362204;
        public static int layoutAddressEntry = 2131362207;
        public static int layoutAlbumHeader = 2131362208;
        public static int layoutBasicInfo = 2131362209;
        public static int layoutBottomButtons = 2131362210;
        public static int layoutMain = 2131362211;
        public static int layoutMoreContent = 2131362212;
        public static int layoutMoreHeader = 2131362213;
        public static int layoutNameRemark = 2131362214;
        public static int layoutPhoneRow = 2131362215;
        public static int layoutQqRow = 2131362216;
        public static int layoutWechatRow = 2131362217;
        public static int llAlipay = 2131362226;
        public static int llPhotoCenter = 2131362227;
        public static int llSampleGrid = 2131362228;
        public static int llUserInfo = 2131362229;
        public static int llVideoCenter = 2131362230;
        public static int llWechat = 2131362231;
        public static int ll_TakePhoto = 2131362232;
        public static int ll_TakeVideo = 2131362233;
        public static int ll_btnRecordAudio = 2131362234;
        public static int ll_change_info = 2131362235;
        public static int ll_change_password = 2131362236;
        public static int ll_disguise = 2131362237;
        public static int ll_feedback = 2131362238;
        public static int ll_password_lock = 2131362239;
        public static int ll_password_protection = 2131362240;
        public static int ll_privacy_space = 2131362241;
        public static int ll_seemore = 2131362242;
        public static int ll_tv_about_us = 2131362243;
        public static int ll_vip_benifit_bottom = 2131362244;
        public static int ll_vip_benifit_center = 2131362245;
        public static int ll_vip_benifit_top = 2131362246;
        public static int ll_vip_notice = 2131362247;
        public static int ll_vip_top = 2131362248;
        public static int ll_wave_group = 2131362249;
        public static int llviewEmpty = 2131362250;
        public static int moduleRecyclerView = 2131362281;
        public static int moduleTitle = 2131362282;
        public static int passwordInputView = 2131362354;
        public static int progressBar = 2131362365;
        public static int progressContainer = 2131362366;
        public static int rbDefault = 2131362371;
        public static int rbDefaultB = 2131362372;
        public static int rbSelect = 2131362373;
        public static int recentSectionRoot = 2131362374;
        public static int recyclerView = 2131362376;
        public static int result = 2131362378;
        public static int rlUserHeader = 2131362384;
        public static int rl_PasswordOld = 2131362385;
        public static int root = 2131362386;
        public static int rootContainer = 2131362387;
        public static int rootDetail = 2131362388;
        public static int rootLayout = 2131362389;
        public static int rootScroll = 2131362390;
        public static int rootView = 2131362391;
        public static int root_feedback = 2131362392;
        public static int root_file_sta = 2131362393;
        public static int root_preview = 2131362394;
        public static int root_vip_benefits = 2131362395;
        public static int rowAddAddress = 2131362398;
        public static int rowAddRemark = 2131362399;
        public static int rowLinkAlbum = 2131362400;
        public static int rvBenefits = 2131362403;
        public static int rvContacts = 2131362404;
        public static int rvFiles = 2131362405;
        public static int rvPlans = 2131362406;
        public static int rvRecent = 2131362407;
        public static int rvTags = 2131362408;
        public static int rv_recordings = 2131362409;
        public static int scroll_root = 2131362419;
        public static int second_tvContent = 2131362431;
        public static int seeMore = 2131362432;
        public static int selectOverlay = 2131362433;
        public static int shineView = 2131362437;
        public static int statusRoot = 2131362470;
        public static int switch_disguise = 2131362477;
        public static int switch_password_protect = 2131362478;
        public static int tabIcon = 2131362479;
        public static int tabLayout = 2131362480;
        public static int tabText = 2131362482;
        public static int tagQuestion = 2131362483;
        public static int tagReply = 2131362484;
        public static int thumb = 2131362515;
        public static int titleBar = 2131362518;
        public static int titleView = 2131362520;
        public static int title_feedback = 2131362521;
        public static int title_root = 2131362522;
        public static int topBar = 2131362526;
        public static int tvActionHint = 2131362537;
        public static int tvAddAddress = 2131362538;
        public static int tvAddRemark = 2131362539;
        public static int tvAddressSummary = 2131362540;
        public static int tvAgreement = 2131362541;
        public static int tvAlbumSummary = 2131362542;
        public static int tvAlbumTitle = 2131362543;
        public static int tvBasicTip = 2131362544;
        public static int tvBrand = 2131362545;
        public static int tvChangeAvatar = 2131362546;
        public static int tvChangelog = 2131362547;
        public static int tvCheckSpace = 2131362548;
        public static int tvContactSectionTitle = 2131362549;
        public static int tvContent = 2131362550;
        public static int tvCopyright = 2131362551;
        public static int tvCount = 2131362552;
        public static int tvCurrency = 2131362553;
        public static int tvDefaultLabel = 2131362554;
        public static int tvDefaultLabelB = 2131362555;
        public static int tvDesc = 2131362556;
        public static int tvDisguiseState = 2131362557;
        public static int tvDivider = 2131362558;
        public static int tvDuration = 2131362559;
        public static int tvEncryptedCount = 2131362560;
        public static int tvEncryptedLabel = 2131362561;
        public static int tvGuideText = 2131362562;
        public static int tvIcp = 2131362563;
        public static int tvIgnore = 2131362564;
        public static int tvImageCount = 2131362565;
        public static int tvImportFromSystem = 2131362566;
        public static int tvIndex = 2131362567;
        public static int tvLabel = 2131362568;
        public static int tvLinkAlbum = 2131362569;
        public static int tvLoadingText = 2131362570;
        public static int tvMessage = 2131362571;
        public static int tvName = 2131362572;
        public static int tvOpenVip = 2131362573;
        public static int tvOriginPrice = 2131362574;
        public static int tvPasswordState = 2131362575;
        public static int tvPercent = 2131362576;
        public static int tvPhone = 2131362577;
        public static int tvPrice = 2131362578;
        public static int tvProgress = 2131362579;
        public static int tvQq = 2131362580;
        public static int tvQuestion = 2131362581;
        public static int tvQuestionTime = 2131362582;
        public static int tvRecentMore = 2131362583;
        public static int tvRecentTitle = 2131362584;
        public static int tvRemarkFull = 2131362585;
        public static int tvRemarkShort = 2131362586;
        public static int tvRemarkTitle = 2131362587;
        public static int tvReply = 2131362588;
        public static int tvReplyTime = 2131362589;
        public static int tvRetry = 2131362590;
        public static int tvSampleName = 2131362591;
        public static int tvSampleRemark = 2131362592;
        public static int tvSampleTitle = 2131362593;
        public static int tvSlogan = 2131362594;
        public static int tvSloganDesc = 2131362595;
        public static int tvSub = 2131362596;
        public static int tvSubTitle = 2131362597;
        public static int tvTag = 2131362598;
        public static int tvTitle = 2131362599;
        public static int tvTodayNewCount = 2131362600;
        public static int tvUserId = 2131362601;
        public static int tvVersion = 2131362602;
        public static int tvVideoCount = 2131362603;
        public static int tvVipState = 2131362604;
        public static int tvVipStatus = 2131362605;
        public static int tvWechat = 2131362606;
        public static int tv_about_us = 2131362607;
        public static int tv_change_info = 2131362608;
        public static int tv_char_count = 2131362609;
        public static int tv_count = 2131362610;
        public static int tv_dia_common_place = 2131362611;
        public static int tv_duration = 2131362612;
        public static int tv_feedback = 2131362613;
        public static int tv_help = 2131362614;
        public static int tv_label = 2131362615;
        public static int tv_look_or_open = 2131362616;
        public static int tv_name = 2131362617;
        public static int tv_password_lock = 2131362618;
        public static int tv_percent = 2131362619;
        public static int tv_privacy_space = 2131362620;
        public static int tv_record_status = 2131362621;
        public static int tv_record_timer = 2131362622;
        public static int tv_right = 2131362623;
        public static int tv_time = 2131362624;
        public static int tv_tip = 2131362625;
        public static int tv_title = 2131362626;
        public static int tv_title_vip_right = 2131362627;
        public static int tv_tltle = 2131362628;
        public static int tv_vip_describe = 2131362629;
        public static int videoDuration = 2131362635;
        public static int videoTag = 2131362636;
        public static int viewAvatarPlaceholder = 2131362638;
        public static int viewEmpty = 2131362639;
        public static int viewPager = 2131362640;
        public static int viewStatusBar = 2131362641;
        public static int wave_container = 2131362649;
        public static int webView = 2131362650;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_about = 2131558428;
        public static int activity_audio_vault = 2131558429;
        public static int activity_calculator = 2131558430;
        public static int activity_contact_detail = 2131558431;
        public static int activity_contact_edit = 2131558432;
        public static int activity_contact_simple_edit = 2131558433;
        public static int activity_dialer = 2131558434;
        public static int activity_feedback = 2131558435;
        public static int activity_file_statistics = 2131558436;
        public static int activity_image_preview = 2131558437;
        public static int activity_import_media = 2131558438;
        public static int activity_main = 2131558439;
        public static int activity_modify_display = 2131558440;
        public static int activity_security_settings = 2131558441;
        public static int activity_splash = 2131558442;
        public static int activity_universal_preview = 2131558443;
        public static int activity_unlock = 2131558444;
        public static int activity_vault = 2131558445;
        public static int activity_video_preview = 2131558446;
        public static int activity_view_more = 2131558447;
        public static int activity_vip = 2131558448;
        public static int activity_vip_benefits = 2131558449;
        public static int activity_webview = 2131558450;
        public static int dialog_audio_record = 2131558467;
        public static int dialog_common_confirm = 2131558468;
        public static int dialog_confirm = 2131558469;
        public static int dialog_contact_add_tag = 2131558470;
        public static int dialog_contact_delete = 2131558471;
        public static int dialog_contact_delete_glass = 2131558472;
        public static int dialog_contact_tags = 2131558473;
        public static int dialog_delete_source = 2131558474;
        public static int dialog_folder_loading = 2131558475;
        public static int dialog_import_progress = 2131558476;
        public static int dialog_loading = 2131558477;
        public static int dialog_member_tip = 2131558478;
        public static int dialog_password_prompt = 2131558479;
        public static int dialog_permission = 2131558480;
        public static int dialog_permission_denied = 2131558481;
        public static int dialog_set_launch_password = 2131558482;
        public static int dialog_tip = 2131558483;
        public static int dialog_update = 2131558484;
        public static int dialog_vip_limit = 2131558485;
        public static int dialog_vip_pay = 2131558486;
        public static int fra_audio_vault = 2131558497;
        public static int fra_contact = 2131558498;
        public static int fra_function = 2131558499;
        public static int fra_history = 2131558500;
        public static int fra_manager = 2131558501;
        public static int fra_my = 2131558502;
        public static int fragment_feedback = 2131558503;
        public static int guide_text = 2131558504;
        public static int item_audio_record = 2131558505;
        public static int item_contact_card = 2131558506;
        public static int item_contact_tag = 2131558507;
        public static int item_contact_tag_chip = 2131558508;
        public static int item_display_option = 2131558509;
        public static int item_empty_function = 2131558510;
        public static int item_empty_state = 2131558511;
        public static int item_encrypted_file = 2131558512;
        public static int item_feedback = 2131558513;
        public static int item_file_statistics = 2131558514;
        public static int item_media = 2131558515;
        public static int item_module = 2131558516;
        public static int item_recent_media = 2131558517;
        public static int item_tab_custom = 2131558518;
        public static int item_vip_benefit = 2131558519;
        public static int item_vip_plan = 2131558520;
        public static int layout_home_recent_section = 2131558521;
        public static int layout_import_tip_text = 2131558522;
        public static int title_view = 2131558593;
        public static int view_vault_status = 2131558594;

        private layout() {
        }
    }

    public static final class menu {
        public static int view_more_menu = 2131689472;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int btn_xsmf = 2131755008;
        public static int capture_sel = 2131755009;
        public static int capture_unsel = 2131755010;
        public static int file_sel = 2131755011;
        public static int file_unsel = 2131755012;
        public static int ic_change_psd = 2131755013;
        public static int ic_launcher = 2131755014;
        public static int ic_launcher_file = 2131755015;
        public static int ic_launcher_round = 2131755016;
        public static int ic_luncher_b = 2131755017;
        public static int ic_pretend = 2131755018;
        public static int ic_protect = 2131755019;
        public static int ic_psd = 2131755020;
        public static int icon_1gdqy = 2131755021;
        public static int icon_1jmkj = 2131755022;
        public static int icon_1llq = 2131755023;
        public static int icon_1qsq = 2131755024;
        public static int icon_abus = 2131755025;
        public static int icon_add = 2131755026;
        public static int icon_audio = 2131755027;
        public static int icon_audio_placeholder = 2131755028;
        public static int icon_enter = 2131755029;
        public static int icon_enter_right = 2131755030;
        public static int icon_file = 2131755031;
        public static int icon_func_take_photo = 2131755032;
        public static int icon_function_photo = 2131755033;
        public static int icon_function_takephoto = 2131755034;
        public static int icon_function_takepvideo = 2131755035;
        public static int icon_function_video = 2131755036;
        public static int icon_pic = 2131755037;
        public static int icon_play = 2131755038;
        public static int icon_tb_abus = 2131755039;
        public static int icon_tbsz = 2131755040;
        public static int icon_video = 2131755041;
        public static int icon_whps1 = 2131755042;
        public static int icon_zmtbwz1 = 2131755043;
        public static int img_jsq = 2131755044;
        public static int img_tq = 2131755045;
        public static int img_zlz = 2131755046;
        public static int iv_empty_data = 2131755047;
        public static int iv_feedback = 2131755048;
        public static int iv_kongjian = 2131755049;
        public static int my_sel = 2131755050;
        public static int my_unsel = 2131755051;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_icon = 2131886108;
        public static int app_name = 2131886109;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131951627;
        public static int AppTheme_Splash = 2131951628;
        public static int AvatarCircleStyle = 2131951629;
        public static int BaseDialogTheme = 2131951906;
        public static int CalcButton = 2131951907;
        public static int DividerStyle = 2131951912;
        public static int FeelyouWindowAnimTheme = 2131951945;
        public static int SettingArrowStyle = 2131951999;
        public static int SettingIconStyle = 2131952000;
        public static int SettingItemStyle = 2131952001;
        public static int SettingTextStyle = 2131952002;
        public static int Theme_Location = 2131952218;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] TitleView = {
                R.attr.rightIcon,
                R.attr.rightText,
                R.attr.showBack,
                R.attr.titleCentered,
                R.attr.titleText
        };
        public static int TitleView_rightIcon = 0;
        public static int TitleView_rightText = 1;
        public static int TitleView_showBack = 2;
        public static int TitleView_titleCentered = 3;
        public static int TitleView_titleText = 4;
        public static int[] VipCardLayout = {
                R.attr.cardBgColor,
                R.attr.cardCenterColor,
                R.attr.cardEndColor,
                R.attr.cardRadius,
                R.attr.cardStartColor,
                R.attr.cardUseGradient,
                R.attr.vipBgColor,
                R.attr.vipEnabled,
                R.attr.vipEndColor,
                R.attr.vipStartColor,
                R.attr.vipText,
                R.attr.vipTextColor
        };
        public static int VipCardLayout_cardBgColor = 0;
        public static int VipCardLayout_cardCenterColor = 1;
        public static int VipCardLayout_cardEndColor = 2;
        public static int VipCardLayout_cardRadius = 3;
        public static int VipCardLayout_cardStartColor = 4;
        public static int VipCardLayout_cardUseGradient = 5;
        public static int VipCardLayout_vipBgColor = 6;
        public static int VipCardLayout_vipEnabled = 7;
        public static int VipCardLayout_vipEndColor = 8;
        public static int VipCardLayout_vipStartColor = 9;
        public static int VipCardLayout_vipText = 10;
        public static int VipCardLayout_vipTextColor = 11;

        private styleable() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132082688;
        public static int data_extraction_rules = 2132082689;
        public static int file_paths = 2132082690;
        public static int network_security_config = 2132082691;

        private xml() {
        }
    }
}
