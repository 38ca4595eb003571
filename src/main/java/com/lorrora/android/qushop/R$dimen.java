package com.lorrora.android.qushop;

/**
 * Each field is the ID of a dimension resource, not the size itself. The type byte is 0x08 for
 * every field here. There are 222 fields, exactly filling entries 0x0000 to 0x00dd. The pixel
 * value comes from Resources.getDimension (float) or getDimensionPixelSize /
 * getDimensionPixelOffset (int). These apply the current screen density, so one ID yields
 * different pixel counts on different devices.
 */
public final class R$dimen {
    /**
     * Entry numbers are not in field order. This field is 0x000d, while entries 0x0000 to 0x000c
     * are spread among later fields. Nothing may compute one ID from another or iterate a range of
     * them.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f08000d;
    public static final int abc_action_bar_default_height_material = 0x7f080001;
    public static final int abc_action_bar_default_padding_end_material = 0x7f08000e;
    public static final int abc_action_bar_default_padding_start_material = 0x7f08000f;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f080048;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f080049;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f08004a;
    public static final int abc_action_bar_progress_bar_size = 0x7f080002;
    public static final int abc_action_bar_stacked_max_height = 0x7f08004b;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f08004c;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f08004d;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f08004e;
    public static final int abc_action_button_min_height_material = 0x7f08004f;
    public static final int abc_action_button_min_width_material = 0x7f080050;
    public static final int abc_action_button_min_width_overflow_material = 0x7f080051;
    /**
     * Entry index 0x0000 is a valid entry; the full ID here is 0x7f080000, not zero. Only a whole
     * ID of 0 means "no resource" to Android APIs, so a check against 0 does not confuse this
     * field with an unset value.
     */
    public static final int abc_alert_dialog_button_bar_height = 0x7f080000;
    public static final int abc_button_inset_horizontal_material = 0x7f080052;
    public static final int abc_button_inset_vertical_material = 0x7f080053;
    public static final int abc_button_padding_horizontal_material = 0x7f080054;
    public static final int abc_button_padding_vertical_material = 0x7f080055;
    public static final int abc_config_prefDialogWidth = 0x7f080005;
    public static final int abc_control_corner_material = 0x7f080056;
    public static final int abc_control_inset_material = 0x7f080057;
    public static final int abc_control_padding_material = 0x7f080058;
    public static final int abc_dialog_fixed_height_major = 0x7f080006;
    public static final int abc_dialog_fixed_height_minor = 0x7f080007;
    public static final int abc_dialog_fixed_width_major = 0x7f080008;
    public static final int abc_dialog_fixed_width_minor = 0x7f080009;
    public static final int abc_dialog_list_padding_vertical_material = 0x7f080059;
    public static final int abc_dialog_min_width_major = 0x7f08000a;
    public static final int abc_dialog_min_width_minor = 0x7f08000b;
    public static final int abc_dialog_padding_material = 0x7f08005a;
    public static final int abc_dialog_padding_top_material = 0x7f08005b;
    public static final int abc_disabled_alpha_material_dark = 0x7f08005c;
    public static final int abc_disabled_alpha_material_light = 0x7f08005d;
    public static final int abc_dropdownitem_icon_width = 0x7f08005e;
    public static final int abc_dropdownitem_text_padding_left = 0x7f08005f;
    public static final int abc_dropdownitem_text_padding_right = 0x7f080060;
    public static final int abc_edit_text_inset_bottom_material = 0x7f080061;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f080062;
    public static final int abc_edit_text_inset_top_material = 0x7f080063;
    public static final int abc_floating_window_z = 0x7f080064;
    public static final int abc_list_item_padding_horizontal_material = 0x7f080065;
    public static final int abc_panel_menu_list_width = 0x7f080066;
    public static final int abc_search_view_preferred_width = 0x7f080067;
    public static final int abc_search_view_text_min_width = 0x7f08000c;
    public static final int abc_seekbar_track_background_height_material = 0x7f080068;
    public static final int abc_seekbar_track_progress_height_material = 0x7f080069;
    public static final int abc_select_dialog_padding_start_material = 0x7f08006a;
    /**
     * Entry 0x0018 sits between the 0x0017 and 0x0019 blocks of other fields. This shows the index
     * carries no grouping by name prefix.
     */
    public static final int abc_switch_padding = 0x7f080018;
    public static final int abc_text_size_body_1_material = 0x7f08006b;
    public static final int abc_text_size_body_2_material = 0x7f08006c;
    public static final int abc_text_size_button_material = 0x7f08006d;
    public static final int abc_text_size_caption_material = 0x7f08006e;
    public static final int abc_text_size_display_1_material = 0x7f08006f;
    public static final int abc_text_size_display_2_material = 0x7f080070;
    public static final int abc_text_size_display_3_material = 0x7f080071;
    public static final int abc_text_size_display_4_material = 0x7f080072;
    public static final int abc_text_size_headline_material = 0x7f080073;
    public static final int abc_text_size_large_material = 0x7f080074;
    public static final int abc_text_size_medium_material = 0x7f080075;
    public static final int abc_text_size_menu_material = 0x7f080076;
    public static final int abc_text_size_small_material = 0x7f080077;
    public static final int abc_text_size_subhead_material = 0x7f080078;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f080003;
    public static final int abc_text_size_title_material = 0x7f080079;
    public static final int abc_text_size_title_material_toolbar = 0x7f080004;
    public static final int activity_horizontal_margin = 0x7f080019;
    public static final int activity_vertical_margin = 0x7f08007a;
    public static final int baitiao_item_dividor_height = 0x7f08007b;
    public static final int baitiao_item_height = 0x7f08007c;
    public static final int btn_radius = 0x7f08001a;
    public static final int cancel_order_btn_stroke = 0x7f08001b;
    public static final int category_item_check_size = 0x7f08001c;
    public static final int design_appbar_elevation = 0x7f08007d;
    public static final int design_bottom_sheet_modal_elevation = 0x7f08007e;
    public static final int design_bottom_sheet_modal_peek_height = 0x7f08007f;
    public static final int design_fab_border_width = 0x7f080080;
    public static final int design_fab_elevation = 0x7f080081;
    public static final int design_fab_image_size = 0x7f080082;
    public static final int design_fab_size_mini = 0x7f080083;
    public static final int design_fab_size_normal = 0x7f080084;
    public static final int design_fab_translation_z_pressed = 0x7f080085;
    public static final int design_navigation_elevation = 0x7f080086;
    public static final int design_navigation_icon_padding = 0x7f080087;
    public static final int design_navigation_icon_size = 0x7f080088;
    public static final int design_navigation_max_width = 0x7f080010;
    public static final int design_navigation_padding_bottom = 0x7f080089;
    public static final int design_navigation_separator_vertical_padding = 0x7f08008a;
    public static final int design_snackbar_action_inline_max_width = 0x7f080011;
    public static final int design_snackbar_background_corner_radius = 0x7f080012;
    public static final int design_snackbar_elevation = 0x7f08008b;
    public static final int design_snackbar_extra_spacing_horizontal = 0x7f080013;
    public static final int design_snackbar_max_width = 0x7f080014;
    public static final int design_snackbar_min_width = 0x7f080015;
    public static final int design_snackbar_padding_horizontal = 0x7f08008c;
    public static final int design_snackbar_padding_vertical = 0x7f08008d;
    public static final int design_snackbar_padding_vertical_2lines = 0x7f080016;
    public static final int design_snackbar_text_size = 0x7f08008e;
    public static final int design_tab_max_width = 0x7f08008f;
    public static final int design_tab_scrollable_min_width = 0x7f080017;
    public static final int design_tab_text_size = 0x7f080090;
    public static final int design_tab_text_size_2line = 0x7f080091;
    public static final int disabled_alpha_material_dark = 0x7f080092;
    public static final int disabled_alpha_material_light = 0x7f080093;
    public static final int filtrate_attr_item_arrow_padding = 0x7f08001d;
    public static final int filtrate_attr_item_height = 0x7f08001e;
    public static final int filtrate_attr_text_size = 0x7f08001f;
    public static final int filtrate_attr_value_text_size = 0x7f080020;
    public static final int filtrate_edit_gap = 0x7f080021;
    public static final int filtrate_edit_height = 0x7f080022;
    public static final int filtrate_edit_padding = 0x7f080023;
    public static final int filtrate_edit_radio = 0x7f080024;
    public static final int filtrate_edit_width = 0x7f080025;
    public static final int filtrate_item_margin = 0x7f080026;
    public static final int filtrate_price_range_height = 0x7f080027;
    public static final int filtrate_price_range_symbol_width = 0x7f080028;
    public static final int filtrate_strock = 0x7f080029;
    public static final int filtrate_tab_height = 0x7f08002a;
    public static final int filtrate_tab_text_size = 0x7f08002b;
    public static final int filtrate_text_edit_margin = 0x7f08002c;
    public static final int filtrate_title_margin = 0x7f08002d;
    public static final int goods_detail_item_height = 0x7f080094;
    public static final int goods_list_order_divide_line_height = 0x7f08002e;
    public static final int goods_list_order_drawable_padding = 0x7f08002f;
    public static final int goods_list_order_layout_height = 0x7f080030;
    public static final int goods_list_order_text_size = 0x7f080031;
    public static final int goods_list_padding_top = 0x7f080032;
    public static final int goto_top_margin_bottom = 0x7f080033;
    public static final int goto_top_margin_right = 0x7f080034;
    public static final int highlight_alpha_material_colored = 0x7f080095;
    public static final int highlight_alpha_material_dark = 0x7f080096;
    public static final int highlight_alpha_material_light = 0x7f080097;
    public static final int homepage_module_dividor_height = 0x7f080035;
    /**
     * The same name also exists in R$color, as 0x7f0c0034 instead of 0x7f080036.
     * Resources.getDimension given the colour ID throws Resources.NotFoundException, because that
     * value is not a dimension. Each ID must go only to the getter of its own type.
     */
    public static final int homepage_module_title = 0x7f080036;
    public static final int homepage_module_title_padding_bottom = 0x7f080037;
    public static final int homepage_module_title_padding_top = 0x7f080038;
    /**
     * This name is also shared with R$color (0x7f0c0035 there, 0x7f080039 here). The plain int
     * types give no compile-time check that the right one is passed.
     */
    public static final int homepage_rankinggoods_title = 0x7f080039;
    public static final int homepage_rec_corner_size = 0x7f080098;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f080099;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f08009a;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f08009b;
    public static final int mask_layout_width = 0x7f08003a;
    public static final int notification_large_icon_height = 0x7f08009c;
    public static final int notification_large_icon_width = 0x7f08009d;
    public static final int notification_subtext_size = 0x7f08009e;
    public static final int order_detail_buy_btn_height = 0x7f08003b;
    public static final int scrollbar_width = 0x7f08003c;
    public static final int scrollbat_padding_width = 0x7f08003d;
    public static final int search_error_btn_height = 0x7f08003e;
    public static final int search_error_btn_margin_top = 0x7f08003f;
    public static final int search_error_btn_text_size = 0x7f080040;
    public static final int search_error_btn_width = 0x7f080041;
    public static final int search_error_img_height = 0x7f080042;
    public static final int search_error_img_width = 0x7f080043;
    public static final int search_error_layout_margin_top = 0x7f080044;
    public static final int search_error_tips_margin_top = 0x7f080045;
    public static final int search_error_tips_text_size = 0x7f080046;
    public static final int supermarket_btn_click_height = 0x7f08009f;
    public static final int supermarket_btn_click_width = 0x7f0800a0;
    public static final int supermarket_building_text_size = 0x7f0800a1;
    public static final int supermarket_dialog_close_btn_margin = 0x7f0800a2;
    public static final int supermarket_dialog_content_text_size = 0x7f0800a3;
    public static final int supermarket_dialog_detail_activity_text_size = 0x7f0800a4;
    public static final int supermarket_dialog_detail_btn_size = 0x7f0800a5;
    public static final int supermarket_dialog_detail_count_text_size = 0x7f0800a6;
    public static final int supermarket_dialog_detail_item_gap = 0x7f0800a7;
    /**
     * The number in this name is part of the name only. The size used at run time is whatever the
     * resource holds after density scaling, and it need not match the suffix.
     */
    public static final int supermarket_dialog_detail_item_gap_15 = 0x7f0800a8;
    public static final int supermarket_dialog_detail_modify_count_text_size = 0x7f0800a9;
    public static final int supermarket_dialog_detail_name_text_size = 0x7f0800aa;
    public static final int supermarket_dialog_detail_padding = 0x7f0800ab;
    public static final int supermarket_dialog_detail_price_text_size = 0x7f0800ac;
    public static final int supermarket_dialog_detail_sale_price_text_size = 0x7f0800ad;
    public static final int supermarket_dialog_detail_width = 0x7f0800ae;
    public static final int supermarket_dialog_ic_padding = 0x7f0800af;
    public static final int supermarket_dialog_notice_content_text_size = 0x7f0800b0;
    public static final int supermarket_dialog_notice_width = 0x7f0800b1;
    public static final int supermarket_dialog_opening_time_margin_bottom = 0x7f0800b2;
    public static final int supermarket_dialog_padding = 0x7f0800b3;
    /**
     * These three names sort as text, so _10 comes before _6 and _9. Their IDs, 0xb4, 0xb5 and
     * 0xb6, follow that text order, not the size the suffix suggests. Picking one by index
     * arithmetic, such as base + 1, gives the wrong padding.
     */
    public static final int supermarket_dialog_text_padding_10 = 0x7f0800b4;
    public static final int supermarket_dialog_text_padding_6 = 0x7f0800b5;
    public static final int supermarket_dialog_text_padding_9 = 0x7f0800b6;
    public static final int supermarket_dialog_title_text_size = 0x7f0800b7;
    public static final int supermarket_hasnot_market_btn_height = 0x7f0800b8;
    public static final int supermarket_hasnot_market_btn_margin = 0x7f0800b9;
    public static final int supermarket_hasnot_market_btn_margin_horizontal = 0x7f0800ba;
    public static final int supermarket_hasnot_market_image_size = 0x7f0800bb;
    public static final int supermarket_hasnot_market_item_gap = 0x7f0800bc;
    public static final int supermarket_hasnot_market_margin_top = 0x7f0800bd;
    public static final int supermarket_hasnot_market_text_size = 0x7f0800be;
    public static final int supermarket_header_menu_text_size = 0x7f0800bf;
    public static final int supermarket_item_btn_layout_width = 0x7f0800c0;
    public static final int supermarket_item_btn_margin_top = 0x7f0800c1;
    public static final int supermarket_item_btn_size = 0x7f0800c2;
    public static final int supermarket_item_btn_text_gap = 0x7f0800c3;
    public static final int supermarket_item_count_price_gap = 0x7f0800c4;
    public static final int supermarket_item_count_text_size = 0x7f0800c5;
    public static final int supermarket_item_gap = 0x7f0800c6;
    public static final int supermarket_item_img_size = 0x7f0800c7;
    public static final int supermarket_item_margin_bottom_balance = 0x7f0800c8;
    public static final int supermarket_item_modify_count_text_size = 0x7f0800c9;
    public static final int supermarket_item_padding = 0x7f0800ca;
    public static final int supermarket_item_price_text_size = 0x7f0800cb;
    public static final int supermarket_item_sale_price_text_size = 0x7f0800cc;
    public static final int supermarket_item_title_text_size = 0x7f0800cd;
    public static final int supermarket_menu_height = 0x7f0800ce;
    public static final int supermarket_menu_padding_left = 0x7f0800cf;
    public static final int supermarket_menu_text_size = 0x7f0800d0;
    public static final int supermarket_menu_width = 0x7f0800d1;
    public static final int supermarket_notice_height = 0x7f0800d2;
    public static final int supermarket_notice_padding = 0x7f0800d3;
    public static final int supermarket_notice_text_size = 0x7f0800d4;
    public static final int supermarket_num_size = 0x7f0800d5;
    public static final int supermarket_remain_tip_text_size = 0x7f0800d6;
    public static final int supermarket_school_text_size = 0x7f0800d7;
    public static final int supermarket_shopping_cart_num_margin_bottom = 0x7f0800d8;
    public static final int supermarket_shopping_cart_num_margin_left = 0x7f0800d9;
    public static final int supermarket_shopping_cart_num_text_size = 0x7f0800da;
    public static final int supermarket_shopping_cart_size = 0x7f0800db;
    public static final int supermarket_top_text_size = 0x7f0800dc;
    /**
     * This is the highest entry, 0x00dd (221). Together with 0x0000, that gives the 222 dimension
     * fields in this class.
     */
    public static final int title_hight = 0x7f0800dd;
    /**
     * This field is listed last but has entry 0x0047, far below the 0x00dd above it. Position in
     * the class says nothing about its ID.
     */
    public static final int top_title_bar_height = 0x7f080047;
}
