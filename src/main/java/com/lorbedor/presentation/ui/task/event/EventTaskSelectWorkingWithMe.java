/*
 * Carries a chosen Company, Contact and subordinate flag, with the sending Class kept private so
 * receivers can only test it through check.
 */
package com.lorbedor.presentation.ui.task.event;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;

public class EventTaskSelectWorkingWithMe {

    private final Class mFromClass;
    public final Company mCompany;
    public final Contact mContact;
    public final boolean isSubordinate;

    public EventTaskSelectWorkingWithMe(Class fromClass, Company company, Contact contact, boolean isSubordinate) {
        mFromClass = fromClass;
        mCompany = company;
        mContact = contact;
        this.isSubordinate = isSubordinate;
    }

    public boolean check(Class fromClass) {
        // A null stored class never matches, even when fromClass is null too.
        return mFromClass != null && mFromClass.equals(fromClass);
    }
}
