/*
 * Table of public, non-final static int drawable resource ids, one per named drawable, read by
 * field name. Because the fields are not final they are not compile-time constants, so callers
 * read the live value and any code can reassign it. The names run in alphabetical order, and the
 * values rise in the same order, with gaps between some runs.
 */
package com.payu.commonui;

public abstract class DrawableIds {
    /**
     * The abc_ entries form an unbroken run of 79 fields whose values climb by exactly one, from
     * 2131230765 here to 2131230843 at abc_vector_test.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230765;

    public static int abc_action_bar_item_background_material = 2131230766;

    public static int abc_btn_borderless_material = 2131230767;

    public static int abc_btn_check_material = 2131230768;

    public static int abc_btn_check_material_anim = 2131230769;

    public static int abc_btn_check_to_on_mtrl_000 = 2131230770;

    public static int abc_btn_check_to_on_mtrl_015 = 2131230771;

    public static int abc_btn_colored_material = 2131230772;

    public static int abc_btn_default_mtrl_shape = 2131230773;

    public static int abc_btn_radio_material = 2131230774;

    public static int abc_btn_radio_material_anim = 2131230775;

    public static int abc_btn_radio_to_on_mtrl_000 = 2131230776;

    public static int abc_btn_radio_to_on_mtrl_015 = 2131230777;

    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230778;

    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230779;

    public static int abc_cab_background_internal_bg = 2131230780;

    public static int abc_cab_background_top_material = 2131230781;

    public static int abc_cab_background_top_mtrl_alpha = 2131230782;

    public static int abc_control_background_material = 2131230783;

    public static int abc_dialog_material_background = 2131230784;

    public static int abc_edit_text_material = 2131230785;

    public static int abc_ic_ab_back_material = 2131230786;

    public static int abc_ic_arrow_drop_right_black_24dp = 2131230787;

    public static int abc_ic_clear_material = 2131230788;

    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230789;

    public static int abc_ic_go_search_api_material = 2131230790;

    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230791;

    public static int abc_ic_menu_cut_mtrl_alpha = 2131230792;

    public static int abc_ic_menu_overflow_material = 2131230793;

    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230794;

    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230795;

    public static int abc_ic_menu_share_mtrl_alpha = 2131230796;

    public static int abc_ic_search_api_material = 2131230797;

    public static int abc_ic_voice_search_api_material = 2131230798;

    public static int abc_item_background_holo_dark = 2131230799;

    public static int abc_item_background_holo_light = 2131230800;

    public static int abc_list_divider_material = 2131230801;

    public static int abc_list_divider_mtrl_alpha = 2131230802;

    public static int abc_list_focused_holo = 2131230803;

    public static int abc_list_longpressed_holo = 2131230804;

    public static int abc_list_pressed_holo_dark = 2131230805;

    public static int abc_list_pressed_holo_light = 2131230806;

    public static int abc_list_selector_background_transition_holo_dark = 2131230807;

    public static int abc_list_selector_background_transition_holo_light = 2131230808;

    public static int abc_list_selector_disabled_holo_dark = 2131230809;

    public static int abc_list_selector_disabled_holo_light = 2131230810;

    public static int abc_list_selector_holo_dark = 2131230811;

    public static int abc_list_selector_holo_light = 2131230812;

    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230813;

    public static int abc_popup_background_mtrl_mult = 2131230814;

    public static int abc_ratingbar_indicator_material = 2131230815;

    public static int abc_ratingbar_material = 2131230816;

    public static int abc_ratingbar_small_material = 2131230817;

    public static int abc_scrubber_control_off_mtrl_alpha = 2131230818;

    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230819;

    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230820;

    public static int abc_scrubber_primary_mtrl_alpha = 2131230821;

    public static int abc_scrubber_track_mtrl_alpha = 2131230822;

    public static int abc_seekbar_thumb_material = 2131230823;

    public static int abc_seekbar_tick_mark_material = 2131230824;

    public static int abc_seekbar_track_material = 2131230825;

    public static int abc_spinner_mtrl_am_alpha = 2131230826;

    public static int abc_spinner_textfield_background_material = 2131230827;

    public static int abc_star_black_48dp = 2131230828;

    public static int abc_star_half_black_48dp = 2131230829;

    public static int abc_switch_thumb_material = 2131230830;

    public static int abc_switch_track_mtrl_alpha = 2131230831;

    public static int abc_tab_indicator_material = 2131230832;

    public static int abc_tab_indicator_mtrl_alpha = 2131230833;

    public static int abc_text_cursor_material = 2131230834;

    public static int abc_text_select_handle_left_mtrl = 2131230835;

    public static int abc_text_select_handle_middle_mtrl = 2131230836;

    public static int abc_text_select_handle_right_mtrl = 2131230837;

    public static int abc_textfield_activated_mtrl_alpha = 2131230838;

    public static int abc_textfield_default_mtrl_alpha = 2131230839;

    public static int abc_textfield_search_activated_mtrl_alpha = 2131230840;

    public static int abc_textfield_search_default_mtrl_alpha = 2131230841;

    public static int abc_textfield_search_material = 2131230842;

    public static int abc_vector_test = 2131230843;

    /**
     * After abc_vector_test the sequence jumps from 2131230843 to 2131230851, so an id should not
     * be derived by adding an offset to another id; read each field by name.
     */
    public static int avd_hide_password = 2131230851;

    public static int avd_show_password = 2131230852;

    public static int bg_bottom_sheet_handle = 2131230858;

    /**
     * The eight btn_ ids are contiguous, 2131230860 through 2131230867.
     */
    public static int btn_checkbox_checked_mtrl = 2131230860;

    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230861;

