/*
 * Builds and reads launch intents for AddressBookApplicationActivity, which takes no arguments. A
 * caller gets a Builder from build(), can add intent flags, transition animations and start
 * options, and then calls start. start makes the Intent through intent, which fills it from
 * bundle. Because Keys is empty, saveState, restoreState and Parser.into move no values. Parser
 * only reports whether a bundle was present.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.AnimRes;
import android.support.annotation.NonNull;

public class AddressBookApplicationActivityBundler {
  public static final String TAG = "AddressBookApplicationActivityBundler";

  /**
   * Returns the given bundle unchanged, or a fresh one when it is null, so the result is never
   * null.
   */
  public static Bundle saveState(AddressBookApplicationActivity target, Bundle state) {
    if(state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(AddressBookApplicationActivity target, Bundle state) {
  }

  public static interface Keys {
  }

  public static class Builder {
    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;


    private Builder() {
    }

    public Builder addFlag(int flag) {
      // Flags build up by bitwise OR from a starting value of 0, so repeated calls combine, and
      // adding the same flag twice changes nothing.
      flags |= flag;
      return this;
    }

    public Builder enterAnimRes(@AnimRes int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    public Builder exitAnimRes(@AnimRes int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    public Builder options(@NonNull Bundle options) {
      this.options = options;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      return bundle;
    }

    public Intent intent(@NonNull Context context) {
      Intent intent = new Intent(context, AddressBookApplicationActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags on the intent with the value built up in the builder.
      intent.setFlags(flags);
      return intent;
    }

    public void start(@NonNull Context context) {
      // Without options the one-argument startActivity is used. Otherwise the options bundle goes
      // along with the launch.
      if(options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // Transitions can only be overridden on an Activity. With neither anim setter called, both
      // values stay 0, which asks for no animation.
      if(context instanceof Activity) {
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

    public void into(@NonNull AddressBookApplicationActivity target) {
    }

  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle intent) {
    return new Parser(intent);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser with a null bundle, so isNull returns true instead of a
    // NullPointerException being thrown.
    if(intent == null) return new Parser(null);
    return parse(intent.getExtras());
  }

}
