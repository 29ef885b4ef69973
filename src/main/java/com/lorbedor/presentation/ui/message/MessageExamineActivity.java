/*
 * Shows approval, attendance and HR messages in the shared list screen, with a radio-group filter
 * in the drawer. Tapping an item looks up the message's project in the organization list cached in
 * preferences. When a match is found it hands a route built from the message to
 * RNIntentUtil.jumpToRN; otherwise it shows a no-permission message. Star taps go to the
 * presenter. Each filter change sets the presenter's load type and favorite flag, closes the
 * drawer and reloads through initData.
 */
package com.lorbedor.presentation.ui.message;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jakewharton.rxbinding.widget.RxRadioGroup;
import com.lorbedor.R;
import com.lorbedor.data.model.local.message.MessageExamine;
import com.lorbedor.presentation.ui.message.adapter.MessageBaseAdapter;
import com.lorbedor.presentation.ui.message.adapter.MessageExamineAdapter;
import com.lorbedor.presentation.ui.message.component.DaggerMessageComponent;
import com.lorbedor.presentation.ui.message.presenter.IMessageBasePresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessageExaminePresenter;
import com.lorbedor.presentation.ui.message.view.IMessageExamineView;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;
import com.lorbedor.presentation.util.rn.RNIntentUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class MessageExamineActivity extends MessageBaseActivity<MessageExamine> implements IMessageExamineView {

    /**
     * Filled by DaggerMessageComponent in initInjector and returned by bindMessagePresenter, so
     * the base class drives this same instance.
     */
    @Inject
    IMessageExaminePresenter mPresenter;

    /**
     * Created once with the activity, so bindAdapter always returns the adapter that the base
     * class attached to the RecyclerView.
     */
    private final MessageExamineAdapter mAdapter = new MessageExamineAdapter();

    @BindView(R.id.rg_filter)
    RadioGroup mRgFilter;

    @Override
    protected int getFilterLayoutId() {
        return R.layout.layout_filter_message_hr;
    }

    @Override
    protected void setEmptyView(CommonEmptyLayout cel) {
        cel.setIconDrawableId(R.drawable.ic_examine_message_null);
        cel.setTitle(util().res().getString(R.string.message_hr_empty));
    }

    @Override
    protected IMessageBasePresenter bindMessagePresenter() {
        return mPresenter;
    }

    @Override
    protected MessageBaseAdapter<MessageExamine, MessageBaseViewHolder<MessageExamine>> bindAdapter() {
        return mAdapter;
    }

    @Override
    protected void initInjector() {
        // Dagger fills mPresenter first; Bundler.inject then applies the activity's
        // Bundler-generated arguments.
        DaggerMessageComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        // super.setView runs first because it attaches the adapter and the empty view before the
        // listeners below are added.
        super.setView();
        setTitle(R.string.hr_message);

        mAdapter.setActionListener(new MessageBaseViewHolder.ActionListener() {

            @SuppressLint("SwitchIntDef")
            @Override
            public void onItemClick(int position) {
                // eventType 0 takes the first branch, which acts only for inboxType 32; every
                // other eventType needs a matching organization before anything opens.
                MessageExamine examine = mAdapter.getItem(position);
                int eventType = examine.eventType;
                String[] arr = examine.getEventInfo();

                if(eventType == 0) {
                    switch (examine.inboxType) {
                        case 32:
                            showMsg(R.string.operation_not_supported_in_current_version);
                            break;
                        default :

                            break;
                    }
                } else {
                    JSONObject company = null;
                    String projectId = examine.eventProjectId;
                    // The organization list is stored as a JSON string; the null and size checks
                    // below skip the search when the list is missing or empty.
                    String pControl = util().preferenceManager().uGet("company_without_my_friends", "");//加入的组织列表
                    JSONArray arrCompany = JSONArray.parseArray(pControl);

                    if(arrCompany != null && arrCompany.size() != 0) {
                        // The loop does not break, so if several entries share the project id, the
                        // last one is used.
                        for(int i = 0; i < arrCompany.size(); i++) {
                            JSONObject jo = arrCompany.getJSONObject(i);
                            // Matches the organization's own id (its "data" is the Company).
                            // projectId must be non-null here.
                            if(projectId.equals(jo.getJSONObject("data").getString("project_id"))) {
                                company = jo;
                            }
                        }
                    }

                    // company is non-null only when the cached organization list contains the
                    // message's project.
                    if(company != null) {
                        JSONObject backEvent = new JSONObject();
                        // props carry the first event-info field as id and, when the extras hold a
                        // non-blank date, that date as well.
                        backEvent.put("id", arr[0]);
                        if (examine.mExtras != null && !StringUtil.isBlank(examine.mExtras.date)) {
                            backEvent.put("date", examine.mExtras.date);
                        }
                        JSONObject routeObject = new JSONObject();
                        // This is the default path: eventType 16 and 17 replace it below, and
                        // other types keep it. For example, eventType 17 yields {path:
                        // "Check/History", props: {id: arr[0]}}.
                        routeObject.put("path", "Approval/FormDetail");
                        routeObject.put("props", backEvent);

                        switch (eventType) {
                            case 15:
                                routeObject.put("path", "Approval/FormDetail");
                                break;
                            case 16:
                                routeObject.put("path", "Check/Home");
                                break;
                            case 17:
                                routeObject.put("path", "Check/History");
                                break;
                        }

                        // inboxType 32 is refused here too, even after the organization check
                        // passes; all other types open the route for the matched organization.
                        switch (examine.inboxType) {
                            case 32:
                                showMsg(R.string.operation_not_supported_in_current_version);
                                break;
                            default:
                                RNIntentUtil.jumpToRN(MessageExamineActivity.this, util(), projectId, company, routeObject);
                                break;
                        }

                    } else {
                        showMsg(R.string.not_permisson_to_look_examine_message);
                    }
                }
            }

            @Override
            public void onStarClick(int position) {
                // Starring is delegated to the presenter with the message at the tapped position.
                mPresenter.toggleStar(mAdapter.getItem(position));
            }
        });

        // checkedChanges emits the current selection on subscribe; skip(1) drops that emission so
        // setting up the screen does not trigger a reload.
        RxRadioGroup.checkedChanges(mRgFilter).skip(1)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer checkedId) {
                        switch (checkedId) {
                            case R.id.rb_all_message:
                                // Each plain filter sets a load type and clears the favorite flag;
                                // the starred filter instead sets the flag and resets the load
                                // type.
                                mPresenter.setLoadType(21);
                                mPresenter.setFavorite(false);
                                break;
                            case R.id.rb_all_approval_message:
                                mPresenter.setLoadType(22);
                                mPresenter.setFavorite(false);
                                break;
                            case R.id.rb_all_attendance_message:
                                mPresenter.setLoadType(26);
                                mPresenter.setFavorite(false);
                                break;
                            case R.id.rb_hr_message:
                                mPresenter.setLoadType(31);
                                mPresenter.setFavorite(false);
                                break;
                            case R.id.rb_star_message:
                                mPresenter.setFavorite(true);
                                mPresenter.resetLoadType();
                                break;
                        }

                        // Whatever was picked, the drawer closes and initData reloads with the new
                        // settings.
                        mDl.closeDrawer(Gravity.RIGHT);
                        initData();
                    }
                });
    }

}
