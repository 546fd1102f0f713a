// Stand-in for the statistics service's ad report (the service cannot be had): logged.
package modules.core.app.stat.report;

import app.log.LogTool;

public class AdStat {
    public static final AdStat INSTANCE = new AdStat();

    public void report(String name, AdAction action) {
        LogTool.INSTANCE.debug("AdStat", name + " " + action);
    }
}
