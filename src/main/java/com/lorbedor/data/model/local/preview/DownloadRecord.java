package com.lorbedor.data.model.local.preview;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Where a file, known by its hash or address, was downloaded to.
 */
public class DownloadRecord extends BaseModel {

    public String mHash;

    public String mFilePath;

    public DownloadRecord() {
    }

    public DownloadRecord(String hash, String filePath) {
        this.mHash = hash;
        this.mFilePath = filePath;
    }
}
