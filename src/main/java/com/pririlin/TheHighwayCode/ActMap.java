/*
 * Holds a case ID and a section ID, which Gson reads from the JSON keys "CaseId" and "SectionId"
 * and Android carries between components as a Parcel, rebuilt through CREATOR.
 */
package com.pririlin.TheHighwayCode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActMap implements Parcelable,Comparable<ActMap>{

	@Expose
	@SerializedName("CaseId")
	private long CaseID;

	@Expose
	@SerializedName("SectionId")
	private long SectionID;
	
	
	public ActMap(){
		
	}
	
	@Override
	public int compareTo(ActMap another) {
		// Every pair compares equal, so a stable sort keeps the current order.
		return 0;
	}
	/*Parcelable Code*/
	private ActMap(Parcel source) {

		// Reads follow writeToParcel's order, case ID then section ID; reversing either side would
		// swap the two values.
		CaseID = source.readLong();
		SectionID = source.readLong();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public long getCaseID() {
		return CaseID;
	}

	public long getSectionID() {
		return SectionID;
	}

	public void setCaseID(long caseID) {
		CaseID = caseID;
	}

	public void setSectionID(long sectionID) {
		SectionID = sectionID;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(CaseID);
		dest.writeLong(SectionID);
		
	}
	public static final Parcelable.Creator<ActMap> CREATOR = new Parcelable.Creator<ActMap>() {

		@Override
		public ActMap createFromParcel(Parcel source) {
			return new ActMap(source);
		}

		@Override
		public ActMap[] newArray(int size) {
			return new ActMap[size];
		}
	};
}
