// Stand-in for the colour picker library's ColorPickerView (not served by any registry reached
// here): only the wheel types that the editors name. ColorPickerDialogBuilder draws swatches for
// every type.
package com.flask.colorpicker;

public class ColorPickerView {

    public enum WHEEL_TYPE {
        FLOWER
    }
}
