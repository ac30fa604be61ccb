/*
 * Pairs a database name with a display name and orders instances by display name.
 */
package com.pririlin.TheHighwayCode;

import androidx.annotation.NonNull;

public class CustomSelectLawHelper implements Comparable<CustomSelectLawHelper>
{
    String strDBName;
    String strDisplayName;

    @Override
    public int compareTo(@NonNull CustomSelectLawHelper another) {
        // Case-sensitive String order, so "Zeta" sorts before "alpha"; a null display name throws
        // NullPointerException.
        return this.strDisplayName.compareTo(another.strDisplayName);
    }

    public CustomSelectLawHelper(String strDBName,String strDisplayName)
    {
        this.strDBName = strDBName;
        this.strDisplayName = strDisplayName;
    }
}
