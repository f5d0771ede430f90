package com.quanelio.hbb.user;

public final class R {
  private R() {}

  public static final class anim {
    public static final int dialog_enter = 0x7f01001f;

    public static final int dialog_exit = 0x7f010020;

    private anim() {}
  }

  public static final class attr {
    public static final int diffuse_color = 0x7f0401a9;

    public static final int diffuse_coreColor = 0x7f0401aa;

    public static final int diffuse_coreImage = 0x7f0401ab;

    public static final int diffuse_coreRadius = 0x7f0401ac;

    public static final int diffuse_maxWidth = 0x7f0401ad;

    public static final int diffuse_speed = 0x7f0401ae;

    public static final int diffuse_width = 0x7f0401af;

    public static final int flow_horizontal_gravity = 0x7f040225;

    public static final int flow_horizontal_spacing = 0x7f040226;

    public static final int flow_max_row_count = 0x7f04022c;

    public static final int flow_vertical_spacing = 0x7f040232;

    private attr() {}
  }

  public static final class color {
    public static final int app_bg = 0x7f060024;

    public static final int black = 0x7f060029;

    public static final int color_000000 = 0x7f060050;

    public static final int color_28AE3D = 0x7f060051;

    public static final int color_666666 = 0x7f060052;

    public static final int color_999999 = 0x7f060053;

    public static final int color_F1F1F1 = 0x7f060054;

    public static final int color_F2F2F2 = 0x7f060055;

    public static final int color_e6e6e6 = 0x7f060056;

    public static final int color_f54b4a = 0x7f060057;

    public static final int line_color = 0x7f0600a3;

    public static final int privacy_alert_btn_color = 0x7f06029c;

    public static final int purple_200 = 0x7f0602c8;

    public static final int purple_500 = 0x7f0602c9;

    public static final int purple_700 = 0x7f0602ca;

    public static final int tag_color1 = 0x7f0602d9;

    public static final int teal_200 = 0x7f0602da;

    public static final int teal_700 = 0x7f0602db;

    public static final int text_black = 0x7f0602df;

    public static final int text_black6 = 0x7f0602e0;

    public static final int text_gary = 0x7f0602e1;

    public static final int white = 0x7f0602e4;

    private color() {}
  }

  public static final class dimen {
    public static final int arrow_right = 0x7f070054;

    public static final int btn_height = 0x7f070056;

    public static final int btn_height_half = 0x7f070057;

    public static final int btn_widt = 0x7f070058;

    public static final int dp_10 = 0x7f0700ce;

    public static final int dp_100 = 0x7f0700cf;

    public static final int dp_110 = 0x7f0700d0;

    public static final int dp_12 = 0x7f0700d1;

    public static final int dp_120 = 0x7f0700d2;

    public static final int dp_14 = 0x7f0700d3;

    public static final int dp_140 = 0x7f0700d4;

    public static final int dp_150 = 0x7f0700d5;

    public static final int dp_16 = 0x7f0700d6;

    public static final int dp_160 = 0x7f0700d7;

    public static final int dp_170 = 0x7f0700d8;

    public static final int dp_18 = 0x7f0700d9;

    public static final int dp_180 = 0x7f0700da;

    public static final int dp_190 = 0x7f0700db;

    public static final int dp_2 = 0x7f0700dc;

    public static final int dp_20 = 0x7f0700dd;

    public static final int dp_200 = 0x7f0700de;

    public static final int dp_24 = 0x7f0700df;

    public static final int dp_240 = 0x7f0700e0;

    public static final int dp_3 = 0x7f0700e1;

    public static final int dp_30 = 0x7f0700e2;

    public static final int dp_300 = 0x7f0700e3;

    public static final int dp_4 = 0x7f0700e4;

    public static final int dp_40 = 0x7f0700e5;

    public static final int dp_5 = 0x7f0700e6;

    public static final int dp_50 = 0x7f0700e7;

    public static final int dp_6 = 0x7f0700e8;

    public static final int dp_60 = 0x7f0700e9;

    public static final int dp_70 = 0x7f0700ea;

    public static final int dp_8 = 0x7f0700ec;

    public static final int dp_80 = 0x7f0700ed;

    public static final int dp_90 = 0x7f0700ee;

    public static final int item_height = 0x7f07011c;

    public static final int line_height = 0x7f070122;

    public static final int navigation_height = 0x7f0702ba;

    public static final int sp_10 = 0x7f0702d1;

    public static final int sp_12 = 0x7f0702d2;

    public static final int sp_14 = 0x7f0702d3;

    public static final int sp_17 = 0x7f0702d5;

    public static final int sp_18 = 0x7f0702d6;

    public static final int sp_20 = 0x7f0702d7;

    public static final int sp_24 = 0x7f0702d8;

    public static final int sp_36 = 0x7f0702d9;

    public static final int top_bar = 0x7f0702ef;

    private dimen() {}
  }

  public static final class drawable {
    public static final int app_mine_kff = 0x7f080057;

    public static final int arrow_right = 0x7f080058;

    public static final int bg_theme_top_5 = 0x7f080067;

    public static final int change_driver = 0x7f0800aa;

    public static final int del = 0x7f0800c0;

    public static final int dialog_loading = 0x7f0800c6;

    public static final int dialog_loading_img = 0x7f0800c7;

    public static final int gary_bottom_left_bg = 0x7f08011a;

    public static final int home_video_bg = 0x7f08011d;

    public static final int ic_launcher = 0x7f080145;

    public static final int ic_launcher_background = 0x7f080146;

    public static final int ic_launcher_foreground = 0x7f080147;

    public static final int invoice = 0x7f0801df;

    public static final int jd_img1 = 0x7f0801e0;

    public static final int layout_list_start_pic = 0x7f08020f;

    public static final int lianxi = 0x7f080210;

    public static final int loading_bg = 0x7f080211;

    public static final int login_btn_bg = 0x7f080213;

    public static final int login_btn_normal = 0x7f080214;

    public static final int login_btn_press = 0x7f080215;

    public static final int login_btn_unable = 0x7f080216;

    public static final int login_phone = 0x7f080217;

    public static final int login_title = 0x7f080218;

    public static final int lxr = 0x7f080219;

    public static final int mark = 0x7f080222;

    public static final int mark_gary = 0x7f080223;

    public static final int marker = 0x7f080224;

    public static final int mine_jnptf_border = 0x7f08027b;

    public static final int nodata = 0x7f0802a3;

    public static final int order = 0x7f0802b0;

    public static final int ps_image_placeholder = 0x7f0802dd;

    public static final int qybq = 0x7f080318;

    public static final int service_bottom = 0x7f08031a;

    public static final int service_top = 0x7f08031b;

    public static final int shape_black = 0x7f08031c;

    public static final int shape_blue = 0x7f08031d;

    public static final int shape_circle = 0x7f08031e;

    public static final int shape_circle2 = 0x7f08031f;

    public static final int shape_fee_bg = 0x7f080320;

    public static final int shape_fee_bg2 = 0x7f080321;

    public static final int shape_gary_border = 0x7f080322;

    public static final int shape_gary_border_5 = 0x7f080323;

    public static final int shape_gray = 0x7f080324;

    public static final int shape_gray_1 = 0x7f080325;

    public static final int shape_login = 0x7f080326;

    public static final int shape_login_20 = 0x7f080327;

    public static final int shape_orange = 0x7f080328;

    public static final int shape_orange2 = 0x7f080329;

    public static final int shape_red = 0x7f08032c;

    public static final int shape_red_border = 0x7f08032d;

