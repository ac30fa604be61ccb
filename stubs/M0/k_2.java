// Stand-in (stubs/): the builder of a small dialog (see o_2), with the fields ChangelogDialog sets:
// l/p/P/t for the positive button (text, colours, colours set, callback), m/q/Q/u for the negative.
package M0;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

public class k_2 {
    public final Context a;
    public r_2 v_3 = r_2.LIGHT;
    public CharSequence l;
    public CharSequence m;
    public ColorStateList p;
    public ColorStateList q;
    public boolean P;
    public boolean Q;
    public n_2 t;
    public n_2 u;
    View customView;
    boolean cancelOnTouchOutside;

    public k_2(Context context) {
        a = context;
    }

    /** Shows the view as the dialog's content. */
    public k_2 c(View view) {
        customView = view;
        return this;
    }

    /** Lets a touch outside the dialog close it. */
    public k_2 d() {
        cancelOnTouchOutside = true;
        return this;
    }
}
