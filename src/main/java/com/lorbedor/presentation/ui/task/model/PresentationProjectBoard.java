/*
 * Adapts a ProjectBoard into a page whose data list is the board's task list, and adds two flags
 * and three reserved stage ids. The copy constructor copies the source fields and puts the tasks
 * into this object's own list. setData replaces that list's contents in place, so holders of the
 * list reference see the change. Parceling writes the parent's fields and then isNewPage;
 * isNewCreateTask is not written.
 */
package com.lorbedor.presentation.ui.task.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.presentation.ui.task.draggedViewpager.model.Page;

import java.util.ArrayList;
import java.util.List;

public class PresentationProjectBoard extends ProjectBoard implements Parcelable, Page<Task> {

    public static final String ADD_NEW_STAGE_ID = "-3";
    public static final String CREATE_NEW_BOARD_ID = "-2";
    public static final String DONE_BOARD_ID = "-1";

    public boolean isNewPage = false;
    public boolean isNewCreateTask = false;

    public PresentationProjectBoard() {
        tasks = new ArrayList<>();
    }

    public PresentationProjectBoard(ProjectBoard projectBoard) {
        this.stage_id = projectBoard.stage_id;
        this.stage_name = projectBoard.stage_name;
        this.pageIndex = projectBoard.pageIndex;

        // tasks is inherited and may already be set by the parent constructor, so a list is
        // created only while it is still null.
        if (this.tasks == null) {
            this.tasks = new ArrayList<>();
        }

        // Tasks are copied into this object's own list, so adding to or removing from either list
        // later leaves the other unchanged; the Task objects themselves are shared.
        if (projectBoard.tasks != null && projectBoard.tasks.size() > 0) {
            this.tasks.addAll(projectBoard.tasks);
        }

        this.order = projectBoard.order;
        this.hasMore = projectBoard.hasMore;
    }

    @Override
    public List<Task> getData() {
        return tasks;
    }

    @Override
    public void setData(List<Task> list) {
        // When tasks is null the call does nothing. list must be non-null or addAll throws.
        // Passing the list from getData() clears it first, so it ends up empty.
        if (tasks != null) {
            tasks.clear();
            tasks.addAll(list);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // isNewPage is written after the parent's fields. The Parcel constructor reads it at the
        // same point, right after super(in).
        dest.writeByte(this.isNewPage ? (byte) 1 : (byte) 0);
    }

    protected PresentationProjectBoard(Parcel in) {
        super(in);
        this.isNewPage = in.readByte() != 0;
    }

    public static final Creator<PresentationProjectBoard> CREATOR = new Creator<PresentationProjectBoard>() {
        @Override
        public PresentationProjectBoard createFromParcel(Parcel source) {
            return new PresentationProjectBoard(source);
        }

        @Override
        public PresentationProjectBoard[] newArray(int size) {
            return new PresentationProjectBoard[size];
        }
    };
}
