// Stand-in for the ad interaction report (the ad service cannot be had): 1 shown, 2 clicked; logged.
package modules.core.app.interact;

import app.log.LogTool;

public class AdInteract {
    public static void report(int action, String interactId) {
        LogTool.INSTANCE.debug("AdInteract", action + " " + interactId);
    }
}
