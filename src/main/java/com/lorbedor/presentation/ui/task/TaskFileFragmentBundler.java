/*
 * Builds and reads the argument Bundle for TaskFileFragment, which has a single key for the task
 * id. Builder.create makes the fragment with those arguments, and Parser.into copies the id back
 * into the fragment's field. saveState and restoreState keep no extra state.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

public class TaskFileFragmentBundler {
  public static final String TAG = "TaskFileFragmentBundler";

  public static Bundle saveState(TaskFileFragment target, Bundle state) {
    // When no state is passed, a fresh empty Bundle is returned; nothing is ever written into it.
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(TaskFileFragment target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static interface Keys {
    String M_TASK_ID = "m_task_id";
  }

  public static class Builder {
    private String mTaskId;

    private Builder() {
    }

    public TaskFileFragmentBundler.Builder mTaskId(String mTaskId) {
      this.mTaskId = mTaskId;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // A null id is left out, so the parser's hasMTaskId is false and into leaves the field
      // alone.
      if (mTaskId != null) {
        bundle.putString(TaskFileFragmentBundler.Keys.M_TASK_ID, mTaskId);
      }
      return bundle;
    }

    public TaskFileFragment create() {
      TaskFileFragment target = new TaskFileFragment();
      target.setArguments(bundle());
      return target;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * A null bundle makes every getter return null and every has-check false.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMTaskId() {
      return !isNull() && bundle.containsKey(TaskFileFragmentBundler.Keys.M_TASK_ID);
    }

    public String mTaskId() {
      return isNull() ? null : bundle.getString(TaskFileFragmentBundler.Keys.M_TASK_ID);
    }

    public void into(TaskFileFragment target) {
      // The field is written only when the key is present, so a missing key keeps the value the
      // fragment already had.
      if (hasMTaskId()) {
        target.mTaskId = (mTaskId());
      }
    }
  }
}
