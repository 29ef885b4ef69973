/*
 * Builds and reads the extras used to launch TaskActivity. Builder collects intent flags,
 * transition animations and launch options; start() then creates an intent whose extras come from
 * bundle(), launches it and applies the transition. Parser wraps a Bundle or an intent's extras.
 * saveState and restoreState copy no fields of the activity.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class TaskActivityBundler {
  public static final String TAG = "TaskActivityBundler";

  public static Bundle saveState(TaskActivity into, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(TaskActivity into, Bundle savedInstanceState) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent, like an intent with no extras, yields a Parser whose isNull() returns true.
    if (intent == null) return new Parser(null);
    return parse(intent.getExtras());
  }

  public static class Builder {
    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private Builder() {
    }

    public Builder addFlag(int flag) {
      // Flags are OR-ed together, so repeated calls accumulate; for example, 0x1 followed by 0x4
      // gives 0x5.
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
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, TaskActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags already on the intent with the accumulated set.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) context.startActivity(intent(context));
      else context.startActivity(intent(context), options);
      // The transition applies only when started from an Activity; animation ids left unset stay
      // 0.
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

    public void into(TaskActivity target) {
    }
  }

  public interface Keys {
  }
}
