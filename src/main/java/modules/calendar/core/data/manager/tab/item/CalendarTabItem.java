/*
 * Holds one row of the calendar tab list: an int type plus data slots, and a row fills only the
 * slots it uses. Every setter returns the item itself, so a row can be built in one chained
 * expression such as new CalendarTabItem().setType(t).setZhouGon(bean).
 */
package modules.calendar.core.data.manager.tab.item;

import com.fennovel.kmwnl.module.calendar.bean.CalendarTabBean;
import com.fennovel.kmwnl.module.calendar.bean.CalendarZhouGonBean;
import com.fennovel.kmwnl.module.calendar.bean.RemindListBean;
import com.fennovel.kmwnl.module.calendar.bean.ThatYearTodayBean;

import java.util.List;

/**
 * One row of the calendar tab: its type and the data it shows.
 */
public class CalendarTabItem {
    /**
     * Nothing here ties a type value to the slot that is filled, so readers get null from any slot
     * that was never set.
     */
    private int type;
    private List<CalendarTabBean.CalendarWeatherFifteen> weatherFifteen;
    /**
     * The preview and the full list hold the same element type in separate slots, and neither is
     * ever filled from the other.
     */
    private List<RemindListBean> remindPreview;
    private List<RemindListBean> remindList;
    private ThatYearTodayBean thatYearToday;
    private CalendarZhouGonBean zhouGon;

    public int getType() {
        return type;
    }

    public CalendarTabItem setType(int type) {
        this.type = type;
        return this;
    }

    public List<CalendarTabBean.CalendarWeatherFifteen> getWeatherFifteen() {
        return weatherFifteen;
    }

    /**
     * The list is stored by reference and not copied, so later changes the caller makes to it show
     * in this row.
     */
    public CalendarTabItem setWeatherFifteen(List<CalendarTabBean.CalendarWeatherFifteen> weatherFifteen) {
        this.weatherFifteen = weatherFifteen;
        return this;
    }

    public List<RemindListBean> getRemindPreview() {
        return remindPreview;
    }

    public CalendarTabItem setRemindPreview(List<RemindListBean> remindPreview) {
        this.remindPreview = remindPreview;
        return this;
    }

    public List<RemindListBean> getRemindList() {
        return remindList;
    }

    public CalendarTabItem setRemindList(List<RemindListBean> remindList) {
        this.remindList = remindList;
        return this;
    }

    public ThatYearTodayBean getThatYearToday() {
        return thatYearToday;
    }

    public CalendarTabItem setThatYearToday(ThatYearTodayBean thatYearToday) {
        this.thatYearToday = thatYearToday;
        return this;
    }

    public CalendarZhouGonBean getZhouGon() {
        return zhouGon;
    }

    public CalendarTabItem setZhouGon(CalendarZhouGonBean zhouGon) {
        this.zhouGon = zhouGon;
        return this;
    }
}
