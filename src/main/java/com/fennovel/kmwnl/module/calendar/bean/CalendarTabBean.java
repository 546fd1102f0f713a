package com.fennovel.kmwnl.module.calendar.bean;

import java.util.List;

/**
 * The calendar tab's data: the city's next fifteen days and the constellation list.
 */
public class CalendarTabBean {
    private List<CalendarWeatherFifteen> weatherFifteen;
    private List<Object> constellationList;

    public List<CalendarWeatherFifteen> getWeatherFifteen() {
        return weatherFifteen;
    }

    public List<Object> getConstellationList() {
        return constellationList;
    }

    /** One forecast day: date "yyyy-MM-dd", week "周一", temperatures and weather code. */
    public static class CalendarWeatherFifteen {
        private String date;
        private String week;
        private int high;
        private int low;
        private int code;

        public String getDate() {
            return date;
        }

        public String getWeek() {
            return week;
        }

        public int getHigh() {
            return high;
        }

        public int getLow() {
            return low;
        }

        public int getCode() {
            return code;
        }
    }
}
