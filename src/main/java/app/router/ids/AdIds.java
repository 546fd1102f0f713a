/*
 * Collects fixed ad identifier strings as public constants so that placement code names each one
 * once. Every identifier except AD_SLOT_7343000027 starts with 10022, followed by a format word
 * (template, operation, rewardVideo, splash, table, news or text) and a two-character suffix. The
 * class holds only constants.
 */
package app.router.ids;

/**
 * These literal static final Strings are inlined into calling classes at compile time, so callers
 * must be recompiled to see a changed value.
 */
public class AdIds {
    public static final String AD_OPERATION_AC = "10022operationAC";

    public static final String AD_TEMPLATE_N7 = "10022templateN7";

    public static final String AD_TEMPLATE_45 = "10022template45";

    public static final String AD_OPERATION_GS = "10022operationGS";

    public static final String AD_OPERATION_TB = "10022operationTB";

    /**
     * Has the same value as AD_TEMPLATE_45, so the two strings are equal and any map or comparison
     * keyed on the value cannot tell which constant was used.
     */
    public static final String AD_TEMPLATE_45_B = "10022template45";

    /**
     * The only identifier with neither the 10022 prefix nor a format word; its name repeats its
     * numeric value.
     */
    public static final String AD_SLOT_7343000027 = "7343000027";
    /**
     * 10022激励视频_QP
     */
    public static final String AD_REWARD_VIDEO_QP = "10022rewardVideoQP";

    public static final String AD_REWARD_VIDEO_GX = "10022rewardVideoGX";

    public static final String AD_TEMPLATE_RD = "10022templateRD";

    public static final String AD_SPLASH_QE = "10022splashQE";

    public static final String AD_TABLE_K7 = "10022tableK7";

    public static final String AD_TABLE_M9 = "10022tableM9";

    public static final String AD_TEMPLATE_MD = "10022templateMD";

    public static final String AD_TEMPLATE_JX = "10022templateJX";

    public static final String AD_TEMPLATE_VV = "10022templateVV";

    public static final String AD_TEMPLATE_6D = "10022template6D";

    public static final String AD_TEMPLATE_U3 = "10022templateU3";

    public static final String AD_TEMPLATE_3N = "10022template3N";

    public static final String AD_TEMPLATE_TS = "10022templateTS";

    public static final String AD_TEMPLATE_ZT = "10022templateZT";

    public static final String AD_TEMPLATE_3R = "10022template3R";

    public static final String AD_OPERATION_EE = "10022operationEE";

    public static final String AD_OPERATION_2J = "10022operation2J";

    public static final String AD_OPERATION_7C = "10022operation7C";

    public static final String AD_OPERATION_CR = "10022operationCR";

    public static final String AD_NEWS_R4 = "10022newsR4";

    public static final String AD_TEMPLATE_4L = "10022template4L";

    public static final String AD_TEXT_5M = "10022text5M";

    public static final String AD_TEXT_6U = "10022text6U";

    public static final String AD_TEXT_F4 = "10022textF4";

    public static final String AD_TEMPLATE_9Q = "10022template9Q";

    public static final String AD_TEMPLATE_EB = "10022templateEB";

    /**
     * One of three reward-video identifiers, together with AD_REWARD_VIDEO_QP and
     * AD_REWARD_VIDEO_GX.
     */
    public static final String AD_REWARD_VIDEO_TU = "10022rewardVideoTU";

    public static final String AD_OPERATION_DG = "10022operationDG";

    public static final String AD_OPERATION_7W = "10022operation7W";
}
