// Stand-in (stubs/): the settings-store type in FancyColourHelper's signature; no member is used.
package L3;

public final class f_2 {
}
