// Stand-in for the ad shell's statistics position names (the statistics service cannot be had).
package modules.ad.shell.stat;

public enum Position {
    official
}
