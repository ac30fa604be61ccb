// Stand-in (stubs/) for the ad service's banner view: no network; once b(request) loads it, it shows
// a plain grey box of the banner's size with the word "Advertisement".
package g1;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class g_2 extends TextView {
    private f_2 size = f_2.h;

    public g_2(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public void setAdSize(f_2 size) {
        this.size = size;
    }

    /** The stand-in loads from no ad unit, so the id is not kept. */
    public void setAdUnitId(String adUnitId) {
    }

    /** Loads the banner: here, shows the placeholder box. */
    public void b(e_2 request) {
        // The banner shows at once and the request is ignored, unlike the Mobile Ads banner, which
        // stays empty until an asynchronous network load succeeds.
        float density = getResources().getDisplayMetrics().density;
        setLayoutParams(new LinearLayout.LayoutParams((int) (size.widthDp * density), (int) (size.heightDp * density)));
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
        setText("Advertisement");
        setVisibility(VISIBLE);
    }

    /** Destroys the banner. */
    public void a() {
        setVisibility(GONE);
    }

    /** Pauses the banner: a box has nothing to pause. */
    public void c() {
    }

    /** Resumes the banner: a box has nothing to resume. */
    public void d() {
    }
}
