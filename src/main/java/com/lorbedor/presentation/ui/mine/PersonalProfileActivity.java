/*
 * Edits the current user's profile. renderView fills the form from the presenter's current user.
 * Tapping the avatar launches KcSelectPicActivity and uploads the chosen file through the
 * presenter, and the save button sends the form to the presenter. mAvatarUrl is the state these
 * paths share: it starts as the stored avatar and is replaced when an upload finishes, so a save
 * sends the newest known avatar URL. The presenter reports back through the IPersonalProfileView
 * callbacks, and a successful save closes the activity.
 */
package com.lorbedor.presentation.ui.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.KcSelectPicActivity;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.presenter.IPersonalProfilePresenter;
import com.lorbedor.presentation.ui.mine.view.IPersonalProfileView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The user's own profile: name, company, job, birthday and sex, saved to the server.
 */
@RequireBundler
public class PersonalProfileActivity extends BaseActivityV2 implements IPersonalProfileView {
    /**
     * Request code that ties the picker's result back to onActivityResult.
     */
    private static final int REQUEST_PICK_AVATAR = 1;
    /** A picture of the album, uploaded as a picture (compressed). */
    private static final int UPLOAD_TYPE_PICTURE = 0;

    @BindView(R.id.iv_profile_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.et_profile_name)
    EditText mEtName;
    @BindView(R.id.et_profile_company)
    EditText mEtCompany;
    @BindView(R.id.et_profile_job)
    EditText mEtJob;
    @BindView(R.id.et_profile_birthday)
    EditText mEtBirthday;
    @BindView(R.id.rb_profile_male)
    RadioButton mRbMale;
    @BindView(R.id.rb_profile_female)
    RadioButton mRbFemale;
    @BindView(R.id.btn_profile_save)
    Button mBtnSave;

    @Inject
    IPersonalProfilePresenter mPresenter;

    /**
     * Avatar URL sent with the next save; it may be null or empty when the user has none.
     */
    private String mAvatarUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_profile;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerMineComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.personal_profile);
        mIvAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker runs in single-select mode, and its result comes back to
                // onActivityResult under REQUEST_PICK_AVATAR.
                startActivityForResult(Bundler.kcSelectPicActivity(PersonalProfileActivity.class, null)
                        .selectMode(KcSelectPicActivity.SelectMode.MODE_SINGLE)
                        .intent(PersonalProfileActivity.this), REQUEST_PICK_AVATAR);
            }
        });
        mBtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = mEtName.getText().toString().trim();
                // An empty or all-space name blocks the save: the error is shown on the field and
                // the presenter is not called.
                if (TextUtils.isEmpty(name)) {
                    mEtName.setError(getString(R.string.error_field_required));
                    return;
                }
                // Sex is coded as male 1, female 2 and neither checked 0; for example, with only
                // the female button checked, sex is 2.
                int sex = mRbMale.isChecked() ? 1 : (mRbFemale.isChecked() ? 2 : 0);
                mPresenter.saveProfile(mAvatarUrl, name, mEtCompany.getText().toString().trim(),
                        mEtJob.getText().toString().trim(), mEtBirthday.getText().toString().trim(), sex);
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.initData();
    }

    @Override
    public void renderView() {
        // Expects the presenter to hold a current user; a null CurUser would throw on the next
        // line.
        CurUser curUser = mPresenter.getCurUser();
        // Copied even when empty, so saving without picking a new picture resends the stored
        // avatar.
        mAvatarUrl = curUser.avatar;
        if (!TextUtils.isEmpty(curUser.avatar)) {
            ImageLoader.displayImage(this, curUser.avatar, mIvAvatar);
        }
        mEtName.setText(curUser.fullName);
        mEtCompany.setText(curUser.company);
        mEtJob.setText(curUser.profession);
        mEtBirthday.setText(curUser.birth);
        // A gender of 0, or any value other than 1 and 2, leaves both buttons unchecked, and a
        // save then sends it as 0.
        mRbMale.setChecked(curUser.gender == 1);
        mRbFemale.setChecked(curUser.gender == 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled pick and a missing Intent are all ignored.
        if (requestCode == REQUEST_PICK_AVATAR && resultCode == RESULT_OK && data != null) {
            ArrayList<String> paths = data.getStringArrayListExtra(KcSelectPicActivity.EXTRA_RESULT);
            if (paths != null && !paths.isEmpty()) {
                // Only the first returned path is uploaded; the view changes once the presenter
                // calls uploadAvatarFinished or uploadAvatarFailed.
                mPresenter.uploadAvatar(new QiNiuUploadInfo(paths.get(0), UPLOAD_TYPE_PICTURE));
            }
        }
    }

    @Override
    public void uploadAvatarFinished(QiNiuUploadInfo qiNiuUploadInfo) {
        // the uploaded picture is shown now and saved with the profile
        mAvatarUrl = qiNiuUploadInfo.getUrl();
        ImageLoader.displayImage(this, mAvatarUrl, mIvAvatar);
    }

    @Override
    public void uploadAvatarFailed() {
        // On failure mAvatarUrl keeps its earlier value, so the old avatar is still the one that
        // gets saved.
        showMsg(R.string.upload_avatar_failed);
    }

    @Override
    public void onSaveProfileSuccess() {
        showMsg(R.string.save_success);
        finish();
    }

    @Override
    public void onSaveProfileFailed() {
        // The activity stays open with the entered values, so the user can retry.
        showMsg(R.string.save_failed);
    }
}
