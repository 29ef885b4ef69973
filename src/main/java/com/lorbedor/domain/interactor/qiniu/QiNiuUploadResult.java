/*
 * Progress and outcome of one upload, emitted repeatedly while it runs.
 */
package com.lorbedor.domain.interactor.qiniu;

public class QiNiuUploadResult {
    public String key;//上传的文件的key
    public double percent;//上传百分比
    public boolean success;//是否上传成功
    public long size;
    public String hash;
    public int ft;
}
