/*
 * Maps each drawable name to a fixed int identifier, held as public static final constants that
 * other code reads by name rather than by number. The class has no state and no methods and serves
 * only as a namespace of IDs. Values rise strictly from field to field, from 2131230756 to
 * 2131231614, so every ID here is distinct. The sequence has gaps, so callers must not derive one
 * ID from another by arithmetic. Each field is a constant variable, so the Java compiler copies
 * its value into every class that uses it, and a changed value reaches only callers that are
 * recompiled.
 */
package com.instabug.callevan;

public final class R$drawable {
    /**
     * Private so the class cannot be instantiated; with the class also final, the constants are
     * reached only statically and no subclass can add to or shadow them.
     */
    private R$drawable() {
    }

    /**
     * First of 72 abc_ fields, which run up to 2131230834; their 79-value span holds 7 gaps, so
     * the block is not contiguous.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230756;

    public static final int abc_action_bar_item_background_material = 2131230757;

    public static final int abc_btn_borderless_material = 2131230758;

    public static final int abc_btn_check_material = 2131230759;

    /**
     * After abc_btn_check_material at 2131230759, this value skips one to 2131230761, a worked
     * case of why adjacent fields cannot be assumed to differ by exactly one.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230761;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230762;

    public static final int abc_btn_colored_material = 2131230763;

    public static final int abc_btn_default_mtrl_shape = 2131230764;

    public static final int abc_btn_radio_material = 2131230765;

    /**
     * Likewise, 2131230765 is followed here by 2131230767, skipping one value.
     */
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230767;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230768;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230769;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230770;

    public static final int abc_cab_background_internal_bg = 2131230771;

    public static final int abc_cab_background_top_material = 2131230772;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230773;

    public static final int abc_control_background_material = 2131230774;

    public static final int abc_dialog_material_background = 2131230775;

    public static final int abc_edit_text_material = 2131230776;

    public static final int abc_ic_ab_back_material = 2131230777;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230778;

    /**
     * As compile-time constants these fields may serve as switch case labels, but such a switch
     * also fixes each value into the calling class until that class is recompiled.
     */
    public static final int abc_ic_clear_material = 2131230779;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230780;

    public static final int abc_ic_go_search_api_material = 2131230781;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230782;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230783;

    public static final int abc_ic_menu_overflow_material = 2131230784;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230785;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230786;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230787;

    public static final int abc_ic_search_api_material = 2131230788;

    public static final int abc_ic_voice_search_api_material = 2131230789;

    public static final int abc_item_background_holo_dark = 2131230790;

    public static final int abc_item_background_holo_light = 2131230791;

    public static final int abc_list_divider_material = 2131230792;

    public static final int abc_list_divider_mtrl_alpha = 2131230793;

    public static final int abc_list_focused_holo = 2131230794;

    public static final int abc_list_longpressed_holo = 2131230795;

    public static final int abc_list_pressed_holo_dark = 2131230796;

    public static final int abc_list_pressed_holo_light = 2131230797;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230798;

    public static final int abc_list_selector_background_transition_holo_light = 2131230799;

    public static final int abc_list_selector_disabled_holo_dark = 2131230800;

    public static final int abc_list_selector_disabled_holo_light = 2131230801;

    public static final int abc_list_selector_holo_dark = 2131230802;

    public static final int abc_list_selector_holo_light = 2131230803;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230804;

    public static final int abc_popup_background_mtrl_mult = 2131230805;

    public static final int abc_ratingbar_indicator_material = 2131230806;

    public static final int abc_ratingbar_material = 2131230807;

    public static final int abc_ratingbar_small_material = 2131230808;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230809;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230810;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230811;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230812;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230813;

    public static final int abc_seekbar_thumb_material = 2131230814;

    public static final int abc_seekbar_tick_mark_material = 2131230815;

    public static final int abc_seekbar_track_material = 2131230816;

    public static final int abc_spinner_mtrl_am_alpha = 2131230817;

    public static final int abc_spinner_textfield_background_material = 2131230818;

    /**
     * This gap is two wide: the previous field holds 2131230818 and this one 2131230821.
     */
    public static final int abc_switch_thumb_material = 2131230821;

    public static final int abc_switch_track_mtrl_alpha = 2131230822;

    public static final int abc_tab_indicator_material = 2131230823;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230824;

    public static final int abc_text_cursor_material = 2131230825;

