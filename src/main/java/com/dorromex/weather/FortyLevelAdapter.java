/*
 * Binds a list of daily forecast entries into grid cells showing day of month, low and high
 * temperature and a weather icon, and forwards cell taps by position to an OnItemClickListener.
 * The RecyclerView creates a FortyViewHolder per cell through onCreateViewHolder, which looks up
 * the four views once; onBindViewHolder then fills them from the entry at that position, blanking
 * the cell for padding entries. setListener must be called before any tap, because the click
 * handler reads the listener only when the cell is tapped.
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
import com.dorromex.weather.module.fifteen.bean.FortyWeatherBean.WeatherListBean;

import java.util.List;

import app.weather.icon.WeatherIcons;

public class FortyLevelAdapter extends RecyclerView.Adapter<FortyLevelAdapter.FortyViewHolder> {

    public Context context;
    /**
     * The caller's list is read directly, not copied; its size and order define the cells.
     */
    public List<WeatherListBean> weatherList;
    public LayoutInflater inflater;

    public FortyLevelAdapter(Context context, List<WeatherListBean> weatherList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.weatherList = weatherList;
    }

    @Override
    public int getItemCount() {
        return weatherList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull FortyViewHolder holder, int position) {
        WeatherListBean weatherBean = weatherList.get(position);
        // Timestamp 0 marks a padding entry from HomeFortyActivity.initPages. It carries only the
        // timestamp, so its almanac, temperature and icon fields are not read, and a recycled
        // holder's day is cleared.
        if(weatherBean.getTimestamp()==0){
            holder.timeView.setText("");
            holder.lowTempView.setText("");
            holder.highTempView.setText("");
            holder.weatherIcon.setImageDrawable(null);

        }else{
            // date_year is cut at characters 8–10 and parsed as an int, so for 2024-03-05 the cell
            // shows 5 rather than 05.
            int day = Integer.parseInt(weatherBean.getAlmanac_info().getDate_year().substring(8,10));
            holder.timeView.setText(""+day);

            holder.lowTempView.setText(weatherBean.getTemp_low()+"°");
            holder.highTempView.setText(weatherBean.getTemp_high()+"°");
            holder.weatherIcon.setImageResource(WeatherIcons.getIconRes(weatherBean.getWeather_code()));

        }

        // A fresh listener is set on every bind so a recycled view reports the position it now
        // shows; listener must have been set through setListener before a tap, since it is read at
        // tap time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);

            }
        });
    }

    @NonNull
    @Override
    public FortyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_forty_adapter, parent, false);

        return new FortyViewHolder(view);
    }

    public static class FortyViewHolder extends RecyclerView.ViewHolder {



        public TextView timeView;
        public TextView lowTempView;
        public TextView highTempView;
        public ImageView weatherIcon;

        public FortyViewHolder(@NonNull View itemView) {
            super(itemView);
            this.timeView = itemView.findViewById(R.id.tv_time);
            this.highTempView = itemView.findViewById(R.id.tv_hig);
            this.lowTempView = itemView.findViewById(R.id.tv_low);
            this.weatherIcon = itemView.findViewById(R.id.iv_code);
        }
    }



    //define interface
    public interface OnItemClickListener {
        void onItemClick(int position);

    }

    public OnItemClickListener listener;

    //Call this method to set the listener object
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
