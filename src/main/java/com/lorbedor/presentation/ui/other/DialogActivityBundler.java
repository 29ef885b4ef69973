/*
 * Builds the Intent that starts DialogActivity with two optional extras, an int show type and a
 * Parcelable ShowDownDialogEvent, and parses them back. The Builder writes each extra only if it
 * was set. intent() copies the bundle into the extras and sets the flags. start() launches with or
 * without options, then applies the transition animations when the context is an Activity.
 * Parser.into writes each field only when its key is present, so missing extras leave the
 * activity's field values as they are.
 */
package com.lorbedor.presentation.ui.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.presentation.ui.knowledge.event.ShowDownDialogEvent;

public class DialogActivityBundler {

  /**
   * Builder.bundle and Parser both use these keys, so the two sides must stay in step.
   */
  public interface Keys {
    String M_SHOW_TYPE = "m_show_type";
    String M_EVENT = "m_event";
  }

  public static final String TAG = "DialogActivityBundler";

  /**
   * No state is saved. It returns the given bundle, or a new one when it is null.
   */
  public static Bundle saveState(DialogActivity target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(DialogActivity target, Bundle state) {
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
    // A null intent gives a Parser over null, so every has check returns false.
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

    public boolean hasMShowType() {
      // containsKey tells a missing key apart from a stored 0.
      return !isNull() && bundle.containsKey(Keys.M_SHOW_TYPE);
    }

    public int mShowType(int defaultValue) {
      // When the bundle is null or the key is missing, defaultValue is returned. For example,
      // mShowType(0) returns 0.
      return !isNull() ? bundle.getInt(Keys.M_SHOW_TYPE, defaultValue) : defaultValue;
    }

    public boolean hasMEvent() {
      return !isNull() && bundle.containsKey(Keys.M_EVENT);
    }

    public ShowDownDialogEvent mEvent() {
      // Returns null for a null bundle or a missing key.
      return isNull() ? null : ((ShowDownDialogEvent) bundle.getParcelable(Keys.M_EVENT));
    }

    public void into(DialogActivity injectionTarget) {
      if (hasMShowType()) {
        // The current field value is only a fallback, so the value stored under the key is used.
        injectionTarget.mShowType = mShowType(injectionTarget.mShowType);
      }
      if (hasMEvent()) {
        injectionTarget.mEvent = mEvent();
      }
    }
  }

  public static class Builder {
    /**
     * Stays null until set, so the key is left out and the activity's field keeps its value.
     * mShowType(0) still writes 0.
     */
    private Integer mShowType;
    private ShowDownDialogEvent mEvent;
    private int flags;
    private Bundle options;
    private int enterAnimRes;
    private int exitAnimRes;

    private Builder() {
    }

    public Builder mShowType(int mShowType) {
      this.mShowType = mShowType;
      return this;
    }

    public Builder mEvent(ShowDownDialogEvent mEvent) {
      this.mEvent = mEvent;
      return this;
    }

    public Builder addFlag(int flags) {
      // Flags are ORed, so repeated calls add up rather than replace each other.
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
      if (mShowType != null) {
        bundle.putInt(Keys.M_SHOW_TYPE, mShowType);
      }
      if (mEvent != null) {
        // putParcelable accepts the event because ShowDownDialogEvent must be Parcelable for this
        // to compile.
        bundle.putParcelable(Keys.M_EVENT, mEvent);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, DialogActivity.class);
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
      // Only an Activity can override its transition. Ids left at 0 mean no animation.
      if (context instanceof Activity) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }
}
