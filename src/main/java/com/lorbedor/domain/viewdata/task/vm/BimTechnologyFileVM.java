/*
 * Wraps a BimTechnologyFile model as a list row, adding nothing to BaseListItem.
 */
package com.lorbedor.domain.viewdata.task.vm;

import com.lorbedor.data.model.net.task.BimTechnologyFile;
import com.lorbedor.domain.viewdata.base.BaseListItem;

public class BimTechnologyFileVM extends BaseListItem<BimTechnologyFile> {
}
