/*
 * Moves ProjectOfCompanyFragment's fields in and out of Bundles in two separate ways. saveState
 * and restoreState keep the @State fields across recreation, under keys named like the fields, and
 * leave isFromProjectDrive out. Builder collects arguments, writes them under the snake-case Keys
 * names and attaches them to a new fragment in create. Parser reads those same keys back into the
 * fragment's fields in into. In every path, a missing value leaves the fragment's field at its
 * current value.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

@SuppressWarnings("all")
public class ProjectOfCompanyFragmentBundler {

  public static final String TAG = "ProjectOfCompanyFragmentBundler";

  public static Bundle saveState(ProjectOfCompanyFragment src, Bundle bundle) {
    // A null bundle is replaced by a new one, and the bundle is returned either way.
    if (bundle == null) {
      bundle = new Bundle();
    }
    // Null strings are skipped, so restoreState keeps the field's current value for them; booleans
    // are always written.
    if(src.companyId != null)
      bundle.putString("companyId", src.companyId);
    if(src.companyName != null)
      bundle.putString("companyName", src.companyName);
    if(src.parent != null)
      bundle.putString("parent", src.parent);
    bundle.putBoolean("isEnable", src.isEnable);
    bundle.putBoolean("isFromMain", src.isFromMain);
    return bundle;
  }

  public static void restoreState(ProjectOfCompanyFragment dest, Bundle state) {
    if (state == null) {
      return;
    }
    if (state.containsKey("companyId")) {
      dest.companyId = state.getString("companyId");
    }
    if (state.containsKey("companyName")) {
      dest.companyName = state.getString("companyName");
    }
    if (state.containsKey("parent")) {
      dest.parent = state.getString("parent");
    }
    // The current field value is the fallback, so a missing key changes nothing.
    dest.isEnable = state.getBoolean("isEnable", dest.isEnable);
    dest.isFromMain = state.getBoolean("isFromMain", dest.isFromMain);
  }

  /**
   * These argument keys differ from the field-name keys used by saveState and restoreState, so
   * each kind of bundle can only be read by its own methods.
   */
  public interface Keys {
    String COMPANY_ID = "company_id";
    String COMPANY_NAME = "company_name";
    String PARENT = "parent";
    String IS_ENABLE = "is_enable";
    String IS_FROM_PROJECT_DRIVE = "is_from_project_drive";
    String IS_FROM_MAIN = "is_from_main";
  }

  public static Builder build() {
    return new Builder();
  }

  public static class Builder {
    private String companyId;
    private String companyName;
    private String parent;
    /**
     * Boxed so that a flag that was never set stays null and is left out of the bundle. The
     * fragment then keeps its own default, such as isEnable = true.
     */
    private Boolean isEnable;
    private Boolean isFromProjectDrive;
    private Boolean isFromMain;

    private Builder() {
    }

    public Builder companyId(String companyId) {
      this.companyId = companyId;
      return this;
    }

    public Builder companyName(String companyName) {
      this.companyName = companyName;
      return this;
    }

    public Builder parent(String parent) {
      this.parent = parent;
      return this;
    }

    public Builder isEnable(boolean isEnable) {
      this.isEnable = isEnable;
      return this;
    }

    public Builder isFromProjectDrive(boolean isFromProjectDrive) {
      this.isFromProjectDrive = isFromProjectDrive;
      return this;
    }

    public Builder isFromMain(boolean isFromMain) {
      this.isFromMain = isFromMain;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if(companyId != null)
        bundle.putString(Keys.COMPANY_ID, companyId);
      if(companyName != null)
        bundle.putString(Keys.COMPANY_NAME, companyName);
      if(parent != null)
        bundle.putString(Keys.PARENT, parent);
      if(isEnable != null)
      bundle.putBoolean(Keys.IS_ENABLE, isEnable);
      if(isFromProjectDrive != null)
      bundle.putBoolean(Keys.IS_FROM_PROJECT_DRIVE, isFromProjectDrive);
      if(isFromMain != null)
      bundle.putBoolean(Keys.IS_FROM_MAIN, isFromMain);

      return bundle;
    }

    public ProjectOfCompanyFragment create() {
      ProjectOfCompanyFragment fragment = new ProjectOfCompanyFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Parser {
    private Bundle bundle;
    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * Every getter treats a null bundle as empty: strings come back null and flags return the
     * given default.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasCompanyId() {
      return !isNull() && bundle.containsKey(Keys.COMPANY_ID);
    }

    public String companyId() {
      return isNull() ? null : bundle.getString(Keys.COMPANY_ID);
    }

    public boolean hasCompanyName() {
      return !isNull() && bundle.containsKey(Keys.COMPANY_NAME);
    }

    public String companyName() {
      return isNull() ? null : bundle.getString(Keys.COMPANY_NAME);
    }

    public boolean hasParent() {
      return !isNull() && bundle.containsKey(Keys.PARENT);
    }

    public String parent() {
      return isNull() ? null : bundle.getString(Keys.PARENT);
    }

    public boolean hasIsEnable() {
      return !isNull() && bundle.containsKey(Keys.IS_ENABLE);
    }

    public boolean isEnable(boolean defaultVal) {
      return isNull() ? defaultVal : bundle.getBoolean(Keys.IS_ENABLE, defaultVal);
    }

    public boolean hasIsFromProjectDrive() {
      return !isNull() && bundle.containsKey(Keys.IS_FROM_PROJECT_DRIVE);
    }

    public boolean isFromProjectDrive(boolean defaultVal) {
      return isNull() ? defaultVal : bundle.getBoolean(Keys.IS_FROM_PROJECT_DRIVE, defaultVal);
    }

    public boolean hasIsFromMain() {
      return !isNull() && bundle.containsKey(Keys.IS_FROM_MAIN);
    }

    public boolean isFromMain(boolean defaultVal) {
      return isNull() ? defaultVal : bundle.getBoolean(Keys.IS_FROM_MAIN, defaultVal);
    }

    /**
     * Copies only the keys present in the bundle and passes each field's current value as the flag
     * default. For example, arguments without is_enable leave isEnable at true.
     */
    public void into(ProjectOfCompanyFragment dest) {
      if (hasCompanyId()){
        dest.companyId = companyId();
      }
      if (hasCompanyName()){
        dest.companyName = companyName();
      }
      if (hasParent()){
        dest.parent = parent();
      }
      if (hasIsEnable()){
        dest.isEnable = isEnable(dest.isEnable);
      }
      if (hasIsFromProjectDrive()){
        dest.isFromProjectDrive = isFromProjectDrive(dest.isFromProjectDrive);
      }
      if (hasIsFromMain()){
        dest.isFromMain = isFromMain(dest.isFromMain);
      }
    }
  }
}
