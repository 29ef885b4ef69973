/*
 * Builds and starts the Intent that opens BimSystemActivity, which takes no extras, so the Parser
 * and the state hooks carry nothing. The Builder collects intent flags, an optional options bundle
 * and two transition animations. start applies them in order: it builds the intent, launches it,
 * and then overrides the pending transition.
 */
package com.lorbedor.presentation.ui.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class BimSystemActivityBundler {

  /**
   * Empty because the activity declares no arguments.
   */
  public interface Keys {
  }

  public static final String TAG = "BimSystemActivityBundler";

  /**
   * Saves nothing. It returns the given bundle, or a new empty one when it is null.
   */
  public static Bundle saveState(BimSystemActivity target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  /**
   * Has nothing to restore, so any state bundle is ignored.
   */
  public static void restoreState(BimSystemActivity target, Bundle state) {
    if (state == null) {
      return;
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * @param intent - The intent containing extras built with {@link Builder#intent(Context)}
   * @return - Parser object with accessor function for defined extras
   */
  public static Parser parse(Intent intent) {
    // A null intent yields a Parser whose isNull is true, rather than throwing.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }

  public static class Parser {
    private final Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    /**
     * Has nothing to inject, because the activity has no arguments.
     */
    public void into(BimSystemActivity injectionTarget) {
    }
  }

  public static class Builder {
    private int flags;
    private Bundle options;
    /**
     * Both animation ids stay 0 unless set, and overridePendingTransition treats 0 as no
     * animation.
     */
    private int enterAnimRes;
    private int exitAnimRes;

    private Builder() {
    }

    public Builder addFlag(int flags) {
      // Flags are ORed, so calls add up. For example, addFlag(0x10000000) and then
      // addFlag(0x04000000) leaves 0x14000000.
      this.flags |= flags;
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
      Intent intent = new Intent(context, BimSystemActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags on the intent with the accumulated value.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // overridePendingTransition exists only on Activity, so from any other Context the animation
      // ids are ignored.
      if (context instanceof Activity) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }
}
