/*
 * Handles clicks on a post's vote controls: tapping an option's count shows who chose it, and
 * tapping the vote button opens a choice dialog whose picks go to the post action listener. The
 * constructor copies the option names into voteItems, records the indices of options whose
 * containsMe flag is set as selectedItems, and takes the selection limit from the vote's
 * availableNumber. onClick reads these to build either a capped multi-choice dialog or a
 * single-choice dialog. Submitting the vote is left to OnPostActionListener.onVote, which gets the
 * list position and the post.
 */
package com.lorbedor.presentation.ui.post.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostVote;
import com.lorbedor.presentation.ui.post.adapter.PostAdapter;
import com.lorbedor.presentation.ui.post.adapter.VoteMemberAdapter;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;

import java.util.ArrayList;
import java.util.List;

public class OnVoteClickListener implements View.OnClickListener {

    /**
     * Intent action sent by sendBroadcastSendVoteOk; receivers filter on this string.
     */
    public static final String BROADCAST_SEND_VOTE_OK = "BROADCAST_SEND_VOTE_OK";

    public Context mContext;
    public Post mPost;
    public PostVote mPostVote;
    /**
     * The empty list is replaced in the constructor by the vote's own options list, so both names
     * refer to the same list.
     */
    public List<PostVote.Option> mPostOptionList = new ArrayList<>();

    /**
     * Option names in option order, used as the dialog item labels.
     */
    public String[] voteItems;
    /**
     * Indices into voteItems to preselect in the dialogs; null when no option has containsMe set.
     */
    public Integer[] selectedItems;
    /**
     * Most options one vote may pick; above 1 switches onClick to the multi-choice dialog.
     */
    public int allowSelection;
    private PostAdapter.OnPostActionListener mOnPostActionListener;
    private int mPosition;

    /**
     * post.postDetails.postVote and its options must be non-null, as they are dereferenced at
     * once. With three options where only the second has containsMe set, voteItems holds the three
     * names and selectedItems becomes {1}.
     */
    public OnVoteClickListener(Context context, Post post, PostAdapter.OnPostActionListener listener, int position) {
        mContext = context;
        mPost = post;
        mPostVote = mPost.postDetails.postVote;
        mPostOptionList = mPostVote.options;
        mOnPostActionListener = listener;
        mPosition = position;

        voteItems = new String[mPostOptionList.size()];
        List<Integer> selectedList = new ArrayList<>();
        //预加载是否选 中
        for (int i = 0; i < mPostOptionList.size(); i++) {
            PostVote.Option option = mPostOptionList.get(i);
            voteItems[i] = option.optionName;
            if (option.containsMe) selectedList.add(i);
        }
        allowSelection = mPostVote.availableNumber;
        // Left null for no preselection; the multi-choice dialog then gets null and the
        // single-choice dialog gets -1.
        if (selectedList.size() > 0)
            selectedItems = selectedList.toArray(new Integer[selectedList.size()]);
    }

    /***
     * 显示投票成员的对话框
     *
     * @param context
     * @param accounts
     */
    public static void showVoteMembers(Context context, List<Contact> accounts) {
        // Builds a dialog around the grid layout; the positive button only dismisses it.
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title(R.string.detailed_results)
                .titleGravity(GravityEnum.CENTER)
                .customView(R.layout.dialog_grid_view, true)
                .positiveText(R.string.confirm)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .build();
        // The grid is filled and the dialog shown only when the custom view exists; otherwise
        // nothing appears.
        if (dialog.getCustomView() != null) {
            GridView gridView = (GridView) dialog.getCustomView().findViewById(R.id.gridView);
            VoteMemberAdapter adapter = new VoteMemberAdapter(context, accounts);
            gridView.setAdapter(adapter);
            dialog.show();
        }
    }

