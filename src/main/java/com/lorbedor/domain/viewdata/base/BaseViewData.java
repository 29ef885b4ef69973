package com.lorbedor.domain.viewdata.base;

/**
 * Base of the view data classes, which sit between the presenters and the repositories. T is
 * the main model a subclass serves.
 */
public class BaseViewData<T> {

    public BaseViewData() {
    }
}