    /**
     * The widest gap in the abc_ block: 2131230825 is followed by 2131230829, so three values are
     * skipped.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230829;

    public static final int abc_textfield_default_mtrl_alpha = 2131230830;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230831;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230832;

    public static final int abc_textfield_search_material = 2131230833;

    public static final int abc_vector_test = 2131230834;

    /**
     * These two fields are consecutive (2131230844 and 2131230845) but sit well apart from both
     * the abc_ block before and the design_ block after, so grouping fields by number gives
     * different groups than grouping them by name prefix.
     */
    public static final int avd_hide_password = 2131230844;

    public static final int avd_show_password = 2131230845;

    /**
     * The six design_ fields are contiguous, 2131230930 through 2131230935.
     */
    public static final int design_bottom_navigation_item_background = 2131230930;

    public static final int design_fab_background = 2131230931;

    public static final int design_ic_visibility = 2131230932;

    public static final int design_ic_visibility_off = 2131230933;

    public static final int design_password_eye = 2131230934;

    public static final int design_snackbar_background = 2131230935;

    /**
     * ib_bg_black_gradient and ibg_bg_border_dark carry differently spelled prefixes and sit five
     * apart (2131231044 and 2131231049); code that selects fields by prefix must match each
     * spelling as it stands.
     */
    public static final int ib_bg_black_gradient = 2131231044;

    public static final int ibg_bg_border_dark = 2131231049;

    /**
     * Start of the ibg_core_ block: 69 fields with contiguous values from 2131231077 through
     * 2131231145, so here, unlike in the abc_ block, each field is exactly one more than the one
     * before it.
     */
    public static final int ibg_core_bg_border_light = 2131231077;

    public static final int ibg_core_bg_card = 2131231078;

    public static final int ibg_core_bg_dark = 2131231079;

    public static final int ibg_core_bg_default_record = 2131231080;

    public static final int ibg_core_bg_divider_list_dark = 2131231081;

    public static final int ibg_core_bg_divider_list_light = 2131231082;

    public static final int ibg_core_bg_edit_text = 2131231083;

    public static final int ibg_core_bg_edit_text_active = 2131231084;

    public static final int ibg_core_bg_edit_text_default = 2131231085;

    public static final int ibg_core_bg_light = 2131231086;

    public static final int ibg_core_bg_white_oval = 2131231087;

    public static final int ibg_core_bg_with_thin_bottom_gray_stroke_dark = 2131231088;

    public static final int ibg_core_bg_with_thin_bottom_gray_stroke_light = 2131231089;

    public static final int ibg_core_bg_with_thin_top_gray_stroke_dark = 2131231090;

    public static final int ibg_core_bg_with_thin_top_gray_stroke_light = 2131231091;

    public static final int ibg_core_chat_bubble_received = 2131231092;

    public static final int ibg_core_chat_bubble_sent = 2131231093;

    public static final int ibg_core_fab_bg_mini = 2131231094;

    public static final int ibg_core_fab_bg_normal = 2131231095;

    public static final int ibg_core_ic_annotation_blur = 2131231096;

    public static final int ibg_core_ic_annotation_brush = 2131231097;

    public static final int ibg_core_ic_annotation_undo = 2131231098;

    public static final int ibg_core_ic_annotation_zoom = 2131231099;

    public static final int ibg_core_ic_attach = 2131231100;

    public static final int ibg_core_ic_attach_gallery_image = 2131231101;

    public static final int ibg_core_ic_attach_gallery_media = 2131231102;

    public static final int ibg_core_ic_avatar = 2131231103;

    public static final int ibg_core_ic_back = 2131231104;

    public static final int ibg_core_ic_capture_screenshot = 2131231105;

    public static final int ibg_core_ic_check = 2131231106;

    public static final int ibg_core_ic_close = 2131231107;

    public static final int ibg_core_ic_erase = 2131231108;

    public static final int ibg_core_ic_floating_btn = 2131231109;

    public static final int ibg_core_ic_instabug_logo = 2131231110;

    public static final int ibg_core_ic_mic = 2131231111;

    public static final int ibg_core_ic_next = 2131231112;

    /**
     * Each of the six onboarding icons is followed by a _dark field whose value is one higher, for
     * example 2131231113 and 2131231114; code should still read each variant through its own field
     * rather than adding one to the other.
     */
    public static final int ibg_core_ic_onboarding_floating_btn = 2131231113;

