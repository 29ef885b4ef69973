/*
 * Starts TaskControlInputActivity with a control and a task id, and reads them back on the other
 * side. Builder collects the two arguments plus optional intent flags, start options and
 * transition animations. bundle() stores each argument only when it is non-null, intent() wraps
 * that bundle in an explicit intent, and start() launches it. Parser wraps the received extras,
 * and into() copies each present value onto the activity's fields, leaving absent ones untouched.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.task.TaskCustomControl;

public class TaskControlInputActivityBundler {

  public static final String TAG = "TaskControlInputActivityBundler";

  public interface Keys {

    String M_CONTROL = "m_control";

    String M_TASK_ID = "m_task_id";
  }

  /**
   * Nothing is saved. A null state becomes an empty bundle, so the result is never null.
   */
  public static Bundle saveState(TaskControlInputActivity target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(TaskControlInputActivity target, Bundle savedState) {
  }

  public TaskControlInputActivityBundler() {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a parser over a null bundle, whose isNull() is true and whose getters
    // return null.
    return intent == null ? new Parser(null) :  new Parser(intent.getExtras());
  }

  public static class Builder {
    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private int flags;

    private TaskCustomControl mControl;

    private String mTaskId;

    private Builder() {
      // Zero flags and zero animation ids are the defaults; overridePendingTransition(0, 0) in
      // start() then means no animation.
      enterAnimRes = 0;
      exitAnimRes = 0;
      flags = 0;
    }

    public Builder mControl(TaskCustomControl mControl) {
      this.mControl = mControl;
      return this;
    }

    public Builder mTaskId(String mTaskId) {
      this.mTaskId = mTaskId;
      return this;
    }

	public Builder addFlag(int flag) {
      // Flags accumulate by bitwise OR, and intent() applies them with setFlags, which replaces
      // any flags already on the intent.
      this.flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    public Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mControl != null) {
        bundle.putParcelable(Keys.M_CONTROL, mControl);
      }
      if (mTaskId != null) {
        bundle.putString(Keys.M_TASK_ID, mTaskId);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, TaskControlInputActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // The transition override applies only when the caller is an Activity; any other context
      // launches with the default animation.
      if (context instanceof Activity) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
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

    public boolean hasMControl() {
      return !isNull() && bundle.containsKey(Keys.M_CONTROL);
    }

    public TaskCustomControl mControl() {
      // The cast relies on the M_CONTROL entry having been written by Builder.bundle() as a
      // TaskCustomControl.
      return isNull() ? null : (TaskCustomControl) bundle.getParcelable(Keys.M_CONTROL);
    }

    public boolean hasMTaskId() {
      return !isNull() && bundle.containsKey(Keys.M_TASK_ID);
    }

    public String mTaskId() {
      return isNull() ? null : bundle.getString(Keys.M_TASK_ID);
    }

    public void into(TaskControlInputActivity target) {
      if (hasMControl()) {
        target.mControl = mControl();
      }
      if (hasMTaskId()) {
        target.mTaskId = mTaskId();
      }
    }
  }
}
