/*
 * Publishes fixed int identifiers, one per named dimension entry, as public static final fields of
 * a final class that cannot be instantiated. Other code reads a field such as
 * R$dimen.zui_avatar_view_size and passes the int on as a lookup key. The int is an identifier,
 * not a measurement, so arithmetic on it yields nothing meaningful. Most fields get their value
 * from a literal and are therefore compile-time constants, while the last group, from
 * zs_request_attachment_corner_radius on, is declared blank and filled in by the static
 * initializer. Values rise with the alphabetical order of the names across both groups, so the two
 * declaration styles interleave in one numbered sequence.
 */
package com.zendesk.sdk;

/**
 * Declared final and given only a private constructor, the class works as a namespace: nothing can
 * subclass it or create an instance, and every member is reached statically. Callers refer to the
 * fields by name, so renaming one breaks each class that uses it.
 */
public final class R$dimen {
    /**
     * A field initialized from a literal like this one is a constant variable under Java rules, so
     * javac copies the value 2131165186 into each class that reads it. Editing the number here
     * does not reach classes compiled earlier; they keep the old value until rebuilt. Such
     * constants may also appear in switch case labels and annotation values.
     */
    public static final int abc_action_bar_content_inset_material = 2131165186;
    /**
     * Neighboring names take neighboring numbers here: this field is 2131165187, exactly one more
     * than the field above, because the run is ordered by name.
     */
    public static final int abc_action_bar_content_inset_with_nav = 2131165187;
    public static final int abc_action_bar_default_height_material = 2131165188;
    public static final int abc_action_bar_default_padding_end_material = 2131165189;
    public static final int abc_action_bar_default_padding_start_material = 2131165190;
    public static final int abc_action_bar_elevation_material = 2131165191;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165192;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165193;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165194;
    public static final int abc_action_bar_stacked_max_height = 2131165195;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165196;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165197;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165198;
    public static final int abc_action_button_min_height_material = 2131165199;
    public static final int abc_action_button_min_width_material = 2131165200;
    public static final int abc_action_button_min_width_overflow_material = 2131165201;
    public static final int abc_alert_dialog_button_bar_height = 2131165202;
    public static final int abc_alert_dialog_button_dimen = 2131165203;
    public static final int abc_button_inset_horizontal_material = 2131165204;
    public static final int abc_button_inset_vertical_material = 2131165205;
    public static final int abc_button_padding_horizontal_material = 2131165206;
    public static final int abc_button_padding_vertical_material = 2131165207;
    public static final int abc_cascading_menus_min_smallest_width = 2131165208;
    public static final int abc_config_prefDialogWidth = 2131165209;
    public static final int abc_control_corner_material = 2131165210;
    public static final int abc_control_inset_material = 2131165211;
    public static final int abc_control_padding_material = 2131165212;
    public static final int abc_dialog_corner_radius_material = 2131165213;
    public static final int abc_dialog_fixed_height_major = 2131165214;
    public static final int abc_dialog_fixed_height_minor = 2131165215;
    public static final int abc_dialog_fixed_width_major = 2131165216;
    public static final int abc_dialog_fixed_width_minor = 2131165217;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165218;
    public static final int abc_dialog_list_padding_top_no_title = 2131165219;
    public static final int abc_dialog_min_width_major = 2131165220;
    public static final int abc_dialog_min_width_minor = 2131165221;
    public static final int abc_dialog_padding_material = 2131165222;
    public static final int abc_dialog_padding_top_material = 2131165223;
    public static final int abc_dialog_title_divider_material = 2131165224;
    public static final int abc_disabled_alpha_material_dark = 2131165225;
    public static final int abc_disabled_alpha_material_light = 2131165226;
    public static final int abc_dropdownitem_icon_width = 2131165227;
    public static final int abc_dropdownitem_text_padding_left = 2131165228;
    public static final int abc_dropdownitem_text_padding_right = 2131165229;
    public static final int abc_edit_text_inset_bottom_material = 2131165230;
    public static final int abc_edit_text_inset_horizontal_material = 2131165231;
    public static final int abc_edit_text_inset_top_material = 2131165232;
    public static final int abc_floating_window_z = 2131165233;
    /**
     * Numbers within a run are not always consecutive: abc_floating_window_z above is 2131165233
     * and this field is 2131165237, a step of four. Never derive one ID by adding an offset to
     * another; read each field by name.
     */
    public static final int abc_list_item_padding_horizontal_material = 2131165237;
    public static final int abc_panel_menu_list_width = 2131165238;
    public static final int abc_progress_bar_height_material = 2131165239;
    public static final int abc_search_view_preferred_height = 2131165240;
    public static final int abc_search_view_preferred_width = 2131165241;
    public static final int abc_seekbar_track_background_height_material = 2131165242;
    public static final int abc_seekbar_track_progress_height_material = 2131165243;
    public static final int abc_select_dialog_padding_start_material = 2131165244;
    /**
     * Another jump, from 2131165244 to 2131165248, shows again that the spacing between IDs
     * carries no meaning.
     */
    public static final int abc_switch_padding = 2131165248;
    public static final int abc_text_size_body_1_material = 2131165249;
    public static final int abc_text_size_body_2_material = 2131165250;
    public static final int abc_text_size_button_material = 2131165251;
    public static final int abc_text_size_caption_material = 2131165252;
    public static final int abc_text_size_display_1_material = 2131165253;
    public static final int abc_text_size_display_2_material = 2131165254;
    public static final int abc_text_size_display_3_material = 2131165255;
    public static final int abc_text_size_display_4_material = 2131165256;
    public static final int abc_text_size_headline_material = 2131165257;
    public static final int abc_text_size_large_material = 2131165258;
    public static final int abc_text_size_medium_material = 2131165259;
    public static final int abc_text_size_menu_header_material = 2131165260;
    public static final int abc_text_size_menu_material = 2131165261;
    public static final int abc_text_size_small_material = 2131165262;
    public static final int abc_text_size_subhead_material = 2131165263;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165264;
    public static final int abc_text_size_title_material = 2131165265;
    public static final int abc_text_size_title_material_toolbar = 2131165266;
    /**
     * The belvedere_ fields start at 2131165279, continuing the ascending order after the abc_ run
     * that ends at 2131165266. A prefix's place in alphabetical order sets its numeric range.
     */
    public static final int belvedere_bottom_sheet_elevation = 2131165279;
    public static final int belvedere_bottom_sheet_height = 2131165280;
    public static final int belvedere_dummy_edit_text_size = 2131165281;
    public static final int belvedere_fam_item_margin = 2131165282;
    public static final int belvedere_image_stream_image_height = 2131165283;
    public static final int belvedere_image_stream_image_padding = 2131165284;
    public static final int belvedere_image_stream_item_radius = 2131165285;
    /**
     * The cardview_ and compat_ entries follow. Like every field above, each one is an int key to
     * look up, not a size ready for layout math.
     */
    public static final int cardview_compat_inset_shadow = 2131165316;
    public static final int cardview_default_elevation = 2131165317;
    public static final int cardview_default_radius = 2131165318;
    public static final int compat_button_inset_horizontal_material = 2131165320;
    public static final int compat_button_inset_vertical_material = 2131165321;
    public static final int compat_button_padding_horizontal_material = 2131165322;
    public static final int compat_button_padding_vertical_material = 2131165323;
    public static final int compat_control_corner_material = 2131165324;
    public static final int compat_notification_large_icon_max_height = 2131165325;
    public static final int compat_notification_large_icon_max_width = 2131165326;
    /**
     * The design_ fields span 2131165344 through 2131165390. Names that differ only by a suffix,
     * such as design_tab_text_size and design_tab_text_size_2line, carry separate IDs (2131165388
     * and 2131165389), so code must choose the exact field it means.
     */
    public static final int design_appbar_elevation = 2131165344;
    public static final int design_bottom_navigation_active_item_max_width = 2131165345;
    public static final int design_bottom_navigation_active_item_min_width = 2131165346;
    public static final int design_bottom_navigation_active_text_size = 2131165347;
    public static final int design_bottom_navigation_elevation = 2131165348;
    public static final int design_bottom_navigation_height = 2131165349;
    public static final int design_bottom_navigation_icon_size = 2131165350;
    public static final int design_bottom_navigation_item_max_width = 2131165351;
    public static final int design_bottom_navigation_item_min_width = 2131165352;
    public static final int design_bottom_navigation_margin = 2131165354;
    public static final int design_bottom_navigation_shadow_height = 2131165355;
    public static final int design_bottom_navigation_text_size = 2131165356;
    public static final int design_bottom_sheet_modal_elevation = 2131165358;
    public static final int design_bottom_sheet_peek_height_min = 2131165359;
    public static final int design_fab_border_width = 2131165360;
    public static final int design_fab_elevation = 2131165361;
    public static final int design_fab_image_size = 2131165362;
    public static final int design_fab_size_mini = 2131165363;
    public static final int design_fab_size_normal = 2131165364;
    public static final int design_fab_translation_z_hovered_focused = 2131165365;
    public static final int design_fab_translation_z_pressed = 2131165366;
    public static final int design_navigation_elevation = 2131165367;
    public static final int design_navigation_icon_padding = 2131165368;
    public static final int design_navigation_icon_size = 2131165369;
    public static final int design_navigation_item_horizontal_padding = 2131165370;
    public static final int design_navigation_item_icon_padding = 2131165371;
    public static final int design_navigation_max_width = 2131165372;
    public static final int design_navigation_padding_bottom = 2131165373;
    public static final int design_navigation_separator_vertical_padding = 2131165374;
    public static final int design_snackbar_action_inline_max_width = 2131165375;
    public static final int design_snackbar_background_corner_radius = 2131165377;
    public static final int design_snackbar_elevation = 2131165378;
    public static final int design_snackbar_extra_spacing_horizontal = 2131165379;
    public static final int design_snackbar_max_width = 2131165380;
    public static final int design_snackbar_min_width = 2131165381;
    public static final int design_snackbar_padding_horizontal = 2131165382;
    public static final int design_snackbar_padding_vertical = 2131165383;
    /**
     * A name that extends another sorts directly after it: design_snackbar_padding_vertical is
     * 2131165383 and this _2lines variant is 2131165384.
     */
    public static final int design_snackbar_padding_vertical_2lines = 2131165384;
    public static final int design_snackbar_text_size = 2131165385;
    public static final int design_tab_max_width = 2131165386;
    public static final int design_tab_scrollable_min_width = 2131165387;
    public static final int design_tab_text_size = 2131165388;
    public static final int design_tab_text_size_2line = 2131165389;
    public static final int design_textinput_caption_translate_y = 2131165390;
    /**
     * These disabled_alpha_ names resemble abc_disabled_alpha_material_dark and
     * abc_disabled_alpha_material_light near the top but are distinct IDs, 2131165394 against
     * 2131165225. Swapping one for the other picks a different entry.
     */
    public static final int disabled_alpha_material_dark = 2131165394;
    public static final int disabled_alpha_material_light = 2131165395;
    /**
     * The fastscroll_, highlight_ and hint_ fields keep the ascending order with ten consecutive
     * values, 2131165433 through 2131165442, and no gap.
     */
    public static final int fastscroll_default_thickness = 2131165433;
    public static final int fastscroll_margin = 2131165434;
    public static final int fastscroll_minimum_range = 2131165435;
    public static final int highlight_alpha_material_colored = 2131165436;
    public static final int highlight_alpha_material_dark = 2131165437;
    public static final int highlight_alpha_material_light = 2131165438;
    public static final int hint_alpha_material_dark = 2131165439;
    public static final int hint_alpha_material_light = 2131165440;
    public static final int hint_pressed_alpha_material_dark = 2131165441;
    public static final int hint_pressed_alpha_material_light = 2131165442;
    /**
     * The item_touch_helper_ values jump from 2131165442 to 2131165527. A large numeric step
     * between two fields is normal and needs no handling.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165527;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165528;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165529;
    /**
     * mtrl_bottomappbar_fabOffsetEndMode (2131165593) comes before
     * mtrl_bottomappbar_fab_cradle_margin (2131165595) because names sort by character code, and
     * capital O sorts before the underscore.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131165593;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 2131165595;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131165596;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131165597;
    public static final int mtrl_bottomappbar_height = 2131165598;
    /**
     * The mtrl_btn_ values ascend from 2131165599 to 2131165621, with one step of two between
     * mtrl_btn_pressed_z (2131165614) and mtrl_btn_stroke_size (2131165616).
     */
    public static final int mtrl_btn_corner_radius = 2131165599;
    public static final int mtrl_btn_dialog_btn_min_width = 2131165600;
    public static final int mtrl_btn_disabled_elevation = 2131165601;
    public static final int mtrl_btn_disabled_z = 2131165602;
    public static final int mtrl_btn_elevation = 2131165603;
    public static final int mtrl_btn_focused_z = 2131165604;
    public static final int mtrl_btn_hovered_z = 2131165605;
    public static final int mtrl_btn_icon_btn_padding_left = 2131165606;
    public static final int mtrl_btn_icon_padding = 2131165607;
    public static final int mtrl_btn_inset = 2131165608;
    public static final int mtrl_btn_letter_spacing = 2131165609;
    public static final int mtrl_btn_padding_bottom = 2131165610;
    public static final int mtrl_btn_padding_left = 2131165611;
    public static final int mtrl_btn_padding_right = 2131165612;
    public static final int mtrl_btn_padding_top = 2131165613;
    public static final int mtrl_btn_pressed_z = 2131165614;
    public static final int mtrl_btn_stroke_size = 2131165616;
    public static final int mtrl_btn_text_btn_icon_padding = 2131165617;
    public static final int mtrl_btn_text_btn_padding_left = 2131165618;
    public static final int mtrl_btn_text_btn_padding_right = 2131165619;
    public static final int mtrl_btn_text_size = 2131165620;
    public static final int mtrl_btn_z = 2131165621;
    public static final int mtrl_card_elevation = 2131165668;
    public static final int mtrl_card_spacing = 2131165669;
    public static final int mtrl_chip_pressed_translation_z = 2131165670;
    public static final int mtrl_chip_text_size = 2131165671;
    /**
     * mtrl_fab_elevation at 2131165693 and design_fab_elevation at 2131165361 are separate keys
     * for similarly named entries. Which one a view gets is fixed by the field its code names.
     */
    public static final int mtrl_fab_elevation = 2131165693;
    public static final int mtrl_fab_translation_z_hovered_focused = 2131165695;
    public static final int mtrl_fab_translation_z_pressed = 2131165696;
    public static final int mtrl_navigation_elevation = 2131165707;
    public static final int mtrl_navigation_item_horizontal_padding = 2131165708;
    public static final int mtrl_navigation_item_icon_padding = 2131165709;
    public static final int mtrl_snackbar_background_corner_radius = 2131165741;
    public static final int mtrl_snackbar_margin = 2131165743;
    public static final int mtrl_textinput_box_corner_radius_medium = 2131165747;
    public static final int mtrl_textinput_box_corner_radius_small = 2131165748;
    public static final int mtrl_textinput_box_label_cutout_padding = 2131165749;
    public static final int mtrl_textinput_box_stroke_width_default = 2131165750;
    public static final int mtrl_textinput_box_stroke_width_focused = 2131165751;
    public static final int mtrl_textinput_outline_box_expanded_padding = 2131165754;
    public static final int mtrl_toolbar_default_height = 2131165756;
    /**
     * The notification_ fields run without a break from 2131165764 to 2131165778, fifteen values
     * for fifteen fields.
     */
    public static final int notification_action_icon_size = 2131165764;
    public static final int notification_action_text_size = 2131165765;
    public static final int notification_big_circle_margin = 2131165766;
    public static final int notification_content_margin_start = 2131165767;
    public static final int notification_large_icon_height = 2131165768;
    public static final int notification_large_icon_width = 2131165769;
    public static final int notification_main_column_padding_top = 2131165770;
    public static final int notification_media_narrow_margin = 2131165771;
    public static final int notification_right_icon_size = 2131165772;
    public static final int notification_right_side_padding_top = 2131165773;
    public static final int notification_small_icon_background_padding = 2131165774;
    public static final int notification_small_icon_size_as_large = 2131165775;
    public static final int notification_subtext_size = 2131165776;
    public static final int notification_top_pad = 2131165777;
    public static final int notification_top_pad_large_text = 2131165778;
    public static final int tooltip_corner_radius = 2131165825;
    public static final int tooltip_horizontal_padding = 2131165828;
    public static final int tooltip_margin = 2131165829;
    public static final int tooltip_precise_anchor_extra_offset = 2131165830;
    public static final int tooltip_precise_anchor_threshold = 2131165831;
    public static final int tooltip_vertical_padding = 2131165832;
    public static final int tooltip_y_offset_non_touch = 2131165835;
    public static final int tooltip_y_offset_touch = 2131165836;
    /**
     * The zs_ block begins at 2131165862. Together with the static-initializer fields below, it
     * forms one sequence ordered by name across both ways of declaring a field.
     */
    public static final int zs_article_attachment_list_divider_height = 2131165862;
    public static final int zs_article_attachment_row_filename_margin_left = 2131165863;
    public static final int zs_article_attachment_row_filename_margin_right = 2131165864;
    public static final int zs_article_attachment_row_filesize_margin_right = 2131165865;
    public static final int zs_article_attachment_row_minimum_height = 2131165866;
    public static final int zs_article_voting_horizontal_margin = 2131165867;
    public static final int zs_fab_margin = 2131165868;
    public static final int zs_help_recycler_view_bottom_padding = 2131165869;
    public static final int zs_help_row_action_min_height = 2131165870;
    public static final int zs_help_row_action_padding_bottom = 2131165871;
    public static final int zs_help_row_action_padding_end = 2131165872;
    public static final int zs_help_row_action_padding_start = 2131165873;
    public static final int zs_help_row_action_padding_top = 2131165874;
    public static final int zs_help_row_article_min_height = 2131165875;
    public static final int zs_help_row_article_padding_bottom = 2131165876;
    public static final int zs_help_row_article_padding_end = 2131165877;
    public static final int zs_help_row_article_padding_start = 2131165878;
    public static final int zs_help_row_article_padding_top = 2131165879;
    public static final int zs_help_row_category_padding_bottom = 2131165880;
    public static final int zs_help_row_category_padding_end = 2131165881;
    public static final int zs_help_row_category_padding_start = 2131165882;
    public static final int zs_help_row_category_padding_top = 2131165883;
    public static final int zs_help_row_section_min_height = 2131165884;
    public static final int zs_help_row_section_padding_bottom = 2131165885;
    public static final int zs_help_row_section_padding_end = 2131165886;
    public static final int zs_help_row_section_padding_start = 2131165887;
    public static final int zs_help_row_section_padding_top = 2131165888;
    public static final int zs_help_search_row_min_height = 2131165889;
    public static final int zs_help_search_row_padding_bottom = 2131165890;
    public static final int zs_help_search_row_padding_end = 2131165891;
    public static final int zs_help_search_row_padding_start = 2131165892;
    public static final int zs_help_search_row_padding_top = 2131165893;
    public static final int zs_help_voting_button_border_corner_radius = 2131165894;
    public static final int zs_help_voting_button_border_width = 2131165895;
    public static final int zs_help_voting_button_height = 2131165896;
    public static final int zs_help_voting_button_icon_padding = 2131165897;
    public static final int zs_help_voting_button_margin_bottom = 2131165898;
    public static final int zs_help_voting_button_margin_top = 2131165899;
    public static final int zs_help_voting_button_width = 2131165900;
    public static final int zs_help_voting_padding_bottom = 2131165901;
    public static final int zs_help_voting_padding_end = 2131165902;
    public static final int zs_help_voting_padding_start = 2131165903;
    /**
     * zs_help_voting_padding_start_inverse takes 2131165904, right after
     * zs_help_voting_padding_start at 2131165903, because it extends that name.
     */
    public static final int zs_help_voting_padding_start_inverse = 2131165904;
    public static final int zs_help_voting_padding_top = 2131165905;
    public static final int zs_help_voting_prompt_margin_top = 2131165906;
    public static final int zs_help_voting_prompt_text_size = 2131165907;
    public static final int zs_progress_bar_normal = 2131165908;
    public static final int zs_progress_bar_small = 2131165909;
    public static final int zs_request_agent_message_bottom_padding = 2131165910;
    public static final int zs_request_attachment_content_margin = 2131165911;
    /**
     * This field is 2131165913, two above zs_request_attachment_content_margin at 2131165911. The
     * value between, 2131165912, belongs to zs_request_attachment_corner_radius, which is declared
     * lower down and set in the static block, because "corner" sorts between "content" and
     * "elevation".
     */
    public static final int zs_request_attachment_elevation = 2131165913;
    public static final int zs_request_attachment_generic_height = 2131165914;
    public static final int zs_request_attachment_generic_icon_size = 2131165915;
    public static final int zs_request_attachment_generic_padding = 2131165916;
    public static final int zs_request_attachment_generic_padding_bottom = 2131165917;
    public static final int zs_request_attachment_generic_width = 2131165918;
    public static final int zs_request_attachment_indicator_bottom_border_height = 2131165919;
    public static final int zs_request_attachment_indicator_bottom_border_width = 2131165920;
    public static final int zs_request_attachment_indicator_counter_border_thickness = 2131165921;
    /**
     * The two counter-width fields that sort just before this one take 2131165922 and 2131165923
     * in the static block, so the literal here is 2131165924 rather than 2131165922.
     */
    public static final int zs_request_conversations_disabled_message_field_min_height = 2131165924;
    public static final int zs_request_message_composer_button_height = 2131165926;
    public static final int zs_request_message_composer_button_icon_size = 2131165927;
    public static final int zs_request_message_composer_button_margin_side = 2131165928;
    public static final int zs_request_message_composer_button_width = 2131165929;
    /**
     * The composer fields assigned in the static block hold 2131165930 through 2131165936. That is
     * why this literal-initialized field is 2131165937 and does not directly follow 2131165929.
     */
    public static final int zs_request_message_composer_send_button_padding = 2131165937;
    /**
     * The ten values from 2131165938 to 2131165947 belong to the static-block fields from
     * zs_request_message_group_margin_vertical to zs_request_toolbar_avatar_stroke_width.
     * "toolbar_avatar" sorts before "toolbar_progress", so this field comes after them at
     * 2131165948.
     */
    public static final int zs_request_toolbar_progress_bar_height = 2131165948;
    public static final int zs_request_toolbar_shadow_space = 2131165949;
    public static final int zs_request_user_message_bottom_padding = 2131165950;
    /**
     * The zui_attachment_ fields mirror zs_request_attachment_ names but hold other IDs:
     * zui_attachment_indicator_bottom_border_height is 2131165952 while
     * zs_request_attachment_indicator_bottom_border_height is 2131165919, so the two are looked up
     * independently.
     */
    public static final int zui_attachment_generic_icon_size = 2131165951;
    public static final int zui_attachment_indicator_bottom_border_height = 2131165952;
    public static final int zui_attachment_indicator_bottom_border_width = 2131165953;
    public static final int zui_attachment_indicator_counter_border_thickness = 2131165954;
    /**
     * double_digit (2131165955) sorts before single_digit (2131165956) because "d" precedes "s".
     * The matching zs_request_ pair follows the same order in the static block with 2131165922 and
     * 2131165923.
     */
    public static final int zui_attachment_indicator_counter_width_double_digit = 2131165955;
    public static final int zui_attachment_indicator_counter_width_single_digit = 2131165956;
    public static final int zui_avatar_spacing = 2131165957;
    public static final int zui_avatar_view_outline = 2131165958;
    public static final int zui_avatar_view_size = 2131165959;
    public static final int zui_cell_article_line_spacing_extra = 2131165960;
    public static final int zui_cell_border_radius = 2131165961;
    public static final int zui_cell_bubble_corner_radius = 2131165962;
    public static final int zui_cell_bubble_elevation = 2131165963;
    public static final int zui_cell_bubble_margin_side_large = 2131165964;
    public static final int zui_cell_bubble_margin_side_small = 2131165965;
    public static final int zui_cell_file_border_width = 2131165966;
    public static final int zui_cell_file_name_max_width = 2131165967;
    public static final int zui_cell_label_field_size = 2131165968;
    public static final int zui_cell_message_status_icon_size = 2131165969;
    public static final int zui_cell_response_option_min_width = 2131165970;
    public static final int zui_cell_response_option_padding = 2131165971;
    public static final int zui_cell_response_option_stroke_width = 2131165972;
    public static final int zui_cell_response_options_height = 2131165973;
    public static final int zui_cell_response_options_horizontal_spacing = 2131165974;
    public static final int zui_cell_supplementary_label_corner_radius = 2131165975;
    public static final int zui_cell_supplementary_label_height = 2131165976;
    public static final int zui_cell_supplementary_label_spacing = 2131165977;
    public static final int zui_cell_text_field_letter_spacing = 2131165978;
    public static final int zui_cell_text_field_padding_horizontal = 2131165979;
    public static final int zui_cell_text_field_padding_vertical = 2131165980;
    public static final int zui_cell_transfer_option_margin = 2131165981;
    public static final int zui_cell_typing_indicator_dot_size = 2131165982;
    public static final int zui_cell_typing_indicator_height = 2131165983;
    public static final int zui_cell_typing_indicator_width = 2131165984;
    public static final int zui_cell_vertical_spacing_default = 2131165985;
    public static final int zui_cell_vertical_spacing_group = 2131165986;
    public static final int zui_image_cell_height = 2131165987;
    public static final int zui_image_cell_width = 2131165988;
    public static final int zui_input_box_button_height = 2131165989;
    public static final int zui_input_box_button_icon_size = 2131165990;
    public static final int zui_input_box_button_margin_side = 2131165991;
    public static final int zui_input_box_button_width = 2131165992;
    public static final int zui_input_box_collapsed_height = 2131165993;
    public static final int zui_input_box_collapsed_side_margin = 2131165994;
    public static final int zui_input_box_collapsed_vertical_padding = 2131165995;
    public static final int zui_input_box_expanded_bottom_padding = 2131165996;
    public static final int zui_input_box_expanded_side_margin = 2131165997;
    public static final int zui_input_box_expanded_top_padding = 2131165998;
    public static final int zui_input_box_send_button_padding = 2131165999;
    /**
     * The zui_layout_ fields run from 2131166000 through 2131166006 without a gap.
     */
    public static final int zui_layout_avatar = 2131166000;
    public static final int zui_layout_button_height = 2131166001;
    public static final int zui_layout_divider_size = 2131166002;
    public static final int zui_layout_icon = 2131166003;
    public static final int zui_layout_keylines_screen_edge_margin = 2131166004;
    public static final int zui_layout_margin_medium = 2131166005;
    public static final int zui_layout_touch_target = 2131166006;
    public static final int zui_list_item_header_height = 2131166007;
    public static final int zui_list_item_text_padding = 2131166008;
    /**
     * These text sizes are ordered by name, not by size: large, medium, small, xlarge, xsmall and
     * xxlarge take 2131166009 to 2131166014. The numeric order of these IDs says nothing about
     * which size is bigger.
     */
    public static final int zui_text_size_large = 2131166009;
    public static final int zui_text_size_medium = 2131166010;
    public static final int zui_text_size_small = 2131166011;
    public static final int zui_text_size_xlarge = 2131166012;
    public static final int zui_text_size_xsmall = 2131166013;
    public static final int zui_text_size_xxlarge = 2131166014;
    public static final int zui_toolbar_compat_shadow_space = 2131166015;
    public static final int zui_toolbar_progress_bar_height = 2131166016;
    /**
     * At 2131166017 this is the highest value in the class. Every static-block value below falls
     * inside the range of the literal constants.
     */
    public static final int zui_toolbar_shadow_height = 2131166017;
    /**
     * From here on, each field is declared without an initializer, as a blank final. Its
     * declaration holds no constant expression, so it is not a constant variable. javac does not
     * copy its number into other classes; they read it from this class at run time. It also cannot
     * serve as a switch case label or an annotation value.
     */
    public static final int zs_request_attachment_corner_radius;
    public static final int zs_request_attachment_indicator_counter_width_double_digit;
    public static final int zs_request_attachment_indicator_counter_width_single_digit;
    public static final int zs_request_list_avatar_radius;
    public static final int zs_request_message_composer_collapsed_height;
    public static final int zs_request_message_composer_collapsed_side_margin;
    public static final int zs_request_message_composer_collapsed_top_padding;
    public static final int zs_request_message_composer_expanded_bottom_padding;
    public static final int zs_request_message_composer_expanded_min_height;
    public static final int zs_request_message_composer_expanded_side_margin;
    public static final int zs_request_message_composer_expanded_top_padding;
    public static final int zs_request_message_group_margin_vertical;
    public static final int zs_request_message_inset_agent_attachment_bottom;
    public static final int zs_request_message_inset_agent_bottom;
    public static final int zs_request_message_inset_agent_top;
    public static final int zs_request_message_inset_user_bottom;
    public static final int zs_request_message_margin_side;
    public static final int zs_request_message_margin_vertical;
    public static final int zs_request_recycler_padding_bottom;
    public static final int zs_request_toolbar_avatar_radius;
    public static final int zs_request_toolbar_avatar_stroke_width;

