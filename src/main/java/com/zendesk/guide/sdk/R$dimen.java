/*
 * Holds int identifiers for dimension resources, with one public static final field for each named
 * size, spacing, radius, elevation, alpha or text size. Nothing here computes a value. A caller
 * reads a field and passes the number to an Android Resources or TypedArray lookup, and that
 * lookup returns the real value for the current configuration. All values share the upper 16 bits
 * 0x7f07, and they rise strictly in the order the fields are declared, so no two fields hold the
 * same identifier. Most fields are set in place, but two voting-button border fields are blank
 * finals that the static initializer assigns when the class is initialized, and the class cannot
 * be instantiated.
 */
package com.zendesk.guide.sdk;

/**
 * The class is final and has only static members, so it works purely as a namespace for the
 * numbers. It has no methods, so no call order or shared mutable state needs to be respected. Each
 * field is read as R$dimen followed by the field name, and the only run-time step is class
 * initialization.
 */
public final class R$dimen {
  /**
   * Because this field is initialized in place with a literal, Java treats it as a constant
   * variable. Any other class that names it embeds the number itself, and it may appear in switch
   * case labels and annotation values. A change to the number here only reaches code that is
   * compiled again against this class. Worked value: 0x7f070002 is 127 × 16777216 + 7 × 65536 + 2
   * = 2131165186. It is positive because the top byte 0x7f is below 0x80, so signed int
   * comparisons order these identifiers the same way as their hex form.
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
   * Although the name mentions alpha, the field holds only an identifier and never the fraction
   * itself. The fraction is produced by the resource lookup the caller performs with this number.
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
  /**
   * The value jumps from 0x7f070031 on the field above to 0x7f070035 here. The identifiers are
   * therefore not consecutive, and adding 1 to an identifier can give a number that no field
   * holds: 0x7f070032 belongs to no field. Look up neighbours by name, never by arithmetic on the
   * number.
   */
  public static final int abc_list_item_padding_horizontal_material = 0x7f070035;
  public static final int abc_panel_menu_list_width = 0x7f070036;
  public static final int abc_progress_bar_height_material = 0x7f070037;
  public static final int abc_search_view_preferred_height = 0x7f070038;
  public static final int abc_search_view_preferred_width = 0x7f070039;
  public static final int abc_seekbar_track_background_height_material = 0x7f07003a;
  public static final int abc_seekbar_track_progress_height_material = 0x7f07003b;
  public static final int abc_select_dialog_padding_start_material = 0x7f07003c;
  /**
   * Another jump, from 0x7f07003c to 0x7f070040, so the distance between two identifiers says
   * nothing about how many fields lie between them. Here it is four values and no fields.
   */
  public static final int abc_switch_padding = 0x7f070040;
  /**
   * The text-size entries from here to the toolbar title entry run without gaps from 0x7f070041 to
   * 0x7f070052. That is 0x52 − 0x41 + 1 = 18 fields, matching the 18 declarations. The numbers
   * follow the names, not the sizes.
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
   * A new name prefix begins at 0x7f07005f, just above the last abc_ value 0x7f070052. Ordering
   * therefore holds across prefixes as well as within them, and any belvedere_ identifier compares
   * greater than any abc_ one.
   */
  public static final int belvedere_bottom_sheet_elevation = 0x7f07005f;
  public static final int belvedere_bottom_sheet_height = 0x7f070060;
  public static final int belvedere_dummy_edit_text_size = 0x7f070061;
  public static final int belvedere_fam_item_margin = 0x7f070062;
  public static final int belvedere_image_stream_image_height = 0x7f070063;
  public static final int belvedere_image_stream_image_padding = 0x7f070064;
  public static final int belvedere_image_stream_item_radius = 0x7f070065;
  /**
   * The cardview_ entries start at 0x7f070084, well above the previous 0x7f070065. Large gaps
   * between prefixes are normal here and carry no meaning a caller can use.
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
   * The design_ group begins at 0x7f0700a0. Inside it the sequence skips from 0x7f0700a8 to
   * 0x7f0700aa at the navigation margin entry, and from 0x7f0700ac to 0x7f0700ae at the modal
   * elevation entry, so even one prefix does not form a contiguous range.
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
  /**
   * The value moves from 0x7f0700bf on the inline max width entry to 0x7f0700c1 here. Code that
   * loops over a numeric range to visit every snackbar dimension would land on an identifier that
   * no field declares.
   */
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
   * This name shares its disabled_alpha_material suffix with the abc_ entry near the top, but the
   * identifiers differ: 0x7f0700d2 here versus 0x7f070029 there. They are separate entries, and
   * swapping one for the other changes which resource the lookup reads.
   */
  public static final int disabled_alpha_material_dark = 0x7f0700d2;
  public static final int disabled_alpha_material_light = 0x7f0700d3;
  /**
   * The fastscroll_ entries take the consecutive values 0x7f0700f9 to 0x7f0700fb. The highlight_
   * and hint_ alpha entries that follow continue without a break up to 0x7f070102.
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
   * These three item_touch_helper_ values, 0x7f070157 to 0x7f070159, hold identifiers only. The
   * names describe scroll and velocity limits, but whatever unit those carry comes from the
   * resource lookup, not from these ints.
   */
  public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f070157;
  public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f070158;
  public static final int item_touch_helper_swipe_escape_velocity = 0x7f070159;
  /**
   * The camel-case part of this name is used exactly as written, because field names must match
   * character for character wherever they are referenced. Its value 0x7f070199 is followed by
   * 0x7f07019b on the next field.
   */
  public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f070199;
  public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f07019b;
  public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f07019c;
  public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f07019d;
  public static final int mtrl_bottomappbar_height = 0x7f07019e;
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
  /**
   * The button group skips from 0x7f0701ae to 0x7f0701b0, then runs without gaps to 0x7f0701b5 on
   * the button z entry.
   */
  public static final int mtrl_btn_stroke_size = 0x7f0701b0;
  public static final int mtrl_btn_text_btn_icon_padding = 0x7f0701b1;
  public static final int mtrl_btn_text_btn_padding_left = 0x7f0701b2;
  public static final int mtrl_btn_text_btn_padding_right = 0x7f0701b3;
  public static final int mtrl_btn_text_size = 0x7f0701b4;
  public static final int mtrl_btn_z = 0x7f0701b5;
  /**
   * The card and chip entries jump to 0x7f0701e4, a step of 0x2f above the previous field. Only
   * the relative order of identifiers is dependable, not their spacing.
   */
  public static final int mtrl_card_elevation = 0x7f0701e4;
  public static final int mtrl_card_spacing = 0x7f0701e5;
  public static final int mtrl_chip_pressed_translation_z = 0x7f0701e6;
  public static final int mtrl_chip_text_size = 0x7f0701e7;
  public static final int mtrl_fab_elevation = 0x7f0701fd;
  public static final int mtrl_fab_translation_z_hovered_focused = 0x7f0701ff;
  public static final int mtrl_fab_translation_z_pressed = 0x7f070200;
  /**
   * The navigation entries 0x7f07020b to 0x7f07020d stand apart from the design_navigation_
   * entries earlier. Fields with similar suffixes but different prefixes refer to different
   * resources.
   */
  public static final int mtrl_navigation_elevation = 0x7f07020b;
  public static final int mtrl_navigation_item_horizontal_padding = 0x7f07020c;
  public static final int mtrl_navigation_item_icon_padding = 0x7f07020d;
  /**
   * The snackbar and text-input entries under this prefix skip 0x7f07022e, 0x7f070238, 0x7f070239
   * and 0x7f07023b between their neighbours. Each field still holds the single value assigned to
   * it.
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
   * The notification_ group is contiguous from 0x7f070244 to 0x7f070252. That is 0x252 − 0x244 + 1
   * = 15 identifiers for the 15 fields declared through the large-text top pad entry.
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
   * The tooltip_ group opens at 0x7f070281, resumes at 0x7f070284, and skips once more before the
   * two y offset entries at 0x7f07028b and 0x7f07028c.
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
   * The zs_ group starts at 0x7f0702a6 and runs without gaps through 0x7f0702d5, counting the two
   * border fields assigned in the static block. That is 0x2d5 − 0x2a6 + 1 = 48 identifiers across
   * the 48 fields of this prefix.
   */
  public static final int zs_article_attachment_list_divider_height = 0x7f0702a6;
  public static final int zs_article_attachment_row_filename_margin_left = 0x7f0702a7;
  public static final int zs_article_attachment_row_filename_margin_right = 0x7f0702a8;
  public static final int zs_article_attachment_row_filesize_margin_right = 0x7f0702a9;
  public static final int zs_article_attachment_row_minimum_height = 0x7f0702aa;
  public static final int zs_article_voting_horizontal_margin = 0x7f0702ab;
  public static final int zs_fab_margin = 0x7f0702ac;
  public static final int zs_help_recycler_view_bottom_padding = 0x7f0702ad;
  public static final int zs_help_row_action_min_height = 0x7f0702ae;
  public static final int zs_help_row_action_padding_bottom = 0x7f0702af;
  public static final int zs_help_row_action_padding_end = 0x7f0702b0;
  public static final int zs_help_row_action_padding_start = 0x7f0702b1;
  public static final int zs_help_row_action_padding_top = 0x7f0702b2;
  public static final int zs_help_row_article_min_height = 0x7f0702b3;
  public static final int zs_help_row_article_padding_bottom = 0x7f0702b4;
  public static final int zs_help_row_article_padding_end = 0x7f0702b5;
  public static final int zs_help_row_article_padding_start = 0x7f0702b6;
  public static final int zs_help_row_article_padding_top = 0x7f0702b7;
  public static final int zs_help_row_category_padding_bottom = 0x7f0702b8;
  public static final int zs_help_row_category_padding_end = 0x7f0702b9;
  public static final int zs_help_row_category_padding_start = 0x7f0702ba;
  public static final int zs_help_row_category_padding_top = 0x7f0702bb;
  public static final int zs_help_row_section_min_height = 0x7f0702bc;
  public static final int zs_help_row_section_padding_bottom = 0x7f0702bd;
  public static final int zs_help_row_section_padding_end = 0x7f0702be;
  public static final int zs_help_row_section_padding_start = 0x7f0702bf;
  public static final int zs_help_row_section_padding_top = 0x7f0702c0;
  public static final int zs_help_search_row_min_height = 0x7f0702c1;
  public static final int zs_help_search_row_padding_bottom = 0x7f0702c2;
  public static final int zs_help_search_row_padding_end = 0x7f0702c3;
  public static final int zs_help_search_row_padding_start = 0x7f0702c4;
  public static final int zs_help_search_row_padding_top = 0x7f0702c5;
  /**
   * This field has no initializer, so it is a blank final and not a constant variable. Other
   * classes read it at run time through a field access, which first initializes this class and
   * runs the static block. Unlike the literal-initialized fields, it cannot be used in a switch
   * case label or an annotation value.
   */
  public static final int zs_help_voting_button_border_corner_radius;
  /**
   * This field is also a blank final, so its value is only visible after class initialization has
   * run the static block below. Like its neighbour, it is excluded from compile-time constant uses
   * such as case labels.
   */
  public static final int zs_help_voting_button_border_width;
  /**
   * Literal initializers resume at 0x7f0702c8, directly after 0x7f0702c7, the value the static
   * block gives the border width field. The ascending order therefore stays unbroken across the
   * two blank finals.
   */
  public static final int zs_help_voting_button_height = 0x7f0702c8;
  public static final int zs_help_voting_button_icon_padding = 0x7f0702c9;
  public static final int zs_help_voting_button_margin_bottom = 0x7f0702ca;
  public static final int zs_help_voting_button_margin_top = 0x7f0702cb;
  public static final int zs_help_voting_button_width = 0x7f0702cc;
  public static final int zs_help_voting_padding_bottom = 0x7f0702cd;
  public static final int zs_help_voting_padding_end = 0x7f0702ce;
  public static final int zs_help_voting_padding_start = 0x7f0702cf;
  public static final int zs_help_voting_padding_start_inverse = 0x7f0702d0;
  public static final int zs_help_voting_padding_top = 0x7f0702d1;
  public static final int zs_help_voting_prompt_margin_top = 0x7f0702d2;
  public static final int zs_help_voting_prompt_text_size = 0x7f0702d3;
  /**
   * These two progress-bar entries, 0x7f0702d4 and 0x7f0702d5, close the zs_ range. The next
   * prefix starts higher, at 0x7f0702ff.
   */
  public static final int zs_progress_bar_normal = 0x7f0702d4;
  public static final int zs_progress_bar_small = 0x7f0702d5;
  /**
   * The zui_ group runs without gaps from 0x7f0702ff to 0x7f070341. That is 0x341 − 0x2ff + 1 = 67
   * identifiers, one for each field of this prefix, down to the toolbar shadow height entry.
   */
  public static final int zui_attachment_generic_icon_size = 0x7f0702ff;
  public static final int zui_attachment_indicator_bottom_border_height = 0x7f070300;
  public static final int zui_attachment_indicator_bottom_border_width = 0x7f070301;
  public static final int zui_attachment_indicator_counter_border_thickness = 0x7f070302;
  public static final int zui_attachment_indicator_counter_width_double_digit = 0x7f070303;
  public static final int zui_attachment_indicator_counter_width_single_digit = 0x7f070304;
  public static final int zui_avatar_spacing = 0x7f070305;
  public static final int zui_avatar_view_outline = 0x7f070306;
  public static final int zui_avatar_view_size = 0x7f070307;
  public static final int zui_cell_article_line_spacing_extra = 0x7f070308;
  public static final int zui_cell_border_radius = 0x7f070309;
  public static final int zui_cell_bubble_corner_radius = 0x7f07030a;
  public static final int zui_cell_bubble_elevation = 0x7f07030b;
  public static final int zui_cell_bubble_margin_side_large = 0x7f07030c;
  public static final int zui_cell_bubble_margin_side_small = 0x7f07030d;
  public static final int zui_cell_file_border_width = 0x7f07030e;
  public static final int zui_cell_file_name_max_width = 0x7f07030f;
  public static final int zui_cell_label_field_size = 0x7f070310;
  public static final int zui_cell_message_status_icon_size = 0x7f070311;
  public static final int zui_cell_response_option_min_width = 0x7f070312;
  public static final int zui_cell_response_option_padding = 0x7f070313;
  public static final int zui_cell_response_option_stroke_width = 0x7f070314;
  public static final int zui_cell_response_options_height = 0x7f070315;
  public static final int zui_cell_response_options_horizontal_spacing = 0x7f070316;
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
  public static final int zui_cell_vertical_spacing_default = 0x7f070321;
  public static final int zui_cell_vertical_spacing_group = 0x7f070322;
  public static final int zui_image_cell_height = 0x7f070323;
  public static final int zui_image_cell_width = 0x7f070324;
  public static final int zui_input_box_button_height = 0x7f070325;
  public static final int zui_input_box_button_icon_size = 0x7f070326;
  public static final int zui_input_box_button_margin_side = 0x7f070327;
  public static final int zui_input_box_button_width = 0x7f070328;
  public static final int zui_input_box_collapsed_height = 0x7f070329;
  public static final int zui_input_box_collapsed_side_margin = 0x7f07032a;
  public static final int zui_input_box_collapsed_vertical_padding = 0x7f07032b;
  public static final int zui_input_box_expanded_bottom_padding = 0x7f07032c;
  public static final int zui_input_box_expanded_side_margin = 0x7f07032d;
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
   * The identifier order follows the names, not the sizes: large is 0x7f070339, medium 0x7f07033a,
   * small 0x7f07033b and xlarge 0x7f07033c. Comparing these numbers therefore says nothing about
   * which text is bigger. Only the looked-up values can be compared.
   */
  public static final int zui_text_size_large = 0x7f070339;
  public static final int zui_text_size_medium = 0x7f07033a;
  public static final int zui_text_size_small = 0x7f07033b;
  public static final int zui_text_size_xlarge = 0x7f07033c;
  public static final int zui_text_size_xsmall = 0x7f07033d;
  public static final int zui_text_size_xxlarge = 0x7f07033e;
  public static final int zui_toolbar_compat_shadow_space = 0x7f07033f;
  public static final int zui_toolbar_progress_bar_height = 0x7f070340;
  /**
   * At 0x7f070341, this is the highest identifier among the fields, since the values rise strictly
   * in declaration order.
   */
  public static final int zui_toolbar_shadow_height = 0x7f070341;

  static {
    // Java requires each blank static final to be assigned exactly once before the initializer
    // completes. Removing this store, or adding a second one, stops the class from compiling. The
    // value 0x7f0702c6 fits between 0x7f0702c5 and 0x7f0702c8 on the neighbouring inline fields.
    zs_help_voting_button_border_corner_radius = 0x7f0702c6;
    // This stores 0x7f0702c7. The static block runs once, during class initialization, and both
    // stores finish before any other class can see the class as initialized, so readers never
    // observe these two fields as 0.
    zs_help_voting_button_border_width = 0x7f0702c7;
  }

  /**
   * The private no-argument constructor blocks instantiation from outside. No code here calls it,
   * so no instance ever exists and every use goes through the static fields.
   */
  private R$dimen() {}
}
