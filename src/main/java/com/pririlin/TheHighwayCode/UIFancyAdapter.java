/*
 * Gson-mapped record pairing a numeric level with a text of level IDs. It is Parcelable for
 * passing between components.
 */
package com.pririlin.TheHighwayCode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UIFancyAdapter implements Parcelable, Comparable<UIFancyAdapter> {
    @Expose
    @SerializedName("LevelIDs")
    private String LevelIDs;
    @Expose
    @SerializedName("Level")
    private long Level;

    public UIFancyAdapter(Parcel parcel) {

        // Order must mirror writeToParcel: Level as a long first, then LevelIDs as a string.
        this.Level = parcel.readLong();
        this.LevelIDs = parcel.readString();
    }

    public static final Parcelable.Creator<UIFancyAdapter> CREATOR = new Parcelable.Creator<UIFancyAdapter>() {
        @Override
        public UIFancyAdapter createFromParcel(Parcel source) {
            return new UIFancyAdapter(source);
        }

        @Override
        public UIFancyAdapter[] newArray(int size) {
            return new UIFancyAdapter[size];
        }
    };

    /**
     * No-arg constructor that Gson uses before it sets the fields.
     */
    public UIFancyAdapter () {
    }
    @Override
    public int describeContents()
    {
        return 0;
    }
    public long getLevel() {
        return this.Level;
    }
    public String getLevelIDs() {
        return this.LevelIDs;
    }
    public void setLevel(long Name) {
        this.Level = Name;
    }
    public void setLevelIDs(String SrNo) {
        this.LevelIDs = SrNo;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {

        dest.writeLong(this.Level);
        dest.writeString(this.LevelIDs);

    }

    @Override
    public int compareTo(UIFancyAdapter another) {
        // Every pair compares equal, so a stable sort keeps the existing order.
        return 0;
    }
}
