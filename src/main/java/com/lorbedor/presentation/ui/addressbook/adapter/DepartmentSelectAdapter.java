package com.lorbedor.presentation.ui.addressbook.adapter;

/**
 * Department list of the colleague page in pick mode.
 */
public class DepartmentSelectAdapter {
}
