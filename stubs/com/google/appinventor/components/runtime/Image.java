// Stand-in for App Inventor's component library (see README, "Stand-ins"): a picture from the
// app's assets.
package com.google.appinventor.components.runtime;

import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.widget.ImageView;
import java.io.IOException;
import java.io.InputStream;

public class Image extends AndroidViewComponent {
    private final ImageView imageView;

    public Image(ComponentContainer container) {
        super(container, new ImageView(container.$form()));
        imageView = (ImageView) getView();
    }

    /**
     * Reads only from the app's assets; App Inventor's Image also loads files and web addresses.
     */
    public void Picture(String path) {
        try (InputStream in = form.getAssets().open(path)) {
            imageView.setImageDrawable(new BitmapDrawable(form.getResources(), in));
        } catch (IOException e) {
            Log.e("Image", "no picture " + path, e);
            imageView.setImageDrawable(null);
        }
    }
}
