/*
 * Callback contract with four no-argument methods, one per header action, each of which an
 * implementer must handle.
 */
package com.lorbedor.presentation.ui.addressbook.interfaces;

public interface OnHeaderClickListener {
    void onMyContactClick();

    void onMyGroupClick();

    void onNewContactClick();

    void onAppClick();
}
