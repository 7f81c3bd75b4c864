/*
 * Maps each listed dimension resource name to the int id that Android resource APIs take, as in
 * Resources.getDimensionPixelSize(R$dimen.instabug_fab_size_normal) or any layout code that
 * accepts a resource id. The class holds no state and no behaviour. Its members are public static
 * final int fields and a private constructor, so no call order applies. Each field is a primitive
 * static final set from a literal, which makes it a compile-time constant, and Java copies its
 * value into every class compiled against it. A changed number here therefore reaches already
 * compiled callers only after they are rebuilt.
 */
package com.instabug.all;

/**
 * Being final with only a private constructor, the class cannot be subclassed or instantiated
 * elsewhere and works only as a namespace for the constants. Callers must name it exactly as
 * R$dimen.
 */
public final class R$dimen {
  /**
   * Every id in the class has 0x7f07 as its upper sixteen bits. That keeps each value below
   * 0x80000000, so every id is a positive int and a check such as id > 0 or id != 0 holds for all
   * of them. Case is part of the name: this field and the lowercase instabug_* fields further down
   * are distinct identifiers with distinct ids.
   */
  public static final int Instabug_text_medium = 0x7f070000;
  
  /**
   * Ids are not contiguous. This one is 0x7f070002 and the field above is 0x7f070000, while no
   * field here holds 0x7f070001. An id must therefore always be read from its named field and
   * never computed by adding an offset to a neighbour.
   */
  public static final int abc_action_bar_content_inset_material = 0x7f070002;
  
  /**
   * Down the file the ids rise strictly, in the same order as the names compared character by
   * character. Uppercase letters sort before '_' and '_' sorts before lowercase. For example,
   * content_inset_material precedes content_inset_with_nav because 'm' comes before 'w', so a
   * field can be found by name order.
   */
  public static final int abc_action_bar_content_inset_with_nav = 0x7f070003;
  
  /**
   * These fields are constant expressions, so they can serve as case labels in a switch on a
   * resource id. Because the ids rise strictly, no two fields share a value and no pair of them
   * would collide as labels.
   */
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
   * This id is 0x7f070029, while disabled_alpha_material_dark further down is 0x7f0700d2. The two
   * names share a suffix but identify separate resources, so swapping one field for the other
   * changes which value gets looked up.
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
   * The low half jumps here from 0x31 to 0x35, so no field in this class holds 0x7f070032 through
   * 0x7f070034.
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
   * The numbering skips from 0x3c to 0x40 at this field, which leaves three unused values between
   * abc_select_dialog_padding_start_material and this one.
   */
  public static final int abc_switch_padding = 0x7f070040;
  
  /**
   * An id carries no unit or number form; the Resources method chosen decides that. getDimension
   * returns the scaled size as a float in pixels, getDimensionPixelOffset truncates it, and
   * getDimensionPixelSize rounds it and keeps any non-zero size at least one pixel. A size that
   * scales to 10.6px therefore reads as 10.6f, 10 and 11.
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
   * This is the widest gap so far: the low half goes from 0x52 to 0x84, so the 49 values 0x53
   * through 0x83 match no field in this class.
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
  
  /**
   * design_fab_translation_z_pressed (0x7f0700b6) and mtrl_fab_translation_z_pressed (0x7f070200)
   * end in the same words but are different ids. Code that moves from one naming group to the
   * other must change the field it reads.
   */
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
   * This is the unprefixed counterpart of abc_disabled_alpha_material_dark (0x7f070029). It has
   * its own id, 0x7f0700d2, so the two are not interchangeable.
   */
  public static final int disabled_alpha_material_dark = 0x7f0700d2;
  
  public static final int disabled_alpha_material_light = 0x7f0700d3;
  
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
  
  public static final int ib_bug_attachemnt_icon_size = 0x7f070103;
  
  public static final int ib_bug_vus_item_delete_margin = 0x7f070104;
  
  public static final int ib_bug_vus_item_screenshot_size = 0x7f070105;
  
  public static final int ib_bug_vus_item_title_margin = 0x7f070106;
  
  public static final int ib_chat_padding_touchable_target_default = 0x7f070107;
  
  public static final int ib_core_dialog_item_margin_left = 0x7f070108;
  
  public static final int ib_core_dialog_item_margin_right = 0x7f070109;
  
  public static final int ib_core_dialog_width_default = 0x7f07010a;
  
  /**
   * Digits in a name are plain characters for ordering, which is why ib_core_dimen_16 (0x7f07010b)
   * comes before ib_core_dimen_8 (0x7f07010c): '1' sorts before '8'.
   */
  public static final int ib_core_dimen_16 = 0x7f07010b;
  
