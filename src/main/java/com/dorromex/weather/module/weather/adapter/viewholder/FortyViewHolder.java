/*
 * Shows the forty-day summary row by copying the title, temperature and rain texts from the
 * model's WeatherForty into three TextViews, and makes the warning area open HomeFortyActivity
 * when tapped; the views are looked up once in the constructor and reused by every bind.
 */
package com.dorromex.weather.module.weather.adapter.viewholder;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baige.sxweather.R;
import com.dorromex.weather.HomeFortyActivity;
import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;
import com.dorromex.weather.module.weather.bean.WeatherBean;

public class FortyViewHolder extends BaseWeatherViewHolder {
    public LinearLayout linearWarning;
    public TextView titleView;
    public TextView tempView;
    public TextView rainView;

    public FortyViewHolder(@NonNull View itemView) {
        super(itemView);
        linearWarning = itemView.findViewById(R.id.linear_warning);
        titleView = itemView.findViewById(R.id.forty_title);
        tempView = itemView.findViewById(R.id.forty_temp);
        rainView = itemView.findViewById(R.id.forty_rain);
    }

    @Override
    public void bind(BaseWeatherModel model, final int position) {
        // Returns before touching any view when the model or its forty-day data is null, so in
        // that case a recycled holder keeps the texts and click listener from its previous bind.
        if (model == null || model.getWeatherBean().getWeatherForty() == null) {
            return;
        }
        WeatherBean.WeatherForty weatherForty =  model.getWeatherBean().getWeatherForty();

        if (weatherForty != null) {
            titleView.setText(weatherForty.getTitle());
            tempView.setText(weatherForty.getHome_temp());
            rainView.setText(weatherForty.getHome_rain());
        }

        // Each bind sets a new listener that replaces the old one; it starts the activity from the
        // item view's context with no extras, so the target screen gets no data from this row.
        linearWarning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击入口
                itemView.getContext().startActivity(new Intent(itemView.getContext(), HomeFortyActivity.class));
            }
        });
    }

}
