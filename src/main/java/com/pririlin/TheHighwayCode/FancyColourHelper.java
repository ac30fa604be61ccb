/*
 * Always returns null, ignoring both the string and the second argument.
 */
package com.pririlin.TheHighwayCode;

import L3.f_2;

import android.graphics.drawable.Drawable;

public final class FancyColourHelper {
    public Drawable getBackgroundDrawable(String data,f_2 tinydb)
    {
        return null;
    }
}
