// Stand-in (stubs/): the blend mode the app's code names; only SRC_ATOP is used.
package y;

import androidx.core.graphics.BlendModeCompat;

public enum b_2 {
    SRC_ATOP(BlendModeCompat.SRC_ATOP);

    public final BlendModeCompat mode;

    b_2(BlendModeCompat mode) {
        this.mode = mode;
    }
}
