/*
 * Shows one project template as a card and reports clicks with the card's layout position. bind
 * draws a card as an add-project placeholder when its name equals the empty_project string
 * resource. Any other card is drawn as a real template, with its icon loaded through ImageLoader.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.ProjectTemplate;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class ProjectTemplateViewHolder extends RecyclerView.ViewHolder {

    /**
     * May be null, and then clicks are ignored.
     */
    private final OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.iv_shadow)
    ImageView mIvShadow;
    @BindView(R.id.tv_template_name)
    TextView mTvTemplateName;
    @BindView(R.id.iv_add_project)
    ImageView mIvAddProject;
    private final Context mContext;
    @BindView(R.id.card_view)
    CardView mCardView;

    public ProjectTemplateViewHolder(ViewGroup viewGroup, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_project_template, viewGroup, false));
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
        // Kept to resolve the placeholder name string, the border drawable, and the context for
        // image loading.
        mContext = viewGroup.getContext();
        ButterKnife.bind(this, itemView);

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnRecyclerItemClickListener != null) {
                    mOnRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(ProjectTemplate projectTemplate) {
        mTvTemplateName.setText(projectTemplate.templateName);
        // The placeholder is recognised only by its displayed name matching the localized resource
        // text, so any template whose name equals that text is drawn the same way.
        if (mContext.getResources().getString(R.string.empty_project).equals(projectTemplate.templateName)) {
            // Each branch sets all four views, because a recycled card may last have shown the
            // other kind of template. The placeholder gets gray text, a border shape, the add
            // icon, and no shadow.
            mIvAddProject.setVisibility(View.VISIBLE);
            mIvShadow.setVisibility(View.GONE);
            mTvTemplateName.setTextColor(mCardView.getResources().getColor(R.color.gray_not_enable));
            mIvIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.shape_template_border));
        } else {
            mIvAddProject.setVisibility(View.GONE);
            mIvShadow.setVisibility(View.VISIBLE);
            // Real templates get white text over a loaded icon with the shadow shown.
            mTvTemplateName.setTextColor(mCardView.getResources().getColor(R.color.white));
            ImageLoader.displayImage(mContext, projectTemplate.icon, mIvIcon);
        }
    }
}
