// Stand-in (stubs/): a small dialog on a real Dialog: the builder's custom view above a row of the
// buttons whose texts are set; a press calls that button's callback, then closes the dialog.
package M0;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.widget.Button;
import android.widget.LinearLayout;

public class o_2 extends Dialog {

    public o_2(k_2 builder) {
        super(builder.a, builder.v_3 == r_2.DARK ? android.R.style.Theme_DeviceDefault_Dialog
                : android.R.style.Theme_DeviceDefault_Light_Dialog);
        LinearLayout content = new LinearLayout(builder.a);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(builder.customView);
        LinearLayout buttons = new LinearLayout(builder.a);
        addButton(buttons, builder.m, builder.Q ? builder.q : null, builder.u, e_2.NEGATIVE);
        addButton(buttons, builder.l, builder.P ? builder.p : null, builder.t, e_2.POSITIVE);
        content.addView(buttons);
        setContentView(content);
        setCanceledOnTouchOutside(builder.cancelOnTouchOutside);
    }

    private void addButton(LinearLayout row, CharSequence text, ColorStateList colours, n_2 callback, e_2 which) {
        if (text == null) {
            return;
        }
        Button button = new Button(getContext());
        button.setText(text);
        if (colours != null) {
            button.setTextColor(colours);
        }
        button.setOnClickListener(v -> {
            if (callback != null) {
                callback.onClick(this, which);
            }
            dismiss();
        });
        row.addView(button);
    }
}
