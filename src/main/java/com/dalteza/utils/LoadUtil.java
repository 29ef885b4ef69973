package com.dalteza.utils;

/**
 * Sizes of transfers as the transfer lists show them.
 */
public class LoadUtil {
    private LoadUtil() {
    }

    /**
     * Bytes as B, KB, MB, GB or TB with up to two decimals.
     */
    public static String formatSize(long size) {
        return FileUtil.getFormatSize(size);
    }
}
