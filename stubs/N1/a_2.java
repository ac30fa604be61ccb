// Stand-in (stubs/): a colour filter from a colour and a blend mode; it hands on to androidx.core's
// BlendModeColorFilterCompat.
package N1;

import android.graphics.ColorFilter;

import androidx.core.graphics.BlendModeColorFilterCompat;

import y.b_2;

public final class a_2 {
    private a_2() {
    }

    public static ColorFilter e(int color, b_2 mode) {
        return BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, mode.mode);
    }
}
