/*
 * Supplies card views from a list of Card models to a card stack view. Each view keeps its
 * ViewHolder in its tag so it can be reused. getView inflates a new view or reuses one, then
 * ViewHolder.bind fills the title, image, description, sub-description, new-item dot and spacing.
 * getOrder gives the stack each card's mOrder.
 */
package com.lorbedor.presentation.ui.cooperation.adapter;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.presentation.ui.cooperation.model.Card;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import java.util.List;

import me.brucezz.cardstackview.CardAdapter;

public class CooperationCardAdapter extends CardAdapter {

    /**
     * The caller's list is kept by reference, not copied; a null list counts as zero items.
     */
    private List<Card> mCards;

    public CooperationCardAdapter(List<Card> cards) {
        mCards = cards;
    }

    @Override
    public View getView(View view, int i, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A view is reused only when its tag holds a ViewHolder; otherwise a new one is inflated.
        // The tag is set every time, so new views can be reused later.
        if (view != null && view.getTag() instanceof ViewHolder){
            viewHolder = (ViewHolder) view.getTag();
        } else {
            viewHolder = new ViewHolder(viewGroup);
            view = viewHolder.itemView;
        }
        viewHolder.bind(mCards.get(i));
        view.setTag(viewHolder);
        return view;
    }

    @Override
    public int getItemCount() {
        return mCards != null ? mCards.size() : 0;
    }

    @Override
    public int getOrder(int position) {
        // position must be a valid index in mCards.
        return mCards.get(position).mOrder;
    }

    public static class ViewHolder {

        @BindView(R.id.card_image) ImageView mCardImage;
        @BindView(R.id.card_title) TextView mCardTitle;
        @BindView(R.id.card_desc) DrawableBoundsTextView mCardDescription;
        @BindView(R.id.card_sub_desc) TextView mCardSubDesc;
        @BindView(R.id.card) CardView mCard;

        View itemView;

        public ViewHolder(ViewGroup viewGroup) {
            itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_cooperation_card, viewGroup, false);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Card card) {
            // A null or empty sub-description counts as single-line, which gives the description a
            // 16dp top margin instead of 12dp.
            boolean singleLine = TextUtils.isEmpty(card.mSubDescription);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mCardDescription.getLayoutParams();
            layoutParams.topMargin = DisplayUtil.dp2Px(singleLine ? 16 : 12);

            mCardTitle.setText(card.mTitle);
            mCardImage.setImageResource(card.mImage);
            // A new card shows a white dot to the right of the description with 8dp padding;
            // otherwise there is no drawable and the padding is 0.
            Drawable drawableRight = card.mNew ? ResUtil.getDrawableRes(R.drawable.white_dot) : null;
            mCardDescription.setCompoundDrawables(null, null, drawableRight, null);
            mCardDescription.setCompoundDrawablePadding(card.mNew ? DisplayUtil.dp2Px(8) : 0);
            mCardDescription.setText(card.mDescription);
            mCardSubDesc.setText(card.mSubDescription);

            // The background colour is set from card.mBgColor only below Lollipop; on newer
            // versions the card keeps the colour it already had.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                mCard.setCardBackgroundColor(ResUtil.getColorRes(card.mBgColor));
            }
            // Asks for a new layout pass so the changed top margin takes effect.
            mCard.requestLayout();
        }
    }
}
