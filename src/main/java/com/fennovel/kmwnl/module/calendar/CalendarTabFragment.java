/*
 * Runs the almanac tab: a nested scrolling list of calendar cards, a title bar with the selected
 * date, a date picker and a back-to-today button, two operation ad slots, and an ongoing
 * notification with the day's lunar, appropriate and taboo text. Network results for tab data,
 * reminders, thatYearToday and zhouGon are kept in fields that buildTabItems reads when it
 * replaces the adapter's whole list. A successful reminder fetch starts a tab fetch, so reminders
 * reach the cards. Date changes go through EventDispatcher: the picker and today button post
 * DateChangedEvent, and onRefreshEvent redraws the title and two cards. buildTabItems relies on
 * the adapter that initRecyclerView creates in onActivityCreated.
 */
package com.fennovel.kmwnl.module.calendar;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.icecream.adshell.http.AdBean;
import com.fennovel.kmwnl.core.db.mdoel.DBTabooModel;
import com.fennovel.kmwnl.core.db.mdoel.api.ApiAllCalendarModel;
import com.fennovel.kmwnl.core.db.mdoel.api.ApiLunarDateModel;
import com.fennovel.kmwnl.module.calendar.adapter.CalendarTabAdapter;
import com.fennovel.kmwnl.module.calendar.adapter.viewholder.NewsViewHolder;
import com.fennovel.kmwnl.module.calendar.bean.CalendarTabBean;
import com.fennovel.kmwnl.module.calendar.bean.CalendarZhouGonBean;
import com.fennovel.kmwnl.module.calendar.bean.RemindListBean;
import com.fennovel.kmwnl.module.calendar.bean.ThatYearTodayBean;
import com.dorromex.ad.R;
import com.dorromex.baselib.base.BaseFragment;
import com.dorromex.baselib.http2.model.BaseResponse;
import com.dorromex.baselib.widget.nestrecyclerview.ChildRecyclerView;
import com.dorromex.baselib.widget.nestrecyclerview.ParentRecyclerView;
import com.dorromex.weather.mid.notification.NotificationBuilderCompact;
import com.dorromex.weather.push.NotificationReceiver;

import io.reactivex.rxjava3.functions.Consumer;
import modules.ad.shell.AdManager;
import modules.ad.shell.config.AdConfigManager;
import modules.ad.shell.stat.Placement;
import modules.ad.shell.stat.Position;
import modules.ad.shell.stat.operation.OperationClickHandler;
import modules.calendar.core.data.manager.CalendarDateManager;
import modules.calendar.core.data.manager.FloatAdManager;
import modules.calendar.core.data.manager.tab.item.CalendarTabItem;
import modules.calendar.core.date.CalendarDate;
import modules.calendar.core.date.store.CalendarDataStore;
import modules.calendar.core.event.CalendarEvents;
import modules.calendar.core.picker.dialog.DatePickerHelper;
import app.ads.PageRouter;
import app.ads.RouteUrls;
import modules.core.app.api.CalendarApi;
import modules.core.app.calendar.config.params.CalendarParamsManager;
import modules.core.app.calendar.config.params.model.CalendarParams;
import modules.core.app.calendar.event.AdEvents;
import modules.core.app.interact.AdInteract;
import modules.core.app.stat.report.AdAction;
import modules.core.app.stat.report.AdStat;
import modules.core.app.stat.report.StatReporter;
import app.util2.DimensionUtilKt;
import base.http.api.HttpApi;
import modules.core.base.utils.EventDispatcher;
import modules.core.base.utils.ImageLoader;
import modules.tools.util.common.CollectionUtil;
import app.log.LogTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 黄历
 */
public class CalendarTabFragment extends BaseFragment {

