// Stand-in (stubs/): a short message on a view. It shows a Toast: the material library that has a
// Snackbar does not link under Debian's aapt (v1), which this build uses.
package w2;

import android.view.View;
import android.widget.Toast;

public final class l_2 {
    private final Toast toast;

    private l_2(Toast toast) {
        this.toast = toast;
    }

    public static l_2 f(int resId, View view) {
        return new l_2(Toast.makeText(view.getContext(), resId, Toast.LENGTH_SHORT));
    }

    public void h() {
        toast.show();
    }
}
