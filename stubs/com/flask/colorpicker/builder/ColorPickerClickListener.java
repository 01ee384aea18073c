// Stand-in for the colour picker library's button listener (not served by any registry reached
// here): handed the chosen colour and all the picker's colours.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
