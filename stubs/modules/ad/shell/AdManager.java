// Stand-in for the ad shell (the ad service cannot be had): a refresh loads no ad, and is logged.
package modules.ad.shell;

import app.log.LogTool;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void refresh() {
        LogTool.INSTANCE.debug("AdManager", "refresh: no ad");
    }
}
