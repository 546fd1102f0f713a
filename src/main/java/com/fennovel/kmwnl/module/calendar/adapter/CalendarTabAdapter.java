/*
 * Every row is one TextView whose text is rebuilt on each bind from the item and from shared
 * state. That state is the selected date of CalendarDateManager and that date's almanac from
 * CalendarDataStore. Because rows 1000 and 1001 read that shared state, a change of selected date
 * shows only after setData or refreshItem redraws them. setData keeps the caller's list itself and
 * redraws all rows.
 */
package com.fennovel.kmwnl.module.calendar.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.kmwnl.core.db.mdoel.api.ApiAllCalendarModel;
import com.fennovel.kmwnl.core.db.mdoel.api.ApiLunarDateModel;
import com.fennovel.kmwnl.module.calendar.adapter.viewholder.NewsViewHolder;
import com.fennovel.kmwnl.module.calendar.bean.CalendarTabBean;
import com.fennovel.kmwnl.module.calendar.bean.RemindListBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import modules.calendar.core.data.manager.CalendarDateManager;
import modules.calendar.core.data.manager.tab.item.CalendarTabItem;
import modules.calendar.core.date.store.CalendarDataStore;

/**
 * The calendar tab's rows, one plain text row per item: 1000 the selected date with its lunar text
 * and the reminder preview, 1008 the reminder list, 1001 the day's 宜/忌, 1006 that-year-today and
 * the dream entry, 1003 the fifteen-day weather; 1004 and 1007 carry no data.
 */
public class CalendarTabAdapter extends RecyclerView.Adapter<CalendarTabAdapter.RowHolder> {
    private List<CalendarTabItem> items = new ArrayList<>();
    private NewsViewHolder.FragmentManagerProvider fragmentManagerProvider;

    public void setData(List<CalendarTabItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    public void setFragmentManagerProvider(NewsViewHolder.FragmentManagerProvider provider) {
        fragmentManagerProvider = provider;
    }

    @Override
    public int getItemViewType(int position) {
        // One layout serves every type; the type only picks the text that text() builds.
        return items.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflated root is cast to TextView, so the row layout's root must be one or this
        // throws ClassCastException.
        return new RowHolder((TextView) LayoutInflater.from(parent.getContext())
                .inflate(com.baige.sxweather.R.layout.item_calendar_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        holder.text.setText(text(items.get(position)));
    }

    private String text(CalendarTabItem item) {
        StringBuilder sb = new StringBuilder();
        CalendarDateManager dates = CalendarDateManager.getInstance();
        // Fetched for every row, though only types 1000 and 1001 read it, and both dereference it
        // without a null check.
        ApiAllCalendarModel day = CalendarDataStore.getInstance().getCalendarData(dates.getSelectedDate().toDate());
        switch (item.getType()) {
            case 1000:
                ApiLunarDateModel lunar = day.getLunar();
                // After the title line this gives e.g. "四月初三 周三 甲辰年[龙]": 年 is appended to the
                // lunar year and the zodiac is bracketed.
                sb.append(dates.getTitleDate()).append('\n').append(lunar.getLunarDate()).append(' ').append(lunar.getWeek())
                        .append(' ').append(lunar.getLunarYear()).append("年[").append(lunar.getZodiac()).append(']');
                appendReminders(sb, item.getRemindPreview());
                break;
            case 1008:
                sb.append("提醒");
                appendReminders(sb, item.getRemindList());
                break;
            case 1001:
                // The 忌 text starts on a new line, so the row has two lines unless the texts hold
                // line breaks.
                sb.append("宜 ").append(day.getTaboo().getAppropriate()).append("\n忌 ").append(day.getTaboo().getTaboo());
                break;
            case 1006:
                // Both parts are optional: with neither the row is blank, and with only the dream
                // entry the text starts with a newline.
                if (item.getThatYearToday() != null) {
                    sb.append("历史上的今天 ").append(item.getThatYearToday().getYear()).append("年 ").append(item.getThatYearToday().getTitle());
                }
                if (item.getZhouGon() != null) {
                    sb.append("\n周公解梦 ").append(item.getZhouGon().getTitle()).append(": ").append(item.getZhouGon().getContent());
                }
                break;
            case 1003:
                sb.append("15日天气");
                // The list is iterated unchecked, so a 1003 item must carry a non-null list; a low
                // of 18 and a high of 26 print as "18~26°".
                for (CalendarTabBean.CalendarWeatherFifteen weather : item.getWeatherFifteen()) {
                    sb.append('\n').append(weather.getDate()).append(' ').append(weather.getWeek()).append(' ')
                            .append(weather.getLow()).append('~').append(weather.getHigh()).append('°');
                }
                break;
            // 1004, 1007 and unknown types leave the builder empty, so their rows show no text.
            default:
                break;
        }
        return sb.toString();
    }

    private static void appendReminders(StringBuilder sb, List<RemindListBean> reminders) {
        if (reminders == null) {
            return;
        }
        // No year is shown: a begin time in ms for 1 May, 08:30 in the device's time zone prints
        // as "05-01 08:30", then the remark.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        for (RemindListBean remind : reminders) {
            sb.append('\n').append(format.format(remind.getBeginTime())).append(' ').append(remind.getRemark());
        }
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final TextView text;

        RowHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
