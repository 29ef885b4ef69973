/*
 * Header row for one group in the API settings list. It shows a fixed title for the group type and
 * sends taps on its add icon, along with that type, to the listener passed to the constructor.
 */
package com.lorbedor.presentation.ui.other.viewholder;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class ApiHeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.iv_add)
    ImageView mIvAdd;

    @SuppressLint("SetTextI18n")
    public ApiHeaderViewHolder(ViewGroup parent, int type, ActionListener actionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_api_header, parent, false));
        ButterKnife.bind(this, itemView);
        // The type captured in the constructor goes with every tap; when the listener is null,
        // taps do nothing.
        RxViewUtil.clicks(mIvAdd)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (actionListener != null) {
                            actionListener.onAddClick(type);
                        }
                    }
                });
        // Types 0 to 4 map to the titles API, CHAT, HOST, APPROVAL_API and CHECK_API; any other
        // value keeps whatever title the layout already has.
        switch (type) {
            case 0:
                mTvTitle.setText("API");
                break;
            case 1:
                mTvTitle.setText("CHAT");
                break;
            case 2:
                mTvTitle.setText("HOST");
                break;
            case 3:
                mTvTitle.setText("APPROVAL_API");
                break;
            case 4:
                mTvTitle.setText("CHECK_API");
                break;
        }
    }


    public interface ActionListener {
        void onAddClick(int type);
    }
}
