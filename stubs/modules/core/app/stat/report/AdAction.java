// Stand-in for the statistics service's ad actions (the service cannot be had).
package modules.core.app.stat.report;

public enum AdAction {
    SHOW, CLICK, CLOSECLICK
}
