/*
 * Records each image the app inserts into the gallery, path or Bitmap, in images, and answers with
 * a content URI numbered by the list's new size, so the first insert gives .../media/1.
 */
package testing;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The device's image gallery (a test's @Config shadow; Robolectric's own one cannot decode images). */
@Implements(MediaStore.Images.Media.class)
public class Gallery {
    /**
     * Static, so items and numbering carry over between tests unless a test clears the list.
     */
    public static final List<Object> images = new ArrayList<>();

    @Implementation
    protected static String insertImage(ContentResolver cr, String imagePath, String name, String description) {
        images.add(imagePath);
        return "content://media/external/images/media/" + images.size();
    }

    @Implementation
    protected static String insertImage(ContentResolver cr, Bitmap source, String title, String description) {
        images.add(source);
        return "content://media/external/images/media/" + images.size();
    }
}
