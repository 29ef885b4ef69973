/*
 * Shows a screen with its own toolbar and four cards, and each card opens a different destination
 * when clicked. The expert-directory card requests the help-center category list and parses the
 * JSON reply with Gson. It then opens the category screen for the entry whose title equals a fixed
 * string, and falls back to the help-center home when nothing matches or the reply lacks the list.
 * The other three cards start screens through Bundler: an industry-template screen, a web view on
 * a fixed URL, and a BIM-technology screen. No presenter is bound, and initData does nothing.
 */
package com.lorbedor.presentation.ui.other;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.kf5.sdk.helpcenter.api.HelpCenterHttpAPI;
import com.kf5.sdk.helpcenter.ui.HelpCenterTypeActivity;
import com.kf5.sdk.system.internet.HttpRequestCallBack;
import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.net.app.Kf5CateroyItem;
import com.lorbedor.data.model.net.app.Kf5CateroyItemData;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.Map;

import rx.functions.Action1;

@RequireBundler
public class ProfesserSystemActivity extends BaseActivityV2 {

    @BindView(R.id.toolbar_base)
    Toolbar mToolbarBase;
    @BindView(R.id.cd_expert_directroy)
    CardView mCdExpertDirectroy;
    @BindView(R.id.cd_industry_template)
    CardView mCdIndustryTemplate;
    @BindView(R.id.cd_operation_specification)
    CardView mCdOperationSpecification;
    @BindView(R.id.cd_bim_technology)
    CardView mCdBimTechnology;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_professer_system;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        RxViewUtil.clicks(mCdExpertDirectroy).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {// 请求网络接口
                // The loading dialog is hidden in both onSuccess and onFailure, so either outcome
                // of the request closes it.
                showLoadingDialog();
                // The category request is sent with an empty parameter map.
                Map<String, String> params = new ArrayMap<>();
                HelpCenterHttpAPI.getInstance().getCategoriesList(params, new HttpRequestCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        hideLoadingDialog();
                        L.d(result);
                        Gson gson = new Gson();
                        Kf5CateroyItemData categoryData = gson.fromJson(result, Kf5CateroyItemData.class);
                        boolean findCategory = false;
                        // Each level is null-checked so that an empty or malformed reply falls
                        // through to the fallback below instead of throwing.
                        if (categoryData != null && categoryData.inData != null && categoryData.inData.forums != null) {
                            for (Kf5CateroyItem category : categoryData.inData.forums) {
                                // The title comparison is exact. For a forums list with titles A,
                                // B and the fixed string, only the third entry starts the category
                                // screen, and its id and title go in the "id" and "title" extras.
                                if (category.title.equals("专家名录")) {
                                    findCategory = true;
                                    Intent intent = new Intent();
                                    intent.putExtra("id", category.id);
                                    intent.putExtra("title", category.title);
                                    intent.setClass(ProfesserSystemActivity.this, HelpCenterTypeActivity.class);
                                    startActivity(intent);
                                }
                            }
                        }

                        // findCategory is still false here when the reply had no forums list or no
                        // title matched, and the help center is then opened with argument 0.
                        if (!findCategory) {
                            util().kF5Manager().gotoHelpCenterActivity(ProfesserSystemActivity.this, 0);
                        }

                    }

                    @Override
                    public void onFailure(String message) {
                        hideLoadingDialog();
                        // The failure message from the callback is shown to the user as it
                        // arrives.
                        showMsg(message);
                    }
                });
            }
        });

        RxViewUtil.clicks(mCdIndustryTemplate)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {// 行业模板
                        Bundler.industryTemplateActivity().start(ProfesserSystemActivity.this);
                    }
                });

        RxViewUtil.clicks(mCdOperationSpecification)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {// 运维规范
                        Bundler.webViewActivity(NetConstant.YOU_TU_YOU_MU_URL, getClass(), "").start(ProfesserSystemActivity.this);
                    }
                });

        RxViewUtil.clicks(mCdBimTechnology)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {// BIM技术
                        Bundler.bIMTechnologyActivity().start(ProfesserSystemActivity.this);
                    }
                });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initToolbar() {
        // The layout's toolbar is put in the base class field before super.initToolbar runs, so
        // the base setup acts on this screen's toolbar.
        mToolbar = mToolbarBase;
        super.initToolbar();
    }

    @Override
    protected void setStatusBar() {
        // The status bar takes this screen's background color from the resources.
        StatusBarUtils.setColor(this, res().getColor(R.color.professor_system_bg));
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the five annotated view fields from the inflated layout.
        ButterKnife.bind(this);
    }
}
