// Stand-in for the statistics service's reporter (the service cannot be had): logged.
package modules.core.app.stat.report;

import app.log.LogTool;
import modules.ad.shell.stat.Placement;
import modules.ad.shell.stat.Position;

public class StatReporter {
    public static final StatReporter INSTANCE = new StatReporter();

    public void report(Position position, Placement placement, AdAction action) {
        LogTool.INSTANCE.debug("StatReporter", position + " " + placement + " " + action);
    }

    public void reportAction(AdAction action) {
        LogTool.INSTANCE.debug("StatReporter", action);
    }
}