    public static final int shape_theme_5 = 0x7f08032e;

    public static final int shape_theme_border = 0x7f08032f;

    public static final int shape_theme_border_5 = 0x7f080330;

    public static final int shape_transparent = 0x7f080331;

    public static final int shape_transparent_1 = 0x7f080332;

    public static final int shape_transparent_green = 0x7f080333;

    public static final int shape_white = 0x7f080334;

    public static final int shape_white_2 = 0x7f080335;

    public static final int share = 0x7f080336;

    public static final int share_icon = 0x7f080337;

    public static final int start_bg = 0x7f080338;

    public static final int tab_background_ridus = 0x7f080339;

    public static final int theme_bottom_right_bg = 0x7f08033c;

    public static final int user_gary = 0x7f080340;

    public static final int white_corner_5 = 0x7f08035e;

    public static final int zhognmian = 0x7f08035f;

    private drawable() {}
  }

  public static final class id {
    public static final int add_goods_info = 0x7f0a0061;

    public static final int cb_1 = 0x7f0a00d0;

    public static final int cb_2 = 0x7f0a00d1;

    public static final int cb_arrive = 0x7f0a00d2;

    public static final int cb_carname = 0x7f0a00d3;

    public static final int cb_catitem = 0x7f0a00d4;

    public static final int cb_login = 0x7f0a00d5;

    public static final int cb_service = 0x7f0a00d7;

    public static final int cb_wx = 0x7f0a00d8;

    public static final int center = 0x7f0a00d9;

    public static final int check_phone_control = 0x7f0a00e0;

    public static final int check_service = 0x7f0a00e1;

    public static final int check_serviece = 0x7f0a00e2;

    public static final int dialog_loading_view = 0x7f0a0129;

    public static final int diffuseView = 0x7f0a012a;

    public static final int et_account_name = 0x7f0a014d;

    public static final int et_address = 0x7f0a014e;

    public static final int et_detail_address = 0x7f0a014f;

    public static final int et_estimate_money = 0x7f0a0150;

    public static final int et_exchangecoupon = 0x7f0a0151;

    public static final int et_feedback = 0x7f0a0152;

    public static final int et_fptt = 0x7f0a0153;

    public static final int et_goods_number = 0x7f0a0154;

    public static final int et_goods_price = 0x7f0a0155;

    public static final int et_goto = 0x7f0a0156;

    public static final int et_khxm = 0x7f0a0158;

    public static final int et_lxdh = 0x7f0a0159;

    public static final int et_lxr = 0x7f0a015a;

    public static final int et_money = 0x7f0a015b;

    public static final int et_name = 0x7f0a015c;

    public static final int et_nick = 0x7f0a015d;

    public static final int et_nsh = 0x7f0a015e;

    public static final int et_number = 0x7f0a015f;

    public static final int et_pass = 0x7f0a0160;

    public static final int et_person_num = 0x7f0a0161;

    public static final int et_phone = 0x7f0a0162;

    public static final int et_phone_number = 0x7f0a0163;

    public static final int et_phone_yzm = 0x7f0a0164;

    public static final int et_pj_content = 0x7f0a0165;

    public static final int et_price_num = 0x7f0a0166;

    public static final int et_pull_name = 0x7f0a0167;

    public static final int et_reason = 0x7f0a0168;

    public static final int et_referrer = 0x7f0a0169;

    public static final int et_remark = 0x7f0a016a;

    public static final int et_report_apply_price = 0x7f0a016b;

    public static final int et_time_num = 0x7f0a016c;

    public static final int et_username = 0x7f0a016d;

    public static final int et_wldz = 0x7f0a016e;

    public static final int et_yhzh = 0x7f0a016f;

    public static final int et_zj_number = 0x7f0a0170;

    public static final int et_zjhm = 0x7f0a0171;

    public static final int flow_layout = 0x7f0a01b7;

    public static final int flow_layout1 = 0x7f0a01b8;

    public static final int flow_layout2 = 0x7f0a01b9;

    public static final int flow_layout_worker = 0x7f0a01ba;

    public static final int frameLayout_home_tab = 0x7f0a01c0;

    public static final int framelayout_container = 0x7f0a01c1;

    public static final int img = 0x7f0a01df;

    public static final int img_del = 0x7f0a01e0;

    public static final int img_goods_one = 0x7f0a01e1;

    public static final int img_goods_two = 0x7f0a01e2;

    public static final int img_lxr = 0x7f0a01e3;

    public static final int img_recyclerView = 0x7f0a01e4;

    public static final int img_sex = 0x7f0a01e5;

    public static final int img_status = 0x7f0a01e6;

    public static final int insure = 0x7f0a01ed;

    public static final int item = 0x7f0a01f2;

    public static final int item_linear_layout = 0x7f0a01f3;

    public static final int iv_add = 0x7f0a01f9;

    public static final int iv_add_specifications = 0x7f0a01fa;

    public static final int iv_arrive_pay = 0x7f0a01fb;

    public static final int iv_arrow = 0x7f0a01fc;

    public static final int iv_call = 0x7f0a01fd;

    public static final int iv_car = 0x7f0a01fe;

    public static final int iv_car_detail_img = 0x7f0a01ff;

    public static final int iv_charging_standard = 0x7f0a0200;

    public static final int iv_close = 0x7f0a0201;

    public static final int iv_company_img = 0x7f0a0202;

    public static final int iv_delete = 0x7f0a0203;

    public static final int iv_easy_moving = 0x7f0a0204;

    public static final int iv_header = 0x7f0a0205;

    public static final int iv_home = 0x7f0a0206;

    public static final int iv_huosun_detail_img = 0x7f0a0207;

    public static final int iv_huosun_img = 0x7f0a0208;

    public static final int iv_img1 = 0x7f0a020a;

    public static final int iv_img2 = 0x7f0a020b;

    public static final int iv_img3 = 0x7f0a020c;

    public static final int iv_invite = 0x7f0a020d;

    public static final int iv_kefu = 0x7f0a020e;

    public static final int iv_location = 0x7f0a020f;

    public static final int iv_long_img = 0x7f0a0210;

    public static final int iv_msg = 0x7f0a0211;

    public static final int iv_my = 0x7f0a0212;

    public static final int iv_order = 0x7f0a0213;

    public static final int iv_order_remarks = 0x7f0a0214;

    public static final int iv_other_service = 0x7f0a0215;

    public static final int iv_proof_value = 0x7f0a0219;

    public static final int iv_qrcode = 0x7f0a021a;

    public static final int iv_quan = 0x7f0a021b;

    public static final int iv_remark = 0x7f0a021c;

    public static final int iv_right = 0x7f0a021d;

    public static final int iv_right1 = 0x7f0a021e;

    public static final int iv_select_tab = 0x7f0a021f;

    public static final int iv_selectimg = 0x7f0a0220;

    public static final int iv_service = 0x7f0a0221;

    public static final int iv_service1 = 0x7f0a0222;

    public static final int iv_service2 = 0x7f0a0223;

    public static final int iv_service_content = 0x7f0a0224;

    public static final int iv_service_content2 = 0x7f0a0225;

    public static final int iv_shenfenz1 = 0x7f0a0226;

    public static final int iv_shenfenz2 = 0x7f0a0227;

    public static final int iv_sort_good = 0x7f0a0228;

    public static final int iv_specific_details = 0x7f0a0229;

    public static final int iv_specification = 0x7f0a022a;

    public static final int iv_video_bg = 0x7f0a022b;

    public static final int iv_video_play = 0x7f0a022c;

