package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Launch helper for ProjectDriveActivity. The activity declares no arguments, so the bundle, the
 * saved state and the parser carry nothing.
 */
public class ProjectDriveActivityBundler {
  public static final String TAG = "ProjectDriveActivityBundler";

  /**
   * Save state of the activity in provided bundle.
   *
   * @param activity The activity whose state is to be saved
   * @param state The bundle in which state is to be saved
   * @return The bundle in which the state was written
   */
  public static Bundle saveState(final ProjectDriveActivity activity, final Bundle state) {
    // A null state yields a fresh Bundle, so the result is never null.
    final Bundle result = state == null ? new Bundle() : state;
    return result;
  }

  /**
   * Restore previous state of the activity from provided bundle.
   * This always assigns fields of the activity.
   * Use {@link com.lorbedor.presentation.ui.task.ProjectDriveActivityBundler.Parser} if you want to conditionally restore.
   *
   * @param activity The activity in which state is to be restored
   * @param state The bundle from which state is to be restored
   */
  public static void restoreState(final ProjectDriveActivity activity, final Bundle state) {
  }

  public static ProjectDriveActivityBundler.Builder build() {
    return new ProjectDriveActivityBundler.Builder();
  }

  public static ProjectDriveActivityBundler.Parser parse(final Bundle bundle) {
    return new ProjectDriveActivityBundler.Parser(bundle);
  }

  public static ProjectDriveActivityBundler.Parser parse(final Intent intent) {
    // A null intent, or one without extras, yields a Parser whose isNull() is true.
    final Bundle bundle = intent == null ? null : intent.getExtras();
    return parse(bundle);
  }

  public static class Builder {
    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private Builder() {
    }

    public ProjectDriveActivityBundler.Builder addFlag(final int flag) {
      // Flags are OR-ed together, so repeated calls add to the set and none can be removed. For
      // example, adding 0x1 and then 0x4 gives 0x5.
      this.flags |= flag;
      return this;
    }

    public ProjectDriveActivityBundler.Builder enterAnimRes(final int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    public ProjectDriveActivityBundler.Builder exitAnimRes(final int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    public ProjectDriveActivityBundler.Builder options(final Bundle options) {
      this.options = options;
      return this;
    }

    public Bundle bundle() {
      final Bundle bundle = new Bundle();
      return bundle;
    }

    public Intent intent(final Context context) {
      final Intent intent = new Intent(context, ProjectDriveActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags on the intent with the accumulated set. The set is 0 if
      // addFlag was never called.
      intent.setFlags(flags);
      return intent;
    }

    public void start(final Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // Runs only for Activity contexts. With no animations set, both resources are 0, which turns
      // the transition animation off rather than keeping the default.
      if (context instanceof Activity) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(final Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public void into(final ProjectDriveActivity activity) {
    }
  }

  public interface Keys {
  }
}
