// Stand-in for the colour picker library's listener (not served by any registry reached here):
// told each colour that the user taps.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