    public static final int iv_wx = 0x7f0a022d;

    public static final int iv_yhk = 0x7f0a022e;

    public static final int iv_yzcd = 0x7f0a022f;

    public static final int jzvd_videoview = 0x7f0a0233;

    public static final int layoutEmpty = 0x7f0a0236;

    public static final int left = 0x7f0a0239;

    public static final int left_recyclerView = 0x7f0a023b;

    public static final int left_right = 0x7f0a023c;

    public static final int line = 0x7f0a023f;

    public static final int ll_additional = 0x7f0a0248;

    public static final int ll_address = 0x7f0a0249;

    public static final int ll_apply_progress = 0x7f0a024a;

    public static final int ll_back = 0x7f0a024b;

    public static final int ll_bazx = 0x7f0a024c;

    public static final int ll_cancle_order = 0x7f0a024d;

    public static final int ll_car_detail = 0x7f0a024e;

    public static final int ll_change = 0x7f0a024f;

    public static final int ll_confirm_order = 0x7f0a0250;

    public static final int ll_coustomer = 0x7f0a0251;

    public static final int ll_coustomer_phone = 0x7f0a0252;

    public static final int ll_discount_active = 0x7f0a0253;

    public static final int ll_fp = 0x7f0a0254;

    public static final int ll_good_report = 0x7f0a0255;

    public static final int ll_goods_type = 0x7f0a0256;

    public static final int ll_homepage = 0x7f0a0257;

    public static final int ll_item = 0x7f0a0258;

    public static final int ll_large = 0x7f0a0259;

    public static final int ll_location = 0x7f0a025a;

    public static final int ll_lxkf = 0x7f0a025b;

    public static final int ll_msgpage = 0x7f0a025c;

    public static final int ll_mypage = 0x7f0a025d;

    public static final int ll_nodata = 0x7f0a025e;

    public static final int ll_one_key = 0x7f0a025f;

    public static final int ll_order_detail = 0x7f0a0260;

    public static final int ll_orderpage = 0x7f0a0261;

    public static final int ll_other_list = 0x7f0a0262;

    public static final int ll_pay_number = 0x7f0a0263;

    public static final int ll_person_apply = 0x7f0a0264;

    public static final int ll_phone_code = 0x7f0a0265;

    public static final int ll_report = 0x7f0a0267;

    public static final int ll_service_notice = 0x7f0a0268;

    public static final int ll_setting = 0x7f0a0269;

    public static final int ll_share = 0x7f0a026a;

    public static final int ll_top = 0x7f0a026b;

    public static final int ll_tv_order = 0x7f0a026c;

    public static final int ll_work_info = 0x7f0a026d;

    public static final int ll_worker_address = 0x7f0a026e;

    public static final int mapview = 0x7f0a0279;

    public static final int mapview_received = 0x7f0a027a;

    public static final int name = 0x7f0a02ed;

    public static final int number_picker_date = 0x7f0a0301;

    public static final int number_picker_hour = 0x7f0a0302;

    public static final int number_picker_minute = 0x7f0a0303;

    public static final int number_picker_month = 0x7f0a0304;

    public static final int number_picker_year = 0x7f0a0305;

    public static final int pay_number = 0x7f0a031c;

    public static final int pay_type = 0x7f0a031d;

    public static final int phone = 0x7f0a0320;

    public static final int progressBar1 = 0x7f0a0332;

    public static final int radio1 = 0x7f0a0346;

    public static final int radio2 = 0x7f0a0347;

    public static final int radio3 = 0x7f0a0348;

    public static final int radio4 = 0x7f0a0349;

    public static final int radio5 = 0x7f0a034a;

    public static final int radio6 = 0x7f0a034b;

    public static final int radio7 = 0x7f0a034c;

    public static final int radio8 = 0x7f0a034d;

    public static final int radio_group = 0x7f0a034e;

    public static final int recycler = 0x7f0a0351;

    public static final int recyclerView = 0x7f0a0352;

    public static final int recyclerview = 0x7f0a0353;

    public static final int recyclerview_bottom = 0x7f0a0354;

    public static final int recyclerview_top = 0x7f0a0355;

    public static final int refreshLayout = 0x7f0a0356;

    public static final int remark_img_recyclerView = 0x7f0a0357;

    public static final int right = 0x7f0a035c;

    public static final int right_recyclerView = 0x7f0a035f;

    public static final int rl_additional_service = 0x7f0a0361;

    public static final int rl_address = 0x7f0a0362;

    public static final int rl_apply_liucheng = 0x7f0a0363;

    public static final int rl_birthday = 0x7f0a0364;

    public static final int rl_car_person = 0x7f0a0365;

    public static final int rl_charging_explain = 0x7f0a0366;

    public static final int rl_commen_ques = 0x7f0a0367;

    public static final int rl_company_moving = 0x7f0a0368;

    public static final int rl_customer_center = 0x7f0a0369;

    public static final int rl_df = 0x7f0a036a;

    public static final int rl_driver = 0x7f0a036b;

    public static final int rl_header = 0x7f0a036c;

    public static final int rl_invite = 0x7f0a036d;

    public static final int rl_jfgz = 0x7f0a036e;

    public static final int rl_jiuyileixin = 0x7f0a036f;

    public static final int rl_khyh = 0x7f0a0370;

    public static final int rl_myquan = 0x7f0a0371;

    public static final int rl_need_time = 0x7f0a0372;

    public static final int rl_order_style = 0x7f0a0373;

    public static final int rl_pay_phone = 0x7f0a0374;

    public static final int rl_person_zhlx = 0x7f0a0375;

    public static final int rl_price = 0x7f0a0376;

    public static final int rl_price_detail = 0x7f0a0377;

    public static final int rl_process = 0x7f0a0378;

    public static final int rl_quan = 0x7f0a0379;

    public static final int rl_reason = 0x7f0a037a;

    public static final int rl_report_khyh = 0x7f0a037b;

    public static final int rl_report_time = 0x7f0a037c;

    public static final int rl_select_data = 0x7f0a037d;

    public static final int rl_select_reason = 0x7f0a037e;

    public static final int rl_select_time = 0x7f0a037f;

    public static final int rl_select_tpye = 0x7f0a0380;

    public static final int rl_self_price = 0x7f0a0381;

    public static final int rl_service_control = 0x7f0a0382;

    public static final int rl_sex = 0x7f0a0383;

    public static final int rl_tip_money = 0x7f0a0384;

    public static final int rl_user = 0x7f0a0386;

    public static final int rl_work_address = 0x7f0a0387;

    public static final int rl_work_time = 0x7f0a0388;

    public static final int rl_yhxy = 0x7f0a0389;

    public static final int rl_yszc = 0x7f0a038a;

    public static final int rl_zhlx = 0x7f0a038b;

    public static final int rl_zhzx = 0x7f0a038c;

    public static final int rl_zjlx = 0x7f0a038d;

    public static final int rv_1 = 0x7f0a0395;

    public static final int rv_10 = 0x7f0a0396;

    public static final int rv_11 = 0x7f0a0397;

    public static final int rv_12 = 0x7f0a0398;

    public static final int rv_13 = 0x7f0a0399;

    public static final int rv_14 = 0x7f0a039a;

    public static final int rv_15 = 0x7f0a039b;

    public static final int rv_16 = 0x7f0a039c;

    public static final int rv_17 = 0x7f0a039d;

    public static final int rv_18 = 0x7f0a039e;

    public static final int rv_19 = 0x7f0a039f;

    public static final int rv_2 = 0x7f0a03a0;

