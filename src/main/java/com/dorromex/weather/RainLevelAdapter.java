/*
 * RecyclerView adapter that binds rain detail items to forty_rain_adapter rows. Each row shows the
 * item's time, an optional week label, its number, a weather icon resolved through WeatherIcons,
 * and a state text. The constructor's list reference is read directly for both the count and the
 * binding. The listener set through setOnItemClickListener receives the position a row had when it
 * was bound.
 */
package com.dorromex.weather;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baige.sxweather.R;
import com.dorromex.weather.module.fifteen.bean.FortyWeatherBean;

import app.weather.icon.WeatherIcons;

import java.util.List;

public class RainLevelAdapter extends RecyclerView.Adapter<RainLevelAdapter.RainViewHolder>{
    public Context context;
    // 定义点击事件接口 OnItemClickListener
    public OnItemClickListener listener; //配合回调接口定义一个属性。
    public List<FortyWeatherBean.RainBean.DetailBean> rainList;
    public LayoutInflater inflater;
    // 构造函数
    public RainLevelAdapter(Context context,List<FortyWeatherBean.RainBean.DetailBean> rainList) {
        this.context=context;
        inflater = LayoutInflater.from(context);
        this.rainList = rainList;
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null, since its size is read directly.
        return rainList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever rows shift.
        return position;
    }

    @NonNull
    @Override
    public RainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //实例化一个列表，加载布局xml。
        View view = LayoutInflater.from(context).inflate(R.layout.forty_rain_adapter, parent, false);
        return new RainViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RainViewHolder holder, int position) {
        FortyWeatherBean.RainBean.DetailBean rainInfo = rainList.get(position);

        holder.timeText.setText(rainInfo.getTime());
        // getWeek must not return null. An empty week hides the label with GONE. Setting VISIBLE
        // in the other branch is needed because a recycled holder may still carry GONE from an
        // earlier row.
        if(!rainInfo.getWeek().isEmpty())
        {
            holder.weekText.setText(rainInfo.getWeek());
            holder.weekText.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.weekText.setVisibility(View.GONE);
        }
        holder.numberText.setText(rainInfo.getNum());

        // Maps the item's weather code to a drawable resource through WeatherIcons.
        int id = WeatherIcons.getIconRes(rainInfo.getCode());
        holder.codeImage.setImageResource(id);

        holder.stateText.setText(rainInfo.getState());

        //绑定点击事件，调用接口回调（自己实现的）OnItemClickListener。
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });
    }

    /**
     * Looks up the row's views once, so binding only sets their contents; the ids must exist in
     * forty_rain_adapter or the fields stay null.
     */
    public static class RainViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public TextView weekText;
        public TextView numberText;
        public ImageView codeImage;
        public TextView stateText;

        public RainViewHolder(@NonNull View itemView) {
            super(itemView);
            timeText=itemView.findViewById(R.id.tv_time);
            weekText=itemView.findViewById(R.id.tv_week);
            numberText=itemView.findViewById(R.id.tv_num);
            stateText=itemView.findViewById(R.id.tv_state);
            codeImage=itemView.findViewById(R.id.iv_code);
        }
    }

    // 提供setOnItemClickListener()方法，方法的参数就是定义的接口。
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    //申明一个接口OnItemClickListener，用于定义（回调）item列表里的事件。
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
