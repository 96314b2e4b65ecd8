/*
 * Holds one int constant per named drawable entry, each a fixed number that other code can pass
 * around in place of the drawable itself. All values share the high 16 bits 0x7f08 and rise
 * strictly as the names go in character order, so each name has exactly one value and no two names
 * share a value. The class has no methods and no state beyond these constants, so any lookup from
 * number to drawable happens wherever the numbers are consumed. Every field is a compile-time
 * constant, so Java copies the literal into each class that reads it, and a changed value here
 * reaches those classes only when they are recompiled.
 */
package com.zenralix.attribute;

/**
 * Being final, the class cannot be subclassed, and because no constructor is declared Java
 * supplies a public no-argument one, though an instance would carry nothing since every member is
 * static.
 */
public final class R$drawable {
    /**
     * The names that share this first prefix fill one contiguous block: from 0x7f08000e here to
     * 0x7f08005c at abc_vector_test is 0x4e, or 78 steps, matching the 79 constants in between
     * with no unused value. As constant expressions, these fields may also appear as case labels
     * in a switch over an int.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08000e;
    public static final int abc_action_bar_item_background_material = 0x7f08000f;
    public static final int abc_btn_borderless_material = 0x7f080010;
    public static final int abc_btn_check_material = 0x7f080011;
    /**
     * A name that is a prefix of a longer name sorts first, so abc_btn_check_material takes
     * 0x7f080011 and its _anim variant the next value, 0x7f080012; the radio pair below follows
     * the same pattern.
     */
    public static final int abc_btn_check_material_anim = 0x7f080012;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080013;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080014;
    public static final int abc_btn_colored_material = 0x7f080015;
    public static final int abc_btn_default_mtrl_shape = 0x7f080016;
    public static final int abc_btn_radio_material = 0x7f080017;
    public static final int abc_btn_radio_material_anim = 0x7f080018;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080019;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08001a;
    /**
     * The numeric suffixes compare as text, so 00001 comes before 00012 and they take 0x7f08001b
     * and 0x7f08001c in that order.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08001b;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08001c;
    public static final int abc_cab_background_internal_bg = 0x7f08001d;
    public static final int abc_cab_background_top_material = 0x7f08001e;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f08001f;
    public static final int abc_control_background_material = 0x7f080020;
    public static final int abc_dialog_material_background = 0x7f080021;
    public static final int abc_edit_text_material = 0x7f080022;
    public static final int abc_ic_ab_back_material = 0x7f080023;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080024;
    public static final int abc_ic_clear_material = 0x7f080025;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080026;
    public static final int abc_ic_go_search_api_material = 0x7f080027;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080028;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080029;
    public static final int abc_ic_menu_overflow_material = 0x7f08002a;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08002b;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08002c;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08002d;
    public static final int abc_ic_search_api_material = 0x7f08002e;
    public static final int abc_ic_voice_search_api_material = 0x7f08002f;
    public static final int abc_item_background_holo_dark = 0x7f080030;
    /**
     * The _dark and _light pairs throughout this block differ only in their last word, and dark
     * sorts before light, giving 0x7f080030 and 0x7f080031 here.
     */
    public static final int abc_item_background_holo_light = 0x7f080031;
    public static final int abc_list_divider_material = 0x7f080032;
    public static final int abc_list_divider_mtrl_alpha = 0x7f080033;
    public static final int abc_list_focused_holo = 0x7f080034;
    public static final int abc_list_longpressed_holo = 0x7f080035;
    public static final int abc_list_pressed_holo_dark = 0x7f080036;
    public static final int abc_list_pressed_holo_light = 0x7f080037;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080038;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080039;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f08003a;
    public static final int abc_list_selector_disabled_holo_light = 0x7f08003b;
    public static final int abc_list_selector_holo_dark = 0x7f08003c;
    public static final int abc_list_selector_holo_light = 0x7f08003d;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003e;
    public static final int abc_popup_background_mtrl_mult = 0x7f08003f;
    public static final int abc_ratingbar_indicator_material = 0x7f080040;
    public static final int abc_ratingbar_material = 0x7f080041;
    public static final int abc_ratingbar_small_material = 0x7f080042;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080043;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080044;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080045;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080046;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080047;
    public static final int abc_seekbar_thumb_material = 0x7f080048;
    public static final int abc_seekbar_tick_mark_material = 0x7f080049;
    public static final int abc_seekbar_track_material = 0x7f08004a;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f08004b;
    public static final int abc_spinner_textfield_background_material = 0x7f08004c;
    public static final int abc_star_black_48dp = 0x7f08004d;
    public static final int abc_star_half_black_48dp = 0x7f08004e;
    public static final int abc_switch_thumb_material = 0x7f08004f;
    public static final int abc_switch_track_mtrl_alpha = 0x7f080050;
    public static final int abc_tab_indicator_material = 0x7f080051;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f080052;
    public static final int abc_text_cursor_material = 0x7f080053;
    public static final int abc_text_select_handle_left_mtrl = 0x7f080054;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f080055;
    public static final int abc_text_select_handle_right_mtrl = 0x7f080056;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;
    public static final int abc_textfield_search_material = 0x7f08005b;
    public static final int abc_vector_test = 0x7f08005c;
    /**
     * The two avd_ entries carry straight on from abc_vector_test at 0x7f08005c, taking 0x7f08005d
     * and 0x7f08005e with no gap.
     */
    public static final int avd_hide_password = 0x7f08005d;
    public static final int avd_show_password = 0x7f08005e;
    /**
     * Numbering jumps here: avd_show_password is 0x7f08005e and this entry is 0x7f080064, six
     * apart, so 0x7f08005f through 0x7f080063 belong to no constant in this class. Code that
     * checks whether a number is one of these drawables should test for exact values rather than
     * treat the range as dense.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f080064;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080065;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f080066;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080067;
    public static final int btn_radio_off_mtrl = 0x7f080068;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080069;
    public static final int btn_radio_on_mtrl = 0x7f08006a;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08006b;
    /**
     * Another jump: from 0x7f08006b on the line above to 0x7f080080 is 0x15, or 21 apart, leaving
     * twenty values between them that no constant here takes.
     */
    public static final int design_fab_background = 0x7f080080;
    public static final int design_ic_visibility = 0x7f080081;
    public static final int design_ic_visibility_off = 0x7f080082;
    public static final int design_password_eye = 0x7f080083;
    public static final int design_snackbar_background = 0x7f080084;
    /**
     * From design_snackbar_background at 0x7f080084 to this entry at 0x7f0800a5 is 0x21, or 33
     * apart; smaller jumps follow at 0x7f0800a8 and 0x7f0800ab, each passing over two values.
     */
    public static final int ic_clock_black_24dp = 0x7f0800a5;
    public static final int ic_keyboard_black_24dp = 0x7f0800a8;
    public static final int ic_m3_chip_check = 0x7f0800ab;
    public static final int ic_m3_chip_checked_circle = 0x7f0800ac;
    public static final int ic_m3_chip_close = 0x7f0800ad;
    public static final int ic_mtrl_checked_circle = 0x7f0800ae;
    public static final int ic_mtrl_chip_checked_black = 0x7f0800af;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0800b0;
    public static final int ic_mtrl_chip_close_circle = 0x7f0800b1;
    /**
     * This is the widest gap in the class: 0x7f0800b1 on the line above to 0x7f080321 here is
     * 0x270, or 624 apart. The m3_ entries then run contiguous through 0x7f080328, and the
     * material_ entries continue directly from 0x7f080329.
     */
    public static final int m3_appbar_background = 0x7f080321;
    public static final int m3_popupmenu_background_overlay = 0x7f080322;
    public static final int m3_radiobutton_ripple = 0x7f080323;
    public static final int m3_selection_control_ripple = 0x7f080324;
    public static final int m3_tabs_background = 0x7f080325;
    public static final int m3_tabs_line_indicator = 0x7f080326;
    public static final int m3_tabs_rounded_line_indicator = 0x7f080327;
    public static final int m3_tabs_transparent_background = 0x7f080328;
    public static final int material_cursor_drawable = 0x7f080329;
    public static final int material_ic_calendar_black_24dp = 0x7f08032a;
    public static final int material_ic_clear_black_24dp = 0x7f08032b;
    public static final int material_ic_edit_black_24dp = 0x7f08032c;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08032d;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f08032e;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08032f;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080330;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080331;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080332;
    /**
     * Between material_ic_menu_arrow_up_black_24dp at 0x7f080332 and this entry at 0x7f080334, the
     * single value 0x7f080333 is held by no constant here.
     */
    public static final int mtrl_dialog_background = 0x7f080334;
    public static final int mtrl_dropdown_arrow = 0x7f080335;
    public static final int mtrl_ic_arrow_drop_down = 0x7f080336;
    public static final int mtrl_ic_arrow_drop_up = 0x7f080337;
    public static final int mtrl_ic_cancel = 0x7f080338;
    public static final int mtrl_ic_error = 0x7f080339;
    public static final int mtrl_navigation_bar_item_background = 0x7f08033a;
    public static final int mtrl_popupmenu_background = 0x7f08033b;
    public static final int mtrl_popupmenu_background_overlay = 0x7f08033c;
    public static final int mtrl_tabs_default_indicator = 0x7f08033d;
    /**
     * From mtrl_tabs_default_indicator at 0x7f08033d through notify_panel_notification_icon_bg at
     * 0x7f08034a the values are contiguous again, fourteen names across thirteen steps.
     */
    public static final int navigation_empty_icon = 0x7f08033e;
    public static final int notification_action_background = 0x7f08033f;
    public static final int notification_bg = 0x7f080340;
    public static final int notification_bg_low = 0x7f080341;
    public static final int notification_bg_low_normal = 0x7f080342;
    public static final int notification_bg_low_pressed = 0x7f080343;
    public static final int notification_bg_normal = 0x7f080344;
    public static final int notification_bg_normal_pressed = 0x7f080345;
    public static final int notification_icon_background = 0x7f080346;
    public static final int notification_template_icon_bg = 0x7f080347;
    public static final int notification_template_icon_low_bg = 0x7f080348;
    public static final int notification_tile_bg = 0x7f080349;
    public static final int notify_panel_notification_icon_bg = 0x7f08034a;
    /**
     * Two values, 0x7f08034b and 0x7f08034c, go unused before the test_ entries, and
     * tooltip_frame_light below at 0x7f080350 is the largest value in the class, so any code that
     * sizes a table by these numbers must allow for it.
     */
    public static final int test_custom_background = 0x7f08034d;
    public static final int test_level_drawable = 0x7f08034e;
    public static final int tooltip_frame_dark = 0x7f08034f;
    public static final int tooltip_frame_light = 0x7f080350;
}
