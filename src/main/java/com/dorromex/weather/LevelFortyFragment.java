/*
 * Shows weather list items from a JSON string as a seven-column grid. newInstance stores the JSON
 * in the fragment arguments under "strWeatherList", and onCreate reads it back. initView parses it
 * with Gson into a FortyWeatherBean and binds its weather list to a FortyLevelAdapter.
 */
package com.dorromex.weather;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baige.sxweather.R;
import com.dorromex.baselib.base.BaseFragment;
import com.dorromex.weather.module.fifteen.bean.FortyWeatherBean;

import com.google.gson.Gson;

public class LevelFortyFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public String weatherJson;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_level_forty;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Fragment arguments survive re-creation by the system, so the JSON is read back from
            // them here rather than held from newInstance.
            weatherJson = getArguments().getString("strWeatherList");
        }
    }

    /**
     * Create the fragment through this factory: one built without arguments leaves weatherJson
     * null.
     */
    public static LevelFortyFragment newInstance(String weatherJson) {
        Bundle args = new Bundle();
        args.putString("strWeatherList", weatherJson);
        LevelFortyFragment fragment = new LevelFortyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view) {
        //执行父类的此方法
        super.initView(view);

        Gson gson=new Gson();
        // A null weatherJson makes fromJson return null, and the adapter creation below then
        // throws when it reads the weather list.
        FortyWeatherBean weatherTempBean = gson.fromJson(weatherJson, FortyWeatherBean.class);
        //列表。
        recyclerView=view.findViewById(R.id.recycler_level_forty);
        // With seven spans and the default span size of one, items fill rows of seven. For
        // example, 40 items make 6 rows, the last of which holds 5.
        LinearLayoutManager linearLayoutManager=new GridLayoutManager(getActivity(), 7); //这里使用GridLayoutManager7格，那么每一行需要放7个图标
        // For the grid, vertical orientation means rows stack downward and the list scrolls
        // vertically.
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL); //方向指定
        recyclerView.setLayoutManager(linearLayoutManager); //实例布置在RecyclerView中。

        FortyLevelAdapter recyclerViewAdapter=new FortyLevelAdapter(getActivity(),weatherTempBean.getWeather_list());
        recyclerView.setAdapter(recyclerViewAdapter); //实例适配器。

        // The adapter is given a listener, but this one does nothing.
        recyclerViewAdapter.setListener(new FortyLevelAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //这里可以写一些item的“点击操作”
            }
        });
    }
}
