/*
 * Builds and reads the argument Bundle for TaskFilterFragment with the same three key strings the
 * container uses: type, subordinate and start-task. Builder.create makes the fragment with the
 * collected arguments. Parser.into copies back only the keys that exist. saveState and
 * restoreState write and restore nothing.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

public class TaskFilterFragmentBundler {
  public static final String TAG = "TaskFilterFragmentBundler";

  public static Bundle saveState(TaskFilterFragment target, Bundle state) {
    // A null state gets a new empty Bundle; no fields are saved into it.
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(TaskFilterFragment target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static interface Keys {
    String M_TYPE = "m_type";

    String IS_SUBORDINATE = "is_subordinate";

    String IS_START_TASK = "is_start_task";
  }

  public static class Builder {
    /**
     * A null here means the setter was never called, and bundle() then leaves the key out.
     */
    private Integer mType;

    private Boolean isSubordinate;

    private Boolean isStartTask;

    private Builder() {
    }

    public TaskFilterFragmentBundler.Builder mType(int mType) {
      this.mType = mType;
      return this;
    }

    public TaskFilterFragmentBundler.Builder isSubordinate(boolean isSubordinate) {
      this.isSubordinate = isSubordinate;
      return this;
    }

    public TaskFilterFragmentBundler.Builder isStartTask(boolean isStartTask) {
      this.isStartTask = isStartTask;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Each value is written only if its setter was called; unset values leave their keys absent.
      if (mType != null) {
        bundle.putInt(TaskFilterFragmentBundler.Keys.M_TYPE, mType);
      }
      if (isSubordinate != null) {
        bundle.putBoolean(TaskFilterFragmentBundler.Keys.IS_SUBORDINATE, isSubordinate);
      }
      if (isStartTask != null) {
        bundle.putBoolean(TaskFilterFragmentBundler.Keys.IS_START_TASK, isStartTask);
      }
      return bundle;
    }

    /**
     * The arguments are attached before the fragment is returned, so the caller only needs to add
     * it to a FragmentManager.
     */
    public TaskFilterFragment create() {
      TaskFilterFragment target = new TaskFilterFragment();
      target.setArguments(bundle());
      return target;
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

    /**
     * True only for a non-null bundle that has the key, whatever type is stored under it.
     */
    public boolean hasMType() {
      return !isNull() && bundle.containsKey(TaskFilterFragmentBundler.Keys.M_TYPE);
    }

    /**
     * Example: for a bundle without m_type, mType(5) returns 5; a null bundle gives 5 as well.
     */
    public int mType(int defaultReturn) {
      return isNull() ? defaultReturn : bundle.getInt(TaskFilterFragmentBundler.Keys.M_TYPE, defaultReturn);
    }

    public boolean hasIsSubordinate() {
      return !isNull() && bundle.containsKey(TaskFilterFragmentBundler.Keys.IS_SUBORDINATE);
    }

    public boolean isSubordinate(boolean defaultReturn) {
      // getBoolean returns defaultReturn when the key is missing or holds a non-boolean value.
      return isNull() ? defaultReturn : bundle.getBoolean(TaskFilterFragmentBundler.Keys.IS_SUBORDINATE, defaultReturn);
    }

    public boolean hasIsStartTask() {
      return !isNull() && bundle.containsKey(TaskFilterFragmentBundler.Keys.IS_START_TASK);
    }

    public boolean isStartTask(boolean defaultReturn) {
      return isNull() ? defaultReturn : bundle.getBoolean(TaskFilterFragmentBundler.Keys.IS_START_TASK, defaultReturn);
    }

    public void into(TaskFilterFragment target) {
      if (hasMType()) {
        // The default passed is the field's own value, so a missing or mistyped entry leaves it
        // unchanged.
        target.mType = (mType(target.mType));
      }
      if (hasIsSubordinate()) {
        target.isSubordinate = (isSubordinate(target.isSubordinate));
      }
      if (hasIsStartTask()) {
        // Applied last, but each assignment is independent, so the order of the three copies does
        // not matter.
        target.isStartTask = (isStartTask(target.isStartTask));
      }
    }
  }
}
