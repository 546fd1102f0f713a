/*
 * Builds a shareable weather card and lets the user share it through the Umeng share panel or save
 * it to the gallery. initView requests ShareInfo through ApiClient on an io thread. On the main
 * thread it then fills the card's picture, code image and text, and adds city, date and
 * temperature range from weather JSON cached in SPUtils under "weather_data". dataLoaded is set
 * only after that, and it gates both buttons. Sharing uses the card layout's drawing cache. Saving
 * draws the layout into a new bitmap and writes a PNG on a worker thread; messageHandler then
 * inserts it into MediaStore on the main thread and broadcasts a scan. If storage permissions are
 * missing, the save resumes in onRequestPermissionsResult with request code 1. onActivityResult
 * forwards results to UMShareAPI so the share SDK can finish its flow.
 */
package com.dorromex.weather;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.baige.sxweather.R;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.dorromex.weather.module.weather.bean.WeatherBean;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import app.common.http.bean.BaseResponse;
import app.common.model.ShareInfo;
import base.http.api.ApiClient;
import base.http.api.json.JsonParser2;
import app.weather.module.city.location.LocationManager;
import app.weather.module.city.location.bean.LocationInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class HomeShareActivity extends Activity {
    //weatherBean
    public WeatherBean weatherBean = null;
    public LocationInfo locationInfo;

    /**
     * Set true only in the share-info success callback, after the views are filled; both buttons
     * show a loading toast while it is false. It stays false when the response or its data is
     * null, when there is no current location, or when the request fails.
     */
    public boolean dataLoaded = false;

    public ImageView backButton;
    public ImageView shareImage;
    public ImageView shareCode;
    public TextView shareButton;
    public TextView downloadButton;
    public TextView contentText;

    public LinearLayout shareLayout;
    public TextView positionText;
    public TextView numberText;

    /**
     * Umeng calls these for the share started by the share button. Success and failure show
     * toasts, with the failure toast appending the Throwable's message; start and cancel do
     * nothing.
     */
    public UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param share_media 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(HomeShareActivity.this,"分享成功",Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(HomeShareActivity.this,"分享失败" + t.getMessage(),Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    /**
     * A Handler built without a Looper binds to the creating thread's looper. That is the main
     * thread here, because the field is initialized when the framework constructs the activity.
     * saveImage's worker posts the saved file path, so the MediaStore insert, the broadcast and
     * the toast all run on the main thread.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String path = (String)msg.obj;
            // The file name is the last path segment, e.g. ".../DCIM/Camera/AuthCode.png" gives
            // "AuthCode.png", which becomes the MediaStore title.
            String[] segments = path.split("/");
            String fileName=segments[segments.length-1];
            try {
                // Copies the file into the media store as a new entry. A FileNotFoundException is
                // only printed, and the broadcast and success toast still follow.
                MediaStore.Images.Media.insertImage(getApplicationContext().getContentResolver(), path, fileName, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
            Toast.makeText(HomeShareActivity.this, "图片保存成功", Toast.LENGTH_LONG).show();
        }
    };

    private void initView()
    {
        backButton=findViewById(R.id.help_back);
        shareImage=findViewById(R.id.share_img);
        shareCode=findViewById(R.id.share_code);
        shareButton=findViewById(R.id.share_um);
        downloadButton=findViewById(R.id.share_download);
        contentText=findViewById(R.id.share_content);
        shareLayout=findViewById(R.id.share_linear);
        positionText=findViewById(R.id.share_position);
        numberText=findViewById(R.id.share_number);

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(dataLoaded)
                {
                    // The drawing cache renders the card at its current on-screen size, and the
                    // same bitmap serves as both the shared image and its thumbnail.
                    shareLayout.setDrawingCacheEnabled(true);
                    shareLayout.buildDrawingCache();
                    Bitmap bitmap = shareLayout.getDrawingCache();
                    UMImage image = new UMImage(HomeShareActivity.this, bitmap);
                    image.setThumb(new UMImage(HomeShareActivity.this, bitmap));
                    new ShareAction(HomeShareActivity.this)
                            .withText(contentText.getText().toString())
                            .withMedia(image)
                            .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(shareListener).open();
                }
                else
                {
                    Toast.makeText(HomeShareActivity.this,"加载中...",Toast.LENGTH_LONG).show();
                }
            }
        });

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(dataLoaded)
                {
                    try {
                        //检查读取权限
                        if (ContextCompat.checkSelfPermission(HomeShareActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                                ContextCompat.checkSelfPermission(HomeShareActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            //申请权限
                            ActivityCompat.requestPermissions(HomeShareActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        } else {
                            Toast.makeText(HomeShareActivity.this,"正在保存图片",Toast.LENGTH_SHORT).show();
                            Bitmap bitmap = captureView(shareLayout);
                            saveImage("AuthCode", bitmap);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else
                {
                    Toast.makeText(HomeShareActivity.this,"加载中...",Toast.LENGTH_LONG).show();
                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The callback writes views directly. An error is toasted; dataLoaded stays false and
        // both buttons keep showing the loading toast.
        ApiClient.getInstance().getApiService().getShareInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResponse<ShareInfo>>() {
            @Override
            public void accept(BaseResponse<ShareInfo> response) throws Throwable {
                if (response != null && response.data != null) {
                    ShareInfo shareInfo = response.data;

                    // Without a current location the callback returns before filling anything, so
                    // the card stays empty and dataLoaded stays false.
                    locationInfo = LocationManager.getInstance().getCurrentLocation();

                    if (locationInfo == null) {
                        return;
                    }

                    // An empty cached string leaves weatherBean at its earlier value, which is
                    // null on first load, so the city, date and temperature lines are skipped.
                    String weatherJson = SPUtils.getInstance().getString("weather_data", "");
                    if (!TextUtils.isEmpty(weatherJson)) {
                        weatherBean = JsonParser2.fromJson(weatherJson, WeatherBean.class);
                    }

                    // Glide loads both images asynchronously; these calls only start the loads.
                    Glide.with(getBaseContext())
                            .load(shareInfo.getData().getImageUrl())
                            .into(shareImage);

                    Glide.with(getBaseContext())
                            .load(shareInfo.getData().getCodeUrl())
                            .into(shareCode);

                    contentText.setText(shareInfo.getData().getContent());

                    // The int cast truncates toward zero, e.g. 3.8 and 12.4 give "3~12°C", and
                    // -2.6 gives -2. With no weather cached the card goes without it.
                    if (weatherBean != null) {
                        int tempLow= (int) weatherBean.getWeatherToday().getTempLow();
                        int tempHigh= (int) weatherBean.getWeatherToday().getTempHigh();
                        // Shows the city name followed by the date string of today's cached
                        // weather.
                        positionText.setText(locationInfo.getCityName()+" "+weatherBean.getWeatherToday().getDate());
                        numberText.setText(tempLow+"~"+tempHigh+"°C");
                    }
                    dataLoaded = true;
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Throwable {
                Toast.makeText(HomeShareActivity.this,"加载失败",Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * @return 把要保存为图片的对象绘制成bitmap
     */
    public Bitmap captureView(View view) {
        // Draws the view into a fresh ARGB_8888 bitmap of its current laid-out size. At 4 bytes
        // per pixel, a 1080×1600 px card takes about 6.9 MB. Unlike the drawing-cache path, the
        // caller owns the returned bitmap.
        Bitmap bitmap = Bitmap
                .createBitmap(view.getWidth(), view.getHeight(),
                        Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Runs on a new thread so PNG compression and file I/O stay off the main thread; the saved
     * path comes back through messageHandler.
     */
    public void saveImage(final String name, final Bitmap bitmap) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String path = Environment.getExternalStorageDirectory().getPath();
                // Every save with the same name targets DCIM/Camera/<name>.png on primary external
                // storage, so repeated "AuthCode" saves reuse one file. createNewFile returns
                // false for an existing file and FileOutputStream then truncates it. A missing
                // DCIM/Camera folder throws IOException, which is logged.
                File file = new File(path + "/DCIM/Camera/" + name + ".png");
                try {
                    file.createNewFile();
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    // The quality value 100 is ignored for PNG, which is lossless.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    Message message = Message.obtain();
                    message.obj = file.getPath();
                    messageHandler.sendMessage(message);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failure is only logged; the user gets no toast in this case.
                    Log.e("ps/", "错误" + e.getMessage());
                }
            }
        }).start();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true) //自动状态栏字体和导航栏图标变色
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .init();
        setContentView(R.layout.activity_home_share);

        initView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng needs the activity result forwarded so its share flow can finish and shareListener
        // is called.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 1, used by the save button, is handled. The decision reads grantResults[0],
        // which is the read permission because it comes first in the requested array.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this,"正在保存图片",Toast.LENGTH_SHORT).show();
                    try {
                        Bitmap bitmap = captureView(shareLayout);
                        saveImage("AuthCode", bitmap);
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                } else {
                    // A denial, or a cancelled request with empty grantResults, shows a toast
                    // asking the user to enable read/write permissions.
                    Toast.makeText(this,"请先开启读写权限",Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }
}
