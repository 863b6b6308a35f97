// Stand-in for App Inventor's component library (see README, "Stand-ins"): an editable text box.
package com.google.appinventor.components.runtime;

import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.EditText;

public class TextBox extends AndroidViewComponent {
    private static final int[] ALIGNMENT = {Gravity.LEFT, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT};
    private final EditText editText;

    public TextBox(ComponentContainer container) {
        super(container, new EditText(container.$form()));
        editText = (EditText) getView();
    }

    /**
     * A default color is set as a plain color here; App Inventor's TextBox restores its default
     * background instead.
     */
    public void BackgroundColor(int argb) {
        editText.setBackgroundColor(argb);
    }

    public void FontBold(boolean bold) {
        editText.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    public void Hint(String hint) {
        editText.setHint(hint);
    }

    public void Text(String text) {
        editText.setText(text);
    }

    /** 0 left, 1 centre, 2 right. */
    public void TextAlignment(int alignment) {
        editText.setGravity(ALIGNMENT[alignment] | Gravity.CENTER_VERTICAL);
    }

    public void TextColor(int argb) {
        editText.setTextColor(argb);
    }
}