    /**
     * Set by newInstance and cleared in onDestroyView, so it refers to the most recently created
     * fragment only while its view exists.
     */
    private static CalendarTabFragment instance;
    private ParentRecyclerView recyclerView;
    private CalendarTabAdapter adapter;
    private TextView titleDateView;
    private ImageView todayImage;
    private ImageView addImage;
    private CalendarTabItem selectedItem;
    private DatePickerHelper calendarHelper;
    private LinearLayout titleDateLayout;
    private RelativeLayout floatAdLayout;
    private ImageView floatCloseView;
    private ImageView floatAdImage;
    private ImageView titleAdImage;
    /**
     * The float ad last bound; updateFloatAd compares a new entry with it by url and image url so
     * the same ad is not rebound or reported as shown twice.
     */
    private AdBean.OperationData floatAd;
    private AdBean.OperationData titleAd;
    /**
     * Lets onResume skip the first resume, because onActivityCreated has just filled the list.
     */
    private boolean firstResume = true;
    /**
     * Holds at most two reminders: with 5 reminders it gets items 0 and 1, and with 2 or fewer it
     * is the full list itself.
     */
    private List<RemindListBean> remindPreview;
    private List<RemindListBean> remindList;
    /**
     * Once the close button sets this, updateFloatAd returns at once for the rest of this fragment
     * instance's life, so the slot stays hidden.
     */
    private boolean floatClosed;
    /**
     * Milliseconds of the last throttled tab refresh in onHiddenChanged; starting at -1 makes the
     * first check pass because now minus -1 is over 1000.
     */
    private long lastRefreshTime = -1;
    private RelativeLayout calendarTitleLayout;
    /**
     * thatYearToday and zhouGon are only read by buildTabItems, so a result that arrives after the
     * tab data waits for the next rebuild, and stays null if its fetch fails.
     */
    private ThatYearTodayBean thatYearToday;
    private CalendarZhouGonBean zhouGon;
    /**
     * These four texts are written by updateLunarInfo and read by showNotification for the
     * notification layout.
     */
    private String titleText;
    private String lunarText;
    private String yiText;
    private String jiText;