    public static int btn_checkbox_unchecked_mtrl = 2131230862;

    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230863;

    public static int btn_radio_off_mtrl = 2131230864;

    public static int btn_radio_off_to_on_mtrl_animation = 2131230865;

    public static int btn_radio_on_mtrl = 2131230866;

    public static int btn_radio_on_to_off_mtrl_animation = 2131230867;

    /**
     * custom_radio_button and the five design_ ids after it form one run, 2131230926 to
     * 2131230931.
     */
    public static int custom_radio_button = 2131230926;

    public static int design_fab_background = 2131230927;

    public static int design_ic_visibility = 2131230928;

    public static int design_ic_visibility_off = 2131230929;

    public static int design_password_eye = 2131230930;

    public static int design_snackbar_background = 2131230931;

    /**
     * The ic_ clock and keyboard ids are nine apart, while the seven ic_m3_ and ic_mtrl_ ids from
     * 2131230963 to 2131230969 are contiguous.
     */
    public static int ic_clock_black_24dp = 2131230952;

    public static int ic_keyboard_black_24dp = 2131230961;

    public static int ic_m3_chip_check = 2131230963;

    public static int ic_m3_chip_checked_circle = 2131230964;

    public static int ic_m3_chip_close = 2131230965;

    public static int ic_mtrl_checked_circle = 2131230966;

    public static int ic_mtrl_chip_checked_black = 2131230967;

    public static int ic_mtrl_chip_checked_circle = 2131230968;

    public static int ic_mtrl_chip_close_circle = 2131230969;

    /**
     * From m3_appbar_background at 2131230993 through navigation_empty_icon at 2131231021, every
     * id is one above the previous, spanning the m3_, material_ and mtrl_ groups.
     */
    public static int m3_appbar_background = 2131230993;

    public static int m3_popupmenu_background_overlay = 2131230994;

    public static int m3_radiobutton_ripple = 2131230995;

    public static int m3_selection_control_ripple = 2131230996;

    public static int m3_tabs_background = 2131230997;

    public static int m3_tabs_line_indicator = 2131230998;

    public static int m3_tabs_rounded_line_indicator = 2131230999;

    public static int m3_tabs_transparent_background = 2131231000;

    public static int material_cursor_drawable = 2131231001;

    public static int material_ic_calendar_black_24dp = 2131231002;

    public static int material_ic_clear_black_24dp = 2131231003;

    public static int material_ic_edit_black_24dp = 2131231004;

    public static int material_ic_keyboard_arrow_left_black_24dp = 2131231005;

    public static int material_ic_keyboard_arrow_next_black_24dp = 2131231006;

    public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231007;

    public static int material_ic_keyboard_arrow_right_black_24dp = 2131231008;

    public static int material_ic_menu_arrow_down_black_24dp = 2131231009;

    public static int material_ic_menu_arrow_up_black_24dp = 2131231010;

    public static int mtrl_dialog_background = 2131231011;

    public static int mtrl_dropdown_arrow = 2131231012;

    public static int mtrl_ic_arrow_drop_down = 2131231013;

    public static int mtrl_ic_arrow_drop_up = 2131231014;

    public static int mtrl_ic_cancel = 2131231015;

    public static int mtrl_ic_error = 2131231016;

    public static int mtrl_navigation_bar_item_background = 2131231017;

    public static int mtrl_popupmenu_background = 2131231018;

    public static int mtrl_popupmenu_background_overlay = 2131231019;

    public static int mtrl_tabs_default_indicator = 2131231020;

    public static int navigation_empty_icon = 2131231021;

    /**
     * The notification ids skip 2131231025 and 2131231033, so neighbouring names are not always
     * one apart.
     */
    public static int notification_action_background = 2131231024;

    public static int notification_bg = 2131231026;

    public static int notification_bg_low = 2131231027;

    public static int notification_bg_low_normal = 2131231028;

    public static int notification_bg_low_pressed = 2131231029;

    public static int notification_bg_normal = 2131231030;

    public static int notification_bg_normal_pressed = 2131231031;

    public static int notification_icon_background = 2131231032;

    public static int notification_template_icon_bg = 2131231034;

    public static int notification_template_icon_low_bg = 2131231035;

    public static int notification_tile_bg = 2131231036;

    public static int notify_panel_notification_icon_bg = 2131231037;

    /**
     * The payu_ ids are scattered between 2131231070 and 2131231262 with uneven gaps, so each must
     * be looked up by its own name.
     */
    public static int payu_bottom_sheet_rounded_corner = 2131231070;

    public static int payu_cancel = 2131231075;

    public static int payu_circle_selected = 2131231086;

    public static int payu_circle_unselected = 2131231087;

    public static int payu_otp_ic_lock = 2131231188;

    public static int payu_otp_pay_u_logo = 2131231190;

    public static int payu_rounded_corner = 2131231217;

    public static int payu_rounded_corner_btn = 2131231219;

    public static int payu_rounded_corner_light_blue_background = 2131231240;

    public static int payu_rounded_corner_white_background = 2131231244;

    public static int payu_selector_proceed_to_pay = 2131231262;

    /**
     * The last six ids come in pairs: radio_button_checked and radio_button_unchecked are
     * consecutive, as are the two test_ ids and the two tooltip_ ids, and the test_ and tooltip_
     * pairs are also adjacent to each other.
     */
    public static int radio_button_checked = 2131231304;

    public static int radio_button_unchecked = 2131231305;

    public static int test_custom_background = 2131231320;

    public static int test_level_drawable = 2131231321;

    public static int tooltip_frame_dark = 2131231322;

    public static int tooltip_frame_light = 2131231323;
}