    public static final int rv_20 = 0x7f0a03a1;

    public static final int rv_21 = 0x7f0a03a2;

    public static final int rv_22 = 0x7f0a03a3;

    public static final int rv_23 = 0x7f0a03a4;

    public static final int rv_24 = 0x7f0a03a5;

    public static final int rv_3 = 0x7f0a03a6;

    public static final int rv_4 = 0x7f0a03a7;

    public static final int rv_5 = 0x7f0a03a8;

    public static final int rv_6 = 0x7f0a03a9;

    public static final int rv_7 = 0x7f0a03aa;

    public static final int rv_8 = 0x7f0a03ab;

    public static final int rv_9 = 0x7f0a03ac;

    public static final int rv_add_address = 0x7f0a03ad;

    public static final int rv_bank = 0x7f0a03ae;

    public static final int rv_company = 0x7f0a03af;

    public static final int rv_coupon = 0x7f0a03b0;

    public static final int rv_customer = 0x7f0a03b1;

    public static final int rv_message = 0x7f0a03b2;

    public static final int rv_near_address = 0x7f0a03b3;

    public static final int rv_order = 0x7f0a03b4;

    public static final int rv_order_child = 0x7f0a03b5;

    public static final int rv_order_detail = 0x7f0a03b6;

    public static final int rv_oter_service = 0x7f0a03b7;

    public static final int rv_other = 0x7f0a03b8;

    public static final int rv_other_list = 0x7f0a03b9;

    public static final int rv_other_service = 0x7f0a03ba;

    public static final int rv_other_service_money = 0x7f0a03bb;

    public static final int rv_pic = 0x7f0a03bc;

    public static final int rv_report = 0x7f0a03bd;

    public static final int rv_report_my = 0x7f0a03be;

    public static final int rv_select_service = 0x7f0a03bf;

    public static final int rv_sort_left = 0x7f0a03c0;

    public static final int rv_sort_right = 0x7f0a03c1;

    public static final int rv_start_money = 0x7f0a03c2;

    public static final int rv_workers = 0x7f0a03c4;

    public static final int scrollview_img = 0x7f0a03cf;

    public static final int tab_bigtruck = 0x7f0a041d;

    public static final int tab_car_detail = 0x7f0a041e;

    public static final int tab_coupon = 0x7f0a041f;

    public static final int tab_home = 0x7f0a0420;

    public static final int tab_order = 0x7f0a0422;

    public static final int tab_person_apply = 0x7f0a0423;

    public static final int tab_service_notice = 0x7f0a0424;

    public static final int tap_report = 0x7f0a0432;

    public static final int text_view_date = 0x7f0a0443;

    public static final int text_view_hour = 0x7f0a0444;

    public static final int text_view_month = 0x7f0a0445;

    public static final int text_view_year = 0x7f0a0446;

    public static final int tipTextView = 0x7f0a0451;

    public static final int title = 0x7f0a0452;

    public static final int title1 = 0x7f0a0453;

    public static final int title2 = 0x7f0a0454;

    public static final int tj = 0x7f0a045a;

    public static final int topbar = 0x7f0a0463;

    public static final int tv_1 = 0x7f0a0471;

    public static final int tv_10 = 0x7f0a0472;

    public static final int tv_2 = 0x7f0a0473;

    public static final int tv_20 = 0x7f0a0474;

    public static final int tv_3 = 0x7f0a0475;

    public static final int tv_30 = 0x7f0a0476;

    public static final int tv_4 = 0x7f0a0477;

    public static final int tv_5 = 0x7f0a0478;

    public static final int tv_6 = 0x7f0a0479;

    public static final int tv_7 = 0x7f0a047a;

    public static final int tv_8 = 0x7f0a047b;

    public static final int tv_account_name = 0x7f0a047c;

    public static final int tv_account_style = 0x7f0a047d;

    public static final int tv_add = 0x7f0a047e;

    public static final int tv_add1 = 0x7f0a047f;

    public static final int tv_add2 = 0x7f0a0480;

    public static final int tv_add3 = 0x7f0a0481;

    public static final int tv_add_address = 0x7f0a0482;

    public static final int tv_add_fee = 0x7f0a0483;

    public static final int tv_add_price = 0x7f0a0484;

    public static final int tv_address = 0x7f0a0485;

    public static final int tv_address1 = 0x7f0a0486;

    public static final int tv_address2 = 0x7f0a0487;

    public static final int tv_address_detail = 0x7f0a0488;

    public static final int tv_address_distance = 0x7f0a0489;

    public static final int tv_album = 0x7f0a048a;

    public static final int tv_apply_order_num = 0x7f0a048b;

    public static final int tv_bank = 0x7f0a048d;

    public static final int tv_bclc = 0x7f0a048e;

    public static final int tv_big_truck = 0x7f0a048f;

    public static final int tv_birthday = 0x7f0a0490;

    public static final int tv_brlc = 0x7f0a0492;

    public static final int tv_byfw = 0x7f0a0493;

    public static final int tv_bz_title = 0x7f0a0494;

    public static final int tv_camera = 0x7f0a0495;

    public static final int tv_cancel = 0x7f0a0496;

    public static final int tv_cancle = 0x7f0a0497;

    public static final int tv_cancle_also = 0x7f0a0498;

    public static final int tv_cancle_order = 0x7f0a0499;

    public static final int tv_car_details = 0x7f0a049a;

    public static final int tv_car_id = 0x7f0a049b;

    public static final int tv_car_length = 0x7f0a049c;

    public static final int tv_car_name = 0x7f0a049d;

    public static final int tv_carlwh = 0x7f0a049e;

    public static final int tv_carname = 0x7f0a049f;

    public static final int tv_carname_price = 0x7f0a04a0;

    public static final int tv_catitem = 0x7f0a04a1;

    public static final int tv_catitem2 = 0x7f0a04a2;

    public static final int tv_charging_standard = 0x7f0a04a3;

    public static final int tv_city = 0x7f0a04a4;

    public static final int tv_click = 0x7f0a04a5;

    public static final int tv_commit = 0x7f0a04a6;

    public static final int tv_company_phone = 0x7f0a04a7;

    public static final int tv_confirm = 0x7f0a04a8;

    public static final int tv_confirm_apply = 0x7f0a04a9;

    public static final int tv_confirm_order = 0x7f0a04aa;

    public static final int tv_confirm_pay = 0x7f0a04ab;

    public static final int tv_consult = 0x7f0a04ac;

    public static final int tv_conten = 0x7f0a04ad;

    public static final int tv_content = 0x7f0a04ae;

    public static final int tv_continue = 0x7f0a04af;

    public static final int tv_count_down_time = 0x7f0a04b0;

    public static final int tv_coupon = 0x7f0a04b1;

    public static final int tv_coupon_name = 0x7f0a04b2;

    public static final int tv_coupon_type = 0x7f0a04b3;

    public static final int tv_creattime = 0x7f0a04b4;

    public static final int tv_describe = 0x7f0a04b9;

    public static final int tv_detail_address = 0x7f0a04ba;

    public static final int tv_distance = 0x7f0a04bb;

    public static final int tv_driver_mobile = 0x7f0a04bc;

    public static final int tv_driver_name = 0x7f0a04bd;

    public static final int tv_eight = 0x7f0a04bf;

    public static final int tv_end_address1 = 0x7f0a04c0;

    public static final int tv_end_address2 = 0x7f0a04c1;

    public static final int tv_end_addrress = 0x7f0a04c2;

    public static final int tv_enterprisename = 0x7f0a04c3;

