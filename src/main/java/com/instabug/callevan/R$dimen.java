/*
 * Holds a fixed table of named int constants, each bound to one distinct value that shares the
 * upper half 0x7f07, with nothing to compute and no state that changes. Callers read a field by
 * its static name. Every field is a compile-time constant, so Java copies its value into each
 * class that refers to it. A changed value here therefore reaches those classes only once they are
 * compiled again, while a renamed or removed field makes them fail to compile. The values rise
 * strictly from top to bottom, in the same order in which the names sort by character code.
 */
package com.instabug.callevan;

/**
 * Declared final, and its sole constructor is private, so the class only carries constants.
 * Because every value differs from every other, a switch can use any set of these fields as case
 * labels without hitting a duplicate-label compile error. Every value here is below 0x80000000,
 * which keeps the int sign bit clear: all the constants are positive, and plain signed comparison
 * orders them the same way as their hex digits.
 */
public final class R$dimen {
    /**
     * Comes before every abc_ name because uppercase 'I' (code 0x49) sorts below lowercase 'a'
     * (0x61). It therefore holds the lowest value in the table, 0x7f070000.
     */
    public static final int Instabug_text_medium = 0x7f070000;
    /**
     * Shows the ordering rule within one prefix: "content_inset_material" and
     * "content_inset_with_nav" first differ at 'm' versus 'w'. Since 'm' sorts lower, this field
     * gets 0x7f070002 and the next one gets 0x7f070003.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f070002;
    public static final int abc_action_bar_content_inset_with_nav = 0x7f070003;
    public static final int abc_action_bar_default_height_material = 0x7f070004;
    public static final int abc_action_bar_default_padding_end_material = 0x7f070005;
    public static final int abc_action_bar_default_padding_start_material = 0x7f070006;
    public static final int abc_action_bar_elevation_material = 0x7f070007;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f070008;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f070009;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f07000a;
    public static final int abc_action_bar_stacked_max_height = 0x7f07000b;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f07000c;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07000d;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f07000e;
    public static final int abc_action_button_min_height_material = 0x7f07000f;
    public static final int abc_action_button_min_width_material = 0x7f070010;
    public static final int abc_action_button_min_width_overflow_material = 0x7f070011;
    /**
     * The two alert-dialog entries share the prefix "abc_alert_dialog_button_". "bar_height" sorts
     * before "dimen" because 'b' precedes 'd', so they hold 0x7f070012 and 0x7f070013.
     */
    public static final int abc_alert_dialog_button_bar_height = 0x7f070012;
    public static final int abc_alert_dialog_button_dimen = 0x7f070013;
    public static final int abc_button_inset_horizontal_material = 0x7f070014;
    public static final int abc_button_inset_vertical_material = 0x7f070015;
    public static final int abc_button_padding_horizontal_material = 0x7f070016;
    public static final int abc_button_padding_vertical_material = 0x7f070017;
    public static final int abc_cascading_menus_min_smallest_width = 0x7f070018;
    public static final int abc_config_prefDialogWidth = 0x7f070019;
    public static final int abc_control_corner_material = 0x7f07001a;
    public static final int abc_control_inset_material = 0x7f07001b;
    public static final int abc_control_padding_material = 0x7f07001c;
    public static final int abc_dialog_corner_radius_material = 0x7f07001d;
    /**
     * The four fixed-size dialog fields run consecutively from 0x7f07001e to 0x7f070021. "height"
     * sorts ahead of "width", and within each of those words "major" sorts ahead of "minor".
     */
    public static final int abc_dialog_fixed_height_major = 0x7f07001e;
    public static final int abc_dialog_fixed_height_minor = 0x7f07001f;
    public static final int abc_dialog_fixed_width_major = 0x7f070020;
    public static final int abc_dialog_fixed_width_minor = 0x7f070021;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f070022;
    public static final int abc_dialog_list_padding_top_no_title = 0x7f070023;
    public static final int abc_dialog_min_width_major = 0x7f070024;
    public static final int abc_dialog_min_width_minor = 0x7f070025;
    public static final int abc_dialog_padding_material = 0x7f070026;
    public static final int abc_dialog_padding_top_material = 0x7f070027;
    public static final int abc_dialog_title_divider_material = 0x7f070028;
    /**
     * Shares its tail with the unprefixed disabled_alpha_material_dark further down, but the two
     * hold different ints, 0x7f070029 and 0x7f0700d2. Code that tests these by value can tell them
     * apart; the shared wording does not make them the same constant.
     */
    public static final int abc_disabled_alpha_material_dark = 0x7f070029;
    public static final int abc_disabled_alpha_material_light = 0x7f07002a;
    public static final int abc_dropdownitem_icon_width = 0x7f07002b;
    public static final int abc_dropdownitem_text_padding_left = 0x7f07002c;
    public static final int abc_dropdownitem_text_padding_right = 0x7f07002d;
    public static final int abc_edit_text_inset_bottom_material = 0x7f07002e;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f07002f;
    public static final int abc_edit_text_inset_top_material = 0x7f070030;
    public static final int abc_floating_window_z = 0x7f070031;
    public static final int abc_list_item_padding_horizontal_material = 0x7f070035;
    public static final int abc_panel_menu_list_width = 0x7f070036;
    public static final int abc_progress_bar_height_material = 0x7f070037;
    public static final int abc_search_view_preferred_height = 0x7f070038;
    public static final int abc_search_view_preferred_width = 0x7f070039;
    public static final int abc_seekbar_track_background_height_material = 0x7f07003a;
    public static final int abc_seekbar_track_progress_height_material = 0x7f07003b;
    public static final int abc_select_dialog_padding_start_material = 0x7f07003c;
    public static final int abc_switch_padding = 0x7f070040;
    /**
     * The eighteen text-size fields from here through abc_text_size_title_material_toolbar take
     * consecutive values, 0x7f070041 up to 0x7f070052, a spread of 0x11 (seventeen) over eighteen
     * fields. "title_material" sorts before "title_material_toolbar" because it is a prefix of it
     * and so is shorter.
     */
    public static final int abc_text_size_body_1_material = 0x7f070041;
    public static final int abc_text_size_body_2_material = 0x7f070042;
    public static final int abc_text_size_button_material = 0x7f070043;
    public static final int abc_text_size_caption_material = 0x7f070044;
    public static final int abc_text_size_display_1_material = 0x7f070045;
    public static final int abc_text_size_display_2_material = 0x7f070046;
    public static final int abc_text_size_display_3_material = 0x7f070047;
    public static final int abc_text_size_display_4_material = 0x7f070048;
    public static final int abc_text_size_headline_material = 0x7f070049;
    public static final int abc_text_size_large_material = 0x7f07004a;
    public static final int abc_text_size_medium_material = 0x7f07004b;
    public static final int abc_text_size_menu_header_material = 0x7f07004c;
    public static final int abc_text_size_menu_material = 0x7f07004d;
    public static final int abc_text_size_small_material = 0x7f07004e;
    public static final int abc_text_size_subhead_material = 0x7f07004f;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f070050;
    public static final int abc_text_size_title_material = 0x7f070051;
    public static final int abc_text_size_title_material_toolbar = 0x7f070052;
    /**
     * These three fields hold the consecutive values 0x7f070084, 0x7f070085 and 0x7f070086. They
     * sort as compat_inset_shadow, default_elevation, default_radius, following 'c' before 'd' and
     * then 'e' before 'r'.
     */
    public static final int cardview_compat_inset_shadow = 0x7f070084;
    public static final int cardview_default_elevation = 0x7f070085;
    public static final int cardview_default_radius = 0x7f070086;
    public static final int compat_button_inset_horizontal_material = 0x7f070088;
    public static final int compat_button_inset_vertical_material = 0x7f070089;
    public static final int compat_button_padding_horizontal_material = 0x7f07008a;
    public static final int compat_button_padding_vertical_material = 0x7f07008b;
    public static final int compat_control_corner_material = 0x7f07008c;
    public static final int compat_notification_large_icon_max_height = 0x7f07008d;
    public static final int compat_notification_large_icon_max_width = 0x7f07008e;
    /**
     * From here through design_textinput_caption_translate_y, the values climb from 0x7f0700a0 to
     * 0x7f0700ce. Inside the group, "active_item_max_width" sorts ahead of "active_text_size"
     * because at their first differing letter 'i' precedes 't'.
     */
    public static final int design_appbar_elevation = 0x7f0700a0;
    public static final int design_bottom_navigation_active_item_max_width = 0x7f0700a1;
    public static final int design_bottom_navigation_active_item_min_width = 0x7f0700a2;
    public static final int design_bottom_navigation_active_text_size = 0x7f0700a3;
    public static final int design_bottom_navigation_elevation = 0x7f0700a4;
    public static final int design_bottom_navigation_height = 0x7f0700a5;
    public static final int design_bottom_navigation_icon_size = 0x7f0700a6;
    public static final int design_bottom_navigation_item_max_width = 0x7f0700a7;
    public static final int design_bottom_navigation_item_min_width = 0x7f0700a8;
    public static final int design_bottom_navigation_margin = 0x7f0700aa;
    public static final int design_bottom_navigation_shadow_height = 0x7f0700ab;
    public static final int design_bottom_navigation_text_size = 0x7f0700ac;
    public static final int design_bottom_sheet_modal_elevation = 0x7f0700ae;
    public static final int design_bottom_sheet_peek_height_min = 0x7f0700af;
    public static final int design_fab_border_width = 0x7f0700b0;
    public static final int design_fab_elevation = 0x7f0700b1;
    public static final int design_fab_image_size = 0x7f0700b2;
    /**
     * "size_mini" holds 0x7f0700b3 and "size_normal" holds 0x7f0700b4, following 'm' before 'n'.
     * The same letter rule puts instabug_fab_size_mini ahead of instabug_fab_size_normal further
     * down.
     */
    public static final int design_fab_size_mini = 0x7f0700b3;
    public static final int design_fab_size_normal = 0x7f0700b4;
    public static final int design_fab_translation_z_hovered_focused = 0x7f0700b5;
    public static final int design_fab_translation_z_pressed = 0x7f0700b6;
    public static final int design_navigation_elevation = 0x7f0700b7;
    public static final int design_navigation_icon_padding = 0x7f0700b8;
    public static final int design_navigation_icon_size = 0x7f0700b9;
    public static final int design_navigation_item_horizontal_padding = 0x7f0700ba;
    public static final int design_navigation_item_icon_padding = 0x7f0700bb;
    public static final int design_navigation_max_width = 0x7f0700bc;
    public static final int design_navigation_padding_bottom = 0x7f0700bd;
    public static final int design_navigation_separator_vertical_padding = 0x7f0700be;
    public static final int design_snackbar_action_inline_max_width = 0x7f0700bf;
    public static final int design_snackbar_background_corner_radius = 0x7f0700c1;
    public static final int design_snackbar_elevation = 0x7f0700c2;
    public static final int design_snackbar_extra_spacing_horizontal = 0x7f0700c3;
    public static final int design_snackbar_max_width = 0x7f0700c4;
    public static final int design_snackbar_min_width = 0x7f0700c5;
    public static final int design_snackbar_padding_horizontal = 0x7f0700c6;
    public static final int design_snackbar_padding_vertical = 0x7f0700c7;
    /**
     * Holds 0x7f0700c8, one above the plain padding_vertical at 0x7f0700c7. A name sorts directly
     * after any name that is its exact prefix, so the "_2lines" form always lands right behind its
     * shorter form.
     */
    public static final int design_snackbar_padding_vertical_2lines = 0x7f0700c8;
    public static final int design_snackbar_text_size = 0x7f0700c9;
    public static final int design_tab_max_width = 0x7f0700ca;
    public static final int design_tab_scrollable_min_width = 0x7f0700cb;
    public static final int design_tab_text_size = 0x7f0700cc;
    public static final int design_tab_text_size_2line = 0x7f0700cd;
    public static final int design_textinput_caption_translate_y = 0x7f0700ce;
    /**
     * Shares its wording with abc_disabled_alpha_material_dark but holds a different value,
     * 0x7f0700d2, so the two fields are not interchangeable.
     */
    public static final int disabled_alpha_material_dark = 0x7f0700d2;
    public static final int disabled_alpha_material_light = 0x7f0700d3;
    public static final int fastscroll_default_thickness = 0x7f0700f9;
    public static final int fastscroll_margin = 0x7f0700fa;
    public static final int fastscroll_minimum_range = 0x7f0700fb;
    public static final int highlight_alpha_material_colored = 0x7f0700fc;
    public static final int highlight_alpha_material_dark = 0x7f0700fd;
    public static final int highlight_alpha_material_light = 0x7f0700fe;
    /**
     * The four hint fields run consecutively from 0x7f0700ff to 0x7f070102. "hint_alpha" sorts
     * before "hint_pressed", and within each pair "dark" sorts before "light".
     */
    public static final int hint_alpha_material_dark = 0x7f0700ff;
    public static final int hint_alpha_material_light = 0x7f070100;
    public static final int hint_pressed_alpha_material_dark = 0x7f070101;
    public static final int hint_pressed_alpha_material_light = 0x7f070102;
    public static final int ib_core_dialog_item_margin_left = 0x7f070108;
    public static final int ib_core_dialog_item_margin_right = 0x7f070109;
    public static final int ib_core_dialog_width_default = 0x7f07010a;
    /**
     * Ordering compares characters, not numbers. "ib_core_dimen_16" (0x7f07010b) sorts before
     * "ib_core_dimen_8" (0x7f07010c) because '1' precedes '8', even though 16 is the larger
     * number, so the digits in a name give no hint of its value's rank.
     */
    public static final int ib_core_dimen_16 = 0x7f07010b;
    public static final int ib_core_dimen_8 = 0x7f07010c;
    public static final int ib_core_margin_right_prompt_option_icon_default = 0x7f07010d;
    public static final int ib_core_margin_top_prompt_option_icon = 0x7f07010e;
    public static final int ib_core_onboarding_margin_sides = 0x7f07010f;
    public static final int ib_core_padding_xsmall = 0x7f070110;
    public static final int ib_core_prompt_dialog_padding = 0x7f070111;
    public static final int ib_core_text_size_small = 0x7f070112;
    /**
     * Holds 0x7f07012d, far above Instabug_text_medium's 0x7f070000. The two share letters except
     * for the case of the first one, and lowercase sorts after every abc_ through ib_core_ name.
     */
    public static final int instabug_actionbar_height = 0x7f07012d;
    public static final int instabug_attachment_placeholder_margin = 0x7f070131;
    public static final int instabug_bottom_sheet_padding = 0x7f070132;
    public static final int instabug_button_text_size = 0x7f070133;
    public static final int instabug_chat_item_avatar_size = 0x7f070134;
    public static final int instabug_container_padding = 0x7f070135;
    public static final int instabug_date_text_size = 0x7f070136;
    public static final int instabug_dialog_container_padding = 0x7f070137;
    public static final int instabug_dialog_padding_left_right = 0x7f070138;
    public static final int instabug_dialog_padding_top_bottom = 0x7f070139;
    public static final int instabug_fab_actions_spacing = 0x7f07013a;
    public static final int instabug_fab_circle_icon_size = 0x7f07013b;
    public static final int instabug_fab_circle_icon_stroke = 0x7f07013c;
    public static final int instabug_fab_distance = 0x7f07013d;
    public static final int instabug_fab_icon_size_mini = 0x7f07013e;
    public static final int instabug_fab_icon_size_normal = 0x7f07013f;
    public static final int instabug_fab_labels_margin = 0x7f070140;
    public static final int instabug_fab_shadow_offset = 0x7f070141;
    public static final int instabug_fab_shadow_radius = 0x7f070142;
    /**
     * The sizes come after the shadow fields because "size" sorts below "shadow" only once 'i'
     * (the third letter) is compared with 'a', and 'a' comes first. This gives shadow_radius
     * 0x7f070142 and size_mini 0x7f070143.
     */
    public static final int instabug_fab_size_mini = 0x7f070143;
    public static final int instabug_fab_size_normal = 0x7f070144;
    public static final int instabug_fab_stroke_width = 0x7f070145;
    public static final int instabug_fab_text_size = 0x7f070146;
    public static final int instabug_normal_text_size = 0x7f070147;
    public static final int instabug_path_view_dimen = 0x7f070148;
    public static final int instabug_path_view_margin = 0x7f070149;
    public static final int instabug_question_text_size = 0x7f07014a;
    public static final int instabug_remove_attachment_button_padding = 0x7f07014b;
    public static final int instabug_remove_attachment_button_size = 0x7f07014c;
    public static final int instabug_survey_pbi_text_size = 0x7f070151;
    public static final int instabug_toolbar_button_padding = 0x7f070154;
    public static final int instabug_vertical_separator_height = 0x7f070155;
    /**
     * The three touch-helper fields hold 0x7f070157 to 0x7f070159. "swipe_escape_max_velocity"
     * sorts before "swipe_escape_velocity" because 'm' precedes 'v'.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f070157;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f070158;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f070159;
    /**
     * Uppercase beats underscore in the ordering: "fabO..." sorts before "fab_..." because 'O' is
     * code 0x4F and '_' is 0x5F. This field therefore holds 0x7f070199, below fab_cradle_margin's
     * 0x7f07019b.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f070199;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f07019b;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f07019c;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f07019d;
    public static final int mtrl_bottomappbar_height = 0x7f07019e;
    public static final int mtrl_btn_corner_radius = 0x7f07019f;
    public static final int mtrl_btn_dialog_btn_min_width = 0x7f0701a0;
    public static final int mtrl_btn_disabled_elevation = 0x7f0701a1;
    /**
     * Within the button fields, "disabled_elevation" (0x7f0701a1) sorts before "disabled_z"
     * (0x7f0701a2). Likewise "mtrl_btn_elevation" comes before the focused, hovered and pressed
     * "_z" fields because 'e' precedes 'f', 'h' and 'p'.
     */
    public static final int mtrl_btn_disabled_z = 0x7f0701a2;
    public static final int mtrl_btn_elevation = 0x7f0701a3;
    public static final int mtrl_btn_focused_z = 0x7f0701a4;
    public static final int mtrl_btn_hovered_z = 0x7f0701a5;
    public static final int mtrl_btn_icon_btn_padding_left = 0x7f0701a6;
    public static final int mtrl_btn_icon_padding = 0x7f0701a7;
    public static final int mtrl_btn_inset = 0x7f0701a8;
    public static final int mtrl_btn_letter_spacing = 0x7f0701a9;
    public static final int mtrl_btn_padding_bottom = 0x7f0701aa;
    public static final int mtrl_btn_padding_left = 0x7f0701ab;
    public static final int mtrl_btn_padding_right = 0x7f0701ac;
    public static final int mtrl_btn_padding_top = 0x7f0701ad;
    public static final int mtrl_btn_pressed_z = 0x7f0701ae;
    public static final int mtrl_btn_stroke_size = 0x7f0701b0;
    public static final int mtrl_btn_text_btn_icon_padding = 0x7f0701b1;
    public static final int mtrl_btn_text_btn_padding_left = 0x7f0701b2;
    public static final int mtrl_btn_text_btn_padding_right = 0x7f0701b3;
    public static final int mtrl_btn_text_size = 0x7f0701b4;
    /**
     * Holds 0x7f0701b5, the highest of the mtrl_btn_ fields. "z" is the last letter to follow
     * "mtrl_btn_", so this field closes the button run.
     */
    public static final int mtrl_btn_z = 0x7f0701b5;
    public static final int mtrl_card_elevation = 0x7f0701e4;
    public static final int mtrl_card_spacing = 0x7f0701e5;
    public static final int mtrl_chip_pressed_translation_z = 0x7f0701e6;
    public static final int mtrl_chip_text_size = 0x7f0701e7;
    /**
     * The fab fields hold 0x7f0701fd, 0x7f0701ff and 0x7f070200. The last step crosses from 0x1ff
     * to 0x200 in the low half while the 0x7f07 upper half stays the same.
     */
    public static final int mtrl_fab_elevation = 0x7f0701fd;
    public static final int mtrl_fab_translation_z_hovered_focused = 0x7f0701ff;
    public static final int mtrl_fab_translation_z_pressed = 0x7f070200;
    public static final int mtrl_navigation_elevation = 0x7f07020b;
    public static final int mtrl_navigation_item_horizontal_padding = 0x7f07020c;
    public static final int mtrl_navigation_item_icon_padding = 0x7f07020d;
    public static final int mtrl_snackbar_background_corner_radius = 0x7f07022d;
    public static final int mtrl_snackbar_margin = 0x7f07022f;
    /**
     * The five text-input box fields run from 0x7f070233 to 0x7f070237. "corner_radius_medium"
     * precedes "corner_radius_small" ('m' before 's'), and "stroke_width_default" precedes
     * "stroke_width_focused" ('d' before 'f').
     */
    public static final int mtrl_textinput_box_corner_radius_medium = 0x7f070233;
    public static final int mtrl_textinput_box_corner_radius_small = 0x7f070234;
    public static final int mtrl_textinput_box_label_cutout_padding = 0x7f070235;
    public static final int mtrl_textinput_box_stroke_width_default = 0x7f070236;
    public static final int mtrl_textinput_box_stroke_width_focused = 0x7f070237;
    public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f07023a;
    public static final int mtrl_toolbar_default_height = 0x7f07023c;
    /**
     * The fifteen notification fields from here through notification_top_pad_large_text take
     * consecutive values, 0x7f070244 to 0x7f070252, a spread of fourteen.
     */
    public static final int notification_action_icon_size = 0x7f070244;
    public static final int notification_action_text_size = 0x7f070245;
    public static final int notification_big_circle_margin = 0x7f070246;
    public static final int notification_content_margin_start = 0x7f070247;
    public static final int notification_large_icon_height = 0x7f070248;
    public static final int notification_large_icon_width = 0x7f070249;
    public static final int notification_main_column_padding_top = 0x7f07024a;
    public static final int notification_media_narrow_margin = 0x7f07024b;
    public static final int notification_right_icon_size = 0x7f07024c;
    public static final int notification_right_side_padding_top = 0x7f07024d;
    public static final int notification_small_icon_background_padding = 0x7f07024e;
    public static final int notification_small_icon_size_as_large = 0x7f07024f;
    public static final int notification_subtext_size = 0x7f070250;
    public static final int notification_top_pad = 0x7f070251;
    public static final int notification_top_pad_large_text = 0x7f070252;
    /**
     * The tooltip fields hold the largest values in the table, starting at 0x7f070281 and ending
     * with tooltip_y_offset_touch at 0x7f07028c.
     */
    public static final int tooltip_corner_radius = 0x7f070281;
    public static final int tooltip_horizontal_padding = 0x7f070284;
    public static final int tooltip_margin = 0x7f070285;
    public static final int tooltip_precise_anchor_extra_offset = 0x7f070286;
    public static final int tooltip_precise_anchor_threshold = 0x7f070287;
    public static final int tooltip_vertical_padding = 0x7f070288;
    public static final int tooltip_y_offset_non_touch = 0x7f07028b;
    /**
     * Comes last because "y_offset_non_touch" sorts before "y_offset_touch" at 'n' versus 't'.
     * This field holds the table's highest value, 0x7f07028c.
     */
    public static final int tooltip_y_offset_touch = 0x7f07028c;

    /**
     * Being private, the constructor stops code outside the class from creating an instance.
     * Together with the final modifier on the class, this leaves the static fields as the only way
     * to use the type.
     */
    private R$dimen() {
    }
}
