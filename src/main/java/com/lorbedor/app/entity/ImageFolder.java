package com.lorbedor.app.entity;

import java.util.List;

/**
 * A folder of pictures on the device; two are equal when their paths are.
 */
public class ImageFolder {
    public String name;
    public String path;
    public ImageFile cover;
    public List<ImageFile> images;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageFolder)) {
            return false;
        }
        ImageFolder other = (ImageFolder) o;
        return path == null ? other.path == null : path.equals(other.path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
