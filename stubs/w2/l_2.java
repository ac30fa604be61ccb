// Stand-in (stubs/): a short message on a view. It shows a Toast: material's Snackbar can't be used,
// as material's resources hold aapt2-only <macro> tags that Debian's aapt (v1) fails to link.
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
