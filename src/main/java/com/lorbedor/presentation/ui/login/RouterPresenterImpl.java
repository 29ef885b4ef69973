/*
 * Decides where a deep-link URI sends the user. load sorts the URI into three cases. A path
 * containing "login" checks the username and password query parameters for auto-login. A "kcshare"
 * host with at least one path segment fetches that knowledge node and previews it. Anything else
 * goes to login or home, depending on whether a user is stored. The view finishes right after each
 * synchronous case, but in the node case it finishes only when the fetch succeeds or fails.
 */
package com.lorbedor.presentation.ui.login;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.login.presenter.IRouterPresenter;
import com.lorbedor.presentation.ui.login.view.IRouterView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.CollectionUtil;

import java.util.Set;

public class RouterPresenterImpl extends BasePresenter<IRouterView> implements IRouterPresenter {

    private KnowledgeViewData mKnowledgeViewData;

    public RouterPresenterImpl(KnowledgeViewData knowledgeViewData) {
        super();
        mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public void load(Uri uri) {
        // A null URI triggers no navigation and leaves the view open.
        if (uri != null) {
            // The query may carry login credentials, so it is left out of the log
            L.d(uri.buildUpon().clearQuery().build().toString());
            // This is a plain substring match, so both "/login" and "/autologin" take this branch.
            // It is tested before the host, so a kcshare link with "login" in its path is handled
            // as a login link.
            if (!TextUtils.isEmpty(uri.getPath()) && uri.getPath().contains("login")) {
                //用户自动登录逻辑
                executeUserLogin(uri);
                mView.finishView();
            } else if (TextUtils.equals(uri.getHost(), "kcshare") && CollectionUtil.getSize(uri.getPathSegments()) > 0) {
                // Sharing links need a signed-in user; without one the link is dropped and the
                // login page opens.
                if (getCurUser().isNull()) {
                    mView.gotoLoginPage();
                    mView.finishView();
                } else {
                    // Example: with host kcshare and path "/abc/def", the segments are
                    // ["abc","def"] and only "abc" is used as the node id.
                    String nodeId = uri.getPathSegments().get(0);
                    getKnowledgeNode(nodeId);
                }
            } else {
                executeWhenError();
                mView.finishView();
            }
        }
    }

    /**
     * Fallback for unrecognised or incomplete links: login when no user is stored, home otherwise.
     */
    private void executeWhenError() {
        if (getCurUser().isNull()) {
            mView.gotoLoginPage();
        } else {
            mView.gotoHomePage();
        }
    }

    @Override
    public void getKnowledgeNode(String nodeId) {
        mView.showLoadingDialog();
        mKnowledgeViewData.getNodeDetail(nodeId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onError(Throwable e) {
                        // The error message appears as a short toast before the fallback to home.
                        Toast toast = Toast.makeText(mView.context(), e.getMessage(), Toast.LENGTH_SHORT);
                        VdsAgent.showToast(toast);
                        mView.gotoHomePage();
                        mView.finishView();
                    }

                    @Override
                    public void onNext(Node node) {
                        mView.gotoPreviewPage(node);
                        mView.finishView();
                    }
                });
    }

    private void executeUserLogin(Uri uri) {
        if (!TextUtils.isEmpty(uri.getEncodedQuery())) {
            // 获取参数的name集合
            Set<String> names = uri.getQueryParameterNames();
            String username = null;
            String password = null;

            if (names != null) {
                // Only the "username" and "password" names are kept, and only with non-empty
                // values; every other parameter is ignored.
                for (String name : names) {
                    if (!TextUtils.isEmpty(name)) {
                        // 获得参数对应的值
                        String value = uri.getQueryParameter(name);
                        if (!TextUtils.isEmpty(value)) {
                            if ("username".equals(name)) {
                                username = value;
                            } else if ("password".equals(name)) {
                                password = value;
                            }
                        }
                    }
                }
                // Spaces in the decoded values are turned back into '+', so a value read as "a b"
                // is used as "a+b".
                if (!TextUtils.isEmpty(username)) {
                    username = username.replace(" ", "+");
                }
                if (!TextUtils.isEmpty(password)) {
                    password = password.replace(" ", "+");
                }
            }

            if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
                CurUser curUser = getCurUser();
                if (!curUser.isNull()) {
                    // The same-account test is loose for phones and strict for email. A stored
                    // phone "+4412345" and username "12345" match because one contains the other,
                    // while an email must equal the username exactly.
                    if ((!TextUtils.isEmpty(curUser.mobilePhone) && (curUser.mobilePhone.contains(username) || username.contains(curUser.mobilePhone)))
                            || (!TextUtils.isEmpty(curUser.email) && curUser.email.equals(username))) {
                        mView.gotoHomePage();
                    } else {
                        // A different account is signed in, so it is logged out before the login
                        // page receives the link's credentials.
                        util().globalManager().logout(null);
                        mView.gotoLoginPage(username, password);
                    }
                } else {
                    mView.gotoLoginPage(username, password);
                }
            } else {
                executeWhenError();
            }
        } else {
            executeWhenError();
        }

    }
}
