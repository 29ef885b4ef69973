/*
 * Holds the display state of one cooperation dashboard card: fixed resource ids for color, image,
 * title and empty-state text, plus mutable description text and a new-content flag. The factory
 * methods build one preset card per type, and getCardByType picks among them by an integer type
 * code. clearDescription and showDefaultDescription reset the text and the flag.
 */
package com.lorbedor.presentation.ui.cooperation.model;

import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Card {

    public String mDescription; // 描述文本
    public String mSubDescription; // 描述文本2
    public boolean mNew; // 有新的内容

    @ColorRes
    public int mBgColor; // 背景颜色
    @DrawableRes
    public int mImage; // 图片
    @StringRes
    public int mTitle; // 卡片标题
    @StringRes
    public int mEmptyDescription; // 显示无任务等描述
    public int mOrder;
    public int mType;

    /**
     * Lists the types by descending code: POST 4, TASK 3, SCHEDULE 2, KC 1, HR 0.
     */
    public static final Integer[] DEFAULT_ORDER = {
            Card.Type.POST, Card.Type.TASK, Card.Type.SCHEDULE,
            Card.Type.KC, Card.Type.HR
    };

    /**
     * Source retention only, so the constants are plain ints at runtime and nothing stops an
     * unlisted value from reaching getCardByType.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int HR = 0, KC = 1, SCHEDULE = 2, TASK = 3, POST = 4;
    }

    public Card(int bgColor, int image, int title, int type, @StringRes int emptyDesc) {
        mBgColor = bgColor;
        mImage = image;
        mTitle = title;
        mType = type;
        mEmptyDescription = emptyDesc;
        // The order starts equal to the type code; for example, a task card gets order 3.
        mOrder = mType;
    }

    public static Card forKC() {
        return new Card(R.color.cooperation_kc, R.drawable.cooperation_card_knowledge, R.string.knowledge, Type.KC, 0);
    }

    public static Card forTask() {
        return new Card(R.color.cooperation_task, R.drawable.cooperation_card_task, R.string.project, Type.TASK, R.string.no_new_comments);
    }

    public static Card forPost() {
        return new Card(R.color.cooperation_post, R.drawable.cooperation_card_post, R.string.trend, Type.POST, R.string.no_new_post);
    }

    public static Card forSchedule() {
        return new Card(R.color.cooperation_schedule, R.drawable.cooperation_card_calendar, R.string.schedule, Type.SCHEDULE, R.string.today_no_schedule);
    }

    public static Card forHR() {
        return new Card(R.color.cooperation_hr, R.drawable.cooperation_card_hr, R.string.approval, Type.HR, 0);
    }

    /**
     * Returns null for any code outside 0 to 4, such as 5, so callers must check the result.
     */
    public static Card getCardByType(int type) {
        Card card = null;
        switch (type) {
            case Type.KC:
                card = forKC();
                break;
            case Type.TASK:
                card = forTask();
                break;
            case Type.POST:
                card = forPost();
                break;
            case Type.HR:
                card = forHR();
                break;
            case Type.SCHEDULE:
                card = forSchedule();
                break;
        }
        return card;
    }

    public void clearDescription() {
        mDescription = "";
        mNew = false;
    }

    public void showDefaultDescription() {
        // KC and HR cards pass 0 as the empty description, so they get empty text; the other three
        // resolve their string resource.
        if (mEmptyDescription > 0) {
            mDescription = ResUtil.getStringRes(mEmptyDescription);
        } else {
            mDescription = "";
        }
        mNew = false;
    }

}
