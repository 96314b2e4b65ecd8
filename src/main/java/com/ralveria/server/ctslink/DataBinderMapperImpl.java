/*
 * Turns Android layout resource ids into data-binding objects for this package's layouts, and
 * answers the reverse and name lookups the data binding library asks of a mapper. getDataBinder
 * translates an R.layout id into a local index from 1 to 121 through layoutIdMap and requires a
 * tag on the root view. It then hands off to one of three creation methods, chosen by (index - 1)
 * / 50. Each creation method checks the tag against "layout/<name>_0" and constructs the matching
 * binding, or throws. getLayoutId and convertBrIdToString read static tables that are filled once
 * at class initialisation.
 */
package com.ralveria.server.ctslink;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.AddCityDialogBinding;
import databinding.AddCityEditItemBinding;
import databinding.AddCityPreviewItemBinding;
import databinding.AddWeatherBinding;
import databinding.AddWeatherFragmentBinding;
import databinding.AdSetupBinding;
import databinding.AirContent15DaysBinding;
import databinding.AirContent24HoursBinding;
import databinding.AirContentAqiBinding;
import databinding.AirContentDistanceBinding;
import databinding.AirContentExpressBinding;
import databinding.AirContentNowBinding;
import databinding.AirContentSuggestBinding;
import databinding.AirDescribeItemBinding;
import databinding.AirMainFragmentBinding;
import databinding.AirMainSuggestItemBinding;
import databinding.AirMapBinding;
import databinding.AirMapDetailDesItemBinding;
import databinding.AirNativeAdBinding;
import databinding.AntiVirusBinding;
import databinding.AntiVirusResultItemBinding;
import databinding.AppDialogProgressBinding;
import databinding.AqiDescribeBinding;
import databinding.BackDialogBinding;
import databinding.CalendarBinding;
import databinding.ChooseCityBinding;
import databinding.ChooseCityFragmentBinding;
import databinding.ChooseItemBinding;
import databinding.ChooseLocationBinding;
import databinding.CleanToolbarBinding;
import databinding.ConfirmStopDialogBinding;
import databinding.DeleteConfirmDialogBinding;
import databinding.DetailDateItemBinding;
import databinding.DuplicateContentItemBinding;
import databinding.DuplicateFileBinding;
import databinding.DuplicateFileItemBinding;
import databinding.DuplicatePreviewFileBinding;
import databinding.DuplicateTopItemBinding;
import databinding.FeedBackBinding;
import databinding.FloatingWeatherExpansionBinding;
import databinding.FloatingWeatherPackUpBinding;
import databinding.FmCleanItemBinding;
import databinding.FmFilePreviewItemBinding;
import databinding.FmImageVideoBinding;
import databinding.FmImageVideoItemBinding;
import databinding.FmNewsBinding;
import databinding.FmOtherFileItemBinding;
import databinding.FmPreviewBinding;
import databinding.Forecast15DayFragmentBinding;
import databinding.Forecast24HourItemBinding;
import databinding.ForecastDateItemBinding;
import databinding.ForecastLunarCalendarBinding;
import databinding.ForecastView24HourBinding;
import databinding.FragmentContainerBinding;
import databinding.GuideBinding;
import databinding.HomeFragmentBinding;
import databinding.HomeToolbarBinding;
import databinding.KillVirusResultProviderBinding;
import databinding.LifeIndexDetailItemBinding;
import databinding.LifeIndexDetailsBinding;
import databinding.LifeSuggestionDialogBinding;
import databinding.LockScreenTopFragmentBinding;
import databinding.LockScreenWeatherFragmentBinding;
import databinding.LockSuggestItemBinding;
import databinding.MainBinding2;
import databinding.MainFragmentContainerBinding;
import databinding.MainOutsideDialogBinding;
import databinding.MainWifiStateDialogBinding;
import databinding.NetworkStateBinding;
import databinding.NewsLayoutBinding;
import databinding.OptResultBinding;
import databinding.OutsidePowerDialogBinding;
import databinding.OutsideWeatherAlarmDialogBinding;
import databinding.PermissionGuideDialogBinding;
import databinding.PermissionLocationDialogBinding;
import databinding.PermissionStorageDialogBinding;
import databinding.PhoneLightenLayoutBinding;
import databinding.PlayWayFragmentBinding;
import databinding.PolicyGuideAgreeDialogBinding;
import databinding.PowerOptimizeBinding;
import databinding.PowerSaveBinding;
import databinding.ProgressDialogBinding;
import databinding.RecommendChooseFragmentBinding;
import databinding.SavingBatteryResultProviderBinding;
import databinding.SearchCityBinding;
import databinding.SearchCityItemBinding;
import databinding.SettingBinding;
import databinding.SettingToolbarBinding;
import databinding.ShareBinding;
import databinding.ShareIntroductionDialogBinding;
import databinding.SinglePermissionDialogBinding;
import databinding.SplashBinding;
import databinding.TestExpressFragmentBinding;
import databinding.TestWeatherSourceBinding;
import databinding.TitleWhiteBinding;
import databinding.ToolManagerFragmentBinding;
import databinding.ToolManagerItemBinding;
import databinding.UnsubscribeDialogBinding;
import databinding.UnsubscribeProtocolDialogBinding;
import databinding.VideoCleanFragmentBinding;
import databinding.VideoCleanInnerFragmentBinding;
import databinding.VideoDetailFragmentBinding;
import databinding.VirusCleanFragmentBinding;
import databinding.VirusCleanLayoutFragmentBinding;
import databinding.VirusScanFragmentBinding;
import databinding.VirusScanResultFragmentBinding;
import databinding.WebBinding;
import databinding.WeatherAlarmDetailBinding;
import databinding.WeatherDayStateDisplayBinding2;
import databinding.WeatherDayStateListItemBinding;
import databinding.WeatherDayStateTrendItemBinding;
import databinding.WeatherDetailLifeIndexItemBinding;
import databinding.WeatherDetailsBinding;
import databinding.WeatherFragmentBinding;
import databinding.WeatherHourStateDisplayBinding2;
import databinding.WeatherHourStateItemBinding;
import databinding.WeatherLifeIndexItemBinding;
import databinding.WeatherLifeIndexViewBinding;
import databinding.WeatherStateDisplayBinding;
import databinding.WeatherSuggestDisplayBinding;
import databinding.WxCleanItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the data binding library's DataBinderMapper whose overrides the library calls. It
 * has no instance fields, so every instance answers the same way from the static tables declared
 * in and below this class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps each R.layout id listed below to a local index from 1 to 121, which the switch statements
   * use as case labels. SparseIntArray.get returns 0 for a key that was never put, so 0 doubles as
   * "not one of these layouts", and getDataBinder relies on that by testing for a value above 0.
   * The capacity of 121 matches the number of entries put here, so the array does not have to grow
   * while the static block runs.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(121);

  static {
    // Index numbers follow the order of these puts and must stay in step with the case labels in
    // the three creation methods and with the 50-per-group split in getDataBinder. Inserting a
    // layout in the middle would shift every later index, and each shifted case label would have
    // to move with it. Indices from 122 to 150 would compute group 2 and reach the third creation
    // method, so that method's switch would also need matching cases.
    layoutIdMap.put(R.layout.activity_ad_setup, 1);
    layoutIdMap.put(R.layout.activity_add_weather, 2);
    layoutIdMap.put(R.layout.activity_air_map, 3);
    layoutIdMap.put(R.layout.activity_anti_virus, 4);
    layoutIdMap.put(R.layout.activity_aqi_describe, 5);
    layoutIdMap.put(R.layout.activity_calendar, 6);
    layoutIdMap.put(R.layout.activity_choose_city, 7);
    layoutIdMap.put(R.layout.activity_duplicate_file, 8);
    layoutIdMap.put(R.layout.activity_duplicate_preview_file, 9);
    layoutIdMap.put(R.layout.activity_feed_back, 10);
    layoutIdMap.put(R.layout.activity_fm_image_video, 11);
    layoutIdMap.put(R.layout.activity_fm_preview, 12);
    layoutIdMap.put(R.layout.activity_fragment_container, 13);
    layoutIdMap.put(R.layout.activity_guide, 14);
    layoutIdMap.put(R.layout.activity_life_index_details, 15);
    layoutIdMap.put(R.layout.activity_main, 16);
    layoutIdMap.put(R.layout.activity_news_layout, 17);
    layoutIdMap.put(R.layout.activity_opt_result, 18);
    layoutIdMap.put(R.layout.activity_phone_lighten_layout, 19);
    layoutIdMap.put(R.layout.activity_search_city, 20);
    layoutIdMap.put(R.layout.activity_setting, 21);
    layoutIdMap.put(R.layout.activity_share, 22);
    layoutIdMap.put(R.layout.activity_splash, 23);
    layoutIdMap.put(R.layout.activity_test_weather_source, 24);
    layoutIdMap.put(R.layout.activity_weather_alarm_detail, 25);
    layoutIdMap.put(R.layout.activity_weather_details, 26);
    layoutIdMap.put(R.layout.activity_web, 27);
    layoutIdMap.put(R.layout.adapter_add_city_edit_item, 28);
    layoutIdMap.put(R.layout.adapter_add_city_preview_item, 29);
    layoutIdMap.put(R.layout.adapter_air_content_15_days, 30);
    layoutIdMap.put(R.layout.adapter_air_content_24_hours, 31);
    layoutIdMap.put(R.layout.adapter_air_content_aqi, 32);
    layoutIdMap.put(R.layout.adapter_air_content_distance, 33);
    layoutIdMap.put(R.layout.adapter_air_content_express, 34);
    layoutIdMap.put(R.layout.adapter_air_content_now, 35);
    layoutIdMap.put(R.layout.adapter_air_content_suggest, 36);
    layoutIdMap.put(R.layout.adapter_air_describe_item, 37);
    layoutIdMap.put(R.layout.adapter_air_main_fragment_suggest_item, 38);
    layoutIdMap.put(R.layout.adapter_air_map_detail_des_item, 39);
    layoutIdMap.put(R.layout.adapter_air_native_ad, 40);
    layoutIdMap.put(R.layout.adapter_choose_item, 41);
    layoutIdMap.put(R.layout.adapter_life_index_detail_item, 42);
    layoutIdMap.put(R.layout.adapter_lock_fragment_suggest_item, 43);
    layoutIdMap.put(R.layout.adapter_search_city_item, 44);
    layoutIdMap.put(R.layout.adapter_tool_manager_item, 45);
    // app_dialog_progress gets index 46 and lands in the first group because (46 - 1) / 50 = 0.
    // The similarly named dialog_progress gets 58, which is in the second group because 57 / 50 =
    // 1.
    layoutIdMap.put(R.layout.app_dialog_progress, 46);
    layoutIdMap.put(R.layout.dialog_add_city, 47);
    layoutIdMap.put(R.layout.dialog_back, 48);
    layoutIdMap.put(R.layout.dialog_confirm_stop, 49);
    // Index 50 is the last one the first creation method handles, because (50 - 1) / 50 = 0. The
    // next entry, 51, gives 50 / 50 = 1 and moves to the second method.
    layoutIdMap.put(R.layout.dialog_delete_confirm_layout, 50);
    layoutIdMap.put(R.layout.dialog_life_suggestion, 51);
    layoutIdMap.put(R.layout.dialog_outside_power, 52);
    layoutIdMap.put(R.layout.dialog_outside_weather_alarm, 53);
    layoutIdMap.put(R.layout.dialog_permission_guide, 54);
    layoutIdMap.put(R.layout.dialog_permission_location, 55);
    layoutIdMap.put(R.layout.dialog_permission_storage, 56);
    layoutIdMap.put(R.layout.dialog_policy_guide_agree, 57);
    layoutIdMap.put(R.layout.dialog_progress, 58);
    layoutIdMap.put(R.layout.dialog_share_introduction_layout, 59);
    layoutIdMap.put(R.layout.dialog_single_permission, 60);
    layoutIdMap.put(R.layout.dialog_unsubscribe, 61);
    layoutIdMap.put(R.layout.dialog_unsubscribe_protocol, 62);
    layoutIdMap.put(R.layout.fm_news, 63);
    layoutIdMap.put(R.layout.fragment_add_weather, 64);
    layoutIdMap.put(R.layout.fragment_air_main, 65);
    layoutIdMap.put(R.layout.fragment_choose_city, 66);
    layoutIdMap.put(R.layout.fragment_forecast_15_day_layout, 67);
    layoutIdMap.put(R.layout.fragment_home_layout, 68);
    layoutIdMap.put(R.layout.fragment_lock_screen_top_fragment, 69);
    layoutIdMap.put(R.layout.fragment_lock_screen_weather, 70);
    layoutIdMap.put(R.layout.fragment_play_way, 71);
    layoutIdMap.put(R.layout.fragment_recommend_choose, 72);
    layoutIdMap.put(R.layout.fragment_test_express, 73);
    layoutIdMap.put(R.layout.fragment_tool_manager, 74);
    layoutIdMap.put(R.layout.fragment_video_clean_inner, 75);
    layoutIdMap.put(R.layout.fragment_video_clean_layout, 76);
    layoutIdMap.put(R.layout.fragment_video_detail, 77);
    layoutIdMap.put(R.layout.fragment_virus_clean, 78);
    layoutIdMap.put(R.layout.fragment_virus_clean_layout, 79);
    layoutIdMap.put(R.layout.fragment_virus_scan, 80);
    layoutIdMap.put(R.layout.fragment_virus_scan_result, 81);
    layoutIdMap.put(R.layout.fragment_weather_layout, 82);
    layoutIdMap.put(R.layout.item_anti_virus_result, 83);
    layoutIdMap.put(R.layout.item_detail_date_layout, 84);
    layoutIdMap.put(R.layout.item_dupliate_file_layout, 85);
    layoutIdMap.put(R.layout.item_duplicate_content, 86);
    layoutIdMap.put(R.layout.item_duplicate_top_layout, 87);
    layoutIdMap.put(R.layout.item_fm_clean_layout, 88);
    layoutIdMap.put(R.layout.item_fm_file_preview, 89);
    layoutIdMap.put(R.layout.item_fm_image_video, 90);
    layoutIdMap.put(R.layout.item_fm_other_file, 91);
    layoutIdMap.put(R.layout.item_forecast_date_layout, 92);
    layoutIdMap.put(R.layout.item_forecast_weather_24_hour_view, 93);
    layoutIdMap.put(R.layout.item_weather_day_state_list_normal, 94);
    layoutIdMap.put(R.layout.item_weather_day_state_trend_normal, 95);
    layoutIdMap.put(R.layout.item_weather_detail_life_index_layout, 96);
    layoutIdMap.put(R.layout.item_weather_hour_state_layout, 97);
    layoutIdMap.put(R.layout.item_weather_life_index_layout, 98);
    layoutIdMap.put(R.layout.layout_choose_location, 99);
    layoutIdMap.put(R.layout.layout_kill_virus_result_provider_view, 100);
    // Index 101 opens the third group, since (101 - 1) / 50 = 2. Every index from here to 121
    // resolves in createBindingForLayouts101To121.
    layoutIdMap.put(R.layout.layout_saving_battery_result_provider, 101);
    layoutIdMap.put(R.layout.main_activity_fragment_container, 102);
    layoutIdMap.put(R.layout.main_dialog_wifi_state, 103);
    layoutIdMap.put(R.layout.main_outside_dialog_layout, 104);
    layoutIdMap.put(R.layout.power_optimize_layout, 105);
    layoutIdMap.put(R.layout.power_save_layout, 106);
    layoutIdMap.put(R.layout.title_white_layout, 107);
    layoutIdMap.put(R.layout.view_clean_toolbar_layout, 108);
    layoutIdMap.put(R.layout.view_floating_weather_expansion_layout, 109);
    layoutIdMap.put(R.layout.view_floating_weather_pack_up_layout, 110);
    layoutIdMap.put(R.layout.view_forecast_lunar_calendar_layout, 111);
    layoutIdMap.put(R.layout.view_forecast_weather_24_hour_view, 112);
    layoutIdMap.put(R.layout.view_home_toolbar_layout, 113);
    layoutIdMap.put(R.layout.view_network_state_layout, 114);
    layoutIdMap.put(R.layout.view_setting_toolbar_layout, 115);
    layoutIdMap.put(R.layout.view_weather_day_state_display, 116);
    layoutIdMap.put(R.layout.view_weather_hour_state_display, 117);
    layoutIdMap.put(R.layout.view_weather_life_index_layout, 118);
    layoutIdMap.put(R.layout.view_weather_state_display, 119);
    layoutIdMap.put(R.layout.view_weather_suggest_display, 120);
    // Last entry. 121 is the highest index and (121 - 1) / 50 = 2, so no value in this table
    // reaches a fourth group, and getDataBinder's three group checks cover all of them.
    layoutIdMap.put(R.layout.wx_clean_item_layout, 121);
  }

  /**
   * Builds the binding for local indices 1 to 50. Each index accepts exactly one tag, the string
   * "layout/<layout name>_0", and on a match returns a new binding over the given view and
   * component. Any other tag, including one that belongs to a different layout, ends in an
   * IllegalArgumentException that names the expected layout and echoes the tag it received. An
   * index outside 1 to 50 matches no case and the method returns null.
   */
  public final ViewDataBinding createBindingForLayouts1To50(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The cases run from 1 to 50 with no gaps, so every index that getDataBinder can send here has
    // a branch.
    switch(localizedLayoutId) {
      // Worked path: inflating activity_ad_setup gives the layoutIdMap value 1, and (1 - 1) / 50 =
      // 0 selects this method and this case. With the tag "layout/activity_ad_setup_0" the result
      // is an AdSetupBinding; any other tag fails the equals test and reaches the throw below.
      case  1: {
        // The literal sits on the left of equals, so a null tag compares false instead of throwing
        // NullPointerException. getDataBinder already rejects null tags before calling here. A
        // direct call with null instead reaches the throw, whose message ends in "Received: null".
        if ("layout/activity_ad_setup_0".equals(tag)) {
          return new AdSetupBinding(component, view);
        }
        // String concatenation calls the tag's toString, or writes "null", so the message shows
        // exactly what the view carried. There is no fallback branch, so a mismatched tag stops
        // binding creation instead of returning null.
        throw new IllegalArgumentException("The tag for activity_ad_setup is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_add_weather_0".equals(tag)) {
          return new AddWeatherBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_weather is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_air_map_0".equals(tag)) {
          return new AirMapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_air_map is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_anti_virus_0".equals(tag)) {
          return new AntiVirusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_anti_virus is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_aqi_describe_0".equals(tag)) {
          return new AqiDescribeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_aqi_describe is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_calendar_0".equals(tag)) {
          return new CalendarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_calendar is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/activity_choose_city_0".equals(tag)) {
          return new ChooseCityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_city is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/activity_duplicate_file_0".equals(tag)) {
          return new DuplicateFileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_duplicate_file is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/activity_duplicate_preview_file_0".equals(tag)) {
          return new DuplicatePreviewFileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_duplicate_preview_file is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/activity_feed_back_0".equals(tag)) {
          return new FeedBackBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
      }
      // activity_fm_image_video (index 11) builds FmImageVideoBinding here. The related
      // item_fm_image_video is index 90, is handled in the second group and builds
      // FmImageVideoItemBinding. Their different tag strings keep a view from one layout from
      // passing the other's check.
      case  11: {
        if ("layout/activity_fm_image_video_0".equals(tag)) {
          return new FmImageVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fm_image_video is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/activity_fm_preview_0".equals(tag)) {
          return new FmPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fm_preview is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/activity_fragment_container_0".equals(tag)) {
          return new FragmentContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fragment_container is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/activity_guide_0".equals(tag)) {
          return new GuideBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/activity_life_index_details_0".equals(tag)) {
          return new LifeIndexDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_life_index_details is invalid. Received: " + tag);
      }
      // The tag is matched against the layout name activity_main, but the object built is a
      // MainBinding2. The tag check depends only on the layout file name, not on the binding class
      // name.
      case  16: {
        if ("layout/activity_main_0".equals(tag)) {
          return new MainBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/activity_news_layout_0".equals(tag)) {
          return new NewsLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_news_layout is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/activity_opt_result_0".equals(tag)) {
          return new OptResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_opt_result is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/activity_phone_lighten_layout_0".equals(tag)) {
          return new PhoneLightenLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_lighten_layout is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/activity_search_city_0".equals(tag)) {
          return new SearchCityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_city is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new SettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/activity_share_0".equals(tag)) {
          return new ShareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new SplashBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/activity_test_weather_source_0".equals(tag)) {
          return new TestWeatherSourceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test_weather_source is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/activity_weather_alarm_detail_0".equals(tag)) {
          return new WeatherAlarmDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_weather_alarm_detail is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/activity_weather_details_0".equals(tag)) {
          return new WeatherDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_weather_details is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/activity_web_0".equals(tag)) {
          return new WebBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/adapter_add_city_edit_item_0".equals(tag)) {
          return new AddCityEditItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_add_city_edit_item is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/adapter_add_city_preview_item_0".equals(tag)) {
          return new AddCityPreviewItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_add_city_preview_item is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/adapter_air_content_15_days_0".equals(tag)) {
          return new AirContent15DaysBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_air_content_15_days is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/adapter_air_content_24_hours_0".equals(tag)) {
          return new AirContent24HoursBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_air_content_24_hours is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/adapter_air_content_aqi_0".equals(tag)) {
          return new AirContentAqiBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_air_content_aqi is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/adapter_air_content_distance_0".equals(tag)) {
          return new AirContentDistanceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_air_content_distance is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/adapter_air_content_express_0".equals(tag)) {
          return new AirContentExpressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_air_content_express is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/adapter_air_content_now_0".equals(tag)) {
          return new AirContentNowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_air_content_now is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/adapter_air_content_suggest_0".equals(tag)) {
          return new AirContentSuggestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_air_content_suggest is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/adapter_air_describe_item_0".equals(tag)) {
          return new AirDescribeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_air_describe_item is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/adapter_air_main_fragment_suggest_item_0".equals(tag)) {
          return new AirMainSuggestItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_air_main_fragment_suggest_item is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/adapter_air_map_detail_des_item_0".equals(tag)) {
          return new AirMapDetailDesItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_air_map_detail_des_item is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/adapter_air_native_ad_0".equals(tag)) {
          return new AirNativeAdBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_air_native_ad is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/adapter_choose_item_0".equals(tag)) {
          return new ChooseItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_choose_item is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/adapter_life_index_detail_item_0".equals(tag)) {
          return new LifeIndexDetailItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_life_index_detail_item is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/adapter_lock_fragment_suggest_item_0".equals(tag)) {
          return new LockSuggestItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_lock_fragment_suggest_item is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/adapter_search_city_item_0".equals(tag)) {
          return new SearchCityItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_search_city_item is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/adapter_tool_manager_item_0".equals(tag)) {
          return new ToolManagerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_tool_manager_item is invalid. Received: " + tag);
      }
      // app_dialog_progress builds AppDialogProgressBinding. dialog_progress, at index 58, is a
      // separate case in the second creation method with its own tag string.
      case  46: {
        if ("layout/app_dialog_progress_0".equals(tag)) {
          return new AppDialogProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_dialog_progress is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/dialog_add_city_0".equals(tag)) {
          return new AddCityDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_city is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/dialog_back_0".equals(tag)) {
          return new BackDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_back is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/dialog_confirm_stop_0".equals(tag)) {
          return new ConfirmStopDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_stop is invalid. Received: " + tag);
      }
      // Index 50 is the top of this method's range. Its tag check fails into the throw just like
      // the others, and any index beyond it falls out of the switch to the null return.
      case  50: {
        if ("layout/dialog_delete_confirm_layout_0".equals(tag)) {
          return new DeleteConfirmDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_confirm_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for an index that has no case here, meaning one below 1 or above 50. Through
    // getDataBinder this cannot happen, because group 0 together with a positive index means a
    // value from 1 to 50.
    return null;
  }

  /**
   * Same pattern as the first creation method, for local indices 51 to 100. It accepts one tag per
   * index, builds a new binding on a match and throws IllegalArgumentException naming the layout
   * on a mismatch. It returns null only for an index outside this range.
   */
  public final ViewDataBinding createBindingForLayouts51To100(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Cases 51 to 100 form an unbroken run, covering every index that (index - 1) / 50 maps to
    // group 1, from (51 - 1) / 50 = 1 up to (100 - 1) / 50 = 1.
    switch(localizedLayoutId) {
      // First case of the second group. dialog_life_suggestion's index 51 is the smallest value
      // for which (index - 1) / 50 equals 1.
      case  51: {
        if ("layout/dialog_life_suggestion_0".equals(tag)) {
          return new LifeSuggestionDialogBinding(component, view);
        }
        // The message uses the bare layout name, without "layout/" or "_0". A view tagged
        // "layout/dialog_back_0" that reaches this case produces "The tag for
        // dialog_life_suggestion is invalid. Received: layout/dialog_back_0".
        throw new IllegalArgumentException("The tag for dialog_life_suggestion is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/dialog_outside_power_0".equals(tag)) {
          return new OutsidePowerDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_outside_power is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/dialog_outside_weather_alarm_0".equals(tag)) {
          return new OutsideWeatherAlarmDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_outside_weather_alarm is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/dialog_permission_guide_0".equals(tag)) {
          return new PermissionGuideDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permission_guide is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/dialog_permission_location_0".equals(tag)) {
          return new PermissionLocationDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permission_location is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/dialog_permission_storage_0".equals(tag)) {
          return new PermissionStorageDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permission_storage is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/dialog_policy_guide_agree_0".equals(tag)) {
          return new PolicyGuideAgreeDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_policy_guide_agree is invalid. Received: " + tag);
      }
      // dialog_progress (index 58) builds ProgressDialogBinding, while app_dialog_progress (index
      // 46) is handled in the first group. Their tag strings differ, so a view inflated from one
      // layout cannot pass the other's check.
      case  58: {
        if ("layout/dialog_progress_0".equals(tag)) {
          return new ProgressDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/dialog_share_introduction_layout_0".equals(tag)) {
          return new ShareIntroductionDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_introduction_layout is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/dialog_single_permission_0".equals(tag)) {
          return new SinglePermissionDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_single_permission is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/dialog_unsubscribe_0".equals(tag)) {
          return new UnsubscribeDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_unsubscribe is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/dialog_unsubscribe_protocol_0".equals(tag)) {
          return new UnsubscribeProtocolDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_unsubscribe_protocol is invalid. Received: " + tag);
      }
      // fm_news carries none of the activity_, fragment_ or item_ prefixes, yet its tag follows
      // the same rule as every other case: "layout/", then the layout name, then "_0".
      case  63: {
        if ("layout/fm_news_0".equals(tag)) {
          return new FmNewsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fm_news is invalid. Received: " + tag);
      }
      // fragment_add_weather (index 64) builds AddWeatherFragmentBinding. The activity_add_weather
      // layout is index 2, sits in the first group and builds AddWeatherBinding.
      case  64: {
        if ("layout/fragment_add_weather_0".equals(tag)) {
          return new AddWeatherFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_weather is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/fragment_air_main_0".equals(tag)) {
          return new AirMainFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_air_main is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/fragment_choose_city_0".equals(tag)) {
          return new ChooseCityFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_city is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/fragment_forecast_15_day_layout_0".equals(tag)) {
          return new Forecast15DayFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forecast_15_day_layout is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/fragment_home_layout_0".equals(tag)) {
          return new HomeFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_layout is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/fragment_lock_screen_top_fragment_0".equals(tag)) {
          return new LockScreenTopFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lock_screen_top_fragment is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/fragment_lock_screen_weather_0".equals(tag)) {
          return new LockScreenWeatherFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lock_screen_weather is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/fragment_play_way_0".equals(tag)) {
          return new PlayWayFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_play_way is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/fragment_recommend_choose_0".equals(tag)) {
          return new RecommendChooseFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommend_choose is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/fragment_test_express_0".equals(tag)) {
          return new TestExpressFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_test_express is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/fragment_tool_manager_0".equals(tag)) {
          return new ToolManagerFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tool_manager is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/fragment_video_clean_inner_0".equals(tag)) {
          return new VideoCleanInnerFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_clean_inner is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/fragment_video_clean_layout_0".equals(tag)) {
          return new VideoCleanFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_clean_layout is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/fragment_video_detail_0".equals(tag)) {
          return new VideoDetailFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_detail is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/fragment_virus_clean_0".equals(tag)) {
          return new VirusCleanFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_virus_clean is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/fragment_virus_clean_layout_0".equals(tag)) {
          return new VirusCleanLayoutFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_virus_clean_layout is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/fragment_virus_scan_0".equals(tag)) {
          return new VirusScanFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_virus_scan is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/fragment_virus_scan_result_0".equals(tag)) {
          return new VirusScanResultFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_virus_scan_result is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/fragment_weather_layout_0".equals(tag)) {
          return new WeatherFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weather_layout is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/item_anti_virus_result_0".equals(tag)) {
          return new AntiVirusResultItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_anti_virus_result is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/item_detail_date_layout_0".equals(tag)) {
          return new DetailDateItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_date_layout is invalid. Received: " + tag);
      }
      // The literal must reproduce the layout name character for character, because equals
      // compares the whole string. Renaming this layout means changing this literal, the exception
      // message, the layoutIdMap key and the InnerLayoutIdLookup entry together.
      case  85: {
        if ("layout/item_dupliate_file_layout_0".equals(tag)) {
          return new DuplicateFileItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dupliate_file_layout is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/item_duplicate_content_0".equals(tag)) {
          return new DuplicateContentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_duplicate_content is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/item_duplicate_top_layout_0".equals(tag)) {
          return new DuplicateTopItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_duplicate_top_layout is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/item_fm_clean_layout_0".equals(tag)) {
          return new FmCleanItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fm_clean_layout is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/item_fm_file_preview_0".equals(tag)) {
          return new FmFilePreviewItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fm_file_preview is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout/item_fm_image_video_0".equals(tag)) {
          return new FmImageVideoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fm_image_video is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/item_fm_other_file_0".equals(tag)) {
          return new FmOtherFileItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fm_other_file is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/item_forecast_date_layout_0".equals(tag)) {
          return new ForecastDateItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_forecast_date_layout is invalid. Received: " + tag);
      }
      // item_forecast_weather_24_hour_view (index 93) builds Forecast24HourItemBinding.
      // view_forecast_weather_24_hour_view shares the suffix but is index 112 in the third group
      // and builds ForecastView24HourBinding.
      case  93: {
        if ("layout/item_forecast_weather_24_hour_view_0".equals(tag)) {
          return new Forecast24HourItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_forecast_weather_24_hour_view is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/item_weather_day_state_list_normal_0".equals(tag)) {
          return new WeatherDayStateListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_weather_day_state_list_normal is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout/item_weather_day_state_trend_normal_0".equals(tag)) {
          return new WeatherDayStateTrendItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_weather_day_state_trend_normal is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/item_weather_detail_life_index_layout_0".equals(tag)) {
          return new WeatherDetailLifeIndexItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_weather_detail_life_index_layout is invalid. Received: " + tag);
      }
      case  97: {
        if ("layout/item_weather_hour_state_layout_0".equals(tag)) {
          return new WeatherHourStateItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_weather_hour_state_layout is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/item_weather_life_index_layout_0".equals(tag)) {
          return new WeatherLifeIndexItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_weather_life_index_layout is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout/layout_choose_location_0".equals(tag)) {
          return new ChooseLocationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_choose_location is invalid. Received: " + tag);
      }
      // Index 100 is the last of the second group, since (100 - 1) / 50 = 1. The next index, 101,
      // moves to the third method.
      case  100: {
        if ("layout/layout_kill_virus_result_provider_view_0".equals(tag)) {
          return new KillVirusResultProviderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_kill_virus_result_provider_view is invalid. Received: " + tag);
      }
    }
    // Falls through only for an index with no case above, meaning one below 51 or above 100.
    // getDataBinder never passes such a value here.
    return null;
  }

  /**
   * Third and last creation method, covering indices 101 to 121 with the same pattern of accept
   * and construct, or throw. The range stops at 121 because that is the highest index in
   * layoutIdMap, so this group holds 21 layouts instead of 50.
   */
  public final ViewDataBinding createBindingForLayouts101To121(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Every index from 101 to 121 has a case. Values from 122 to 150 would also compute group 2
    // and arrive here, where they would match nothing and return null.
    switch(localizedLayoutId) {
      // Worked path: layout_saving_battery_result_provider has index 101, and (101 - 1) / 50 = 2,
      // so getDataBinder calls this method. This case then builds a
      // SavingBatteryResultProviderBinding when the tag is
      // "layout/layout_saving_battery_result_provider_0".
      case  101: {
        if ("layout/layout_saving_battery_result_provider_0".equals(tag)) {
          return new SavingBatteryResultProviderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_saving_battery_result_provider is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/main_activity_fragment_container_0".equals(tag)) {
          return new MainFragmentContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_fragment_container is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/main_dialog_wifi_state_0".equals(tag)) {
          return new MainWifiStateDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for main_dialog_wifi_state is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/main_outside_dialog_layout_0".equals(tag)) {
          return new MainOutsideDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for main_outside_dialog_layout is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/power_optimize_layout_0".equals(tag)) {
          return new PowerOptimizeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for power_optimize_layout is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/power_save_layout_0".equals(tag)) {
          return new PowerSaveBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for power_save_layout is invalid. Received: " + tag);
      }
      case  107: {
        if ("layout/title_white_layout_0".equals(tag)) {
          return new TitleWhiteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for title_white_layout is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/view_clean_toolbar_layout_0".equals(tag)) {
          return new CleanToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_clean_toolbar_layout is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/view_floating_weather_expansion_layout_0".equals(tag)) {
          return new FloatingWeatherExpansionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_floating_weather_expansion_layout is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/view_floating_weather_pack_up_layout_0".equals(tag)) {
          return new FloatingWeatherPackUpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_floating_weather_pack_up_layout is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/view_forecast_lunar_calendar_layout_0".equals(tag)) {
          return new ForecastLunarCalendarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_forecast_lunar_calendar_layout is invalid. Received: " + tag);
      }
      // view_forecast_weather_24_hour_view is index 112 and builds ForecastView24HourBinding. The
      // item_ layout with the same suffix is index 93, handled by the second method.
      case  112: {
        if ("layout/view_forecast_weather_24_hour_view_0".equals(tag)) {
          return new ForecastView24HourBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_forecast_weather_24_hour_view is invalid. Received: " + tag);
      }
      case  113: {
        if ("layout/view_home_toolbar_layout_0".equals(tag)) {
          return new HomeToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_toolbar_layout is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/view_network_state_layout_0".equals(tag)) {
          return new NetworkStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_network_state_layout is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/view_setting_toolbar_layout_0".equals(tag)) {
          return new SettingToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_setting_toolbar_layout is invalid. Received: " + tag);
      }
      // view_weather_day_state_display builds WeatherDayStateDisplayBinding2, and the next case,
      // view_weather_hour_state_display, builds WeatherHourStateDisplayBinding2. The tag strings
      // still use the plain layout names.
      case  116: {
        if ("layout/view_weather_day_state_display_0".equals(tag)) {
          return new WeatherDayStateDisplayBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_weather_day_state_display is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/view_weather_hour_state_display_0".equals(tag)) {
          return new WeatherHourStateDisplayBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_weather_hour_state_display is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/view_weather_life_index_layout_0".equals(tag)) {
          return new WeatherLifeIndexViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_weather_life_index_layout is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/view_weather_state_display_0".equals(tag)) {
          return new WeatherStateDisplayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_weather_state_display is invalid. Received: " + tag);
      }
      case  120: {
        if ("layout/view_weather_suggest_display_0".equals(tag)) {
          return new WeatherSuggestDisplayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_weather_suggest_display is invalid. Received: " + tag);
      }
      // Last case overall. Index 121 gives (121 - 1) / 50 = 2, the highest group that
      // getDataBinder checks.
      case  121: {
        if ("layout/wx_clean_item_layout_0".equals(tag)) {
          return new WxCleanItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for wx_clean_item_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 101 to 121.
    return null;
  }

  /**
   * Returns the mappers of two other packages alongside this one. Every call builds a new list
   * holding fresh mapper instances, and the capacity of 2 matches the two entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.torsavio.library.DataBinderMapperImpl());
    result.add(new com.meet.module_base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Creates the binding for a single root view. The R.layout id is first turned into a local
   * index, and an id this mapper does not list gives 0 and a null result. For a listed id the view
   * must carry a tag. The index then picks one of three creation methods, whose own tag check can
   * still throw IllegalArgumentException.
   */
  @SuppressWarnings("unchecked")
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an id that was never put, so an unknown layout id produces 0
    // instead of an exception.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // Indices start at 1, so any positive value is a layout from the table. A value of 0 skips
    // straight to the null return at the end.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the creation method compares the same object that
      // was checked for null here.
      final Object tag = view.getTag();
      // A null tag throws RuntimeException here, before any creation method runs. Along this path
      // the "Received: null" message of the per-layout throws is therefore never reached.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 per method
      int group = (localizedLayoutId - 1) / 50;
      // Group 0 covers indices 1 to 50. For example, activity_splash's index 23 gives (23 - 1) /
      // 50 = 0, because integer division drops the remainder.
      if (group == 0) {
        return createBindingForLayouts1To50(component, view, localizedLayoutId, tag);
      }
      // Group 1 covers indices 51 to 100. For example, fragment_home_layout's index 68 gives 67 /
      // 50 = 1.
      if (group == 1) {
        return createBindingForLayouts51To100(component, view, localizedLayoutId, tag);
      }
      // Group 2 covers indices 101 to 121. For example, wx_clean_item_layout's index 121 gives 120
      // / 50 = 2.
      if (group == 2) {
        return createBindingForLayouts101To121(component, view, localizedLayoutId, tag);
      }
    }
    // Returned for an id that is missing from layoutIdMap. Indices stop at 121, so every positive
    // index falls inside one of the three groups, and listed ids never reach this line.
    return null;
  }

  /**
   * Variant that takes several root views. It returns null for a null or empty array and looks up
   * the layout id. For a listed id it requires the first view's tag to be non-null and throws
   * RuntimeException otherwise.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Returning before the lookup keeps views[0] from being read on an empty array, which would
    // otherwise throw ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other entries of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: turns a tag string such as "layout/dialog_back_0" into
   * R.layout.dialog_back. A null tag, or a tag absent from InnerLayoutIdLookup, gives 0, the same
   * "not found" value that layoutIdMap uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 without consulting the map.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key. The null test on the next line keeps that null
    // from being unboxed into an int, which would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding variable id; for example, 8388610 gives "viewModel" and 0 gives
   * "_all". SparseArray.get returns null for an id that was never put, and that null is passed
   * straight back, so callers get null for any unlisted id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Table of the five variable ids that convertBrIdToString can name. It is filled once in its
   * static block and only read afterwards by the code shown.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0 is named "_all". The other four ids run consecutively from 8388608 to 8388611, one
      // per name, and any id outside these five has no name in this table.
      sKeys.put(0, "_all");
      sKeys.put(8388608, "select");
      sKeys.put(8388609, "selectAll");
      sKeys.put(8388610, "viewModel");
      sKeys.put(8388611, "vm");
    }
  }

  /**
   * Maps each accepted tag string back to its R.layout id, with one entry per local index, 121 in
   * all. Each key is the exact literal that the creation methods compare against, so the two sets
   * of strings must change together.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(121);

    static {
      // Keys use the same "layout/<name>_0" form as the tag checks. So for a layout listed here,
      // passing the id from getLayoutId(tag) to getDataBinder leads to the case whose equals test
      // accepts that same tag.
      sKeys.put("layout/activity_ad_setup_0", R.layout.activity_ad_setup);
      sKeys.put("layout/activity_add_weather_0", R.layout.activity_add_weather);
      sKeys.put("layout/activity_air_map_0", R.layout.activity_air_map);
      sKeys.put("layout/activity_anti_virus_0", R.layout.activity_anti_virus);
      sKeys.put("layout/activity_aqi_describe_0", R.layout.activity_aqi_describe);
      sKeys.put("layout/activity_calendar_0", R.layout.activity_calendar);
      sKeys.put("layout/activity_choose_city_0", R.layout.activity_choose_city);
      sKeys.put("layout/activity_duplicate_file_0", R.layout.activity_duplicate_file);
      sKeys.put("layout/activity_duplicate_preview_file_0", R.layout.activity_duplicate_preview_file);
      sKeys.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      sKeys.put("layout/activity_fm_image_video_0", R.layout.activity_fm_image_video);
      sKeys.put("layout/activity_fm_preview_0", R.layout.activity_fm_preview);
      sKeys.put("layout/activity_fragment_container_0", R.layout.activity_fragment_container);
      sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
      sKeys.put("layout/activity_life_index_details_0", R.layout.activity_life_index_details);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_news_layout_0", R.layout.activity_news_layout);
      sKeys.put("layout/activity_opt_result_0", R.layout.activity_opt_result);
      sKeys.put("layout/activity_phone_lighten_layout_0", R.layout.activity_phone_lighten_layout);
      sKeys.put("layout/activity_search_city_0", R.layout.activity_search_city);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_share_0", R.layout.activity_share);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_test_weather_source_0", R.layout.activity_test_weather_source);
      sKeys.put("layout/activity_weather_alarm_detail_0", R.layout.activity_weather_alarm_detail);
      sKeys.put("layout/activity_weather_details_0", R.layout.activity_weather_details);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/adapter_add_city_edit_item_0", R.layout.adapter_add_city_edit_item);
      sKeys.put("layout/adapter_add_city_preview_item_0", R.layout.adapter_add_city_preview_item);
      sKeys.put("layout/adapter_air_content_15_days_0", R.layout.adapter_air_content_15_days);
      sKeys.put("layout/adapter_air_content_24_hours_0", R.layout.adapter_air_content_24_hours);
      sKeys.put("layout/adapter_air_content_aqi_0", R.layout.adapter_air_content_aqi);
      sKeys.put("layout/adapter_air_content_distance_0", R.layout.adapter_air_content_distance);
      sKeys.put("layout/adapter_air_content_express_0", R.layout.adapter_air_content_express);
      sKeys.put("layout/adapter_air_content_now_0", R.layout.adapter_air_content_now);
      sKeys.put("layout/adapter_air_content_suggest_0", R.layout.adapter_air_content_suggest);
      sKeys.put("layout/adapter_air_describe_item_0", R.layout.adapter_air_describe_item);
      sKeys.put("layout/adapter_air_main_fragment_suggest_item_0", R.layout.adapter_air_main_fragment_suggest_item);
      sKeys.put("layout/adapter_air_map_detail_des_item_0", R.layout.adapter_air_map_detail_des_item);
      sKeys.put("layout/adapter_air_native_ad_0", R.layout.adapter_air_native_ad);
      sKeys.put("layout/adapter_choose_item_0", R.layout.adapter_choose_item);
      sKeys.put("layout/adapter_life_index_detail_item_0", R.layout.adapter_life_index_detail_item);
      sKeys.put("layout/adapter_lock_fragment_suggest_item_0", R.layout.adapter_lock_fragment_suggest_item);
      sKeys.put("layout/adapter_search_city_item_0", R.layout.adapter_search_city_item);
      sKeys.put("layout/adapter_tool_manager_item_0", R.layout.adapter_tool_manager_item);
      sKeys.put("layout/app_dialog_progress_0", R.layout.app_dialog_progress);
      sKeys.put("layout/dialog_add_city_0", R.layout.dialog_add_city);
      sKeys.put("layout/dialog_back_0", R.layout.dialog_back);
      sKeys.put("layout/dialog_confirm_stop_0", R.layout.dialog_confirm_stop);
      sKeys.put("layout/dialog_delete_confirm_layout_0", R.layout.dialog_delete_confirm_layout);
      sKeys.put("layout/dialog_life_suggestion_0", R.layout.dialog_life_suggestion);
      sKeys.put("layout/dialog_outside_power_0", R.layout.dialog_outside_power);
      sKeys.put("layout/dialog_outside_weather_alarm_0", R.layout.dialog_outside_weather_alarm);
      sKeys.put("layout/dialog_permission_guide_0", R.layout.dialog_permission_guide);
      sKeys.put("layout/dialog_permission_location_0", R.layout.dialog_permission_location);
      sKeys.put("layout/dialog_permission_storage_0", R.layout.dialog_permission_storage);
      sKeys.put("layout/dialog_policy_guide_agree_0", R.layout.dialog_policy_guide_agree);
      sKeys.put("layout/dialog_progress_0", R.layout.dialog_progress);
      sKeys.put("layout/dialog_share_introduction_layout_0", R.layout.dialog_share_introduction_layout);
      sKeys.put("layout/dialog_single_permission_0", R.layout.dialog_single_permission);
      sKeys.put("layout/dialog_unsubscribe_0", R.layout.dialog_unsubscribe);
      sKeys.put("layout/dialog_unsubscribe_protocol_0", R.layout.dialog_unsubscribe_protocol);
      sKeys.put("layout/fm_news_0", R.layout.fm_news);
      sKeys.put("layout/fragment_add_weather_0", R.layout.fragment_add_weather);
      sKeys.put("layout/fragment_air_main_0", R.layout.fragment_air_main);
      sKeys.put("layout/fragment_choose_city_0", R.layout.fragment_choose_city);
      sKeys.put("layout/fragment_forecast_15_day_layout_0", R.layout.fragment_forecast_15_day_layout);
      sKeys.put("layout/fragment_home_layout_0", R.layout.fragment_home_layout);
      sKeys.put("layout/fragment_lock_screen_top_fragment_0", R.layout.fragment_lock_screen_top_fragment);
      sKeys.put("layout/fragment_lock_screen_weather_0", R.layout.fragment_lock_screen_weather);
      sKeys.put("layout/fragment_play_way_0", R.layout.fragment_play_way);
      sKeys.put("layout/fragment_recommend_choose_0", R.layout.fragment_recommend_choose);
      sKeys.put("layout/fragment_test_express_0", R.layout.fragment_test_express);
      sKeys.put("layout/fragment_tool_manager_0", R.layout.fragment_tool_manager);
      sKeys.put("layout/fragment_video_clean_inner_0", R.layout.fragment_video_clean_inner);
      sKeys.put("layout/fragment_video_clean_layout_0", R.layout.fragment_video_clean_layout);
      sKeys.put("layout/fragment_video_detail_0", R.layout.fragment_video_detail);
      sKeys.put("layout/fragment_virus_clean_0", R.layout.fragment_virus_clean);
      sKeys.put("layout/fragment_virus_clean_layout_0", R.layout.fragment_virus_clean_layout);
      sKeys.put("layout/fragment_virus_scan_0", R.layout.fragment_virus_scan);
      sKeys.put("layout/fragment_virus_scan_result_0", R.layout.fragment_virus_scan_result);
      sKeys.put("layout/fragment_weather_layout_0", R.layout.fragment_weather_layout);
      sKeys.put("layout/item_anti_virus_result_0", R.layout.item_anti_virus_result);
      sKeys.put("layout/item_detail_date_layout_0", R.layout.item_detail_date_layout);
      sKeys.put("layout/item_dupliate_file_layout_0", R.layout.item_dupliate_file_layout);
      sKeys.put("layout/item_duplicate_content_0", R.layout.item_duplicate_content);
      sKeys.put("layout/item_duplicate_top_layout_0", R.layout.item_duplicate_top_layout);
      sKeys.put("layout/item_fm_clean_layout_0", R.layout.item_fm_clean_layout);
      sKeys.put("layout/item_fm_file_preview_0", R.layout.item_fm_file_preview);
      sKeys.put("layout/item_fm_image_video_0", R.layout.item_fm_image_video);
      sKeys.put("layout/item_fm_other_file_0", R.layout.item_fm_other_file);
      sKeys.put("layout/item_forecast_date_layout_0", R.layout.item_forecast_date_layout);
      sKeys.put("layout/item_forecast_weather_24_hour_view_0", R.layout.item_forecast_weather_24_hour_view);
      sKeys.put("layout/item_weather_day_state_list_normal_0", R.layout.item_weather_day_state_list_normal);
      sKeys.put("layout/item_weather_day_state_trend_normal_0", R.layout.item_weather_day_state_trend_normal);
      sKeys.put("layout/item_weather_detail_life_index_layout_0", R.layout.item_weather_detail_life_index_layout);
      sKeys.put("layout/item_weather_hour_state_layout_0", R.layout.item_weather_hour_state_layout);
      sKeys.put("layout/item_weather_life_index_layout_0", R.layout.item_weather_life_index_layout);
      sKeys.put("layout/layout_choose_location_0", R.layout.layout_choose_location);
      sKeys.put("layout/layout_kill_virus_result_provider_view_0", R.layout.layout_kill_virus_result_provider_view);
      sKeys.put("layout/layout_saving_battery_result_provider_0", R.layout.layout_saving_battery_result_provider);
      sKeys.put("layout/main_activity_fragment_container_0", R.layout.main_activity_fragment_container);
      sKeys.put("layout/main_dialog_wifi_state_0", R.layout.main_dialog_wifi_state);
      sKeys.put("layout/main_outside_dialog_layout_0", R.layout.main_outside_dialog_layout);
      sKeys.put("layout/power_optimize_layout_0", R.layout.power_optimize_layout);
      sKeys.put("layout/power_save_layout_0", R.layout.power_save_layout);
      sKeys.put("layout/title_white_layout_0", R.layout.title_white_layout);
      sKeys.put("layout/view_clean_toolbar_layout_0", R.layout.view_clean_toolbar_layout);
      sKeys.put("layout/view_floating_weather_expansion_layout_0", R.layout.view_floating_weather_expansion_layout);
      sKeys.put("layout/view_floating_weather_pack_up_layout_0", R.layout.view_floating_weather_pack_up_layout);
      sKeys.put("layout/view_forecast_lunar_calendar_layout_0", R.layout.view_forecast_lunar_calendar_layout);
      sKeys.put("layout/view_forecast_weather_24_hour_view_0", R.layout.view_forecast_weather_24_hour_view);
      sKeys.put("layout/view_home_toolbar_layout_0", R.layout.view_home_toolbar_layout);
      sKeys.put("layout/view_network_state_layout_0", R.layout.view_network_state_layout);
      sKeys.put("layout/view_setting_toolbar_layout_0", R.layout.view_setting_toolbar_layout);
      sKeys.put("layout/view_weather_day_state_display_0", R.layout.view_weather_day_state_display);
      sKeys.put("layout/view_weather_hour_state_display_0", R.layout.view_weather_hour_state_display);
      sKeys.put("layout/view_weather_life_index_layout_0", R.layout.view_weather_life_index_layout);
      sKeys.put("layout/view_weather_state_display_0", R.layout.view_weather_state_display);
      sKeys.put("layout/view_weather_suggest_display_0", R.layout.view_weather_suggest_display);
      // Last of the 121 entries. It matches index 121 in layoutIdMap and the final case of the
      // third creation method.
      sKeys.put("layout/wx_clean_item_layout_0", R.layout.wx_clean_item_layout);
    }
  }
}
