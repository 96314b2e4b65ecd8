// Stand-in for the weather SDK's protocol entities (protobuf-nano messages, outer class nano.Weather):
// plain data with public fields, filled by Gson from the weather data file (see
// com.zenralix.weather.data.WeatherRepository). Only the fields the app reads.
// Times are strings: "yyyy-MM-dd HH:mm" (updateTime, hour and hourly AQI dataTime),
// "yyyy-MM-dd" (day date, daily AQI dataTime), "HH:mm" (sunrise/sunset). Weather codes are strings.
package nano;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Plain data holders with public fields and no serialization code of their own, unlike
 * protobuf-nano messages, which extend MessageNano and read and write their wire format; here Gson
 * fills them by field name from the weather data file, and only LMWeatherDayEntity and
 * WeatherAlert can be parcelled, by writing and reading their fields one by one in the same order.
 */
public final class Weather {

    private Weather() {
    }

    /** Weather now (or, inside DayWeather, the summary of one day). */
    public static final class LMWeatherRealTimeEntity {
        public String code = "";
        /** weather text, e.g. 多云 */
        public String weather = "";
        public double temperature;
        public int apparentTemperature;
        public int minTemperature;
        public int maxTemperature;
        public String sunrise = "";
        public String sunset = "";
        public String updateTime = "";
        public int aqi;
        public String aqiDesc = "";
        /** percent */
        public int precipitationProbability;
        /** percent */
        public int humidity;
        /** hPa */
        public int pressure;
        public String windDir = "";
        public String windClass = "";
        public String windDesc = "";
        /** UV index */
        public int ultraviolet;
        /** metres */
        public int visibility;
    }

    public static final class LMWeatherDayEntity implements Parcelable {
        public String date = "";
        public String weekday = "";
        /** 今天 / 明天 / the weekday */
        public String dayName = "";
        public String sunriseTime = "";
        public String sunsetTime = "";
        public int tempMax;
        public int tempMin;
        /** the day's AQI value */
        public int airQuality;
        public String textDay = "";
        public String textNight = "";
        public String description = "";
        public String codeDay = "";
        public String codeNight = "";

        public LMWeatherDayEntity() {
        }

        private LMWeatherDayEntity(Parcel in) {
            date = in.readString();
            weekday = in.readString();
            dayName = in.readString();
            sunriseTime = in.readString();
            sunsetTime = in.readString();
            tempMax = in.readInt();
            tempMin = in.readInt();
            airQuality = in.readInt();
            textDay = in.readString();
            textNight = in.readString();
            description = in.readString();
            codeDay = in.readString();
            codeNight = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(date);
            dest.writeString(weekday);
            dest.writeString(dayName);
            dest.writeString(sunriseTime);
            dest.writeString(sunsetTime);
            dest.writeInt(tempMax);
            dest.writeInt(tempMin);
            dest.writeInt(airQuality);
            dest.writeString(textDay);
            dest.writeString(textNight);
            dest.writeString(description);
            dest.writeString(codeDay);
            dest.writeString(codeNight);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<LMWeatherDayEntity> CREATOR = new Creator<LMWeatherDayEntity>() {
            @Override
            public LMWeatherDayEntity createFromParcel(Parcel in) {
                return new LMWeatherDayEntity(in);
            }

            @Override
            public LMWeatherDayEntity[] newArray(int size) {
                return new LMWeatherDayEntity[size];
            }
        };
    }

    public static final class LMWeatherHourEntity {
        public String dataTime = "";
        public int temperature;
        /** weather text */
        public String primaryInfo = "";
        /** wind */
        public String secondaryInfo = "";
        public String code = "";
    }

    /** One AQI reading: realtime, one hour, one day or one station. */
    public static final class LMAirQualityEntity {
        public String dataTime = "";
        public int aqi;
        /** level text, e.g. 良 */
        public String desc = "";
        public int pm25;
        public int pm10;
        public int so2;
        public int no2;
        public int o3;
        /** mg/m³ */
        public float co;
    }

    public static final class LMAirStationEntity {
        public String name = "";
        public double latitude;
        public double longitude;
        public LMAirQualityEntity airQuality;
    }

    public static final class LMAirRealTimeAqiEntity {
        public LMAirQualityEntity quality;
        public LMAirStationEntity[] stations = new LMAirStationEntity[0];
    }

    /** One life index, e.g. name 穿衣, level 舒适, detail the advice. */
    public static final class LMLiveSuggestionEntity {
        public String name = "";
        public String level = "";
        public String detail = "";
    }

    public static final class LMLiveCalendarEntity {
        public String date = "";
        public String fitting = "";
        public String taboo = "";
    }

    public static final class WeatherAlert implements Parcelable {
        /** e.g. 暴雨 */
        public String typeName = "";
        /** e.g. 蓝色预警 */
        public String levelName = "";
        /** e.g. 蓝色 */
        public String alertLevel = "";
        public String desc = "";
        public String alertDetail = "";
        public String iconUrl = "";

        public WeatherAlert() {
        }

        private WeatherAlert(Parcel in) {
            typeName = in.readString();
            levelName = in.readString();
            alertLevel = in.readString();
            desc = in.readString();
            alertDetail = in.readString();
            iconUrl = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(typeName);
            dest.writeString(levelName);
            dest.writeString(alertLevel);
            dest.writeString(desc);
            dest.writeString(alertDetail);
            dest.writeString(iconUrl);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<WeatherAlert> CREATOR = new Creator<WeatherAlert>() {
            @Override
            public WeatherAlert createFromParcel(Parcel in) {
                return new WeatherAlert(in);
            }

            @Override
            public WeatherAlert[] newArray(int size) {
                return new WeatherAlert[size];
            }
        };
    }

    public static final class WeatherAlarmResponse {
        public WeatherAlert[] alerts = new WeatherAlert[0];
    }

    public static final class IndexWeatherInfoResponse {
        public LMWeatherRealTimeEntity realtimeWeather;
        public LMWeatherHourEntity[] hourisWeathers = new LMWeatherHourEntity[0];
        public LMWeatherDayEntity[] dayWeathers = new LMWeatherDayEntity[0];
        public LMLiveSuggestionEntity[] daySuggestions = new LMLiveSuggestionEntity[0];
        public LMLiveCalendarEntity calendarInfo;
        public LMAirRealTimeAqiEntity realtimeAqi;
        public LMAirQualityEntity[] hourisAqis = new LMAirQualityEntity[0];
        public LMAirQualityEntity[] daysAqis = new LMAirQualityEntity[0];
    }

    /** One day of the 15-day detail. */
    public static final class DayWeather {
        public LMWeatherRealTimeEntity realtimeWeather;
        public LMWeatherHourEntity[] hourisWeather = new LMWeatherHourEntity[0];
        public LMLiveCalendarEntity realtimeCalendar;
    }

    public static final class DetailWeatherInfoResponse {
        public DayWeather[] dailyWeather = new DayWeather[0];
    }
}
