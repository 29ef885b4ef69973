/*
 * Renders one custom control of a task as a list row: its name, a value text built from the
 * control's type, and a trailing arrow or unit. The constructor inflates the row, binds the views
 * and forwards each row click, with the holder's current layout position, to the given listener.
 * bind() branches on type: types 9, 10 and 11 turn the stored value into option labels through
 * getOptionSelectIndexBinary and join them, type 10010 shows its data source and disables clicks,
 * and other types show the raw value plus unit. The edit permission fixed at construction decides
 * whether an empty value shows a hint or the not-filled text.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.SelectOptionValue;
import com.lorbedor.data.model.net.task.TaskControlOption;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

public class TaskControlViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.tv_control_value)
    TextView mTvControlValue;
    @BindView(R.id.iv_right_arrow)
    ImageView mIvRightArrow;
    @BindView(R.id.tv_unit)
    TextView mTvUnit;
    /**
     * Fixed for the holder's whole life; when false, empty values show the not-filled string
     * instead of an input hint.
     */
    private final boolean mHasPermissionEdit;

    /**
     * The click listener is called without a null check, so a null listener throws on the first
     * click rather than at construction.
     */
    public TaskControlViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener, boolean hasPermissionEdit) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_control, parent, false));
        ButterKnife.bind(this, itemView);
        mHasPermissionEdit = hasPermissionEdit;
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // getLayoutPosition is read when the click arrives, so a recycled holder reports
                // the row it shows at that moment.
                onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
            }
        });
    }

    public void bind(TaskCustomControl customControl) {
        // Clickability is set in both branches because a recycled holder may previously have shown
        // a type-10010 control.
        if(customControl.type == 10010){
            itemView.setClickable(false);
        }else{
            itemView.setClickable(true);
        }
        // An empty or null name clears the text so the previous row's name does not linger.
        if (!TextUtils.isEmpty(customControl.controlName)) {
            mTvControlName.setText(customControl.controlName);
        } else {
            mTvControlName.setText("");
        }
        if(customControl.type == 9 || customControl.type == 10
                || customControl.type == 11) {//下拉/多选/单选
            // The cast holds because getOptionSelectIndexBinary only ever returns an ArrayList;
            // the list is then sorted in place by the ordering SelectOptionValue defines.
            ArrayList<SelectOptionValue> mValues = (ArrayList<SelectOptionValue>) getOptionSelectIndexBinary(customControl.options,customControl);
            StringBuilder values = new StringBuilder();
            Collections.sort(mValues);
            // Joins the labels with the "、" separator, left off after the last one: labels A and B
            // give "A、B". An empty list yields empty text, so the hint becomes visible.
            for (int i = 0; i < mValues.size(); i++) {
                if (i == mValues.size() - 1) {
                    values.append(mValues.get(i).mValue);
                } else {
                    values.append(mValues.get(i).mValue).append("、");
                }
            }
            mTvControlValue.setText(values.toString());


            // The hint is only visible while the text is empty, that is, when no option matched
            // the stored value.
            if(mHasPermissionEdit) {
                mTvControlValue.setHint(customControl.hint);
            }else {
                mTvControlValue.setHint(R.string.not_filled);
            }
            mIvRightArrow.setVisibility(View.VISIBLE);
            mTvUnit.setVisibility(View.GONE);
        }else if(customControl.type == 10010){
            // This hint ignores the edit permission, and neither the arrow nor the unit is shown.
            mTvControlValue.setText(customControl.dataSource);
            mTvControlValue.setHint(R.string.hint_control_value);
            mIvRightArrow.setVisibility(View.GONE);
            mTvUnit.setVisibility(View.GONE);
        }else {
            // Plain types never show the arrow; the unit view appears only for a non-empty unit.
            mIvRightArrow.setVisibility(View.GONE);
            //处理单位
            if (!TextUtils.isEmpty(customControl.unit)) {
                mTvUnit.setVisibility(View.VISIBLE);
                mTvUnit.setText(customControl.unit);
            } else {
                mTvUnit.setVisibility(View.GONE);
            }
            //处理内容
            if (!TextUtils.isEmpty(customControl.value)) {
                if(customControl.type == 15){//时间类型时间格式只显示日期
                    // A value shorter than 10 characters is shown whole; a 16-character value
                    // keeps only its first 10 characters.
                    if(customControl.value.length() >= 10){
                        mTvControlValue.setText(customControl.value.substring(0, 10));
                    }else {
                        mTvControlValue.setText(customControl.value);
                    }
                }else {
                    mTvControlValue.setText(customControl.value);
                }
            } else {
                //清空文本，防止重用
                mTvControlValue.setText("");
                // The control's own hint wins. Otherwise types 15/16, 19, 23 and 24 get a
                // type-specific prompt. Any other type gets the layout's own hint back.
                if (!TextUtils.isEmpty(customControl.hint)) {
                    if(mHasPermissionEdit) {
                        mTvControlValue.setHint(customControl.hint);
                    }else {
                        mTvControlValue.setHint(R.string.not_filled);
                    }
                } else if(customControl.type == 15 || customControl.type == 16) {
                    if(mHasPermissionEdit) {
                        mTvControlValue.setHint("请选择日期");
                    }else {
                        mTvControlValue.setHint(R.string.not_filled);
                    }
                }else if(customControl.type == 19){
                    if(mHasPermissionEdit) {
                        mTvControlValue.setHint("省");
                    }else {
                        mTvControlValue.setHint(R.string.not_filled);
                    }
                }else if(customControl.type == 23){
                    if(mHasPermissionEdit) {
                        mTvControlValue.setHint("省-市");
                    }else {
                        mTvControlValue.setHint(R.string.not_filled);
                    }
                }else if(customControl.type == 24){
                    if(mHasPermissionEdit) {
                        mTvControlValue.setHint("省-市-区");
                    }else {
                        mTvControlValue.setHint(R.string.not_filled);
                    }
                }else {
                    mTvControlValue.setHint(R.string.hint_control_value);
                }
            }
        }
    }

    /**
     * Greedily splits a numeric value into option keys: it scans options in list order, takes the
     * key just before the first larger one (or the final key when none is larger), subtracts it
     * and restarts from the first option, stopping on an exact match. With keys 1, 2, 4 and value
     * 6: key 4 is taken as the last, leaving 2, then key 2 matches exactly, giving options 4 and
     * 2.
     */
    private List<SelectOptionValue> getOptionSelectIndex(List<TaskControlOption> options, String value) {
        List<TaskControlOption> copyOptions = options;
        ArrayList<SelectOptionValue> mValues = new ArrayList<>();
        if (!TextUtils.isEmpty(value)) {
            // An unparseable value or key throws NumberFormatException; a total of zero or less
            // returns an empty list.
            double totalValue = Double.parseDouble(value);
            if (totalValue > 0) {
                int i = 0;
                while (i < copyOptions.size()) {
                    if (Double.parseDouble(copyOptions.get(i).key) == totalValue) {
                        SelectOptionValue optionValue = new SelectOptionValue();
                        optionValue.mIndex = copyOptions.get(i).index;
                        optionValue.mValue = copyOptions.get(i).value;
                        mValues.add(optionValue);
                        break;
                    }
                    if (Double.parseDouble(copyOptions.get(i).key) > totalValue) {
                        // A first key already above the remaining total means nothing fits, so the
                        // remainder is dropped and the loop ends.
                        if (i == 0) {
                            break;
                        } else {
                            SelectOptionValue optionValue = new SelectOptionValue();
                            optionValue.mIndex = copyOptions.get(i - 1).index;
                            optionValue.mValue = copyOptions.get(i - 1).value;
                            mValues.add(optionValue);
                            totalValue = totalValue - Double.parseDouble(copyOptions.get(i - 1).key);
                            i = 0;
                            continue;
                        }
                    } else if (i == copyOptions.size() - 1) {
                        SelectOptionValue optionValue = new SelectOptionValue();
                        optionValue.mIndex = copyOptions.get(i).index;
                        optionValue.mValue = copyOptions.get(i).value;
                        mValues.add(optionValue);
                        totalValue = totalValue - Double.parseDouble(copyOptions.get(i).key);
                        i = 0;
                        continue;
                    }
                    i++;
                }
            }
        }
        return mValues;
    }

    /**
     * Maps a control's stored value to the options it selects. Types 9 and 11 compare the value
     * string exactly with each option key; other types read the value as a digit string in which
     * each 1 selects one option. An empty or null value returns an empty list.
     */
    private List<SelectOptionValue> getOptionSelectIndexBinary(List<TaskControlOption> options, TaskCustomControl taskCustomControl) {
        String value = taskCustomControl.value;
        List<TaskControlOption> copyOptions = options;
        ArrayList<SelectOptionValue> mValues = new ArrayList<>();
        if (!TextUtils.isEmpty(value)) {
            // Every option whose key equals the value is added, so duplicate keys yield duplicate
            // labels.
            if(taskCustomControl.type == 9 || taskCustomControl.type == 11){//下拉/单选
                for (TaskControlOption taskControlOption : copyOptions){
                    if(taskControlOption.key.equals(value)){
                        SelectOptionValue optionValue = new SelectOptionValue();
                        optionValue.mIndex = taskControlOption.index;
                        optionValue.mValue = taskControlOption.value;
                        mValues.add(optionValue);
                    }
                }
            }else {//多选
                ArrayList<String> keys = new ArrayList<>();
                // For each 1 at position i, the key is "1" followed by the rest of the string with
                // its 1s turned into 0s, which is that single flag alone without leading zeros.
                // Value "0101" gives keys "100" and "1".
                for(int i = 0; i < value.length();i++){
                    String string = String.valueOf(value.charAt(i));
                    // A non-digit character throws NumberFormatException; digits other than 1 are
                    // skipped.
                    if(Integer.parseInt(string) == 1){
                        keys.add("1"+value.substring(i + 1, value.length()).replace("1", "0"));
                    }
                }
                // Results follow the order of the options, not of the flags; bind sorts them
                // afterwards.
                for (TaskControlOption taskControlOption : copyOptions){
                    for (String key : keys){
                        if(taskControlOption.key.equals(key)){
                            SelectOptionValue optionValue = new SelectOptionValue();
                            optionValue.mIndex = taskControlOption.index;
                            optionValue.mValue = taskControlOption.value;
                            mValues.add(optionValue);
                        }
                    }
                }
            }
        }
        return mValues;
    }
}
