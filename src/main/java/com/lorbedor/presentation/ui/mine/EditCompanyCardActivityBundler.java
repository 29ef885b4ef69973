/*
 * Carries the launch arguments and saved state of EditCompanyCardActivity. A caller gets a Builder
 * from build(), sets the values it has, and then either calls start() or takes the Intent from
 * intent(). The receiving activity reads the values back with parse(...).into(target). saveState
 * and restoreState handle a subset of the same fields under literal keys such as "companyCode",
 * not the Keys constants used for extras. Absent or null values are left out of the Bundle rather
 * than stored as null.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.data.model.net.user.GetApprovalUser;

public class EditCompanyCardActivityBundler {
  public static final String TAG = "EditCompanyCardActivityBundler";

  /**
   * Creates a Bundle when state is null and returns it. type is a primitive, so it is written on
   * every call. Each reference field is written only when non-null, so key presence tells
   * restoreState whether a value was saved.
   */
  public static Bundle saveState(EditCompanyCardActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    state.putInt("type", target.type);
    if (target.companyCode != null) {
      state.putString("companyCode", target.companyCode);
    }
    if (target.verifyCode != null) {
      state.putString("verifyCode", target.verifyCode);
    }
    if (target.companyId != null) {
      state.putString("companyId", target.companyId);
    }
    if (target.companyCard != null) {
      state.putParcelable("companyCard", target.companyCard);
    }
    if (target.companySetting != null) {
      state.putParcelable("companySetting", target.companySetting);
    }
    return state;
  }

  /**
   * A null state is a no-op. For type, the current field value is the fallback, so a missing key
   * leaves it unchanged: with target.type 2 and no "type" key, the result is 2. Reference fields
   * are assigned only when their key exists, so a value already taken from the intent survives a
   * state that lacks it.
   */
  public static void restoreState(EditCompanyCardActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    target.type = state.getInt("type", target.type);
    if (state.containsKey("companyCode")) {
      target.companyCode = state.getString("companyCode");
    }
    if (state.containsKey("verifyCode")) {
      target.verifyCode = state.getString("verifyCode");
    }
    if (state.containsKey("companyId")) {
      target.companyId = state.getString("companyId");
    }
    if (state.containsKey("companyCard")) {
      target.companyCard = state.getParcelable("companyCard");
    }
    if (state.containsKey("companySetting")) {
      target.companySetting = state.getParcelable("companySetting");
    }
  }

  public static class Builder {
    /**
     * Boxed so that "never set" (null) differs from 0; only a set type goes into the extras.
     */
    private Integer type;

    private String companyCode;

    private String verifyCode;

    private String companyId;

    private Company.CompanyCard companyCard;

    private CompanySetting companySetting;

    private int flags;

    /**
     * Resource ids for overridePendingTransition after start; left at 0 they request no animation.
     */
    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private GetApprovalUser mApprovalUser;

    private Builder() {
    }

    public Builder type(int type) {
      this.type = type;
      return this;
    }

    public Builder companyCode(String companyCode) {
      this.companyCode = companyCode;
      return this;
    }

    public Builder verifyCode(String verifyCode) {
      this.verifyCode = verifyCode;
      return this;
    }

    public Builder companyId(String companyId) {
      this.companyId = companyId;
      return this;
    }

    public Builder companyCard(Company.CompanyCard companyCard) {
      this.companyCard = companyCard;
      return this;
    }

    public Builder companySetting(CompanySetting companySetting) {
      this.companySetting = companySetting;
      return this;
    }

    public Builder mApprovalUser(GetApprovalUser mApprovalUser) {
      this.mApprovalUser = mApprovalUser;
      return this;
    }

    /**
     * ORs the flag into those already added, so calls accumulate: adding 1 and then 4 gives 5.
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

    /**
     * Builds a new Bundle on each call, holding every non-null argument under the Keys names. An
     * untouched Builder yields an empty Bundle, and the Parser's has...() checks then return
     * false.
     */
    public Bundle bundle() {
      Bundle bundler = new Bundle();
      if (type != null) {
        bundler.putInt(Keys.TYPE, type);
      }
      if (companyCode != null) {
        bundler.putString(Keys.COMPANY_CODE, companyCode);
      }
      if (verifyCode != null) {
        bundler.putString(Keys.VERIFY_CODE, verifyCode);
      }
      if (companyId != null) {
        bundler.putString(Keys.COMPANY_ID, companyId);
      }
      if (companyCard != null) {
        bundler.putParcelable(Keys.COMPANY_CARD, companyCard);
      }
      if (companySetting != null) {
        bundler.putParcelable(Keys.COMPANY_SETTING, companySetting);
      }
      if (mApprovalUser != null) {
        bundler.putParcelable(Keys.M_APPROVAL_USER, mApprovalUser);
      }
      return bundler;
    }

    /**
     * setFlags replaces rather than adds, so the Intent carries exactly the flags collected by
     * addFlag, or 0 if none were added.
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, EditCompanyCardActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Uses the options overload only when options were given. The transition override applies only
     * when the context is an Activity, and it must follow the startActivity call.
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
    // A null Intent, or one without extras, gives a Parser over null. Its isNull() is true, and
    // its getters return null or the given default instead of throwing.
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

    public boolean hasType() {
      return !isNull() && bundle.containsKey(Keys.TYPE);
    }

    public int type(int defaultValue) {
      return !isNull() ? bundle.getInt(Keys.TYPE, defaultValue) : defaultValue;
    }

    public boolean hasCompanyCode() {
      return !isNull() && bundle.containsKey(Keys.COMPANY_CODE);
    }

    public String companyCode() {
      return isNull() ? null : bundle.getString(Keys.COMPANY_CODE);
    }

    public boolean hasVerifyCode() {
      return !isNull() && bundle.containsKey(Keys.VERIFY_CODE);
    }

    public String verifyCode() {
      return isNull() ? null : bundle.getString(Keys.VERIFY_CODE);
    }

    public boolean hasCompanyId() {
      return !isNull() && bundle.containsKey(Keys.COMPANY_ID);
    }

    public String companyId() {
      return isNull() ? null : bundle.getString(Keys.COMPANY_ID);
    }

    public boolean hasCompanyCard() {
      return !isNull() && bundle.containsKey(Keys.COMPANY_CARD);
    }

    public Company.CompanyCard companyCard() {
      return isNull() ? null : (Company.CompanyCard)bundle.getParcelable(Keys.COMPANY_CARD);
    }

    public boolean hasCompanySetting() {
      return !isNull() && bundle.containsKey(Keys.COMPANY_SETTING);
    }

    public CompanySetting companySetting() {
      return isNull() ? null : (CompanySetting)bundle.getParcelable(Keys.COMPANY_SETTING);
    }

    public boolean hasMApprovalUser() {
      return !isNull() && bundle.containsKey(Keys.M_APPROVAL_USER);
    }

    public GetApprovalUser mApprovalUser() {
      return isNull() ? null : (GetApprovalUser)bundle.getParcelable(Keys.M_APPROVAL_USER);
    }

    /**
     * Copies only values whose keys are present, so fields that were not passed keep their current
     * values. For type, the current field serves as the default, but hasType() has already
     * confirmed the key.
     */
    public void into(EditCompanyCardActivity target) {
      if (hasType()) {
        target.type = type(target.type);
      }
      if (hasCompanyCode()) {
        target.companyCode = companyCode();
      }
      if (hasVerifyCode()) {
        target.verifyCode = verifyCode();
      }
      if (hasCompanyId()) {
        target.companyId = companyId();
      }
      if (hasCompanyCard()) {
        target.companyCard = companyCard();
      }
      if (hasCompanySetting()) {
        target.companySetting = companySetting();
      }
      if (hasMApprovalUser()) {
        target.mApprovalUser = mApprovalUser();
      }
    }
  }

  /**
   * Key names shared by Builder.bundle() and Parser; changing one changes what both sides write
   * and read.
   */
  public interface Keys {
    String TYPE = "type";

    String COMPANY_CODE = "company_code";

    String VERIFY_CODE = "verify_code";

    String COMPANY_ID = "company_id";

    String COMPANY_CARD = "company_card";

    String COMPANY_SETTING = "company_setting";

    String M_APPROVAL_USER = "m_approval_user";
  }
}