    /**
     * calendarHelper is created in onActivityCreated, so a tap before then is ignored; the picker
     * opens at the currently selected date.
     */
    private void onTitleDateClick(View view) {
        //日期选择
        if (calendarHelper != null) {
            calendarHelper.show(getActivity(), CalendarDateManager.getInstance().getSelectedDate());
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // These fetches only store results or post the notification, so they can run before the
        // views are looked up; showNotification fills its texts through updateLunarInfo first.
        fetchZhouGon();
        fetchThatYearToday();
        showNotification();
        recyclerView = view.findViewById(com.baige.sxweather.R.id.recycler_calendar);
        titleDateView = view.findViewById(com.baige.sxweather.R.id.tv_title_date);
        titleDateLayout = view.findViewById(com.baige.sxweather.R.id.linear_title_date);
        floatAdLayout = view.findViewById(com.baige.sxweather.R.id.rel_right_float);
        floatCloseView = view.findViewById(com.baige.sxweather.R.id.img_float_close);
        floatAdImage = view.findViewById(com.baige.sxweather.R.id.img_float);
        titleAdImage = view.findViewById(com.baige.sxweather.R.id.img_title_ad);
        todayImage = view.findViewById(com.baige.sxweather.R.id.img_today);
        addImage = view.findViewById(com.baige.sxweather.R.id.ImgAdd);
        calendarTitleLayout = view.findViewById(com.baige.sxweather.R.id.rel_calendar_title);
        // The parent list asks this provider for the inner list it hands nested scrolling to; the
        // inner list is taken from the holder at the adapter's last position and only when that
        // holder is a NewsViewHolder, otherwise null.
        recyclerView.setChildRecyclerViewProvider(new ParentRecyclerView.ChildRecyclerViewProvider() {
            @Override
            public ChildRecyclerView getChildRecyclerView() {
                // The adapter is created later in onActivityCreated, so an early call could fail;
                // the catch turns any failure into a null result.
                try {
                    RecyclerView.ViewHolder viewHolder = recyclerView
                            .findViewHolderForAdapterPosition(adapter.getItemCount() - 1);
                    if (viewHolder instanceof NewsViewHolder) {
                        return ((NewsViewHolder) viewHolder).getChildRecyclerView();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: the reminder fetch starts first, the adapter must exist before anything
        // calls setData, the title needs the views, and the picker must exist before the title
        // click works.
        fetchRemindListData();
        initRecyclerView();
        initImmersionBar();
        updateTitleDate();
        initCalendarHelper();
        // Besides requesting tab data, fetchTabData also refreshes AdManager.
        fetchTabData(true);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 销毁悬浮窗口广告
        FloatAdManager.getInstance().clear();
    }

    @Override
    public void onDestroyView() {
        // Both subscriptions from initListener are removed here, and the selected date goes back
        // to today, so a new view starts on today.
        instance = null;
        super.onDestroyView();
        EventDispatcher.getInstance().unregister(this);
        CalendarDateManager.getInstance().resetToday();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the tab is shown again the status bar and both ad slots are reapplied; the tab
        // fetch is throttled to once per second, e.g. lastRefreshTime 10000 and now 10600 gives
        // 600, so no fetch.
        if (!hidden) {
            initImmersionBar();
            updateRightFloatAd();
            updateFloatAd();
            long now = System.currentTimeMillis();
            if (now - lastRefreshTime >= 1000) {
                lastRefreshTime = now;
                fetchTabData(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateFloatAd();
        updateRightFloatAd();
        // After the first resume the list is redrawn in place unless the last throttled refresh in
        // onHiddenChanged was under a second ago; this path never updates lastRefreshTime itself.
        if (!firstResume) {
            long now = System.currentTimeMillis();
            if (adapter != null && now - lastRefreshTime >= 1000) {
                adapter.notifyDataSetChanged();
            }
        } else {
            firstResume = false;
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // A RefreshEvent with isRefresh true recomputes the lunar texts and refetches reminders,
        // which in turn refetches tab data.
        EventDispatcher.getInstance().register(this, AdEvents.RefreshEvent.class, new Consumer<AdEvents.RefreshEvent>() {
            @Override
            public void accept(AdEvents.RefreshEvent event) throws Throwable {
                if (event.isRefresh()) {
                    updateLunarInfo();
                    fetchRemindListData();
                }
            }
        });

        todayImage.setOnClickListener(this::onTodayClick);
        addImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PageRouter.INSTANCE.navigate(RouteUrls.WEATHER_ADD_TIME, getContext());

            }
        });
        titleDateLayout.setOnClickListener(this::onTitleDateClick);
        // DateChangedEvent is posted with 2 by the picker and 3 by the today button; both lead to
        // onRefreshEvent.
        EventDispatcher.getInstance().register(this, CalendarEvents.DateChangedEvent.class, event -> onRefreshEvent(event));
    }

    /**
     * Redraws the title, toggles the today button and refreshes adapter positions 0 and 2, which
     * in buildTabItems order hold the type 1000 and type 1001 items.
     */
    private void onRefreshEvent(CalendarEvents.DateChangedEvent event) throws Throwable {
        updateTitleDate();
        updateTodayImage();
        if (adapter != null) {
            adapter.refreshItem(0);
            adapter.refreshItem(2);
        }
    }

    /**
     * Builds a new list in a fixed order and replaces the adapter data. Reminders, thatYearToday
     * and zhouGon come from fields, so the values those fetches last stored are used, or null when
     * they have not returned. With an empty fifteen-day list the result has 6 items, otherwise 7.
     */
    private void buildTabItems(CalendarTabBean tabData){
        if (tabData == null) return;

        List<CalendarTabItem> list = new ArrayList<>();
        list.add(new CalendarTabItem().setType(1000)
                .setWeatherFifteen(tabData.getWeatherFifteen()).setRemindPreview(remindPreview).setRemindList(remindList));
        list.add(new CalendarTabItem().setType(1008).setRemindPreview(remindPreview).setRemindList(remindList));
        list.add(new CalendarTabItem().setType(1001));
        list.add(new CalendarTabItem().setType(1004));
        list.add(new CalendarTabItem().setType(1006).setThatYearToday(thatYearToday).setZhouGon(zhouGon));
        list.add(new CalendarTabItem().setType(1007));

        // 星座信息
        tabData.getConstellationList();
        // selectedItem always points at the first, type 1000 item of the newest list.
        selectedItem = list.get(0);

        // 15日天气
        List<CalendarTabBean.CalendarWeatherFifteen> fifteenWeathers = tabData.getWeatherFifteen();
        // The type 1003 item is appended last and only when fifteen-day weather is present.
        if (!CollectionUtil.isEmpty(fifteenWeathers)) {
            list.add(new CalendarTabItem().setType(1003).setWeatherFifteen(fifteenWeathers));
        }
        adapter.setData(list);

    }

    /**
     * After the reset, the posted event reaches onRefreshEvent, which updates the title again and
     * hides the today button since the selected date is now today.
     */
    private void onTodayClick(View view) {
        // 更新本地日期
        CalendarDateManager.getInstance().resetToday();
        updateTitleDate();
        EventDispatcher.getInstance().post(new CalendarEvents.DateChangedEvent(3));
    }

    /**
     * 悬浮窗口
     */
    private void updateFloatAd() {
        if (floatClosed) {
            return;
        }
        // Only the first entry of the source's operation data is shown; with no source nothing
        // here changes, and with an empty list the slot is hidden.
        AdBean.AdSource adSource = AdConfigManager.getInstance().getAdSource("10022operationTB");
        if (adSource != null) {
            List<AdBean.OperationData> floatDataList = adSource.getOperationData();
            if (floatDataList != null && floatDataList.size() > 0) {
                floatAdLayout.setVisibility(View.VISIBLE);
                floatCloseView.setVisibility(View.VISIBLE);
                AdBean.OperationData data = floatDataList.get(0);
                // Returning here when url and image url match the bound ad skips rebinding and a
                // repeat show report, and also skips the resize below.
                if (data != null && floatAd != null) {
                    if (TextUtils.equals(data.getUrl(), floatAd.getUrl()) && TextUtils.equals(data.getImgUrl(), floatAd.getImgUrl())) {
                        return;
                    }
                }
                floatAd = data;
                // Interaction and show reports go out only when there is an image url, but the
                // image load and listeners are set either way.
                if (!TextUtils.isEmpty(floatAd.getImgUrl())) {
                    LogTool.INSTANCE.debug("RightFloat", "url" + floatAd.getImgUrl());
                    AdInteract.report(1, floatAd.getInteractId());
                    AdStat.INSTANCE.report("CALENDAR-RIGHT-FLOAT-AD", AdAction.SHOW);
                }
                ImageLoader.load(floatAdImage, floatAd.getImgUrl());
                // Both click handlers read the floatAd field at click time, so they act on
                // whichever ad was bound last.
                floatAdImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AdInteract.report(2, floatAd.getInteractId());
                        AdStat.INSTANCE.report("CALENDAR-RIGHT-FLOAT-AD", AdAction.CLICK);
                        StatReporter.INSTANCE.report(Position.official, Placement.from, AdAction.CLICK);
                        OperationClickHandler.getInstance().handleClick(floatAd);
                    }
                });
                floatCloseView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StatReporter.INSTANCE.report(Position.official, Placement.from, AdAction.CLOSECLICK);
                        floatAdLayout.setVisibility(View.GONE);
                        floatClosed = true;
                    }
                });
                // This show stat is sent each time a different ad is bound.
                StatReporter.INSTANCE.report(Position.official, Placement.from, AdAction.SHOW);
            } else {
                floatAdLayout.setVisibility(View.GONE);
            }
            // The source's width and height are taken as dp and converted to pixels for the image;
            // if either is 0 the current layout size is kept.
            int width = adSource.getWidth();
            int height = adSource.getHeight();
            if (width != 0 && height != 0){
                RelativeLayout.LayoutParams layoutParams =
                        (RelativeLayout.LayoutParams) floatAdImage.getLayoutParams();
                layoutParams.width = (int) DimensionUtilKt.dpToPx(width, getActivity());
                layoutParams.height = (int) DimensionUtilKt.dpToPx(height, getActivity());
            }

        }
    }

    /**
     * Title bar ad from the operation list for its key; only the first entry is used. Its show is
     * reported only while FloatAdManager's interact id is empty, after which that id is stored, so
     * later calls skip the report until clear runs in onDestroy or for an entry with an empty
     * image url. The click listener is replaced and the general show stat sent on every call.
     */
    private void updateRightFloatAd() {
        List<AdBean.OperationData> adSource = AdConfigManager.getInstance()
                .getOperationDataList("10022operation7W");
        if (adSource != null && adSource.size() > 0) {
            titleAdImage.setVisibility(View.VISIBLE);
            AdBean.OperationData data = adSource.get(0);
            if (!TextUtils.isEmpty(data.getImgUrl())){
                LogTool.INSTANCE.debug("RightFloat", "url"+data.getImgUrl());
                if (FloatAdManager.getInstance().getInteractId().equals("")){
                    AdInteract.report(1, data.getInteractId());
                    AdStat.INSTANCE.report("CALENDAR-RIGHT-FLOAT-AD", AdAction.SHOW);
                    FloatAdManager.getInstance().setInteractId(data.getInteractId());
                }
            }else {
                FloatAdManager.getInstance().clear();
            }
            ImageLoader.loadUrl(titleAdImage, data.getImgUrl());
            titleAdImage.setOnClickListener(view -> {
                AdInteract.report(2, data.getInteractId());
                AdStat.INSTANCE.report("CALENDAR-RIGHT-FLOAT-AD", AdAction.CLICK);
                OperationClickHandler.getInstance().handleClick(data);
                StatReporter.INSTANCE.reportAction(AdAction.CLICK);
            });
            StatReporter.INSTANCE.reportAction(AdAction.SHOW);
        } else {
            titleAdImage.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the fragment and records it in the static field that onDestroyView clears.
     */
    public static CalendarTabFragment newInstance() {
        return instance = new CalendarTabFragment();
    }

    private void updateTodayImage() {
        // The today button is hidden when the selected date is today and shown for any other date.
        boolean hideToday = CalendarDateManager.getInstance().isToday();
        todayImage.setVisibility(hideToday ? View.GONE : View.VISIBLE);
    }

    private void initImmersionBar() {
        // The status bar placeholder lives in the root view, so nothing is applied until the view
        // exists.
        if (getView() == null) {
            return;
        }
        ImmersionBar.with(getActivity())
                .statusBarView(getView().findViewById(com.baige.sxweather.R.id.wnl_status_bar_view))
                .statusBarColor(R.color.Z6)
                .statusBarDarkFont(false)
                .statusBarAlpha(0f)
                .init();
    }

    private void updateTitleDate() {
        // A null title text leaves both the title view and the lunar fields unchanged.
        String dateText = CalendarDateManager.getInstance().getTitleDate();
        if (dateText != null) {
            titleDateView.setText(dateText);
            updateLunarInfo();
        }
    }

    @Override
    public int getLayoutId() {
        return com.baige.sxweather.R.layout.fragment_tab_calendar;
    }

    private void fetchTabData(boolean refreshable) {
        // Missing params fall back to an empty map. Errors are ignored, so the list keeps its
        // previous items; AdManager is refreshed as soon as the request starts, whatever the
        // response.
        CalendarParams params = CalendarParamsManager.getInstance().getParams();
        Map<String, String> paramsMap = params != null ? params.toMap() : new HashMap<>();
        CalendarApi.getInstance().getTabData(paramsMap, new HttpApi.ResponseCallback() {
            @Override
            public void onSuccess(@Nullable BaseResponse response) {
                if (response != null) {
                    CalendarTabBean resp = response.convert(CalendarTabBean.class);
                    if(resp != null){
                        buildTabItems(resp);
                    }
                }
            }

            @Override
            public void onError(int errorCode, @Nullable String errorMsg) {

            }
        });
        AdManager.getInstance().refresh();
    }

    private void fetchRemindListData() {
        CalendarApi.getInstance().getRemindList(new HttpApi.ResponseCallback() {
            @Override
            public void onSuccess(@Nullable BaseResponse response) {
                if (response != null) {
                    // A TypeToken is needed so the response converts to a typed list rather than a
                    // single bean.
                    List<RemindListBean> remindListBeanList = response.convert(new TypeToken<List<RemindListBean>>() {

                    }.getType());
                    if (remindListBeanList != null) {
                        remindPreview = new ArrayList<>();
                        remindList = remindListBeanList;
                        // For example, 3 reminders give a new two-item preview, while exactly 2
                        // reuse the same list object for both fields.
                        if (remindListBeanList.size() > 2) {
                            remindPreview.add(remindListBeanList.get(0));
                            remindPreview.add(remindListBeanList.get(1));
                        } else {
                            remindPreview = remindListBeanList;
                        }
                        // buildTabItems is where reminders reach the items, so each successful
                        // reminder fetch triggers a full tab fetch.
                        fetchTabData(true);
                    }

                }
            }

            @Override
            public void onError(int errorCode, @Nullable String errorMsg) {

            }
        });
    }

    @SuppressLint("NotificationTrampoline")
    private void showNotification() {
        updateLunarInfo();
        // Each text is set only when its field is non-null; a null field leaves that layout view
        // as it is.
        RemoteViews remoteViews = new RemoteViews(getContext().getPackageName(),
                com.baige.sxweather.R.layout.title_type_view);
        if (titleText != null){
            remoteViews.setTextViewText(R.id.Pu, titleText);
        }
        if (lunarText != null){
            remoteViews.setTextViewText(com.baige.sxweather.R.id.tv_nl_time, lunarText);
        }
        if (yiText != null){
            remoteViews.setTextViewText(com.baige.sxweather.R.id.tv_yi, yiText);
        }
        if (jiText != null){
            remoteViews.setTextViewText(com.baige.sxweather.R.id.tv_ji, jiText);
        }

        NotificationManager notificationManager = (NotificationManager)
                getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationBuilderCompact notificationBuilder = new NotificationBuilderCompact(getContext());
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        // A custom big content view is only supported from API 16 on; the same layout is also used
        // as the normal content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notificationBuilder.setCustomBigContentView(remoteViews);
        }
        notificationBuilder.setContent(remoteViews);

        notificationBuilder.setSmallIcon(R.mipmap.h);
        // Ongoing with auto-cancel off keeps the notification until it is cancelled; a tap sends a
        // broadcast with action notification_clicked to NotificationReceiver.
        notificationBuilder.setOngoing(true);
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.h));
        notificationBuilder.setAutoCancel(false);
        Intent intent = new Intent(getContext(), NotificationReceiver.class);
        intent.setAction("notification_clicked");
        PendingIntent broadcast = PendingIntent.getBroadcast(getContext(), 0, intent, 0);
        notificationBuilder.setContentIntent(broadcast);
        // Using the fixed id 0 makes each later call replace this notification instead of adding
        // another.
        notificationManager.notify(0, notificationBuilder.build());
    }

