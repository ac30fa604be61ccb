// Stand-in (stubs/): button text colours from one colour, paler when the button is disabled.
package S2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;

public final class v0_2 {
    private v0_2() {
    }

    public static ColorStateList o(Context context, int color) {
        int disabled = Color.argb(0x61, Color.red(color), Color.green(color), Color.blue(color));
        return new ColorStateList(new int[][]{{-android.R.attr.state_enabled}, {}}, new int[]{disabled, color});
    }
}
