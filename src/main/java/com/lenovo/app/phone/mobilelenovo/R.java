package com.lenovo.app.phone.mobilelenovo;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class anim {
        public static final int animationin=0x7f040000;
        public static final int animationout=0x7f040001;
        public static final int disappear=0x7f040002;
        public static final int grow_from_bottom=0x7f040003;
        public static final int grow_from_bottomleft_to_topright=0x7f040004;
        public static final int grow_from_bottomright_to_topleft=0x7f040005;
        public static final int grow_from_top=0x7f040006;
        public static final int grow_from_topleft_to_bottomright=0x7f040007;
        public static final int grow_from_topright_to_bottomleft=0x7f040008;
        public static final int in=0x7f040009;
        public static final int interpolator_cycle=0x7f04000a;
        public static final int left_out=0x7f04000b;
        public static final int menuhide=0x7f04000c;
        public static final int menushow=0x7f04000d;
        public static final int out=0x7f04000e;
        public static final int pump_bottom=0x7f04000f;
        public static final int pump_top=0x7f040010;
        public static final int rail=0x7f040011;
        public static final int right_in=0x7f040012;
        public static final int settingswindow_in_anim=0x7f040013;
        public static final int settingswindow_out_anim=0x7f040014;
        public static final int shake_x=0x7f040015;
        public static final int shrink_from_bottom=0x7f040016;
        public static final int shrink_from_bottomleft_to_topright=0x7f040017;
        public static final int shrink_from_bottomright_to_topleft=0x7f040018;
        public static final int shrink_from_top=0x7f040019;
        public static final int shrink_from_topleft_to_bottomright=0x7f04001a;
        public static final int shrink_from_topright_to_bottomleft=0x7f04001b;
    }
    public static final class array {
        public static final int addDeviceType=0x7f0b0002;
        public static final int favoritesMenu=0x7f0b0001;
        public static final int helpItem=0x7f0b0003;
        public static final int helpItemName=0x7f0b0004;
        public static final int selectLanguage=0x7f0b0005;
        public static final int stream_type=0x7f0b0000;
    }
    public static final class attr {
        public static final int arrowGreenUp=0x7f01002b;
        public static final int arrowRedUp=0x7f01002c;
        public static final int aspect=0x7f010024;
        public static final int behindOffset=0x7f010003;
        public static final int behindScrollScale=0x7f010005;
        public static final int behindWidth=0x7f010004;
        public static final int bmHeight=0x7f01002e;
        public static final int bmWidth=0x7f01002d;
        public static final int btnNormal=0x7f010026;
        public static final int btnTouched=0x7f010027;
        public static final int circleGreen=0x7f010029;
        public static final int circleNormal=0x7f010028;
        public static final int circleRed=0x7f01002a;
        public static final int count=0x7f01001f;
        public static final int fadeDegree=0x7f01000b;
        public static final int fadeEnabled=0x7f01000a;
        public static final int focus_color=0x7f010023;
        public static final int line=0x7f010025;
        public static final int mdActiveIndicator=0x7f010012;
        public static final int mdAllowIndicatorAnimation=0x7f010018;
        public static final int mdContentBackground=0x7f01000f;
        public static final int mdDrawOverlay=0x7f01001d;
        public static final int mdDrawerClosedUpContentDescription=0x7f01001c;
        public static final int mdDrawerOpenUpContentDescription=0x7f01001b;
        public static final int mdDropShadow=0x7f010016;
        public static final int mdDropShadowColor=0x7f010015;
        public static final int mdDropShadowEnabled=0x7f010013;
        public static final int mdDropShadowSize=0x7f010014;
        public static final int mdMaxAnimationDuration=0x7f010019;
        public static final int mdMenuBackground=0x7f010010;
        public static final int mdMenuSize=0x7f010011;
        public static final int mdPosition=0x7f01001e;
        public static final int mdSlideDrawable=0x7f01001a;
        public static final int mdTouchBezelSize=0x7f010017;
        public static final int menuDrawerStyle=0x7f01000e;
        public static final int mode=0x7f010000;
        public static final int normal_color=0x7f010022;
        public static final int radius=0x7f010020;
        public static final int selectorDrawable=0x7f01000d;
        public static final int selectorEnabled=0x7f01000c;
        public static final int shadowDrawable=0x7f010008;
        public static final int shadowWidth=0x7f010009;
        public static final int space=0x7f010021;
        public static final int touchModeAbove=0x7f010006;
        public static final int touchModeBehind=0x7f010007;
        public static final int viewAbove=0x7f010001;
        public static final int viewBehind=0x7f010002;
    }
    public static final class color {
        public static final int already_read=0x7f06004d;
        public static final int background=0x7f060006;
        public static final int base_color_text_gray=0x7f060009;
        public static final int bg_guester_pwd=0x7f06002c;
        public static final int bg_ruler=0x7f060047;
        public static final int black=0x7f06000b;
        public static final int blue=0x7f060011;
        public static final int blue_line=0x7f060048;
        public static final int bottom_menu_color=0x7f06001e;
        public static final int bottom_menu_color_onlive=0x7f06001f;
        public static final int bottom_menu_color_press=0x7f060020;
        public static final int circle_focus_color=0x7f060039;
        public static final int circle_normal_color=0x7f060038;
        public static final int contents_text=0x7f06002e;
        public static final int dialog_line=0x7f060046;
        public static final int dodgerblue=0x7f060016;
        public static final int encode_view=0x7f06002f;
        public static final int filemanager_blackground=0x7f06004c;
        public static final int global_color=0x7f06001b;
        public static final int global_text_color=0x7f060026;
        public static final int gray=0x7f060012;
        public static final int green=0x7f060010;
        public static final int item_press=0x7f060000;
        public static final int item_text=0x7f060002;
        public static final int item_unpress=0x7f060001;
        public static final int light_black=0x7f06000c;
        public static final int light_blue=0x7f06000d;
        public static final int light_white=0x7f06000e;
        public static final int listitem_p=0x7f06002a;
        public static final int listview_left_line=0x7f060043;
        public static final int listview_week_textcolor=0x7f060044;
        public static final int listview_year_textcolor=0x7f060045;
        public static final int little_grey=0x7f060018;
        public static final int live_background=0x7f06001d;
        public static final int live_line=0x7f06001c;
        public static final int live_playview_bg=0x7f060021;
        public static final int live_playview_toolbar_bg_live=0x7f060023;
        public static final int live_playview_toolbar_bg_nolive=0x7f060022;
        public static final int md__defaultBackground=0x7f06004f;
        public static final int md__transparent=0x7f06004e;
        public static final int menu_background=0x7f06001a;
        public static final int menu_press=0x7f06002b;
        public static final int nothing=0x7f060017;
        public static final int orange=0x7f060019;
        public static final int playback_color=0x7f06000a;
        public static final int playback_color_bg=0x7f060025;
        public static final int playback_notify_text=0x7f060024;
        public static final int possible_result_points=0x7f060030;
        public static final int red=0x7f06000f;
        public static final int red1=0x7f060014;
        public static final int red2=0x7f060013;
        public static final int red4=0x7f060015;
        public static final int result_minor_text=0x7f060031;
        public static final int result_points=0x7f060032;
        public static final int result_text=0x7f060033;
        public static final int result_view=0x7f060034;
        public static final int ruler_bg_color=0x7f060041;
        public static final int ruler_border_color=0x7f060042;
        public static final int ruler_date_text_color=0x7f06003a;
        public static final int ruler_down_load_color=0x7f060040;
        public static final int ruler_limb_color=0x7f06003d;
        public static final int ruler_time_text_color=0x7f06003b;
        public static final int ruler_top_time_bg_color=0x7f06003e;
        public static final int ruler_values_text_color=0x7f06003c;
        public static final int ruler_video_record_color=0x7f06003f;
        public static final int slidebg=0x7f060027;
        public static final int slidebg1=0x7f060028;
        public static final int slidebg_1=0x7f060029;
        public static final int status_text=0x7f060035;
        public static final int text_color_qian_hui=0x7f06002d;
        public static final int title_backgroung_color=0x7f060004;
        public static final int title_color=0x7f060003;
        public static final int title_divider=0x7f060005;
        public static final int transparent=0x7f060008;
        public static final int viewfinder_laser=0x7f060036;
        public static final int viewfinder_mask=0x7f060037;
        public static final int white=0x7f060007;
        public static final int yuantai_black=0x7f06004b;
        public static final int yuantai_bule=0x7f06004a;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f080000;
        public static final int activity_vertical_margin=0x7f080001;
        public static final int background_corner=0x7f080014;
        public static final int base_action_bar_height=0x7f080002;
        public static final int blockviewwidth=0x7f080030;
        public static final int blue_btn_corner=0x7f080013;
        public static final int blue_btn_padding=0x7f080016;
        public static final int cb_height_in_live=0x7f08002b;
        public static final int cb_with_in_live=0x7f08002a;
        public static final int center_layout_margin_top_in_share_equipment=0x7f08003a;
        public static final int commom_margin=0x7f08004a;
        public static final int dp10=0x7f080004;
        public static final int dp100=0x7f08000c;
        public static final int dp200=0x7f08000d;
        public static final int dp30=0x7f080005;
        public static final int dp300=0x7f08000e;
        public static final int dp350=0x7f08000f;
        public static final int dp40=0x7f080006;
        public static final int dp400=0x7f080010;
        public static final int dp50=0x7f080007;
        public static final int dp60=0x7f080008;
        public static final int dp70=0x7f080009;
        public static final int dp80=0x7f08000a;
        public static final int dp90=0x7f08000b;
        public static final int equipment_margin_top_in_share_equipment=0x7f080038;
        public static final int equipment_text_size_in_share_equipment=0x7f080039;
        public static final int grid_heights_live=0x7f08002c;
        public static final int grid_heights_live_bottom=0x7f08002d;
        public static final int item_height_email=0x7f080037;
        public static final int item_text_size=0x7f08002e;
        public static final int line_padding=0x7f080041;
        public static final int list_padding=0x7f080042;
        public static final int main_layout_button_size=0x7f080003;
        public static final int mainpadding=0x7f080017;
        public static final int padding_large=0x7f080045;
        public static final int padding_medium=0x7f080044;
        public static final int padding_small=0x7f080043;
        public static final int preference_margin=0x7f080015;
        public static final int pwd_pic_margin_buttom=0x7f080018;
        public static final int pwd_tv_margin_buttom=0x7f080019;
        public static final int radio_btn_padding_left=0x7f08003e;
        public static final int radio_btn_padding_topbottom=0x7f08003d;
        public static final int radius_in_act_live=0x7f08001a;
        public static final int replay_rulerview_height=0x7f080034;
        public static final int replay_rulerview_height_land=0x7f080035;
        public static final int ruler_date_bottom_margin=0x7f080024;
        public static final int ruler_date_left_margin=0x7f080023;
        public static final int ruler_date_text_size=0x7f080027;
        public static final int ruler_max_len=0x7f08001d;
        public static final int ruler_min_len=0x7f08001e;
        public static final int ruler_size=0x7f08001f;
        public static final int ruler_space=0x7f08001c;
        public static final int ruler_thick=0x7f080020;
        public static final int ruler_time_text_size=0x7f080028;
        public static final int ruler_top_height=0x7f080021;
        public static final int ruler_top_time_width=0x7f080022;
        public static final int ruler_values_text_size=0x7f080029;
        public static final int ruler_values_text_size_dx=0x7f080025;
        public static final int ruler_video_record_height=0x7f080026;
        public static final int search_pop_title_height=0x7f080046;
        public static final int shadow_width=0x7f080047;
        public static final int share_btn_margin_top_in_share_equipment=0x7f08003c;
        public static final int slideitemfontsize=0x7f080040;
        public static final int sliding_menu_widtg=0x7f08002f;
        public static final int slidingmenu_width=0x7f080048;
        public static final int text_size_email=0x7f080036;
        public static final int text_size_for_all=0x7f08003b;
        public static final int textsizedp20=0x7f080011;
        public static final int textsizedp30=0x7f080012;
        public static final int title_bar=0x7f080031;
        public static final int title_height=0x7f08001b;
        public static final int titlebarheight=0x7f08003f;
        public static final int update_icon_height=0x7f080049;
        public static final int yuntai_bottom=0x7f080032;
        public static final int yuntai_bottom_land=0x7f080033;
    }
    public static final class drawable {
        public static final int account_1=0x7f020000;
        public static final int action_item_btn=0x7f020001;
        public static final int action_item_selected=0x7f020002;
        public static final int add_one_1=0x7f020003;
        public static final int add_selector=0x7f020004;
        public static final int add_two=0x7f020005;
        public static final int add_video=0x7f020006;
        public static final int alarm_push_checkbox_selector=0x7f020007;
        public static final int aperture_1=0x7f020008;
        public static final int aperture_2=0x7f020009;
        public static final int app_logo_180_180=0x7f02000a;
        public static final int app_logo_57_57=0x7f02000b;
        public static final int arrow_down=0x7f02000c;
        public static final int arrow_up=0x7f02000d;
        public static final int asterisk_display=0x7f02000e;
        public static final int back=0x7f02000f;
        public static final int back_selector=0x7f020010;
        public static final int base_edittext_bg=0x7f020011;
        public static final int bg=0x7f020012;
        public static final int bg_edittext_focused=0x7f020013;
        public static final int bg_edittext_normal=0x7f020014;
        public static final int bg_edittext_selector=0x7f020015;
        public static final int bg_line=0x7f020016;
        public static final int bg_window=0x7f020017;
        public static final int black_blue_selector=0x7f020018;
        public static final int black_write_selector=0x7f020019;
        public static final int blue_black_selector=0x7f02001a;
        public static final int blue_btn_press=0x7f02001b;
        public static final int blue_btn_selector=0x7f02001c;
        public static final int blue_btn_unpress=0x7f02001d;
        public static final int bottom=0x7f02001e;
        public static final int bottom_circle=0x7f02001f;
        public static final int bottom_item_press_selector=0x7f020020;
        public static final int btn=0x7f020021;
        public static final int btn_pressed=0x7f020022;
        public static final int btn_unpressed=0x7f020023;
        public static final int camera_1=0x7f020024;
        public static final int camera_2=0x7f020025;
        public static final int china_map_1242_2208=0x7f020026;
        public static final int china_map_960_640=0x7f020027;
        public static final int choose_two_1=0x7f020028;
        public static final int choose_two_2=0x7f020029;
        public static final int choose_two_carmera_live_selector=0x7f02002a;
        public static final int choose_two_disable=0x7f02002b;
        public static final int choose_two_offline=0x7f02002c;
        public static final int choose_two_selector=0x7f02002d;
        public static final int circle=0x7f02002e;
        public static final int cloud_device=0x7f02002f;
        public static final int config_1=0x7f020030;
        public static final int content=0x7f020031;
        public static final int content_slide=0x7f020032;
        public static final int dark_dot=0x7f020033;
        public static final int delete_input=0x7f020034;
        public static final int delete_no_foucs=0x7f020035;
        public static final int delete_one_1=0x7f020036;
        public static final int delete_one_2=0x7f020037;
        public static final int delete_press=0x7f020038;
        public static final int delete_selector=0x7f020039;
        public static final int delete_unpress=0x7f02003a;
        public static final int device_cloud=0x7f02003b;
        public static final int device_cloud_315=0x7f02003c;
        public static final int device_list=0x7f02003d;
        public static final int device_local=0x7f02003e;
        public static final int device_menu_selector=0x7f02003f;
        public static final int device_one=0x7f020040;
        public static final int device_sharing=0x7f020041;
        public static final int device_two=0x7f020042;
        public static final int dialog_bg=0x7f020043;
        public static final int dot=0x7f020044;
        public static final int dot_disable_selector=0x7f020045;
        public static final int dot_enable_selector=0x7f020046;
        public static final int east=0x7f020047;
        public static final int edit_one_1=0x7f020048;
        public static final int edit_one_2=0x7f020049;
        public static final int edit_press_no_foucs=0x7f02004a;
        public static final int edit_selector=0x7f02004b;
        public static final int edit_three=0x7f02004c;
        public static final int edit_two_1=0x7f02004d;
        public static final int edit_two_2=0x7f02004e;
        public static final int edit_unpress=0x7f02004f;
        public static final int enable_1=0x7f020050;
        public static final int enable_2=0x7f020051;
        public static final int enterbtn=0x7f020052;
        public static final int equipment_checkbox_selector=0x7f020053;
        public static final int evenlist_check1=0x7f020054;
        public static final int evenlist_check2=0x7f020055;
        public static final int evenlist_video=0x7f020056;
        public static final int evenlist_video2=0x7f020057;
        public static final int event=0x7f020058;
        public static final int event_back=0x7f020059;
        public static final int event_edit=0x7f02005a;
        public static final int event_live=0x7f02005b;
        public static final int event_message=0x7f02005c;
        public static final int event_play_back=0x7f02005d;
        public static final int export_1=0x7f02005e;
        public static final int export_2=0x7f02005f;
        public static final int export_play_selector=0x7f020060;
        public static final int export_selector=0x7f020061;
        public static final int fast_forward_1=0x7f020062;
        public static final int fast_forward_2=0x7f020063;
        public static final int fast_forward_3=0x7f020064;
        public static final int favorites_four_1=0x7f020065;
        public static final int favorites_four_2=0x7f020066;
        public static final int favorites_one_1=0x7f020067;
        public static final int favorites_one_2=0x7f020068;
        public static final int favorites_three=0x7f020069;
        public static final int favorites_two=0x7f02006a;
        public static final int file_checkd_pictrue=0x7f02006b;
        public static final int file_checkd_viod=0x7f02006c;
        public static final int file_picture=0x7f02006d;
        public static final int file_picture2=0x7f02006e;
        public static final int file_playback=0x7f02006f;
        public static final int file_playback2=0x7f020070;
        public static final int files=0x7f020071;
        public static final int flash=0x7f020072;
        public static final int flash_selector=0x7f020073;
        public static final int focus_1=0x7f020074;
        public static final int focus_2=0x7f020075;
        public static final int focus_yuntai_selector=0x7f020076;
        public static final int fold_one=0x7f020077;
        public static final int fold_two=0x7f020078;
        public static final int frame=0x7f020079;
        public static final int gesture_pattern_item_bg=0x7f02007a;
        public static final int gesture_pattern_item_bg_top=0x7f02007b;
        public static final int gesture_pattern_selected=0x7f02007c;
        public static final int gesture_pattern_selected_wrong=0x7f02007d;
        public static final int gray_btn=0x7f02007e;
        public static final int gray_btn_press=0x7f02007f;
        public static final int gray_btn_selector=0x7f020080;
        public static final int gray_btn_unpress=0x7f020081;
        public static final int guide_cloud=0x7f020082;
        public static final int guide_cloud_bot=0x7f020083;
        public static final int guide_cloud_top=0x7f020084;
        public static final int guide_five=0x7f020085;
        public static final int guide_four=0x7f020086;
        public static final int guide_livedelete=0x7f020087;
        public static final int guide_livedelete_bot=0x7f020088;
        public static final int guide_livedelete_top=0x7f020089;
        public static final int guide_one=0x7f02008a;
        public static final int guide_three=0x7f02008b;
        public static final int guide_two=0x7f02008c;
        public static final int guide_yuntai=0x7f02008d;
        public static final int help_1=0x7f02008e;
        public static final int ic_launcher=0x7f02008f;
        public static final int info=0x7f020090;
        public static final int ipc_offline=0x7f020091;
        public static final int ipc_online=0x7f020092;
        public static final int ivarrow_fold=0x7f020093;
        public static final int ivarrow_unfold=0x7f020094;
        public static final int layout_selector=0x7f020095;
        public static final int light=0x7f020096;
        public static final int live_aperture=0x7f020097;
        public static final int live_audio_select_selector=0x7f020098;
        public static final int live_brightness_cross_one_1=0x7f020099;
        public static final int live_brightness_one_2=0x7f02009a;
        public static final int live_brightness_select_selector=0x7f02009b;
        public static final int live_camera_select_selector=0x7f02009c;
        public static final int live_content_discard=0x7f02009d;
        public static final int live_dig_zoom_2=0x7f02009e;
        public static final int live_dig_zoom_cross_1=0x7f02009f;
        public static final int live_favorites_selector=0x7f0200a0;
        public static final int live_focus_=0x7f0200a1;
        public static final int live_image_quality_2=0x7f0200a2;
        public static final int live_image_quality_cross_1=0x7f0200a3;
        public static final int live_image_quality_cross_3=0x7f0200a4;
        public static final int live_immediately_playback_2=0x7f0200a5;
        public static final int live_immediately_playback_cross_1=0x7f0200a6;
        public static final int live_intercom_2=0x7f0200a7;
        public static final int live_intercom_cross_1=0x7f0200a8;
        public static final int live_intercom_selector=0x7f0200a9;
        public static final int live_item_gridview_outline_focus_selector=0x7f0200aa;
        public static final int live_item_gridview_outline_no_focus_selector=0x7f0200ab;
        public static final int live_item_gridview_outline_selector=0x7f0200ac;
        public static final int live_more_select_selector=0x7f0200ad;
        public static final int live_off_all_selector=0x7f0200ae;
        public static final int live_off_main_selector=0x7f0200af;
        public static final int live_picture_apertrue_selector=0x7f0200b0;
        public static final int live_picture_eidt_selector=0x7f0200b1;
        public static final int live_picture_focus_selector=0x7f0200b2;
        public static final int live_picture_maliu1_selector=0x7f0200b3;
        public static final int live_picture_maliu2_selector=0x7f0200b4;
        public static final int live_picture_maliu3_selector=0x7f0200b5;
        public static final int live_picture_preset_selector=0x7f0200b6;
        public static final int live_picture_select_selector=0x7f0200b7;
        public static final int live_picture_switching_nine_selector=0x7f0200b8;
        public static final int live_picture_switching_selector=0x7f0200b9;
        public static final int live_picture_switching_sixteen_selector=0x7f0200ba;
        public static final int live_picture_zoom_selector=0x7f0200bb;
        public static final int live_play_select_selector=0x7f0200bc;
        public static final int live_preset_1_=0x7f0200bd;
        public static final int live_pzt_control_2=0x7f0200be;
        public static final int live_pzt_control_cross_1=0x7f0200bf;
        public static final int live_pzt_control_select_selector=0x7f0200c0;
        public static final int live_recording_2=0x7f0200c1;
        public static final int live_recording_cross_1=0x7f0200c2;
        public static final int live_recording_cross_3=0x7f0200c3;
        public static final int live_snapshot_2=0x7f0200c4;
        public static final int live_snapshot_cross_1=0x7f0200c5;
        public static final int live_switch_btn_selector=0x7f0200c6;
        public static final int live_video_one=0x7f0200c7;
        public static final int live_video_select_selector=0x7f0200c8;
        public static final int live_volume_2=0x7f0200c9;
        public static final int live_volume_cross_1=0x7f0200ca;
        public static final int live_volume_select_selector=0x7f0200cb;
        public static final int live_zoom=0x7f0200cc;
        public static final int local=0x7f0200cd;
        public static final int local_device=0x7f0200ce;
        public static final int login_down=0x7f02019d;
        public static final int maliu1=0x7f0200cf;
        public static final int maliu2=0x7f0200d0;
        public static final int maliu3=0x7f0200d1;
        public static final int maliu4=0x7f0200d2;
        public static final int maliu5=0x7f0200d3;
        public static final int maliu6=0x7f0200d4;
        public static final int mark_press=0x7f0200d5;
        public static final int mark_press_no_foucs=0x7f0200d6;
        public static final int mark_selector=0x7f0200d7;
        public static final int mark_unpress=0x7f0200d8;
        public static final int mask=0x7f0200d9;
        public static final int menu=0x7f0200da;
        public static final int menu_btn_press=0x7f0200db;
        public static final int menu_btn_selector=0x7f0200dc;
        public static final int menu_item_normal=0x7f020199;
        public static final int menu_item_pressed=0x7f02019a;
        public static final int menu_item_selector=0x7f0200dd;
        public static final int menu_item_text_color=0x7f0200de;
        public static final int menu_selector=0x7f0200df;
        public static final int more_1=0x7f0200e0;
        public static final int more_2=0x7f0200e1;
        public static final int more_selector=0x7f0200e2;
        public static final int multi_select_no_foucs=0x7f0200e3;
        public static final int multi_select_press=0x7f0200e4;
        public static final int multi_select_selector=0x7f0200e5;
        public static final int multi_select_unpress=0x7f0200e6;
        public static final int new_message=0x7f0200e7;
        public static final int new_select_normal=0x7f02019b;
        public static final int new_select_pressed=0x7f02019c;
        public static final int new_select_text_color=0x7f0200e8;
        public static final int newfav=0x7f0200e9;
        public static final int nmss=0x7f0200ea;
        public static final int nmss_star_180_180=0x7f0200eb;
        public static final int north=0x7f0200ec;
        public static final int north_east=0x7f0200ed;
        public static final int north_west=0x7f0200ee;
        public static final int nvr=0x7f0200ef;
        public static final int nvr_offline=0x7f0200f0;
        public static final int nvr_online=0x7f0200f1;
        public static final int off_all_one=0x7f0200f2;
        public static final int off_all_two=0x7f0200f3;
        public static final int page04_25=0x7f0200f4;
        public static final int page04_28=0x7f0200f5;
        public static final int page04_60=0x7f0200f6;
        public static final int pageloading1=0x7f0200f7;
        public static final int pageloading10=0x7f0200f8;
        public static final int pageloading11=0x7f0200f9;
        public static final int pageloading12=0x7f0200fa;
        public static final int pageloading13=0x7f0200fb;
        public static final int pageloading14=0x7f0200fc;
        public static final int pageloading15=0x7f0200fd;
        public static final int pageloading16=0x7f0200fe;
        public static final int pageloading17=0x7f0200ff;
        public static final int pageloading18=0x7f020100;
        public static final int pageloading2=0x7f020101;
        public static final int pageloading3=0x7f020102;
        public static final int pageloading4=0x7f020103;
        public static final int pageloading5=0x7f020104;
        public static final int pageloading6=0x7f020105;
        public static final int pageloading7=0x7f020106;
        public static final int pageloading8=0x7f020107;
        public static final int pageloading9=0x7f020108;
        public static final int pageloding=0x7f020109;
        public static final int password_way_select_selector=0x7f02010a;
        public static final int pause=0x7f02010b;
        public static final int picture_switching_four_2=0x7f02010c;
        public static final int picture_switching_four_one=0x7f02010d;
        public static final int picture_switching_nine_1=0x7f02010e;
        public static final int picture_switching_nine_2=0x7f02010f;
        public static final int picture_switching_sixteen_1=0x7f020110;
        public static final int picture_switching_sixteen_2=0x7f020111;
        public static final int play=0x7f020112;
        public static final int play_back=0x7f020113;
        public static final int play_by_frame_1=0x7f020114;
        public static final int play_by_frame_2=0x7f020115;
        public static final int play_by_frame_disable=0x7f020116;
        public static final int play_cross=0x7f020117;
        public static final int play_narmal_big=0x7f020118;
        public static final int play_narmal_small=0x7f020119;
        public static final int play_vertica=0x7f02011a;
        public static final int playback_fast_forward_selecter=0x7f02011b;
        public static final int playback_one=0x7f02011c;
        public static final int playback_pause_select_selector=0x7f02011d;
        public static final int playback_play_select_selector=0x7f02011e;
        public static final int playback_slow_forward_select_selector=0x7f02011f;
        public static final int playback_time_scale_select_selector=0x7f020120;
        public static final int plugin_video_seekbar_thumb_normal=0x7f020121;
        public static final int plugin_video_seekbar_thumb_pressed=0x7f020122;
        public static final int plugin_video_seekbar_thumb_selector=0x7f020123;
        public static final int plugin_video_volume_seekbar_style=0x7f020124;
        public static final int popup=0x7f020125;
        public static final int preset_1_=0x7f020126;
        public static final int preset_2_=0x7f020127;
        public static final int pressed=0x7f020128;
        public static final int push=0x7f020129;
        public static final int push_off=0x7f02012a;
        public static final int push_on=0x7f02012b;
        public static final int pwd_push_checkbox_selector=0x7f02012c;
        public static final int qrcode_scan_line=0x7f02012d;
        public static final int record_state_1=0x7f02012e;
        public static final int record_state_2=0x7f02012f;
        public static final int refresh=0x7f020130;
        public static final int register_color=0x7f020131;
        public static final int register_down=0x7f02019e;
        public static final int register_up=0x7f02019f;
        public static final int repeal=0x7f020132;
        public static final int replay_bg=0x7f020133;
        public static final int resume_1=0x7f020134;
        public static final int resume_2=0x7f020135;
        public static final int right_arrow=0x7f020136;
        public static final int right_arrow_selector=0x7f020137;
        public static final int save=0x7f020138;
        public static final int save_selector=0x7f020139;
        public static final int scanning=0x7f02013a;
        public static final int search_2=0x7f02013b;
        public static final int search_cross_1=0x7f02013c;
        public static final int search_selector=0x7f02013d;
        public static final int search_vertical_1=0x7f02013e;
        public static final int select_off=0x7f02013f;
        public static final int select_on=0x7f020140;
        public static final int selected_1=0x7f020141;
        public static final int selected_2=0x7f020142;
        public static final int shape_top_corner=0x7f020143;
        public static final int share_file_selector=0x7f020144;
        public static final int share_no_focus=0x7f020145;
        public static final int share_one_1=0x7f020146;
        public static final int share_one_2=0x7f020147;
        public static final int share_play_selector=0x7f020148;
        public static final int share_press=0x7f020149;
        public static final int share_selector=0x7f02014a;
        public static final int share_three=0x7f02014b;
        public static final int share_two_1=0x7f02014c;
        public static final int share_unpress=0x7f02014d;
        public static final int slide_arrow_normal=0x7f02014e;
        public static final int slide_drawer_shadow=0x7f02014f;
        public static final int slide_shadow=0x7f020150;
        public static final int slide_shadowright=0x7f020151;
        public static final int slow_forward_1=0x7f020152;
        public static final int slow_forward_2=0x7f020153;
        public static final int slow_forward_disable=0x7f020154;
        public static final int south=0x7f020155;
        public static final int south_east=0x7f020156;
        public static final int south_west=0x7f020157;
        public static final int speedimg=0x7f020158;
        public static final int switch_btn_bg_green=0x7f020159;
        public static final int switch_btn_bg_white=0x7f02015a;
        public static final int switch_btn_normal=0x7f02015b;
        public static final int switch_btn_pressed=0x7f02015c;
        public static final int switch_password_selector=0x7f02015d;
        public static final int switch_selector=0x7f02015e;
        public static final int talk_state_1=0x7f02015f;
        public static final int talk_state_2=0x7f020160;
        public static final int text_display=0x7f020161;
        public static final int time_scale_30_1=0x7f020162;
        public static final int time_scale_30_2=0x7f020163;
        public static final int time_scale_5_1=0x7f020164;
        public static final int time_scale_5_2=0x7f020165;
        public static final int time_scale_60_1=0x7f020166;
        public static final int time_scale_60_2=0x7f020167;
        public static final int toast_frame=0x7f020168;
        public static final int un_pressed=0x7f020169;
        public static final int unfold=0x7f02016a;
        public static final int unfold_one=0x7f02016b;
        public static final int unfold_two=0x7f02016c;
        public static final int update_alert_bg=0x7f02016d;
        public static final int update_alert_btn=0x7f02016e;
        public static final int update_alert_button_n=0x7f02016f;
        public static final int update_alert_button_p=0x7f020170;
        public static final int update_alert_icon=0x7f020171;
        public static final int update_dialog_bg=0x7f020172;
        public static final int update_dialog_bg_normal=0x7f020173;
        public static final int update_dialog_btn=0x7f020174;
        public static final int update_dialog_btn_n=0x7f020175;
        public static final int update_dialog_btn_p=0x7f020176;
        public static final int update_dialog_button_colorlist=0x7f020177;
        public static final int update_dialog_cut_line=0x7f020178;
        public static final int update_dialog_record_btn_selector=0x7f020179;
        public static final int update_down_notify_bg=0x7f02017a;
        public static final int update_head_record_btn_selector=0x7f02017b;
        public static final int update_head_record_button_normal=0x7f02017c;
        public static final int update_head_record_button_press=0x7f02017d;
        public static final int update_loadbar_9png_style=0x7f02017e;
        public static final int update_loadbar_bg=0x7f02017f;
        public static final int update_loadbar_offset=0x7f020180;
        public static final int update_notify_icon=0x7f020181;
        public static final int video_load=0x7f020182;
        public static final int welcome=0x7f020183;
        public static final int west=0x7f020184;
        public static final int white_btn=0x7f020185;
        public static final int white_btn_normal_press=0x7f020186;
        public static final int white_btn_normal_selector=0x7f020187;
        public static final int white_btn_normal_unpress=0x7f020188;
        public static final int white_btn_press=0x7f020189;
        public static final int white_btn_selector=0x7f02018a;
        public static final int white_btn_unpress=0x7f02018b;
        public static final int white_dot=0x7f02018c;
        public static final int white_events_btn_press=0x7f02018d;
        public static final int white_events_btn_selector=0x7f02018e;
        public static final int white_events_btn_unpress=0x7f02018f;
        public static final int white_item_selector=0x7f020190;
        public static final int white_rel_selector=0x7f020191;
        public static final int world_map_1242_2208=0x7f020192;
        public static final int world_map_960_640=0x7f020193;
        public static final int write_black_selector=0x7f020194;
        public static final int zoom_1=0x7f020195;
        public static final int zoom_2=0x7f020196;
        public static final int zoom_in=0x7f020197;
        public static final int zoom_out=0x7f020198;
    }
    public static final class id {
        public static final int Addressid=0x7f090038;
        public static final int FrameLayout1=0x7f0900fb;
        public static final int HorizontalScrollView1=0x7f0900f1;
        public static final int LinearLayout1=0x7f0900cc;
        public static final int Portid=0x7f09003b;
        public static final int PsaaNameid=0x7f090041;
        public static final int Relative01=0x7f0901bf;
        public static final int Relative04=0x7f0901c1;
        public static final int Relative05=0x7f0901c4;
        public static final int Relative22=0x7f090164;
        public static final int RelativeLayout01=0x7f0901b9;
        public static final int RelativeLayout04=0x7f0901bb;
        public static final int RelativeLayout05=0x7f0901bd;
        public static final int RelativeLayout1=0x7f09009d;
        public static final int RelativeLayout2=0x7f090218;
        public static final int ScrollView1=0x7f090272;
        public static final int TextView02=0x7f0901c2;
        public static final int TextView03=0x7f0901c5;
        public static final int TextView1=0x7f090246;
        public static final int UseraNameid=0x7f09003e;
        public static final int View01=0x7f0901e5;
        public static final int View1=0x7f09023d;
        public static final int aaAbout=0x7f0900d3;
        public static final int aaAlarmPush=0x7f0900dc;
        public static final int aaAnnounce=0x7f0900d5;
        public static final int aaBack=0x7f0900d1;
        public static final int aaBtnBack=0x7f0900d2;
        public static final int aaCloudAccount=0x7f0900df;
        public static final int aaCommonProblem=0x7f0900e0;
        public static final int aaDeviceManager=0x7f0900d9;
        public static final int aaEventList=0x7f0900dd;
        public static final int aaFavorite=0x7f0900db;
        public static final int aaFeedBack=0x7f0900e1;
        public static final int aaFileManager=0x7f0900da;
        public static final int aaLocalConfig=0x7f0900de;
        public static final int aaPlayBack=0x7f0900d8;
        public static final int aaRealPlay=0x7f0900d7;
        public static final int aadTitle=0x7f09002d;
        public static final int aaeAddWay=0x7f090031;
        public static final int aaeAddress=0x7f090039;
        public static final int aaeBack=0x7f09002f;
        public static final int aaeLive=0x7f090046;
        public static final int aaeLiveType=0x7f090047;
        public static final int aaeName=0x7f090036;
        public static final int aaePalyBack=0x7f090048;
        public static final int aaePlayBackType=0x7f090049;
        public static final int aaePort=0x7f09003c;
        public static final int aaePsaaName=0x7f090042;
        public static final int aaeRegistrationCode=0x7f090045;
        public static final int aaeSave=0x7f09002e;
        public static final int aaeScanning=0x7f090032;
        public static final int aaeSelectAddWay=0x7f090030;
        public static final int aaeStartLive=0x7f09004a;
        public static final int aaeText=0x7f090044;
        public static final int aaeUserName=0x7f09003f;
        public static final int aahBack=0x7f09002a;
        public static final int aahBtnBack=0x7f09002b;
        public static final int aahTitle=0x7f090029;
        public static final int aahWebView=0x7f09002c;
        public static final int aaieAddWay=0x7f090050;
        public static final int aaieAddress=0x7f090054;
        public static final int aaieBack=0x7f09004b;
        public static final int aaieBtnBack=0x7f09004c;
        public static final int aaieBtnSave=0x7f09004e;
        public static final int aaieLive=0x7f09005c;
        public static final int aaieName=0x7f090052;
        public static final int aaiePalyBack=0x7f09005e;
        public static final int aaiePort=0x7f090056;
        public static final int aaiePsaaName=0x7f09005a;
        public static final int aaieSave=0x7f09004d;
        public static final int aaieSelectLive=0x7f09005b;
        public static final int aaieSelectPalyBack=0x7f09005d;
        public static final int aaieStartLive=0x7f09005f;
        public static final int aaieUserName=0x7f090058;
        public static final int aapMenu=0x7f090060;
        public static final int aap_ListView=0x7f090061;
        public static final int abitBack=0x7f090063;
        public static final int abitListView=0x7f090062;
        public static final int acaBack=0x7f09006a;
        public static final int acaBtnBack=0x7f090082;
        public static final int acaForgetPassWord=0x7f09006d;
        public static final int acaImgCameraList=0x7f090177;
        public static final int acaImgSelectLanguage=0x7f09006c;
        public static final int acaLogin=0x7f09006e;
        public static final int acaPassWord=0x7f090072;
        public static final int acaRegistered=0x7f090076;
        public static final int acaSelectLanguage=0x7f09006b;
        public static final int acaUserName=0x7f090074;
        public static final int acaiMenu=0x7f090078;
        public static final int acaiModifyPassWord=0x7f09007d;
        public static final int acaiMyEquipment=0x7f09007e;
        public static final int acaiMySharedRecord=0x7f09007f;
        public static final int acaiPhoneNumber=0x7f09007c;
        public static final int acaiSwitchAccount=0x7f090081;
        public static final int acaiUserName=0x7f09007a;
        public static final int acai_username=0x7f090079;
        public static final int acalDeletePassword=0x7f09008a;
        public static final int acalDeleteUsername=0x7f090086;
        public static final int acalLogin=0x7f090084;
        public static final int acalPassNumber=0x7f09008b;
        public static final int acalRegister=0x7f09008c;
        public static final int acalRepatePassWord=0x7f090083;
        public static final int acalUserName=0x7f090087;
        public static final int acalpassword=0x7f090089;
        public static final int acatextpassword=0x7f090071;
        public static final int aclBack=0x7f0900fc;
        public static final int aclCamearList=0x7f0900fd;
        public static final int aclStart=0x7f0900fe;
        public static final int act_PlayAudio=0x7f0900f5;
        public static final int act_Shuzi=0x7f0900f7;
        public static final int act_audio=0x7f0900f6;
        public static final int act_brightness=0x7f0900f9;
        public static final int act_maliu=0x7f0900ee;
        public static final int act_more=0x7f0900f8;
        public static final int act_playback=0x7f0900f4;
        public static final int act_sreccsshots=0x7f0900f2;
        public static final int act_yuntai=0x7f0900ef;
        public static final int acuBtnBack=0x7f090065;
        public static final int acu_Determine=0x7f090068;
        public static final int acu_back=0x7f090064;
        public static final int acu_new_username=0x7f090067;
        public static final int addfocus=0x7f0901f8;
        public static final int aelAdd=0x7f09008e;
        public static final int aelAddCloud=0x7f090091;
        public static final int aelBtnAdd=0x7f09008f;
        public static final int aelDelete=0x7f09009a;
        public static final int aelEdit=0x7f090094;
        public static final int aelEditBack=0x7f090095;
        public static final int aelEquipmentList=0x7f090090;
        public static final int aelEventListView=0x7f09009b;
        public static final int aelMark=0x7f090098;
        public static final int aelMenu=0x7f09008d;
        public static final int aelMultiSelect=0x7f090097;
        public static final int aelNotify=0x7f09009c;
        public static final int aelShare=0x7f090099;
        public static final int ael_MiaoBian=0x7f090096;
        public static final int afAdd=0x7f0900a0;
        public static final int afBtnAdd=0x7f0900a1;
        public static final int afBtnBack=0x7f0900ad;
        public static final int afListView=0x7f0900a2;
        public static final int afMenu=0x7f09009f;
        public static final int afShouCangJia=0x7f09009e;
        public static final int afTextcount=0x7f0900af;
        public static final int afclAdd=0x7f0900a5;
        public static final int afclBack=0x7f0900a4;
        public static final int afclBtnAdd=0x7f0900a6;
        public static final int afclCamearList=0x7f0900a7;
        public static final int aff_pic_gridView1=0x7f0900b1;
        public static final int aff_viod_gridView1=0x7f0900b3;
        public static final int affeeback=0x7f0900ae;
        public static final int affsubmit=0x7f0900b0;
        public static final int afgBack=0x7f0900a9;
        public static final int afgBtnEdit=0x7f0900ab;
        public static final int afgEdit=0x7f0900aa;
        public static final int afgListView=0x7f0900ac;
        public static final int afgShouCangJia=0x7f0900a8;
        public static final int afmBtnEditBack=0x7f0900b9;
        public static final int afmDelete=0x7f0900be;
        public static final int afmEditBack=0x7f0900b8;
        public static final int afmExport=0x7f0900bd;
        public static final int afmFramenLayout=0x7f0900bf;
        public static final int afmImageView1=0x7f0900c9;
        public static final int afmImageView2=0x7f0900cb;
        public static final int afmLayout1=0x7f0900c7;
        public static final int afmLinearLayout1=0x7f0900ba;
        public static final int afmLyaout2=0x7f0900ca;
        public static final int afmMenu=0x7f0900b6;
        public static final int afmMultiSelect=0x7f0900bb;
        public static final int afmRelative2=0x7f0900c0;
        public static final int afmShare=0x7f0900bc;
        public static final int afmTitle=0x7f0900b5;
        public static final int afmView1=0x7f0900c5;
        public static final int afmView2=0x7f0900c6;
        public static final int afmback=0x7f0900b7;
        public static final int afmlist=0x7f0900c2;
        public static final int afmpager=0x7f0900c1;
        public static final int agBack=0x7f0900cd;
        public static final int agBtnBack=0x7f0900ce;
        public static final int agineTextview=0x7f090156;
        public static final int ahBack=0x7f09001d;
        public static final int ahBtnBack=0x7f09001e;
        public static final int ahCheckVersion=0x7f090022;
        public static final int ahCheckingResult=0x7f090025;
        public static final int ahIcon=0x7f09001f;
        public static final int ahVersionCode=0x7f090021;
        public static final int alAvoidLogin=0x7f090131;
        public static final int alCloudLogin=0x7f090130;
        public static final int alMenu=0x7f09012f;
        public static final int al_FlowIndicator=0x7f0900eb;
        public static final int al_Record=0x7f0900f3;
        public static final int alcBackInTime=0x7f09011e;
        public static final int alcDisturbSwitch=0x7f09012b;
        public static final int alcJiShiHuiFang=0x7f09011f;
        public static final int alcMenu=0x7f090117;
        public static final int alcMiMaBaoHu=0x7f090129;
        public static final int alcPassSwitch=0x7f09012a;
        public static final int alcPassWordProtection=0x7f090128;
        public static final int alcPlayBackTime=0x7f090120;
        public static final int alcRevolutions=0x7f090123;
        public static final int alcScreenShots=0x7f09011c;
        public static final int alcScreenShotsSelect=0x7f09011a;
        public static final int alcSelectAddWay=0x7f09011d;
        public static final int alcSelectPlayBackTime=0x7f090121;
        public static final int alcSelectRevolutions=0x7f090122;
        public static final int alcSelectThemeColor=0x7f09012c;
        public static final int alcTrafficStatistic=0x7f09012e;
        public static final int alcYunTaiZhuanShu=0x7f090124;
        public static final int alcZhuTiYanSe=0x7f09012d;
        public static final int alcZhuaTuMoShi=0x7f09011b;
        public static final int alc_MiaoBian=0x7f090118;
        public static final int alc_line=0x7f090119;
        public static final int almLinearLayout=0x7f090106;
        public static final int alm_collect=0x7f090105;
        public static final int alm_delete=0x7f090104;
        public static final int alm_fourscreen=0x7f090101;
        public static final int alm_ninescreen=0x7f090102;
        public static final int alm_seekbar=0x7f09010b;
        public static final int alm_sixteenscreen=0x7f090103;
        public static final int almmainLinearLayout=0x7f090100;
        public static final int almyuntaiLinearLayout=0x7f09010c;
        public static final int amPm=0x7f090259;
        public static final int ampBack=0x7f090133;
        public static final int ampBtnBack=0x7f090134;
        public static final int ampConfirmPass=0x7f090137;
        public static final int ampDetermine=0x7f090138;
        public static final int ampNewPass=0x7f090136;
        public static final int ampOldPass=0x7f090135;
        public static final int angeinpassword=0x7f09014f;
        public static final int apBtnPictureBack=0x7f09015b;
        public static final int apPictureBack=0x7f09015a;
        public static final int apPictureDate=0x7f090160;
        public static final int apPictureDelete=0x7f09015f;
        public static final int apPictureOut=0x7f09015d;
        public static final int apPictureShare=0x7f09015e;
        public static final int apVideoDelete=0x7f090173;
        public static final int apVideoOut=0x7f090171;
        public static final int apVideoShare=0x7f090172;
        public static final int apbCameraList=0x7f090176;
        public static final int apbFast=0x7f09017e;
        public static final int apbImageMenu=0x7f090175;
        public static final int apbMenu=0x7f090174;
        public static final int apbPlay=0x7f09017f;
        public static final int apbScreenShots=0x7f090180;
        public static final int apbSearch=0x7f090182;
        public static final int apbShuZi=0x7f090183;
        public static final int apbSlow=0x7f09017c;
        public static final int apbTime=0x7f09017b;
        public static final int apbVideo=0x7f090181;
        public static final int apbVolume=0x7f090184;
        public static final int apbpPause=0x7f09017d;
        public static final int apbplayBackRulerView=0x7f090179;
        public static final int apclAdd=0x7f090112;
        public static final int apclBack=0x7f090111;
        public static final int apclBtnAdd=0x7f090113;
        public static final int apclCamearList=0x7f090114;
        public static final int appgBack=0x7f09013d;
        public static final int appgBtnBack=0x7f09013e;
        public static final int appsBack=0x7f090147;
        public static final int appsImg=0x7f090149;
        public static final int appsNoPassWord=0x7f090148;
        public static final int appsPassWordGestures=0x7f09014b;
        public static final int appsPassWordText=0x7f09014a;
        public static final int appsmBack=0x7f090152;
        public static final int appsmConfirmPass=0x7f090157;
        public static final int appsmDetermine=0x7f090158;
        public static final int appsmNewPass=0x7f090155;
        public static final int appsmOldPass=0x7f090153;
        public static final int apptBack=0x7f09014c;
        public static final int apptConfirmPass=0x7f090150;
        public static final int apptDetermine=0x7f090151;
        public static final int apptPass=0x7f09014e;
        public static final int aqcBack=0x7f090189;
        public static final int aqcBtnBack=0x7f09018a;
        public static final int aqc_Flash=0x7f09018b;
        public static final int arAgree=0x7f090195;
        public static final int arBack=0x7f09018c;
        public static final int arDeleteInput=0x7f09018e;
        public static final int arGetVerificationCode=0x7f090191;
        public static final int arNewPass=0x7f090192;
        public static final int arPassSwitch=0x7f090193;
        public static final int arRegVerification=0x7f090190;
        public static final int arRegistered=0x7f090194;
        public static final int arRegname=0x7f09018d;
        public static final int arService=0x7f090196;
        public static final int arppBack=0x7f090197;
        public static final int arppDetermine=0x7f09019a;
        public static final int arppPass=0x7f090198;
        public static final int arppSwitchPass=0x7f090199;
        public static final int arpvBack=0x7f09019b;
        public static final int arpvBtnBack=0x7f09019c;
        public static final int arpvDeleteInput=0x7f09019e;
        public static final int arpvGetVerificationCode=0x7f0901a0;
        public static final int arpvNext=0x7f0901a1;
        public static final int arpvRegPhone=0x7f09019d;
        public static final int arpvRegVerification=0x7f09019f;
        public static final int arrow_down=0x7f090253;
        public static final int arrow_up=0x7f090252;
        public static final int asaBack=0x7f0901a4;
        public static final int asaWebView=0x7f0901a5;
        public static final int aseBack=0x7f0901a6;
        public static final int aseBeSharedUser=0x7f0901ab;
        public static final int aseBtnBack=0x7f0901a7;
        public static final int aseEquipmentName=0x7f0901a8;
        public static final int asePeriodOfValidity=0x7f0901ae;
        public static final int asePermission=0x7f0901b0;
        public static final int aseSelectPeriodOfValidity=0x7f0901ac;
        public static final int aseSelectPermission=0x7f0901af;
        public static final int aseSelectUser=0x7f0901aa;
        public static final int aseShared=0x7f0901b1;
        public static final int aseTitle=0x7f090093;
        public static final int asrBack=0x7f0901b3;
        public static final int asrBtnBack=0x7f0901b4;
        public static final int asrShareList=0x7f0901b5;
        public static final int asrTip=0x7f0901b2;
        public static final int assBack=0x7f0901a3;
        public static final int assListView=0x7f0901a2;
        public static final int atBack=0x7f0901b7;
        public static final int awWelcome=0x7f0901cb;
        public static final int aysBack=0x7f0901d0;
        public static final int aysListView=0x7f0901cf;
        public static final int back=0x7f0901cc;
        public static final int bottom=0x7f090014;
        public static final int bottombtn=0x7f090245;
        public static final int btnline=0x7f090273;
        public static final int button1=0x7f090033;
        public static final int camera_onetext=0x7f090115;
        public static final int cameratext=0x7f0900ff;
        public static final int cancelButton=0x7f090247;
        public static final int cbChild=0x7f090202;
        public static final int cbGroup=0x7f090205;
        public static final int cbStatus=0x7f090201;
        public static final int content_frame=0x7f090132;
        public static final int coverView=0x7f0900fa;
        public static final int create_lockview=0x7f090140;
        public static final int datepicker=0x7f0901d5;
        public static final int dbmCancel=0x7f0901dd;
        public static final int dbmEMail=0x7f0901dc;
        public static final int dbmSMS=0x7f0901db;
        public static final int decode=0x7f090008;
        public static final int decode_failed=0x7f090009;
        public static final int decode_succeeded=0x7f09000a;
        public static final int deletePassword=0x7f090073;
        public static final int deleteUsername=0x7f090075;
        public static final int delete_cancelButton=0x7f0901d9;
        public static final int delete_sureButton=0x7f0901da;
        public static final int deletefocus=0x7f0901f9;
        public static final int determine=0x7f0901ce;
        public static final int devicetext=0x7f090092;
        public static final int direct=0x7f0901ee;
        public static final int down_load_progressbar=0x7f090271;
        public static final int down_load_textview=0x7f090270;
        public static final int end=0x7f090015;
        public static final int equipmentType=0x7f090207;
        public static final int et_dialog_input_text=0x7f09024a;
        public static final int evenIsread=0x7f09026a;
        public static final int expandable=0x7f09020a;
        public static final int expandable_toggle_button=0x7f090206;
        public static final int favoritestext=0x7f0900a3;
        public static final int file_RelativeLayout=0x7f0901e8;
        public static final int filetext=0x7f0900c3;
        public static final int fileview=0x7f0901ec;
        public static final int focusLayout=0x7f0901f7;
        public static final int focusYunTai=0x7f09022e;
        public static final int frameLayout1=0x7f090226;
        public static final int fullscreen=0x7f090012;
        public static final int gesturepwd_creat_gap1=0x7f09013f;
        public static final int gesturepwd_creat_gap3=0x7f090142;
        public static final int gesturepwd_creat_gap4=0x7f090144;
        public static final int gesturepwd_create_lockview=0x7f090143;
        public static final int gesturepwd_create_text=0x7f090141;
        public static final int gesturepwd_unlock_lockview=0x7f0900cf;
        public static final int gesturepwd_unlock_text=0x7f0900d0;
        public static final int guideRelayout=0x7f0901de;
        public static final int guide_img=0x7f0901df;
        public static final int heIsread=0x7f09026e;
        public static final int helpImg=0x7f0900d4;
        public static final int hour=0x7f090256;
        public static final int iap_checkbox=0x7f0901fe;
        public static final int iap_image_type=0x7f0901fc;
        public static final int iap_name=0x7f0901fd;
        public static final int iconDes=0x7f0900d6;
        public static final int ielBtnDelete=0x7f09020e;
        public static final int ielBtnEdit=0x7f09020c;
        public static final int ielBtnShare=0x7f090210;
        public static final int ielButton1=0x7f090212;
        public static final int ielButton2=0x7f090213;
        public static final int ielCheck=0x7f090214;
        public static final int ielDelete=0x7f09020d;
        public static final int ielEdit=0x7f09020b;
        public static final int ielEventState=0x7f090215;
        public static final int ielFromDevice=0x7f090217;
        public static final int ielName=0x7f090208;
        public static final int ielShare=0x7f09020f;
        public static final int ielTime=0x7f090211;
        public static final int ielTitle=0x7f090216;
        public static final int ifglCamearName=0x7f090219;
        public static final int iflArrowButton=0x7f09021b;
        public static final int iflDeviceName=0x7f09021a;
        public static final int ifpcheckImageView1=0x7f090223;
        public static final int ifpcheckImageView2=0x7f09021f;
        public static final int ifpicmager=0x7f090220;
        public static final int ifpimager=0x7f090221;
        public static final int ifpiviodmager=0x7f09021c;
        public static final int ifptimetextView1=0x7f090222;
        public static final int ifptimetextView2=0x7f090224;
        public static final int image=0x7f09025a;
        public static final int imageButton1=0x7f09023f;
        public static final int imageView1=0x7f090024;
        public static final int imageView2=0x7f090028;
        public static final int imageView3=0x7f0901f5;
        public static final int imageView4=0x7f0901ef;
        public static final int imageView5=0x7f0901f2;
        public static final int imageView6=0x7f0901f3;
        public static final int imageView7=0x7f090266;
        public static final int imageView8=0x7f090269;
        public static final int imageView9=0x7f09026b;
        public static final int imageViewdown=0x7f0901f4;
        public static final int imageViewleft=0x7f0901f6;
        public static final int imageViewright=0x7f0901f0;
        public static final int imageViewup=0x7f0901f1;
        public static final int ipccArrow=0x7f090236;
        public static final int ipccArrow2=0x7f090238;
        public static final int ipccChildName=0x7f090237;
        public static final int ipcgArrow=0x7f090239;
        public static final int ipcgGroupName=0x7f09023a;
        public static final int isrCancelShare=0x7f090242;
        public static final int isrEquipmentName=0x7f090240;
        public static final int isrTimeLimit=0x7f090241;
        public static final int isrUserName=0x7f09023e;
        public static final int issImag=0x7f09023c;
        public static final int issScreenText=0x7f09023b;
        public static final int iv=0x7f0901ad;
        public static final int ivArrow=0x7f0901ff;
        public static final int ivArrowNVR=0x7f090203;
        public static final int iv_icon=0x7f0901d1;
        public static final int iv_photo=0x7f0901fa;
        public static final int iysImage=0x7f090244;
        public static final int iysText=0x7f090243;
        public static final int laoding_refresh=0x7f09024d;
        public static final int launch_product_query=0x7f09000b;
        public static final int layout_gridview=0x7f0901e7;
        public static final int left=0x7f090010;
        public static final int linear=0x7f0901a9;
        public static final int linear2=0x7f090085;
        public static final int linear3=0x7f090088;
        public static final int linearLayout001=0x7f0900e9;
        public static final int linearLayout1=0x7f090020;
        public static final int linearLayout2=0x7f0900c4;
        public static final int liner1=0x7f090077;
        public static final int linrear1=0x7f0901b8;
        public static final int list=0x7f090255;
        public static final int list_grid_grid=0x7f0901eb;
        public static final int list_grid_time=0x7f0901e9;
        public static final int list_grid_today=0x7f0901ea;
        public static final int live_line01=0x7f0900ec;
        public static final int loaddingview=0x7f09022c;
        public static final int loca_config_title=0x7f090116;
        public static final int lockHeight=0x7f090018;
        public static final int lockWidth=0x7f090019;
        public static final int mainBtnCamera=0x7f0900e7;
        public static final int mainBtnMenu=0x7f0900e4;
        public static final int mainCamera=0x7f0900e6;
        public static final int mainMbiaoBian=0x7f0900e5;
        public static final int mainMenu=0x7f0900e3;
        public static final int main_content=0x7f0900e8;
        public static final int main_title=0x7f0900e2;
        public static final int maliu_custom=0x7f09010a;
        public static final int maliu_pu=0x7f090108;
        public static final int maliu_three=0x7f090107;
        public static final int maliu_zhu=0x7f090109;
        public static final int margin=0x7f090013;
        public static final int mdActiveViewPosition=0x7f090005;
        public static final int mdContent=0x7f090000;
        public static final int mdMenu=0x7f090001;
        public static final int md__content=0x7f090002;
        public static final int md__drawer=0x7f090004;
        public static final int md__menu=0x7f090003;
        public static final int md__translationX=0x7f090006;
        public static final int md__translationY=0x7f090007;
        public static final int menu2=0x7f0900ed;
        public static final int menu3=0x7f0901e6;
        public static final int menuCloudAccount=0x7f09025c;
        public static final int menuFileManagement=0x7f090261;
        public static final int menuHelp=0x7f09026d;
        public static final int menu_alarm=0x7f090264;
        public static final int menu_devicd_management=0x7f090260;
        public static final int menu_event_list=0x7f090267;
        public static final int menu_favorites=0x7f090262;
        public static final int menu_live=0x7f09025e;
        public static final int menu_local_configuration=0x7f09026c;
        public static final int menu_play_back=0x7f09025f;
        public static final int menu_rentou=0x7f09025d;
        public static final int menumain=0x7f0900f0;
        public static final int minute=0x7f090257;
        public static final int mobileDataTotal=0x7f0901be;
        public static final int mobileMonthData=0x7f0901bc;
        public static final int mobileTitle=0x7f0901b6;
        public static final int mobileTodayData=0x7f0901ba;
        public static final int modifyCName=0x7f0901e2;
        public static final int modifyCancel=0x7f0901e4;
        public static final int modifyDetermine=0x7f0901e3;
        public static final int modifyNotify=0x7f0901e1;
        public static final int nameid=0x7f090035;
        public static final int newpasswordTextView=0x7f090154;
        public static final int numberPicker1=0x7f09013b;
        public static final int numberPicker2=0x7f09013a;
        public static final int numberPicker3=0x7f090139;
        public static final int number_bnt=0x7f09013c;
        public static final int off=0x7f0901d4;
        public static final int on=0x7f0901d3;
        public static final int orentationlock=0x7f090127;
        public static final int orentayioncheckbox=0x7f090125;
        public static final int pager=0x7f090161;
        public static final int pageview=0x7f0900ea;
        public static final int pass=0x7f0901cd;
        public static final int passwof=0x7f09014d;
        public static final int pictext=0x7f0900b2;
        public static final int playBack=0x7f090162;
        public static final int playBtnBack=0x7f090163;
        public static final int playLoadingContain=0x7f09024b;
        public static final int playMbiaoBian=0x7f090159;
        public static final int playNarmalBig=0x7f090168;
        public static final int playTime=0x7f090165;
        public static final int play_loading_Img=0x7f09024f;
        public static final int play_loading_text=0x7f09024e;
        public static final int playback_addVideo=0x7f09017a;
        public static final int playback_container=0x7f090178;
        public static final int playbacktext=0x7f090186;
        public static final int playview_addvideo=0x7f090229;
        public static final int playview_cloudcontrol_container=0x7f09022d;
        public static final int playview_container=0x7f09022b;
        public static final int playview_container_bg=0x7f090228;
        public static final int playview_container_root=0x7f09022a;
        public static final int playview_win_border_frame=0x7f090225;
        public static final int plugin_video_player_bottom_layout=0x7f09015c;
        public static final int plugin_video_player_play_pause=0x7f09016e;
        public static final int plugin_video_player_quick_next_step=0x7f09016f;
        public static final int plugin_video_player_quick_pre_step=0x7f09016d;
        public static final int plugin_video_player_sb_timeline=0x7f090169;
        public static final int plugin_video_player_sv_diaplay=0x7f090167;
        public static final int plugin_video_player_top_layout=0x7f09016c;
        public static final int plugin_video_player_tv_pass_time=0x7f09016a;
        public static final int plugin_video_player_tv_total_time=0x7f09016b;
        public static final int portraitcheck=0x7f090126;
        public static final int preview_view=0x7f090187;
        public static final int quit=0x7f09000c;
        public static final int rel1=0x7f0901e0;
        public static final int relAddress=0x7f090037;
        public static final int relName=0x7f090034;
        public static final int relPassWord=0x7f090040;
        public static final int relPort=0x7f09003a;
        public static final int relRegistrationCode=0x7f090043;
        public static final int relSurfaceView=0x7f090166;
        public static final int relUseraName=0x7f09003d;
        public static final int relative1=0x7f09001b;
        public static final int relative2=0x7f09004f;
        public static final int relative3=0x7f090051;
        public static final int relative4=0x7f090053;
        public static final int relative5=0x7f090055;
        public static final int relative6=0x7f090057;
        public static final int relative7=0x7f090059;
        public static final int relativeLayout1=0x7f090069;
        public static final int relativeLayout2=0x7f090070;
        public static final int relativeLayout3=0x7f09006f;
        public static final int relativr=0x7f090170;
        public static final int relea1=0x7f0901ed;
        public static final int reload=0x7f09024c;
        public static final int reset_btn=0x7f090145;
        public static final int restart_preview=0x7f09000d;
        public static final int return_scan_result=0x7f09000e;
        public static final int right=0x7f090011;
        public static final int save_btn=0x7f090146;
        public static final int scrollView1=0x7f09025b;
        public static final int scroller=0x7f090250;
        public static final int seconds=0x7f090258;
        public static final int selected_view=0x7f09000f;
        public static final int slideleft=0x7f09026f;
        public static final int speedText=0x7f090185;
        public static final int square=0x7f09001a;
        public static final int start=0x7f090016;
        public static final int sureButton=0x7f090248;
        public static final int textNumber=0x7f09007b;
        public static final int textView1=0x7f09001c;
        public static final int textView2=0x7f090023;
        public static final int textView3=0x7f090066;
        public static final int textView4=0x7f090080;
        public static final int textView5=0x7f09018f;
        public static final int textView6=0x7f090263;
        public static final int textView7=0x7f090265;
        public static final int textView8=0x7f090268;
        public static final int timeImageView=0x7f09021d;
        public static final int timePicker=0x7f0901d6;
        public static final int title=0x7f0901d7;
        public static final int toast_layout_root=0x7f090254;
        public static final int toggle_button=0x7f090209;
        public static final int top=0x7f090017;
        public static final int tracks=0x7f090251;
        public static final int trafficDelete=0x7f0901c7;
        public static final int tvChildName=0x7f090200;
        public static final int tvGroupName=0x7f090204;
        public static final int tv_dialog_input_desc=0x7f090249;
        public static final int tv_title=0x7f0901d2;
        public static final int updateButton=0x7f090274;
        public static final int update_info=0x7f0901d8;
        public static final int user_exp_checkbox=0x7f0901c9;
        public static final int user_exp_des=0x7f0901ca;
        public static final int user_exp_join_text=0x7f0901c8;
        public static final int user_experience=0x7f090026;
        public static final int user_experience_text=0x7f090027;
        public static final int view1=0x7f0900c8;
        public static final int viewfinder_view=0x7f090188;
        public static final int viewpager=0x7f0901fb;
        public static final int viodeo=0x7f09021e;
        public static final int voideotext=0x7f0900b4;
        public static final int wel1=0x7f090278;
        public static final int wel2=0x7f09027a;
        public static final int wel3=0x7f090279;
        public static final int wel4=0x7f090277;
        public static final int wel5=0x7f090275;
        public static final int widows_Text=0x7f090234;
        public static final int widows_Text2=0x7f090235;
        public static final int widows_Text_blank=0x7f090230;
        public static final int widows_Text_blank_l=0x7f090233;
        public static final int widows_Text_blank_r=0x7f090231;
        public static final int widows_bottom=0x7f090227;
        public static final int widows_ntercom=0x7f090232;
        public static final int widows_switch_btn=0x7f09022f;
        public static final int wifiDataTotal=0x7f0901c6;
        public static final int wifiMonthData=0x7f0901c3;
        public static final int wifiTodayData=0x7f0901c0;
        public static final int wnf_five=0x7f090276;
        public static final int yuntai_direction=0x7f09010d;
        public static final int yuntai_focus=0x7f09010f;
        public static final int yuntai_focus1=0x7f09010e;
        public static final int yuntai_presetting=0x7f090110;
    }
    public static final class integer {
        public static final int config_mediumAnimTime=0x7f070000;
    }
    public static final class layout {
        public static final int act_about=0x7f030000;
        public static final int act_about_loadhtml=0x7f030001;
        public static final int act_add_device=0x7f030002;
        public static final int act_add_ip_device=0x7f030003;
        public static final int act_alarm_push=0x7f030004;
        public static final int act_back_in_time=0x7f030005;
        public static final int act_change_username=0x7f030006;
        public static final int act_cloud_account=0x7f030007;
        public static final int act_cloud_account_info=0x7f030008;
        public static final int act_cloud_account_login=0x7f030009;
        public static final int act_device_list=0x7f03000a;
        public static final int act_event_list=0x7f03000b;
        public static final int act_favorites=0x7f03000c;
        public static final int act_favorites_camera_list=0x7f03000d;
        public static final int act_favorites_group=0x7f03000e;
        public static final int act_feeback=0x7f03000f;
        public static final int act_file_fragment_pic=0x7f030010;
        public static final int act_file_fragment_viod=0x7f030011;
        public static final int act_file_management=0x7f030012;
        public static final int act_gesturepassword_unlock=0x7f030013;
        public static final int act_help=0x7f030014;
        public static final int act_live=0x7f030015;
        public static final int act_live_camera_list=0x7f030016;
        public static final int act_live_menu2main=0x7f030017;
        public static final int act_live_menu2maliu=0x7f030018;
        public static final int act_live_menu2seekbar=0x7f030019;
        public static final int act_live_menu2yuntai=0x7f03001a;
        public static final int act_live_one_camera_list=0x7f03001b;
        public static final int act_local_config=0x7f03001c;
        public static final int act_login=0x7f03001d;
        public static final int act_main=0x7f03001e;
        public static final int act_modify_password=0x7f03001f;
        public static final int act_numberpickes=0x7f030020;
        public static final int act_password_protection_gestures=0x7f030021;
        public static final int act_password_protection_select=0x7f030022;
        public static final int act_password_protection_text=0x7f030023;
        public static final int act_password_protection_text_modify=0x7f030024;
        public static final int act_pictures=0x7f030025;
        public static final int act_play=0x7f030026;
        public static final int act_playback=0x7f030027;
        public static final int act_playback_camera_list=0x7f030028;
        public static final int act_qr_code=0x7f030029;
        public static final int act_registered=0x7f03002a;
        public static final int act_retrieve_password_pass=0x7f03002b;
        public static final int act_retrieve_password_verificationcode=0x7f03002c;
        public static final int act_screen_shots=0x7f03002d;
        public static final int act_service_agreement=0x7f03002e;
        public static final int act_shared_device=0x7f03002f;
        public static final int act_sharing_records=0x7f030030;
        public static final int act_traffic=0x7f030031;
        public static final int act_user_experience=0x7f030032;
        public static final int act_welcome=0x7f030033;
        public static final int act_welcome_text_pass=0x7f030034;
        public static final int act_yuntai_speed=0x7f030035;
        public static final int action_item_horizontal=0x7f030036;
        public static final int action_item_vertical=0x7f030037;
        public static final int activity_main=0x7f030038;
        public static final int common_datetime=0x7f030039;
        public static final int delete_channel=0x7f03003a;
        public static final int dialog_bottom_menu=0x7f03003b;
        public static final int dialog_cloudguide=0x7f03003c;
        public static final int dialog_liveguide=0x7f03003d;
        public static final int dialog_modify=0x7f03003e;
        public static final int dialog_yuntaiguide=0x7f03003f;
        public static final int file_gridview=0x7f030040;
        public static final int focus_yuntai=0x7f030041;
        public static final int fragment_image_show=0x7f030042;
        public static final int guide=0x7f030043;
        public static final int horiz_separator=0x7f030044;
        public static final int item_alarm_push_list=0x7f030045;
        public static final int item_camera_child=0x7f030046;
        public static final int item_camera_group=0x7f030047;
        public static final int item_device_list=0x7f030048;
        public static final int item_event_list=0x7f030049;
        public static final int item_favorites_group_list=0x7f03004a;
        public static final int item_favorites_list=0x7f03004b;
        public static final int item_file=0x7f03004c;
        public static final int item_file_pic=0x7f03004d;
        public static final int item_file_viod=0x7f03004e;
        public static final int item_livelist_camera_child=0x7f03004f;
        public static final int item_play_view_windows=0x7f030050;
        public static final int item_playback_camera_child=0x7f030051;
        public static final int item_playback_camera_group=0x7f030052;
        public static final int item_screen_shots=0x7f030053;
        public static final int item_shared_records=0x7f030054;
        public static final int item_yuntai_speed=0x7f030055;
        public static final int live_menu=0x7f030056;
        public static final int netchange=0x7f030057;
        public static final int platform_window_dialog_prompt_layout=0x7f030058;
        public static final int play_loading_view=0x7f030059;
        public static final int popup_horizontal=0x7f03005a;
        public static final int popup_vertical=0x7f03005b;
        public static final int progressdialog_toast=0x7f03005c;
        public static final int single_expandable_list=0x7f03005d;
        public static final int time_picker_dialog=0x7f03005e;
        public static final int time_picker_widget=0x7f03005f;
        public static final int toast_a=0x7f030060;
        public static final int ui_menu_layout_left=0x7f030061;
        public static final int ui_menu_layout_left_control=0x7f030062;
        public static final int upgrade_download_notify_layout=0x7f030063;
        public static final int upgrade_version_alert=0x7f030064;
        public static final int what_new_five=0x7f030065;
        public static final int what_new_four=0x7f030066;
        public static final int what_new_one=0x7f030067;
        public static final int what_new_three=0x7f030068;
        public static final int what_new_two=0x7f030069;
    }
    public static final class raw {
        public static final int beep=0x7f050000;
        public static final int shutter=0x7f050001;
    }
    public static final class string {
        public static final int NETDEV_E_ALLOC_RESOURCE_ERROR=0x7f0a017c;
        public static final int NETDEV_E_ALREDY_INIT_ERROR=0x7f0a017e;
        public static final int NETDEV_E_COMMON_FAILED=0x7f0a0171;
        public static final int NETDEV_E_COMMON_FAIL_STAT=0x7f0a01d4;
        public static final int NETDEV_E_COMMON_FILE_NONEXIST=0x7f0a01d5;
        public static final int NETDEV_E_COMMON_MKDIR_ERR=0x7f0a01d6;
        public static final int NETDEV_E_CONNECT_ERROR=0x7f0a0181;
        public static final int NETDEV_E_CREATE_THREAD_FAIL=0x7f0a01ec;
        public static final int NETDEV_E_CREATE_VMP_ERROR=0x7f0a0180;
        public static final int NETDEV_E_CRUISEPOINT_ERR=0x7f0a01ad;
        public static final int NETDEV_E_DECODE_IE_FAILED=0x7f0a018c;
        public static final int NETDEV_E_DECODE_RSP_ERROR=0x7f0a0184;
        public static final int NETDEV_E_DEVICE_STREAM_CLOSED=0x7f0a01d2;
        public static final int NETDEV_E_DEVICE_STREAM_FULL=0x7f0a01d1;
        public static final int NETDEV_E_DEVICE_STREAM_NONEXIST=0x7f0a01d3;
        public static final int NETDEV_E_DEV_COMMON_FAILED=0x7f0a0172;
        public static final int NETDEV_E_DISK_CAPACITY_NOT_ENOUGH=0x7f0a019d;
        public static final int NETDEV_E_ENCODE_IE_FAILED=0x7f0a018d;
        public static final int NETDEV_E_FAIL_TO_SNATCH_ONCE=0x7f0a019f;
        public static final int NETDEV_E_FALIED=0x7f0a0170;
        public static final int NETDEV_E_FILE_CB_NOT_FIND=0x7f0a01a3;
        public static final int NETDEV_E_GETLOCALIPANDMACFAIL=0x7f0a018a;
        public static final int NETDEV_E_GET_CAPABILITY_ERROR=0x7f0a018f;
        public static final int NETDEV_E_GET_PORT_ERROR=0x7f0a0188;
        public static final int NETDEV_E_INIT_MUTEX_FAIL=0x7f0a017a;
        public static final int NETDEV_E_INIT_SEMA_FAIL=0x7f0a017b;
        public static final int NETDEV_E_INVALID_CONFIGFILE=0x7f0a01e0;
        public static final int NETDEV_E_INVALID_MODULEID=0x7f0a0176;
        public static final int NETDEV_E_INVALID_PARAM=0x7f0a0175;
        public static final int NETDEV_E_LIVE_CB_NOTEXIST=0x7f0a019b;
        public static final int NETDEV_E_LIVE_EXISTED=0x7f0a0198;
        public static final int NETDEV_E_LIVE_INPUT_NOT_READY=0x7f0a0199;
        public static final int NETDEV_E_LIVE_OUTPUT_BUSY=0x7f0a019a;
        public static final int NETDEV_E_MSG_DATA_INVALID=0x7f0a018e;
        public static final int NETDEV_E_NOENOUGH_BUF=0x7f0a0189;
        public static final int NETDEV_E_NOT_SUPPORT=0x7f0a0178;
        public static final int NETDEV_E_NOT_SUPPORT_SNATCH_FORMAT=0x7f0a019c;
        public static final int NETDEV_E_NO_MEMORY=0x7f0a0177;
        public static final int NETDEV_E_NO_PICTURE_TO_SNATCH=0x7f0a019e;
        public static final int NETDEV_E_NULL_POINT=0x7f0a0174;
        public static final int NETDEV_E_NUM_MAX_ERROR=0x7f0a0186;
        public static final int NETDEV_E_PRESET_IN_CRUISE=0x7f0a01ac;
        public static final int NETDEV_E_PTZ_COMMAND_FAILED=0x7f0a01ab;
        public static final int NETDEV_E_PTZ_MODE_CRUISE_FULL=0x7f0a01b1;
        public static final int NETDEV_E_PTZ_SERIALMODE_MISMATCH=0x7f0a01af;
        public static final int NETDEV_E_PTZ_TRACK_ISUSED=0x7f0a01ae;
        public static final int NETDEV_E_PTZ_TRACK_NOT_EXIST=0x7f0a01b0;
        public static final int NETDEV_E_QUERY_CRUISE_FAILED=0x7f0a01a9;
        public static final int NETDEV_E_QUERY_PRESET_FAILED=0x7f0a01a5;
        public static final int NETDEV_E_QUERY_TRACK_FAILED=0x7f0a01a6;
        public static final int NETDEV_E_RESCODE_NO_EXIST=0x7f0a018b;
        public static final int NETDEV_E_SDK_NOINTE_ERROR=0x7f0a017d;
        public static final int NETDEV_E_SDK_SOCKET_LSN_FAIL=0x7f0a0179;
        public static final int NETDEV_E_SEND_MSG_ERROR=0x7f0a0182;
        public static final int NETDEV_E_SET_CRUISE_FAILED=0x7f0a01aa;
        public static final int NETDEV_E_SET_PRESET_FAILED=0x7f0a01a4;
        public static final int NETDEV_E_SET_XPLOG_ERROR=0x7f0a017f;
        public static final int NETDEV_E_SOCKET_RECV_ERROR=0x7f0a0185;
        public static final int NETDEV_E_START_RECORD_TRACK_FAILED=0x7f0a01a7;
        public static final int NETDEV_E_STOP_RECORD_TRACK_FAILED=0x7f0a01a8;
        public static final int NETDEV_E_STOR_RESOURCE_NOTINIT=0x7f0a01e1;
        public static final int NETDEV_E_SUBSCRIBE_FULL=0x7f0a01d7;
        public static final int NETDEV_E_SUCCES=0x7f0a016f;
        public static final int NETDEV_E_SYSCALL_FALIED=0x7f0a0173;
        public static final int NETDEV_E_TALK_AUDIOBCAST_FULL=0x7f0a01b7;
        public static final int NETDEV_E_TALK_EXISTED=0x7f0a01b2;
        public static final int NETDEV_E_TALK_FAILED=0x7f0a01b6;
        public static final int NETDEV_E_TALK_NO_EXISTED=0x7f0a01b3;
        public static final int NETDEV_E_TALK_RESCODE_INVALID=0x7f0a01b4;
        public static final int NETDEV_E_TALK_RES_USED_BY_TALK=0x7f0a01b5;
        public static final int NETDEV_E_TIMEOUT=0x7f0a0183;
        public static final int NETDEV_E_UPDATE_BUSY=0x7f0a01de;
        public static final int NETDEV_E_UPDATE_DEVICE_ERR=0x7f0a01dd;
        public static final int NETDEV_E_UPDATE_FAIL_TIMEOUT=0x7f0a01df;
        public static final int NETDEV_E_UPDATE_FILE_OPEN_ERR=0x7f0a01dc;
        public static final int NETDEV_E_UPDATE_INPROCESS=0x7f0a01da;
        public static final int NETDEV_E_UPDATE_INVALID=0x7f0a01d9;
        public static final int NETDEV_E_UPDATE_NOMEMORY=0x7f0a01db;
        public static final int NETDEV_E_UPDATE_NOTADMIN=0x7f0a01d8;
        public static final int NETDEV_E_USER_EXIST=0x7f0a0196;
        public static final int NETDEV_E_USER_LOGIN_MAX_NUM=0x7f0a0191;
        public static final int NETDEV_E_USER_MAX_NUM=0x7f0a0195;
        public static final int NETDEV_E_USER_NOT_BIND=0x7f0a01f5;
        public static final int NETDEV_E_USER_NOT_ONLINE=0x7f0a0192;
        public static final int NETDEV_E_USER_NO_AUTH=0x7f0a0194;
        public static final int NETDEV_E_USER_NO_SUCH_USER=0x7f0a0193;
        public static final int NETDEV_E_USER_PASSWORD_CHANGE=0x7f0a0197;
        public static final int NETDEV_E_USER_WRONG_PASSWD=0x7f0a0190;
        public static final int NETDEV_E_VMP_NO_EXIST=0x7f0a0187;
        public static final int NETDEV_E_VOD_CB_NOT_FIND=0x7f0a01a1;
        public static final int NETDEV_E_VOD_END=0x7f0a01a0;
        public static final int NETDEV_E_VOD_OVER_ABILITY=0x7f0a01a2;
        public static final int NETDEV_E_XP_ALREADY_START_RECORD_VIDEO=0x7f0a01c6;
        public static final int NETDEV_E_XP_AUDIO_DEVICE_UNRIPE=0x7f0a01d0;
        public static final int NETDEV_E_XP_FAIL_TO_CLOSE_STREAM=0x7f0a01bd;
        public static final int NETDEV_E_XP_FAIL_TO_INIT=0x7f0a01bf;
        public static final int NETDEV_E_XP_FAIL_TO_OPEN_STREAM=0x7f0a01ba;
        public static final int NETDEV_E_XP_FAIL_TO_OPEN_VOICE_SVC=0x7f0a01ce;
        public static final int NETDEV_E_XP_FAIL_TO_PAUSE=0x7f0a01c2;
        public static final int NETDEV_E_XP_FAIL_TO_PAUSE_MEDIA=0x7f0a01c1;
        public static final int NETDEV_E_XP_FAIL_TO_RESUME=0x7f0a01c4;
        public static final int NETDEV_E_XP_FAIL_TO_RESUME_MEDIA=0x7f0a01c3;
        public static final int NETDEV_E_XP_FAIL_TO_SET_PROCESS_DATA_CB=0x7f0a01c0;
        public static final int NETDEV_E_XP_FAIL_TO_START_PLAY=0x7f0a01bc;
        public static final int NETDEV_E_XP_FAIL_TO_START_RECORD_VIDEO=0x7f0a01cb;
        public static final int NETDEV_E_XP_FAIL_TO_STOP_RECORD_VIDEO=0x7f0a01cd;
        public static final int NETDEV_E_XP_FAIL_TO_STOP_VOICE_SVC=0x7f0a01cf;
        public static final int NETDEV_E_XP_GET_PORT_ERROR=0x7f0a01b8;
        public static final int NETDEV_E_XP_IN_MULTIPL_SPEED_PLAY_STATUS=0x7f0a01c9;
        public static final int NETDEV_E_XP_IN_PAUSE_PLAY_STATUS=0x7f0a01c8;
        public static final int NETDEV_E_XP_IN_STEP_PLAY_STATUS=0x7f0a01ca;
        public static final int NETDEV_E_XP_NOT_START_PLAY=0x7f0a01be;
        public static final int NETDEV_E_XP_NOT_START_RECORD_VIDEO=0x7f0a01cc;
        public static final int NETDEV_E_XP_NOT_SUPPORT_MEDIA_SVC=0x7f0a01c5;
        public static final int NETDEV_E_XP_NOT_SUPPORT_RECORD_VIDEO_FORMAT=0x7f0a01c7;
        public static final int NETDEV_E_XP_PORT_NOT_AVAILABLE=0x7f0a01b9;
        public static final int NETDEV_E_XP_PORT_NOT_OPEN=0x7f0a01bb;
        public static final int NETDEV_LOG_ALARM_INPUT_SW=0x7f0a01e8;
        public static final int NETDEV_LOG_ALARM_INPUT_SW_RESUME=0x7f0a01e9;
        public static final int NETDEV_LOG_ALARM_IPC_OFFLINE=0x7f0a01eb;
        public static final int NETDEV_LOG_ALARM_IPC_ONLINE=0x7f0a01ea;
        public static final int NETDEV_LOG_ALARM_MOTION_DETECT=0x7f0a01e2;
        public static final int NETDEV_LOG_ALARM_MOTION_DETECT_RESUME=0x7f0a01e3;
        public static final int NETDEV_LOG_ALARM_VIDEO_LOST=0x7f0a01e4;
        public static final int NETDEV_LOG_ALARM_VIDEO_LOST_RESUME=0x7f0a01e5;
        public static final int NETDEV_LOG_ALARM_VIDEO_TAMPER_DETECT=0x7f0a01e6;
        public static final int NETDEV_LOG_ALARM_VIDEO_TAMPER_RESUME=0x7f0a01e7;
        public static final int NETDEV_LOG_EXCEP_DISK_ERR=0x7f0a01f1;
        public static final int NETDEV_LOG_EXCEP_DISK_OFFLINE=0x7f0a01f0;
        public static final int NETDEV_LOG_EXCEP_DISK_ONLINE=0x7f0a01ef;
        public static final int NETDEV_LOG_EXCEP_ILLEGAL_ACCESS=0x7f0a01f2;
        public static final int NETDEV_LOG_EXCEP_IP_CONFLICT=0x7f0a01f4;
        public static final int NETDEV_LOG_EXCEP_NET_BROKEN=0x7f0a01f3;
        public static final int NETDEV_LOG_EXCEP_STOR_ERR=0x7f0a01ed;
        public static final int NETDEV_LOG_EXCEP_STOR_ERR_RECOVER=0x7f0a01ee;
        public static final int ab_listview_refresh=0x7f0a014a;
        public static final int ab_listview_refresh_Loosen=0x7f0a014e;
        public static final int ab_listview_refreshing=0x7f0a014b;
        public static final int ab_listview_refresh_lats_time=0x7f0a014d;
        public static final int ab_listview_refresh_time=0x7f0a014c;
        public static final int ab_listview_the_refresh_time=0x7f0a014f;
        public static final int about_announce_title=0x7f0a00e9;
        public static final int about_check_version_error=0x7f0a013c;
        public static final int about_icondescription_title=0x7f0a00e8;
        public static final int about_item_alarmpush=0x7f0a00ef;
        public static final int about_item_clouda_ccount=0x7f0a00f2;
        public static final int about_item_common_problems=0x7f0a00f3;
        public static final int about_item_device_manager=0x7f0a00ec;
        public static final int about_item_eventlist=0x7f0a00f0;
        public static final int about_item_favorites=0x7f0a00ee;
        public static final int about_item_feed_back=0x7f0a0141;
        public static final int about_item_file_management=0x7f0a00ed;
        public static final int about_item_localcofig=0x7f0a00f1;
        public static final int about_item_playback=0x7f0a00eb;
        public static final int about_item_realplay=0x7f0a00ea;
        public static final int about_join_user_experience=0x7f0a00e2;
        public static final int about_title=0x7f0a00de;
        public static final int about_title_latest_version=0x7f0a013d;
        public static final int about_title_new_version=0x7f0a0132;
        public static final int about_title_version_update=0x7f0a0133;
        public static final int about_user_experience=0x7f0a00e1;
        public static final int about_user_experience_des=0x7f0a00e3;
        public static final int about_version_checking=0x7f0a00e0;
        public static final int about_version_code=0x7f0a00df;
        public static final int ace_pass_word=0x7f0a0025;
        public static final int ace_title=0x7f0a0024;
        public static final int add_cloud_error=0x7f0a0092;
        public static final int add_code_error=0x7f0a0093;
        public static final int add_e_add_way=0x7f0a008a;
        public static final int add_e_channel_error=0x7f0a013a;
        public static final int add_e_error=0x7f0a0096;
        public static final int add_e_error_ip=0x7f0a0098;
        public static final int add_e_error_port=0x7f0a0097;
        public static final int add_e_existing=0x7f0a0094;
        public static final int add_e_hint=0x7f0a00e7;
        public static final int add_e_look_live=0x7f0a008e;
        public static final int add_e_look_palyback=0x7f0a008f;
        public static final int add_e_name=0x7f0a008b;
        public static final int add_e_registration_code=0x7f0a008c;
        public static final int add_e_scanning=0x7f0a0091;
        public static final int add_e_serial_number=0x7f0a008d;
        public static final int add_e_start_live=0x7f0a0090;
        public static final int add_e_stream=0x7f0a0095;
        public static final int add_e_title=0x7f0a0089;
        public static final int add_ip_add_way=0x7f0a009a;
        public static final int add_ip_address=0x7f0a00a0;
        public static final int add_ip_look_live=0x7f0a009d;
        public static final int add_ip_look_palyback=0x7f0a009e;
        public static final int add_ip_name=0x7f0a009b;
        public static final int add_ip_password=0x7f0a00a2;
        public static final int add_ip_port=0x7f0a009c;
        public static final int add_ip_start_live=0x7f0a009f;
        public static final int add_ip_username=0x7f0a00a1;
        public static final int al_Record_end=0x7f0a007f;
        public static final int al_Record_fail=0x7f0a007d;
        public static final int al_Record_start=0x7f0a007e;
        public static final int al_live_switch_stream=0x7f0a0088;
        public static final int alarm_comming=0x7f0a0121;
        public static final int alarm_push_title=0x7f0a00bc;
        public static final int alert_addType_title=0x7f0a012d;
        public static final int alert_stream_title=0x7f0a00c5;
        public static final int already_send=0x7f0a0059;
        public static final int api_server_data_error=0x7f0a000d;
        public static final int api_server_is_error=0x7f0a000e;
        public static final int api_server_is_timeout=0x7f0a0010;
        public static final int app_name=0x7f0a000c;
        public static final int back_in_time_title=0x7f0a00ba;
        public static final int button_ok=0x7f0a00cb;
        public static final int cai_modify_pass_word=0x7f0a0030;
        public static final int cai_my_equipment=0x7f0a0031;
        public static final int cai_my_phone=0x7f0a002f;
        public static final int cai_my_share_record=0x7f0a0032;
        public static final int cai_pass_word=0x7f0a002e;
        public static final int cai_switch_account=0x7f0a0033;
        public static final int cai_user_name=0x7f0a002d;
        public static final int cal_account=0x7f0a002a;
        public static final int cal_notify=0x7f0a0029;
        public static final int cal_title=0x7f0a0028;
        public static final int camear_list_null=0x7f0a015e;
        public static final int camear_list_title=0x7f0a0082;
        public static final int camear_refresh_success=0x7f0a011c;
        public static final int camear_start_live=0x7f0a0083;
        public static final int camera_online=0x7f0a00fc;
        public static final int cancel=0x7f0a00d3;
        public static final int confirm_delete=0x7f0a00d5;
        public static final int confirm_delete_no=0x7f0a00d7;
        public static final int confirm_delete_yes=0x7f0a00d6;
        public static final int confirm_pass=0x7f0a003b;
        public static final int connection_fails=0x7f0a0139;
        public static final int connectioning_device=0x7f0a011f;
        public static final int continue_see=0x7f0a0101;
        public static final int delete_channel=0x7f0a00f7;
        public static final int delete_current_channel=0x7f0a00f8;
        public static final int determine=0x7f0a00d2;
        public static final int dialog_add_device_no_login=0x7f0a012c;
        public static final int dialog_bind_success=0x7f0a012b;
        public static final int dialog_cancel_bind=0x7f0a0127;
        public static final int dialog_delete_local_device=0x7f0a012a;
        public static final int dialog_is_cancel_bind=0x7f0a0128;
        public static final int dialog_is_delete_local_device=0x7f0a0129;
        public static final int dialog_loging=0x7f0a00c3;
        public static final int dialog_message_please_waiting=0x7f0a00c1;
        public static final int dialog_modifying=0x7f0a00c4;
        public static final int dialog_title_notify=0x7f0a00c2;
        public static final int download_fail=0x7f0a0214;
        public static final int download_success=0x7f0a0215;
        public static final int email_error=0x7f0a0064;
        public static final int enter_device_address=0x7f0a00e5;
        public static final int enter_device_name=0x7f0a00e4;
        public static final int enter_device_port=0x7f0a00e6;
        public static final int enter_password=0x7f0a00f5;
        public static final int enter_sure=0x7f0a00f6;
        public static final int equipment_list_title=0x7f0a0081;
        public static final int err_code_email_registered=0x7f0a0163;
        public static final int err_code_email_unregistered=0x7f0a0164;
        public static final int err_code_equipment_name_registered=0x7f0a016b;
        public static final int err_code_equipment_registered=0x7f0a016d;
        public static final int err_code_equipment_unregistered=0x7f0a016e;
        public static final int err_code_false=0x7f0a0160;
        public static final int err_code_mobile_registered=0x7f0a0161;
        public static final int err_code_mobile_unregistered=0x7f0a0162;
        public static final int err_code_registration_code_notexist=0x7f0a016c;
        public static final int err_code_send_verification_code_false=0x7f0a0168;
        public static final int err_code_success=0x7f0a015f;
        public static final int err_code_usepwd_notmatch=0x7f0a0167;
        public static final int err_code_username_registered=0x7f0a0165;
        public static final int err_code_username_unregistered=0x7f0a0166;
        public static final int err_code_verification_code_filure=0x7f0a0169;
        public static final int err_code_verification_code_notmatch=0x7f0a016a;
        public static final int errorFiveTimes=0x7f0a0150;
        public static final int error_file_does_not_exist=0x7f0a00db;
        public static final int error_no_permisson_INTERNET=0x7f0a00dc;
        public static final int error_sdcard_is_not_available=0x7f0a00da;
        public static final int event_list_back=0x7f0a013b;
        public static final int event_list_check=0x7f0a00ac;
        public static final int event_list_come_from=0x7f0a00ad;
        public static final int event_list_come_up=0x7f0a00fe;
        public static final int event_list_device=0x7f0a00ae;
        public static final int event_list_hanppen=0x7f0a0120;
        public static final int event_list_share=0x7f0a00ab;
        public static final int event_list_state=0x7f0a00aa;
        public static final int event_list_title=0x7f0a00a9;
        public static final int event_list_warm=0x7f0a00fd;
        public static final int exit=0x7f0a00ce;
        public static final int failure=0x7f0a0152;
        public static final int favorites_delete=0x7f0a00c0;
        public static final int favorites_input_favorites_name=0x7f0a00bf;
        public static final int favorites_save_failed=0x7f0a0124;
        public static final int favorites_save_failed2=0x7f0a0125;
        public static final int favorites_save_success=0x7f0a00be;
        public static final int favorites_title=0x7f0a00bd;
        public static final int feeback_button_submit=0x7f0a0144;
        public static final int feeback_button_submitnull=0x7f0a0146;
        public static final int feeback_button_submitsuccess=0x7f0a0145;
        public static final int feeback_count_text=0x7f0a0147;
        public static final int feeback_text=0x7f0a0142;
        public static final int feeback_text_count=0x7f0a0143;
        public static final int feeback_zi=0x7f0a0148;
        public static final int file_cancel=0x7f0a007b;
        public static final int file_confirm=0x7f0a007a;
        public static final int file_delete=0x7f0a0078;
        public static final int file_delete_confirm=0x7f0a0079;
        public static final int file_delete_sure=0x7f0a0076;
        public static final int file_export=0x7f0a0075;
        public static final int file_export_confirm=0x7f0a0077;
        public static final int file_export_success=0x7f0a007c;
        public static final int file_management_picture=0x7f0a0073;
        public static final int file_management_play=0x7f0a0072;
        public static final int file_management_select_time=0x7f0a0071;
        public static final int file_management_select_type=0x7f0a0070;
        public static final int file_management_today=0x7f0a0074;
        public static final int find_new_version=0x7f0a00c6;
        public static final int gesture_password_error=0x7f0a020b;
        public static final int gesture_password_guide_text=0x7f0a0207;
        public static final int gesture_password_have_other_pass=0x7f0a020e;
        public static final int gesture_password_modify=0x7f0a0209;
        public static final int gesture_password_modify_cancel=0x7f0a020f;
        public static final int gesture_password_modify_ok=0x7f0a0210;
        public static final int gesture_password_password_has_been_lifted=0x7f0a020c;
        public static final int gesture_password_place_input=0x7f0a0208;
        public static final int gesture_password_unlock=0x7f0a020a;
        public static final int has_favorites=0x7f0a012e;
        public static final int help_title=0x7f0a00c8;
        public static final int input_account_ue=0x7f0a002c;
        public static final int input_account_um=0x7f0a002b;
        public static final int input_confirm_pass=0x7f0a003c;
        public static final int input_new_pass=0x7f0a003a;
        public static final int input_new_username=0x7f0a0039;
        public static final int input_old_pass=0x7f0a0038;
        public static final int input_pass=0x7f0a0026;
        public static final int input_pass_dialog=0x7f0a0027;
        public static final int input_pass_lenth=0x7f0a0156;
        public static final int input_please=0x7f0a00d4;
        public static final int input_reg_confirm_pass=0x7f0a0056;
        public static final int input_reg_pass=0x7f0a0055;
        public static final int input_reg_phone=0x7f0a0057;
        public static final int input_reg_verification_code=0x7f0a0058;
        public static final int is_download=0x7f0a0213;
        public static final int land_modle=0x7f0a0111;
        public static final int local_config_change_theme_color=0x7f0a00b5;
        public static final int local_config_do_not_isturb=0x7f0a00b6;
        public static final int local_config_instant_replay=0x7f0a00b2;
        public static final int local_config_orientation_lock=0x7f0a0123;
        public static final int local_config_password_protection=0x7f0a00b4;
        public static final int local_config_prompt=0x7f0a00b7;
        public static final int local_config_screenshots=0x7f0a00b1;
        public static final int local_config_title=0x7f0a00b0;
        public static final int local_config_traffic_delete=0x7f0a0122;
        public static final int local_config_traffic_statistics=0x7f0a00b8;
        public static final int local_config_yuntai_revolutions=0x7f0a00b3;
        public static final int lock_miss=0x7f0a010e;
        public static final int lock_wating=0x7f0a0113;
        public static final int lockpattern_confirm_button_text=0x7f0a01fe;
        public static final int lockpattern_continue_button_text=0x7f0a01fd;
        public static final int lockpattern_need_to_confirm=0x7f0a0203;
        public static final int lockpattern_need_to_unlock_wrong=0x7f0a0204;
        public static final int lockpattern_pattern_confirmed_header=0x7f0a0205;
        public static final int lockpattern_pattern_entered_header=0x7f0a0202;
        public static final int lockpattern_recording_incorrect_too_short=0x7f0a0201;
        public static final int lockpattern_recording_inprogress=0x7f0a0206;
        public static final int lockpattern_recording_intro_header=0x7f0a01ff;
        public static final int lockpattern_settings_help_how_to_record=0x7f0a0200;
        public static final int lockpattern_redraw_button_text=0x7f0a01fc;
        public static final int lockpattern_retry_button_text=0x7f0a01fb;
        public static final int lockscreen_access_pattern_cell_added=0x7f0a01f9;
        public static final int lockscreen_access_pattern_cleared=0x7f0a01f8;
        public static final int lockscreen_access_pattern_detected=0x7f0a01fa;
        public static final int lockscreen_access_pattern_start=0x7f0a01f7;
        public static final int login=0x7f0a00d0;
        public static final int login_account_success=0x7f0a010d;
        public static final int login_avoid=0x7f0a0066;
        public static final int login_clond=0x7f0a0065;
        public static final int login_error=0x7f0a0068;
        public static final int login_false=0x7f0a0137;
        public static final int login_prompt=0x7f0a0067;
        public static final int md__drawerClosedIndicatorDesc=0x7f0a0001;
        public static final int md__drawerOpenIndicatorDesc=0x7f0a0000;
        public static final int menu_alarm=0x7f0a0017;
        public static final int menu_cloud_accont=0x7f0a001a;
        public static final int menu_devicd_management=0x7f0a0013;
        public static final int menu_event_list=0x7f0a0018;
        public static final int menu_favorites=0x7f0a0016;
        public static final int menu_file_management=0x7f0a0015;
        public static final int menu_help=0x7f0a001b;
        public static final int menu_live=0x7f0a0011;
        public static final int menu_local_configuration=0x7f0a0019;
        public static final int menu_more=0x7f0a0014;
        public static final int menu_play_back=0x7f0a0012;
        public static final int mobile_error=0x7f0a0063;
        public static final int modify_confirm_pass=0x7f0a0037;
        public static final int modify_new_pass=0x7f0a0036;
        public static final int modify_old_pass=0x7f0a0035;
        public static final int modify_scucess=0x7f0a0008;
        public static final int modify_title=0x7f0a0034;
        public static final int modify_username=0x7f0a0003;
        public static final int month=0x7f0a000b;
        public static final int msg_camera_framework_bug=0x7f0a00cc;
        public static final int net_change=0x7f0a0100;
        public static final int net_none=0x7f0a0134;
        public static final int net_state=0x7f0a00ff;
        public static final int network_disconnect=0x7f0a0216;
        public static final int networkerror_text=0x7f0a000f;
        public static final int new_devicename_not_match=0x7f0a0005;
        public static final int new_passWord_not_match=0x7f0a0007;
        public static final int new_username=0x7f0a0002;
        public static final int new_username_not_match=0x7f0a0006;
        public static final int new_username_not_null=0x7f0a0004;
        public static final int noFavorite=0x7f0a0151;
        public static final int no_camera=0x7f0a0099;
        public static final int no_channel=0x7f0a012f;
        public static final int no_channel_favorites_save_failed=0x7f0a0126;
        public static final int no_file=0x7f0a0108;
        public static final int no_have_read_limits_power=0x7f0a00d8;
        public static final int no_have_write_limits_power=0x7f0a00d9;
        public static final int no_new_version=0x7f0a00c7;
        public static final int no_password=0x7f0a020d;
        public static final int no_permisson_declare=0x7f0a00dd;
        public static final int no_picture=0x7f0a0109;
        public static final int no_play=0x7f0a0130;
        public static final int no_records=0x7f0a0153;
        public static final int no_video=0x7f0a010a;
        public static final int not_update_version=0x7f0a0212;
        public static final int not_way=0x7f0a0116;
        public static final int offline=0x7f0a010f;
        public static final int online=0x7f0a0110;
        public static final int only_favor_paly=0x7f0a0131;
        public static final int passwod_angin=0x7f0a0115;
        public static final int passwod_shoushi=0x7f0a0114;
        public static final int password_ci=0x7f0a0136;
        public static final int password_error=0x7f0a0042;
        public static final int password_error_format=0x7f0a0159;
        public static final int password_error_text=0x7f0a0140;
        public static final int password_forget=0x7f0a0041;
        public static final int password_lenght_erroe=0x7f0a0048;
        public static final int password_less=0x7f0a010b;
        public static final int password_less_two=0x7f0a010c;
        public static final int password_modify_success=0x7f0a0046;
        public static final int password_not_correct=0x7f0a0044;
        public static final int password_protection=0x7f0a003d;
        public static final int password_protection_gestures=0x7f0a0040;
        public static final int password_protection_text=0x7f0a003e;
        public static final int password_protection_text_modify=0x7f0a003f;
        public static final int password_set_protection_gestures=0x7f0a00f4;
        public static final int password_success=0x7f0a0045;
        public static final int password_twice_error=0x7f0a0043;
        public static final int play_back_add_video=0x7f0a0107;
        public static final int play_back_not_found_device=0x7f0a011e;
        public static final int play_back_time_five=0x7f0a0085;
        public static final int play_back_time_sixty=0x7f0a0087;
        public static final int play_back_time_thirty=0x7f0a0086;
        public static final int play_back_title=0x7f0a0084;
        public static final int point_established=0x7f0a0080;
        public static final int port_modle=0x7f0a0112;
        public static final int press_again_exit=0x7f0a00cf;
        public static final int qr_code=0x7f0a00a8;
        public static final int qr_scan_tip=0x7f0a00cd;
        public static final int reg_account=0x7f0a004c;
        public static final int reg_agreement=0x7f0a0052;
        public static final int reg_confirm_pass=0x7f0a004e;
        public static final int reg_email=0x7f0a0050;
        public static final int reg_error=0x7f0a005c;
        public static final int reg_error_count=0x7f0a005d;
        public static final int reg_error_count_text=0x7f0a005e;
        public static final int reg_error_letter=0x7f0a0060;
        public static final int reg_error_number=0x7f0a005f;
        public static final int reg_error_special=0x7f0a0061;
        public static final int reg_error_twice=0x7f0a0062;
        public static final int reg_get_verification_code=0x7f0a005a;
        public static final int reg_pass_word=0x7f0a004d;
        public static final int reg_phone=0x7f0a004f;
        public static final int reg_register=0x7f0a0054;
        public static final int reg_service=0x7f0a0053;
        public static final int reg_service_agreement=0x7f0a004b;
        public static final int reg_successful=0x7f0a004a;
        public static final int reg_title=0x7f0a0049;
        public static final int reg_toResend_verification_code=0x7f0a005b;
        public static final int reg_verification_code=0x7f0a0051;
        public static final int register=0x7f0a00d1;
        public static final int reminder=0x7f0a011b;
        public static final int removeItem=0x7f0a01f6;
        public static final int retrieve_next=0x7f0a00ca;
        public static final int retrieve_title=0x7f0a00c9;
        public static final int save_successful=0x7f0a0154;
        public static final int screen_shots_title=0x7f0a00b9;
        public static final int select_object_prompt=0x7f0a006f;
        public static final int send_email_ss_or_sts=0x7f0a00af;
        public static final int shaer_name=0x7f0a013e;
        public static final int shaer_time=0x7f0a013f;
        public static final int share_email=0x7f0a00fb;
        public static final int share_sms=0x7f0a00fa;
        public static final int shared_e_be_shared_user=0x7f0a006a;
        public static final int shared_e_dialoginfo=0x7f0a015d;
        public static final int shared_e_period_of_validity=0x7f0a006b;
        public static final int shared_e_permissions=0x7f0a006c;
        public static final int shared_e_set_time=0x7f0a006e;
        public static final int shared_e_settime_failure=0x7f0a015c;
        public static final int shared_e_settime_success=0x7f0a015b;
        public static final int shared_e_share=0x7f0a006d;
        public static final int shared_e_title=0x7f0a0069;
        public static final int sharing_list_item_cancel_shared=0x7f0a00a6;
        public static final int sharing_list_item_overdue=0x7f0a00a7;
        public static final int sharing_list_item_period_of_validity=0x7f0a00a5;
        public static final int sharing_list_item_shared_username=0x7f0a00a4;
        public static final int sharing_records_title=0x7f0a00a3;
        public static final int soft_update_hint=0x7f0a0158;
        public static final int sreccsshots_start=0x7f0a0138;
        public static final int sreccsshots_success=0x7f0a011d;
        public static final int state=0x7f0a0155;
        public static final int sure=0x7f0a00f9;
        public static final int synchronous_devices=0x7f0a0149;
        public static final int t_default=0x7f0a0023;
        public static final int t_deldet=0x7f0a0022;
        public static final int t_history=0x7f0a0021;
        public static final int t_mobile_title=0x7f0a001d;
        public static final int t_month=0x7f0a0020;
        public static final int t_title=0x7f0a001c;
        public static final int t_today=0x7f0a001f;
        public static final int t_wifi_title=0x7f0a001e;
        public static final int text_password_error=0x7f0a0047;
        public static final int traffic_note=0x7f0a0135;
        public static final int unbindfail=0x7f0a015a;
        public static final int unknown_error=0x7f0a0118;
        public static final int unlock_numeric_tip=0x7f0a0157;
        public static final int update_cancel=0x7f0a0105;
        public static final int update_devicd=0x7f0a0104;
        public static final int update_down=0x7f0a0106;
        public static final int update_info_default=0x7f0a0211;
        public static final int update_ing=0x7f0a0102;
        public static final int update_progress=0x7f0a0103;
        public static final int validate_version_sdcarderror=0x7f0a0218;
        public static final int validate_version_startdown=0x7f0a0217;
        public static final int video_let_down=0x7f0a011a;
        public static final int video_unknown_error=0x7f0a0119;
        public static final int voideo_false=0x7f0a0117;
        public static final int xiangji_beizhanyong=0x7f0a0009;
        public static final int year=0x7f0a000a;
        public static final int yuntai_speed_title=0x7f0a00bb;
    }
    public static final class style {
        public static final int Animations=0x7f0c0002;
        public static final int Animations_PopDownMenu=0x7f0c0003;
        public static final int Animations_PopDownMenu_Center=0x7f0c0004;
        public static final int Animations_PopDownMenu_Left=0x7f0c0005;
        public static final int Animations_PopDownMenu_Reflect=0x7f0c0007;
        public static final int Animations_PopDownMenu_Right=0x7f0c0006;
        public static final int Animations_PopUpMenu=0x7f0c0008;
        public static final int Animations_PopUpMenu_Center=0x7f0c0009;
        public static final int Animations_PopUpMenu_Left=0x7f0c000a;
        public static final int Animations_PopUpMenu_Reflect=0x7f0c000c;
        public static final int Animations_PopUpMenu_Right=0x7f0c000b;
        public static final int AppBaseTheme=0x7f0c000d;
        public static final int AppTheme=0x7f0c000e;
        public static final int CustomDialog=0x7f0c001f;
        public static final int CustomDialogStyle=0x7f0c0022;
        public static final int CustomProgressDialog=0x7f0c0020;
        public static final int FullScreenDialog=0x7f0c0023;
        public static final int Style_platform_myspace_title_text=0x7f0c0026;
        public static final int Theme_BackgroundTranslucent=0x7f0c0021;
        public static final int Theme_Holo_Light_NoActionBar=0x7f0c000f;
        public static final int Widget=0x7f0c0000;
        public static final int Widget_MenuDrawer=0x7f0c0001;
        public static final int dialog=0x7f0c0027;
        public static final int input=0x7f0c0018;
        public static final int inputBackground=0x7f0c001c;
        public static final int inputBackground_click=0x7f0c001d;
        public static final int layout=0x7f0c0012;
        public static final int layout_0_m=0x7f0c0017;
        public static final int layout_m_0=0x7f0c0016;
        public static final int layout_m_m=0x7f0c0013;
        public static final int layout_w_m=0x7f0c0014;
        public static final int layout_w_w=0x7f0c0019;
        public static final int loadBar_9png_styles=0x7f0c0028;
        public static final int loginImage=0x7f0c0010;
        public static final int main_layout=0x7f0c001a;
        public static final int main_layout_button=0x7f0c001b;
        public static final int main_menu_animstyle=0x7f0c0025;
        public static final int menu_item_style=0x7f0c0015;
        public static final int popwin_anim_style=0x7f0c0011;
        public static final int transparentFrameWindowStyle=0x7f0c0024;
        public static final int update_click=0x7f0c001e;
    }
    public static final class styleable {
        public static final int[] FlowIndicator=new int[]{0x7f01001f,0x7f010020,0x7f010021,0x7f010022,0x7f010023};
        public static final int FlowIndicator_count=0x00000000;
        public static final int FlowIndicator_focus_color=0x00000004;
        public static final int FlowIndicator_normal_color=0x00000003;
        public static final int FlowIndicator_radius=0x00000001;
        public static final int FlowIndicator_space=0x00000002;
        /** Attributes that can be used with a LockPatternView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #LockPatternView_aspect com.lenovo.app.phone.mobilelenovo:aspect}</code></td><td></td></tr>
           <tr><td><code>{@link #LockPatternView_line com.lenovo.app.phone.mobilelenovo:line}</code></td><td></td></tr>
           <tr><td><code>{@link #LockPatternView_btnNormal com.lenovo.app.phone.mobilelenovo:btnNormal}</code></td><td></td></tr>
           <tr><td><code>{@link #LockPatternView_btnTouched com.lenovo.app.phone.mobilelenovo:btnTouched}</code></td><td></td></tr>
           <tr><td><code>{@link #LockPatternView_circleNormal com.lenovo.app.phone.mobilelenovo:circleNormal}</code></td><td></td></tr>
           <tr><td><code>{@link #LockPatternView_circleGreen com.lenovo.app.phone.mobilelenovo:circleGreen}</code></td><td></td></tr>
           <tr><td><code>{@link #LockPatternView_circleRed com.lenovo.app.phone.mobilelenovo:circleRed}</code></td><td></td></tr>
           <tr><td><code>{@link #LockPatternView_arrowGreenUp com.lenovo.app.phone.mobilelenovo:arrowGreenUp}</code></td><td></td></tr>
           <tr><td><code>{@link #LockPatternView_arrowRedUp com.lenovo.app.phone.mobilelenovo:arrowRedUp}</code></td><td></td></tr>
           </table>
           @see #LockPatternView_aspect
           @see #LockPatternView_line
           @see #LockPatternView_btnNormal
           @see #LockPatternView_btnTouched
           @see #LockPatternView_circleNormal
           @see #LockPatternView_circleGreen
           @see #LockPatternView_circleRed
           @see #LockPatternView_arrowGreenUp
           @see #LockPatternView_arrowRedUp
         */
        public static final int[] LockPatternView={
            0x7f010024,0x7f010025,0x7f010026,0x7f010027,
            0x7f010028,0x7f010029,0x7f01002a,0x7f01002b,
            0x7f01002c
        };
        /**
          <p>This symbol is the offset where the {@link com.lenovo.app.phone.mobilelenovo.R.attr#arrowGreenUp}
          attribute's value can be found in the {@link #LockPatternView} array.
          @attr name com.lenovo.app.phone.mobilelenovo:arrowGreenUp
        */
        public static final int LockPatternView_arrowGreenUp=7;
        /**
          <p>This symbol is the offset where the {@link com.lenovo.app.phone.mobilelenovo.R.attr#arrowRedUp}
          attribute's value can be found in the {@link #LockPatternView} array.
          @attr name com.lenovo.app.phone.mobilelenovo:arrowRedUp
        */
        public static final int LockPatternView_arrowRedUp=8;
        /**
          <p>This symbol is the offset where the {@link com.lenovo.app.phone.mobilelenovo.R.attr#aspect}
          attribute's value can be found in the {@link #LockPatternView} array.
          @attr name com.lenovo.app.phone.mobilelenovo:aspect
        */
        public static final int LockPatternView_aspect=0;
        /**
          <p>This symbol is the offset where the {@link com.lenovo.app.phone.mobilelenovo.R.attr#btnNormal}
          attribute's value can be found in the {@link #LockPatternView} array.
          @attr name com.lenovo.app.phone.mobilelenovo:btnNormal
        */
        public static final int LockPatternView_btnNormal=2;
        /**
          <p>This symbol is the offset where the {@link com.lenovo.app.phone.mobilelenovo.R.attr#btnTouched}
          attribute's value can be found in the {@link #LockPatternView} array.
          @attr name com.lenovo.app.phone.mobilelenovo:btnTouched
        */
        public static final int LockPatternView_btnTouched=3;
        /**
          <p>This symbol is the offset where the {@link com.lenovo.app.phone.mobilelenovo.R.attr#circleGreen}
          attribute's value can be found in the {@link #LockPatternView} array.
          @attr name com.lenovo.app.phone.mobilelenovo:circleGreen
        */
        public static final int LockPatternView_circleGreen=5;
        /**
          <p>This symbol is the offset where the {@link com.lenovo.app.phone.mobilelenovo.R.attr#circleNormal}
          attribute's value can be found in the {@link #LockPatternView} array.
          @attr name com.lenovo.app.phone.mobilelenovo:circleNormal
        */
        public static final int LockPatternView_circleNormal=4;
        /**
          <p>This symbol is the offset where the {@link com.lenovo.app.phone.mobilelenovo.R.attr#circleRed}
          attribute's value can be found in the {@link #LockPatternView} array.
          @attr name com.lenovo.app.phone.mobilelenovo:circleRed
        */
        public static final int LockPatternView_circleRed=6;
        /**
          <p>This symbol is the offset where the {@link com.lenovo.app.phone.mobilelenovo.R.attr#line}
          attribute's value can be found in the {@link #LockPatternView} array.
          @attr name com.lenovo.app.phone.mobilelenovo:line
        */
        public static final int LockPatternView_line=1;
        /** Attributes that can be used with a MenuDrawer.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #MenuDrawer_mdContentBackground com.lenovo.app.phone.mobilelenovo:mdContentBackground}</code></td><td></td></tr>
           <tr><td><code>{@link #MenuDrawer_mdMenuBackground com.lenovo.app.phone.mobilelenovo:mdMenuBackground}</code></td><td></td></tr>
           <tr><td><code>{@link #MenuDrawer_mdMenuSize com.lenovo.app.phone.mobilelenovo:mdMenuSize}</code></td><td></td></tr>
           <tr><td><code>{@link #MenuDrawer_mdActiveIndicator com.lenovo.app.phone.mobilelenovo:mdActiveIndicator}</code></td><td></td></tr>
           <tr><td><code>{@link #MenuDrawer_mdDropShadowEnabled com.lenovo.app.phone.mobilelenovo:mdDropShadowEnabled}</code></td><td></td></tr>
           <tr><td><code>{@link #MenuDrawer_mdDropShadowSize com.lenovo.app.phone.mobilelenovo:mdDropShadowSize}</code></td><td></td></tr>
           <tr><td><code>{@link #MenuDrawer_mdDropShadowColor com.lenovo.app.phone.mobilelenovo:mdDropShadowColor}</code></td><td></td></tr>
           <tr><td><code>{@link #MenuDrawer_mdDropShadow com.lenovo.app.phone.mobilelenovo:mdDropShadow}</code></td><td></td></tr>
           <tr><td><code>{@link #MenuDrawer_mdTouchBezelSize com.lenovo.app.phone.mobilelenovo:mdTouchBezelSize}</code></td><td></td></tr>
           <tr><td><code>{@link #MenuDrawer_mdAllowIndicatorAnimation com.lenovo.app.phone.mobilelenovo:mdAllowIndicatorAnimation}</code></td><td></td></tr>
           <tr><td><code>{@link #MenuDrawer_mdMaxAnimationDuration com.lenovo.app.phone.mobilelenovo:mdMaxAnimationDuration}</code></td><td></td></tr>
           <tr><td><code>{@link #MenuDrawer_mdSlideDrawable com.lenovo.app.phone.mobilelenovo:mdSlideDrawable}</code></td><td></td></tr>
           <tr><td><code>{@link #MenuDrawer_mdDrawerOpenUpContentDescription com.lenovo.app.phone.mobilelenovo:mdDrawerOpenUpContentDescription}</code></td><td></td></tr>
           <tr><td><code>{@link #MenuDrawer_mdDrawerClosedUpContentDescription com.lenovo.app.phone.mobilelenovo:mdDrawerClosedUpContentDescription}</code></td><td></td></tr>
           <tr><td><code>{@link #MenuDrawer_mdDrawOverlay com.lenovo.app.phone.mobilelenovo:mdDrawOverlay}</code></td><td></td></tr>
           <tr><td><code>{@link #MenuDrawer_mdPosition com.lenovo.app.phone.mobilelenovo:mdPosition}</code></td><td></td></tr>
           </table>
           @see #MenuDrawer_mdContentBackground
           @see #MenuDrawer_mdMenuBackground
           @see #MenuDrawer_mdMenuSize
           @see #MenuDrawer_mdActiveIndicator
           @see #MenuDrawer_mdDropShadowEnabled
           @see #MenuDrawer_mdDropShadowSize
           @see #MenuDrawer_mdDropShadowColor
           @see #MenuDrawer_mdDropShadow
           @see #MenuDrawer_mdTouchBezelSize
           @see #MenuDrawer_mdAllowIndicatorAnimation
           @see #MenuDrawer_mdMaxAnimationDuration
           @see #MenuDrawer_mdSlideDrawable
           @see #MenuDrawer_mdDrawerOpenUpContentDescription
           @see #MenuDrawer_mdDrawerClosedUpContentDescription
           @see #MenuDrawer_mdDrawOverlay
           @see #MenuDrawer_mdPosition
         */
        public static final int[] MenuDrawer={
            0x7f01000f,0x7f010010,0x7f010011,0x7f010012,
            0x7f010013,0x7f010014,0x7f010015,0x7f010016,
            0x7f010017,0x7f010018,0x7f010019,0x7f01001a,
            0x7f01001b,0x7f01001c,0x7f01001d,0x7f01001e
        };
        /**
          <p>This symbol is the offset where the {@link com.lenovo.app.phone.mobilelenovo.R.attr#mdActiveIndicator}
          attribute's value can be found in the {@link #MenuDrawer} array.
          @attr name com.lenovo.app.phone.mobilelenovo:mdActiveIndicator
        */
        public static final int MenuDrawer_mdActiveIndicator=3;
        /**
          <p>This symbol is the offset where the {@link com.lenovo.app.phone.mobilelenovo.R.attr#mdAllowIndicatorAnimation}
          attribute's value can be found in the {@link #MenuDrawer} array.
          @attr name com.lenovo.app.phone.mobilelenovo:mdAllowIndicatorAnimation
        */
        public static final int MenuDrawer_mdAllowIndicatorAnimation=9;
        /**
          <p>This symbol is the offset where the {@link com.lenovo.app.phone.mobilelenovo.R.attr#mdContentBackground}
          attribute's value can be found in the {@link #MenuDrawer} array.
          @attr name com.lenovo.app.phone.mobilelenovo:mdContentBackground
        */
        public static final int MenuDrawer_mdContentBackground=0;
        /**
          <p>This symbol is the offset where the {@link com.lenovo.app.phone.mobilelenovo.R.attr#mdDrawOverlay}
          attribute's value can be found in the {@link #MenuDrawer} array.
          @attr name com.lenovo.app.phone.mobilelenovo:mdDrawOverlay
        */
        public static final int MenuDrawer_mdDrawOverlay=14;
        /**
          <p>This symbol is the offset where the {@link com.lenovo.app.phone.mobilelenovo.R.attr#mdDrawerClosedUpContentDescription}
          attribute's value can be found in the {@link #MenuDrawer} array.
          @attr name com.lenovo.app.phone.mobilelenovo:mdDrawerClosedUpContentDescription
        */
        public static final int MenuDrawer_mdDrawerClosedUpContentDescription=13;
        /**
          <p>This symbol is the offset where the {@link com.lenovo.app.phone.mobilelenovo.R.attr#mdDrawerOpenUpContentDescription}
          attribute's value can be found in the {@link #MenuDrawer} array.
          @attr name com.lenovo.app.phone.mobilelenovo:mdDrawerOpenUpContentDescription
        */
        public static final int MenuDrawer_mdDrawerOpenUpContentDescription=12;
        /**
          <p>This symbol is the offset where the {@link com.lenovo.app.phone.mobilelenovo.R.attr#mdDropShadow}
          attribute's value can be found in the {@link #MenuDrawer} array.
          @attr name com.lenovo.app.phone.mobilelenovo:mdDropShadow
        */
        public static final int MenuDrawer_mdDropShadow=7;
        /**
          <p>This symbol is the offset where the {@link com.lenovo.app.phone.mobilelenovo.R.attr#mdDropShadowColor}
          attribute's value can be found in the {@link #MenuDrawer} array.
          @attr name com.lenovo.app.phone.mobilelenovo:mdDropShadowColor
        */
        public static final int MenuDrawer_mdDropShadowColor=6;
        /**
          <p>This symbol is the offset where the {@link com.lenovo.app.phone.mobilelenovo.R.attr#mdDropShadowEnabled}
          attribute's value can be found in the {@link #MenuDrawer} array.
          @attr name com.lenovo.app.phone.mobilelenovo:mdDropShadowEnabled
        */
        public static final int MenuDrawer_mdDropShadowEnabled=4;
        /**
          <p>This symbol is the offset where the {@link com.lenovo.app.phone.mobilelenovo.R.attr#mdDropShadowSize}
          attribute's value can be found in the {@link #MenuDrawer} array.
          @attr name com.lenovo.app.phone.mobilelenovo:mdDropShadowSize
        */
        public static final int MenuDrawer_mdDropShadowSize=5;
        /**
          <p>This symbol is the offset where the {@link com.lenovo.app.phone.mobilelenovo.R.attr#mdMaxAnimationDuration}
          attribute's value can be found in the {@link #MenuDrawer} array.
          @attr name com.lenovo.app.phone.mobilelenovo:mdMaxAnimationDuration
        */
        public static final int MenuDrawer_mdMaxAnimationDuration=10;
        /**
          <p>This symbol is the offset where the {@link com.lenovo.app.phone.mobilelenovo.R.attr#mdMenuBackground}
          attribute's value can be found in the {@link #MenuDrawer} array.
          @attr name com.lenovo.app.phone.mobilelenovo:mdMenuBackground
        */
        public static final int MenuDrawer_mdMenuBackground=1;
        /**
          <p>This symbol is the offset where the {@link com.lenovo.app.phone.mobilelenovo.R.attr#mdMenuSize}
          attribute's value can be found in the {@link #MenuDrawer} array.
          @attr name com.lenovo.app.phone.mobilelenovo:mdMenuSize
        */
        public static final int MenuDrawer_mdMenuSize=2;
        /**
          <p>This symbol is the offset where the {@link com.lenovo.app.phone.mobilelenovo.R.attr#mdPosition}
          attribute's value can be found in the {@link #MenuDrawer} array.
          @attr name com.lenovo.app.phone.mobilelenovo:mdPosition
        */
        public static final int MenuDrawer_mdPosition=15;
        /**
          <p>This symbol is the offset where the {@link com.lenovo.app.phone.mobilelenovo.R.attr#mdSlideDrawable}
          attribute's value can be found in the {@link #MenuDrawer} array.
          @attr name com.lenovo.app.phone.mobilelenovo:mdSlideDrawable
        */
        public static final int MenuDrawer_mdSlideDrawable=11;
        /**
          <p>This symbol is the offset where the {@link com.lenovo.app.phone.mobilelenovo.R.attr#mdTouchBezelSize}
          attribute's value can be found in the {@link #MenuDrawer} array.
          @attr name com.lenovo.app.phone.mobilelenovo:mdTouchBezelSize
        */
        public static final int MenuDrawer_mdTouchBezelSize=8;
        /** Attributes that can be used with a SlidingMenu.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #SlidingMenu_mode com.lenovo.app.phone.mobilelenovo:mode}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_viewAbove com.lenovo.app.phone.mobilelenovo:viewAbove}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_viewBehind com.lenovo.app.phone.mobilelenovo:viewBehind}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_behindOffset com.lenovo.app.phone.mobilelenovo:behindOffset}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_behindWidth com.lenovo.app.phone.mobilelenovo:behindWidth}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_behindScrollScale com.lenovo.app.phone.mobilelenovo:behindScrollScale}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_touchModeAbove com.lenovo.app.phone.mobilelenovo:touchModeAbove}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_touchModeBehind com.lenovo.app.phone.mobilelenovo:touchModeBehind}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_shadowDrawable com.lenovo.app.phone.mobilelenovo:shadowDrawable}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_shadowWidth com.lenovo.app.phone.mobilelenovo:shadowWidth}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_fadeEnabled com.lenovo.app.phone.mobilelenovo:fadeEnabled}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_fadeDegree com.lenovo.app.phone.mobilelenovo:fadeDegree}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_selectorEnabled com.lenovo.app.phone.mobilelenovo:selectorEnabled}</code></td><td></td></tr>
           <tr><td><code>{@link #SlidingMenu_selectorDrawable com.lenovo.app.phone.mobilelenovo:selectorDrawable}</code></td><td></td></tr>
           </table>
           @see #SlidingMenu_mode
           @see #SlidingMenu_viewAbove
           @see #SlidingMenu_viewBehind
           @see #SlidingMenu_behindOffset
           @see #SlidingMenu_behindWidth
           @see #SlidingMenu_behindScrollScale
           @see #SlidingMenu_touchModeAbove
           @see #SlidingMenu_touchModeBehind
           @see #SlidingMenu_shadowDrawable
           @see #SlidingMenu_shadowWidth
           @see #SlidingMenu_fadeEnabled
           @see #SlidingMenu_fadeDegree
           @see #SlidingMenu_selectorEnabled
           @see #SlidingMenu_selectorDrawable
         */
        public static final int[] SlidingMenu={
            0x7f010000,0x7f010001,0x7f010002,0x7f010003,
            0x7f010004,0x7f010005,0x7f010006,0x7f010007,
            0x7f010008,0x7f010009,0x7f01000a,0x7f01000b,
            0x7f01000c,0x7f01000d
        };
        /**
          <p>This symbol is the offset where the {@link com.lenovo.app.phone.mobilelenovo.R.attr#behindOffset}
          attribute's value can be found in the {@link #SlidingMenu} array.
          @attr name com.lenovo.app.phone.mobilelenovo:behindOffset
        */
        public static final int SlidingMenu_behindOffset=3;
        /**
          <p>This symbol is the offset where the {@link com.lenovo.app.phone.mobilelenovo.R.attr#behindScrollScale}
          attribute's value can be found in the {@link #SlidingMenu} array.
          @attr name com.lenovo.app.phone.mobilelenovo:behindScrollScale
        */
        public static final int SlidingMenu_behindScrollScale=5;
        /**
          <p>This symbol is the offset where the {@link com.lenovo.app.phone.mobilelenovo.R.attr#behindWidth}
          attribute's value can be found in the {@link #SlidingMenu} array.
          @attr name com.lenovo.app.phone.mobilelenovo:behindWidth
        */
        public static final int SlidingMenu_behindWidth=4;
        /**
          <p>This symbol is the offset where the {@link com.lenovo.app.phone.mobilelenovo.R.attr#fadeDegree}
          attribute's value can be found in the {@link #SlidingMenu} array.
          @attr name com.lenovo.app.phone.mobilelenovo:fadeDegree
        */
        public static final int SlidingMenu_fadeDegree=11;
        /**
          <p>This symbol is the offset where the {@link com.lenovo.app.phone.mobilelenovo.R.attr#fadeEnabled}
          attribute's value can be found in the {@link #SlidingMenu} array.
          @attr name com.lenovo.app.phone.mobilelenovo:fadeEnabled
        */
        public static final int SlidingMenu_fadeEnabled=10;
        /**
          <p>This symbol is the offset where the {@link com.lenovo.app.phone.mobilelenovo.R.attr#mode}
          attribute's value can be found in the {@link #SlidingMenu} array.
          @attr name com.lenovo.app.phone.mobilelenovo:mode
        */
        public static final int SlidingMenu_mode=0;
        /**
          <p>This symbol is the offset where the {@link com.lenovo.app.phone.mobilelenovo.R.attr#selectorDrawable}
          attribute's value can be found in the {@link #SlidingMenu} array.
          @attr name com.lenovo.app.phone.mobilelenovo:selectorDrawable
        */
        public static final int SlidingMenu_selectorDrawable=13;
        /**
          <p>This symbol is the offset where the {@link com.lenovo.app.phone.mobilelenovo.R.attr#selectorEnabled}
          attribute's value can be found in the {@link #SlidingMenu} array.
          @attr name com.lenovo.app.phone.mobilelenovo:selectorEnabled
        */
        public static final int SlidingMenu_selectorEnabled=12;
        /**
          <p>This symbol is the offset where the {@link com.lenovo.app.phone.mobilelenovo.R.attr#shadowDrawable}
          attribute's value can be found in the {@link #SlidingMenu} array.
          @attr name com.lenovo.app.phone.mobilelenovo:shadowDrawable
        */
        public static final int SlidingMenu_shadowDrawable=8;
        /**
          <p>This symbol is the offset where the {@link com.lenovo.app.phone.mobilelenovo.R.attr#shadowWidth}
          attribute's value can be found in the {@link #SlidingMenu} array.
          @attr name com.lenovo.app.phone.mobilelenovo:shadowWidth
        */
        public static final int SlidingMenu_shadowWidth=9;
        /**
          <p>This symbol is the offset where the {@link com.lenovo.app.phone.mobilelenovo.R.attr#touchModeAbove}
          attribute's value can be found in the {@link #SlidingMenu} array.
          @attr name com.lenovo.app.phone.mobilelenovo:touchModeAbove
        */
        public static final int SlidingMenu_touchModeAbove=6;
        /**
          <p>This symbol is the offset where the {@link com.lenovo.app.phone.mobilelenovo.R.attr#touchModeBehind}
          attribute's value can be found in the {@link #SlidingMenu} array.
          @attr name com.lenovo.app.phone.mobilelenovo:touchModeBehind
        */
        public static final int SlidingMenu_touchModeBehind=7;
        /**
          <p>This symbol is the offset where the {@link com.lenovo.app.phone.mobilelenovo.R.attr#viewAbove}
          attribute's value can be found in the {@link #SlidingMenu} array.
          @attr name com.lenovo.app.phone.mobilelenovo:viewAbove
        */
        public static final int SlidingMenu_viewAbove=1;
        /**
          <p>This symbol is the offset where the {@link com.lenovo.app.phone.mobilelenovo.R.attr#viewBehind}
          attribute's value can be found in the {@link #SlidingMenu} array.
          @attr name com.lenovo.app.phone.mobilelenovo:viewBehind
        */
        public static final int SlidingMenu_viewBehind=2;
        /** Attributes that can be used with a SwitchButton.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #SwitchButton_bmHeight com.lenovo.app.phone.mobilelenovo:bmHeight}</code></td><td></td></tr>
           <tr><td><code>{@link #SwitchButton_bmWidth com.lenovo.app.phone.mobilelenovo:bmWidth}</code></td><td></td></tr>
           </table>
           @see #SwitchButton_bmHeight
           @see #SwitchButton_bmWidth
         */
        public static final int[] SwitchButton={
            0x7f01002d,0x7f01002e
        };
        /**
          <p>This symbol is the offset where the {@link com.lenovo.app.phone.mobilelenovo.R.attr#bmHeight}
          attribute's value can be found in the {@link #SwitchButton} array.
          @attr name com.lenovo.app.phone.mobilelenovo:bmHeight
        */
        public static final int SwitchButton_bmHeight=1;
        /**
          <p>This symbol is the offset where the {@link com.lenovo.app.phone.mobilelenovo.R.attr#bmWidth}
          attribute's value can be found in the {@link #SwitchButton} array.
          @attr name com.lenovo.app.phone.mobilelenovo:bmWidth
        */
        public static final int SwitchButton_bmWidth=0;
    };
}