    /**
     * Reads the stored calendar data for the selected date. The title is the date text, a space
     * and the lunar date; the lunar line joins week, lunar year with 年 and zodiac in brackets,
     * each only when present, e.g. week W, year Y, zodiac Z gives "W Y年[Z] ". The week part is
     * skipped when empty, the year and zodiac parts only when null.
     */
    private void updateLunarInfo() {
        String dateText = CalendarDateManager.getInstance().getDateText();
        CalendarDate ymd = CalendarDateManager.getInstance().getSelectedDate();
        ApiAllCalendarModel calendarModel = CalendarDataStore.getInstance().getCalendarData(ymd.toDate());
        ApiLunarDateModel lunarModel = calendarModel.getLunar();
        titleText = dateText + " " + lunarModel.getLunarDate();
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(lunarModel.getWeek())) {
            sb.append(lunarModel.getWeek()).append(" ");
        }
        if (lunarModel.getLunarYear() != null) {
            sb.append(lunarModel.getLunarYear()).append("年");
        }
        if (lunarModel.getZodiac() != null) {
            sb.append("[").append(lunarModel.getZodiac()).append("]").append(" ");
        }
        lunarText = sb.toString();
        DBTabooModel tabooModel = calendarModel.getTaboo();
        yiText = tabooModel.getAppropriate();
        jiText = tabooModel.getTaboo();
    }

    private void initRecyclerView() {
        adapter = new CalendarTabAdapter();
        // Change animations are turned off so refreshItem updates redraw a card without a change
        // animation.
        if (recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        recyclerView.initLayoutManager(getActivity());
        recyclerView.setAdapter(adapter);
        // The title bar is hidden while the parent list is scrolled to its end and shown
        // otherwise, checked only when the scroll state changes.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // CalendarTabFragment.this is needed because the callback parameter shadows the
                // field name.
                if(CalendarTabFragment.this.recyclerView.isScrolledToEnd()){
                    calendarTitleLayout.setVisibility(View.GONE);
                }else{
                    calendarTitleLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        adapter.setFragmentManagerProvider(new NewsViewHolder.FragmentManagerProvider() {
            @Override
            public FragmentManager provideFragmentManager() {
                // News cards host fragments through this child fragment manager.
                return getChildFragmentManager();
            }
        });
        // A placeholder list of five types lets cards show before tab data arrives; buildTabItems
        // later adds the type 1006 item and, with weather, type 1003.
        List<CalendarTabItem> initialList = new ArrayList<>();
        initialList.add(new CalendarTabItem().setType(1000));
        initialList.add(new CalendarTabItem().setType(1008));
        initialList.add(new CalendarTabItem().setType(1001));
        initialList.add(new CalendarTabItem().setType(1004));
        initialList.add(new CalendarTabItem().setType(1007));
        adapter.setData(initialList);
    }

    /**
     * Only stores the result; nothing is rebuilt here, so it appears at the next buildTabItems,
     * and a failure leaves the field as it was.
     */
    private void fetchThatYearToday() {
        CalendarApi.getInstance().getThatYearToday(new HttpApi.ResponseCallback() {
            @Override
            public void onSuccess(@Nullable BaseResponse response) {
                if (response != null) {
                    ThatYearTodayBean resp = response.convert(ThatYearTodayBean.class);
                    if (resp != null) {
                        thatYearToday = resp;
                    }
                }
            }

            @Override
            public void onError(int errorCode, @Nullable String errorMsg) {

            }
        });
    }

    /**
     * Like fetchThatYearToday, only stores the result for the next buildTabItems; errors are
     * ignored.
     */
    private void fetchZhouGon() {
        LogTool.INSTANCE.debug("tv_contet_data", "---------");
        CalendarApi.getInstance().getZhouGon(new HttpApi.ResponseCallback() {
            @Override
            public void onSuccess(@Nullable BaseResponse response) {
                if (response != null) {
                    CalendarZhouGonBean resp = response.convert(CalendarZhouGonBean.class);
                    if (resp != null) {
                        zhouGon = resp;
                    }
                }
            }

            @Override
            public void onError(int errorCode, @Nullable String errorMsg) {

            }
        });
    }

    private void initCalendarHelper() {
        calendarHelper = new DatePickerHelper();
        calendarHelper.setOnDateSelectedListener(new DatePickerHelper.OnDateSelectedListener() {
            @Override
            public void onDateSelected(CalendarDate date) {
                // The picked date is stored first, so the posted event's handler reads the new
                // date when it redraws the title and cards.
                CalendarDateManager.getInstance().setSelectedDate(date);
                EventDispatcher.getInstance().post(new CalendarEvents.DateChangedEvent(2));
            }
        });
    }
}
