/*
 * Gson-mapped record of a serial number and a description text. It is Parcelable so it can travel
 * in an Intent or Bundle.
 */
package com.pririlin.TheHighwayCode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UICase implements Parcelable, Comparable<UICase> {
    @Expose
    @SerializedName("CaseDescription")
    private String CaseDescription;
    @Expose
    @SerializedName("SrNo")
    private long SrNo;

    /**
     * Reads fields in the order writeToParcel writes them, SrNo then description. Changing only
     * one side misreads the parcel.
     */
    public UICase(Parcel parcel) {

        this.SrNo = parcel.readLong();
        this.CaseDescription = parcel.readString();
    }

    /**
     * Used by Android to rebuild single instances and arrays when unparcelling.
     */
    public static final Parcelable.Creator<UICase> CREATOR = new Parcelable.Creator<UICase>() {
        @Override
        public UICase createFromParcel(Parcel source) {
            return new UICase(source);
        }

        @Override
        public UICase[] newArray(int size) {
            return new UICase[size];
        }
    };

    /**
     * No-arg constructor that Gson uses before it sets the fields.
     */
    public UICase () {
    }
    @Override
    public int describeContents()
    {
        return 0;
    }
    public String getCaseDescription() {
        return this.CaseDescription;
    }
    public long getSrNo() {
        return this.SrNo;
    }
    public void setCaseDescription(String Name) {
        this.CaseDescription = Name;
    }
    public void setSrNo(long SrNo) {
        this.SrNo = SrNo;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {

        dest.writeLong(this.SrNo);
        dest.writeString(this.CaseDescription);

    }

    @Override
    public int compareTo(UICase another) {
        // Every pair compares equal, so a stable sort such as Collections.sort keeps the list's
        // existing order.
        return 0;
    }
}
