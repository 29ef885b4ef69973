/*
 * Turns the contacts and categories picked for a schedule filter into request values: a list of
 * contact ids, a bit mask of category kinds, and a comma-joined string of custom category ids.
 * Category ids "1" and "2" count as the two built-in categories, and every other id counts as
 * custom. getScheduleCategoryType and getCustomCategoryIds rely on that same split.
 */
package com.lorbedor.presentation.ui.schedule.presenter.base;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;
import java.util.List;

public class BaseSchedulePresenter<T extends IBaseView> extends BasePresenter<T> {

    /**
     * When no contacts are given, returns a one-element list holding the current user's account
     * id, so the result is never empty. Otherwise it keeps the contacts' order and any duplicates.
     */
    protected List<String> getContactIds(List<Contact> sharedContactList) {
        List<String> contactIds = new ArrayList<>();
        if (sharedContactList == null || sharedContactList.size() == 0) {
            contactIds.add(getCurUserAccountId());
        } else {
            for (Contact contact : sharedContactList) {
                contactIds.add(contact.contactId);
            }
        }

        return contactIds;
    }

    /**
     * 分类id为"2"代表任务（标志位4），"1"代表日程（标志位1），其余代表自定义分类（标志位0x10）
     * 没有联系人也没有分类时返回21，即全部分类
     */
    public int getScheduleCategoryType(List<Contact> contactList, List<ScheduleCategoryVM> scheduleCategoryVMs) {
        int category = 0;
        // Any contact overrides the category list: the categories are then ignored and only the
        // schedule bit 1 is set.
        if (contactList != null && contactList.size() > 0) {
            // 如果有选择联系人的话，还是认为是日程
            category |= 1;
        } else if (scheduleCategoryVMs != null && scheduleCategoryVMs.size() > 0) {
            // Bits are ORed, so repeats add nothing. For example, ids "2", "1", "8", "9" give
            // 4|1|0x10 = 21, the same value as the empty fallback below.
            for (ScheduleCategoryVM scheduleCategoryVM : scheduleCategoryVMs) {
                if ("2".equals(scheduleCategoryVM.getData().categoryId)) {
                    category |= 4;
                } else if ("1".equals(scheduleCategoryVM.getData().categoryId)) {
                    category |= 1;
                } else {
                    category |= 0x10;
                }
            }
        } else {
            // 21 is 1|4|0x10, every kind bit at once.
            category = 21;
        }

        return category;
    }

    /**
     * 获取自定义的分类id
     * 如果没有传入分类，则会返回null；如果没有自定义分类，则返回空字符串
     */
    public String getCustomCategoryIds(List<ScheduleCategoryVM> scheduleCategoryVMs) {
        String customCategoryId = null;
        if (scheduleCategoryVMs != null && scheduleCategoryVMs.size() > 0) {
            List<String> customScheduleCategoryIds = new ArrayList<>();
            for (ScheduleCategoryVM scheduleCategoryVM : scheduleCategoryVMs) {
                // Only ids other than the two built-in ones are kept, in input order; duplicates
                // are kept too.
                if (!"2".equals(scheduleCategoryVM.getData().categoryId) && !"1".equals(scheduleCategoryVM.getData().categoryId)) {
                    customScheduleCategoryIds.add(scheduleCategoryVM.getData().categoryId);
                }
            }
            // 拼接自定义的分类id
            if (customScheduleCategoryIds.size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                for (String categoryId : customScheduleCategoryIds) {
                    stringBuilder.append(categoryId).append(",");
                }

                if (stringBuilder.length() > 0) {
                    // With custom ids "7" and "9" the builder holds "7,9,", and dropping the last
                    // character gives "7,9".
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                }

                customCategoryId = stringBuilder.toString();
            } else {
                // An empty string rather than null tells callers that categories were passed but
                // all of them were built-in.
                customCategoryId = "";
            }
        }

        return customCategoryId;
    }
}
