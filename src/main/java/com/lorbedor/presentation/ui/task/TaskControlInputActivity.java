/*
 * Screen for editing the value of one custom control on a task. setView uses a multi-line field
 * when the control's type is 2 and a single-line field otherwise. It pre-fills the field with the
 * current value, sets the keyboard type, length cap and unit label from the control, and wires a
 * clear button. When the confirm menu item is chosen, onOptionsItemSelected normalises the text by
 * type and decimal count and hands it, with the task id, to the injected presenter. The control
 * and task id arrive as launch arguments filled in by Bundler.inject.
 */
package com.lorbedor.presentation.ui.task;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.ITaskControlInputPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskControlInputView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class TaskControlInputActivity extends BaseActivityV2 implements ITaskControlInputView {

    @BindView(R.id.et_input_area)
    EditText mEtInputArea;
    @BindView(R.id.et_input_single)
    EditText mEtInputSingle;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;
    @BindView(R.id.tv_unit)
    TextView mTvUnit;
    @BindView(R.id.rl_input_single)
    RelativeLayout mRlInputSingle;

    /**
     * Filled by Bundler.inject in initInjector, and read by setView and by the confirm handler.
     */
    @Arg
    TaskCustomControl mControl;
    @Arg
    String mTaskId;
    @Inject
    ITaskControlInputPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_control_input;
    }

    @Override
    protected void initInjector() {
        // Dagger supplies mPresenter, which bindPresenter returns; Bundler.inject then fills the
        // @Arg fields from the launch extras.
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(mControl.controlName);
        // Type 2 uses the multi-line field and hides the single-line row. Every other type uses
        // the single-line row, whose extra keyboard and filter rules follow below.
        if (mControl.type == 2) {
            mRlInputSingle.setVisibility(View.GONE);
            mEtInputArea.setText(mControl.value);
            // Moves the cursor to the end of the pre-filled text, so typing appends to it.
            mEtInputArea.setSelection(mControl.value.length());
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(mEtInputArea, 0);
        } else {
            mEtInputArea.setVisibility(View.GONE);
            mEtInputSingle.setText(mControl.value);
            mEtInputSingle.setSelection(mControl.value.length());
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(mEtInputSingle, 0);
            // The unit label is shown only for a non-empty unit; otherwise it keeps the visibility
            // set in the layout.
            if (!TextUtils.isEmpty(mControl.unit)) {
                mTvUnit.setVisibility(View.VISIBLE);
                mTvUnit.setText(mControl.unit);
            }
            // Types other than 3, 4, 5, 6 and 8 keep the layout's input type and get no length
            // cap.
            switch (mControl.type) {
                case 3:
                    //电话号码
                case 4:
                    mEtInputSingle.setInputType(InputType.TYPE_CLASS_PHONE);
                    break;
                case 5:
                    mEtInputSingle.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    break;
                case 8:
                // Types 6 and 8 get a numeric keyboard, which allows a decimal point only when the
                // control's dot count is non-zero, plus a 16-character cap.
                case 6:
                    if (mControl.dot == 0) {
                        mEtInputSingle.setInputType(InputType.TYPE_CLASS_NUMBER);
                    } else {
                        mEtInputSingle.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    }
                    mEtInputSingle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                    break;
            }
        }
        mEtInputSingle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the clear icon in step with the text: it is visible while any text is
                // present and hidden once the field is empty, including after the clear button
                // empties it.
                if (s.length() > 0) {
                    mIvClear.setVisibility(View.VISIBLE);
                } else {
                    mIvClear.setVisibility(View.GONE);
                }
            }
        });
        RxViewUtil.clicks(mIvClear).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Setting empty text fires afterTextChanged above, which hides the clear icon.
                mEtInputSingle.setText("");
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_confirm_icon, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        if (item.getItemId() == R.id.action_confirm) {
            KeyBoardUtils.hideKeyboard(mEtInputArea);
            if (mControl.type == 2) {
                mPresenter.updateInputControlValue(mTaskId, mControl, mEtInputArea.getText().toString());
            } else if (mControl.type == 6 || mControl.type == 8) {
                // With a dot count of 0, anything after the first decimal point is dropped rather
                // than rounded, so "12.7" is sent as "12".
                if (mControl.dot == 0) {
                    final String content = mEtInputSingle.getText().toString();
                    String[] arr = null;
                    if (content.contains(".")) {
                        arr = content.split("\\.");
                    }
                    String value;
                    if (arr != null) {
                        value = arr[0];
                    } else {
                        value = content;
                    }
                    mPresenter.updateInputControlValue(mTaskId, mControl, value);
                } else {
                    final String content = mEtInputSingle.getText().toString();
                    // Builds a pattern with one required digit per decimal place, so a dot count
                    // of 2 gives "#.00" and 3.14159 formats as "3.14". Locale.US fixes the decimal
                    // separator as a point whatever the device locale.
                    StringBuilder str = new StringBuilder("#.");
                    for (int i = 0; i < mControl.dot; i++) {
                        str.append("0");
                    }
                    DecimalFormat df = new DecimalFormat(str.toString(), new DecimalFormatSymbols(Locale.US));
                    // Empty or unparsable input is sent as an empty string.
                    String val = "";
                    if (!TextUtils.isEmpty(content.toString())) {
                        try {
                            double aDouble = Double.parseDouble(content.toString());
                            val = df.format(aDouble);
                        } catch (NumberFormatException e) {
                            val = "";
                        }
                    }
                    // The "#" integer part prints nothing for values below one, so 0.5 with "#.00"
                    // formats as ".50"; prefixing the zero turns it into "0.50".
                    if (val.indexOf(".") == 0) {
                        val = "0" + val;
                    }
                    mPresenter.updateInputControlValue(mTaskId, mControl, val);
                }
            } else {
                // All other types send the single-line text exactly as typed.
                mPresenter.updateInputControlValue(mTaskId, mControl, mEtInputSingle.getText().toString());
            }
        }
        // The base handler still runs for every item, confirm included, and its result is passed
        // to VdsAgent and then returned.
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen pauses.
        KeyBoardUtils.hideKeyboard(mEtInputArea);
    }
}