    public static final int ibg_core_ic_onboarding_floating_btn_dark = 2131231114;

    public static final int ibg_core_ic_onboarding_screenshot = 2131231115;

    public static final int ibg_core_ic_onboarding_screenshot_dark = 2131231116;

    public static final int ibg_core_ic_onboarding_shake = 2131231117;

    public static final int ibg_core_ic_onboarding_shake_dark = 2131231118;

    public static final int ibg_core_ic_onboarding_stay_updated = 2131231119;

    public static final int ibg_core_ic_onboarding_stay_updated_dark = 2131231120;

    public static final int ibg_core_ic_onboarding_swipe = 2131231121;

    public static final int ibg_core_ic_onboarding_swipe_dark = 2131231122;

    public static final int ibg_core_ic_onboarding_welcome = 2131231123;

    public static final int ibg_core_ic_onboarding_welcome_dark = 2131231124;

    public static final int ibg_core_ic_pause = 2131231125;

    public static final int ibg_core_ic_play = 2131231126;

    public static final int ibg_core_ic_question = 2131231127;

    public static final int ibg_core_ic_record_audio = 2131231128;

    public static final int ibg_core_ic_record_video = 2131231129;

    public static final int ibg_core_ic_remove = 2131231130;

    public static final int ibg_core_ic_report_bug = 2131231131;

    public static final int ibg_core_ic_request_feature = 2131231132;

    public static final int ibg_core_ic_screenshot = 2131231133;

    public static final int ibg_core_ic_send = 2131231134;

    public static final int ibg_core_ic_stop = 2131231135;

    public static final int ibg_core_ic_suggest_improvment = 2131231136;

    public static final int ibg_core_ic_talk_to_us = 2131231137;

    public static final int ibg_core_ic_video = 2131231138;

    public static final int ibg_core_ic_video_received = 2131231139;

    public static final int ibg_core_img_audio_placeholder = 2131231140;

    public static final int ibg_core_img_placeholder = 2131231141;

    /**
     * These four transition fields close the ibg_core_ block, ending at 2131231145.
     */
    public static final int ibg_core_transition_from_default_bg_to_default_bg_with_thin_bottom_gray_stroke_dark = 2131231142;

    public static final int ibg_core_transition_from_default_bg_to_default_bg_with_thin_bottom_gray_stroke_light = 2131231143;

    public static final int ibg_core_transition_from_default_bg_to_default_bg_with_thin_top_gray_stroke_dark = 2131231144;

    public static final int ibg_core_transition_from_default_bg_to_default_bg_with_thin_top_gray_stroke_light = 2131231145;

    /**
     * The three ic_mtrl_chip_ fields are contiguous, 2131231301 through 2131231303.
     */
    public static final int ic_mtrl_chip_checked_black = 2131231301;

    public static final int ic_mtrl_chip_checked_circle = 2131231302;

    public static final int ic_mtrl_chip_close_circle = 2131231303;

    /**
     * mtrl_tabs_default_indicator and navigation_empty_icon are two apart, at 2131231410 and
     * 2131231412.
     */
    public static final int mtrl_tabs_default_indicator = 2131231410;

    public static final int navigation_empty_icon = 2131231412;

    /**
     * Twelve fields under the notification_ and notify_ prefixes take contiguous values 2131231415
     * through 2131231426.
     */
    public static final int notification_action_background = 2131231415;

    public static final int notification_bg = 2131231416;

    public static final int notification_bg_low = 2131231417;

    public static final int notification_bg_low_normal = 2131231418;

    public static final int notification_bg_low_pressed = 2131231419;

    public static final int notification_bg_normal = 2131231420;

    public static final int notification_bg_normal_pressed = 2131231421;

    public static final int notification_icon_background = 2131231422;

    public static final int notification_template_icon_bg = 2131231423;

    public static final int notification_template_icon_low_bg = 2131231424;

    public static final int notification_tile_bg = 2131231425;

    public static final int notify_panel_notification_icon_bg = 2131231426;

    /**
     * The last two drawable fields, 2131231613 and 2131231614; the highest drawable value stays
     * below both font IDs in R$font, so the two sets of constants never share a value.
     */
    public static final int tooltip_frame_dark = 2131231613;

    public static final int tooltip_frame_light = 2131231614;
}
