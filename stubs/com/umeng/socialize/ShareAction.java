// Stand-in for Umeng share's ShareAction (the share service is not rebuilt): open() hands the text and
// the image (put in the device's media store) to Android's ACTION_SEND chooser, and tells the listener
// whether the chooser could be shown.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
    private final Activity activity;
    private String text;
    private UMImage media;
    private SHARE_MEDIA[] displayList = SHARE_MEDIA.values();
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... displayList) {
        this.displayList = displayList;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void open() {
        SHARE_MEDIA platform = displayList[0];
        if (callback != null) callback.onStart(platform);
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        try {
            String image = media == null || media.bitmap == null ? null
                    : MediaStore.Images.Media.insertImage(activity.getContentResolver(), media.bitmap, "share", null);
            if (image != null) send.setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.parse(image));
            activity.startActivity(Intent.createChooser(send, null));
        } catch (RuntimeException e) {
            if (callback != null) callback.onError(platform, e);
            return;
        }
        if (callback != null) callback.onResult(platform);
    }
}
