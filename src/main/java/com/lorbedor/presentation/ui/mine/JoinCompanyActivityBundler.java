/*
 * Launch helper for JoinCompanyActivity, which takes no arguments. The Builder carries only intent
 * flags, transition animations and activity options, and bundle() returns an empty Bundle.
 * saveState, restoreState and Parser.into do nothing to their target beyond the null check in
 * restoreState and the null replacement in saveState.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class JoinCompanyActivityBundler {
  public static final String TAG = "JoinCompanyActivityBundler";

  public static Bundle saveState(JoinCompanyActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(JoinCompanyActivity target, Bundle state) {
    if (state == null) {
      return;
    }
  }

  public static class Builder {
    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private Builder() {
    }

    /**
     * Flags are ORed together: adding 1 and then 4 leaves 5, which intent() sets on the Intent.
     */
    public Builder addFlag(int flag) {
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
      Bundle bundler = new Bundle();
      return bundler;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, JoinCompanyActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * The options overload is used only when options were given. The animation override runs after
     * startActivity and only for an Activity context; a value of 0 means no animation.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      if (context instanceof Activity) {
        ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle extras) {
    return new Parser(extras);
  }

  public static Parser parse(Intent intent) {
    // A null intent and an intent with no extras both give a Parser whose isNull() is true.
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

    public void into(JoinCompanyActivity target) {
    }
  }

  public interface Keys {
  }
}
