/*
 * Maps each drawable resource name of the app to the integer ID that Android resource lookups such
 * as Resources.getDrawable or ImageView.setImageResource expect. Every field is a public static
 * final int holding a literal, so the class has no mutable state, needs no call order and does no
 * work at run time; callers read a constant and pass it to a framework method. Each value follows
 * the standard Android resource ID layout: high byte 0x7f for the app's own package, next byte
 * 0x02 for this resource type, and the low 16 bits as the entry index. The numbers must agree with
 * the resource table packaged with the app, because the framework resolves an ID by those parts
 * alone and never sees the field name.
 */
package cn.evtevel.footballbrother;

/**
 * The class is final and holds only static constants, so it is not meant to be subclassed or
 * instantiated; its public no-argument constructor is the one Java supplies implicitly. The dollar
 * sign is a legal character in Java identifiers, so the class name is used exactly as written.
 * Every field is a constant variable under the Java Language Specification, so reading one does
 * not initialize this class, and javac copies the literal into each class that reads it. If a
 * number here changes, every class that reads it keeps the old value until it is recompiled.
 */
public final class R$drawable {
    /**
     * Worked decoding of the smallest value: 0x7f020000 splits into package byte 0x7f, type byte
     * 0x02 and entry index 0x0000, which is 2130837504 in decimal. Every value in the class starts
     * with 0x7f, which is below 0x80, so the sign bit is clear and each ID is a positive int,
     * never 0. Resources.getIdentifier returns 0 for a name it cannot find, so that result can
     * never be mistaken for one of these constants.
     */
    public static final int actionbar_camera_icon=0x7f020000;
    /**
     * add at 0x0001 comes directly before add_btn at 0x0002 and add_btn_blue at 0x0003, because a
     * name sorts ahead of its longer extensions. Indices here follow the sorted order of the
     * names, not their meaning. An entry's number therefore depends on how many names sort before
     * it, and a stored ID is only valid against exactly this set of entries.
     */
    public static final int add=0x7f020001;
    public static final int add_btn=0x7f020002;
    public static final int add_btn_blue=0x7f020003;
    public static final int add_photo_normal=0x7f020004;
    public static final int add_photo_select=0x7f020005;
    public static final int add_public_group=0x7f020006;
    /**
     * addn at 0x0007 sorts after add_public_group at 0x0006 because '_' (0x5F) is smaller than 'n'
     * (0x6E) as a character code. For that reason all the add_ names come before addn, which shows
     * that the ordering compares raw character codes and not words.
     */
    public static final int addn=0x7f020007;
    public static final int aixin=0x7f020008;
    public static final int alipay=0x7f020009;
    public static final int aoman=0x7f02000a;
    public static final int app=0x7f02000b;
    public static final int app_panel_video_icon=0x7f02000c;
    public static final int app_pref_bg=0x7f02000d;
    public static final int app_share=0x7f02000e;
    /**
     * appitem_del_btn, appitem_del_btn_normal and appitem_del_btn_pressed take 0x000f, 0x0010 and
     * 0x0011. The shared stem keeps them next to each other in number, but the class records no
     * link between them: they are three independent constants, and the gap from the stem to the
     * _pressed entry here is 2.
     */
    public static final int appitem_del_btn=0x7f02000f;
    public static final int appitem_del_btn_normal=0x7f020010;
    public static final int appitem_del_btn_pressed=0x7f020011;
    public static final int back=0x7f020012;
    public static final int baiyan=0x7f020013;
    public static final int bank=0x7f020014;
    public static final int baoming=0x7f020015;
    public static final int bar_dn=0x7f020016;
    public static final int bar_up=0x7f020017;
    public static final int base_tabpager_indicator_selected=0x7f020018;
    public static final int bg_dialog_selector=0x7f020019;
    public static final int bg_green=0x7f02001a;
    public static final int bg_login1=0x7f02001b;
    public static final int bg_sp=0x7f02001c;
    public static final int bg_tab=0x7f02001d;
    public static final int bg_tab_text=0x7f02001e;
    /**
     * black holds 0x7f020365, entry 869, the highest value in the class, yet it is listed among
     * the b names, whose neighbours bg_tab_text and blue_add hold 0x001e and 0x001f. It is one of
     * seven fields (linecolor, transparent, red, white, yellow, green, black) numbered 0x035f to
     * 0x0365, after all the others. Listing order therefore differs from numeric order, so to find
     * which index comes next, sort by value and not by position in the listing.
     */
    public static final int black=0x7f020365;
    public static final int blue_add=0x7f02001f;
    public static final int blue_down_arrow=0x7f020020;
    public static final int booking_detail_spinner_line=0x7f020021;
    public static final int booking_top=0x7f020022;
    public static final int booking_top_line=0x7f020023;
    public static final int booking_top_spinner_line=0x7f020024;
    public static final int bt_dialog=0x7f020025;
    public static final int bt_gray_bg=0x7f020026;
    public static final int btn=0x7f020027;
    public static final int btn_blue_normal_shape=0x7f020028;
    public static final int btn_blue_pressed_shape=0x7f020029;
    /**
     * btn_blue_selector (0x002a) and btn_blue_selector_address (0x002b) are separate entries with
     * separate IDs. An int carries no name and the compiler cannot tell two of these constants
     * apart, so passing one where the other is meant resolves without any error to a different
     * drawable.
     */
    public static final int btn_blue_selector=0x7f02002a;
    public static final int btn_blue_selector_address=0x7f02002b;
    public static final int btn_bottom_selector=0x7f02002c;
    public static final int btn_cancel_bj=0x7f02002d;
    public static final int btn_cancel_normal_shape=0x7f02002e;
    public static final int btn_cancel_pressed_shape=0x7f02002f;
    public static final int btn_dianzan_bk=0x7f020030;
    public static final int btn_gray_normal_shape=0x7f020031;
    public static final int btn_gray_pressed_shape=0x7f020032;
    public static final int btn_gray_selector=0x7f020033;
    public static final int btn_green_normal_shape=0x7f020034;
    public static final int btn_green_pressed_shape=0x7f020035;
    public static final int btn_green_selector=0x7f020036;
    public static final int btn_logout_normal_shape=0x7f020037;
    public static final int btn_logout_pressed_shape=0x7f020038;
    public static final int btn_normal=0x7f020039;
    public static final int btn_photo_edit_gray_shape=0x7f02003a;
    public static final int btn_style_alert_dialog_background=0x7f02003b;
    public static final int btn_style_alert_dialog_button=0x7f02003c;
    public static final int btn_style_alert_dialog_button_normal=0x7f02003d;
    public static final int btn_style_alert_dialog_button_pressed=0x7f02003e;
    public static final int btn_style_alert_dialog_cancel=0x7f02003f;
    public static final int btn_style_alert_dialog_cancel_normal=0x7f020040;
    public static final int btn_style_alert_dialog_special=0x7f020041;
    public static final int btn_style_alert_dialog_special_normal=0x7f020042;
    public static final int btn_style_alert_dialog_special_pressed=0x7f020043;
    public static final int btn_white_normal_shape=0x7f020044;
    public static final int btn_white_pressed_shape=0x7f020045;
    public static final int btn_white_selector=0x7f020046;
    public static final int button_answer_bg=0x7f020047;
    public static final int button_bg=0x7f020048;
    public static final int button_down=0x7f020049;
    public static final int button_login_bg=0x7f02004a;
    public static final int button_myprofile_selector=0x7f02004b;
    public static final int button_normal_shape=0x7f02004c;
    public static final int button_on=0x7f02004d;
    public static final int button_register_bg=0x7f02004e;
    public static final int button_selector_shape=0x7f02004f;
    public static final int call=0x7f020050;
    public static final int camera_switch_normal=0x7f020051;
    public static final int camera_switch_pressed=0x7f020052;
    public static final int camera_switch_selector=0x7f020053;
    public static final int cancel_normal=0x7f020054;
    public static final int cancel_select=0x7f020055;
    public static final int center_expand=0x7f020056;
    public static final int center_expand1=0x7f020057;
    public static final int center_integral=0x7f020058;
    public static final int center_orders=0x7f020059;
    public static final int center_orders1=0x7f02005a;
    public static final int center_result=0x7f02005b;
    public static final int center_service=0x7f02005c;
    public static final int center_service1=0x7f02005d;
    public static final int center_set=0x7f02005e;
    public static final int center_set1=0x7f02005f;
    public static final int center_team=0x7f020060;
    public static final int center_team1=0x7f020061;
    public static final int center_technology=0x7f020062;
    public static final int center_update=0x7f020063;
    public static final int center_update1=0x7f020064;
    public static final int center_wallet=0x7f020065;
    public static final int center_wallet1=0x7f020066;
    /**
     * challenge_nor 0x0067, challenge_nor2 0x0068, challenge_sel 0x0069, challenge_sel2 0x006a:
     * each name sorts directly before its copy with a trailing digit, so the digit variants sit
     * one above their base names instead of forming a separate run.
     */
    public static final int challenge_nor=0x7f020067;
    public static final int challenge_nor2=0x7f020068;
    public static final int challenge_sel=0x7f020069;
    public static final int challenge_sel2=0x7f02006a;
    public static final int chat_bottom_bg=0x7f02006b;
    /**
     * The chat_btn group shows how nested suffixes sort: chat_btn 0x006c, chat_btn_history 0x006d,
     * chat_btn_history_pressed 0x006e, then chat_btn_pressed 0x006f, because "chat_btn_h" sorts
     * before "chat_btn_p". An ID cannot be derived from a base entry by a fixed offset per suffix.
     * The _pressed offset is 3 here and 2 for appitem_del_btn.
     */
    public static final int chat_btn=0x7f02006c;
    public static final int chat_btn_history=0x7f02006d;
    public static final int chat_btn_history_pressed=0x7f02006e;
    public static final int chat_btn_pressed=0x7f02006f;
    public static final int chat_edit=0x7f020070;
    public static final int chat_edit_normal=0x7f020071;
    public static final int chat_error_item_bg=0x7f020072;
    public static final int chat_face_normal=0x7f020073;
    public static final int chat_face_pressed=0x7f020074;
    public static final int chat_face_selector=0x7f020075;
    public static final int chat_file_normal=0x7f020076;
    public static final int chat_file_pressed=0x7f020077;
    public static final int chat_file_selector=0x7f020078;
    public static final int chat_history_bg_selector=0x7f020079;
    public static final int chat_image_normal=0x7f02007a;
    public static final int chat_image_pressed=0x7f02007b;
    public static final int chat_image_selector=0x7f02007c;
    public static final int chat_item_file=0x7f02007d;
    public static final int chat_location_normal=0x7f02007e;
    public static final int chat_location_pressed=0x7f02007f;
    public static final int chat_location_selector=0x7f020080;
    public static final int chat_popup_button_bg_selector=0x7f020081;
    public static final int chat_popup_pressed=0x7f020082;
    public static final int chat_press_speak_btn=0x7f020083;
    public static final int chat_press_speak_btn_normal=0x7f020084;
    public static final int chat_press_speak_btn_pressed=0x7f020085;
    public static final int chat_send_btn_normal=0x7f020086;
    public static final int chat_send_btn_pressed=0x7f020087;
    public static final int chat_send_btn_selector=0x7f020088;
    public static final int chat_send_button_bg=0x7f020089;
    public static final int chat_takepic_normal=0x7f02008a;
    public static final int chat_takepic_pressed=0x7f02008b;
    public static final int chat_takepic_selector=0x7f02008c;
    public static final int chat_title_btn_l=0x7f02008d;
    public static final int chat_title_btn_r=0x7f02008e;
    public static final int chat_video_call_normal=0x7f02008f;
    public static final int chat_video_call_pressed=0x7f020090;
    public static final int chat_video_call_receive=0x7f020091;
    public static final int chat_video_call_selector=0x7f020092;
    public static final int chat_video_call_self=0x7f020093;
    public static final int chat_video_mask_to=0x7f020094;
    public static final int chat_video_normal=0x7f020095;
    public static final int chat_video_pressed=0x7f020096;
    public static final int chat_video_selector=0x7f020097;
    public static final int chat_voice_call_normal=0x7f020098;
    public static final int chat_voice_call_pressed=0x7f020099;
    public static final int chat_voice_call_receive=0x7f02009a;
    public static final int chat_voice_call_selector=0x7f02009b;
    public static final int chat_voice_call_self=0x7f02009c;
    public static final int chatfrom_bg=0x7f02009d;
    public static final int chatfrom_bg_focused=0x7f02009e;
    public static final int chatfrom_bg_normal=0x7f02009f;
    /**
     * chatfrom_voice_playing_f1 to _f3 sit at 0x00a1, 0x00a2 and 0x00a3, and the matching chatto_
     * frames sit at 0x00b0 to 0x00b2. With single-digit suffixes, string order matches numeric
     * order, so adding 1 to the f1 constant gives f2 and adding 2 gives f3. The ee_ entries show
     * where that stops holding.
     */
    public static final int chatfrom_voice_playing=0x7f0200a0;
    public static final int chatfrom_voice_playing_f1=0x7f0200a1;
    public static final int chatfrom_voice_playing_f2=0x7f0200a2;
    public static final int chatfrom_voice_playing_f3=0x7f0200a3;
    public static final int chatting_biaoqing_btn_enable=0x7f0200a4;
    public static final int chatting_biaoqing_btn_normal=0x7f0200a5;
    public static final int chatting_setmode_keyboard_btn=0x7f0200a6;
    public static final int chatting_setmode_keyboard_btn_normal=0x7f0200a7;
    public static final int chatting_setmode_keyboard_btn_pressed=0x7f0200a8;
    public static final int chatting_setmode_voice_btn=0x7f0200a9;
    public static final int chatting_setmode_voice_btn_normal=0x7f0200aa;
    public static final int chatting_setmode_voice_btn_pressed=0x7f0200ab;
    public static final int chatto_bg=0x7f0200ac;
    public static final int chatto_bg_focused=0x7f0200ad;
    public static final int chatto_bg_normal=0x7f0200ae;
    public static final int chatto_voice_playing=0x7f0200af;
    public static final int chatto_voice_playing_f1=0x7f0200b0;
    public static final int chatto_voice_playing_f2=0x7f0200b1;
    public static final int chatto_voice_playing_f3=0x7f0200b2;
    public static final int check=0x7f0200b3;
    public static final int check_box_bg=0x7f0200b4;
    public static final int check_checkmark=0x7f0200b5;
    public static final int check_goods_cart_selector=0x7f0200b6;
    public static final int check_nomal=0x7f0200b7;
    public static final int check_slected=0x7f0200b8;
    public static final int check_user_info=0x7f0200b9;
    public static final int checkbox_bg_gray_selector=0x7f0200ba;
    public static final int checkbox_bg_selector=0x7f0200bb;
    public static final int checkbox_normal=0x7f0200bc;
    public static final int checkbox_pay_select_bg=0x7f0200bd;
    public static final int checkbox_pressed=0x7f0200be;
    public static final int checkbox_style=0x7f0200bf;
    public static final int checkbox_stylel=0x7f0200c0;
    public static final int citybackimage=0x7f0200c1;
    public static final int close_dialog=0x7f0200c2;
    public static final int close_icon=0x7f0200c3;
    public static final int color_cursor=0x7f0200c4;
    public static final int comment_img_bg_0=0x7f0200c5;
    public static final int comment_img_bg_1=0x7f0200c6;
    public static final int commit_predetemine_btn=0x7f0200c7;
    public static final int commit_preditemine_normal=0x7f0200c8;
    public static final int commit_preditemine_select=0x7f0200c9;
    public static final int common_tab_bg=0x7f0200ca;
    public static final int confirm_dialog_bg2=0x7f0200cb;
    public static final int confirm_dialog_bottom_bg=0x7f0200cc;
    public static final int confirm_dialog_top_bg=0x7f0200cd;
    public static final int contact_list_normal=0x7f0200ce;
    public static final int contact_list_selected=0x7f0200cf;
    public static final int contact_list_togroup=0x7f0200d0;
    public static final int content_bg=0x7f0200d1;
    public static final int content_bg_shape=0x7f0200d2;
    public static final int context_menu_item_bg=0x7f0200d3;
    public static final int conver_nor=0x7f0200d4;
    public static final int conver_sel=0x7f0200d5;
    public static final int conversation_normal=0x7f0200d6;
    public static final int conversation_selected=0x7f0200d7;
    public static final int create_group=0x7f0200d8;
    public static final int create_nor=0x7f0200d9;
    public static final int create_sel=0x7f0200da;
    public static final int cursor=0x7f0200db;
    public static final int default_address=0x7f0200dc;
    public static final int default_avatar=0x7f0200dd;
    public static final int default_face=0x7f0200de;
    /**
     * default_image at 0x00df and default_img at 0x00e0 are two distinct names with two distinct
     * IDs. A lookup by name, whether through the field or through getIdentifier, returns only the
     * entry whose name matches exactly, and names that look alike do not merge.
     */
    public static final int default_image=0x7f0200df;
    public static final int default_img=0x7f0200e0;
    public static final int default_ptr_flip=0x7f0200e1;
    public static final int default_ptr_rotate=0x7f0200e2;
    public static final int default_user_image=0x7f0200e3;
    public static final int defaulttx=0x7f0200e4;
    public static final int del=0x7f0200e5;
    public static final int delete_expression=0x7f0200e6;
    public static final int dialog_bg=0x7f0200e7;
    public static final int dianzan=0x7f0200e8;
    public static final int divider_group=0x7f0200e9;
    public static final int dot_focused=0x7f0200ea;
    public static final int dot_normal=0x7f0200eb;
    public static final int dx_btn=0x7f0200ec;
    public static final int dx_checkbox_gray_on=0x7f0200ed;
    public static final int dx_checkbox_off=0x7f0200ee;
    public static final int dx_checkbox_on=0x7f0200ef;
    public static final int edit_bg=0x7f0200f0;
    public static final int edit_circle_bg=0x7f0200f1;
    public static final int edit_text_bg=0x7f0200f2;
    public static final int edit_view=0x7f0200f3;
    /**
     * The 35 ee_ entries, 0x00f4 to 0x0116, are numbered in string order, not numeric order: ee_1
     * is 0x00f4, ee_10 to ee_19 follow at 0x00f5 to 0x00fe, and ee_2 only comes at 0x00ff. Worked
     * case: ee_1 + 1 gives 0x7f0200f5, which is ee_10, not ee_2. A table built by offsets from
     * ee_1 would therefore resolve to the wrong drawable from its second slot on, while naming
     * each field or listing them in an explicit int array keeps each slot correct.
     */
    public static final int ee_1=0x7f0200f4;
    public static final int ee_10=0x7f0200f5;
    public static final int ee_11=0x7f0200f6;
    public static final int ee_12=0x7f0200f7;
    public static final int ee_13=0x7f0200f8;
    public static final int ee_14=0x7f0200f9;
    public static final int ee_15=0x7f0200fa;
    public static final int ee_16=0x7f0200fb;
    public static final int ee_17=0x7f0200fc;
    public static final int ee_18=0x7f0200fd;
    public static final int ee_19=0x7f0200fe;
    /**
     * ee_2 at 0x00ff follows ee_19 at 0x00fe and precedes ee_20 at 0x0100, so the low byte wraps
     * from 0xff to 0x00 while the carry moves into the next byte. The entry index is a full 16-bit
     * number, so crossing 0xff has no effect on how the ID resolves.
     */
    public static final int ee_2=0x7f0200ff;
    public static final int ee_20=0x7f020100;
    public static final int ee_21=0x7f020101;
    public static final int ee_22=0x7f020102;
    public static final int ee_23=0x7f020103;
    public static final int ee_24=0x7f020104;
    public static final int ee_25=0x7f020105;
    public static final int ee_26=0x7f020106;
    public static final int ee_27=0x7f020107;
    public static final int ee_28=0x7f020108;
    public static final int ee_29=0x7f020109;
    /**
     * Worked check of ee_3 at 0x010a: 22 names sort before it within the run (ee_1, the ten ee_1x,
     * ee_2 and the ten ee_2x). Adding 22 to the first index 0x00f4 gives 0x010a, which matches.
     * The same count, plus ee_3 and ee_30 to ee_35, predicts ee_4 at 0x00f4 + 29 = 0x0111, which
     * also matches.
     */
    public static final int ee_3=0x7f02010a;
    public static final int ee_30=0x7f02010b;
    public static final int ee_31=0x7f02010c;
    public static final int ee_32=0x7f02010d;
    public static final int ee_33=0x7f02010e;
    public static final int ee_34=0x7f02010f;
    public static final int ee_35=0x7f020110;
    public static final int ee_4=0x7f020111;
    public static final int ee_5=0x7f020112;
    public static final int ee_6=0x7f020113;
    public static final int ee_7=0x7f020114;
    public static final int ee_8=0x7f020115;
    /**
     * ee_9 closes the run at 0x0116. ee_4 to ee_9 have no two-digit partners, since the highest
     * suffix is 35, so from 0x0111 they run one apart up to 0x0116. The span from ee_1 to ee_9 is
     * 0x22, that is 34, one less than the 35 members, so every entry between them belongs to the
     * ee_ run.
     */
    public static final int ee_9=0x7f020116;
    public static final int empty_photo=0x7f020117;
    public static final int equipment=0x7f020118;
    public static final int et=0x7f020119;
    public static final int expand_column_bg=0x7f02011a;
    public static final int expand_group=0x7f02011b;
    public static final int face_bg=0x7f02011c;
    public static final int face_bg_selected=0x7f02011d;
    public static final int face_bg_unselected=0x7f02011e;
    public static final int face_self_bg=0x7f02011f;
    public static final int face_self_bg_selected=0x7f020120;
    public static final int face_self_bg_unselected=0x7f020121;
    public static final int faceback=0x7f020122;
    public static final int faceback_head=0x7f020123;
    public static final int faceback_manager=0x7f020124;
    public static final int fadai=0x7f020125;
    public static final int fight_btn_nor=0x7f020126;
    public static final int fight_btn_sel=0x7f020127;
    public static final int fight_nor_btn2=0x7f020128;
    public static final int fight_sel_btn1=0x7f020129;
    public static final int fight_sel_btn2=0x7f02012a;
    public static final int fight_sel_gray_btn=0x7f02012b;
    public static final int fignting_bg=0x7f02012c;
    public static final int filter_bg=0x7f02012d;
    public static final int filter_select=0x7f02012e;
    public static final int filter_unselect=0x7f02012f;
    public static final int find_creat_team=0x7f020130;
    public static final int find_nearby_person=0x7f020131;
    public static final int footballguarg1=0x7f020132;
    public static final int footballguarg1_new=0x7f020133;
    public static final int footballguarg2=0x7f020134;
    public static final int footballguarg2_new=0x7f020135;
    public static final int footballguarg3=0x7f020136;
    public static final int footballguarg3_new=0x7f020137;
    public static final int footballroll=0x7f020138;
    public static final int footballrolllunbo=0x7f020139;
    public static final int friend_info_avatar_upload=0x7f02013a;
    public static final int friend_info_bg=0x7f02013b;
    public static final int friend_info_sign=0x7f02013c;
    public static final int fujinchangdi=0x7f02013d;
    public static final int fujindui=0x7f02013e;
    public static final int fujinren=0x7f02013f;
    public static final int game=0x7f020140;
    public static final int game_competit_card_normal=0x7f020141;
    public static final int game_competit_card_press=0x7f020142;
    public static final int game_day_normal=0x7f020143;
    public static final int game_day_normal1=0x7f020144;
    public static final int game_day_press=0x7f020145;
    public static final int game_day_press1=0x7f020146;
    public static final int game_enroll=0x7f020147;
    public static final int game_full_press=0x7f020148;
    public static final int game_notic=0x7f020149;
    public static final int game_notic_normal=0x7f02014a;
    public static final int game_notic_normal1=0x7f02014b;
    public static final int game_notic_press=0x7f02014c;
    public static final int game_notic_press1=0x7f02014d;
    public static final int game_rules_normal=0x7f02014e;
    public static final int game_rules_normal1=0x7f02014f;
    public static final int game_rules_press=0x7f020150;
    public static final int game_rules_press1=0x7f020151;
    public static final int game_sort=0x7f020152;
    public static final int game_sort_normal=0x7f020153;
    public static final int game_sort_normal1=0x7f020154;
    public static final int game_sort_press=0x7f020155;
    public static final int game_sort_press1=0x7f020156;
    public static final int gangua=0x7f020157;
    /**
     * green holds 0x7f020364, the second-highest value. It is listed among the g names but
     * numbered with the other late fields, and its listing neighbours gangua and group_icon hold
     * 0x0157 and 0x0158, one apart.
     */
    public static final int green=0x7f020364;
    public static final int group_icon=0x7f020158;
    public static final int groups_icon=0x7f020159;
    public static final int h001=0x7f02015a;
    public static final int haha=0x7f02015b;
    public static final int history_left_pointer=0x7f02015c;
    public static final int history_right_pointer=0x7f02015d;
    public static final int home_group_bg=0x7f02015e;
    public static final int home_nor=0x7f02015f;
    public static final int home_sel=0x7f020160;
    public static final int huise=0x7f020161;
    public static final int ic_alipay=0x7f020162;
    public static final int ic_empty_page=0x7f020163;
    public static final int ic_error_page=0x7f020164;
    public static final int ic_launcher=0x7f020165;
    public static final int ic_selected=0x7f020166;
    public static final int ic_sex_female=0x7f020167;
    public static final int ic_sex_male=0x7f020168;
    public static final int ic_unselected=0x7f020169;
    public static final int ic_weixinpay=0x7f02016a;
    public static final int ic_yinlian=0x7f02016b;
    public static final int icon=0x7f02016c;
    public static final int icon_account=0x7f02016d;
    public static final int icon_chm=0x7f02016e;
    public static final int icon_del_photo=0x7f02016f;
    public static final int icon_excel=0x7f020170;
    public static final int icon_file=0x7f020171;
    public static final int icon_flash=0x7f020172;
    public static final int icon_folder=0x7f020173;
    public static final int icon_gcoding=0x7f020174;
    public static final int icon_geo=0x7f020175;
    public static final int icon_html=0x7f020176;
    public static final int icon_marka=0x7f020177;
    public static final int icon_music=0x7f020178;
    public static final int icon_mute_normal=0x7f020179;
    public static final int icon_mute_on=0x7f02017a;
    public static final int icon_news_comment_num=0x7f02017b;
    public static final int icon_pdf=0x7f02017c;
    public static final int icon_ppt=0x7f02017d;
    public static final int icon_profile_edit=0x7f02017e;
    public static final int icon_pwd=0x7f02017f;
    public static final int icon_recent_sysmsg=0x7f020180;
    public static final int icon_share=0x7f020181;
    public static final int icon_sharefriend=0x7f020182;
    public static final int icon_sharefriend1=0x7f020183;
    public static final int icon_speaker_normal=0x7f020184;
    public static final int icon_speaker_on=0x7f020185;
    public static final int icon_uplevel=0x7f020186;
    public static final int icon_welcome=0x7f020187;
    public static final int imgbg=0x7f020188;
    public static final int incoming=0x7f020189;
    public static final int indicator_arrow=0x7f02018a;
    public static final int indicator_bg_bottom=0x7f02018b;
    public static final int indicator_bg_top=0x7f02018c;
    public static final int info_window_content=0x7f02018d;
    public static final int info_window_title=0x7f02018e;
    public static final int infowindow_arraw=0x7f02018f;
    public static final int infowindow_bg=0x7f020190;
    public static final int input_bar_bg_active=0x7f020191;
    public static final int input_bar_bg_normal=0x7f020192;
    public static final int input_over=0x7f020193;
    public static final int integer=0x7f020194;
    public static final int integral_ranking=0x7f020195;
    public static final int item_game_enroll=0x7f020196;
    public static final int item_game_notic_normal=0x7f020197;
    public static final int item_game_sort_normal=0x7f020198;
    public static final int iv_pointgood=0x7f020199;
    public static final int jingya=0x7f02019a;
    public static final int layout_bg=0x7f02019b;
    public static final int lbs_icon=0x7f02019c;
    public static final int lbs_point=0x7f02019d;
    public static final int league=0x7f02019e;
    public static final int league_media=0x7f02019f;
    public static final int league_nor=0x7f0201a0;
    public static final int league_sel=0x7f0201a1;
    public static final int league_sign_normal=0x7f0201a2;
    public static final int league_sign_press=0x7f0201a3;
    public static final int leba_shape_bg=0x7f0201a4;
    public static final int lenghan=0x7f0201a5;
    /**
     * linecolor at 0x035f is the lowest of the seven late-numbered fields, one above zuqiuzixun at
     * 0x035e, which ends the sorted run. The seven run linecolor 0x035f, transparent 0x0360, red
     * 0x0361, white 0x0362, yellow 0x0363, green 0x0364, black 0x0365. That order is neither
     * alphabetical nor the listing order, so their numbers cannot be predicted from their names
     * and must be read from this class.
     */
    public static final int linecolor=0x7f02035f;
    public static final int list_child_selector=0x7f0201a6;
    public static final int list_group_selector=0x7f0201a7;
    public static final int list_item_selector=0x7f0201a8;
    public static final int liwu=0x7f0201a9;
    public static final int ll_bg=0x7f0201aa;
    public static final int ll_bg_d=0x7f0201ab;
    public static final int ll_bg_l=0x7f0201ac;
    public static final int load_error=0x7f0201ad;
    public static final int loading_wight=0x7f0201ae;
    public static final int location_msg=0x7f0201af;
    public static final int login_btn_bg_selector=0x7f0201b0;
    public static final int login_btn_selector=0x7f0201b1;
    public static final int login_error_icon=0x7f0201b2;
    public static final int login_input=0x7f0201b3;
    public static final int logo=0x7f0201b4;
    public static final int look_ball=0x7f0201b5;
    public static final int lunbo1=0x7f0201b6;
    public static final int luxiang=0x7f0201b7;
    public static final int luxiang_blue=0x7f0201b8;
    public static final int lvse=0x7f0201b9;
    public static final int main_bottom_item_bg=0x7f0201ba;
    public static final int main_lab_bottom=0x7f0201bb;
    public static final int main_nor=0x7f0201bc;
    public static final int main_page_item_bg=0x7f0201bd;
    public static final int main_sel=0x7f0201be;
    /**
     * masking_out1 to masking_out8 fill 0x01bf to 0x01c6 without a break, so masking_out1 + (n -
     * 1) gives the n-th of them for n from 1 to 8. This holds only because every suffix is a
     * single digit; a name ending in 10 would sort right after masking_out1 and break the
     * arithmetic the way the ee_ run does.
     */
    public static final int masking_out1=0x7f0201bf;
    public static final int masking_out2=0x7f0201c0;
    public static final int masking_out3=0x7f0201c1;
    public static final int masking_out4=0x7f0201c2;
    public static final int masking_out5=0x7f0201c3;
    public static final int masking_out6=0x7f0201c4;
    public static final int masking_out7=0x7f0201c5;
    public static final int masking_out8=0x7f0201c6;
    public static final int media_video=0x7f0201c7;
    /**
     * mic_2 to mic_5 hold 0x01c8 to 0x01cb, so an index k from 2 to 5 maps to mic_2 + (k - 2). A k
     * outside that range does not fail. It lands on a neighbouring entry, such as media_video at
     * 0x01c7 below or mini_avatar_shadow at 0x01cc above, because any existing ID resolves without
     * error.
     */
    public static final int mic_2=0x7f0201c8;
    public static final int mic_3=0x7f0201c9;
    public static final int mic_4=0x7f0201ca;
    public static final int mic_5=0x7f0201cb;
    public static final int mini_avatar_shadow=0x7f0201cc;
    public static final int mm_listitem=0x7f0201cd;
    public static final int mm_listitem_disable=0x7f0201ce;
    public static final int mm_listitem_grey=0x7f0201cf;
    public static final int mm_listitem_grey_normal=0x7f0201d0;
    public static final int mm_listitem_pressed=0x7f0201d1;
    public static final int mm_listitem_simple=0x7f0201d2;
    public static final int mm_title_act_btn=0x7f0201d3;
    public static final int mm_title_act_btn_normal=0x7f0201d4;
    public static final int mm_title_act_btn_pressed=0x7f0201d5;
    public static final int mm_title_back=0x7f0201d6;
    public static final int mm_title_remove=0x7f0201d7;
    public static final int model_list=0x7f0201d8;
    public static final int model_map=0x7f0201d9;
    public static final int msg_state_fail_resend=0x7f0201da;
    public static final int msg_state_fail_resend_pressed=0x7f0201db;
    public static final int msg_state_failed_resend=0x7f0201dc;
    public static final int my_friends=0x7f0201dd;
    public static final int my_friends1=0x7f0201de;
    public static final int my_news=0x7f0201df;
    public static final int mycontacts=0x7f0201e0;
    public static final int mydaily=0x7f0201e1;
    public static final int myheader_bg=0x7f0201e2;
    public static final int mymemo=0x7f0201e3;
    public static final int mynote=0x7f0201e4;
    public static final int mynotice=0x7f0201e5;
    public static final int mypk=0x7f0201e6;
    public static final int nanguo=0x7f0201e7;
    public static final int narrow=0x7f0201e8;
    public static final int narrow_select=0x7f0201e9;
    public static final int navigation=0x7f0201ea;
    public static final int navigation_arraw=0x7f0201eb;
    public static final int navigation_btn=0x7f0201ec;
    public static final int navigation_btn_normal=0x7f0201ed;
    public static final int navigation_btn_selected=0x7f0201ee;
    public static final int navigation_text_color=0x7f0201ef;
    public static final int near_head_img_shape=0x7f0201f0;
    public static final int new_friends_icon=0x7f0201f1;
    public static final int new_friends_icon1=0x7f0201f2;
    public static final int new_my_detail_msg_bg=0x7f0201f3;
    /**
     * news__tab_indicator, with a double underscore, takes 0x01f4, ahead of news_pic_default at
     * 0x01f5. After the shared "news_", the next characters compare '_' (0x5F) with 'p' (0x70),
     * and the smaller code sorts first. The name must be used exactly as written, since a
     * single-underscore spelling would be a different name.
     */
    public static final int news__tab_indicator=0x7f0201f4;
    public static final int news_pic_default=0x7f0201f5;
    public static final int news_tab_bg=0x7f0201f6;
    public static final int news_tab_item_bg_select=0x7f0201f7;
    public static final int nickename_input_bg=0x7f0201f8;
    public static final int numberseekbar_background=0x7f0201f9;
    public static final int ok=0x7f0201fa;
    public static final int open_icon=0x7f0201fb;
    public static final int opinion_commit_btn=0x7f0201fc;
    public static final int opinion_commit_nomal=0x7f0201fd;
    public static final int opinion_commit_select=0x7f0201fe;
    public static final int orderdelivery_off=0x7f0201ff;
    public static final int outgoing=0x7f020200;
    public static final int photogrid_list_selector=0x7f020201;
    public static final int pic_btn=0x7f020202;
    public static final int pic_btn_blue=0x7f020203;
    public static final int piezui=0x7f020204;
    public static final int placelist=0x7f020205;
    public static final int pop_bg=0x7f020206;
    public static final int popbar_icon_info=0x7f020207;
    public static final int popwindow_bg1=0x7f020208;
    public static final int position_btn=0x7f020209;
    public static final int position_btn_blue=0x7f02020a;
    public static final int position_logo=0x7f02020b;
    public static final int position_of_a=0x7f02020c;
    public static final int position_of_b=0x7f02020d;
    public static final int position_of_current=0x7f02020e;
    public static final int predetemine_btn=0x7f02020f;
    public static final int preditemine_normal=0x7f020210;
    public static final int preditemine_select=0x7f020211;
    public static final int progress_big=0x7f020212;
    public static final int progress_update=0x7f020213;
    public static final int ptt_action_l_3=0x7f020214;
    public static final int ptt_action_r_3=0x7f020215;
    public static final int ptt_balloon_l=0x7f020216;
    public static final int ptt_balloon_l_2=0x7f020217;
    public static final int ptt_error_button_selector=0x7f020218;
    public static final int ptt_message_bg_selector=0x7f020219;
    public static final int publish=0x7f02021a;
    public static final int publish1=0x7f02021b;
    public static final int qinzui=0x7f02021c;
    public static final int qiumibuluo=0x7f02021d;
    public static final int qq_setting_xiangce=0x7f02021e;
    public static final int qvip_pay_wallet_icon_arrow_right_normal=0x7f02021f;
    /**
     * record_animate_01 to record_animate_14 use zero-padded two-digit suffixes, so string order
     * equals numeric order and the fourteen IDs run unbroken from 0x0220 to 0x022d. Worked case:
     * record_animate_01 + 9 = 0x7f020229, which is record_animate_10 as expected. The same step
     * from ee_1 gives 0x7f0200fd, which is ee_18.
     */
    public static final int record_animate_01=0x7f020220;
    public static final int record_animate_02=0x7f020221;
    public static final int record_animate_03=0x7f020222;
    public static final int record_animate_04=0x7f020223;
    public static final int record_animate_05=0x7f020224;
    public static final int record_animate_06=0x7f020225;
    public static final int record_animate_07=0x7f020226;
    public static final int record_animate_08=0x7f020227;
    public static final int record_animate_09=0x7f020228;
    public static final int record_animate_10=0x7f020229;
    public static final int record_animate_11=0x7f02022a;
    public static final int record_animate_12=0x7f02022b;
    public static final int record_animate_13=0x7f02022c;
    public static final int record_animate_14=0x7f02022d;
    public static final int recording_hint_bg=0x7f02022e;
    public static final int recording_text_hint_bg=0x7f02022f;
    /**
     * red holds 0x7f020361 and is listed among the r names but numbered with the late seven. Its
     * listing neighbours recording_text_hint_bg and red_circle hold 0x022f and 0x0230, so
     * red_circle is not one above red even though the two share a prefix.
     */
    public static final int red=0x7f020361;
    public static final int red_circle=0x7f020230;
    public static final int resend_normal=0x7f020231;
    public static final int resend_press=0x7f020232;
    public static final int rest_password=0x7f020233;
    public static final int rest_password1=0x7f020234;
    public static final int right=0x7f020235;
    public static final int right_arrow_icon=0x7f020236;
    public static final int right_nor=0x7f020237;
    public static final int right_sel=0x7f020238;
    public static final int roominfo_add_btn=0x7f020239;
    public static final int roominfo_add_btn_normal=0x7f02023a;
    public static final int roominfo_add_btn_pressed=0x7f02023b;
    public static final int round_background=0x7f02023c;
    public static final int round_coner_bg=0x7f02023d;
    public static final int saishiyugao=0x7f02023e;
    public static final int salericon=0x7f02023f;
    public static final int sc_am_ok_click=0x7f020240;
    public static final int sc_am_ok_default=0x7f020241;
    public static final int sc_bg_glassbar=0x7f020242;
    public static final int sc_bg_glassbar_j=0x7f020243;
    public static final int sc_message_box_bubble=0x7f020244;
    public static final int sc_messagebtn=0x7f020245;
    public static final int sc_messagebubble_bg_nor=0x7f020246;
    public static final int sc_messagebubble_bg_press=0x7f020247;
    public static final int scrollbar_handle_vertical=0x7f020248;
    public static final int seabar_input=0x7f020249;
    public static final int search=0x7f02024a;
    public static final int search2=0x7f02024b;
    public static final int search_bar_icon_normal=0x7f02024c;
    public static final int search_clear=0x7f02024d;
    public static final int search_clear_normal=0x7f02024e;
    public static final int search_clear_pressed=0x7f02024f;
    public static final int search_my_nor=0x7f020250;
    public static final int search_my_sel=0x7f020251;
    public static final int search_person_nor=0x7f020252;
    public static final int search_person_sel=0x7f020253;
    public static final int searchbotton=0x7f020254;
    public static final int searchbottonpress=0x7f020255;
    public static final int select_yes_no=0x7f020256;
    public static final int selector_button_login_bg=0x7f020257;
    public static final int selector_competitioncard=0x7f020258;
    public static final int selector_tab_conver_bg=0x7f020259;
    public static final int selector_tab_home_bg=0x7f02025a;
    public static final int selector_tab_league_bg=0x7f02025b;
    public static final int selector_tab_main_bg=0x7f02025c;
    public static final int selector_tab_my_bg=0x7f02025d;
    public static final int selector_tab_news_bg=0x7f02025e;
    public static final int selector_tab_rank_bg=0x7f02025f;
    public static final int selector_tab_rules_bg=0x7f020260;
    public static final int selector_tab_schedule_bg=0x7f020261;
    public static final int selector_tab_search_bg=0x7f020262;
    public static final int selector_tab_signup_bg=0x7f020263;
    public static final int selector_tab_site_bg=0x7f020264;
    public static final int selector_tab_text_bg=0x7f020265;
    public static final int selector_tab_war_bg=0x7f020266;
    public static final int selector_tabtext=0x7f020267;
    public static final int selsctor_button_bg=0x7f020268;
    public static final int selsctor_item_bg=0x7f020269;
    public static final int send_deep=0x7f02026a;
    public static final int send_light=0x7f02026b;
    public static final int set=0x7f02026c;
    public static final int settings_normal=0x7f02026d;
    public static final int settings_selected=0x7f02026e;
    public static final int shape_bg=0x7f02026f;
    public static final int shape_select=0x7f020270;
    public static final int shape_stroke_green_gray_bg=0x7f020271;
    public static final int shape_stroke_green_white_bg=0x7f020272;
    public static final int shape_unselect=0x7f020273;
    public static final int show_head_toast_bg=0x7f020274;
    public static final int shui=0x7f020275;
    public static final int shurukuang=0x7f020276;
    public static final int sidebar_background_pressed=0x7f020277;
    public static final int sign_in_add_photo_btn=0x7f020278;
    public static final int sign_in_common_btn=0x7f020279;
    public static final int sign_in_common_btn_normal=0x7f02027a;
    public static final int sign_in_common_btn_select=0x7f02027b;
    public static final int signin=0x7f02027c;
    public static final int signin_local_gallry=0x7f02027d;
    public static final int signup_data_gray=0x7f02027e;
    public static final int signup_date=0x7f02027f;
    public static final int signup_white=0x7f020280;
    public static final int site_nor=0x7f020281;
    public static final int site_sel=0x7f020282;
    public static final int skinpic_blue=0x7f020283;
    public static final int skinpic_blue_j=0x7f020284;
    public static final int slidetab_bg_press=0x7f020285;
    public static final int smail_face=0x7f020286;
    public static final int smail_face_blue=0x7f020287;
    public static final int smiley_add_btn=0x7f020288;
    public static final int smiley_add_btn_nor=0x7f020289;
    public static final int smiley_add_btn_pressed=0x7f02028a;
    public static final int smiley_minus_btn=0x7f02028b;
    public static final int smiley_minus_btn_nor=0x7f02028c;
    public static final int smiley_minus_btn_pressed=0x7f02028d;
    public static final int spinner_big_inner=0x7f02028e;
    public static final int spinner_big_outer=0x7f02028f;
    public static final int spinner_item_green_bg=0x7f020290;
    public static final int splash=0x7f020291;
    public static final int splash_gradient=0x7f020292;
    public static final int splash_logo=0x7f020293;
    public static final int sso=0x7f020294;
    public static final int staff_info_bg=0x7f020295;
    public static final int start=0x7f020296;
    public static final int status_offline=0x7f020297;
    public static final int status_online=0x7f020298;
    /**
     * step1 to step3 hold 0x0299 to 0x029b in order. As with the other single-digit runs, their
     * spacing comes only from how the names sort; no link between the three fields exists in this
     * class.
     */
    public static final int step1=0x7f020299;
    public static final int step2=0x7f02029a;
    public static final int step3=0x7f02029b;
    public static final int style_add_btn=0x7f02029c;
    public static final int style_luxiang=0x7f02029d;
    public static final int style_pic_btn=0x7f02029e;
    public static final int style_position_btn=0x7f02029f;
    public static final int style_send_btn=0x7f0202a0;
    public static final int style_smail_btn=0x7f0202a1;
    public static final int style_take_phone=0x7f0202a2;
    public static final int style_voice=0x7f0202a3;
    /**
     * tab1_normal, tab1_over and tab1_selector take 0x02a4 to 0x02a6, then the tab2_ and tab3_
     * groups follow, because the digit is the first character that differs. Worked case:
     * tab1_normal + 3 * (N - 1) gives 0x02a7 for tab2_normal and 0x02aa for tab3_normal. This
     * holds only because each group has exactly three members.
     */
    public static final int tab1_normal=0x7f0202a4;
    public static final int tab1_over=0x7f0202a5;
    public static final int tab1_selector=0x7f0202a6;
    public static final int tab2_normal=0x7f0202a7;
    public static final int tab2_over=0x7f0202a8;
    public static final int tab2_selector=0x7f0202a9;
    public static final int tab3_normal=0x7f0202aa;
    public static final int tab3_over=0x7f0202ab;
    public static final int tab3_selector=0x7f0202ac;
    public static final int tab_booking_nor=0x7f0202ad;
    public static final int tab_booking_select=0x7f0202ae;
    public static final int tab_chat_bg=0x7f0202af;
    public static final int tab_contact_list_bg=0x7f0202b0;
    public static final int tab_indicator=0x7f0202b1;
    public static final int tab_setting_bg=0x7f0202b2;
    public static final int tab_unread_bg=0x7f0202b3;
    public static final int tabbottom=0x7f0202b4;
    public static final int take_phone=0x7f0202b5;
    public static final int take_phone_blue=0x7f0202b6;
    /**
     * team_dress1 to team_dress7 run from 0x02b7 to 0x02bd, and team_logo1 follows directly at
     * 0x02be. An index one past the end of the dress run therefore resolves to that logo entry
     * instead of raising an error, and nothing here enforces the range 1 to 7, so any bounds check
     * must come from the caller.
     */
    public static final int team_dress1=0x7f0202b7;
    public static final int team_dress2=0x7f0202b8;
    public static final int team_dress3=0x7f0202b9;
    public static final int team_dress4=0x7f0202ba;
    public static final int team_dress5=0x7f0202bb;
    public static final int team_dress6=0x7f0202bc;
    public static final int team_dress7=0x7f0202bd;
    public static final int team_logo1=0x7f0202be;
    public static final int team_logo2=0x7f0202bf;
    public static final int team_player_bg=0x7f0202c0;
    public static final int team_player_cap_led_bg=0x7f0202c1;
    /**
     * team_type1_bg to team_type5_bg sit at 0x02c2 to 0x02c6. The shared _bg suffix does not
     * disturb the order, because among these five names the digit is the first character that
     * differs.
     */
    public static final int team_type1_bg=0x7f0202c2;
    public static final int team_type2_bg=0x7f0202c3;
    public static final int team_type3_bg=0x7f0202c4;
    public static final int team_type4_bg=0x7f0202c5;
    public static final int team_type5_bg=0x7f0202c6;
    public static final int thumb_bar=0x7f0202c7;
    public static final int thumb_dn=0x7f0202c8;
    public static final int thumb_up=0x7f0202c9;
    public static final int tiaozhan_btn_bg=0x7f0202ca;
    public static final int ticket_tab_indicator_selector=0x7f0202cb;
    public static final int time_btn_bg=0x7f0202cc;
    public static final int timestampe_bg=0x7f0202cd;
    public static final int tiny_square=0x7f0202ce;
    public static final int tiny_square_pressed=0x7f0202cf;
    public static final int tiny_square_selector=0x7f0202d0;
    public static final int tips_arrow=0x7f0202d1;
    public static final int title_btn_back=0x7f0202d2;
    public static final int title_btn_l_color=0x7f0202d3;
    public static final int title_btn_l_selector=0x7f0202d4;
    public static final int title_btn_r_color=0x7f0202d5;
    public static final int title_btn_r_selector=0x7f0202d6;
    public static final int title_drop_down=0x7f0202d7;
    public static final int to_group_details_normal=0x7f0202d8;
    public static final int top_back=0x7f0202d9;
    public static final int top_bg=0x7f0202da;
    public static final int top_cancel=0x7f0202db;
    public static final int top_confirm=0x7f0202dc;
    public static final int topbar_select=0x7f0202dd;
    /**
     * transparent holds 0x7f020360, the second of the late seven. Its listing neighbours
     * topbar_select and type_select_btn hold 0x02dd and 0x02de, one apart, because transparent's
     * own number lies outside the sorted run.
     */
    public static final int transparent=0x7f020360;
    public static final int type_select_btn=0x7f0202de;
    public static final int type_select_btn_nor=0x7f0202df;
    public static final int type_select_btn_pressed=0x7f0202e0;
    /**
     * The umeng_socialize_ entries share one prefix and so form a single unbroken block of 78 IDs
     * from 0x02e1 to 0x032e, and unread_count_bg continues at 0x032f. Resources.getIdentifier with
     * a name such as umeng_socialize_x_button and type drawable in this package returns the same
     * 0x7f02032e the field holds, so lookups by name and by field agree as long as the spelling
     * matches exactly.
     */
    public static final int umeng_socialize_action_back=0x7f0202e1;
    public static final int umeng_socialize_action_back_normal=0x7f0202e2;
    public static final int umeng_socialize_action_back_selected=0x7f0202e3;
    public static final int umeng_socialize_at_button=0x7f0202e4;
    public static final int umeng_socialize_at_normal=0x7f0202e5;
    public static final int umeng_socialize_at_selected=0x7f0202e6;
    public static final int umeng_socialize_bind_bg=0x7f0202e7;
    public static final int umeng_socialize_button_blue=0x7f0202e8;
    public static final int umeng_socialize_button_grey=0x7f0202e9;
    public static final int umeng_socialize_button_grey_blue=0x7f0202ea;
    public static final int umeng_socialize_button_login=0x7f0202eb;
    public static final int umeng_socialize_button_login_normal=0x7f0202ec;
    public static final int umeng_socialize_button_login_pressed=0x7f0202ed;
    public static final int umeng_socialize_button_red=0x7f0202ee;
    public static final int umeng_socialize_button_red_blue=0x7f0202ef;
    public static final int umeng_socialize_button_white=0x7f0202f0;
    public static final int umeng_socialize_button_white_blue=0x7f0202f1;
    public static final int umeng_socialize_default_avatar=0x7f0202f2;
    public static final int umeng_socialize_douban_off=0x7f0202f3;
    public static final int umeng_socialize_douban_on=0x7f0202f4;
    public static final int umeng_socialize_facebook=0x7f0202f5;
    public static final int umeng_socialize_fetch_image=0x7f0202f6;
    public static final int umeng_socialize_follow_check=0x7f0202f7;
    public static final int umeng_socialize_follow_off=0x7f0202f8;
    public static final int umeng_socialize_follow_on=0x7f0202f9;
    public static final int umeng_socialize_google=0x7f0202fa;
    public static final int umeng_socialize_light_bar_bg=0x7f0202fb;
    public static final int umeng_socialize_light_bar_bg_pad=0x7f0202fc;
    public static final int umeng_socialize_location_ic=0x7f0202fd;
    public static final int umeng_socialize_location_off=0x7f0202fe;
    public static final int umeng_socialize_location_on=0x7f0202ff;
    public static final int umeng_socialize_nav_bar_bg=0x7f020300;
    public static final int umeng_socialize_nav_bar_bg_pad=0x7f020301;
    public static final int umeng_socialize_oauth_check=0x7f020302;
    public static final int umeng_socialize_oauth_check_off=0x7f020303;
    public static final int umeng_socialize_oauth_check_on=0x7f020304;
    public static final int umeng_socialize_qq_off=0x7f020305;
    public static final int umeng_socialize_qq_on=0x7f020306;
    public static final int umeng_socialize_qzone_off=0x7f020307;
    public static final int umeng_socialize_qzone_on=0x7f020308;
    public static final int umeng_socialize_refersh=0x7f020309;
    public static final int umeng_socialize_renren_off=0x7f02030a;
    public static final int umeng_socialize_renren_on=0x7f02030b;
    public static final int umeng_socialize_search_icon=0x7f02030c;
    public static final int umeng_socialize_shape_solid_black=0x7f02030d;
    public static final int umeng_socialize_shape_solid_grey=0x7f02030e;
    public static final int umeng_socialize_share_music=0x7f02030f;
    public static final int umeng_socialize_share_pic=0x7f020310;
    public static final int umeng_socialize_share_to_button=0x7f020311;
    public static final int umeng_socialize_share_transparent_corner=0x7f020312;
    public static final int umeng_socialize_share_video=0x7f020313;
    public static final int umeng_socialize_shareboard_item_background=0x7f020314;
    public static final int umeng_socialize_sidebar_normal=0x7f020315;
    public static final int umeng_socialize_sidebar_selected=0x7f020316;
    public static final int umeng_socialize_sidebar_selector=0x7f020317;
    public static final int umeng_socialize_sina_off=0x7f020318;
    public static final int umeng_socialize_sina_on=0x7f020319;
    public static final int umeng_socialize_title_back_bt=0x7f02031a;
    public static final int umeng_socialize_title_back_bt_normal=0x7f02031b;
    public static final int umeng_socialize_title_back_bt_selected=0x7f02031c;
    public static final int umeng_socialize_title_right_bt=0x7f02031d;
    public static final int umeng_socialize_title_right_bt_normal=0x7f02031e;
    public static final int umeng_socialize_title_right_bt_selected=0x7f02031f;
    public static final int umeng_socialize_title_tab_button_left=0x7f020320;
    public static final int umeng_socialize_title_tab_button_right=0x7f020321;
    public static final int umeng_socialize_title_tab_left_normal=0x7f020322;
    public static final int umeng_socialize_title_tab_left_pressed=0x7f020323;
    public static final int umeng_socialize_title_tab_right_normal=0x7f020324;
    public static final int umeng_socialize_title_tab_right_pressed=0x7f020325;
    public static final int umeng_socialize_twitter=0x7f020326;
    public static final int umeng_socialize_tx_off=0x7f020327;
    public static final int umeng_socialize_tx_on=0x7f020328;
    public static final int umeng_socialize_wechat=0x7f020329;
    public static final int umeng_socialize_wechat_gray=0x7f02032a;
    public static final int umeng_socialize_window_shadow_pad=0x7f02032b;
    public static final int umeng_socialize_wxcircle=0x7f02032c;
    public static final int umeng_socialize_wxcircle_gray=0x7f02032d;
    public static final int umeng_socialize_x_button=0x7f02032e;
    public static final int unread_count_bg=0x7f02032f;
    public static final int video_download_btn_nor=0x7f020330;
    public static final int video_play_btn_small_nor=0x7f020331;
    public static final int video_recorder_start_btn=0x7f020332;
    public static final int video_recorder_stop_btn=0x7f020333;
    public static final int voice=0x7f020334;
    public static final int voice_blue=0x7f020335;
    public static final int voice_call_hangup_bg=0x7f020336;
    public static final int voice_unread=0x7f020337;
    /**
     * The vpi__ names, written with a double underscore, form a run of seven from 0x0338 to
     * 0x033e. They sort after voice_unread at 0x0337 because the 'p' in vpi (0x70) is greater than
     * the 'o' in voice (0x6F).
     */
    public static final int vpi__tab_indicator=0x7f020338;
    public static final int vpi__tab_selected_focused_holo=0x7f020339;
    public static final int vpi__tab_selected_holo=0x7f02033a;
    public static final int vpi__tab_selected_pressed_holo=0x7f02033b;
    public static final int vpi__tab_unselected_focused_holo=0x7f02033c;
    public static final int vpi__tab_unselected_holo=0x7f02033d;
    public static final int vpi__tab_unselected_pressed_holo=0x7f02033e;
    public static final int war_nor=0x7f02033f;
    public static final int war_sel=0x7f020340;
    public static final int wechat=0x7f020341;
    public static final int welcome_bg=0x7f020342;
    public static final int wenhao=0x7f020343;
    public static final int wheel_bg=0x7f020344;
    public static final int wheel_bg_address=0x7f020345;
    public static final int wheel_val=0x7f020346;
    public static final int wheel_val_address=0x7f020347;
    /**
     * white holds 0x7f020362, the fourth of the late seven. It is listed between wheel_val_address
     * at 0x0347 and wushou at 0x0348, which are consecutive because white's number lies outside
     * the sorted run.
     */
    public static final int white=0x7f020362;
    public static final int wushou=0x7f020348;
    public static final int wx_erweima=0x7f020349;
    public static final int xitongnews1=0x7f02034a;
    public static final int xitongnews111=0x7f02034b;
    public static final int xitongnews2=0x7f02034c;
    /**
     * yellow holds 0x7f020363 and is listed between xitongnews2 at 0x034c and yiqkanqiu at 0x034d.
     * As with the other late fields, its value cannot be inferred from its neighbours in the
     * listing.
     */
    public static final int yellow=0x7f020363;
    public static final int yiqkanqiu=0x7f02034d;
    public static final int yiwen=0x7f02034e;
    public static final int yongbao=0x7f02034f;
    public static final int youxi=0x7f020350;
    public static final int yuezhan_details_bg=0x7f020351;
    public static final int yuezhan_details_caipan=0x7f020352;
    public static final int yuezhan_details_changdi=0x7f020353;
    public static final int yuezhan_details_duizhan=0x7f020354;
    public static final int yuezhan_details_feiyong=0x7f020355;
    public static final int yuezhan_manager_bg=0x7f020356;
    public static final int yuezhan_manager_editor=0x7f020357;
    public static final int yuezhan_manager_editor_no=0x7f020358;
    public static final int yuezhan_manager_logo=0x7f020359;
    public static final int yuezhan_manager_text=0x7f02035a;
    public static final int yuezhanba=0x7f02035b;
    public static final int yun=0x7f02035c;
    public static final int zhuangbei=0x7f02035d;
    /**
     * zuqiuzixun at 0x035e ends the alphabetically numbered run, whose 863 entries take indices 0
     * to 862. The seven late fields take 863 to 869, giving 870 fields in all, so the highest
     * value is black, 0x7f020365, not this last-listed field. A 16-bit entry index allows up to
     * 65536 entries of this type, far more than are used here.
     */
    public static final int zuqiuzixun=0x7f02035e;
}
