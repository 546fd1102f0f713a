package com.fennovel.kmwnl.module.calendar.bean;

/**
 * A reminder in the list: id, remark and begin time in ms.
 */
public class RemindListBean {
    private String id;
    private String remark;
    private long beginTime;

    public String getId() {
        return id;
    }

    public String getRemark() {
        return remark;
    }

    public long getBeginTime() {
        return beginTime;
    }
}
