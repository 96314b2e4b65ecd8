/*
 * Holds a flat table of named int constants for drawables, one per field, grouped by name prefix
 * such as ic_file_, ic_flag_, img_ and ripple_. There are no methods: callers read a field by name
 * and pass the number on, and nothing here computes, stores or changes state, so no call order
 * applies. Every value is distinct, and from bg_dialog_base onward the values rise strictly in
 * declaration order. Gaps between neighbours mean the sequence is not contiguous.
 */
package com.torsavio.library;

/**
 * Each field is static final int with a constant initializer, so Java treats it as a constant
 * variable. A class that reads, say, divider gets 2114453669 copied into it when it is compiled,
 * and a changed value here reaches that class only if it is recompiled too. The same property lets
 * these fields serve as case labels in a switch. All members are static, so an instance would
 * carry no data.
 */
public final class R$drawable {
    /**
     * actionmenu_background holds the smallest value in the table, 2114453504. The next smallest,
     * bg_dialog_base at 2114453588, is 84 higher, so the values are not packed from a common
     * start.
     */
    public static final int actionmenu_background = 2114453504;
    /**
     * By both name and value, ic_ad belongs between gradient_background_flipped (2114453678) and
     * ic_add_person_vector (2114453685). It is declared up here instead, which changes neither its
     * value nor how it is read.
     */
    public static final int ic_ad = 2114453679;
    /**
     * From here to the end of the class, each value is strictly greater than the one declared
     * above it, for example 2114453588 then 2114453655. Only the two fields above break that
     * order.
     */
    public static final int bg_dialog_base = 2114453588;
    public static final int black_dialog_background = 2114453655;
    public static final int bottom_sheet_bg = 2114453656;
    public static final int button_background = 2114453662;
    public static final int button_background_rounded = 2114453663;
    public static final int button_background_stroke = 2114453664;
    public static final int circle_background = 2114453665;
    public static final int color_picker_circle = 2114453667;
    public static final int dialog_bg = 2114453668;
    public static final int divider = 2114453669;
    /**
     * The two fingerprint_dialog_ entries take adjacent values, 2114453671 and 2114453672. No
     * field here uses 2114453670, which lies between divider and them.
     */
    public static final int fingerprint_dialog_error = 2114453671;
    public static final int fingerprint_dialog_fp_icon = 2114453672;
    public static final int gradient_background = 2114453677;
    public static final int gradient_background_flipped = 2114453678;
    public static final int ic_add_person_vector = 2114453685;
    public static final int ic_arrow_left_vector = 2114453696;
    public static final int ic_arrow_right_vector = 2114453697;
    public static final int ic_article_vector = 2114453698;
    public static final int ic_attach_file_vector = 2114453699;
    public static final int ic_bell_vector = 2114453702;
    public static final int ic_block_vector = 2114453704;
    public static final int ic_bluetooth = 2114453705;
    public static final int ic_business_vector = 2114453706;
    public static final int ic_camera_vector = 2114453707;
    public static final int ic_change_view_vector = 2114453708;
    public static final int ic_check_vector = 2114453709;
    public static final int ic_checked = 2114453710;
    public static final int ic_chevron_left_vector = 2114453711;
    public static final int ic_chevron_right_unpadded_vector = 2114453712;
    public static final int ic_chevron_right_vector = 2114453713;
    /**
     * Between ic_chevron_right_vector at 2114453713 and this field at 2114453730, 16 values are
     * unused, so a field's value cannot be assumed to be one more than the field before it.
     */
    public static final int ic_clear_vector = 2114453730;
    public static final int ic_clock_vector = 2114453731;
    public static final int ic_code_vector = 2114453734;
    public static final int ic_copy_vector = 2114453736;
    public static final int ic_cross_vector = 2114453737;
    public static final int ic_delete_vector = 2114453738;
    public static final int ic_dialpad_vector = 2114453740;
    public static final int ic_dollar_vector = 2114453741;
    public static final int ic_drag_handle_vector = 2114453742;
    public static final int ic_edit_vector = 2114453743;
    public static final int ic_face_vector = 2114453744;
    public static final int ic_facebook_vector = 2114453745;
    /**
     * ic_file and the 40 ic_file_ fields after it form one unbroken run from 2114453746 to
     * 2114453786. Within that run, the nth field after ic_file has the value 2114453746 + n; for
     * example, ic_file_pdf is the 24th after ic_file and holds 2114453770.
     */
    public static final int ic_file = 2114453746;
    public static final int ic_file_aep = 2114453747;
    public static final int ic_file_ai = 2114453748;
    public static final int ic_file_avi = 2114453749;
    public static final int ic_file_css = 2114453750;
    public static final int ic_file_csv = 2114453751;
    public static final int ic_file_dbf = 2114453752;
    public static final int ic_file_doc = 2114453753;
    public static final int ic_file_dwg = 2114453754;
    public static final int ic_file_exe = 2114453755;
    public static final int ic_file_fla = 2114453756;
    public static final int ic_file_flv = 2114453757;
    public static final int ic_file_generic = 2114453758;
    public static final int ic_file_html = 2114453759;
    public static final int ic_file_ics = 2114453760;
    public static final int ic_file_indd = 2114453761;
    public static final int ic_file_iso = 2114453762;
    public static final int ic_file_jpg = 2114453763;
    public static final int ic_file_js = 2114453764;
    public static final int ic_file_json = 2114453765;
    public static final int ic_file_m4a = 2114453766;
    public static final int ic_file_mp3 = 2114453767;
    public static final int ic_file_mp4 = 2114453768;
    public static final int ic_file_ogg = 2114453769;
    public static final int ic_file_pdf = 2114453770;
    public static final int ic_file_plproj = 2114453771;
    public static final int ic_file_png = 2114453772;
    public static final int ic_file_ppt = 2114453773;
    public static final int ic_file_prproj = 2114453774;
    public static final int ic_file_psd = 2114453775;
    public static final int ic_file_rtf = 2114453776;
    public static final int ic_file_sesx = 2114453777;
    public static final int ic_file_sql = 2114453778;
    public static final int ic_file_svg = 2114453779;
    public static final int ic_file_txt = 2114453780;
    public static final int ic_file_vcf = 2114453781;
    public static final int ic_file_wav = 2114453782;
    public static final int ic_file_wmv = 2114453783;
    public static final int ic_file_xls = 2114453784;
    public static final int ic_file_xml = 2114453785;
    public static final int ic_file_zip = 2114453786;
    public static final int ic_filter_vector = 2114453787;
    public static final int ic_fingerprint_vector = 2114453788;
    /**
     * The 40 ic_flag_ fields run without a break from 2114453789 (arabic) to 2114453828 (welsh),
     * directly after ic_fingerprint_vector at 2114453788. They follow alphabetical order of the
     * word after ic_flag_.
     */
    public static final int ic_flag_arabic_vector = 2114453789;
    public static final int ic_flag_azerbaijani_vector = 2114453790;
    public static final int ic_flag_basque_vector = 2114453791;
    public static final int ic_flag_bengali_vector = 2114453792;
    public static final int ic_flag_catalan_vector = 2114453793;
    /**
     * Chinese has three entries, told apart by the suffixes cn, hk and tw, with consecutive values
     * 2114453794 to 2114453796.
     */
    public static final int ic_flag_chinese_cn_vector = 2114453794;
    public static final int ic_flag_chinese_hk_vector = 2114453795;
    public static final int ic_flag_chinese_tw_vector = 2114453796;
    public static final int ic_flag_croatian_vector = 2114453797;
    public static final int ic_flag_czech_vector = 2114453798;
    public static final int ic_flag_danish_vector = 2114453799;
    public static final int ic_flag_dutch_vector = 2114453800;
    public static final int ic_flag_finnish_vector = 2114453801;
    public static final int ic_flag_french_vector = 2114453802;
    public static final int ic_flag_galician_vector = 2114453803;
    public static final int ic_flag_german_vector = 2114453804;
    public static final int ic_flag_greek_vector = 2114453805;
    public static final int ic_flag_hebrew_vector = 2114453806;
    public static final int ic_flag_hindi_vector = 2114453807;
    public static final int ic_flag_hungarian_vector = 2114453808;
    public static final int ic_flag_indonesian_vector = 2114453809;
    public static final int ic_flag_italian_vector = 2114453810;
    public static final int ic_flag_japanese_vector = 2114453811;
    public static final int ic_flag_korean_vector = 2114453812;
    public static final int ic_flag_lithuanian_vector = 2114453813;
    public static final int ic_flag_nepali_vector = 2114453814;
    public static final int ic_flag_norwegian_vector = 2114453815;
    public static final int ic_flag_persian_vector = 2114453816;
    public static final int ic_flag_polish_vector = 2114453817;
    public static final int ic_flag_portuguese_vector = 2114453818;
    public static final int ic_flag_romanian_vector = 2114453819;
    public static final int ic_flag_russian_vector = 2114453820;
    public static final int ic_flag_slovak_vector = 2114453821;
    public static final int ic_flag_slovenian_vector = 2114453822;
    public static final int ic_flag_spanish_vector = 2114453823;
    public static final int ic_flag_swedish_vector = 2114453824;
    public static final int ic_flag_tamil_vector = 2114453825;
    public static final int ic_flag_turkish_vector = 2114453826;
    public static final int ic_flag_ukrainian_vector = 2114453827;
    public static final int ic_flag_welsh_vector = 2114453828;
    /**
     * After the flag run, the values continue without a gap through ic_hide_vector at 2114453833.
     * They then jump 16 to ic_info_vector at 2114453849.
     */
    public static final int ic_folder_open_vector = 2114453829;
    public static final int ic_folder_vector = 2114453830;
    public static final int ic_group_circle_bg = 2114453831;
    public static final int ic_heart_vector = 2114453832;
    public static final int ic_hide_vector = 2114453833;
    public static final int ic_info_vector = 2114453849;
    public static final int ic_label_vector = 2114453851;
    public static final int ic_light = 2114453853;
    public static final int ic_link_vector = 2114453854;
    public static final int ic_local = 2114453856;
    public static final int ic_lock_vector = 2114453863;
    public static final int ic_mail_vector = 2114453865;
    public static final int ic_microphone_vector = 2114453869;
    public static final int ic_minus_circle_vector = 2114453870;
    public static final int ic_minus_vector = 2114453871;
    public static final int ic_move_to_bottom_vector = 2114453875;
    public static final int ic_move_to_top_vector = 2114453876;
    public static final int ic_move_vector = 2114453877;
    /**
     * For next, pause and play, the outline variant sits one below its filled partner; for
     * example, play_outline is 2114453907 and play is 2114453908. ic_prev_outline_vector at
     * 2114453918 is instead three below ic_previous_vector at 2114453921.
     */
    public static final int ic_next_outline_vector = 2114453879;
    public static final int ic_next_vector = 2114453880;
    public static final int ic_orientation_auto_vector = 2114453882;
    public static final int ic_orientation_landscape_vector = 2114453883;
    public static final int ic_orientation_portrait_vector = 2114453884;
    public static final int ic_pause_outline_vector = 2114453893;
    public static final int ic_pause_vector = 2114453894;
    public static final int ic_people_vector = 2114453895;
    public static final int ic_person_vector = 2114453899;
    public static final int ic_phone_one_vector = 2114453900;
    public static final int ic_phone_two_vector = 2114453901;
    public static final int ic_phone_vector = 2114453902;
    /**
     * ic_pin and ic_pin_filled are adjacent. ic_unpin is declared much further down at 2114453997,
     * because fields are ordered by name rather than grouped by meaning.
     */
    public static final int ic_pin = 2114453903;
    public static final int ic_pin_filled = 2114453904;
    public static final int ic_place_vector = 2114453905;
    public static final int ic_play_outline_vector = 2114453907;
    public static final int ic_play_vector = 2114453908;
    public static final int ic_plus_vector = 2114453910;
    public static final int ic_prev_outline_vector = 2114453918;
    public static final int ic_previous_vector = 2114453921;
    public static final int ic_question_mark_vector = 2114453924;
    public static final int ic_reddit_vector = 2114453927;
    public static final int ic_redo_vector = 2114453928;
    public static final int ic_rename_vector = 2114453929;
    public static final int ic_reset_vector = 2114453930;
    public static final int ic_save_vector = 2114453931;
    public static final int ic_sd_card_vector = 2114453932;
    public static final int ic_search_vector = 2114453933;
    public static final int ic_select_all_vector = 2114453934;
    public static final int ic_send_vector = 2114453935;
    public static final int ic_set_as_vector = 2114453936;
    public static final int ic_settings_cog_vector = 2114453937;
    public static final int ic_share_vector = 2114453940;
    public static final int ic_sim_vector = 2114453942;
    public static final int ic_sms_vector = 2114453943;
    public static final int ic_snooze_vector = 2114453944;
    public static final int ic_sort_vector = 2114453945;
    public static final int ic_star_outline_vector = 2114453947;
    public static final int ic_star_vector = 2114453948;
    public static final int ic_stop_vector = 2114453949;
    /**
     * ic_three_dots_vector at 2114453988 sits 39 above ic_stop_vector at 2114453949, so 38 values
     * between them are unused.
     */
    public static final int ic_three_dots_vector = 2114453988;
    public static final int ic_undo_vector = 2114453995;
    public static final int ic_unhide_vector = 2114453996;
    public static final int ic_unpin = 2114453997;
    public static final int ic_usb_vector = 2114453998;
    public static final int ic_vibrate_vector = 2114453999;
    public static final int ic_view_contact_details_vector = 2114454000;
    /**
     * ic_wifi at 2114454053 is 53 above ic_view_contact_details_vector, the widest step between
     * neighbouring ic_ fields. Taken together, the ic_ fields span 2114453679 to 2114454053.
     */
    public static final int ic_wifi = 2114454053;
    /**
     * The three img_ fields before the write-storage group are spaced unevenly: 2114454055,
     * 2114454058 and 2114454063.
     */
    public static final int img_color_picker_hue = 2114454055;
    public static final int img_moneybag = 2114454058;
    /**
     * The five img_write_storage variants are consecutive, from 2114454063 to 2114454067, and
     * follow name order. The bare name therefore comes first and the _sdk_30 suffix sorts last,
     * after _sd.
     */
    public static final int img_write_storage = 2114454063;
    public static final int img_write_storage_create_doc_sdk_30 = 2114454064;
    public static final int img_write_storage_otg = 2114454065;
    public static final int img_write_storage_sd = 2114454066;
    public static final int img_write_storage_sdk_30 = 2114454067;
    /**
     * The four ripple_ fields are consecutive, from 2114454076 to 2114454079.
     * section_holder_stroke and selector continue that run at 2114454080 and 2114454081.
     */
    public static final int ripple_all_corners = 2114454076;
    public static final int ripple_background = 2114454077;
    public static final int ripple_bottom_corners = 2114454078;
    public static final int ripple_top_corners = 2114454079;
    public static final int section_holder_stroke = 2114454080;
    public static final int selector = 2114454081;
    public static final int shortcut_plus = 2114454084;
    /**
     * top_popup_menu_bg_dark and _light hold 2114454109 and 2114454110, and the transparent_button
     * pair right after holds 2114454111 and 2114454112. Wherever paired variants' names sort next
     * to each other, their values sit one apart.
     */
    public static final int top_popup_menu_bg_dark = 2114454109;
    public static final int top_popup_menu_bg_light = 2114454110;
    public static final int transparent_button = 2114454111;
    public static final int transparent_button_pressed = 2114454112;
    /**
     * widget_round_background closes the table with the largest value, 2114454115. The range from
     * actionmenu_background up to here covers 612 integers, and the 212 fields use 212 of them,
     * with no two fields sharing a value.
     */
    public static final int widget_round_background = 2114454115;
}
