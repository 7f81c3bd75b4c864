/*
 * Holds int identifiers for dimension resources as public static final fields, one per named
 * dimension, so code can pass a checked name to Android's resource lookup instead of a raw number.
 * Most fields are compile-time constants set where they are declared. Eleven are blank finals that
 * the static initializer at the bottom assigns when the class is initialized. There are no
 * methods, and the private constructor together with the final modifier keeps the class from being
 * instantiated or subclassed, so it only carries these values.
 */
package zendesk.messaging;

/**
 * The dollar sign is a legal identifier character in Java, so R$dimen is an ordinary top-level
 * class name here. Callers reach each value as R$dimen.name. Every member except the private
 * constructor is static.
 */
public final class R$dimen {
        /**
         * Every value in this class begins with the hex digits 0x7f07, and the low part rises as
         * the names go down the alphabetical list, starting here at 0x0002. The top byte 0x7f is
         * below 0x80, so every value is positive as a Java int. This one is 2131165186 in decimal:
         * 0x7f000000 is 2130706432, plus 0x070000 is 458752, plus 2.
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
         * This and the next field differ only in their last word, and they have separate
         * identifiers, 0x29 and 0x2a, so each one looks up its own resource.
         */
        public static final int abc_disabled_alpha_material_dark = 0x7f070029;
        public static final int abc_disabled_alpha_material_light = 0x7f07002a;
        public static final int abc_dropdownitem_icon_width = 0x7f07002b;
        public static final int abc_dropdownitem_text_padding_left = 0x7f07002c;
        public static final int abc_dropdownitem_text_padding_right = 0x7f07002d;
        public static final int abc_edit_text_inset_bottom_material = 0x7f07002e;
        public static final int abc_edit_text_inset_horizontal_material = 0x7f07002f;
        public static final int abc_edit_text_inset_top_material = 0x7f070030;
        /**
         * The low part ends at 0x31 here and the next field starts at 0x35.
         */
        public static final int abc_floating_window_z = 0x7f070031;
        /**
         * The numbering skips from 0x31 to 0x35 before this field, so identifiers are not
         * contiguous. Never derive one identifier by adding an offset to another; always use the
         * named field.
         */
        public static final int abc_list_item_padding_horizontal_material = 0x7f070035;
        public static final int abc_panel_menu_list_width = 0x7f070036;
        public static final int abc_progress_bar_height_material = 0x7f070037;
        public static final int abc_search_view_preferred_height = 0x7f070038;
        public static final int abc_search_view_preferred_width = 0x7f070039;
        public static final int abc_seekbar_track_background_height_material = 0x7f07003a;
        public static final int abc_seekbar_track_progress_height_material = 0x7f07003b;
        /**
         * This is 0x3c, and the next field jumps to 0x40, which is another gap in the sequence.
         */
        public static final int abc_select_dialog_padding_start_material = 0x7f07003c;
        /**
         * The jump from 0x3c to 0x40 means counting fields between two names does not give the
         * difference of their values.
         */
        public static final int abc_switch_padding = 0x7f070040;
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
         * The belvedere_ fields start at 0x5f, well past the 0x52 of the previous field. They stay
         * in name order, and their values rise one by one through 0x65.
         */
        public static final int belvedere_bottom_sheet_elevation = 0x7f07005f;
        public static final int belvedere_bottom_sheet_height = 0x7f070060;
        public static final int belvedere_dummy_edit_text_size = 0x7f070061;
        public static final int belvedere_fam_item_margin = 0x7f070062;
        public static final int belvedere_image_stream_image_height = 0x7f070063;
        public static final int belvedere_image_stream_image_padding = 0x7f070064;
        public static final int belvedere_image_stream_item_radius = 0x7f070065;
        /**
         * The cardview_ fields run from 0x84 to 0x86 and sit in the same alphabetical stream as
         * every other prefix. Prefixes are not given separate numeric blocks.
         */
        public static final int cardview_compat_inset_shadow = 0x7f070084;
        public static final int cardview_default_elevation = 0x7f070085;
        public static final int cardview_default_radius = 0x7f070086;
        /**
         * The compat_button_ names mirror the abc_button_ names above, but with identifiers 0x88
         * to 0x8b against 0x14 to 0x17. Swapping one prefix for the other selects a different
         * resource.
         */
        public static final int compat_button_inset_horizontal_material = 0x7f070088;
        public static final int compat_button_inset_vertical_material = 0x7f070089;
        public static final int compat_button_padding_horizontal_material = 0x7f07008a;
        public static final int compat_button_padding_vertical_material = 0x7f07008b;
        public static final int compat_control_corner_material = 0x7f07008c;
        public static final int compat_notification_large_icon_max_height = 0x7f07008d;
        public static final int compat_notification_large_icon_max_width = 0x7f07008e;
        /**
         * The design_ fields begin at 0xa0. The skip from 0xa8 to 0xaa before
         * design_bottom_navigation_margin is another place where neighbouring names are not
         * neighbouring numbers.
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
        /**
         * The design_fab_ identifiers, 0xb0 to 0xb6, are distinct from the mtrl_fab_ identifiers
         * further down, 0x1fd to 0x200.
         */
        public static final int design_fab_border_width = 0x7f0700b0;
        public static final int design_fab_elevation = 0x7f0700b1;
        public static final int design_fab_image_size = 0x7f0700b2;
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
        public static final int design_snackbar_padding_vertical_2lines = 0x7f0700c8;
        public static final int design_snackbar_text_size = 0x7f0700c9;
        public static final int design_tab_max_width = 0x7f0700ca;
        public static final int design_tab_scrollable_min_width = 0x7f0700cb;
        public static final int design_tab_text_size = 0x7f0700cc;
        public static final int design_tab_text_size_2line = 0x7f0700cd;
        public static final int design_textinput_caption_translate_y = 0x7f0700ce;
        /**
         * The names here match abc_disabled_alpha_material_dark and _light without the prefix, yet
         * they have their own identifiers, 0xd2 and 0xd3, instead of 0x29 and 0x2a.
         */
        public static final int disabled_alpha_material_dark = 0x7f0700d2;
        public static final int disabled_alpha_material_light = 0x7f0700d3;
        /**
         * This group resumes at 0xf9 after 0xd3, so the block from 0xd4 to 0xf8 has no field in
         * this class.
         */
        public static final int fastscroll_default_thickness = 0x7f0700f9;
        public static final int fastscroll_margin = 0x7f0700fa;
        public static final int fastscroll_minimum_range = 0x7f0700fb;
        public static final int highlight_alpha_material_colored = 0x7f0700fc;
        public static final int highlight_alpha_material_dark = 0x7f0700fd;
        public static final int highlight_alpha_material_light = 0x7f0700fe;
        public static final int hint_alpha_material_dark = 0x7f0700ff;
        public static final int hint_alpha_material_light = 0x7f070100;
        public static final int hint_pressed_alpha_material_dark = 0x7f070101;
        public static final int hint_pressed_alpha_material_light = 0x7f070102;
        /**
         * The item_touch_helper_ identifiers continue at 0x157, after 0x102 for the previous
         * field.
         */
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f070157;
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f070158;
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f070159;
        /**
         * Java names are case sensitive, so the mixed-case fabOffsetEndMode must be spelled
         * exactly as declared. It sorts before the underscore names that follow because the
         * uppercase O compares below the underscore.
         */
        public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f070199;
        public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f07019b;
        public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f07019c;
        public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f07019d;
        public static final int mtrl_bottomappbar_height = 0x7f07019e;
        /**
         * The mtrl_btn_ run skips 0x1af between mtrl_btn_pressed_z and mtrl_btn_stroke_size. The
         * field after 0x1ae is at 0x1b0.
         */
        public static final int mtrl_btn_corner_radius = 0x7f07019f;
        public static final int mtrl_btn_dialog_btn_min_width = 0x7f0701a0;
        public static final int mtrl_btn_disabled_elevation = 0x7f0701a1;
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
        public static final int mtrl_btn_z = 0x7f0701b5;
        /**
         * The mtrl_card_, mtrl_chip_, mtrl_fab_ and mtrl_navigation_ groups jump between distant
         * values, from 0x1e4 up to 0x20d. Their ordering still follows the names.
         */
        public static final int mtrl_card_elevation = 0x7f0701e4;
        public static final int mtrl_card_spacing = 0x7f0701e5;
        public static final int mtrl_chip_pressed_translation_z = 0x7f0701e6;
        public static final int mtrl_chip_text_size = 0x7f0701e7;
        public static final int mtrl_fab_elevation = 0x7f0701fd;
        public static final int mtrl_fab_translation_z_hovered_focused = 0x7f0701ff;
        public static final int mtrl_fab_translation_z_pressed = 0x7f070200;
        public static final int mtrl_navigation_elevation = 0x7f07020b;
        public static final int mtrl_navigation_item_horizontal_padding = 0x7f07020c;
        public static final int mtrl_navigation_item_icon_padding = 0x7f07020d;
        /**
         * The value 0x22d and then 0x22f skip 0x22e, so the two snackbar fields are not adjacent
         * numbers.
         */
        public static final int mtrl_snackbar_background_corner_radius = 0x7f07022d;
        public static final int mtrl_snackbar_margin = 0x7f07022f;
        public static final int mtrl_textinput_box_corner_radius_medium = 0x7f070233;
        public static final int mtrl_textinput_box_corner_radius_small = 0x7f070234;
        public static final int mtrl_textinput_box_label_cutout_padding = 0x7f070235;
        public static final int mtrl_textinput_box_stroke_width_default = 0x7f070236;
        public static final int mtrl_textinput_box_stroke_width_focused = 0x7f070237;
        public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f07023a;
        public static final int mtrl_toolbar_default_height = 0x7f07023c;
        /**
         * The notification_ fields form an unbroken run, 0x244 to 0x252, one identifier per name.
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
         * The tooltip_ values skip 0x282 and 0x283 after the first field, and 0x289 and 0x28a
         * before the y offsets.
         */
        public static final int tooltip_corner_radius = 0x7f070281;
        public static final int tooltip_horizontal_padding = 0x7f070284;
        public static final int tooltip_margin = 0x7f070285;
        public static final int tooltip_precise_anchor_extra_offset = 0x7f070286;
        public static final int tooltip_precise_anchor_threshold = 0x7f070287;
        public static final int tooltip_vertical_padding = 0x7f070288;
        public static final int tooltip_y_offset_non_touch = 0x7f07028b;
        public static final int tooltip_y_offset_touch = 0x7f07028c;
        /**
         * From here on, the zui_ fields mix two forms. Some have their value written inline.
         * Others are declared without one and are assigned in the static initializer below. Both
         * forms keep the same ascending numbering.
         */
        public static final int zui_attachment_generic_icon_size = 0x7f0702ff;
        public static final int zui_attachment_indicator_bottom_border_height = 0x7f070300;
        public static final int zui_attachment_indicator_bottom_border_width = 0x7f070301;
        public static final int zui_attachment_indicator_counter_border_thickness = 0x7f070302;
        /**
         * This field has no initializer, so it is not a constant variable. Other classes read it
         * when they run rather than copying the number in when they are compiled. It also cannot
         * be used as a switch case label or an annotation value. Java requires it to be assigned
         * exactly once in the static initializer, where it gets 0x7f070303.
         */
        public static final int zui_attachment_indicator_counter_width_double_digit;
        /**
         * This is a blank final like the field above. The static initializer gives it 0x7f070304,
         * between this field's neighbours 0x302 and 0x305.
         */
        public static final int zui_attachment_indicator_counter_width_single_digit;
        public static final int zui_avatar_spacing = 0x7f070305;
        /**
         * These two blank finals receive 0x306 and 0x307 in the static initializer. That keeps
         * them between zui_avatar_spacing at 0x305 and zui_cell_article_line_spacing_extra at
         * 0x308.
         */
        public static final int zui_avatar_view_outline;
        public static final int zui_avatar_view_size;
        public static final int zui_cell_article_line_spacing_extra = 0x7f070308;
        public static final int zui_cell_border_radius = 0x7f070309;
        /**
         * This blank final is assigned 0x30a, which fills the slot between 0x309 and 0x30b.
         * Because it is not a compile-time constant, it cannot appear in a switch case label.
         */
        public static final int zui_cell_bubble_corner_radius;
        public static final int zui_cell_bubble_elevation = 0x7f07030b;
        public static final int zui_cell_bubble_margin_side_large = 0x7f07030c;
        public static final int zui_cell_bubble_margin_side_small = 0x7f07030d;
        public static final int zui_cell_file_border_width = 0x7f07030e;
        public static final int zui_cell_file_name_max_width = 0x7f07030f;
        public static final int zui_cell_label_field_size = 0x7f070310;
        public static final int zui_cell_message_status_icon_size = 0x7f070311;
        public static final int zui_cell_response_option_min_width = 0x7f070312;
        public static final int zui_cell_response_option_padding = 0x7f070313;
        /**
         * This blank final is assigned 0x314, between 0x313 and 0x315.
         */
        public static final int zui_cell_response_option_stroke_width;
        public static final int zui_cell_response_options_height = 0x7f070315;
        /**
         * This blank final is assigned 0x316, between 0x315 and 0x317. Reading it, like any of
         * these blank finals, triggers initialization of this class if that has not happened yet.
         */
        public static final int zui_cell_response_options_horizontal_spacing;
        public static final int zui_cell_supplementary_label_corner_radius = 0x7f070317;
        public static final int zui_cell_supplementary_label_height = 0x7f070318;
        public static final int zui_cell_supplementary_label_spacing = 0x7f070319;
        public static final int zui_cell_text_field_letter_spacing = 0x7f07031a;
        public static final int zui_cell_text_field_padding_horizontal = 0x7f07031b;
        public static final int zui_cell_text_field_padding_vertical = 0x7f07031c;
        public static final int zui_cell_transfer_option_margin = 0x7f07031d;
        public static final int zui_cell_typing_indicator_dot_size = 0x7f07031e;
        public static final int zui_cell_typing_indicator_height = 0x7f07031f;
        public static final int zui_cell_typing_indicator_width = 0x7f070320;
        /**
         * These two blank finals are assigned 0x321 and 0x322, after 0x320 and before
         * zui_image_cell_height at 0x323.
         */
        public static final int zui_cell_vertical_spacing_default;
        public static final int zui_cell_vertical_spacing_group;
        public static final int zui_image_cell_height = 0x7f070323;
        public static final int zui_image_cell_width = 0x7f070324;
        public static final int zui_input_box_button_height = 0x7f070325;
        public static final int zui_input_box_button_icon_size = 0x7f070326;
        public static final int zui_input_box_button_margin_side = 0x7f070327;
        public static final int zui_input_box_button_width = 0x7f070328;
        public static final int zui_input_box_collapsed_height = 0x7f070329;
        /**
         * This blank final is assigned 0x32a, between 0x329 and 0x32b.
         */
        public static final int zui_input_box_collapsed_side_margin;
        public static final int zui_input_box_collapsed_vertical_padding = 0x7f07032b;
        public static final int zui_input_box_expanded_bottom_padding = 0x7f07032c;
        /**
         * This blank final is assigned 0x32d, between 0x32c and 0x32e.
         */
        public static final int zui_input_box_expanded_side_margin;
        public static final int zui_input_box_expanded_top_padding = 0x7f07032e;
        public static final int zui_input_box_send_button_padding = 0x7f07032f;
        public static final int zui_layout_avatar = 0x7f070330;
        public static final int zui_layout_button_height = 0x7f070331;
        public static final int zui_layout_divider_size = 0x7f070332;
        public static final int zui_layout_icon = 0x7f070333;
        public static final int zui_layout_keylines_screen_edge_margin = 0x7f070334;
        public static final int zui_layout_margin_medium = 0x7f070335;
        public static final int zui_layout_touch_target = 0x7f070336;
        public static final int zui_list_item_header_height = 0x7f070337;
        public static final int zui_list_item_text_padding = 0x7f070338;
        /**
         * The text size names sort as large, medium, small, xlarge, xsmall, xxlarge. Their
         * identifiers follow that spelling order, so comparing the numbers says nothing about the
         * sizes the names suggest.
         */
        public static final int zui_text_size_large = 0x7f070339;
        public static final int zui_text_size_medium = 0x7f07033a;
        public static final int zui_text_size_small = 0x7f07033b;
        public static final int zui_text_size_xlarge = 0x7f07033c;
        public static final int zui_text_size_xsmall = 0x7f07033d;
        public static final int zui_text_size_xxlarge = 0x7f07033e;
        /**
         * The last three fields end the run at 0x341, and no identifier here goes past that.
         */
        public static final int zui_toolbar_compat_shadow_space = 0x7f07033f;
        public static final int zui_toolbar_progress_bar_height = 0x7f070340;
        public static final int zui_toolbar_shadow_height = 0x7f070341;

