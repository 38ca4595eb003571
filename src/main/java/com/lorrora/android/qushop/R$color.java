package com.lorrora.android.qushop;

/**
 * Each field holds an Android resource ID, not a colour value. The top byte 0x7f marks the
 * application package, the next byte is the resource type (0x0c for every field here), and the low
 * 16 bits are the entry index. The 134 fields fill entries 0x0000 to 0x0085 with no gaps.
 */
public final class R$color {
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f0c007a;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f0c007b;
    public static final int abc_color_highlight_material = 0x7f0c007c;
    /**
     * Entry numbers do not follow field order. This field is entry 0x0000, while the fields above
     * it are 0x007a to 0x007e. Never derive an ID by adding to a neighbouring field or by looping
     * over a numeric range. Always refer to the field by name.
     */
    public static final int abc_input_method_navigation_guard = 0x7f0c0000;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f0c007d;
    public static final int abc_primary_text_disable_only_material_light = 0x7f0c007e;
    public static final int abc_primary_text_material_dark = 0x7f0c007f;
    public static final int abc_primary_text_material_light = 0x7f0c0080;
    public static final int abc_search_url_text = 0x7f0c0081;
    public static final int abc_search_url_text_normal = 0x7f0c0001;
    public static final int abc_search_url_text_pressed = 0x7f0c0002;
    public static final int abc_search_url_text_selected = 0x7f0c0003;
    public static final int abc_secondary_text_material_dark = 0x7f0c0082;
    public static final int abc_secondary_text_material_light = 0x7f0c0083;
    public static final int accent_material_dark = 0x7f0c0004;
    public static final int accent_material_light = 0x7f0c0005;
    public static final int background_floating_material_dark = 0x7f0c0006;
    public static final int background_floating_material_light = 0x7f0c0007;
    public static final int background_material_dark = 0x7f0c0008;
    public static final int background_material_light = 0x7f0c0009;
    public static final int bright_foreground_disabled_material_dark = 0x7f0c000a;
    public static final int bright_foreground_disabled_material_light = 0x7f0c000b;
    public static final int bright_foreground_inverse_material_dark = 0x7f0c000c;
    public static final int bright_foreground_inverse_material_light = 0x7f0c000d;
    public static final int bright_foreground_material_dark = 0x7f0c000e;
    public static final int bright_foreground_material_light = 0x7f0c000f;
    public static final int button_material_dark = 0x7f0c0010;
    public static final int button_material_light = 0x7f0c0011;
    public static final int buy_bg_color = 0x7f0c0012;
    public static final int cancel_order_btn_stroke_color = 0x7f0c0013;
    public static final int category_divide_line = 0x7f0c0014;
    public static final int design_fab_shadow_end_color = 0x7f0c0015;
    public static final int design_fab_shadow_mid_color = 0x7f0c0016;
    public static final int design_fab_shadow_start_color = 0x7f0c0017;
    public static final int design_fab_stroke_end_inner_color = 0x7f0c0018;
    public static final int design_fab_stroke_end_outer_color = 0x7f0c0019;
    public static final int design_fab_stroke_top_inner_color = 0x7f0c001a;
    public static final int design_fab_stroke_top_outer_color = 0x7f0c001b;
    public static final int design_snackbar_background_color = 0x7f0c001c;
    public static final int design_textinput_error_color_dark = 0x7f0c001d;
    public static final int design_textinput_error_color_light = 0x7f0c001e;
    public static final int dim_foreground_disabled_material_dark = 0x7f0c001f;
    public static final int dim_foreground_disabled_material_light = 0x7f0c0020;
    public static final int dim_foreground_material_dark = 0x7f0c0021;
    public static final int dim_foreground_material_light = 0x7f0c0022;
    public static final int filtrate_divide_line = 0x7f0c0023;
    public static final int filtrate_edit_strock = 0x7f0c0024;
    public static final int filtrate_text = 0x7f0c0025;
    public static final int filtrate_value_text = 0x7f0c0026;
    public static final int foreground_material_dark = 0x7f0c0027;
    public static final int foreground_material_light = 0x7f0c0028;
    public static final int goods_list_mask_color = 0x7f0c0029;
    public static final int goods_list_order_divide_line = 0x7f0c002a;
    public static final int goods_list_order_text = 0x7f0c002b;
    public static final int goods_list_order_text_selected = 0x7f0c002c;
    public static final int goods_list_order_vertical_divide_line = 0x7f0c002d;
    public static final int highlighted_text_material_dark = 0x7f0c002e;
    public static final int highlighted_text_material_light = 0x7f0c002f;
    public static final int hint_foreground_material_dark = 0x7f0c0030;
    public static final int hint_foreground_material_light = 0x7f0c0031;
    public static final int homepage_bg = 0x7f0c0032;
    public static final int homepage_common_dividor_line = 0x7f0c0033;
    /**
     * The same name also exists in R$dimen, where its ID is 0x7f080036 instead of 0x7f0c0034. Only
     * the type byte tells them apart, and each ID resolves only through the matching getter.
     * Passing this one to a dimension getter fails at run time.
     */
    public static final int homepage_module_title = 0x7f0c0034;
    /**
     * This name is also shared with R$dimen (0x7f080039 there, 0x7f0c0035 here). Keep the colour
     * and dimension IDs apart when passing them around as plain ints.
     */
    public static final int homepage_rankinggoods_title = 0x7f0c0035;
    public static final int homepage_rankingsales_amount = 0x7f0c0036;
    public static final int homepage_rankingsales_amount_perday = 0x7f0c0037;
    public static final int homepage_rankingsales_fenqi = 0x7f0c0038;
    public static final int homepage_rankingsales_horizonal_line = 0x7f0c0039;
    public static final int material_blue_grey_800 = 0x7f0c003a;
    public static final int material_blue_grey_900 = 0x7f0c003b;
    public static final int material_blue_grey_950 = 0x7f0c003c;
    public static final int material_deep_teal_200 = 0x7f0c003d;
    public static final int material_deep_teal_500 = 0x7f0c003e;
    public static final int material_grey_100 = 0x7f0c003f;
    public static final int material_grey_300 = 0x7f0c0040;
    public static final int material_grey_50 = 0x7f0c0041;
    public static final int material_grey_600 = 0x7f0c0042;
    public static final int material_grey_800 = 0x7f0c0043;
    public static final int material_grey_850 = 0x7f0c0044;
    public static final int material_grey_900 = 0x7f0c0045;
    public static final int my_lorrora_bg = 0x7f0c0046;
    public static final int mymaterial_toplayout_dividor_line = 0x7f0c0047;
    public static final int order_detail_title_text_color = 0x7f0c0048;
    public static final int primary_dark_material_dark = 0x7f0c0049;
    public static final int primary_dark_material_light = 0x7f0c004a;
    public static final int primary_material_dark = 0x7f0c004b;
    public static final int primary_material_light = 0x7f0c004c;
    public static final int primary_text_default_material_dark = 0x7f0c004d;
    public static final int primary_text_default_material_light = 0x7f0c004e;
    public static final int primary_text_disabled_material_dark = 0x7f0c004f;
    public static final int primary_text_disabled_material_light = 0x7f0c0050;
    /**
     * Worked split: 0x7f0c0051 is package 0x7f, type 0x0c, entry 0x0051 (81). Only the field name
     * is stable. The entry index can move whenever a colour is added or removed, so a literal
     * copied from here can later point at a different colour.
     */
    public static final int qfqRed = 0x7f0c0051;
    public static final int ripple_material_dark = 0x7f0c0052;
    public static final int ripple_material_light = 0x7f0c0053;
    public static final int scrollbar_bg_color = 0x7f0c0054;
    public static final int search_error_text = 0x7f0c0055;
    public static final int secondary_page_top_title_bar_bg = 0x7f0c0056;
    public static final int secondary_page_top_title_text = 0x7f0c0057;
    public static final int secondary_text_default_material_dark = 0x7f0c0058;
    public static final int secondary_text_default_material_light = 0x7f0c0059;
    public static final int secondary_text_disabled_material_dark = 0x7f0c005a;
    public static final int secondary_text_disabled_material_light = 0x7f0c005b;
    public static final int share_bg = 0x7f0c005c;
    public static final int supermarket_bg = 0x7f0c005d;
    public static final int supermarket_cart_num_bg = 0x7f0c005e;
    public static final int supermarket_count_text_color = 0x7f0c005f;
    public static final int supermarket_description_text_color = 0x7f0c0060;
    public static final int supermarket_dialog_detail_activity_text_color = 0x7f0c0061;
    public static final int supermarket_dialog_detail_bg = 0x7f0c0062;
    public static final int supermarket_dialog_detail_description_text_color = 0x7f0c0063;
    public static final int supermarket_dialog_detail_divide_color = 0x7f0c0064;
    public static final int supermarket_dialog_detail_price_text_color = 0x7f0c0065;
    public static final int supermarket_dialog_detail_text_color = 0x7f0c0066;
    public static final int supermarket_dialog_divide_line = 0x7f0c0067;
    public static final int supermarket_dialog_text_color = 0x7f0c0068;
    public static final int supermarket_divide_color = 0x7f0c0069;
    public static final int supermarket_hasnot_market_bg = 0x7f0c006a;
    public static final int supermarket_hasnot_market_text_color = 0x7f0c006b;
    public static final int supermarket_menu_divide_color = 0x7f0c006c;
    public static final int supermarket_notice_text_color = 0x7f0c006d;
    public static final int supermarket_price_text_color = 0x7f0c006e;
    public static final int supermarket_remain_tip_text_color = 0x7f0c006f;
    public static final int supermarket_title_text_color = 0x7f0c0070;
    public static final int supermarket_top_text_color = 0x7f0c0071;
    /**
     * The four swipe colours are consecutive here (0x72 to 0x75). Adding or removing a colour can
     * shift them, so pass them to any consumer by name rather than as a computed run.
     */
    public static final int swipe_color_1 = 0x7f0c0072;
    public static final int swipe_color_2 = 0x7f0c0073;
    public static final int swipe_color_3 = 0x7f0c0074;
    public static final int swipe_color_4 = 0x7f0c0075;
    public static final int switch_thumb_disabled_material_dark = 0x7f0c0076;
    public static final int switch_thumb_disabled_material_light = 0x7f0c0077;
    /**
     * The numbering jumps to 0x84 and 0x85 between fields numbered 0x76 to 0x79. Code that assumes
     * IDs increase in field order would misplace these two.
     */
    public static final int switch_thumb_material_dark = 0x7f0c0084;
    public static final int switch_thumb_material_light = 0x7f0c0085;
    public static final int switch_thumb_normal_material_dark = 0x7f0c0078;
    public static final int switch_thumb_normal_material_light = 0x7f0c0079;
}
