// Stand-in for the novel reader SDK's base of reader views: keeps its activity, client, presenter
// and the theme the reader last changed to; theme colours come from the client.
package novel.sdk.view;

import android.app.Activity;
import androidx.core.graphics.ColorUtils;
import reader.lib.ReaderClient;

public class BaseView {
    protected final Activity activity;
    protected final ReaderClient client;
    private Object presenter;
    private int theme;

    public BaseView(Activity activity, ReaderClient client) {
        this.activity = activity;
        this.client = client;
    }

    public void setPresenter(Object presenter) {
        this.presenter = presenter;
    }

    public void onThemeChange(int theme) {
        this.theme = theme;
    }

    /** Colour [index] of the current theme, with the given alpha (0..1). */
    public int getThemeColor(int index, float alpha) {
        return ColorUtils.setAlphaComponent(client.getThemeColor(theme, index), (int) (255 * alpha));
    }

    public void onDestroy() {
        presenter = null;
    }
}