    @Instrumented
    @Override
    public void onClick(View v) {
        // The click is passed to VdsAgent first, then dispatched on the view id.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.tv_option_count:
                // Anonymous votes never reveal who chose an option: a toast says so and the method
                // returns before the tag is read.
                if (mPostVote.anonymous) {
                    VdsAgent.showToast(Toast.makeText(mContext, ResUtil.getStringRes(R.string.anonymous_vote_cant_view), Toast.LENGTH_SHORT));
                    return;
                }
                // The view's tag must hold a PostVote.Option or the cast fails; a null or empty
                // member list shows no dialog.
                PostVote.Option option = (PostVote.Option) v.getTag();
                if (option.members != null && option.members.size() > 0) {
                    showVoteMembers(mContext, option.members);
                }
                break;
            case R.id.btn_vote:
                // With no options there is nothing to vote on, so the click is only logged.
                if (voteItems == null || voteItems.length <= 0) {
                    //投票项目返回数据为null
                    L.d("null");
                    return;
                }
                // Multi-choice with a limit when more than one pick is allowed; otherwise the
                // single-choice dialog below is used.
                if (allowSelection > 1) {
                    new MaterialDialog.Builder(mContext)
                            .title("最多可以勾选" + allowSelection + "项")
                            .items(voteItems)
                            .itemsCallbackMultiChoice(selectedItems != null ? selectedItems : null, new MaterialDialog.ListCallbackMultiChoice() {
                                @Override
                                public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                                    // Returning false rejects the new tick and keeps the previous
                                    // selection: with allowSelection 3, ticking a fourth item
                                    // gives which.length 4, so a toast shows the limit and the
                                    // change is refused.
                                    boolean allowUpdateSelectedIndices = which.length <= allowSelection;
                                    if (!allowUpdateSelectedIndices) {
                                        VdsAgent.showToast(Toast.makeText(mContext, "最多只能选择" + allowSelection + "项", Toast.LENGTH_SHORT));
                                    }
                                    return allowUpdateSelectedIndices;
                                }
                            })
                            .positiveText(R.string.confirm)
                            .negativeText(R.string.cancel)
                            .neutralText(R.string.empty)
                            .autoDismiss(false)
                            .alwaysCallMultiChoiceCallback()
                            .callback(new MaterialDialog.ButtonCallback() {
                                @Override
                                public void onPositive(MaterialDialog dialog) {
                                    // Only a non-empty selection is sent, as the index array; with
                                    // nothing ticked a toast shows and the dialog stays open,
                                    // since autoDismiss is false.
                                    if (dialog.getSelectedIndices() != null && dialog.getSelectedIndices().length > 0) {
                                        // 调用服务器接口 投票服务
                                        if (mOnPostActionListener != null)
                                            mOnPostActionListener.onVote(mPosition, mPost, dialog.getSelectedIndices());
                                        dialog.dismiss();
                                    } else {
                                        VdsAgent.showToast(Toast.makeText(mContext, "你未勾选任何项喔", Toast.LENGTH_SHORT));
                                    }
                                }

                                @Override
                                public void onNegative(MaterialDialog dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onNeutral(MaterialDialog dialog) {
                                    // Clears every tick without closing the dialog.
                                    dialog.clearSelectedIndices();
                                }
                            })
                            .show();
                } else {
                    // Used when allowSelection is 1 or less; the first preselected index, if any,
                    // is the starting choice, else -1 for none.
                    new MaterialDialog.Builder(mContext)
                            .title(R.string.single_select)
                            .items(voteItems)
                            .itemsCallbackSingleChoice(selectedItems != null ? selectedItems[0] : -1, new MaterialDialog.ListCallbackSingleChoice() {
                                @Override
                                public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                    // Accepting every click lets the choice change freely; the
                                    // vote is sent only from the positive button.
                                    return true;
                                }
                            })
                            .positiveText(R.string.confirm)
                            .negativeText(R.string.cancel)
                            .autoDismiss(false)
                            .alwaysCallSingleChoiceCallback()
                            .callback(new MaterialDialog.ButtonCallback() {
                                @Override
                                public void onPositive(MaterialDialog dialog) {
                                    L.d(dialog.getSelectedIndex() + "______");
                                    // An index of -1 means nothing is chosen; the dialog then
                                    // stays open and a toast asks for at least one choice.
                                    if (dialog.getSelectedIndex() != -1) {
                                        // 调用服务器接口 投票服务
                                        if (mOnPostActionListener != null)
                                            mOnPostActionListener.onVote(mPosition, mPost, dialog.getSelectedIndex());
                                        dialog.dismiss();
                                    } else {
                                        Toastor.showToast(LorbedorApp.getContext(), R.string.at_least_select_one);
                                    }
                                }

                                @Override
                                public void onNegative(MaterialDialog dialog) {
                                    dialog.dismiss();
                                }

                            })
                            .show();
                }
                break;
        }
    }

    /**
     * 广播 投票成功的动态 来刷新列表
     *
     * @param post
     */
    public void sendBroadcastSendVoteOk(Post post) {
        // The post travels under the "post" extra, so Post must be Parcelable or Serializable for
        // this putExtra call to compile.
        Intent intent = new Intent();
        intent.setAction(BROADCAST_SEND_VOTE_OK);
        intent.putExtra("post", post);
        mContext.sendBroadcast(intent);
    }
}
