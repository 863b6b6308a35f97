/*
 * Builds the screen named by the screen system property, Screen1 by default, then prints a text
 * summary and saves a PNG of its window. The class is looked up by name in this package and must
 * be an Activity. Public component fields are found by reflection. describe reports each one's
 * visibility and layout size, plus its text, picture or URL depending on the view type, with size
 * turning the layout values into words. The picture is made by drawing the decor view into a
 * bitmap, which the class's native graphics mode lets produce real pixels.
 */
package valvadex.ai_mauriziocinnirella.MEDIASERVICE;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Component;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts one screen the way Android does (-Dscreen=Screen1 or INFO), prints what it shows and
 * saves a picture of it as target/SCREEN.png. Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowScreen {
    @Test
    public void show() throws Exception {
        String name = System.getProperty("screen", "Screen1");
        // forName fails on an unknown name, and asSubclass throws ClassCastException if the class
        // is not an Activity.
        Class<? extends Activity> screenClass = Class.forName(getClass().getPackage().getName() + "." + name)
                .asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(screenClass).setup().get();
        View root = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        StringBuilder out = new StringBuilder();
        // getActionBar is null when the theme has no action bar, so it is checked before
        // isShowing.
        out.append("Screen ").append(name).append(": title \"").append(screen.getTitle()).append("\"")
                .append(screen.getActionBar() != null && screen.getActionBar().isShowing() ? " (in the action bar)" : " (title bar hidden)")
                .append(", background ").append(root.getBackground() instanceof ColorDrawable
                        ? String.format("#%08X", ((ColorDrawable) root.getBackground()).getColor()) : "none")
                .append('\n');
        // getFields returns only public fields, inherited ones included, in no guaranteed order.
        // Static fields, such as a form's static reference to itself, are skipped, and so are
        // components that were never created.
        for (Field field : screenClass.getFields()) {
            if (Component.class.isAssignableFrom(field.getType()) && !Modifier.isStatic(field.getModifiers())
                    && field.get(screen) != null) {
                describe(out, field.getName(), field.get(screen));
            }
        }
        System.out.print(out);

        View decor = screen.getWindow().getDecorView();
        // The size comes from Robolectric's layout of the window. A zero width or height would
        // make createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(picture));
        // The path is relative to the working directory, and FileOutputStream fails if the target
        // folder does not exist.
        File file = new File("target", name + ".png");
        try (FileOutputStream png = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("Picture: " + file.getAbsolutePath());
    }

    private static void describe(StringBuilder out, String name, Object component) {
        out.append("  ").append(name).append(": ").append(component.getClass().getSimpleName());
        if (component instanceof AndroidViewComponent) {
            View view = ((AndroidViewComponent) component).getView();
            out.append(view.getVisibility() == View.VISIBLE ? ", visible" : ", hidden")
                    .append(", size ").append(size(view.getLayoutParams().width)).append(" x ")
                    .append(size(view.getLayoutParams().height));
            if (view instanceof EditText) {
                EditText edit = (EditText) view;
                // The hint is added only when one is set, so a box without a hint shows just its
                // text.
                out.append(", text \"").append(edit.getText()).append("\"")
                        .append(edit.getHint() == null ? "" : ", hint \"" + edit.getHint() + "\"");
            } else if (view instanceof ImageView) {
                Object drawable = ((ImageView) view).getDrawable();
                out.append(drawable instanceof BitmapDrawable ? ", picture " + ((BitmapDrawable) drawable).getBitmap().getWidth()
                        + "x" + ((BitmapDrawable) drawable).getBitmap().getHeight() + " px" : ", no picture");
            } else if (view instanceof WebView) {
                out.append(", url ").append(shadowOf((WebView) view).getLastLoadedUrl());
            }
        } else {
            // Components with no view, such as Web, are listed but not measured.
            out.append(", non-visible");
        }
        out.append('\n');
    }

    /**
     * This takes Android layout values, not designer codes: MATCH_PARENT is -1 and WRAP_CONTENT is
     * -2, the reverse of the designer's -1 and -2. So 150 prints as "150 px".
     */
    private static String size(int size) {
        return size == ViewGroup.LayoutParams.MATCH_PARENT ? "fill parent"
                : size == ViewGroup.LayoutParams.WRAP_CONTENT ? "automatic" : size + " px";
    }
}