        static {
            // The static initializer runs once, when the class is first initialized. It must
            // assign each of the eleven blank finals exactly once. Java rejects both a missing
            // assignment and a second one. Reading an inline constant from another class does not
            // trigger this block, because that value was copied into the reader when it was
            // compiled.
            zui_attachment_indicator_counter_width_double_digit = 0x7f070303;
            zui_attachment_indicator_counter_width_single_digit = 0x7f070304;
            // Both avatar values here sit between 0x305 and 0x308 from the inline fields. If you
            // renumber one side, recheck the other so the ordering and uniqueness still hold.
            zui_avatar_view_outline = 0x7f070306;
            zui_avatar_view_size = 0x7f070307;
            // Only one value, 0x30a, is assigned here for the bubble fields. The other
            // zui_cell_bubble_ fields already have inline values.
            zui_cell_bubble_corner_radius = 0x7f07030a;
            // The values 0x314 and 0x316 alternate with the inline 0x313, 0x315 and 0x317.
            // Together they form an unbroken run from 0x312 to 0x320.
            zui_cell_response_option_stroke_width = 0x7f070314;
            zui_cell_response_options_horizontal_spacing = 0x7f070316;
            // These two assignments finish the cell group before the inline image sizes at 0x323
            // and 0x324.
            zui_cell_vertical_spacing_default = 0x7f070321;
            zui_cell_vertical_spacing_group = 0x7f070322;
            // The collapsed and expanded side margins, 0x32a and 0x32d, are the last blank finals.
            // After this block, all eleven hold values that no inline field in this class uses.
            zui_input_box_collapsed_side_margin = 0x7f07032a;
            zui_input_box_expanded_side_margin = 0x7f07032d;
        }

        /**
         * Being private, the constructor cannot be called outside this class, and the class itself
         * never calls it, so no instance is created. All access goes through the static fields.
         */
        private R$dimen() {
        }
    }
