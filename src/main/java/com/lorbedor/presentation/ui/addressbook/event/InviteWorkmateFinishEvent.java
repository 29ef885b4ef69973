/*
 * Reports to the screen named by a class and source id whether its selection succeeded.
 */
package com.lorbedor.presentation.ui.addressbook.event;

public class InviteWorkmateFinishEvent {
    public Class mClass;
    public String mSourceId;
    public boolean mSelectSuccess;

    public InviteWorkmateFinishEvent(Class clazz, String sourceId, boolean selectSuccess) {
        mClass = clazz;
        mSourceId = sourceId;
        mSelectSuccess = selectSuccess;
    }
}
