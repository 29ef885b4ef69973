/*
 * Persists finished uploads as a Gson JSON array of UploadInfo in one row's infos column, keyed by
 * id and the inherited curUserId. The list constructor encodes the array and getInfoList decodes
 * it.
 */
package com.lorbedor.data.cache.file;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.local.base.BaseDbModel;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of finished uploads, stored as JSON in one row.
 */
public class UploadedInfoFile extends BaseDbModel {

    public int id;

    public String infos;

    public UploadedInfoFile() {
    }

    /**
     * A null list becomes the JSON text null, which reads back as an empty list.
     */
    public UploadedInfoFile(List<UploadInfo> list) {
        this.infos = new Gson().toJson(list);
    }

    public List<UploadInfo> getInfoList() {
        List<UploadInfo> list = infos == null ? null
                : new Gson().<List<UploadInfo>>fromJson(infos, new TypeToken<List<UploadInfo>>() {
                }.getType());
        // Returns a fresh empty list whenever decoding has nothing, so callers need no null check.
        return list == null ? new ArrayList<UploadInfo>() : list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.id);
        dest.writeString(this.infos);
    }
}
