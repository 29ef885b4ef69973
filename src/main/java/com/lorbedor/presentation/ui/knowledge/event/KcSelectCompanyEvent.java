package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.model.local.Company;

/**
 * A company was picked in a knowledge picker.
 */
public class KcSelectCompanyEvent {
    public Company mCompany;

    public KcSelectCompanyEvent(Company company) {
        mCompany = company;
    }
}
