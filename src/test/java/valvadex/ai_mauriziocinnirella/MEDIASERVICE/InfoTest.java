/*
 * Builds the INFO activity through Robolectric's full lifecycle and checks what its setup
 * produced: the static INFO reference, the title and visible action bar, the blue root behind a
 * centred column, the image size and bitmap, and the style, text and hint of the three text boxes.
 * Views are reached from components with getView and then walked up through their parents, so the
 * assertions also fix how the views are nested.
 */
package valvadex.ai_mauriziocinnirella.MEDIASERVICE;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.google.appinventor.components.runtime.TextBox;
import com.google.youngandroid.runtime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** INFO started as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class InfoTest {
    @Test
    public void opensWithItsPropertiesAndComponents() {
        // This flag is static state that other tests change. It is turned off so setup builds INFO
        // itself, as an app start does.
        runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
        INFO info = Robolectric.buildActivity(INFO.class).setup().get();
        assertSame(info, INFO.INFO);
        assertEquals("INFO", info.getTitle().toString());
        assertTrue(info.getActionBar().isShowing());

        ImageView image = (ImageView) info.Immagine1.getView();
        LinearLayout content = (LinearLayout) image.getParent();
        View root = (View) content.getParent();
        // root is the parent of the column that holds the image. 0xFF0000FF is opaque blue in
        // ARGB.
        assertEquals(0xFF0000FF, ((ColorDrawable) root.getBackground()).getColor());
        assertEquals(Gravity.CENTER, content.getGravity());
        assertEquals(150, image.getLayoutParams().width);
        assertEquals(150, image.getLayoutParams().height);
        // The 150-px layout size comes from Width and Height. The picture's own 32-px width shows
        // that the image file was loaded, whatever size it is shown at.
        assertEquals(32, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());

        List<String> texts = new ArrayList<>();
        for (TextBox box : Arrays.asList(info.CasellaDiTesto1, info.CasellaDiTesto2, info.CasellaDiTesto3)) {
            EditText edit = (EditText) box.getView();
            assertEquals(View.VISIBLE, edit.getVisibility());
            assertEquals(Typeface.BOLD, edit.getTypeface().getStyle());
            // The mask keeps only the horizontal part, so any vertical gravity the box also sets
            // does not affect the check.
            assertEquals(Gravity.CENTER_HORIZONTAL, edit.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
            // Text and hint are joined so that one list comparison checks all three boxes in
            // order.
            texts.add(edit.getText() + "|" + edit.getHint());
        }
        assertEquals(Arrays.asList("email- contact@mail.example|Suggerimento per CasellaDiTesto1",
                " tel.sms/whatsapp  + 39 0000 000000|Suggerimento per CasellaDiTesto2",
                "http://www.facebook.com/example-page|Suggerimento per CasellaDiTesto3"), texts);
    }
}
