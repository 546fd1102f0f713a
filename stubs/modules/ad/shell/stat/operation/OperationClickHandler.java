// Stand-in for the ad shell's operation-ad click handler (the ad service cannot be had): logs the
// clicked ad's link.
package modules.ad.shell.stat.operation;

import com.icecream.adshell.http.AdBean;

import app.log.LogTool;

public class OperationClickHandler {
    private static final OperationClickHandler INSTANCE = new OperationClickHandler();

    public static OperationClickHandler getInstance() {
        return INSTANCE;
    }

    public void handleClick(AdBean.OperationData data) {
        LogTool.INSTANCE.debug("OperationClick", data.getUrl());
    }
}
