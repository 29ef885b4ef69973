package com.lorbedor.presentation.ui.addressbook.interfaces;

import com.lorbedor.data.model.local.Company;

/**
 * Tap on a company row.
 */
public interface OnCompanyItemClickListener {
    void onCompanyClick(int position, Company company);
}
