package com.lorbedor.presentation.biz;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Company;

import java.util.List;

/**
 * Picks companies out of the user's company list.
 */
public class CompanyBiz {

    /**
     * Company status 4: the company has been closed.
     */
    private static final int STATUS_CLOSED = 4;

    private CompanyBiz() {
    }

    /**
     * The company of the list with the same id as the given one, when it is a real company that
     * is not closed; otherwise null.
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
        return company != null && !Company.MY_FRIEND_COMPANY.equals(company.companyId)
                && company.companyStatus != STATUS_CLOSED;
    }
}
