/*
 * Maps string resource names to fixed int identifiers, so Java code can name a piece of text
 * through a compile-checked constant rather than a lookup by string. Every field is a public
 * static final int set from a literal, which makes it a compile-time constant that javac copies
 * into each class that reads it. All values share the upper half 0x7f12 and rise strictly from the
 * first field to the last, while the lower half skips numbers in many places. The class can't be
 * instantiated or extended, so callers only read its fields.
 */
package com.instabug.all;

/**
 * Serves only as a holder of constants, and its fields hold numbers, not the strings themselves.
 * The dollar sign is a legal Java identifier character, so source code refers to the type as
 * R$string.
 */
public final class R$string {
    /**
     * Lowest value in the class. Each later field is larger than the one before it, and
     * declaration order follows the names in character-code order, which is why the names starting
     * with uppercase IBG come before every lowercase name. The top byte 0x7f keeps the sign bit
     * clear, so every value here is a positive int.
     */
    public static final int IBGAskQuestionHint = 0x7f120000;
    public static final int IBGPromptOptionsReportBug = 0x7f120001;
    public static final int IBGReportBugHint = 0x7f120002;
    public static final int IBGReproStepsDisclaimerBody = 0x7f120003;
    public static final int IBGReproStepsDisclaimerLink = 0x7f120004;
    /**
     * The four IBGReproStepsList names come after the two IBGReproStepsDisclaimer names because
     * 'D' sorts before 'L'. All six hold the consecutive values 0x7f120003 through 0x7f120008.
     */
    public static final int IBGReproStepsListEmptyStateLabel = 0x7f120005;
    public static final int IBGReproStepsListHeader = 0x7f120006;
    public static final int IBGReproStepsListItemName = 0x7f120007;
    public static final int IBGReproStepsListTitle = 0x7f120008;
    public static final int IBGSuggestImprovementHint = 0x7f120009;
    /**
     * Takes 0x7f12000b while the field above holds 0x7f120009, so no field here has 0x7f12000a.
     * Gaps like this recur, so an id must never be derived by adding an offset to a neighbour; it
     * must only be read from its own field.
     */
    public static final int abc_action_bar_home_description = 0x7f12000b;
    public static final int abc_action_bar_up_description = 0x7f12000c;
    public static final int abc_action_menu_overflow_description = 0x7f12000d;
    public static final int abc_action_mode_done = 0x7f12000e;
    /**
     * abc_activity_chooser_view_see_all comes before abc_activitychooserview_choose_application
     * because '_' (0x5F) sorts before 'c' (0x63). Applying this rule shows where a new name
     * belongs, and whether the values still rise in step with it.
     */
    public static final int abc_activity_chooser_view_see_all = 0x7f12000f;
    public static final int abc_activitychooserview_choose_application = 0x7f120010;
    public static final int abc_capital_off = 0x7f120011;
    public static final int abc_capital_on = 0x7f120012;
    public static final int abc_menu_alt_shortcut_label = 0x7f120013;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f120014;
    public static final int abc_menu_delete_shortcut_label = 0x7f120015;
    public static final int abc_menu_enter_shortcut_label = 0x7f120016;
    public static final int abc_menu_function_shortcut_label = 0x7f120017;
    public static final int abc_menu_meta_shortcut_label = 0x7f120018;
    public static final int abc_menu_shift_shortcut_label = 0x7f120019;
    public static final int abc_menu_space_shortcut_label = 0x7f12001a;
    public static final int abc_menu_sym_shortcut_label = 0x7f12001b;
    public static final int abc_prepend_shortcut_label = 0x7f12001c;
    public static final int abc_search_hint = 0x7f12001d;
    public static final int abc_searchview_description_clear = 0x7f12001e;
    public static final int abc_searchview_description_query = 0x7f12001f;
    public static final int abc_searchview_description_search = 0x7f120020;
    public static final int abc_searchview_description_submit = 0x7f120021;
    public static final int abc_searchview_description_voice = 0x7f120022;
    public static final int abc_shareactionprovider_share_with = 0x7f120023;
    public static final int abc_shareactionprovider_share_with_application = 0x7f120024;
    public static final int abc_toolbar_collapse_description = 0x7f120025;
    /**
     * Jumps from 0x7f120025 above to 0x7f120034, which leaves the 14 values 0x7f120026 through
     * 0x7f120033 with no field here. Code that switches on these ids can't assume a dense range
     * between the abc_ names and this one.
     */
    public static final int add_feature = 0x7f120034;
    public static final int appbar_scrolling_view_behavior = 0x7f12004b;
    /**
     * Mixed case inside a name doesn't change its place: askAQuestionHeader follows
     * appbar_scrolling_view_behavior only because 's' follows 'p'. The two values 0x7f12004c and
     * 0x7f12004d between them have no field.
     */
    public static final int askAQuestionHeader = 0x7f12004e;
    /**
     * Another jump, from 0x7f12004e to 0x7f12006e, so 31 values between this field and the one
     * above are unnamed.
     */
    public static final int bottom_sheet_behavior = 0x7f12006e;
    public static final int character_counter_content_description = 0x7f120084;
    /**
     * The value 0x7f120085, between this field and character_counter_content_description, has no
     * field, so these two ids differ by 2, not by 1.
     */
    public static final int character_counter_pattern = 0x7f120086;
    public static final int close = 0x7f120093;
    /**
     * The widest gap in the class opens just above this field. close holds 0x7f120093 and this
     * field holds 0x7f120129, so the 149 values between them are unnamed.
     */
    public static final int fab_transformation_scrim_behavior = 0x7f120129;
    public static final int fab_transformation_sheet_behavior = 0x7f12012a;
    /**
     * Starts a run of 38 consecutive values, 0x7f120132 through 0x7f120157
     * (features_rq_main_fragment_tab2). Just above it, the 7 values 0x7f12012b through 0x7f120131
     * are unnamed.
     */
    public static final int feature_request_close_dialog_message = 0x7f120132;
    public static final int feature_request_comments = 0x7f120133;
    public static final int feature_request_comments_count = 0x7f120134;
    public static final int feature_request_go_back = 0x7f120135;
    public static final int feature_request_leave_comment = 0x7f120136;
    public static final int feature_request_owner = 0x7f120137;
    /**
     * feature_request_owner_anonymous sorts before feature_request_owner_anonymous_word because a
     * name that is a prefix of another comes first.
     */
    public static final int feature_request_owner_anonymous = 0x7f120138;
    public static final int feature_request_owner_anonymous_word = 0x7f120139;
    public static final int feature_request_status_changed_to = 0x7f12013a;
    public static final int feature_request_str_add_comment_comment_empty = 0x7f12013b;
    public static final int feature_request_str_add_comment_disclaimer = 0x7f12013c;
    public static final int feature_request_str_add_comment_error = 0x7f12013d;
    public static final int feature_request_str_add_comment_valid_email = 0x7f12013e;
    public static final int feature_request_str_add_feature_error = 0x7f12013f;
    public static final int feature_request_str_adding_your_comment = 0x7f120140;
    public static final int feature_request_str_just_now = 0x7f120141;
    public static final int feature_request_str_less = 0x7f120142;
    public static final int feature_request_str_more = 0x7f120143;
    public static final int feature_request_str_post_comment = 0x7f120144;
    public static final int feature_request_str_thanks = 0x7f120145;
    public static final int feature_request_str_thanks_msg = 0x7f120146;
    public static final int feature_request_votes_count = 0x7f120147;
    /**
     * Every feature_request_ name comes before every feature_requests_ name, since '_' sorts
     * before 's'. Both groups sit in one unbroken stretch of values.
     */
    public static final int feature_requests_details = 0x7f120148;
    public static final int feature_requests_error_state_sub_title = 0x7f120149;
    public static final int feature_requests_error_state_title = 0x7f12014a;
    public static final int feature_requests_new_adding_your_suggestion = 0x7f12014b;
    public static final int feature_requests_new_appbar_title = 0x7f12014c;
    public static final int feature_requests_new_bottom_hint = 0x7f12014d;
    public static final int feature_requests_new_description = 0x7f12014e;
    public static final int feature_requests_new_email = 0x7f12014f;
    public static final int feature_requests_new_err_msg_email = 0x7f120150;
    public static final int feature_requests_new_err_msg_required = 0x7f120151;
    public static final int feature_requests_new_name = 0x7f120152;
    public static final int feature_requests_new_positive_button = 0x7f120153;
    public static final int feature_requests_new_title = 0x7f120154;
    public static final int feature_requests_new_toast_message = 0x7f120155;
    /**
     * The tab1 and tab2 names hold the neighbouring values 0x7f120156 and 0x7f120157, the last
     * pair of the 38-value run.
     */
    public static final int features_rq_main_fragment_tab1 = 0x7f120156;
    public static final int features_rq_main_fragment_tab2 = 0x7f120157;
    /**
     * Stands alone: 10 unnamed values lie below it and 41 lie above it, the next field being
     * 0x7f12018c.
     */
    public static final int font_fontFamily_medium = 0x7f120162;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f12018c;
    /**
     * Follows a one-value gap at 0x7f12018d and opens the longest unbroken run in the class: 89
     * values from 0x7f12018e through 0x7f1201e6 (ibg_suggestion_send_content_description).
     */
    public static final int ib_alert_phone_number_msg = 0x7f12018e;
    public static final int ib_announcement_redirect_error = 0x7f12018f;
    public static final int ib_bug_report_bug_description = 0x7f120190;
    public static final int ib_bug_report_feedback_description = 0x7f120191;
    public static final int ib_bug_report_question_description = 0x7f120192;
    public static final int ib_error_phone_number = 0x7f120193;
    /**
     * The five ib_feature_rq_status_ names sort as completed, inprogress, maybe_later, open and
     * planned by character code, so they hold 0x7f120194 through 0x7f120198 in that order.
     */
    public static final int ib_feature_rq_status_completed = 0x7f120194;
    public static final int ib_feature_rq_status_inprogress = 0x7f120195;
    public static final int ib_feature_rq_status_maybe_later = 0x7f120196;
    public static final int ib_feature_rq_status_open = 0x7f120197;
    public static final int ib_feature_rq_status_planned = 0x7f120198;
    public static final int ib_feature_rq_str_add_your_idea = 0x7f120199;
    public static final int ib_feature_rq_str_completed_features = 0x7f12019a;
    public static final int ib_feature_rq_str_load_more_fail_txt = 0x7f12019b;
    public static final int ib_feature_rq_str_load_more_loading_txt = 0x7f12019c;
    public static final int ib_feature_rq_str_no_ideas_are_added_yet = 0x7f12019d;
    public static final int ib_feature_rq_str_no_results = 0x7f12019e;
    public static final int ib_feature_rq_str_pull_to_refresh = 0x7f12019f;
    public static final int ib_feature_rq_str_release_to_refresh = 0x7f1201a0;
    public static final int ib_feature_rq_str_search = 0x7f1201a1;
    public static final int ib_feature_rq_str_votes = 0x7f1201a2;
    public static final int ib_fr_request_feature_description = 0x7f1201a3;
    public static final int ib_hint_phone_number = 0x7f1201a4;
    /**
     * The ib_str_ names follow ib_hint_phone_number because 's' sorts after 'h'. The beta welcome
     * names among them keep rising one value at a time.
     */
    public static final int ib_str_beta_done = 0x7f1201a5;
    public static final int ib_str_beta_welcome_finishing_step_content = 0x7f1201a6;
    public static final int ib_str_beta_welcome_finishing_step_title = 0x7f1201a7;
    public static final int ib_str_beta_welcome_how_to_report_step_content_floating = 0x7f1201a8;
    public static final int ib_str_beta_welcome_how_to_report_step_content_screenshot = 0x7f1201a9;
    public static final int ib_str_beta_welcome_how_to_report_step_content_shake = 0x7f1201aa;
    public static final int ib_str_beta_welcome_how_to_report_step_content_swipe = 0x7f1201ab;
    public static final int ib_str_beta_welcome_how_to_report_step_title = 0x7f1201ac;
    public static final int ib_str_beta_welcome_step_content = 0x7f1201ad;
    public static final int ib_str_beta_welcome_step_title = 0x7f1201ae;
    public static final int ib_str_live_welcome_message_title = 0x7f1201af;
    public static final int ib_str_report_data = 0x7f1201b0;
    /**
     * The ibg_ names start here, after all the ib_ names, because '_' (0x5F) sorts before 'g'
     * (0x67). The run of values carries straight on without a break.
     */
    public static final int ibg_ask_question_message_edit_text_content_description = 0x7f1201b1;
    public static final int ibg_bug_annotation_blur_content_description = 0x7f1201b2;
    public static final int ibg_bug_annotation_brush_content_description = 0x7f1201b3;
    public static final int ibg_bug_annotation_magnify_content_description = 0x7f1201b4;
    public static final int ibg_bug_annotation_original_shape_content_description = 0x7f1201b5;
    public static final int ibg_bug_annotation_recognized_shape_content_description = 0x7f1201b6;
    public static final int ibg_bug_annotation_undo_content_description = 0x7f1201b7;
    public static final int ibg_bug_report_add_attachment_content_description = 0x7f1201b8;
    public static final int ibg_bug_report_arrow_handler_collapse_description = 0x7f1201b9;
    public static final int ibg_bug_report_arrow_handler_expand_description = 0x7f1201ba;
    public static final int ibg_bug_report_attachment_edit_content_description = 0x7f1201bb;
    public static final int ibg_bug_report_attachment_remove_content_description = 0x7f1201bc;
    public static final int ibg_bug_report_discard_dialog_cancel_btn_description = 0x7f1201bd;
    public static final int ibg_bug_report_discard_dialog_discard_btn_description = 0x7f1201be;
    public static final int ibg_bug_report_next_btn_content_description = 0x7f1201bf;
    public static final int ibg_bug_report_thanks_title_content_description = 0x7f1201c0;
    public static final int ibg_bug_report_video_play_content_description = 0x7f1201c1;
    public static final int ibg_bug_report_visual_steps_disclaimer_action_description = 0x7f1201c2;
    public static final int ibg_bug_reporting_email_edit_text_content_description = 0x7f1201c3;
    public static final int ibg_bug_reporting_email_edit_text_invalid_email_error_content_description = 0x7f1201c4;
    public static final int ibg_bug_reporting_message_edit_text_content_description = 0x7f1201c5;
    public static final int ibg_bug_visited_screen_back_btn_content_description = 0x7f1201c6;
    public static final int ibg_bug_visited_screen_delete_btn_content_description = 0x7f1201c7;
    public static final int ibg_chat_add_attachment_btn_content_description = 0x7f1201c8;
    public static final int ibg_chat_back_to_conversations_btn_content_description = 0x7f1201c9;
    public static final int ibg_chat_conversation_content_description = 0x7f1201ca;
    public static final int ibg_chat_conversation_with_name_content_description = 0x7f1201cb;
    public static final int ibg_chat_send_message_btn_content_description = 0x7f1201cc;
    public static final int ibg_chats_conversations_close_content_description = 0x7f1201cd;
    public static final int ibg_chats_conversations_screen_content_description = 0x7f1201ce;
    public static final int ibg_core_annotation_ic_close_content_description = 0x7f1201cf;
    public static final int ibg_core_annotation_ic_done_content_description = 0x7f1201d0;
    public static final int ibg_core_extended_report_ic_close_content_description = 0x7f1201d1;
    public static final int ibg_core_ic_close_ask_question_content_description = 0x7f1201d2;
    public static final int ibg_core_ic_close_bug_report_content_description = 0x7f1201d3;
    public static final int ibg_core_ic_close_suggest_improvement_content_description = 0x7f1201d4;
    public static final int ibg_extended_report_actual_results_edit_text_description = 0x7f1201d5;
    public static final int ibg_extended_report_expected_results_edit_text_description = 0x7f1201d6;
    public static final int ibg_extended_report_steps_to_reproduce_edit_text_description = 0x7f1201d7;
    public static final int ibg_extra_screenshot_button_content_description = 0x7f1201d8;
    public static final int ibg_notification_dismiss_btn_content_description = 0x7f1201d9;
    public static final int ibg_notification_reply_btn_content_description = 0x7f1201da;
    public static final int ibg_prompt_options_list_view_scroll_description = 0x7f1201db;
    public static final int ibg_prompt_options_notification_count_content_description = 0x7f1201dc;
    public static final int ibg_prompt_options_title_content_description = 0x7f1201dd;
    public static final int ibg_question_send_content_description = 0x7f1201de;
    public static final int ibg_report_send_content_description = 0x7f1201df;
    public static final int ibg_screen_recording_mute_btn_content_description = 0x7f1201e0;
    public static final int ibg_screen_recording_notification_title = 0x7f1201e1;
    public static final int ibg_screen_recording_unmute_btn_content_description = 0x7f1201e2;
    /**
     * This name and the next use the prefix ibg_scren_recording, so a text search for
     * ibg_screen_recording misses them. They sort after
     * ibg_screen_recording_unmute_btn_content_description because 'e' precedes 'n'.
     */
    public static final int ibg_scren_recording_duration_btn_content_description = 0x7f1201e3;
    public static final int ibg_scren_recording_stop_btn_content_description = 0x7f1201e4;
    public static final int ibg_suggest_improvement_message_edit_text_content_description = 0x7f1201e5;
    public static final int ibg_suggestion_send_content_description = 0x7f1201e6;
    /**
     * Resumes after the two unnamed values 0x7f1201e7 and 0x7f1201e8, and starts a run of 76
     * consecutive values that ends at 0x7f120234 (instabug_survey_welcome_feedback_msg).
     */
    public static final int instabug_alert_dialog_no = 0x7f1201e9;
    public static final int instabug_alert_dialog_yes = 0x7f1201ea;
    public static final int instabug_audio_recorder_permission_denied = 0x7f1201eb;
    public static final int instabug_custom_survey_thanks_subtitle = 0x7f1201ec;
    public static final int instabug_custom_survey_thanks_title = 0x7f1201ed;
    public static final int instabug_err_invalid_comment = 0x7f1201ee;
    public static final int instabug_err_invalid_email = 0x7f1201ef;
    public static final int instabug_err_invalid_extra_field = 0x7f1201f0;
    public static final int instabug_external_storage_permission_denied = 0x7f1201f1;
    /**
     * The instabug_store_ names fall between instabug_external_ and instabug_str_ because 'o'
     * sorts before 'r' at the first point where store and str differ.
     */
    public static final int instabug_store_rating_survey_thanks_subtitle = 0x7f1201f2;
    public static final int instabug_store_rating_survey_thanks_title = 0x7f1201f3;
    public static final int instabug_str_action_submit = 0x7f1201f4;
    public static final int instabug_str_actual_results = 0x7f1201f5;
    public static final int instabug_str_add_attachment = 0x7f1201f6;
    public static final int instabug_str_add_photo = 0x7f1201f7;
    public static final int instabug_str_alert_message_max_attachments = 0x7f1201f8;
    public static final int instabug_str_alert_title_max_attachments = 0x7f1201f9;
    public static final int instabug_str_annotate = 0x7f1201fa;
    public static final int instabug_str_audio = 0x7f1201fb;
    public static final int instabug_str_bugreport_dismiss_cancel = 0x7f1201fc;
    public static final int instabug_str_bugreport_dismiss_discard = 0x7f1201fd;
    public static final int instabug_str_bugreport_dismiss_warning_message = 0x7f1201fe;
    public static final int instabug_str_bugreport_dismiss_warning_title = 0x7f1201ff;
    public static final int instabug_str_bugreport_file_size_limit_warning_message = 0x7f120200;
    public static final int instabug_str_bugreport_file_size_limit_warning_title = 0x7f120201;
    public static final int instabug_str_cancel = 0x7f120202;
    public static final int instabug_str_capturing_screenshot_error = 0x7f120203;
    public static final int instabug_str_conversations = 0x7f120204;
    public static final int instabug_str_dialog_message_preparing = 0x7f120205;
    public static final int instabug_str_dismiss = 0x7f120206;
    public static final int instabug_str_email_hint = 0x7f120207;
    public static final int instabug_str_empty = 0x7f120208;
    public static final int instabug_str_error_survey_without_answer = 0x7f120209;
    public static final int instabug_str_expected_results = 0x7f12020a;
    public static final int instabug_str_features_request_header = 0x7f12020b;
    public static final int instabug_str_features_request_ptr_loading_list_text = 0x7f12020c;
    public static final int instabug_str_feedback_header = 0x7f12020d;
    public static final int instabug_str_hint_enter_your_answer = 0x7f12020e;
    public static final int instabug_str_hold_to_record = 0x7f12020f;
    public static final int instabug_str_image = 0x7f120210;
    public static final int instabug_str_image_loading_error = 0x7f120211;
    public static final int instabug_str_invocation_dialog_title = 0x7f120212;
    public static final int instabug_str_messages = 0x7f120213;
    public static final int instabug_str_next = 0x7f120214;
    public static final int instabug_str_notification_title = 0x7f120215;
    public static final int instabug_str_notifications_body = 0x7f120216;
    public static final int instabug_str_ok = 0x7f120217;
    public static final int instabug_str_pick_media_chooser_title = 0x7f120218;
    public static final int instabug_str_pick_media_from_gallery = 0x7f120219;
    public static final int instabug_str_please_wait = 0x7f12021a;
    public static final int instabug_str_plus = 0x7f12021b;
    public static final int instabug_str_powered_by_instabug = 0x7f12021c;
    public static final int instabug_str_record_video = 0x7f12021d;
    public static final int instabug_str_release_stop_record = 0x7f12021e;
    public static final int instabug_str_reply = 0x7f12021f;
    public static final int instabug_str_request_feature = 0x7f120220;
    public static final int instabug_str_send = 0x7f120221;
    public static final int instabug_str_sending_message_hint = 0x7f120222;
    public static final int instabug_str_shake_hint = 0x7f120223;
    public static final int instabug_str_steps_to_reproduce = 0x7f120224;
    public static final int instabug_str_success_note = 0x7f120225;
    public static final int instabug_str_survey_next = 0x7f120226;
    public static final int instabug_str_swipe_hint = 0x7f120227;
    public static final int instabug_str_take_screenshot = 0x7f120228;
    public static final int instabug_str_talk_to_us = 0x7f120229;
    public static final int instabug_str_thank_you = 0x7f12022a;
    public static final int instabug_str_video = 0x7f12022b;
    public static final int instabug_str_video_encoder_busy = 0x7f12022c;
    public static final int instabug_str_video_encoding_error = 0x7f12022d;
    public static final int instabug_str_video_length_limit_warning_message = 0x7f12022e;
    public static final int instabug_str_video_length_limit_warning_title = 0x7f12022f;
    public static final int instabug_str_video_player = 0x7f120230;
    public static final int instabug_str_video_recording_hint = 0x7f120231;
    public static final int instabug_survey_welcome_button = 0x7f120232;
    public static final int instabug_survey_welcome_feedback = 0x7f120233;
    public static final int instabug_survey_welcome_feedback_msg = 0x7f120234;
    /**
     * Isolated value: 74 unnamed values lie between it and 0x7f120234 above, and 73 lie between it
     * and the next field, 0x7f1202c9.
     */
    public static final int mtrl_chip_close_icon_content_description = 0x7f12027f;
    /**
     * Opens a short run of five consecutive values, 0x7f1202c9 through 0x7f1202cd.
     */
    public static final int password_toggle_content_description = 0x7f1202c9;
    public static final int path_password_eye = 0x7f1202ca;
    public static final int path_password_eye_mask_strike_through = 0x7f1202cb;
    public static final int path_password_eye_mask_visible = 0x7f1202cc;
    public static final int path_password_strike_through = 0x7f1202cd;
    /**
     * Sits alone, with 140 unnamed values below it and 45 above it, the next field being
     * 0x7f120388.
     */
    public static final int search_menu_title = 0x7f12035a;
    public static final int sort_by_recently_updated = 0x7f120388;
    /**
     * Holds 0x7f12038a while sort_by_recently_updated holds 0x7f120388. The value 0x7f120389
     * between these two sort ids has no field, so code can't step from one to the other by adding
     * 1.
     */
    public static final int sort_by_top_rated = 0x7f12038a;
    /**
     * 19 unnamed values come before this field, and 20 follow it before the surveys_nps_ run.
     */
    public static final int status_bar_notification_info_overflow = 0x7f12039e;
    /**
     * Begins the final run of four consecutive values, which ends at 0x7f1203b6, the highest value
     * here. The range 0x7f120000 through that value holds 951 possible ids, and the 265 fields of
     * this class name only some of them.
     */
    public static final int surveys_nps_btn_rate_us = 0x7f1203b3;
    public static final int surveys_nps_less_likely = 0x7f1203b4;
    public static final int surveys_nps_rate_us_message = 0x7f1203b5;
    public static final int surveys_nps_very_likely = 0x7f1203b6;

    /**
     * Private and empty, so no outside code can create an instance; fields are read as R$string
     * followed by the field name. Because javac inlines each constant into the class that reads
     * it, a changed value reaches a caller only when that caller is also recompiled.
     */
    private R$string() {
    }
}
