/*
 * Defines event-name keys for statistics, covering bottom-tab clicks, widget and notification
 * entries, push clicks and page views, so that callers share one spelling for each event.
 */
package app.router.ids;

/**
 * Interface fields are implicitly public static final, so each key is a compile-time constant
 * inlined where it is used. Values are case-sensitive, and TAB_WEATHER_15_DAY and TAB_WEATHER_AQI
 * keep their upper-case parts.
 */
public interface StatKeys {

    /**
     * app天气点底部tab首页
     */
    String TAB_WEATHER_HOME = "tab_weather_home";

    /**
     * 15天
     */
    String TAB_WEATHER_15_DAY = "tab_weather_15_DAY";

    /**
     * 天气点底部tabAQI
     */
    String TAB_WEATHER_AQI = "tab_weather_AQI";
    /**
     * 天气点底部tab老黄历
     */
    String TAB_WEATHER_CALENDAR = "tab_weather_calendar";
    /**
     * 天气点生活指数
     */
    String INDEX_OF_LIVING_CLICK = "index_of_living_click";
    /**
     * 天气右侧悬浮广告点击
     */
    String AD_WEATHER_FLOAT_RIGHT_CLICK = "ad_weather_float_right_click";

    /**
     * 41天气桌面小组件启用
     */
    String WIDGET_41_ENABLE = "widget_41_enable";

    /**
     *  42天气桌面小组件启用
     */
    String WIDGET_42_ENABLE = "widget_42_enable";

    /**
     * 点击widget启动app
     */
    String WIDGET_TO_APP = "widget_to_app";

    /**
     * 点击天气常驻通知栏
     */
    String NOTIFICATION_WEATHER_CLICK = "notification_weather_click";
    /**
     * 点击push
     */
    String PUSH_CLICK = "push_click";
    /**
     * 老黄历页面
     */
    String PAGE_ALMANAC = "page_almanac";

    /**
     * 城市排行榜页面
     */
    String PAGE_CITY_RANK = "page_city_rank";
    /**
     * 雨预警页面
     */
    String PAGE_RAIN_WARNING = "page_rain_warning";
    /**
     * 热启动页面
     */
    String PAGE_HOT_SPLASH = "page_hot_splash";
    /**
     * 星座页面
     */
    String PAGE_CONSTELLATION = "page_constellation";
}
