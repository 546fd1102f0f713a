/*
 * Has getters only: the low and high come as doubles and the date as a string, left at 0.0 or null
 * when the cached data lacks them.
 */
package com.dorromex.weather.module.weather.bean;

/**
 * The weather cached as JSON under "weather_data": today's temperatures and date.
 */
public class WeatherBean {
    private WeatherToday weatherToday;

    public WeatherToday getWeatherToday() {
        return weatherToday;
    }

    public static class WeatherToday {
        private double tempLow;
        private double tempHigh;
        private String date;

        public double getTempLow() {
            return tempLow;
        }

        public double getTempHigh() {
            return tempHigh;
        }

        public String getDate() {
            return date;
        }
    }
}
