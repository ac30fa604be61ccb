// Stand-in (stubs/) for the ad service's request configuration: test device ids and rating.
package g1;

import java.util.List;

public final class n_2 {
    public final List<String> testDeviceIds;
    public final m_2 rating;

    public n_2(List<String> testDeviceIds, m_2 rating) {
        this.testDeviceIds = testDeviceIds;
        this.rating = rating;
    }
}
