package com.lorbedor.presentation.ui.other.event;

import com.lorbedor.data.model.local.Company;

/**
 * Posted when a company is picked in the company list; tagged with the screen and id that asked.
 */
public class CompanySelectEvent {
    public Class mFromClass;
    public String mFromEntityId;
    public Company mCompany;

    public CompanySelectEvent(Class fromClass, String fromEntityId, Company company) {
        mFromClass = fromClass;
        mFromEntityId = fromEntityId;
        mCompany = company;
    }
}
