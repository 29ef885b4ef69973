package com.lorbedor.presentation.biz;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Company;

import java.util.List;

/**
 * Picks companies out of the user's company list.
 */
public class CompanyBiz {

    private CompanyBiz() {
    }

    /**
     * The company of the list with the same id as the given one, when it is enabled
     * (Company.isEnabled: on trial or in use, the friend pseudo-company too); otherwise null.
     */
    public static Company getEnabledCompany(Company company, List<Company> companies) {
        if (company == null || companies == null) {
            return null;
        }
        for (Company c : companies) {
            if (TextUtils.equals(c.companyId, company.companyId)) {
                return isEnabled(c) ? c : null;
            }
        }
        return null;
    }

    /**
     * The first enabled company among: the default one, the one used last, then the list in
     * order; null when there is none.
     */
    public static Company getSuggestCompany(String defaultCompanyId, String lastCompanyId, List<Company> companies) {
        if (companies == null || companies.isEmpty()) {
            return null;
        }
        Company company = findEnabled(defaultCompanyId, companies);
        if (company == null) {
            company = findEnabled(lastCompanyId, companies);
        }
        if (company == null) {
            for (Company c : companies) {
                if (isEnabled(c)) {
                    return c;
                }
            }
        }
        return company;
    }

    private static Company findEnabled(String companyId, List<Company> companies) {
        if (TextUtils.isEmpty(companyId)) {
            return null;
        }
        for (Company c : companies) {
            if (companyId.equals(c.companyId) && isEnabled(c)) {
                return c;
            }
        }
        return null;
    }

    private static boolean isEnabled(Company company) {
        return company != null && company.isEnabled();
    }
}