    public static final int tv_estimate_money = 0x7f0a04c4;

    public static final int tv_exchangecoupon = 0x7f0a04c5;

    public static final int tv_feedback = 0x7f0a04c6;

    public static final int tv_female = 0x7f0a04c7;

    public static final int tv_five = 0x7f0a04c8;

    public static final int tv_floor = 0x7f0a04c9;

    public static final int tv_follow_num = 0x7f0a04cb;

    public static final int tv_follow_person = 0x7f0a04cc;

    public static final int tv_four = 0x7f0a04cd;

    public static final int tv_fp_type1 = 0x7f0a04ce;

    public static final int tv_fp_type2 = 0x7f0a04cf;

    public static final int tv_fpje = 0x7f0a04d0;

    public static final int tv_fpnr = 0x7f0a04d1;

    public static final int tv_gaolan = 0x7f0a04d2;

    public static final int tv_gcrs = 0x7f0a04d3;

    public static final int tv_getmoney = 0x7f0a04d4;

    public static final int tv_good_time = 0x7f0a04d5;

    public static final int tv_good_type = 0x7f0a04d6;

    public static final int tv_good_type1 = 0x7f0a04d7;

    public static final int tv_good_type10 = 0x7f0a04d8;

    public static final int tv_good_type11 = 0x7f0a04d9;

    public static final int tv_good_type2 = 0x7f0a04da;

    public static final int tv_good_type3 = 0x7f0a04db;

    public static final int tv_good_type4 = 0x7f0a04dc;

    public static final int tv_good_type5 = 0x7f0a04dd;

    public static final int tv_good_type6 = 0x7f0a04de;

    public static final int tv_good_type7 = 0x7f0a04df;

    public static final int tv_good_type8 = 0x7f0a04e0;

    public static final int tv_good_type9 = 0x7f0a04e1;

    public static final int tv_goods_type = 0x7f0a04e2;

    public static final int tv_gr = 0x7f0a04e3;

    public static final int tv_home = 0x7f0a04e4;

    public static final int tv_house_moving = 0x7f0a04e5;

    public static final int tv_input_get_address = 0x7f0a04e6;

    public static final int tv_input_send_address = 0x7f0a04e7;

    public static final int tv_invite = 0x7f0a04e8;

    public static final int tv_jiuyixinxi = 0x7f0a04e9;

    public static final int tv_khxm = 0x7f0a04ea;

    public static final int tv_khyh = 0x7f0a04eb;

    public static final int tv_khyh_ahead = 0x7f0a04ec;

    public static final int tv_less = 0x7f0a04ed;

    public static final int tv_ljpj = 0x7f0a04ee;

    public static final int tv_load = 0x7f0a04ef;

    public static final int tv_location = 0x7f0a04f0;

    public static final int tv_login = 0x7f0a04f1;

    public static final int tv_login_out = 0x7f0a04f2;

    public static final int tv_male = 0x7f0a04f3;

    public static final int tv_mobile = 0x7f0a04f5;

    public static final int tv_money = 0x7f0a04f6;

    public static final int tv_move_get = 0x7f0a04f7;

    public static final int tv_move_in = 0x7f0a04f8;

    public static final int tv_move_out = 0x7f0a04f9;

    public static final int tv_msg = 0x7f0a04fa;

    public static final int tv_my = 0x7f0a04fb;

    public static final int tv_name = 0x7f0a04fc;

    public static final int tv_no = 0x7f0a04fd;

    public static final int tv_nodata = 0x7f0a04fe;

    public static final int tv_num = 0x7f0a04ff;

    public static final int tv_num_control = 0x7f0a0500;

    public static final int tv_num_control2 = 0x7f0a0501;

    public static final int tv_number = 0x7f0a0502;

    public static final int tv_one = 0x7f0a0503;

    public static final int tv_order = 0x7f0a0504;

    public static final int tv_order_address = 0x7f0a0505;

    public static final int tv_order_car = 0x7f0a0506;

    public static final int tv_order_car_model = 0x7f0a0507;

    public static final int tv_order_child_address = 0x7f0a0508;

    public static final int tv_order_child_address1 = 0x7f0a0509;

    public static final int tv_order_creat_time = 0x7f0a050a;

    public static final int tv_order_des = 0x7f0a050b;

    public static final int tv_order_id = 0x7f0a050c;

    public static final int tv_order_money = 0x7f0a050d;

    public static final int tv_order_msg = 0x7f0a050e;

    public static final int tv_order_name = 0x7f0a050f;

    public static final int tv_order_num = 0x7f0a0510;

    public static final int tv_order_num_detail = 0x7f0a0511;

    public static final int tv_order_number = 0x7f0a0512;

    public static final int tv_order_number_2 = 0x7f0a0513;

    public static final int tv_order_pass = 0x7f0a0514;

    public static final int tv_order_pay_time = 0x7f0a0515;

    public static final int tv_order_price = 0x7f0a0516;

    public static final int tv_order_remark = 0x7f0a0517;

    public static final int tv_order_remarks = 0x7f0a0518;

    public static final int tv_order_reson = 0x7f0a0519;

    public static final int tv_order_status = 0x7f0a051a;

    public static final int tv_order_style = 0x7f0a051b;

    public static final int tv_order_style_name = 0x7f0a051c;

    public static final int tv_order_time = 0x7f0a051d;

    public static final int tv_order_total = 0x7f0a051e;

    public static final int tv_order_type = 0x7f0a051f;

    public static final int tv_order_youhui = 0x7f0a0520;

    public static final int tv_orderstate = 0x7f0a0521;

    public static final int tv_other_service = 0x7f0a0522;

    public static final int tv_package = 0x7f0a0523;

    public static final int tv_pay_money = 0x7f0a0525;

    public static final int tv_pay_phone = 0x7f0a0526;

    public static final int tv_person_zhlx = 0x7f0a0527;

    public static final int tv_person_zhlx1 = 0x7f0a0528;

    public static final int tv_person_zhlx2 = 0x7f0a0529;

    public static final int tv_person_zhlx3 = 0x7f0a052a;

    public static final int tv_person_zhlx4 = 0x7f0a052b;

    public static final int tv_person_zhlx5 = 0x7f0a052c;

    public static final int tv_person_zhlx6 = 0x7f0a052d;

    public static final int tv_person_zhlx7 = 0x7f0a052e;

    public static final int tv_person_zhlx8 = 0x7f0a052f;

    public static final int tv_phone = 0x7f0a0530;

    public static final int tv_phonenum = 0x7f0a0531;

    public static final int tv_pingban = 0x7f0a0532;

    public static final int tv_place_order = 0x7f0a0533;

    public static final int tv_price = 0x7f0a0534;

    public static final int tv_price_detail = 0x7f0a0535;

    public static final int tv_price_time = 0x7f0a0536;

    public static final int tv_progress = 0x7f0a0537;

    public static final int tv_progress1 = 0x7f0a0538;

    public static final int tv_progress2 = 0x7f0a0539;

    public static final int tv_progress3 = 0x7f0a053a;

    public static final int tv_progress4 = 0x7f0a053b;

    public static final int tv_pull_goods = 0x7f0a053d;

    public static final int tv_pull_phone = 0x7f0a053e;

    public static final int tv_pull_quan = 0x7f0a053f;

    public static final int tv_pull_remark = 0x7f0a0540;

    public static final int tv_pull_service = 0x7f0a0541;

    public static final int tv_pull_time = 0x7f0a0542;

    public static final int tv_qydw = 0x7f0a0543;

