/*
 * Moves the fragment's three arguments into and out of a Bundle, under the key strings in Keys.
 * Builder collects the values, and create() returns a fragment whose arguments hold them. Parser
 * reads a bundle back, and into() writes each value that is present onto the fragment's fields.
 * saveState and restoreState store nothing; saveState only makes sure a non-null Bundle is
 * returned.
 */
package com.lorbedor.presentation.ui.schedule;

import android.os.Bundle;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;

public class ScheduleCommentsFragmentBundler {
  public static final String TAG = "ScheduleCommentsFragmentBundler";

  public static Bundle saveState(ScheduleCommentsFragment target, Bundle state) {
    Bundle bundle = state;
    // A null state gets a fresh empty Bundle, so the caller always receives a non-null one.
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(ScheduleCommentsFragment target, Bundle state) {
  }

  /**
   * Creates builder object for this class
   */
  public static Builder build() {
    return new Builder();
  }

  /**
   * Parse the data in bundle
   */
  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public interface Keys {
    String SCHEDULE_ID = "schedule_id";
    String RECUR_TIME = "recur_time";
    String SCHEDULE_DETAIL_VM = "schedule_detail_vm";
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * Every accessor checks this first, so a null bundle gives false or null instead of an
     * exception.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasScheduleId() {
      return !isNull() && bundle.containsKey(Keys.SCHEDULE_ID);
    }

    public String scheduleId() {
      return isNull() ? null : bundle.getString(Keys.SCHEDULE_ID);

    }

    public boolean hasRecurTime() {
      return !isNull() && bundle.containsKey(Keys.RECUR_TIME);
    }

    public String recurTime() {
      return isNull() ? null : bundle.getString(Keys.RECUR_TIME);

    }

    public boolean hasScheduleDetailVM() {
      return !isNull() && bundle.containsKey(Keys.SCHEDULE_DETAIL_VM);
    }

    public ScheduleDetailVM scheduleDetailVM() {

      return isNull() ? null : (ScheduleDetailVM) bundle.getParcelable(Keys.SCHEDULE_DETAIL_VM);
    }

    /**
     * Only keys present in the bundle are written, so a missing key leaves the fragment's field
     * unchanged.
     */
    public void into(ScheduleCommentsFragment target) {

      if (hasScheduleId()) {
        target.scheduleId = scheduleId();
      }

      if (hasRecurTime()) {
        target.recurTime = recurTime();
      }

      if (hasScheduleDetailVM()) {
        target.scheduleDetailVM = scheduleDetailVM();
      }

    }

  }

  public static class Builder {
    private String scheduleId;
    private String recurTime;
    private ScheduleDetailVM scheduleDetailVM;

    private Builder() {
    }

    public Builder scheduleId(String scheduleId) {
      this.scheduleId = scheduleId;
      return this;
    }

    public Builder recurTime(String recurTime) {
      this.recurTime = recurTime;
      return this;
    }

    public Builder scheduleDetailVM(ScheduleDetailVM scheduleDetailVM) {
      this.scheduleDetailVM = scheduleDetailVM;
      return this;
    }

    /**
     * Null values are left out, so Parser's has checks report false for them.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();

      if (scheduleId != null) {
        bundle.putString(Keys.SCHEDULE_ID, scheduleId);
      }

      if (recurTime != null) {
        bundle.putString(Keys.RECUR_TIME, recurTime);
      }

      if (scheduleDetailVM != null) {
        bundle.putParcelable(Keys.SCHEDULE_DETAIL_VM, scheduleDetailVM);
      }

      return bundle;
    }

    public ScheduleCommentsFragment create() {
      ScheduleCommentsFragment fragment = new ScheduleCommentsFragment();
      // The values travel as fragment arguments, which Android keeps when it recreates the
      // fragment.
      fragment.setArguments(bundle());
      return fragment;
    }
  }
}
