/*
 * Holds string constants in a slash-separated path form, one per screen, so other code can refer
 * to a screen by name instead of repeating the literal. Every value except FIFTEEN_VIEW starts
 * with the /weather/ group, and a few add a third segment. The class has no state and no methods.
 */
package app.ads;

/**
 * Each field is a static final String with a literal value, so it is a compile-time constant that
 * gets inlined into the classes that use it; a changed value takes effect there only after those
 * classes are recompiled.
 */
public class RouteUrls {
    /**
     * REMIND_TYPE1_BJ is a flat path of its own that only shares the remind_type1 prefix with
     * REMIND_TYPE1 below; it is not nested under it.
     */
    public static final String REMIND_TYPE1_BJ = "/weather/remind_type1_BJ";
    public static final String YEAR_DETITLE = "/weather/year_detitle";
    public static final String ONEIROMANCY_SEARCH = "/weather/oneiromancy_seach";
    public static final String ONEIROMANCY_LIST = "/weather/oneiromancy_list";
    public static final String ONEIROMANCY_DETITLE = "/weather/oneiromancy_detitle";
    /**
     * The only value whose first segment is /fifteen/ rather than /weather/.
     */
    public static final String FIFTEEN_VIEW = "/fifteen/fifteen_view";

    /**
     * 启动页
     */
    public static final String SPLASH = "/weather/splash";
    /**
     * 热启动页面
     */
    public static final String HOT_SPLASH = "/weather/hotSplash";
    /**
     * 首页面
     */
    public static final String HOMEPAGE = "/weather/homepage";
    /**
     * 选择城市页面
     */
    public static final String SELECT_CITY = "/weather/selectCity";
    /**
     * 空气质量页
     */
    public static final String AQI_DETAIL = "/weather/aqiDetail";
    /**
     * 关于页
     */
    public static final String ABOUT = "/weather/about";
    /**
     * 降雨预警页
     */
    public static final String RAIN_WARNING = "/weather/rainWarning";
    /**
     * 预警详情页
     */
    public static final String WARNING_DETAIL = "/weather/Warning/Detail";
    /**
     * 生活指数详情页
     */
    public static final String LIVING_DETAIL = "/weather/living/Detail";
    /**
     * 城市排行榜
     */
    public static final String CITY_RANK = "/weather/cityRank";
    /**
     * 气温排行榜
     */
    public static final String TEMP_RANK = "/weather/tempRank";
    /**
     *城市列表分级页
     */
    public static final String SEARCH_CITY_LEVENT_SUB = "/weather/searchCityLeventSub";

    /**
     * 验证码登录页
     */
    public static final String MINE_LOGIN_CODE = "/weather/mine_login_code";


    public static final String MINE_LOGIN = "/weather/mine_login";

    public static final String MINE_INFO_EDIT = "/weather/mine_info_edit";

    public static final String MINE_TOOL_BENEDICTION = "/weather/mine_tool_benediction";

    /**
     * Adds a detail segment under the MINE_TOOL_BENEDICTION path, in lower case, whereas
     * WARNING_DETAIL and LIVING_DETAIL use a capitalised Detail; string matching is
     * case-sensitive, so the spelling must be kept exactly.
     */
    public static final String MINE_TOOL_BENEDICTION_DETAIL = "/weather/mine_tool_benediction/detail";

    /**
     * AQI_PAGE and AQI_DETAIL are different strings (aqi_page and aqiDetail), so they do not name
     * the same route.
     */
    public static final String AQI_PAGE = "/weather/aqi_page";

    public static final String WEATHER_MODULE = "/weather/weather_module";
    public static final String WEATHER_SHARE_PAGE = "/weather/weather_share_page";

    public static final String WEATHER_ADD_TIME = "/weather/weather_add_time";

    public static final String REMIND_TYPE1 = "/weather/remind_type1";

    public static final String REMIND_TYPE2 = "/weather/remind_type2";

    public static final String REMIND_TYPE3 = "/weather/remind_type3";

    public static final String REMIND_TYPE4 = "/weather/remind_type4";

    public static final String REMIND_LIST = "/weather/remind_list";
}