  public static final int ib_core_dimen_8 = 0x7f07010c;
  
  public static final int ib_core_margin_right_prompt_option_icon_default = 0x7f07010d;
  
  public static final int ib_core_margin_top_prompt_option_icon = 0x7f07010e;
  
  public static final int ib_core_onboarding_margin_sides = 0x7f07010f;
  
  public static final int ib_core_padding_xsmall = 0x7f070110;
  
  public static final int ib_core_prompt_dialog_padding = 0x7f070111;
  
  public static final int ib_core_text_size_small = 0x7f070112;
  
  public static final int ib_dimen_bug_attachments_row_height = 0x7f070113;
  
  public static final int ib_dimen_bug_attachments_space_padding = 0x7f070114;
  
  public static final int ib_fr_add_comment_height = 0x7f070115;
  
  public static final int ib_fr_card_padding_left_right = 0x7f070116;
  
  public static final int ib_fr_comment_text_size = 0x7f070117;
  
  public static final int ib_fr_details_padding_bottom = 0x7f070118;
  
  public static final int ib_fr_details_padding_top = 0x7f070119;
  
  public static final int ib_fr_details_title_padding_left_right = 0x7f07011a;
  
  public static final int ib_fr_email_disclaimer_height = 0x7f07011b;
  
  public static final int ib_fr_email_disclaimer_top_margin = 0x7f07011c;
  
  /**
   * The ib_fr_space_* fields take eight consecutive ids, 0x7f07011d through 0x7f070124. Their
   * order is 12, 16, 2, 20, 24, 36, 4, 8 because the names compare character by character and not
   * by numeric value.
   */
  public static final int ib_fr_space_12 = 0x7f07011d;
  
  /**
   * Matching digits do not link fields in different groups: ib_fr_space_16 is 0x7f07011e and
   * ib_core_dimen_16 is 0x7f07010b.
   */
  public static final int ib_fr_space_16 = 0x7f07011e;
  
  public static final int ib_fr_space_2 = 0x7f07011f;
  
  public static final int ib_fr_space_20 = 0x7f070120;
  
  public static final int ib_fr_space_24 = 0x7f070121;
  
  public static final int ib_fr_space_36 = 0x7f070122;
  
  public static final int ib_fr_space_4 = 0x7f070123;
  
  public static final int ib_fr_space_8 = 0x7f070124;
  
  public static final int ib_fr_toast_multi_line_padding = 0x7f070125;
  
  public static final int ib_fr_toast_single_line_padding = 0x7f070126;
  
  public static final int ib_fr_toast_text_size = 0x7f070127;
  
  public static final int ib_fr_user_avatar = 0x7f070128;
  
  public static final int ib_survey_thanks_dialog = 0x7f070129;
  
  public static final int ib_survey_thanks_subtitle = 0x7f07012a;
  
  public static final int ib_survey_thanks_title = 0x7f07012b;
  
  /**
   * instabug_actionbar_height (0x7f07012d) is separate from abc_action_bar_default_height_material
   * (0x7f070004), so reading one never yields the other's resource.
   */
  public static final int instabug_actionbar_height = 0x7f07012d;
  
  public static final int instabug_announcement_feature_description = 0x7f07012e;
  
  public static final int instabug_announcement_feature_title = 0x7f07012f;
  
  public static final int instabug_announcement_title = 0x7f070130;
  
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
  
  public static final int instabug_survey_container_padding = 0x7f07014d;
  
  public static final int instabug_survey_dialog_padding_left_right = 0x7f07014e;
  
  public static final int instabug_survey_dialog_padding_top_bottom = 0x7f07014f;
  
  public static final int instabug_survey_pager_top_space = 0x7f070150;
  
  public static final int instabug_survey_pbi_text_size = 0x7f070151;
  
  public static final int instabug_survey_welcome_dialog_padding_left_right = 0x7f070152;
  
  public static final int instabug_survey_welcome_dialog_padding_top_bottom = 0x7f070153;
  
  public static final int instabug_toolbar_button_padding = 0x7f070154;
  
  public static final int instabug_vertical_separator_height = 0x7f070155;
  
  public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f070157;
  
  public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f070158;
  
  public static final int item_touch_helper_swipe_escape_velocity = 0x7f070159;
  
