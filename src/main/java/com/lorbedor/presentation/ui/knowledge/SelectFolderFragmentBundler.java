/*
 * Moves SelectFolderFragment's company, node, locationType, isMove and companyId in and out of
 * Bundles in two separate formats. Builder collects optional values and writes only the ones that
 * were set into an arguments Bundle under the Keys names, and create() attaches that Bundle to a
 * new fragment. Parser reads such a Bundle back, and into() copies the values that are present
 * onto a fragment. saveState and restoreState do the same round trip for instance state, but with
 * their own key spellings, so the two formats are not interchangeable.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.Node;

public class SelectFolderFragmentBundler {

    public static final String TAG = SelectFolderFragmentBundler.class.getSimpleName();

    /**
     * Argument keys. Only "company" and "node" match the saved-state keys; the other three use
     * underscores here but camelCase in saveState and restoreState, so restoreState would not read
     * them from an arguments Bundle.
     */
    public interface Keys {
        String COMPANY = "company";
        String NODE = "node";
        String LOCATION_TYPE = "location_type";
        String IS_MOVE = "is_move";
        String COMPANY_ID = "company_id";
    }

    // Saved state uses its own camelCase keys, separate from the argument keys
    public static Bundle saveState(SelectFolderFragment injectable, Bundle state) {
        // The caller's Bundle is filled when one is given; otherwise a new one is created, so
        // callers must use the returned Bundle.
        Bundle toSave = state;
        if (state == null) {
            toSave = new Bundle();
        }
        // Null objects are skipped, so an absent key means unset. restoreState checks containsKey
        // before reading these keys.
        if (injectable.company != null) {
            toSave.putParcelable("company", injectable.company);
        }
        if (injectable.node != null) {
            toSave.putParcelable("node", injectable.node);
        }
        // The primitives are always written, so restoreState always finds these two keys in a
        // Bundle made here.
        toSave.putInt("locationType", injectable.locationType);
        toSave.putBoolean("isMove", injectable.isMove);
        if (injectable.companyId != null) {
            toSave.putString("companyId", injectable.companyId);
        }
        return toSave;
    }

    public static void restoreState(SelectFolderFragment injectable, Bundle state) {
        // A null state leaves every field as it is.
        if (state != null) {
            if (state.containsKey("company")) {
                injectable.company =  state.getParcelable("company");
            }
            if (state.containsKey("node")) {
                injectable.node =  state.getParcelable("node");
            }
            // The current field value is the default, so a Bundle without the key keeps the field
            // unchanged.
            injectable.locationType =  state.getInt("locationType", injectable.locationType);
            injectable.isMove =  state.getBoolean("isMove", injectable.isMove);
            if (state.containsKey("companyId")) {
                injectable.companyId =  state.getString("companyId");
            }
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Builder {
        private Company company;
        private Node node;
        /**
         * Boxed types let null mean "never set", so bundle() can leave the key out entirely,
         * unlike saveState, which always writes these primitives.
         */
        private Integer locationType;
        private Boolean isMove;
        private String companyId;

        private Builder() {
        }

        public Builder company(Company company) {
            this.company = company;
            return this;
        }
        public Builder node(Node node) {
            this.node = node;
            return this;
        }
        public Builder locationType(int locationType) {
            this.locationType = locationType;
            return this;
        }
        public Builder isMove(boolean isMove) {
            this.isMove = isMove;
            return this;
        }
        public Builder companyId(String companyId) {
            this.companyId = companyId;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (company != null) {
                bundle.putParcelable(Keys.COMPANY, company);
            }
            if (node != null) {
                bundle.putParcelable(Keys.NODE, node);
            }
            // For example, build().company(c).bundle() holds only "company". A Parser on it then
            // reports hasLocationType() false, and into() keeps the fragment's own locationType.
            if (locationType != null) {
                bundle.putInt(Keys.LOCATION_TYPE, locationType);
            }
            if (isMove != null) {
                bundle.putBoolean(Keys.IS_MOVE, isMove);
            }
            if (companyId != null) {
                bundle.putString(Keys.COMPANY_ID, companyId);
            }
            return bundle;
        }

        /**
         * The arguments are attached before the fragment is returned, so they are in place when a
         * Parser later reads getArguments().
         */
        public SelectFolderFragment create() {
            SelectFolderFragment fragment = new SelectFolderFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static Parser parse(Bundle arg) {
        return new Parser(arg);
    }

    public static class Parser {

        /**
         * May be null; every accessor checks isNull() first.
         */
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasCompany() {
            return !isNull() && bundle.containsKey(Keys.COMPANY);
        }

        public Company company() {
            // Returns null both for a null Bundle and for a missing key; use hasCompany() to tell
            // them apart.
            return isNull() ? null :  (Company) bundle.getParcelable(Keys.COMPANY);
        }

        public boolean hasNode() {
            return !isNull() && bundle.containsKey(Keys.NODE);
        }

        public Node node() {
            return isNull() ? null :  (Node) bundle.getParcelable(Keys.NODE);
        }

        public boolean hasLocationType() {
            return !isNull() && bundle.containsKey(Keys.LOCATION_TYPE);
        }

        /**
         * Returns def when the Bundle is null or the key is missing.
         */
        public int locationType(int def) {
            return !isNull() ? bundle.getInt(Keys.LOCATION_TYPE, def) : def;
        }

        public boolean hasIsMove() {
            return !isNull() && bundle.containsKey(Keys.IS_MOVE);
        }

        public boolean isMove(boolean def) {
            return !isNull() ? bundle.getBoolean(Keys.IS_MOVE, def) : def;
        }

        public boolean hasCompanyId() {
            return !isNull() && bundle.containsKey(Keys.COMPANY_ID);
        }

        public String companyId() {
            return isNull() ? null :  bundle.getString(Keys.COMPANY_ID);
        }

        /**
         * Copies only keys that are present, so fields not in the Bundle keep their current
         * values. The defaults passed for locationType and isMove are never used, because the
         * has-checks already guarantee the key exists.
         */
        public void into(SelectFolderFragment injectable) {
            if (hasCompany()) {
                injectable.company =  company();
            }
            if (hasNode()) {
                injectable.node =  node();
            }
            if (hasLocationType()) {
                injectable.locationType =  locationType(injectable.locationType);
            }
            if (hasIsMove()) {
                injectable.isMove =  isMove(injectable.isMove);
            }
            if (hasCompanyId()) {
                injectable.companyId =  companyId();
            }
        }
    }

}
