// Stand-in (stubs/) for the ad service's content-rating setting.
package g1;

public enum m_2 {
    DEFAULT
}