  /**
   * fabOffsetEndMode sorts before fab_cradle_margin because 'O' (0x4F) comes before '_' (0x5F).
   * The id then skips from 0x199 to 0x19b, leaving 0x7f07019a unused by this class.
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
  
  public static final int mtrl_btn_stroke_size = 0x7f0701b0;
  
  public static final int mtrl_btn_text_btn_icon_padding = 0x7f0701b1;
  
  public static final int mtrl_btn_text_btn_padding_left = 0x7f0701b2;
  
  public static final int mtrl_btn_text_btn_padding_right = 0x7f0701b3;
  
  public static final int mtrl_btn_text_size = 0x7f0701b4;
  
  public static final int mtrl_btn_z = 0x7f0701b5;
  
  /**
   * The low half jumps here from 0x1b5 to 0x1e4, so the values in between match no field in this
   * class.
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
  
  public static final int mtrl_snackbar_background_corner_radius = 0x7f07022d;
  
  public static final int mtrl_snackbar_margin = 0x7f07022f;
  
  public static final int mtrl_textinput_box_corner_radius_medium = 0x7f070233;
  
  public static final int mtrl_textinput_box_corner_radius_small = 0x7f070234;
  
  public static final int mtrl_textinput_box_label_cutout_padding = 0x7f070235;
  
  public static final int mtrl_textinput_box_stroke_width_default = 0x7f070236;
  
  public static final int mtrl_textinput_box_stroke_width_focused = 0x7f070237;
  
  public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f07023a;
  
  public static final int mtrl_toolbar_default_height = 0x7f07023c;
  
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
  
  public static final int question_answer_text_height = 0x7f070253;
  
  /**
   * After question_answer_text_height at 0x253 the next id is 0x261. Neighbouring names in the
   * file need not have neighbouring ids.
   */
  public static final int survey_bottom_pdi_margin = 0x7f070261;
  
  public static final int survey_button_height = 0x7f070262;
  
  public static final int survey_button_margin_top = 0x7f070263;
  
  public static final int survey_button_text_size = 0x7f070264;
  
  public static final int survey_edittext_top_margin = 0x7f070265;
  
  public static final int survey_margin_left_right = 0x7f070266;
  
  public static final int survey_mcq_list_top_margin = 0x7f070267;
  
  public static final int survey_nps_height = 0x7f070268;
  
  public static final int survey_nps_likely_labels_size = 0x7f070269;
  
  public static final int survey_nps_likely_top_margin = 0x7f07026a;
  
  public static final int survey_nps_selected_rect_size = 0x7f07026b;
  
  public static final int survey_nps_selection_text_size = 0x7f07026c;
  
  public static final int survey_nps_text_size = 0x7f07026d;
  
  public static final int survey_nps_top_margin = 0x7f07026e;
  
  public static final int survey_question_text_size = 0x7f07026f;
  
  public static final int survey_question_title = 0x7f070270;
  
  public static final int survey_question_top_margin = 0x7f070271;
  
  public static final int survey_rate_us_image_height = 0x7f070272;
  
  /**
   * The capital T is part of the identifier. Since Java names are case sensitive, writing
   * survey_rate_us_subtitle_text_size would not compile against this class.
   */
  public static final int survey_rate_us_subTitle_text_size = 0x7f070273;
  
  public static final int survey_rate_us_title_text_size = 0x7f070274;
  
  public static final int survey_rating_bar_margin_top = 0x7f070275;
  
  public static final int survey_star_margin_top = 0x7f070276;
  
  public static final int survey_text_end_margin = 0x7f070277;
  
  public static final int survey_welcome_subtitle_text_margin_top = 0x7f070278;
  
  public static final int survey_welcome_subtitle_text_size = 0x7f070279;
  
  public static final int survey_welcome_title_text_size = 0x7f07027a;
  
  /**
   * The numbering skips from 0x27a to 0x281 here, and again to 0x284 on the next field and to
   * 0x28b before tooltip_y_offset_non_touch.
   */
  public static final int tooltip_corner_radius = 0x7f070281;
  
  public static final int tooltip_horizontal_padding = 0x7f070284;
  
  public static final int tooltip_margin = 0x7f070285;
  
  public static final int tooltip_precise_anchor_extra_offset = 0x7f070286;
  
  public static final int tooltip_precise_anchor_threshold = 0x7f070287;
  
  public static final int tooltip_vertical_padding = 0x7f070288;
  
  public static final int tooltip_y_offset_non_touch = 0x7f07028b;
  
  /**
   * With the low half at 0x28c, this field holds the largest id in the class, 0x7f07028c.
   */
  public static final int tooltip_y_offset_touch = 0x7f07028c;
  
  /**
   * The empty private constructor only blocks instantiation, so every use goes through the static
   * fields. Because those fields are compile-time constants, reading one does not trigger
   * initialisation of this class at run time.
   */
  private R$dimen() {}
}
