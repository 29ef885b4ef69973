/*
 * Shows one contact row in search results. The constructor inflates item_search_addressbook, binds
 * its views and forwards each tap, as the row's layout position, to an optional ActionListener.
 * bind fills avatar, name, profession, company name and divider from a Contact. Two helpers turn a
 * Company list into a label string and a count of entries that have a companyId.
 */
package com.lorbedor.presentation.ui.search.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.List;

import rx.functions.Action1;

public class SearchAddressBookViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_profession)
    TextView mTvProfession;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.tv_company_count)
    TextView mTvCompanyCount;
    @BindView(R.id.v_divider)
    View mVDivider;

    private final Context mContext;

    public SearchAddressBookViewHolder(ViewGroup viewGroupParent, final ActionListener actionListener) {
        super(LayoutInflater.from(viewGroupParent.getContext()).inflate(R.layout.item_search_addressbook, viewGroupParent, false));
        mContext = viewGroupParent.getContext();
        ButterKnife.bind(this, itemView);
        // The position is read with getLayoutPosition at click time, so it stays right after the
        // holder is reused for another row.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (actionListener != null)
                    actionListener.onItemClick(getLayoutPosition());
            }
        });
    }

    public void bind(Contact contact) {
        bind(contact, true);
    }

    public void bind(Contact contact, boolean showDivider) {
        // A null contact changes nothing, so the row keeps whatever the previous bind set.
        if (contact != null) {
            ImageLoader.displayAvatar(mContext, contact.avatar, mIvAvatar);
            mTvName.setText(contact.fullName);
            // Asks for a new layout pass so the view is measured again for the new text length;
            // the company view gets the same call.
            mTvName.requestLayout();
            mTvProfession.setText(contact.profession);
            mTvCompany.setText(contact.companyName);
            mTvCompany.requestLayout();
            // GONE rather than INVISIBLE, so a hidden divider takes no space; the one-argument
            // bind always shows it.
            mVDivider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Walks the list in order. Each entry with an empty companyId adds the lorbedor_friends string
     * plus a space, and the first entry with a companyId adds its name and stops. For example, [no
     * id, id A named X, id B] gives the friends string, a space, then X. It returns null for a
     * null or empty list.
     */
    public String getCompanyText(List<Company> companyList) {
        if (companyList != null && !companyList.isEmpty()) {
            String companies = "";
            for (Company company: companyList) {
                if (TextUtils.isEmpty(company.companyId)) {
                    companies = companies + mContext.getString(R.string.lorbedor_friends) + " ";
                    continue;
                }
                companies = companies + company.companyName;
                break;
            }
            return companies;
        }
        return null;
    }

    /**
     * Counts only entries with a non-empty companyId and returns 0 for a null or empty list; [no
     * id, A, B] gives 2.
     */
    public int getCompanyCount(List<Company> companyList) {
        int count = 0;
        if (companyList != null && !companyList.isEmpty()) {
            for (Company company: companyList) {
                if (!TextUtils.isEmpty(company.companyId)) {
                    count ++;
                }
            }
        }
        return count;
    }
}
