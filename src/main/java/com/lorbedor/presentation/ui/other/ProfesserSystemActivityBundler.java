/*
 * Builds the Intent that opens the professor-system activity and parses its extras back. The
 * screen declares no arguments, so Keys is empty, bundle() always yields an empty Bundle, and
 * restoreState and Parser.into do nothing. The Builder collects launch flags, transition
 * animations and start options. start then launches the screen and, when the context is an
 * Activity, applies the animations.
 */
package com.lorbedor.presentation.ui.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ProfesserSystemActivityBundler {
  public static final String TAG = "ProfesserSystemActivityBundler";

  public interface Keys {
  }

  public static Bundle saveState(ProfesserSystemActivity target, Bundle state) {
    // A null state is replaced by a new Bundle, so callers always get a non-null Bundle back.
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(ProfesserSystemActivity target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent yields a parser whose isNull returns true, rather than throwing.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public void into(com.lorbedor.presentation.ui.other.ProfesserSystemActivity activity) {
    }
  }

  public static class Builder {
    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private Builder() {
    }

    public Builder addFlag(int flag) {
      // Flags are OR-ed together, so addFlag(1) followed by addFlag(4) leaves 5 for setFlags.
      flags |= flag;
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
      Bundle map = new Bundle();
      return map;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, com.lorbedor.presentation.ui.other.ProfesserSystemActivity.class);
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
      // The animation IDs stay 0 when never set, and a context that is not an Activity skips this
      // step.
      if (context instanceof Activity) ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
    }
  }
}
