package com.lorbedor.domain.interactor.qiniu;

/**
 * A QiNiu upload that the storage service answered with an error.
 */
public class QiNiuException extends Exception {

    public QiNiuException(String message) {
        super(message);
    }
}
