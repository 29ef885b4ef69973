/*
 * Holds the counts of uploads and downloads in progress, and can be written to and rebuilt from an
 * Android Parcel.
 */
package com.lorbedor.presentation.ui.knowledge.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Asks the home screen to remind the user of unfinished uploads and downloads.
 */
public class ShowDownDialogEvent implements Parcelable {
    public int mUploadingNum;
    public int mDownloadingNum;

    public ShowDownDialogEvent(int uploadingNum, int downloadingNum) {
        mUploadingNum = uploadingNum;
        mDownloadingNum = downloadingNum;
    }

    /**
     * Reads the upload count first and the download count second, the same order writeToParcel
     * uses. Swapping either side would swap the two counts.
     */
    protected ShowDownDialogEvent(Parcel in) {
        mUploadingNum = in.readInt();
        mDownloadingNum = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mUploadingNum);
        dest.writeInt(mDownloadingNum);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only two ints and no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild the event from a Parcel.
     */
    public static final Creator<ShowDownDialogEvent> CREATOR = new Creator<ShowDownDialogEvent>() {
        @Override
        public ShowDownDialogEvent createFromParcel(Parcel in) {
            return new ShowDownDialogEvent(in);
        }

        @Override
        public ShowDownDialogEvent[] newArray(int size) {
            // The new array has size slots, all null.
            return new ShowDownDialogEvent[size];
        }
    };
}
