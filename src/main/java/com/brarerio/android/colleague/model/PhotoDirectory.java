/*
 * Groups images for a photo picker: an album with id, name, cover path, creation time and a list
 * of Photo entries. The constructor creates an empty list, addPhoto appends entries, and
 * getPhotoPaths turns them into a list of path strings. equals and hashCode look only at id and
 * name, so directories can serve as set or map keys no matter which photos or cover they hold.
 */
package com.brarerio.android.colleague.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class PhotoDirectory {
    /** 集合id */
    private String id;
    /** 集合名称 */
    private String name;
    /** 封面图 */
    private String coverPath;
    /** 创建时间 */
    private long dateAdded;
    /** 图片 */
    private List<Photo> photos;

    public PhotoDirectory() {
        // Creating the list here lets addPhoto and getPhotoPaths work on a new instance. Passing
        // null to setPhotos would make them throw NullPointerException.
        photos = new ArrayList<>();
    }

    public void addPhoto(int id, String path) {
        photos.add(new Photo(id, path));
    }

    @Override public boolean equals(Object obj) {
        if (this == obj) return true;

        if (obj instanceof PhotoDirectory) {
            PhotoDirectory other = (PhotoDirectory) obj;

            // Both ids must be non-empty. Two separate directories with null or empty ids are
            // never equal, even if their names match.
            boolean b1 = !TextUtils.isEmpty(id);
            boolean b2 = !TextUtils.isEmpty(other.id);

            if (b1 && b2) {
                // TextUtils.equals treats two nulls as equal, but not null and "".
                return TextUtils.equals(id, other.id)
                        && TextUtils.equals(name, other.name);
            }
        }

        return false;
    }

    /**
     * Matches equals. Example: id "a" (hash 97) and name "b" (hash 98) give 31*97+98 = 3105.
     */
    @Override public int hashCode() {
        int result = 0;

        if (!TextUtils.isEmpty(id)) {
            result += id.hashCode();

            if (!TextUtils.isEmpty(name)) {
                result = 31 * result + name.hashCode();
            }
        } else if (!TextUtils.isEmpty(name)) {
            result += name.hashCode();
        }

        return result;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public long getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }

    /**
     * Keeps the order of the photos; sizing the list up front avoids regrowth.
     */
    public List<String> getPhotoPaths() {
        List<String> paths = new ArrayList<>(photos.size());
        for (Photo photo : photos) {
            paths.add(photo.getPath());
        }
        return paths;
    }

}
