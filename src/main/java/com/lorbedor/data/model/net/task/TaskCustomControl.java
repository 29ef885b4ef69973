/*
 * Models one custom task field, filled by Gson, with its grid position, control type, option list
 * and current value, and passes it between Android components as a Parcelable. compareTo sorts
 * controls by row, then column. The stored value is read back as chosen options in one of two
 * ways: getOptionSelectIndex treats it as a decimal sum of option keys, and
 * getOptionSelectIndexBinary treats it as a string of binary digits.
 */
package com.lorbedor.data.model.net.task;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntDef;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class TaskCustomControl implements Parcelable, Comparable<TaskCustomControl>{

    //任务的自定义字段类型
    @SerializedName("control_id")
    public String controlId;//控件ID
    @SerializedName("control_name")
    public String controlName;//控件名称
    @SerializedName("row")
    public int row;
    @SerializedName("col")
    public int col;
    @SerializedName("hint")
    public String hint;
    @SerializedName("type")
    public int type;//控件类型
    @SerializedName("enum_default")
    public int enum_default;
    @SerializedName("dot")
    public int dot;
    @SerializedName("unit")
    public String unit;
    @SerializedName("data_source")
    public String dataSource;
    @SerializedName("options")
    public List<TaskControlOption> options;
    @SerializedName("value")
    public String value;

    /**
     * Orders by row first, and col only breaks ties, so (1,3) sorts before (2,0), while equal row
     * and col give 0.
     */
    @Override
    public int compareTo(TaskCustomControl o) {
        if (row < o.row) {
            return -1;
        } else if (row == o.row) {
            if (col < o.col) {
                return -1;
            } else if (col == o.col) {
                return 0;
            } else {
                return 1;
            }
        } else {
            return 1;
        }
    }
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ControlType.TEXT, ControlType.TEXTAREA, ControlType.PHONE_NUM, ControlType.LANDLINE, ControlType.EMAIL, ControlType.NUMBER, ControlType.CREAD, ControlType.MONEY, ControlType.RADIO,
    ControlType.CHECKBOX, ControlType.DROPDOWM, ControlType.ATTACHMENT, ControlType.DATE, ControlType.DATETIME, ControlType.AREA1, ControlType.AREA2, ControlType.AREA3, ControlType.LINE, ControlType.Relevance, ControlType.GRADE})
    public @interface ControlType{//控件类型
        //普通类型
        int TEXT = 1;//文本
        int TEXTAREA = 2;//文本编辑框
        int PHONE_NUM = 3;//手机
        int LANDLINE = 4;//固定电话
        int EMAIL = 5;//邮箱
        int NUMBER = 6;//数字
        int CREAD = 7;//证件
        int MONEY = 8;//金额
        int RADIO = 9;//选项类型-单选
        int CHECKBOX = 10;//选项类型-多选
        int DROPDOWM = 11;//选项类型-下拉
        int ATTACHMENT = 14;//附件
        int DATE = 15;//日期
        int DATETIME = 16;//日期时间
        //地区类型
        int AREA1 = 19;//省
        int AREA2 = 23;//省-市
        int AREA3 = 24;//省-市-县
        //分段
        int LINE = 22;//不属于控件
        //关联表类型
        int Relevance = 21;
        //评分类型
        int GRADE = 28;
        //备注类型
        int Remarks = 10010;
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({GradeType.Star, GradeType.SeekBar})
    public @interface GradeType{
        int Star = 1;
        int SeekBar = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({CredType.IDCARD, CredType.PASSPORT, CredType.HKMACAULAISSEXPASSER, CredType.MTP})
    public @interface CredType{//证件类型
        int IDCARD = 1;//中国居民身份证
        int PASSPORT = 2;//中国护照
        int HKMACAULAISSEXPASSER = 3;//港澳通行证
        int MTP = 4;//台湾通行证
    }

    public TaskCustomControl() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back one for one, so a
     * change on either side must be made on both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.controlId);
        dest.writeString(this.controlName);
        dest.writeInt(this.row);
        dest.writeInt(this.col);
        dest.writeString(this.hint);
        dest.writeInt(this.type);
        dest.writeInt(this.enum_default);
        dest.writeInt(this.dot);
        dest.writeString(this.unit);
        dest.writeString(this.dataSource);
        dest.writeTypedList(this.options);
        dest.writeString(this.value);
    }

    protected TaskCustomControl(Parcel in) {
        this.controlId = in.readString();
        this.controlName = in.readString();
        this.row = in.readInt();
        this.col = in.readInt();
        this.hint = in.readString();
        this.type = in.readInt();
        this.enum_default = in.readInt();
        this.dot = in.readInt();
        this.unit = in.readString();
        this.dataSource = in.readString();
        this.options = in.createTypedArrayList(TaskControlOption.CREATOR);
        this.value = in.readString();
    }

    public static final Parcelable.Creator<TaskCustomControl> CREATOR = new Parcelable.Creator<TaskCustomControl>() {
        @Override
        public TaskCustomControl createFromParcel(Parcel source) {
            return new TaskCustomControl(source);
        }

        @Override
        public TaskCustomControl[] newArray(int size) {
            return new TaskCustomControl[size];
        }
    };

    /**
     * 十进制解析法获取选项的索引值
     * @return
     */
    public List<Integer> getOptionSelectIndex() {

        // Greedy split of the decimal value into option keys, which assumes options are sorted by
        // ascending key. Each pass looks for a key that equals the remaining total (take it and
        // stop) or exceeds it (take the previous option, subtract its key, rescan). For keys
        // 1,2,4,8 and value "5", key 8 exceeds 5, so key 4's index is added, leaving 1. Then key 1
        // matches, giving [index of 4, index of 1].
        List<Integer> mIndexs = new ArrayList<>();
        if (!TextUtils.isEmpty(value)) {
            // Non-numeric text throws NumberFormatException here, and zero or negative values give
            // an empty list.
            double totalValue = Double.parseDouble(value);
            if (totalValue > 0) {
                for (int i = 0; i < options.size(); i++) {
                    if (Double.parseDouble(options.get(i).key) == totalValue) {
                        mIndexs.add(options.get(i).index);
                        break;
                    }  else if (Double.parseDouble(options.get(i).key) > totalValue) {
                        // If even the first key exceeds what is left, the remainder is dropped:
                        // keys 2,4 with value 3 give only key 2's index.
                        if (i == 0) {
                            break;
                        } else {
                            mIndexs.add(options.get(i-1).index);
                            totalValue = totalValue - Double.parseDouble(options.get(i-1).key);
                            // -1 makes the loop's i++ restart the scan at 0 with the reduced
                            // total.
                            i = -1;
                        }
                    } else {
                        // Only the last option is taken here. Because the scan restarts, a total
                        // above the largest key adds that key repeatedly: keys 1,2,4 with value 10
                        // give 4, 4, 2.
                        if (i == options.size()-1) {
                            mIndexs.add(options.get(i).index);
                            totalValue = totalValue - Double.parseDouble(options.get(i).key);
                            i = -1;
                        }
                    }
                }
            }
        }

        return mIndexs;
    }

    /**
     * 二进制解析法获取选项的key值
     * @return
     */
    public List<String> getOptionSelectIndexBinary() {
        // For each '1' digit, adds the key that keeps only that bit: "1" followed by the rest of
        // value, with every '1' changed to '0'. For "0101" this gives "100" and "1". A non-digit
        // character makes parseInt throw, and digits other than 1 add nothing.
        List<String> mKeys = new ArrayList<>();
        if (!TextUtils.isEmpty(value)) {
            for (int i = 0; i < value.length(); i++) {
                String string = String.valueOf(value.charAt(i));
                if (Integer.parseInt(string) == 1) {
                    mKeys.add("1" + value.substring(i+1, value.length()).replace("1", "0"));
                }
            }
        }
        return mKeys;
    }
}
