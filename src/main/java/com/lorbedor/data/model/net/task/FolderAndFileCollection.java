/*
 * Groups a list of ProjectFolder and a list of Project, as Gson reads them from the folders and
 * projects keys, and carries both through a parcel. writeToParcel writes the folders list before
 * the projects list. The protected constructor reads them in that order, each with its own element
 * class loader so the items can be rebuilt.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Model of the server's JSON for folder and file collection.
 */
public class FolderAndFileCollection implements Parcelable {

    @SerializedName("folders")
    public List<ProjectFolder> folders;
    @SerializedName("projects")
    public List<Project> projects;

    public FolderAndFileCollection() {
    }

    protected FolderAndFileCollection(Parcel in) {
        // Both lists are created anew here, so neither field is null after unparcelling.
        this.folders = new ArrayList<ProjectFolder>();
        in.readList(this.folders, ProjectFolder.class.getClassLoader());
        this.projects = new ArrayList<Project>();
        in.readList(this.projects, Project.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.folders);
        dest.writeList(this.projects);
    }

    public static final Creator<FolderAndFileCollection> CREATOR = new Creator<FolderAndFileCollection>() {
        @Override
        public FolderAndFileCollection createFromParcel(Parcel source) {
            return new FolderAndFileCollection(source);
        }

        @Override
        public FolderAndFileCollection[] newArray(int size) {
            return new FolderAndFileCollection[size];
        }
    };
}
