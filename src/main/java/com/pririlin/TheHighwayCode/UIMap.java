/*
 * Gson-mapped row holding the comma-separated MAP text that SplashScreen.getUIMap parses into
 * ints, along with its serial number. It is Parcelable.
 */
package com.pririlin.TheHighwayCode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UIMap implements Parcelable, Comparable<UIMap> {
    @Expose
    @SerializedName("MAP")
    private String MAP;
    @Expose
    @SerializedName("SrNo")
    private long SrNo;

    public UIMap(Parcel parcel) {

        // Unlike UICase, the string comes first here, matching writeToParcel. Reading in any other
        // order would mix up the fields.
        this.MAP = parcel.readString();
        this.SrNo = parcel.readLong();
    }

    public static final Parcelable.Creator<UIMap> CREATOR = new Parcelable.Creator<UIMap>() {
        @Override
        public UIMap createFromParcel(Parcel source) {
            return new UIMap(source);
        }

        @Override
        public UIMap[] newArray(int size) {
            return new UIMap[size];
        }
    };

    public UIMap () {
    }
    @Override
    public int describeContents()
    {
        return 0;
    }
    public String getMAP() {
        return this.MAP;
    }
    public long getSrNo() {
        return this.SrNo;
    }
    public void setMAP(String MAP) {
        this.MAP = MAP;
    }
    public void setSrNo(long SrNo) {
        this.SrNo = SrNo;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {

        dest.writeString(this.MAP);
        dest.writeLong(this.SrNo);

    }

    @Override
    public int compareTo(UIMap another) {
        // Every pair compares equal, so a stable sort keeps the existing order.
        return 0;
    }
}