    public static final int tv_reason = 0x7f0a0544;

    public static final int tv_reason1 = 0x7f0a0545;

    public static final int tv_reason2 = 0x7f0a0546;

    public static final int tv_reason3 = 0x7f0a0547;

    public static final int tv_reason4 = 0x7f0a0548;

    public static final int tv_reason_ahead = 0x7f0a0549;

    public static final int tv_remark = 0x7f0a054a;

    public static final int tv_ren = 0x7f0a054b;

    public static final int tv_report_apply_num = 0x7f0a054c;

    public static final int tv_report_apply_time = 0x7f0a054d;

    public static final int tv_report_khyh = 0x7f0a054e;

    public static final int tv_report_khyh_ahead = 0x7f0a054f;

    public static final int tv_report_name = 0x7f0a0550;

    public static final int tv_report_num = 0x7f0a0551;

    public static final int tv_report_time = 0x7f0a0552;

    public static final int tv_report_type = 0x7f0a0553;

    public static final int tv_report_yhzh = 0x7f0a0554;

    public static final int tv_report_zjhm = 0x7f0a0555;

    public static final int tv_report_zjlx = 0x7f0a0556;

    public static final int tv_reson = 0x7f0a0557;

    public static final int tv_select_quan = 0x7f0a0559;

    public static final int tv_select_time = 0x7f0a055b;

    public static final int tv_selete_car = 0x7f0a055c;

    public static final int tv_self_price = 0x7f0a055d;

    public static final int tv_send_address = 0x7f0a055e;

    public static final int tv_send_address1 = 0x7f0a055f;

    public static final int tv_send_report = 0x7f0a0560;

    public static final int tv_send_yzcode = 0x7f0a0561;

    public static final int tv_service1 = 0x7f0a0562;

    public static final int tv_service2 = 0x7f0a0563;

    public static final int tv_service_introduction = 0x7f0a0564;

    public static final int tv_serviece = 0x7f0a0565;

    public static final int tv_seven = 0x7f0a0566;

    public static final int tv_sex = 0x7f0a0567;

    public static final int tv_sharecode = 0x7f0a0568;

    public static final int tv_six = 0x7f0a0569;

    public static final int tv_socre = 0x7f0a056a;

    public static final int tv_sort_name = 0x7f0a056b;

    public static final int tv_sort_title = 0x7f0a056c;

    public static final int tv_sqfp = 0x7f0a056d;

    public static final int tv_starlevel = 0x7f0a056e;

    public static final int tv_start_address1 = 0x7f0a056f;

    public static final int tv_start_address2 = 0x7f0a0570;

    public static final int tv_start_addrress = 0x7f0a0571;

    public static final int tv_status = 0x7f0a0572;

    public static final int tv_sure = 0x7f0a0573;

    public static final int tv_tab1 = 0x7f0a0574;

    public static final int tv_tab2 = 0x7f0a0575;

    public static final int tv_tab3 = 0x7f0a0576;

    public static final int tv_text = 0x7f0a0577;

    public static final int tv_three = 0x7f0a0578;

    public static final int tv_time = 0x7f0a0579;

    public static final int tv_time_ahead = 0x7f0a057a;

    public static final int tv_time_price = 0x7f0a057b;

    public static final int tv_tip_money = 0x7f0a057c;

    public static final int tv_title = 0x7f0a057d;

    public static final int tv_title2 = 0x7f0a057e;

    public static final int tv_title_gs = 0x7f0a057f;

    public static final int tv_tj = 0x7f0a0580;

    public static final int tv_to_pay = 0x7f0a0581;

    public static final int tv_top_lable = 0x7f0a0582;

    public static final int tv_total_num = 0x7f0a0584;

    public static final int tv_total_price = 0x7f0a0585;

    public static final int tv_two = 0x7f0a0586;

    public static final int tv_type = 0x7f0a0587;

    public static final int tv_type1 = 0x7f0a0588;

    public static final int tv_type2 = 0x7f0a0589;

    public static final int tv_type3 = 0x7f0a058a;

    public static final int tv_type_ahead = 0x7f0a058b;

    public static final int tv_type_name = 0x7f0a058c;

    public static final int tv_user_agree = 0x7f0a058d;

    public static final int tv_user_service = 0x7f0a058e;

    public static final int tv_userphone = 0x7f0a058f;

    public static final int tv_version = 0x7f0a0590;

    public static final int tv_volume = 0x7f0a0591;

    public static final int tv_wait_continue = 0x7f0a0592;

    public static final int tv_wldz = 0x7f0a0593;

    public static final int tv_woker_item = 0x7f0a0594;

    public static final int tv_work_address = 0x7f0a0595;

    public static final int tv_work_number = 0x7f0a0596;

    public static final int tv_work_time = 0x7f0a0597;

    public static final int tv_work_type = 0x7f0a0598;

    public static final int tv_worker = 0x7f0a0599;

    public static final int tv_worker_address = 0x7f0a059a;

    public static final int tv_workers = 0x7f0a059b;

    public static final int tv_xiangshi = 0x7f0a059c;

    public static final int tv_yes = 0x7f0a059d;

    public static final int tv_yhxy = 0x7f0a059e;

    public static final int tv_yhzh = 0x7f0a059f;

    public static final int tv_yhzh_2 = 0x7f0a05a0;

    public static final int tv_ystk = 0x7f0a05a1;

    public static final int tv_yszc = 0x7f0a05a2;

    public static final int tv_yuan = 0x7f0a05a3;

    public static final int tv_zcxy = 0x7f0a05a4;

    public static final int tv_zhanghuleixing = 0x7f0a05a5;

    public static final int tv_zhlx1 = 0x7f0a05a6;

    public static final int tv_zhlx2 = 0x7f0a05a7;

    public static final int tv_zj_number = 0x7f0a05a8;

    public static final int tv_zjhm = 0x7f0a05a9;

    public static final int tv_zjhm_2 = 0x7f0a05aa;

    public static final int tv_zjlx = 0x7f0a05ab;

    public static final int tv_zjlx_ahead = 0x7f0a05ac;

    public static final int tv_zsz_category_item = 0x7f0a05ad;

    public static final int type_recyclerView = 0x7f0a05ae;

    public static final int upload_recyclerView = 0x7f0a05b3;

    public static final int videoPlayer = 0x7f0a05b6;

    public static final int view_order_child_state = 0x7f0a05be;

    public static final int vp_bigtruck_container = 0x7f0a05c9;

    public static final int vp_car_details = 0x7f0a05ca;

    public static final int vp_coupon = 0x7f0a05cb;

    public static final int vp_home_container = 0x7f0a05cc;

    public static final int vp_order = 0x7f0a05cd;

    public static final int vp_person_apply = 0x7f0a05ce;

    public static final int vp_pullgoods_container = 0x7f0a05cf;

    public static final int vp_report = 0x7f0a05d0;

    public static final int vp_service_notice = 0x7f0a05d1;

    public static final int webView = 0x7f0a05d3;

    public static final int webview_billrule = 0x7f0a05d4;

    public static final int wheelview_moveout = 0x7f0a05d6;

    public static final int xbanner = 0x7f0a05e2;

    private id() {}
  }

  public static final class layout {
    public static final int activity_additional_requirements = 0x7f0d002d;

    public static final int activity_additional_service = 0x7f0d002e;

    public static final int activity_apply_flow_path = 0x7f0d002f;

    public static final int activity_apply_progress = 0x7f0d0030;

    public static final int activity_auto_login = 0x7f0d0031;

    public static final int activity_bank = 0x7f0d0032;

