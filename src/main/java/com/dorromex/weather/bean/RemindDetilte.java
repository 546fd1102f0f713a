package com.dorromex.weather.bean;

/**
 * A reminder's detail: its remark and begin time in ms.
 */
public class RemindDetilte {
    private String remark;
    private long beginTime;

    public String getRemark() {
        return remark;
    }

    public long getBeginTime() {
        return beginTime;
    }
}
