/*
 * Plays a help video in a screen with a transparent status bar and light status bar icons.
 * onCreate sets up the bar and the layout, then initView makes the back arrow finish the activity
 * and points the player at a remote MP4 with a Glide-loaded poster. The pause, resume, destroy and
 * back overrides all call Jzvd's static helpers, so playback state is held by that library rather
 * than by this activity. getVideoFrame is a standalone static helper that reads one frame from a
 * video source.
 */
package com.dorromex.weather;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.baige.sxweather.R;
import com.gyf.immersionbar.ImmersionBar;

import com.bumptech.glide.Glide;

import java.util.HashMap;

public class HomeHelpActivity extends AppCompatActivity {
    public ImageView backButton;
    public JzvdStd videoView;
    /**
     * Opens the source with an empty header map and returns the frame that getFrameAtTime chooses
     * when no time is given. An IllegalArgumentException is printed and the method returns null,
     * so callers must handle null. The finally block releases the retriever on both paths.
     */
    public static Bitmap getVideoFrame(String uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try
        {
            retriever.setDataSource(uri, new HashMap());
            return retriever.getFrameAtTime();
        } catch (IllegalArgumentException ex)
        {
            ex.printStackTrace();
        }
        finally
        {
            // release() declares IOException from API 29 on; there is nothing left to release then
            try { retriever.release(); } catch (java.io.IOException ignored) { }
        }
        return null;
    }

    private void initView()
    {
        backButton=findViewById(R.id.help_back);
        // The cast requires help_video in the layout to be a JzvdStd; any other view type throws
        // ClassCastException inside onCreate.
        videoView=(JzvdStd) findViewById(R.id.help_video);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The empty second argument leaves the player's title blank, and SCREEN_NORMAL starts it
        // in its normal screen mode rather than fullscreen.
        videoView.setUp("https://static.cdn.example/common/video/element.mp4", "", Jzvd.SCREEN_NORMAL);
        // The cover is drawn into the player's own posterImageView so it shows before playback
        // starts; city_error replaces it if the load fails.
        Glide.with(getBaseContext())
                .load(R.mipmap.help_cover)
                .error(R.mipmap.city_error)
                .into(videoView.posterImageView);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .autoDarkModeEnable(true) //自动状态栏字体和导航栏图标变色
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .init();
        setContentView(R.layout.activity_home_help);

        initView();
    }


    @Override
    public void onPause() {
        super.onPause();
        // A playing video pauses with the screen and goes on when it comes back.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops and frees any player Jzvd still holds, so playback does not outlive this screen.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() returns true, the back press is consumed and the activity stays open. Only
        // otherwise does the default handling finish it.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