    public static final int activity_base = 0x7f0d0033;

    public static final int activity_billing_rules = 0x7f0d0034;

    public static final int activity_cancer_order = 0x7f0d0035;

    public static final int activity_car_detail2 = 0x7f0d0036;

    public static final int activity_car_details = 0x7f0d0037;

    public static final int activity_city_picker = 0x7f0d0038;

    public static final int activity_common_problem = 0x7f0d0039;

    public static final int activity_company_moving = 0x7f0d003a;

    public static final int activity_confirm_order = 0x7f0d003b;

    public static final int activity_coupon = 0x7f0d003c;

    public static final int activity_customer_center = 0x7f0d003d;

    public static final int activity_dh_confirm_order = 0x7f0d003e;

    public static final int activity_discount = 0x7f0d003f;

    public static final int activity_eactivity = 0x7f0d0040;

    public static final int activity_easy_moving = 0x7f0d0041;

    public static final int activity_feedback = 0x7f0d0042;

    public static final int activity_fpsq = 0x7f0d0043;

    public static final int activity_good_type = 0x7f0d0044;

    public static final int activity_home = 0x7f0d0045;

    public static final int activity_home_coupon = 0x7f0d0046;

    public static final int activity_invite_prize = 0x7f0d0047;

    public static final int activity_ketubbah_apply = 0x7f0d0048;

    public static final int activity_ketubbah_detail = 0x7f0d0049;

    public static final int activity_lh_confirm_order = 0x7f0d004a;

    public static final int activity_lh_remark = 0x7f0d004b;

    public static final int activity_ljpj = 0x7f0d004c;

    public static final int activity_main = 0x7f0d004d;

    public static final int activity_message_detail = 0x7f0d004e;

    public static final int activity_my_web_view = 0x7f0d004f;

    public static final int activity_one_key_login = 0x7f0d0050;

    public static final int activity_order = 0x7f0d0051;

    public static final int activity_order_detail = 0x7f0d0052;

    public static final int activity_order_list_selected = 0x7f0d0053;

    public static final int activity_order_received = 0x7f0d0054;

    public static final int activity_order_remark = 0x7f0d0055;

    public static final int activity_order_state = 0x7f0d0056;

    public static final int activity_other_service = 0x7f0d0057;

    public static final int activity_person_apply = 0x7f0d0058;

    public static final int activity_person_report_detail = 0x7f0d0059;

    public static final int activity_phone_num_login = 0x7f0d005a;

    public static final int activity_platform_price_detail = 0x7f0d005b;

    public static final int activity_platform_pricing = 0x7f0d005c;

    public static final int activity_poi = 0x7f0d005d;

    public static final int activity_price_detail = 0x7f0d005e;

    public static final int activity_problem_detail = 0x7f0d005f;

    public static final int activity_receiving_orders = 0x7f0d0060;

    public static final int activity_report_center = 0x7f0d0061;

    public static final int activity_report_list = 0x7f0d0062;

    public static final int activity_select_car = 0x7f0d0063;

    public static final int activity_service_introduction = 0x7f0d0064;

    public static final int activity_service_notice = 0x7f0d0065;

    public static final int activity_setting = 0x7f0d0066;

    public static final int activity_splash = 0x7f0d0067;

    public static final int activity_start = 0x7f0d0068;

    public static final int activity_terracestandardvaluation = 0x7f0d006a;

    public static final int activity_truck_confirm = 0x7f0d006b;

    public static final int activity_using_car = 0x7f0d006c;

    public static final int activity_work_price_detail = 0x7f0d006d;

    public static final int activity_write_address = 0x7f0d006e;

    public static final int activity_xy = 0x7f0d006f;

    public static final int add_money_item = 0x7f0d0070;

    public static final int car_type_item = 0x7f0d0075;

    public static final int custom_privacy_port = 0x7f0d0085;

    public static final int dialog_cancel_order_info = 0x7f0d0095;

    public static final int dialog_cancel_remind = 0x7f0d0096;

    public static final int dialog_coupon_list = 0x7f0d0097;

    public static final int dialog_loading = 0x7f0d0098;

    public static final int dialog_phone_list = 0x7f0d0099;

    public static final int dialog_remark_remind = 0x7f0d009a;

    public static final int dialog_remind = 0x7f0d009b;

    public static final int dialog_remind_two = 0x7f0d009c;

    public static final int dialog_yszc_remind = 0x7f0d009d;

    public static final int empty_view = 0x7f0d009e;

    public static final int flexbox = 0x7f0d00a9;

    public static final int fragment_msg = 0x7f0d00aa;

    public static final int fragment_my = 0x7f0d00ab;

    public static final int fragment_order = 0x7f0d00ac;

    public static final int img_upload_item = 0x7f0d00ad;

    public static final int item_additional_left = 0x7f0d00af;

    public static final int item_bank = 0x7f0d00b0;

    public static final int item_big_truck = 0x7f0d00b1;

    public static final int item_birth = 0x7f0d00b2;

    public static final int item_cancle_order_tips = 0x7f0d00b3;

    public static final int item_car_detail = 0x7f0d00b4;

    public static final int item_car_type = 0x7f0d00b5;

    public static final int item_company = 0x7f0d00b6;

    public static final int item_contact = 0x7f0d00b7;

    public static final int item_contact_detail = 0x7f0d00b8;

    public static final int item_coupon = 0x7f0d00b9;

    public static final int item_coupon_list = 0x7f0d00ba;

    public static final int item_coupon_use_item = 0x7f0d00bb;

    public static final int item_customer = 0x7f0d00bc;

    public static final int item_fee = 0x7f0d00bd;

    public static final int item_fee2 = 0x7f0d00be;

    public static final int item_fee_rent_car = 0x7f0d00bf;

    public static final int item_foundation_price = 0x7f0d00c0;

    public static final int item_good_agree = 0x7f0d00c1;

    public static final int item_good_type = 0x7f0d00c2;

    public static final int item_goods_info = 0x7f0d00c3;

    public static final int item_header = 0x7f0d00c4;

    public static final int item_home_activity_coupon = 0x7f0d00c5;

    public static final int item_house_moving = 0x7f0d00c6;

    public static final int item_identification = 0x7f0d00c7;

    public static final int item_identification_detail = 0x7f0d00c8;

    public static final int item_lahuo = 0x7f0d00c9;

    public static final int item_make_collection = 0x7f0d00ca;

    public static final int item_make_collection_detail = 0x7f0d00cb;

    public static final int item_malfunction = 0x7f0d00cc;

    public static final int item_malfunction_detail = 0x7f0d00cd;

    public static final int item_moveadd = 0x7f0d00ce;

    public static final int item_moveout = 0x7f0d00cf;

    public static final int item_msg = 0x7f0d00d0;

    public static final int item_msg_list = 0x7f0d00d1;

    public static final int item_nearaddress = 0x7f0d00d2;

    public static final int item_order_child = 0x7f0d00d3;

    public static final int item_order_finish_list = 0x7f0d00d4;

    public static final int item_order_list = 0x7f0d00d5;

    public static final int item_order_other_list = 0x7f0d00d6;

    public static final int item_order_state = 0x7f0d00d7;

    public static final int item_other_service = 0x7f0d00d8;

    public static final int item_person_jiuyixinxi = 0x7f0d00d9;

    public static final int item_person_num = 0x7f0d00da;

    public static final int item_person_reason = 0x7f0d00db;

    public static final int item_person_zhlx = 0x7f0d00dc;

    public static final int item_phone_number = 0x7f0d00dd;

