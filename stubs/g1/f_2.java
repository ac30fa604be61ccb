// Stand-in (stubs/) for the ad service's banner size; h is the standard 320 x 50 dp banner.
package g1;

public final class f_2 {
    public static final f_2 h = new f_2(320, 50);

    public final int widthDp;
    public final int heightDp;

    private f_2(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }
}
