/*
 * Builds on the header/footer adapter, showing a shared LoadMoreView as the footer while more data
 * loads and a lazily built empty layout as the header. It also serves a sticky-header decoration
 * by grouping rows under a date label. The sticky-header methods cast every element to
 * ChatFileEntityVM wrapping a ChatFileEntity, so lists must hold those. getHeaderId writes the
 * label into entity.letter, which onBindHeaderViewHolder reads back. So a row's id must be
 * computed before its header is bound.
 */
package com.lorbedor.presentation.ui.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.views.StickyHeaderAdapter;
import com.lorbedor.data.model.local.chat.ChatFileEntity;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.chat.vm.ChatFileEntityVM;
import com.lorbedor.presentation.ui.base.view.LoadMoreView;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.utils.DateUtil;

import java.util.Date;
import java.util.List;

/**
 * 如果想用添加头布局,用{@link BaseHeaderAndFooterAdapter}
 */
public abstract class BaseLoadMoreAdapter<T extends IListItem>
        extends BaseHeaderAndFooterAdapter<T>
        implements StickyHeaderAdapter<BaseLoadMoreAdapter.HeaderHolder> {

    private LoadMoreView mLoadMoreView;
    /**
     * Own copies of the context and list, set from the same constructor arguments as the base
     * class fields they shadow.
     */
    private Context mContext;
    private List<T> mList;
    private CommonEmptyLayout mEmptyLayout;
    private CommonEmptyLayout.EmptyOption mEmptyOption;

    public BaseLoadMoreAdapter(Context context, List<T> mList) {
        super(context, mList);
        this.mContext = context;
        mLoadMoreView = new LoadMoreView(context);
        this.mList = mList;
    }

    public void showLoadMore() {
        mLoadMoreView.showLoading();

        // Detaches the view from any ViewGroup parent first; a non-ViewGroup parent makes it build
        // a fresh view instead.
        if (mLoadMoreView.getParent() != null) {
            if (mLoadMoreView.getParent() instanceof ViewGroup) {
                ((ViewGroup)mLoadMoreView.getParent()).removeView(mLoadMoreView);
            } else {
                mLoadMoreView = new LoadMoreView(mContext);
            }
        }

        // Adds only when no footer exists, so a repeat call just restarts the loading state.
        if (getFooterView() == null) {
            addFooterView(mLoadMoreView);
        }
    }

    public void hideLoadMore() {
        // Needs both a footer and a load-more view. Removal is notified first, then any remaining
        // parent is detached.
        if (getFooterView() != null && mLoadMoreView != null) {
            removeFooterView(mLoadMoreView);
            if (mLoadMoreView.getParent() != null) {
                if (mLoadMoreView.getParent() instanceof ViewGroup) {
                    ViewGroup parent = (ViewGroup)mLoadMoreView.getParent();
                    parent.removeView(mLoadMoreView);
                }
            }
        }
    }

    public void setEmptyOption(CommonEmptyLayout.EmptyOption emptyOption) {
        this.mEmptyOption = emptyOption;
    }

    public void showEmpty() {
        // Reused across calls until hideEmpty clears it. A set EmptyOption wins; otherwise a
        // default title, icon and an offset of -48dp are applied.
        if (mEmptyLayout == null) {
            mEmptyLayout = new CommonEmptyLayout(mContext);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mEmptyLayout.setLayoutParams(lp);
        }
        if (mEmptyOption != null) {
            mEmptyLayout.setEmptyOption(mEmptyOption);
        } else {
            mEmptyLayout.setTitle(mContext.getString(R.string.common_no_data));
            mEmptyLayout.setIconDrawableId(R.drawable.ic_content_null);
            mEmptyLayout.setOffset(-DisplayUtil.dp2Px(48f));
        }

        View emptyView = getHeaderView();
        // Shown only if the header slot is free; an existing header keeps the empty layout out.
        if (emptyView == null) {
            addHeaderView(mEmptyLayout);
        }
    }

    public void hideEmpty() {
        if (mEmptyLayout != null) {
            // Removes whichever header is present. Clearing the field makes the next showEmpty
            // build a new layout.
            removeHeaderView(mEmptyLayout);
            mEmptyLayout = null;
        }
    }

    public void showLoadMoreFinished() {
       hideLoadMore();
    }

    @Override
    public String getHeaderId(int position) {
        String letter = "";
        // An empty list, or a position equal to the list size, gets an empty label.
        if (mList == null || mList.size() == 0 || position == mList.size()) {
            letter = "";
        }
        else {
            ChatFileEntityVM entityVM = (ChatFileEntityVM) mList.get(position);
            ChatFileEntity entity = (ChatFileEntity) entityVM.getData();
            // Parses time with the pattern yyyy-MM-dd and lets DateUtil turn the date into a stage
            // label, stored on the entity for header binding.
            Date date = DateUtil.getDateFromAPI(entity.time, "yyyy-MM-dd");
            letter = DateUtil.getFormattedDateStage(mContext,date);
            entity.letter = letter;
            letter = entity.letter;
        }
        return letter;
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // HeaderHolder casts the inflated root, so item_decoration's root must be a TextView.
        HeaderHolder holder = new HeaderHolder(LayoutInflater.from(mContext).inflate(R.layout.item_decoration, parent, false));
        return holder;
    }

    @Override
    public void onBindHeaderViewHolder(HeaderHolder viewholder, int position) {
        // Out-of-range positions leave the holder's previous text untouched.
        if (mList == null ||mList.size() == 0 || position == mList.size()) {
        }
        else {
            ChatFileEntityVM entityVM = (ChatFileEntityVM) mList.get(position);
            ChatFileEntity entity = (ChatFileEntity) entityVM.getData();
            viewholder.header.setText(entity.letter);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.name);
        }
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public TextView header;

        public HeaderHolder(View itemView) {
            super(itemView);
            header = (TextView)itemView;
        }
    }
}