    public static final int item_pic = 0x7f0d00de;

    public static final int item_price_service = 0x7f0d00df;

    public static final int item_pull_goods = 0x7f0d00e0;

    public static final int item_qrcode = 0x7f0d00e1;

    public static final int item_remark_pic = 0x7f0d00e2;

    public static final int item_report = 0x7f0d00e3;

    public static final int item_report_address = 0x7f0d00e4;

    public static final int item_report_list = 0x7f0d00e5;

    public static final int item_report_my = 0x7f0d00e6;

    public static final int item_report_person_zhlx = 0x7f0d00e7;

    public static final int item_report_progress = 0x7f0d00e8;

    public static final int item_report_reason = 0x7f0d00e9;

    public static final int item_report_zhlx = 0x7f0d00ea;

    public static final int item_requirements = 0x7f0d00eb;

    public static final int item_seek_medical = 0x7f0d00ec;

    public static final int item_seek_medical_detail = 0x7f0d00ed;

    public static final int item_select_service = 0x7f0d00ee;

    public static final int item_select_tpye = 0x7f0d00ef;

    public static final int item_selected_order_list = 0x7f0d00f0;

    public static final int item_service_tab = 0x7f0d00f1;

    public static final int item_sex = 0x7f0d00f2;

    public static final int item_sort = 0x7f0d00f3;

    public static final int item_specifications = 0x7f0d00f4;

    public static final int item_specifications_sort = 0x7f0d00f5;

    public static final int item_suggestion = 0x7f0d00f6;

    public static final int item_time_finish = 0x7f0d00f7;

    public static final int item_time_report = 0x7f0d00f8;

    public static final int item_time_select = 0x7f0d00f9;

    public static final int item_truck_service = 0x7f0d00fa;

    public static final int item_worders = 0x7f0d00fb;

    public static final int item_worker_type = 0x7f0d00fc;

    public static final int other_service_type_item = 0x7f0d0159;

    public static final int select_car = 0x7f0d0172;

    public static final int tiem_place_order = 0x7f0d0188;

    public static final int top_bar = 0x7f0d0189;

    public static final int worker_tag_view = 0x7f0d0195;

    public static final int zsz_good_category_tag_view = 0x7f0d0197;

    private layout() {}
  }

  public static final class mipmap {
    public static final int arrow_down = 0x7f0e0000;

    public static final int baojin = 0x7f0e0001;

    public static final int car = 0x7f0e0002;

    public static final int company_moving_1 = 0x7f0e0003;

    public static final int female = 0x7f0e0006;

    public static final int ic_launcher = 0x7f0e0007;

    public static final int icon_add = 0x7f0e0008;

    public static final int icon_address = 0x7f0e0009;

    public static final int icon_arrive_pay = 0x7f0e000a;

    public static final int icon_back = 0x7f0e000b;

    public static final int icon_bg1 = 0x7f0e000c;

    public static final int icon_bg2 = 0x7f0e000d;

    public static final int icon_call = 0x7f0e000e;

    public static final int icon_camrea = 0x7f0e000f;

    public static final int icon_circle = 0x7f0e0010;

    public static final int icon_circle_orange = 0x7f0e0011;

    public static final int icon_close = 0x7f0e0012;

    public static final int icon_company_moving = 0x7f0e0013;

    public static final int icon_delete = 0x7f0e0014;

    public static final int icon_home_select = 0x7f0e0015;

    public static final int icon_home_unselect = 0x7f0e0016;

    public static final int icon_house = 0x7f0e0017;

    public static final int icon_introduction_1 = 0x7f0e0018;

    public static final int icon_introduction_2 = 0x7f0e0019;

    public static final int icon_introduction_3 = 0x7f0e001a;

    public static final int icon_invitate = 0x7f0e001b;

    public static final int icon_kefu = 0x7f0e001c;

    public static final int icon_logo = 0x7f0e001d;

    public static final int icon_mark = 0x7f0e001e;

    public static final int icon_msg_select = 0x7f0e001f;

    public static final int icon_msg_unselect = 0x7f0e0020;

    public static final int icon_msgcentrol = 0x7f0e0021;

    public static final int icon_msgcentrol2 = 0x7f0e0022;

    public static final int icon_my_quan = 0x7f0e0023;

    public static final int icon_my_select = 0x7f0e0024;

    public static final int icon_my_unselect = 0x7f0e0025;

    public static final int icon_nodata = 0x7f0e0026;

    public static final int icon_order_select = 0x7f0e0027;

    public static final int icon_order_unselect = 0x7f0e0028;

    public static final int icon_phone = 0x7f0e0029;

    public static final int icon_play = 0x7f0e002a;

    public static final int icon_tishi = 0x7f0e002b;

    public static final int icon_upload = 0x7f0e002c;

    public static final int icon_using1 = 0x7f0e002d;

    public static final int icon_using2 = 0x7f0e002e;

    public static final int icon_wx = 0x7f0e002f;

    public static final int img_car_1 = 0x7f0e0030;

    public static final int jd_img1 = 0x7f0e0031;

    public static final int male = 0x7f0e0032;

    public static final int marker = 0x7f0e0033;

    public static final int order = 0x7f0e0034;

    public static final int right_gray = 0x7f0e0035;

    public static final int shixiao = 0x7f0e0036;

    public static final int used = 0x7f0e0037;

    private mipmap() {}
  }

  public static final class string {
    public static final int app_name = 0x7f11001c;

    public static final int loading = 0x7f1100c5;

    private string() {}
  }

  public static final class style {
    public static final int CustomTheme = 0x7f12011c;

    public static final int DialogTheme = 0x7f12011f;

    public static final int FirstNoAction = 0x7f120143;

    public static final int MyDialogStyle = 0x7f120157;

    public static final int NoAction = 0x7f120158;

    public static final int Theme_Hbb_sj_java = 0x7f120243;

    public static final int dialog_bottom_full = 0x7f120459;

    public static final int main_menu_animStyle = 0x7f12045c;

    private style() {}
  }

  public static final class styleable {
    public static final int DiffuseView_diffuse_color = 0;

    public static final int DiffuseView_diffuse_coreColor = 1;

    public static final int DiffuseView_diffuse_coreImage = 2;

    public static final int DiffuseView_diffuse_coreRadius = 3;

    public static final int DiffuseView_diffuse_maxWidth = 4;

    public static final int DiffuseView_diffuse_speed = 5;

    public static final int DiffuseView_diffuse_width = 6;

    public static final int FlowLayout_flow_horizontal_gravity = 0;

    public static final int FlowLayout_flow_horizontal_spacing = 1;

    public static final int FlowLayout_flow_max_row_count = 2;

    public static final int FlowLayout_flow_vertical_spacing = 3;

    public static final int FlowLayout_itemSpacing = 4;

    public static final int FlowLayout_lineSpacing = 5;

    public static final int[] DiffuseView = new int[] {
      0x7f0401a9, 0x7f0401aa, 0x7f0401ab, 0x7f0401ac, 0x7f0401ad, 0x7f0401ae, 0x7f0401af
    };

    public static final int[] FlowLayout = new int[] {
      0x7f040225, 0x7f040226, 0x7f04022c, 0x7f040232, 0x7f04029e, 0x7f040309
    };

    private styleable() {}
  }

  public static final class xml {
    public static final int backup_rules = 0x7f140000;

    public static final int data_extraction_rules = 0x7f140001;

    public static final int file_paths = 0x7f140002;

    public static final int net_config = 0x7f140004;

    private xml() {}
  }
}
