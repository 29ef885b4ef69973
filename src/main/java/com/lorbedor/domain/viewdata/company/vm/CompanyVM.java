/*
 * Selectable list row for one Company, with BaseListItem's type 0.
 */
package com.lorbedor.domain.viewdata.company.vm;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.domain.viewdata.base.BaseListItem;

public class CompanyVM extends BaseListItem<Company> {
}
