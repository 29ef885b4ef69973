/*
 * Carries a task id into TaskCommentFragment through its arguments bundle. Builder stores the id,
 * bundle() writes it under Keys.M_TASK_ID only when it is non-null, and create() attaches that
 * bundle to a new fragment. Parser reads a bundle back, and into() copies the id onto the
 * fragment's mTaskId only when the key is present, leaving the field unchanged otherwise.
 * saveState and restoreState carry no fields.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

public class TaskCommentFragmentBundler {

  public static final String TAG = "TaskCommentFragmentBundler";

  public interface Keys {

    String M_TASK_ID = "m_task_id";
  }

  public static Bundle saveState(TaskCommentFragment target, Bundle state) {
    // No field is saved. A null state is replaced by an empty bundle, so callers always get a
    // non-null result.
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(TaskCommentFragment target, Bundle savedState) {
  }

  public TaskCommentFragmentBundler() {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Builder {
    private String mTaskId;

    private Builder() {
    }

    public Builder mTaskId(String mTaskId) {
      this.mTaskId = mTaskId;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mTaskId != null) {
        bundle.putString(Keys.M_TASK_ID, mTaskId);
      }
      return bundle;
    }

    public TaskCommentFragment create() {
      TaskCommentFragment fragment = new TaskCommentFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMTaskId() {
      return !isNull() && bundle.containsKey(Keys.M_TASK_ID);
    }

    public String mTaskId() {
      return isNull() ? null : bundle.getString(Keys.M_TASK_ID);
    }

    public void into(TaskCommentFragment target) {
      if (hasMTaskId()) {
        target.mTaskId = mTaskId();
      }
    }
  }
}
