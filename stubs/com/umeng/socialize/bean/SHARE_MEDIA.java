// Stand-in for Umeng share's platforms (the share service is not rebuilt).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA { QQ, WEIXIN, WEIXIN_CIRCLE }
