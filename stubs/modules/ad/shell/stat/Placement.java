// Stand-in for the ad shell's statistics placement names (the statistics service cannot be had).
package modules.ad.shell.stat;

public enum Placement {
    from
}
