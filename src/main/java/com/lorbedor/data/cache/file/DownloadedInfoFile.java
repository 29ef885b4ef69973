/*
 * Keeps a list of DownloadInfo as one Gson JSON string in infos, in a row keyed by id and the
 * inherited curUserId. The list constructor writes the string and getInfoList reads it back.
 */
package com.lorbedor.data.cache.file;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.local.base.BaseDbModel;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of finished downloads, stored as JSON in one row.
 */
public class DownloadedInfoFile extends BaseDbModel {

    public int id;

    public String infos;

    public DownloadedInfoFile() {
    }

    /**
     * A null list is stored as the JSON text null, which getInfoList turns into an empty list.
     */
    public DownloadedInfoFile(List<DownloadInfo> list) {
        this.infos = new Gson().toJson(list);
    }

    public List<DownloadInfo> getInfoList() {
        List<DownloadInfo> list = infos == null ? null
                : new Gson().<List<DownloadInfo>>fromJson(infos, new TypeToken<List<DownloadInfo>>() {
                }.getType());
        // Never returns null: an absent column or decoded null becomes a fresh ArrayList.
        return list == null ? new ArrayList<DownloadInfo>() : list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields are written first, so a reader must take them before id and infos.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.id);
        dest.writeString(this.infos);
    }
}
