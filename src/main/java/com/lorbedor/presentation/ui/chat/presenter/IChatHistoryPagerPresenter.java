/*
 * Declares the paging contract for chat history: page count and current index, moving to the next,
 * previous, first or last page, and checks for whether each move is possible.
 */
package com.lorbedor.presentation.ui.chat.presenter;

public interface IChatHistoryPagerPresenter extends IChatBasePresenter {

    void initCount();
    /**
     * 获取总的页数
     */
    int getPageCount();

    /**
     * 刷新数据
     */
    void refreshData();

    /**
     * 获取当前页码
     */
    int getPageIndex();

    /**
     * 翻到下一页
     */
    void nextPage();

    /**
     * 翻到上一页
     */
    void previousPage();

    /**
     * 翻到第一页
     */
    void firstPage();

    /**
     * 翻到最后一页
     */
    void lastPage();

    boolean canGotoNextPage();

    boolean canGotoPreviousPage();

    boolean canGotoFirstPage();

    boolean canGotoLastPage();

}
