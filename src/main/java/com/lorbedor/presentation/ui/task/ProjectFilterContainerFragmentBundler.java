package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

/**
 * Builds and reads the arguments of ProjectFilterContainerFragment. All three arguments are
 * optional.
 */
public class ProjectFilterContainerFragmentBundler {
  public static final String TAG = "ProjectFilterContainerFragmentBundler";

  /**
   * Save state of the fragment in provided bundle.
   *
   * @param fragment The fragment whose state is to be saved
   * @param state The bundle in which state is to be saved
   * @return The bundle in which the state was written
   */
  public static Bundle saveState(final ProjectFilterContainerFragment fragment, final Bundle state) {
    final Bundle result = state == null ? new Bundle() : state;
    return result;
  }

  /**
   * Restore previous state of the fragment from provided bundle.
   * This always assigns fields of the fragment.
   * Use {@link com.lorbedor.presentation.ui.task.ProjectFilterContainerFragmentBundler.Parser} if you want to conditionally restore.
   *
   * @param fragment The fragment in which state is to be restored
   * @param state The bundle from which state is to be restored
   */
  public static void restoreState(final ProjectFilterContainerFragment fragment, final Bundle state) {
  }

  public static ProjectFilterContainerFragmentBundler.Builder build() {
    return new ProjectFilterContainerFragmentBundler.Builder();
  }

  public static ProjectFilterContainerFragmentBundler.Parser parse(final Bundle bundle) {
    return new ProjectFilterContainerFragmentBundler.Parser(bundle);
  }

  public static class Builder {
    private String mProjectId;

    private String mCompanyId;

    /**
     * Boxed so that unset can be told apart from false. The value is only written to the bundle
     * when it was set.
     */
    private Boolean projectOrStage;

    private Builder() {
    }

    public ProjectFilterContainerFragmentBundler.Builder mProjectId(final String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    public ProjectFilterContainerFragmentBundler.Builder mCompanyId(final String mCompanyId) {
      this.mCompanyId = mCompanyId;
      return this;
    }

    public ProjectFilterContainerFragmentBundler.Builder projectOrStage(final boolean projectOrStage) {
      this.projectOrStage = projectOrStage;
      return this;
    }

    public Bundle bundle() {
      final Bundle bundle = new Bundle();

      // Null values are left out of the bundle entirely, so Parser's has* checks report false for
      // them.
      if (mProjectId != null) {
        bundle.putString(Keys.M_PROJECT_ID, mProjectId);
      }
      if (mCompanyId != null) {
        bundle.putString(Keys.M_COMPANY_ID, mCompanyId);
      }
      if (projectOrStage != null) {
        bundle.putBoolean(Keys.PROJECT_OR_STAGE, projectOrStage);
      }
      return bundle;
    }

    public ProjectFilterContainerFragment create() {
      final ProjectFilterContainerFragment fragment = new ProjectFilterContainerFragment();

      fragment.setArguments(bundle());
      return fragment;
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

    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
    }

    public String mProjectId() {
      // Returns null both when there is no bundle and when the key is absent.
      return isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
    }

    public boolean hasMCompanyId() {
      return !isNull() && bundle.containsKey(Keys.M_COMPANY_ID);
    }

    public String mCompanyId() {
      return isNull() ? null : bundle.getString(Keys.M_COMPANY_ID);
    }

    public boolean hasProjectOrStage() {
      return !isNull() && bundle.containsKey(Keys.PROJECT_OR_STAGE);
    }

    public boolean projectOrStage(final boolean defaultValue) {
      // defaultValue is returned when the bundle is null or the key is absent.
      return isNull() ? defaultValue : bundle.getBoolean(Keys.PROJECT_OR_STAGE, defaultValue);
    }

    /**
     * Copies only the keys that are present and leaves other fields as they are. For example, a
     * bundle holding only project_or_stage leaves mProjectId unchanged.
     */
    public void into(final ProjectFilterContainerFragment fragment) {
      if (hasMProjectId()) {
        fragment.mProjectId = mProjectId();
      }
      if (hasMCompanyId()) {
        fragment.mCompanyId = mCompanyId();
      }
      if (hasProjectOrStage()) {
        // The current field value is passed as the default, although the presence check above
        // means the stored value is used.
        fragment.projectOrStage = projectOrStage(fragment.projectOrStage);
      }
    }
  }

  public interface Keys {
    /**
     * These strings are the bundle keys. Renaming one makes existing argument bundles unreadable
     * under the new name.
     */
    String M_PROJECT_ID = "m_project_id";

    String M_COMPANY_ID = "m_company_id";

    String PROJECT_OR_STAGE = "project_or_stage";
  }
}