    static {
        // The static initializer runs once, when the class is initialized, and must assign each
        // blank final exactly once, or compilation fails. Reading one of these fields triggers
        // that initialization. Reading one of the literal constants above does not, since its
        // value is already inlined where it is used.
        zs_request_attachment_corner_radius = 2131165912;
        // These two take 2131165922 and 2131165923, the values between
        // zs_request_attachment_indicator_counter_border_thickness (2131165921) and
        // zs_request_conversations_disabled_message_field_min_height (2131165924) in the literal
        // group.
        zs_request_attachment_indicator_counter_width_double_digit = 2131165922;
        zs_request_attachment_indicator_counter_width_single_digit = 2131165923;
        zs_request_list_avatar_radius = 2131165925;
        // The seven composer entries here take the consecutive values 2131165930 through
        // 2131165936. They fill the space between zs_request_message_composer_button_width at
        // 2131165929 and zs_request_message_composer_send_button_padding at 2131165937, since
        // "collapsed" and "expanded" sort after "button" and before "send".
        zs_request_message_composer_collapsed_height = 2131165930;
        zs_request_message_composer_collapsed_side_margin = 2131165931;
        zs_request_message_composer_collapsed_top_padding = 2131165932;
        zs_request_message_composer_expanded_bottom_padding = 2131165933;
        zs_request_message_composer_expanded_min_height = 2131165934;
        zs_request_message_composer_expanded_side_margin = 2131165935;
        zs_request_message_composer_expanded_top_padding = 2131165936;
        // From here to the end of the block, the values run without a break from 2131165938 to
        // 2131165947. All of these names sort after the composer fields and before
        // zs_request_toolbar_progress_bar_height.
        zs_request_message_group_margin_vertical = 2131165938;
        zs_request_message_inset_agent_attachment_bottom = 2131165939;
        zs_request_message_inset_agent_bottom = 2131165940;
        zs_request_message_inset_agent_top = 2131165941;
        zs_request_message_inset_user_bottom = 2131165942;
        zs_request_message_margin_side = 2131165943;
        zs_request_message_margin_vertical = 2131165944;
        zs_request_recycler_padding_bottom = 2131165945;
        zs_request_toolbar_avatar_radius = 2131165946;
        // The last assignment, 2131165947, is one below zs_request_toolbar_progress_bar_height.
        // Every value set in this block lies between 2131165912 and 2131165947.
        zs_request_toolbar_avatar_stroke_width = 2131165947;
    }

    /**
     * This private constructor is the only one, so no code outside the class can create an
     * R$dimen. The class has no instance fields, so an instance would hold nothing anyway.
     */
    private R$dimen() {
    }
}
