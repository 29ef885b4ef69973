/*
 * Shows one related item with a type icon, a name, and the creator's avatar. Clicks and long
 * clicks report the row's layout position to optional listeners. bind picks the icon and its
 * padding from the numeric type. It then decides the final name text and colour from whether the
 * item still has a name or account id.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.DisplayUtil;
import com.dalteza.utils.FileUtil;

import rx.functions.Action1;

public class RelevanceListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_relevance_type)
    ImageView mIvRelevanceType;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_create_user)
    RoundedImageView mIvCreateUser;
    /**
     * Used for image loading, the dp-to-pixel conversion, and string resources in bind.
     */
    private final Context mContext;

    public RelevanceListViewHolder(ViewGroup viewGroup, final OnRecyclerItemClickListener onRecyclerItemClickListener, final OnRecyclerItemLongClickListener onRecyclerItemLongClickListener) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_relevance_list, viewGroup, false));
        ButterKnife.bind(this, itemView);
        mContext = viewGroup.getContext();
        // Both listeners are captured once in the constructor and null-checked on every event, so
        // either may be omitted.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
        RxViewUtil.longClicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemLongClickListener != null) {
                    onRecyclerItemLongClickListener.onItemLongClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(RelevanceControl relevanceControl) {
        // An empty or null avatar hides the avatar view rather than loading nothing into it.
        if (TextUtils.isEmpty(relevanceControl.avatar)) {
            mIvCreateUser.setVisibility(View.GONE);
        } else {
            mIvCreateUser.setVisibility(View.VISIBLE);
            ImageLoader.displayImage(mContext, relevanceControl.avatar, mIvCreateUser);
        }
        // An inset of 4 dp converted to pixels by DisplayUtil.dp2Px, applied only to the schedule
        // and knowledge icons.
        int padding = DisplayUtil.dp2Px(mContext, 4.0F);
        // Types 1 to 5 each set an icon and padding. Any other type leaves the icon view as it was
        // last bound.
        switch (relevanceControl.type) {
            case 1:
                mTvName.setText(mContext.getResources().getString(R.string.relevance_name_formatted, ResUtil.getStringRes(R.string.task), relevanceControl.name));
                mIvRelevanceType.setImageResource(R.drawable.ic_relevance_task);
                // Padding is reset to zero here because a recycled view may still carry the 4 dp
                // inset from a schedule or knowledge item.
                mIvRelevanceType.setPadding(0, 0, 0, 0);
                break;
            case 2:
                mTvName.setText(mContext.getResources().getString(R.string.relevance_name_formatted, ResUtil.getStringRes(R.string.project), relevanceControl.name));
                mIvRelevanceType.setImageResource(R.drawable.ic_relevance_project);
                mIvRelevanceType.setPadding(0, 0, 0, 0);
                break;
            case 3:
                mTvName.setText(mContext.getResources().getString(R.string.relevance_name_formatted, ResUtil.getStringRes(R.string.schedule), relevanceControl.name));
                mIvRelevanceType.setImageResource(R.drawable.ic_relevance_calendar);
                mIvRelevanceType.setPadding(padding, padding, padding, padding);
                break;
            case 4:
                mTvName.setText(mContext.getResources().getString(R.string.relevance_name_formatted, ResUtil.getStringRes(R.string.knowledge), relevanceControl.name));
                mIvRelevanceType.setPadding(padding, padding, padding, padding);
                // Knowledge items take their icon from the file type in ext1 instead of a fixed
                // drawable.
                mIvRelevanceType.setImageResource(FileUtil.getFileTypeImgRes(relevanceControl.ext1));
                break;
            case 5:
                mTvName.setText(mContext.getResources().getString(R.string.relevance_name_formatted, ResUtil.getStringRes(R.string.approval_list), relevanceControl.name));
                mIvRelevanceType.setImageResource(R.drawable.ic_approval_list);
                mIvRelevanceType.setPadding(0, 0, 0, 0);
                break;
            default:
                break;
        }
        // The text colour is set in both branches because rows are recycled. If both name and
        // accountId are empty or null, the row shows the deleted string in red, e.g. name "" and
        // accountId null. Otherwise it shows the name in the main text colour, e.g. name "" and
        // accountId "7" shows an empty name in that colour.
        if(TextUtils.isEmpty(relevanceControl.name)&&TextUtils.isEmpty(relevanceControl.accountId)){
            mTvName .setText(R.string.deleted);
            mTvName.setTextColor(ResUtil.getColorRes(R.color.red));
        }else{
            mTvName.setText(relevanceControl.name);
            mTvName.setTextColor(ResUtil.getColorRes(R.color.text_main));
        }
    }
}
