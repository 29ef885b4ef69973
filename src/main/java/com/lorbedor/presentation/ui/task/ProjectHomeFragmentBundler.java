/*
 * Builds and reads the argument Bundle for ProjectHomeFragment, which holds a single boolean under
 * IS_FROM_PROJECT_DRIVE. The Builder keeps the flag as a nullable Boolean, so an unset flag leaves
 * the key out of the Bundle. Parser.into overwrites the fragment field only when the key is
 * present, so otherwise the field keeps its current value. saveState and restoreState carry no
 * state.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

public class ProjectHomeFragmentBundler {
  public static final String TAG = "ProjectHomeFragmentBundler";

  public interface Keys {
    String IS_FROM_PROJECT_DRIVE = "is_from_project_drive";
  }

  public static Bundle saveState(ProjectHomeFragment target, Bundle state) {
    final Bundle bundle = state == null ? new Bundle() : state;

    return bundle;
  }

  public static void restoreState(ProjectHomeFragment target, Bundle state) {

  }

  public static ProjectHomeFragmentBundler.Builder build() {
    return new ProjectHomeFragmentBundler.Builder();
  }

  public static ProjectHomeFragmentBundler.Parser parse(Bundle bundle) {
    return new ProjectHomeFragmentBundler.Parser(bundle);
  }

  public static class Builder {
    /**
     * The flag is boxed so that "never set" can be told apart from false. bundle() writes the key
     * only when the flag was set.
     */
    private Boolean isFromProjectDrive;

    private Builder() {
    }

    public ProjectHomeFragmentBundler.Builder isFromProjectDrive(boolean isFromProjectDrive) {
      this.isFromProjectDrive = isFromProjectDrive;
      return this;
    }

    public Bundle bundle() {
      final Bundle bundle = new Bundle();

      if (isFromProjectDrive != null) {
        bundle.putBoolean(ProjectHomeFragmentBundler.Keys.IS_FROM_PROJECT_DRIVE, isFromProjectDrive);
      }

      return bundle;
    }

    public ProjectHomeFragment create() {
      ProjectHomeFragment fragment = new ProjectHomeFragment();
      fragment.setArguments(bundle());
      return fragment;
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

    public boolean hasIsFromProjectDrive() {
      return !isNull() && bundle.containsKey(ProjectHomeFragmentBundler.Keys.IS_FROM_PROJECT_DRIVE);
    }

    public boolean isFromProjectDrive(boolean defaultValue) {
      // A null bundle and a missing key both return defaultValue.
      return isNull() ? defaultValue : bundle.getBoolean(ProjectHomeFragmentBundler.Keys.IS_FROM_PROJECT_DRIVE, defaultValue);
    }

    public void into(ProjectHomeFragment target) {
      if (hasIsFromProjectDrive()) {
        // The field's current value is passed as the default, although hasIsFromProjectDrive has
        // already confirmed that the key exists.
        target.isFromProjectDrive = isFromProjectDrive(target.isFromProjectDrive);
      }
    }
  }
}
