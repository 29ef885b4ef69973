/*
 * View contract for creating a group, taking a company choice event and an image selection result.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.presentation.eventbus.events.ChooseCompanyEvent;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;

public interface IGroupCreateView extends IBaseView {
    void onCompanyChoose(ChooseCompanyEvent event);

    void onImageSelectResult(ImageSelectResultEvent event);
}
