/*
 * Carries SelectAreaFragment's two @Arg ints in a fragment argument Bundle under fixed keys.
 * Builder collects the values and leaves out any key whose setter was never called; create
 * attaches that Bundle to a new fragment. Parser reads a Bundle back with caller-given defaults,
 * and into copies only the keys present onto the fragment's fields. restoreState does nothing, and
 * saveState only returns the given Bundle or a new empty one.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

@SuppressWarnings({"ALL", "unchecked"})
public class SelectAreaFragmentBundler {

  public static final String TAG = "SelectAreaFragmentBundler";

  public static void restoreState(SelectAreaFragment target, Bundle state) {
  }

  public static Bundle saveState(SelectAreaFragment target, Bundle state) {
    Bundle bundle = state;
    if (state == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public interface Keys {
    String M_SELECT_TYPE = "m_select_type";

    String M_CURRENT_TYPE = "m_current_type";
  }

  public static class Builder {
    /**
     * Boxed so that null can mean "not set", in which case bundle() omits the key.
     */
    private Integer mSelectType;

    private Integer mCurrentType;

    private Builder() {
    }

    public SelectAreaFragmentBundler.Builder mSelectType(int mSelectType) {
      this.mSelectType = mSelectType;
      return this;
    }

    public SelectAreaFragmentBundler.Builder mCurrentType(int mCurrentType) {
      this.mCurrentType = mCurrentType;
      return this;
    }


    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if(mSelectType != null) {
        bundle.putInt(Keys.M_SELECT_TYPE, mSelectType);
      }
      if(mCurrentType != null) {
        bundle.putInt(Keys.M_CURRENT_TYPE, mCurrentType);
      }
      return bundle;
    }


    public SelectAreaFragment create() {
      SelectAreaFragment fragment = new SelectAreaFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * A null Bundle counts as having no keys, so each reader below falls back to its default.
     */
    public boolean isNull() {
      return bundle == null;
    }


    public boolean hasMSelectType() {
      return !isNull() && bundle.containsKey(Keys.M_SELECT_TYPE);
    }

    public int mSelectType(int defaultValue) {
      return !isNull() ? bundle.getInt(Keys.M_SELECT_TYPE, defaultValue) : defaultValue;
    }


    public boolean hasMCurrentType() {
      return !isNull() && bundle.containsKey(Keys.M_CURRENT_TYPE);
    }

    public int mCurrentType(int defaultValue) {
      return !isNull() ? bundle.getInt(Keys.M_CURRENT_TYPE, defaultValue) : defaultValue;
    }


    /**
     * Fields whose key is missing keep their current value, e.g. a Bundle holding only
     * m_current_type = 2 sets mCurrentType to 2 and leaves mSelectType as it was.
     */
    public void into(SelectAreaFragment target) {
      if (hasMSelectType()) {
        target.mSelectType = mSelectType(target.mSelectType);
      }
      if (hasMCurrentType()) {
        target.mCurrentType = mCurrentType(target.mCurrentType);
      }
    }
  }
}
