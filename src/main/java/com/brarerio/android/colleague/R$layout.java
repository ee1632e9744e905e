/*
 * Gives each layout name a fixed int identifier, held as public static final constants that other
 * code reads by name; for example, R$layout.activity_main yields 0x7f03005d. The class has no
 * methods and no state other than these constants. The values start at 0x7f030000 for the first
 * constant and rise by exactly one from each constant to the next, ending at 0x7f03023a. As a
 * result, no two names share a value, and adding or removing a name in the middle shifts the value
 * of every constant after it.
 */
package com.brarerio.android.colleague;

/**
 * Each field is a static final int initialised from a literal, so it is a compile-time constant.
 * The Java compiler copies the number straight into every class that reads it rather than looking
 * it up here at run time. If a value in this class changes, classes compiled against the old value
 * keep using that old number until they are rebuilt. Because every value is a distinct constant,
 * these fields can also serve as case labels in a switch without duplicate-label errors. The class
 * is final and declares no constructor, so it cannot be subclassed, and an instance, if one were
 * ever created, would carry no data.
 */
public final class R$layout {
    /** 0x7f030000 */
    public static final int __picker_item_directory=0x7f030000;
    /** 0x7f030001 */
    public static final int __picker_item_directory2=0x7f030001;
    /** 0x7f030002 */
    public static final int activity_about_weilai=0x7f030002;
    /** 0x7f030003 */
    public static final int activity_add_resume=0x7f030003;
    /** 0x7f030004 */
    public static final int activity_ask_help=0x7f030004;
    /** 0x7f030005 */
    public static final int activity_ask_help_detail=0x7f030005;
    /** 0x7f030006 */
    public static final int activity_ask_help_new=0x7f030006;
    /** 0x7f030007 */
    public static final int activity_attend=0x7f030007;
    /** 0x7f030008 */
    public static final int activity_attendance=0x7f030008;
    /** 0x7f030009 */
    public static final int activity_auth_company=0x7f030009;
    /** 0x7f03000a */
    public static final int activity_base_info=0x7f03000a;
    /** 0x7f03000b */
    public static final int activity_base_resume=0x7f03000b;
    /** 0x7f03000c */
    public static final int activity_base_resume_bottem=0x7f03000c;
    /** 0x7f03000d */
    public static final int activity_base_resume_middle=0x7f03000d;
    /** 0x7f03000e */
    public static final int activity_bbs_attention=0x7f03000e;
    /** 0x7f03000f */
    public static final int activity_change_password=0x7f03000f;
    /** 0x7f030010 */
    public static final int activity_colleageue_search=0x7f030010;
    /** 0x7f030011 */
    public static final int activity_colleague_conversation=0x7f030011;
    /** 0x7f030012 */
    public static final int activity_colleague_html5=0x7f030012;
    /** 0x7f030013 */
    public static final int activity_colleague_space=0x7f030013;
    /** 0x7f030014 */
    public static final int activity_colleague_space1=0x7f030014;
    /** 0x7f030015 */
    public static final int activity_colleague_space2=0x7f030015;
    /** 0x7f030016 */
    public static final int activity_colleague_space3=0x7f030016;
    /** 0x7f030017 */
    public static final int activity_colleague_space4=0x7f030017;
    /** 0x7f030018 */
    public static final int activity_colleague_space5=0x7f030018;
    /** 0x7f030019 */
    public static final int activity_colleague_space6=0x7f030019;
    /** 0x7f03001a */
    public static final int activity_colleague_space8=0x7f03001a;
    /** 0x7f03001b */
    public static final int activity_colleague_space9=0x7f03001b;
    /** 0x7f03001c */
    public static final int activity_colleague_space_info=0x7f03001c;
    /** 0x7f03001d */
    public static final int activity_colleague_space_middle=0x7f03001d;
    /** 0x7f03001e */
    public static final int activity_colleague_space_resume=0x7f03001e;
    /** 0x7f03001f */
    public static final int activity_colleague_work_list=0x7f03001f;
    /** 0x7f030020 */
    public static final int activity_colleagure_search_item=0x7f030020;
    /** 0x7f030021 */
    public static final int activity_colleation_mine=0x7f030021;
    /** 0x7f030022 */
    public static final int activity_collect_person=0x7f030022;
    /** 0x7f030023 */
    public static final int activity_collect_top=0x7f030023;
    /** 0x7f030024 */
    public static final int activity_comment=0x7f030024;
    /** 0x7f030025 */
    public static final int activity_comment_footer=0x7f030025;
    /** 0x7f030026 */
    public static final int activity_company_detail=0x7f030026;
    /** 0x7f030027 */
    public static final int activity_company_detail_2=0x7f030027;
    /** 0x7f030028 */
    public static final int activity_dynamic_mian=0x7f030028;
    /** 0x7f030029 */
    public static final int activity_edit_base_info=0x7f030029;
    /** 0x7f03002a */
    public static final int activity_evaluate=0x7f03002a;
    /** 0x7f03002b */
    public static final int activity_feedback=0x7f03002b;
    /** 0x7f03002c */
    public static final int activity_fill_info=0x7f03002c;
    /** 0x7f03002d */
    public static final int activity_fill_info_hr=0x7f03002d;
    /** 0x7f03002e */
    public static final int activity_fill_info_teacher=0x7f03002e;
    /** 0x7f03002f */
    public static final int activity_fill_setschool=0x7f03002f;
    /** 0x7f030030 */
    public static final int activity_fragment_container=0x7f030030;
    /** 0x7f030031 */
    public static final int activity_friend_active=0x7f030031;
    /** 0x7f030032 */
    public static final int activity_friend_fans=0x7f030032;
    /** 0x7f030033 */
    public static final int activity_friend_list=0x7f030033;
    /** 0x7f030034 */
    public static final int activity_friend_new=0x7f030034;
    /** 0x7f030035 */
    public static final int activity_friend_vistors=0x7f030035;
    /** 0x7f030036 */
    public static final int activity_guide=0x7f030036;
    /** 0x7f030037 */
    public static final int activity_hello=0x7f030037;
    /** 0x7f030038 */
    public static final int activity_info_detail=0x7f030038;
    /** 0x7f030039 */
    public static final int activity_info_select=0x7f030039;
    /** 0x7f03003a */
    public static final int activity_info_select_occ_type=0x7f03003a;
    /** 0x7f03003b */
    public static final int activity_info_select_occ_type_item=0x7f03003b;
    /** 0x7f03003c */
    public static final int activity_input=0x7f03003c;
    /** 0x7f03003d */
    public static final int activity_input_auto_complete=0x7f03003d;
    /** 0x7f03003e */
    public static final int activity_input_sel_job=0x7f03003e;
    /** 0x7f03003f */
    public static final int activity_input_sel_with_custom=0x7f03003f;
    /** 0x7f030040 */
    public static final int activity_input_with_sel=0x7f030040;
    /** 0x7f030041 */
    public static final int activity_instruction=0x7f030041;
    /** 0x7f030042 */
    public static final int activity_instruction_adapter_pager=0x7f030042;
    /** 0x7f030043 */
    public static final int activity_instruction_adapter_pager0=0x7f030043;
    /** 0x7f030044 */
    public static final int activity_instruction_adapter_pager1=0x7f030044;
    /** 0x7f030045 */
    public static final int activity_instruction_adapter_pager2=0x7f030045;
    /** 0x7f030046 */
    public static final int activity_instruction_adapter_pager3=0x7f030046;
    /** 0x7f030047 */
    public static final int activity_instruction_findpwd_head=0x7f030047;
    /** 0x7f030048 */
    public static final int activity_instruction_findpwd_step1=0x7f030048;
    /** 0x7f030049 */
    public static final int activity_instruction_findpwd_step2=0x7f030049;
    /** 0x7f03004a */
    public static final int activity_instruction_findpwd_step3=0x7f03004a;
    /** 0x7f03004b */
    public static final int activity_instruction_login=0x7f03004b;
    /** 0x7f03004c */
    public static final int activity_instruction_register_enterprise=0x7f03004c;
    /** 0x7f03004d */
    public static final int activity_instruction_register_enterprise_pic=0x7f03004d;
    /** 0x7f03004e */
    public static final int activity_instruction_register_head=0x7f03004e;
    /** 0x7f03004f */
    public static final int activity_instruction_register_step1=0x7f03004f;
    /** 0x7f030050 */
    public static final int activity_instruction_register_step2=0x7f030050;
    /** 0x7f030051 */
    public static final int activity_instruction_register_step3=0x7f030051;
    /** 0x7f030052 */
    public static final int activity_jb_create_share=0x7f030052;
    /** 0x7f030053 */
    public static final int activity_jb_create_share_teacher=0x7f030053;
    /** 0x7f030054 */
    public static final int activity_jingli_liebiao=0x7f030054;
    /** 0x7f030055 */
    public static final int activity_job_space=0x7f030055;
    /** 0x7f030056 */
    public static final int activity_job_space1=0x7f030056;
    /** 0x7f030057 */
    public static final int activity_job_space_teacher=0x7f030057;
    /** 0x7f030058 */
    public static final int activity_join_select=0x7f030058;
    /** 0x7f030059 */
    public static final int activity_leave_world=0x7f030059;
    /** 0x7f03005a */
    public static final int activity_list_selection=0x7f03005a;
    /** 0x7f03005b */
    public static final int activity_lock=0x7f03005b;
    /** 0x7f03005c */
    public static final int activity_login_new=0x7f03005c;
    /** 0x7f03005d */
    public static final int activity_main=0x7f03005d;
    /** 0x7f03005e */
    public static final int activity_main_data=0x7f03005e;
    /** 0x7f03005f */
    public static final int activity_main_info_detail_all=0x7f03005f;
    /** 0x7f030060 */
    public static final int activity_main_info_detail_all_head=0x7f030060;
    /** 0x7f030061 */
    public static final int activity_main_info_detail_all_tail=0x7f030061;
    /** 0x7f030062 */
    public static final int activity_map=0x7f030062;
    /** 0x7f030063 */
    public static final int activity_message_board=0x7f030063;
    /** 0x7f030064 */
    public static final int activity_my_info=0x7f030064;
    /** 0x7f030065 */
    public static final int activity_myevent=0x7f030065;
    /** 0x7f030066 */
    public static final int activity_nametag=0x7f030066;
    /** 0x7f030067 */
    public static final int activity_no_open=0x7f030067;
    /** 0x7f030068 */
    public static final int activity_obtain_screen=0x7f030068;
    /** 0x7f030069 */
    public static final int activity_open=0x7f030069;
    /** 0x7f03006a */
    public static final int activity_open1=0x7f03006a;
    /** 0x7f03006b */
    public static final int activity_open2=0x7f03006b;
    /** 0x7f03006c */
    public static final int activity_open3=0x7f03006c;
    /** 0x7f03006d */
    public static final int activity_open_and_splash=0x7f03006d;
    /** 0x7f03006e */
    public static final int activity_outside_attend=0x7f03006e;
    /** 0x7f03006f */
    public static final int activity_photowall_create=0x7f03006f;
    /** 0x7f030070 */
    public static final int activity_position_detail=0x7f030070;
    /** 0x7f030071 */
    public static final int activity_privace=0x7f030071;
    /** 0x7f030072 */
    public static final int activity_reg_new=0x7f030072;
    /** 0x7f030073 */
    public static final int activity_reply_ask=0x7f030073;
    /** 0x7f030074 */
    public static final int activity_reply_detail=0x7f030074;
    /** 0x7f030075 */
    public static final int activity_resume=0x7f030075;
    /** 0x7f030076 */
    public static final int activity_resume_bottom=0x7f030076;
    /** 0x7f030077 */
    public static final int activity_resume_mine=0x7f030077;
    /** 0x7f030078 */
    public static final int activity_resume_showimage=0x7f030078;
    /** 0x7f030079 */
    public static final int activity_school=0x7f030079;
    /** 0x7f03007a */
    public static final int activity_school_active_detail=0x7f03007a;
    /** 0x7f03007b */
    public static final int activity_school_notice=0x7f03007b;
    /** 0x7f03007c */
    public static final int activity_school_public_num=0x7f03007c;
    /** 0x7f03007d */
    public static final int activity_school_verify=0x7f03007d;
    /** 0x7f03007e */
    public static final int activity_search_ask=0x7f03007e;
    /** 0x7f03007f */
    public static final int activity_select_image_detail=0x7f03007f;
    /** 0x7f030080 */
    public static final int activity_select_image_main=0x7f030080;
    /** 0x7f030081 */
    public static final int activity_select_image_photowall=0x7f030081;
    /** 0x7f030082 */
    public static final int activity_select_image_total=0x7f030082;
    /** 0x7f030083 */
    public static final int activity_send_mail=0x7f030083;
    /** 0x7f030084 */
    public static final int activity_setting=0x7f030084;
    /** 0x7f030085 */
    public static final int activity_settips=0x7f030085;
    /** 0x7f030086 */
    public static final int activity_share_detail=0x7f030086;
    /** 0x7f030087 */
    public static final int activity_share_fragment_pic_info=0x7f030087;
    /** 0x7f030088 */
    public static final int activity_share_fragment_pic_info_2_main=0x7f030088;
    /** 0x7f030089 */
    public static final int activity_share_fragment_pic_info_2_main_vp=0x7f030089;
    /** 0x7f03008a */
    public static final int activity_share_range=0x7f03008a;
    /** 0x7f03008b */
    public static final int activity_shield_chat_group=0x7f03008b;
    /** 0x7f03008c */
    public static final int activity_shoucang=0x7f03008c;
    /** 0x7f03008d */
    public static final int activity_show_pic=0x7f03008d;
    /** 0x7f03008e */
    public static final int activity_show_portrait=0x7f03008e;
    /** 0x7f03008f */
    public static final int activity_show_single_pic=0x7f03008f;
    /** 0x7f030090 */
    public static final int activity_sms=0x7f030090;
    /** 0x7f030091 */
    public static final int activity_sousuo=0x7f030091;
    /** 0x7f030092 */
    public static final int activity_splash_new=0x7f030092;
    /** 0x7f030093 */
    public static final int activity_splash_screen=0x7f030093;
    /** 0x7f030094 */
    public static final int activity_submit=0x7f030094;
    /** 0x7f030095 */
    public static final int activity_submit_setting=0x7f030095;
    /** 0x7f030096 */
    public static final int activity_teacher_share_communicate=0x7f030096;
    /** 0x7f030097 */
    public static final int activity_teacher_share_main1=0x7f030097;
    /** 0x7f030098 */
    public static final int activity_teacher_share_main2=0x7f030098;
    /** 0x7f030099 */
    public static final int activity_teacher_share_main3=0x7f030099;
    /** 0x7f03009a */
    public static final int activity_teacher_share_main4=0x7f03009a;
    /** 0x7f03009b */
    public static final int activity_teacher_share_main_7=0x7f03009b;
    /** 0x7f03009c */
    public static final int activity_techer_share_main=0x7f03009c;
    /** 0x7f03009d */
    public static final int activity_vg=0x7f03009d;
    /** 0x7f03009e */
    public static final int activity_visitor_list=0x7f03009e;
    /** 0x7f03009f */
    public static final int activity_web_comment=0x7f03009f;
    /** 0x7f0300a0 */
    public static final int activity_webview=0x7f0300a0;
    /** 0x7f0300a1 */
    public static final int activity_zixun=0x7f0300a1;
    /** 0x7f0300a2 */
    public static final int activityjbcreat_quesheng=0x7f0300a2;
    /** 0x7f0300a3 */
    public static final int add_resume_edit=0x7f0300a3;
    /** 0x7f0300a4 */
    public static final int base_resurm_right=0x7f0300a4;
    /** 0x7f0300a5 */
    public static final int choice_list_item_layout=0x7f0300a5;
    /** 0x7f0300a6 */
    public static final int colleague_group_message_adapter=0x7f0300a6;
    /** 0x7f0300a7 */
    public static final int colleague_group_message_fragment=0x7f0300a7;
    /** 0x7f0300a8 */
    public static final int colleague_group_message_receive=0x7f0300a8;
    /** 0x7f0300a9 */
    public static final int colleague_message_fragment=0x7f0300a9;
    /** 0x7f0300aa */
    public static final int colleague_message_receive=0x7f0300aa;
    /** 0x7f0300ab */
    public static final int colleague_message_send=0x7f0300ab;
    /** 0x7f0300ac */
    public static final int colleague_personal_message_adapter=0x7f0300ac;
    /** 0x7f0300ad */
    public static final int colleague_search=0x7f0300ad;
    /** 0x7f0300ae */
    public static final int colleague_work_list_adapter_item=0x7f0300ae;
    /** 0x7f0300af */
    public static final int collection_company=0x7f0300af;
    /** 0x7f0300b0 */
    public static final int common_title_with_back=0x7f0300b0;
    /** 0x7f0300b1 */
    public static final int community_bottom=0x7f0300b1;
    /** 0x7f0300b2 */
    public static final int conversation_header=0x7f0300b2;
    /** 0x7f0300b3 */
    public static final int customprogressdialog=0x7f0300b3;
    /** 0x7f0300b4 */
    public static final int customprogressdialognew=0x7f0300b4;
    /** 0x7f0300b5 */
    public static final int date_picker_dialog=0x7f0300b5;
    /** 0x7f0300b6 */
    public static final int demo=0x7f0300b6;
    /** 0x7f0300b7 */
    public static final int dialog_are_you_sure=0x7f0300b7;
    /** 0x7f0300b8 */
    public static final int dialog_are_you_sure1=0x7f0300b8;
    /** 0x7f0300b9 */
    public static final int dialog_are_you_sure_2=0x7f0300b9;
    /** 0x7f0300ba */
    public static final int dialog_attend_success_hint=0x7f0300ba;
    /** 0x7f0300bb */
    public static final int dialog_birth=0x7f0300bb;
    /** 0x7f0300bc */
    public static final int dialog_create_share=0x7f0300bc;
    /** 0x7f0300bd */
    public static final int dialog_feedback_select=0x7f0300bd;
    /** 0x7f0300be */
    public static final int dialog_isfrist_used=0x7f0300be;
    /** 0x7f0300bf */
    public static final int dialog_qiao_ban_hint=0x7f0300bf;
    /** 0x7f0300c0 */
    public static final int dialog_resume_select=0x7f0300c0;
    /** 0x7f0300c1 */
    public static final int dialog_school_approve=0x7f0300c1;
    /** 0x7f0300c2 */
    public static final int dialog_select_attend_address=0x7f0300c2;
    /** 0x7f0300c3 */
    public static final int dialog_select_xueli=0x7f0300c3;
    /** 0x7f0300c4 */
    public static final int dialog_tiantiao_hint1=0x7f0300c4;
    /** 0x7f0300c5 */
    public static final int dialog_tiantiao_hint2=0x7f0300c5;
    /** 0x7f0300c6 */
    public static final int dialog_unnormal_attend=0x7f0300c6;
    /** 0x7f0300c7 */
    public static final int dlg_date_picker=0x7f0300c7;
    /** 0x7f0300c8 */
    public static final int dlg_date_time_picker=0x7f0300c8;
    /** 0x7f0300c9 */
    public static final int dlg_input=0x7f0300c9;
    /** 0x7f0300ca */
    public static final int dlg_time_picker=0x7f0300ca;
    /** 0x7f0300cb */
    public static final int dlg_user_agreement=0x7f0300cb;
    /** 0x7f0300cc */
    public static final int dlg_user_condition=0x7f0300cc;
    /** 0x7f0300cd */
    public static final int dlg_user_reminder=0x7f0300cd;
    /** 0x7f0300ce */
    public static final int dynamic_news=0x7f0300ce;
    /** 0x7f0300cf */
    public static final int ease_activity_baidumap=0x7f0300cf;
    /** 0x7f0300d0 */
    public static final int ease_activity_show_big_image=0x7f0300d0;
    /** 0x7f0300d1 */
    public static final int ease_activity_show_file=0x7f0300d1;
    /** 0x7f0300d2 */
    public static final int ease_alert_dialog=0x7f0300d2;
    /** 0x7f0300d3 */
    public static final int ease_chat_menu_item=0x7f0300d3;
    /** 0x7f0300d4 */
    public static final int ease_chat_message_list=0x7f0300d4;
    /** 0x7f0300d5 */
    public static final int ease_commom_back_btn=0x7f0300d5;
    /** 0x7f0300d6 */
    public static final int ease_conversation_item=0x7f0300d6;
    /** 0x7f0300d7 */
    public static final int ease_emojicon=0x7f0300d7;
    /** 0x7f0300d8 */
    public static final int ease_expression_gridview=0x7f0300d8;
    /** 0x7f0300d9 */
    public static final int ease_fragment_chat=0x7f0300d9;
    /** 0x7f0300da */
    public static final int ease_fragment_contact_list=0x7f0300da;
    /** 0x7f0300db */
    public static final int ease_fragment_conversation_list=0x7f0300db;
    /** 0x7f0300dc */
    public static final int ease_fragment_group_conversation_list=0x7f0300dc;
    /** 0x7f0300dd */
    public static final int ease_layout_chat_primary_menu=0x7f0300dd;
    /** 0x7f0300de */
    public static final int ease_layout_emojicon_menu=0x7f0300de;
    /** 0x7f0300df */
    public static final int ease_row_chat_history=0x7f0300df;
    /** 0x7f0300e0 */
    public static final int ease_row_contact=0x7f0300e0;
    /** 0x7f0300e1 */
    public static final int ease_row_expression=0x7f0300e1;
    /** 0x7f0300e2 */
    public static final int ease_row_received_file=0x7f0300e2;
    /** 0x7f0300e3 */
    public static final int ease_row_received_location=0x7f0300e3;
    /** 0x7f0300e4 */
    public static final int ease_row_received_message=0x7f0300e4;
    /** 0x7f0300e5 */
    public static final int ease_row_received_picture=0x7f0300e5;
    /** 0x7f0300e6 */
    public static final int ease_row_received_video=0x7f0300e6;
    /** 0x7f0300e7 */
    public static final int ease_row_received_video_call=0x7f0300e7;
    /** 0x7f0300e8 */
    public static final int ease_row_received_voice=0x7f0300e8;
    /** 0x7f0300e9 */
    public static final int ease_row_received_voice_call=0x7f0300e9;
    /** 0x7f0300ea */
    public static final int ease_row_sent_file=0x7f0300ea;
    /** 0x7f0300eb */
    public static final int ease_row_sent_location=0x7f0300eb;
    /** 0x7f0300ec */
    public static final int ease_row_sent_message=0x7f0300ec;
    /** 0x7f0300ed */
    public static final int ease_row_sent_picture=0x7f0300ed;
    /** 0x7f0300ee */
    public static final int ease_row_sent_video=0x7f0300ee;
    /** 0x7f0300ef */
    public static final int ease_row_sent_video_call=0x7f0300ef;
    /** 0x7f0300f0 */
    public static final int ease_row_sent_voice=0x7f0300f0;
    /** 0x7f0300f1 */
    public static final int ease_row_sent_voice_call=0x7f0300f1;
    /** 0x7f0300f2 */
    public static final int ease_search_bar=0x7f0300f2;
    /** 0x7f0300f3 */
    public static final int ease_search_bar_with_padding=0x7f0300f3;
    /** 0x7f0300f4 */
    public static final int ease_showvideo_activity=0x7f0300f4;
    /** 0x7f0300f5 */
    public static final int ease_widget_chat_input_menu=0x7f0300f5;
    /** 0x7f0300f6 */
    public static final int ease_widget_chat_primary_menu=0x7f0300f6;
    /** 0x7f0300f7 */
    public static final int ease_widget_contact_list=0x7f0300f7;
    /** 0x7f0300f8 */
    public static final int ease_widget_emojicon=0x7f0300f8;
    /** 0x7f0300f9 */
    public static final int ease_widget_switch_button=0x7f0300f9;
    /** 0x7f0300fa */
    public static final int ease_widget_title_bar=0x7f0300fa;
    /** 0x7f0300fb */
    public static final int ease_widget_voice_recorder=0x7f0300fb;
    /** 0x7f0300fc */
    public static final int em_activity_add_contact=0x7f0300fc;
    /** 0x7f0300fd */
    public static final int em_activity_black_list=0x7f0300fd;
    /** 0x7f0300fe */
    public static final int em_activity_chat=0x7f0300fe;
    /** 0x7f0300ff */
    public static final int em_activity_choosevideoactivity=0x7f0300ff;
    /** 0x7f030100 */
    public static final int em_activity_diagnose=0x7f030100;
    /** 0x7f030101 */
    public static final int em_activity_edit=0x7f030101;
    /** 0x7f030102 */
    public static final int em_activity_group_blacklist=0x7f030102;
    /** 0x7f030103 */
    public static final int em_activity_group_pick_contacts=0x7f030103;
    /** 0x7f030104 */
    public static final int em_activity_group_simle_details=0x7f030104;
    /** 0x7f030105 */
    public static final int em_activity_login=0x7f030105;
    /** 0x7f030106 */
    public static final int em_activity_new_friends_msg=0x7f030106;
    /** 0x7f030107 */
    public static final int em_activity_new_group=0x7f030107;
    /** 0x7f030108 */
    public static final int em_activity_offline_push=0x7f030108;
    /** 0x7f030109 */
    public static final int em_activity_pick_contact_no_checkbox=0x7f030109;
    /** 0x7f03010a */
    public static final int em_activity_public_groups=0x7f03010a;
    /** 0x7f03010b */
    public static final int em_activity_public_groups_search=0x7f03010b;
    /** 0x7f03010c */
    public static final int em_activity_register=0x7f03010c;
    /** 0x7f03010d */
    public static final int em_activity_show_file=0x7f03010d;
    /** 0x7f03010e */
    public static final int em_activity_splash=0x7f03010e;
    /** 0x7f03010f */
    public static final int em_activity_user_profile=0x7f03010f;
    /** 0x7f030110 */
    public static final int em_activity_video_call=0x7f030110;
    /** 0x7f030111 */
    public static final int em_activity_voice_call=0x7f030111;
    /** 0x7f030112 */
    public static final int em_chat_neterror_item=0x7f030112;
    /** 0x7f030113 */
    public static final int em_choose_griditem=0x7f030113;
    /** 0x7f030114 */
    public static final int em_context_menu_for_image=0x7f030114;
    /** 0x7f030115 */
    public static final int em_context_menu_for_location=0x7f030115;
    /** 0x7f030116 */
    public static final int em_context_menu_for_text=0x7f030116;
    /** 0x7f030117 */
    public static final int em_context_menu_for_video=0x7f030117;
    /** 0x7f030118 */
    public static final int em_context_menu_for_voice=0x7f030118;
    /** 0x7f030119 */
    public static final int em_fragment_chat=0x7f030119;
    /** 0x7f03011a */
    public static final int em_fragment_chatroom=0x7f03011a;
    /** 0x7f03011b */
    public static final int em_fragment_contact_list=0x7f03011b;
    /** 0x7f03011c */
    public static final int em_fragment_conversation_list=0x7f03011c;
    /** 0x7f03011d */
    public static final int em_fragment_conversation_settings=0x7f03011d;
    /** 0x7f03011e */
    public static final int em_fragment_groups=0x7f03011e;
    /** 0x7f03011f */
    public static final int em_fragment_robots=0x7f03011f;
    /** 0x7f030120 */
    public static final int em_grid=0x7f030120;
    /** 0x7f030121 */
    public static final int em_image_grid_fragment=0x7f030121;
    /** 0x7f030122 */
    public static final int em_layout_loading_data=0x7f030122;
    /** 0x7f030123 */
    public static final int em_listview_footer_view=0x7f030123;
    /** 0x7f030124 */
    public static final int em_logout_actionsheet=0x7f030124;
    /** 0x7f030125 */
    public static final int em_main_init_view=0x7f030125;
    /** 0x7f030126 */
    public static final int em_recorder_activity=0x7f030126;
    /** 0x7f030127 */
    public static final int em_row_add_group=0x7f030127;
    /** 0x7f030128 */
    public static final int em_row_contact_with_checkbox=0x7f030128;
    /** 0x7f030129 */
    public static final int em_row_group=0x7f030129;
    /** 0x7f03012a */
    public static final int em_row_invite_msg=0x7f03012a;
    /** 0x7f03012b */
    public static final int em_row_robots=0x7f03012b;
    /** 0x7f03012c */
    public static final int em_search_bar_with_padding=0x7f03012c;
    /** 0x7f03012d */
    public static final int em_widget_contact_item=0x7f03012d;
    /** 0x7f03012e */
    public static final int eva_fragment=0x7f03012e;
    /** 0x7f03012f */
    public static final int eva_listview_item=0x7f03012f;
    /** 0x7f030130 */
    public static final int eva_listview_item_up=0x7f030130;
    /** 0x7f030131 */
    public static final int fragement_homesearch_item=0x7f030131;
    /** 0x7f030132 */
    public static final int fragment_add_resume=0x7f030132;
    /** 0x7f030133 */
    public static final int fragment_all_ask=0x7f030133;
    /** 0x7f030134 */
    public static final int fragment_collection_mine=0x7f030134;
    /** 0x7f030135 */
    public static final int fragment_comments=0x7f030135;
    /** 0x7f030136 */
    public static final int fragment_find_hr=0x7f030136;
    /** 0x7f030137 */
    public static final int fragment_find_near=0x7f030137;
    /** 0x7f030138 */
    public static final int fragment_find_position=0x7f030138;
    /** 0x7f030139 */
    public static final int fragment_hello_list=0x7f030139;
    /** 0x7f03013a */
    public static final int fragment_homesearch=0x7f03013a;
    /** 0x7f03013b */
    public static final int fragment_js_photowall=0x7f03013b;
    /** 0x7f03013c */
    public static final int fragment_js_resume=0x7f03013c;
    /** 0x7f03013d */
    public static final int fragment_list_base=0x7f03013d;
    /** 0x7f03013e */
    public static final int fragment_list_base_no_divider=0x7f03013e;
    /** 0x7f03013f */
    public static final int fragment_list_base_no_padding=0x7f03013f;
    /** 0x7f030140 */
    public static final int fragment_list_join=0x7f030140;
    /** 0x7f030141 */
    public static final int fragment_list_jsshare=0x7f030141;
    /** 0x7f030142 */
    public static final int fragment_list_my_event=0x7f030142;
    /** 0x7f030143 */
    public static final int fragment_list_my_event_for_activity=0x7f030143;
    /** 0x7f030144 */
    public static final int fragment_list_web_comment=0x7f030144;
    /** 0x7f030145 */
    public static final int fragment_main_data=0x7f030145;
    /** 0x7f030146 */
    public static final int fragment_main_updata=0x7f030146;
    /** 0x7f030147 */
    public static final int fragment_mine_new=0x7f030147;
    /** 0x7f030148 */
    public static final int fragment_mine_updata=0x7f030148;
    /** 0x7f030149 */
    public static final int fragment_my_ask_list=0x7f030149;
    /** 0x7f03014a */
    public static final int fragment_my_base_info=0x7f03014a;
    /** 0x7f03014b */
    public static final int fragment_my_full_info=0x7f03014b;
    /** 0x7f03014c */
    public static final int fragment_nametag_info=0x7f03014c;
    /** 0x7f03014d */
    public static final int fragment_no_open_space=0x7f03014d;
    /** 0x7f03014e */
    public static final int fragment_no_open_work=0x7f03014e;
    /** 0x7f03014f */
    public static final int fragment_sayhello=0x7f03014f;
    /** 0x7f030150 */
    public static final int fragment_schield_list=0x7f030150;
    /** 0x7f030151 */
    public static final int fragment_share_show_pic=0x7f030151;
    /** 0x7f030152 */
    public static final int fragment_show_image=0x7f030152;
    /** 0x7f030153 */
    public static final int fragment_show_pic=0x7f030153;
    /** 0x7f030154 */
    public static final int fragment_showimage=0x7f030154;
    /** 0x7f030155 */
    public static final int fragment_viewpager=0x7f030155;
    /** 0x7f030156 */
    public static final int fragment_viewpager_tabs=0x7f030156;
    /** 0x7f030157 */
    public static final int fragment_viewpager_tabs_jobspace=0x7f030157;
    /** 0x7f030158 */
    public static final int fragment_visitor_list=0x7f030158;
    /** 0x7f030159 */
    public static final int fragment_webview=0x7f030159;
    /** 0x7f03015a */
    public static final int getui_notification=0x7f03015a;
    /** 0x7f03015b */
    public static final int help_page=0x7f03015b;
    /** 0x7f03015c */
    public static final int helper_footer=0x7f03015c;
    /** 0x7f03015d */
    public static final int hot_search_footer=0x7f03015d;
    /** 0x7f03015e */
    public static final int hot_search_item=0x7f03015e;
    /** 0x7f03015f */
    public static final int img_guide_round=0x7f03015f;
    /** 0x7f030160 */
    public static final int include_optionspicker=0x7f030160;
    /** 0x7f030161 */
    public static final int include_timepicker=0x7f030161;
    /** 0x7f030162 */
    public static final int increment_popup_dialog=0x7f030162;
    /** 0x7f030163 */
    public static final int internet_unavailable=0x7f030163;
    /** 0x7f030164 */
    public static final int item_gridview=0x7f030164;
    /** 0x7f030165 */
    public static final int item_gv_prise_head=0x7f030165;
    /** 0x7f030166 */
    public static final int item_no_message_board=0x7f030166;
    /** 0x7f030167 */
    public static final int item_reply_detail_only_one=0x7f030167;
    /** 0x7f030168 */
    public static final int item_select_addres=0x7f030168;
    /** 0x7f030169 */
    public static final int item_select_image_detail=0x7f030169;
    /** 0x7f03016a */
    public static final int job_title_buttons=0x7f03016a;
    /** 0x7f03016b */
    public static final int line_1px_color_11_left_15=0x7f03016b;
    /** 0x7f03016c */
    public static final int line_1px_color_black=0x7f03016c;
    /** 0x7f03016d */
    public static final int list_footer_view=0x7f03016d;
    /** 0x7f03016e */
    public static final int list_header_jobspace=0x7f03016e;
    /** 0x7f03016f */
    public static final int list_item_activity_friend_active=0x7f03016f;
    /** 0x7f030170 */
    public static final int list_item_activity_friend_fans=0x7f030170;
    /** 0x7f030171 */
    public static final int list_item_activity_friend_list_item=0x7f030171;
    /** 0x7f030172 */
    public static final int list_item_activity_friend_list_item1=0x7f030172;
    /** 0x7f030173 */
    public static final int list_item_ask_help=0x7f030173;
    /** 0x7f030174 */
    public static final int list_item_candidate=0x7f030174;
    /** 0x7f030175 */
    public static final int list_item_collect_article=0x7f030175;
    /** 0x7f030176 */
    public static final int list_item_comment=0x7f030176;
    /** 0x7f030177 */
    public static final int list_item_comment_head=0x7f030177;
    /** 0x7f030178 */
    public static final int list_item_company=0x7f030178;
    /** 0x7f030179 */
    public static final int list_item_conversation_header=0x7f030179;
    /** 0x7f03017a */
    public static final int list_item_favorite_article=0x7f03017a;
    /** 0x7f03017b */
    public static final int list_item_fragment_shield=0x7f03017b;
    /** 0x7f03017c */
    public static final int list_item_fragment_visitor=0x7f03017c;
    /** 0x7f03017d */
    public static final int list_item_hr=0x7f03017d;
    /** 0x7f03017e */
    public static final int list_item_hr_dyn=0x7f03017e;
    /** 0x7f03017f */
    public static final int list_item_hunt=0x7f03017f;
    /** 0x7f030180 */
    public static final int list_item_img_grid=0x7f030180;
    /** 0x7f030181 */
    public static final int list_item_info=0x7f030181;
    /** 0x7f030182 */
    public static final int list_item_input_selection=0x7f030182;
    /** 0x7f030183 */
    public static final int list_item_input_selection_custom=0x7f030183;
    /** 0x7f030184 */
    public static final int list_item_jb_share_img_grid=0x7f030184;
    /** 0x7f030185 */
    public static final int list_item_jb_share_img_grid_head=0x7f030185;
    /** 0x7f030186 */
    public static final int list_item_job=0x7f030186;
    /** 0x7f030187 */
    public static final int list_item_job_0=0x7f030187;
    /** 0x7f030188 */
    public static final int list_item_join_1=0x7f030188;
    /** 0x7f030189 */
    public static final int list_item_join_2=0x7f030189;
    /** 0x7f03018a */
    public static final int list_item_joins_2=0x7f03018a;
    /** 0x7f03018b */
    public static final int list_item_jsshare=0x7f03018b;
    /** 0x7f03018c */
    public static final int list_item_jsshare_0=0x7f03018c;
    /** 0x7f03018d */
    public static final int list_item_know_news=0x7f03018d;
    /** 0x7f03018e */
    public static final int list_item_message=0x7f03018e;
    /** 0x7f03018f */
    public static final int list_item_message_board=0x7f03018f;
    /** 0x7f030190 */
    public static final int list_item_my_ask_help=0x7f030190;
    /** 0x7f030191 */
    public static final int list_item_nearby_place=0x7f030191;
    /** 0x7f030192 */
    public static final int list_item_photowall_img_grid=0x7f030192;
    /** 0x7f030193 */
    public static final int list_item_pop_grid=0x7f030193;
    /** 0x7f030194 */
    public static final int list_item_position=0x7f030194;
    /** 0x7f030195 */
    public static final int list_item_position_0=0x7f030195;
    /** 0x7f030196 */
    public static final int list_item_recomment=0x7f030196;
    /** 0x7f030197 */
    public static final int list_item_reply_ask=0x7f030197;
    /** 0x7f030198 */
    public static final int list_item_school_active=0x7f030198;
    /** 0x7f030199 */
    public static final int list_item_school_active_1=0x7f030199;
    /** 0x7f03019a */
    public static final int list_item_school_activiey_1_new=0x7f03019a;
    /** 0x7f03019b */
    public static final int list_item_school_info=0x7f03019b;
    /** 0x7f03019c */
    public static final int list_item_school_info_1=0x7f03019c;
    /** 0x7f03019d */
    public static final int list_item_school_info_2=0x7f03019d;
    /** 0x7f03019e */
    public static final int list_item_school_info_2_new=0x7f03019e;
    /** 0x7f03019f */
    public static final int list_item_school_inform=0x7f03019f;
    /** 0x7f0301a0 */
    public static final int list_item_school_notice=0x7f0301a0;
    /** 0x7f0301a1 */
    public static final int list_item_school_story_0=0x7f0301a1;
    /** 0x7f0301a2 */
    public static final int list_item_search_0=0x7f0301a2;
    /** 0x7f0301a3 */
    public static final int list_item_second_message_board=0x7f0301a3;
    /** 0x7f0301a4 */
    public static final int list_item_selection=0x7f0301a4;
    /** 0x7f0301a5 */
    public static final int list_item_setschool=0x7f0301a5;
    /** 0x7f0301a6 */
    public static final int list_item_share=0x7f0301a6;
    /** 0x7f0301a7 */
    public static final int list_item_share_comment=0x7f0301a7;
    /** 0x7f0301a8 */
    public static final int list_item_share_one_pic=0x7f0301a8;
    /** 0x7f0301a9 */
    public static final int list_item_share_one_pic_and_word=0x7f0301a9;
    /** 0x7f0301aa */
    public static final int list_item_story=0x7f0301aa;
    /** 0x7f0301ab */
    public static final int list_item_story_0=0x7f0301ab;
    /** 0x7f0301ac */
    public static final int list_item_student_share_link=0x7f0301ac;
    /** 0x7f0301ad */
    public static final int list_item_student_share_link_space=0x7f0301ad;
    /** 0x7f0301ae */
    public static final int list_item_student_share_pic=0x7f0301ae;
    /** 0x7f0301af */
    public static final int list_item_student_share_pic_space=0x7f0301af;
    /** 0x7f0301b0 */
    public static final int list_item_visitor=0x7f0301b0;
    /** 0x7f0301b1 */
    public static final int listview_share_comment=0x7f0301b1;
    /** 0x7f0301b2 */
    public static final int mine_collection_dialog=0x7f0301b2;
    /** 0x7f0301b3 */
    public static final int myresume_watch_salary=0x7f0301b3;
    /** 0x7f0301b4 */
    public static final int news_list_fragment_comment_dialog=0x7f0301b4;
    /** 0x7f0301b5 */
    public static final int notification_inc=0x7f0301b5;
    /** 0x7f0301b6 */
    public static final int notify_fragment_adapter=0x7f0301b6;
    /** 0x7f0301b7 */
    public static final int notify_fragment_adapter1=0x7f0301b7;
    /** 0x7f0301b8 */
    public static final int notify_fragment_adapter2=0x7f0301b8;
    /** 0x7f0301b9 */
    public static final int notify_fragment_adapter_dialog=0x7f0301b9;
    /** 0x7f0301ba */
    public static final int notify_fragment_adapter_dialog_father=0x7f0301ba;
    /** 0x7f0301bb */
    public static final int notify_fragment_adapter_dialog_father1=0x7f0301bb;
    /** 0x7f0301bc */
    public static final int notify_fragment_adapter_nopic_one=0x7f0301bc;
    /** 0x7f0301bd */
    public static final int number_picker_with_selector_wheel=0x7f0301bd;
    /** 0x7f0301be */
    public static final int onkeyshare_customui=0x7f0301be;
    /** 0x7f0301bf */
    public static final int personal_share_fragment=0x7f0301bf;
    /** 0x7f0301c0 */
    public static final int personal_share_fragment_lv_foot=0x7f0301c0;
    /** 0x7f0301c1 */
    public static final int personal_share_fragment_lv_head=0x7f0301c1;
    /** 0x7f0301c2 */
    public static final int personal_share_fragment_lv_head2=0x7f0301c2;
    /** 0x7f0301c3 */
    public static final int personal_work_fragment=0x7f0301c3;
    /** 0x7f0301c4 */
    public static final int personal_work_fragment2=0x7f0301c4;
    /** 0x7f0301c5 */
    public static final int personal_work_fragment_head=0x7f0301c5;
    /** 0x7f0301c6 */
    public static final int photo_wall_header=0x7f0301c6;
    /** 0x7f0301c7 */
    public static final int picker_item_popub=0x7f0301c7;
    /** 0x7f0301c8 */
    public static final int pop_bottom_bar_menu=0x7f0301c8;
    /** 0x7f0301c9 */
    public static final int pop_confirm_dlg=0x7f0301c9;
    /** 0x7f0301ca */
    public static final int pop_industry_selection=0x7f0301ca;
    /** 0x7f0301cb */
    public static final int pop_job_space_connect_menu=0x7f0301cb;
    /** 0x7f0301cc */
    public static final int pop_job_space_connect_menu_other=0x7f0301cc;
    /** 0x7f0301cd */
    public static final int pop_job_space_lock=0x7f0301cd;
    /** 0x7f0301ce */
    public static final int pop_job_space_msg_menu=0x7f0301ce;
    /** 0x7f0301cf */
    public static final int pop_job_space_share_create=0x7f0301cf;
    /** 0x7f0301d0 */
    public static final int pop_more_active_menu=0x7f0301d0;
    /** 0x7f0301d1 */
    public static final int pop_more_fans_menu=0x7f0301d1;
    /** 0x7f0301d2 */
    public static final int pop_more_haoyou_menu=0x7f0301d2;
    /** 0x7f0301d3 */
    public static final int pop_more_menu=0x7f0301d3;
    /** 0x7f0301d4 */
    public static final int pop_opinion_edit=0x7f0301d4;
    /** 0x7f0301d5 */
    public static final int pop_prise_add_one=0x7f0301d5;
    /** 0x7f0301d6 */
    public static final int pop_school_story_menu=0x7f0301d6;
    /** 0x7f0301d7 */
    public static final int popup_space_bottom_bar=0x7f0301d7;
    /** 0x7f0301d8 */
    public static final int popwindow_listview_layout=0x7f0301d8;
    /** 0x7f0301d9 */
    public static final int progress_dialog_version=0x7f0301d9;
    /** 0x7f0301da */
    public static final int pull_to_refresh_foot_view=0x7f0301da;
    /** 0x7f0301db */
    public static final int pull_to_refresh_header_horizontal=0x7f0301db;
    /** 0x7f0301dc */
    public static final int pull_to_refresh_header_vertical=0x7f0301dc;
    /** 0x7f0301dd */
    public static final int pw_options=0x7f0301dd;
    /** 0x7f0301de */
    public static final int pw_time=0x7f0301de;
    /** 0x7f0301df */
    public static final int resume_mine_data_only=0x7f0301df;
    /** 0x7f0301e0 */
    public static final int resume_mine_line_no=0x7f0301e0;
    /** 0x7f0301e1 */
    public static final int resume_mine_more=0x7f0301e1;
    /** 0x7f0301e2 */
    public static final int school_bbs_attention_list_item=0x7f0301e2;
    /** 0x7f0301e3 */
    public static final int school_publiucnum_list_item=0x7f0301e3;
    /** 0x7f0301e4 */
    public static final int scroll_photo_item=0x7f0301e4;
    /** 0x7f0301e5 */
    public static final int search_fragment=0x7f0301e5;
    /** 0x7f0301e6 */
    public static final int search_fragment_adapter=0x7f0301e6;
    /** 0x7f0301e7 */
    public static final int search_fragment_html=0x7f0301e7;
    /** 0x7f0301e8 */
    public static final int search_fragment_html2=0x7f0301e8;
    /** 0x7f0301e9 */
    public static final int setschool_footer=0x7f0301e9;
    /** 0x7f0301ea */
    public static final int share_fragment_adapter_ceshi=0x7f0301ea;
    /** 0x7f0301eb */
    public static final int share_fragment_adapter_head=0x7f0301eb;
    /** 0x7f0301ec */
    public static final int share_fragment_adapter_link=0x7f0301ec;
    /** 0x7f0301ed */
    public static final int share_fragment_adapter_pic=0x7f0301ed;
    /** 0x7f0301ee */
    public static final int share_fragment_adapter_tail=0x7f0301ee;
    /** 0x7f0301ef */
    public static final int share_fragment_adapter_tail2=0x7f0301ef;
    /** 0x7f0301f0 */
    public static final int share_fragment_adapter_word=0x7f0301f0;
    /** 0x7f0301f1 */
    public static final int share_fragment_adapter_word_link=0x7f0301f1;
    /** 0x7f0301f2 */
    public static final int share_fragment_adapter_word_pic=0x7f0301f2;
    /** 0x7f0301f3 */
    public static final int skyblue_editpage=0x7f0301f3;
    /** 0x7f0301f4 */
    public static final int skyblue_editpage_at_layout=0x7f0301f4;
    /** 0x7f0301f5 */
    public static final int skyblue_editpage_inc_image_layout=0x7f0301f5;
    /** 0x7f0301f6 */
    public static final int skyblue_share_actionbar=0x7f0301f6;
    /** 0x7f0301f7 */
    public static final int skyblue_share_platform_list=0x7f0301f7;
    /** 0x7f0301f8 */
    public static final int skyblue_share_platform_list_item=0x7f0301f8;
    /** 0x7f0301f9 */
    public static final int tag=0x7f0301f9;
    /** 0x7f0301fa */
    public static final int tb_munion_aditem=0x7f0301fa;
    /** 0x7f0301fb */
    public static final int tb_munion_adview=0x7f0301fb;
    /** 0x7f0301fc */
    public static final int titlebar_space_card=0x7f0301fc;
    /** 0x7f0301fd */
    public static final int toast_space=0x7f0301fd;
    /** 0x7f0301fe */
    public static final int top_bar=0x7f0301fe;
    /** 0x7f0301ff */
    public static final int umeng_common_download_notification=0x7f0301ff;
    /** 0x7f030200 */
    public static final int umeng_socialize_actionbar=0x7f030200;
    /** 0x7f030201 */
    public static final int umeng_socialize_at_item=0x7f030201;
    /** 0x7f030202 */
    public static final int umeng_socialize_at_overlay=0x7f030202;
    /** 0x7f030203 */
    public static final int umeng_socialize_at_view=0x7f030203;
    /** 0x7f030204 */
    public static final int umeng_socialize_base_alert_dialog=0x7f030204;
    /** 0x7f030205 */
    public static final int umeng_socialize_base_alert_dialog_button=0x7f030205;
    /** 0x7f030206 */
    public static final int umeng_socialize_bind_select_dialog=0x7f030206;
    /** 0x7f030207 */
    public static final int umeng_socialize_comment_content=0x7f030207;
    /** 0x7f030208 */
    public static final int umeng_socialize_comment_detail=0x7f030208;
    /** 0x7f030209 */
    public static final int umeng_socialize_comment_detail_nomap=0x7f030209;
    /** 0x7f03020a */
    public static final int umeng_socialize_comment_item=0x7f03020a;
    /** 0x7f03020b */
    public static final int umeng_socialize_comment_more=0x7f03020b;
    /** 0x7f03020c */
    public static final int umeng_socialize_comment_view=0x7f03020c;
    /** 0x7f03020d */
    public static final int umeng_socialize_composer_header=0x7f03020d;
    /** 0x7f03020e */
    public static final int umeng_socialize_failed_load_page=0x7f03020e;
    /** 0x7f03020f */
    public static final int umeng_socialize_full_alert_dialog=0x7f03020f;
    /** 0x7f030210 */
    public static final int umeng_socialize_full_alert_dialog_item=0x7f030210;
    /** 0x7f030211 */
    public static final int umeng_socialize_full_curtain=0x7f030211;
    /** 0x7f030212 */
    public static final int umeng_socialize_oauth_dialog=0x7f030212;
    /** 0x7f030213 */
    public static final int umeng_socialize_post_comment=0x7f030213;
    /** 0x7f030214 */
    public static final int umeng_socialize_post_comment_platform=0x7f030214;
    /** 0x7f030215 */
    public static final int umeng_socialize_post_share=0x7f030215;
    /** 0x7f030216 */
    public static final int umeng_socialize_pull_to_refresh_header=0x7f030216;
    /** 0x7f030217 */
    public static final int umeng_socialize_shareboard_item=0x7f030217;
    /** 0x7f030218 */
    public static final int umeng_socialize_simple_spinner_item=0x7f030218;
    /** 0x7f030219 */
    public static final int umeng_socialize_titile_bar=0x7f030219;
    /** 0x7f03021a */
    public static final int umeng_socialize_titile_bar_comment=0x7f03021a;
    /** 0x7f03021b */
    public static final int umeng_socialize_ucenter=0x7f03021b;
    /** 0x7f03021c */
    public static final int umeng_socialize_ucenter_platform_item=0x7f03021c;
    /** 0x7f03021d */
    public static final int umeng_update_dialog=0x7f03021d;
    /** 0x7f03021e */
    public static final int user_condition_dialog=0x7f03021e;
    /** 0x7f03021f */
    public static final int view_attend_day_record=0x7f03021f;
    /** 0x7f030220 */
    public static final int view_attend_no_attend=0x7f030220;
    /** 0x7f030221 */
    public static final int view_attend_record_on=0x7f030221;
    /** 0x7f030222 */
    public static final int view_attendance_footview=0x7f030222;
    /** 0x7f030223 */
    public static final int view_jingli_item=0x7f030223;
    /** 0x7f030224 */
    public static final int view_prise_head_gv=0x7f030224;
    /** 0x7f030225 */
    public static final int view_resume_item=0x7f030225;
    /** 0x7f030226 */
    public static final int view_share_more_comment=0x7f030226;
    /** 0x7f030227 */
    public static final int watch_resume_listview_item=0x7f030227;
    /** 0x7f030228 */
    public static final int watch_resume_listview_item_bottom=0x7f030228;
    /** 0x7f030229 */
    public static final int watch_resume_listview_item_head=0x7f030229;
    /** 0x7f03022a */
    public static final int webview_error=0x7f03022a;
    /** 0x7f03022b */
    public static final int webview_loading=0x7f03022b;
    /** 0x7f03022c */
    public static final int widget_detail_bottom_bar_1_default=0x7f03022c;
    /** 0x7f03022d */
    public static final int widget_detail_bottom_bar_1_position=0x7f03022d;
    /** 0x7f03022e */
    public static final int widget_detail_bottom_bar_1_share=0x7f03022e;
    /** 0x7f03022f */
    public static final int widget_detail_bottom_bar_2_position=0x7f03022f;
    /** 0x7f030230 */
    public static final int widget_detail_title_bar_1_default=0x7f030230;
    /** 0x7f030231 */
    public static final int widget_detail_title_bar_1_edit=0x7f030231;
    /** 0x7f030232 */
    public static final int widget_detail_title_bar_1_reg=0x7f030232;
    /** 0x7f030233 */
    public static final int widget_detail_title_bar_1_submit=0x7f030233;
    /** 0x7f030234 */
    public static final int widget_detail_title_bar_1_submit_selectimg=0x7f030234;
    /** 0x7f030235 */
    public static final int widget_detail_title_bar_2_company=0x7f030235;
    /** 0x7f030236 */
    public static final int widget_detail_title_bar_2_default=0x7f030236;
    /** 0x7f030237 */
    public static final int widget_detail_title_bar_2_position=0x7f030237;
    /** 0x7f030238 */
    public static final int widget_detail_title_bar_2_submit=0x7f030238;
    /** 0x7f030239 */
    public static final int widget_info_title=0x7f030239;
    /** 0x7f03023a */
    public static final int widget_tab=0x7f03023a;
}
