/*
 * A forecast holds a list of days and a rain object with its own list of entries. Each day pairs
 * its temperatures and weather code with a nested almanac date and week. Every field starts at the
 * Java default, which is null for lists and objects and zero for numbers. Only the day list and
 * each day's timestamp have setters, so everything else keeps what the deserializer put in.
 */
package com.dorromex.weather.module.fifteen.bean;

import java.util.List;

/**
 * The forty-day forecast as the server sends it: the days, and the rain list.
 */
public class FortyWeatherBean {
    /**
     * Stays null when the data carries no day list, so callers must null-check before iterating;
     * setWeather_list can replace the list wholesale.
     */
    private List<WeatherListBean> weather_list;
    private RainBean rain;

    public List<WeatherListBean> getWeather_list() {
        return weather_list;
    }

    public void setWeather_list(List<WeatherListBean> weather_list) {
        this.weather_list = weather_list;
    }

    public RainBean getRain() {
        return rain;
    }

    public static class WeatherListBean {
        private long timestamp;
        private AlmanacInfoBean almanac_info;
        /**
         * Whole degrees as ints; an absent value reads as 0, which cannot be told apart from a
         * real 0°.
         */
        private int temp_high;
        private int temp_low;
        private int weather_code;

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public AlmanacInfoBean getAlmanac_info() {
            return almanac_info;
        }

        public int getTemp_high() {
            return temp_high;
        }

        public int getTemp_low() {
            return temp_low;
        }

        public int getWeather_code() {
            return weather_code;
        }

        public static class AlmanacInfoBean {
            /** "yyyy-MM-dd" */
            private String date_year;
            /** "周一" to "周日" */
            private String date_week;

            public String getDate_year() {
                return date_year;
            }

            public String getDate_week() {
                return date_week;
            }
        }
    }

    public static class RainBean {
        /**
         * Null when the data has no rain entries, like the day list.
         */
        private List<DetailBean> detail_list;

        public List<DetailBean> getDetail_list() {
            return detail_list;
        }

        public static class DetailBean {
            private String time;
            private String week;
            /**
             * num, like time and week, is kept as text and not parsed.
             */
            private String num;
            private int code;
            private String state;

            public String getTime() {
                return time;
            }

            public String getWeek() {
                return week;
            }

            public String getNum() {
                return num;
            }

            public int getCode() {
                return code;
            }

            public String getState() {
                return state;
            }
        }
    }
}
