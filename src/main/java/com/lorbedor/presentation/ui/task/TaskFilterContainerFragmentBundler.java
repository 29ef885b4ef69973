/*
 * Builds and reads the argument Bundle for TaskFilterContainerFragment under three keys: type,
 * subordinate and start-task. Builder collects the values and create attaches them to a new
 * fragment. Parser.into writes back only the values that are present, so fields with no key keep
 * their defaults. saveState and restoreState keep no extra state.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

public class TaskFilterContainerFragmentBundler {
  public static final String TAG = "TaskFilterContainerFragmentBundler";

  public static Bundle saveState(TaskFilterContainerFragment target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(TaskFilterContainerFragment target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * Each key is the field name in snake case; the parser reads with these same strings.
   */
  public static interface Keys {
    String M_TYPE = "m_type";

    String IS_SUBORDINATE = "is_subordinate";

    String IS_START_TASK = "is_start_task";
  }

  public static class Builder {
    /**
     * Boxed types let bundle() tell "never set" (null) apart from 0 or false, so unset arguments
     * are left out.
     */
    private Integer mType;

    private Boolean isSubordinate;

    private Boolean isStartTask;

    private Builder() {
    }

    public TaskFilterContainerFragmentBundler.Builder mType(int mType) {
      this.mType = mType;
      return this;
    }

    public TaskFilterContainerFragmentBundler.Builder isSubordinate(boolean isSubordinate) {
      this.isSubordinate = isSubordinate;
      return this;
    }

    public TaskFilterContainerFragmentBundler.Builder isStartTask(boolean isStartTask) {
      this.isStartTask = isStartTask;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Example: build().isStartTask(true).bundle() holds only is_start_task, and the fragment's
      // mType stays at its default 0.
      if (mType != null) {
        bundle.putInt(TaskFilterContainerFragmentBundler.Keys.M_TYPE, mType);
      }
      if (isSubordinate != null) {
        bundle.putBoolean(TaskFilterContainerFragmentBundler.Keys.IS_SUBORDINATE, isSubordinate);
      }
      if (isStartTask != null) {
        bundle.putBoolean(TaskFilterContainerFragmentBundler.Keys.IS_START_TASK, isStartTask);
      }
      return bundle;
    }

    public TaskFilterContainerFragment create() {
      TaskFilterContainerFragment target = new TaskFilterContainerFragment();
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

    public boolean hasMType() {
      return !isNull() && bundle.containsKey(TaskFilterContainerFragmentBundler.Keys.M_TYPE);
    }

    /**
     * defaultReturn is returned both for a null bundle and for a missing key, because getInt takes
     * the same default.
     */
    public int mType(int defaultReturn) {
      return isNull() ? defaultReturn : bundle.getInt(TaskFilterContainerFragmentBundler.Keys.M_TYPE, defaultReturn);
    }

    public boolean hasIsSubordinate() {
      return !isNull() && bundle.containsKey(TaskFilterContainerFragmentBundler.Keys.IS_SUBORDINATE);
    }

    public boolean isSubordinate(boolean defaultReturn) {
      return isNull() ? defaultReturn : bundle.getBoolean(TaskFilterContainerFragmentBundler.Keys.IS_SUBORDINATE, defaultReturn);
    }

    public boolean hasIsStartTask() {
      return !isNull() && bundle.containsKey(TaskFilterContainerFragmentBundler.Keys.IS_START_TASK);
    }

    public boolean isStartTask(boolean defaultReturn) {
      return isNull() ? defaultReturn : bundle.getBoolean(TaskFilterContainerFragmentBundler.Keys.IS_START_TASK, defaultReturn);
    }

    public void into(TaskFilterContainerFragment target) {
      if (hasMType()) {
        // The field's current value is passed as the default, so even a stored value of the wrong
        // type leaves the field as it was.
        target.mType = (mType(target.mType));
      }
      if (hasIsSubordinate()) {
        // Keeps the field's false default when the bundle has no is_subordinate entry.
        target.isSubordinate = (isSubordinate(target.isSubordinate));
      }
      if (hasIsStartTask()) {
        // isStartTask has no initial value in the fragment, so without the key it stays false.
        target.isStartTask = (isStartTask(target.isStartTask));
      }
    }
  }
}
