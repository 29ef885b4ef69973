/*
 * Lets the user manage five address lists (api, api socket, host, hr api and check api), shown as
 * sections of one RecyclerView. The injected presenter holds the lists and the adapter only
 * displays them. Header add buttons, row taps and row long presses reach presenter calls through a
 * numeric section or row type. Each add and edit dialog builds an APIEntity from the typed text
 * and looks for it in the matching presenter list, so a duplicate shows a message instead of
 * reaching the presenter. Lists come back through renderData and refreshView, and the options menu
 * triggers a confirmed reset or a save.
 */
package com.lorbedor.presentation.ui.other;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.lorbedor.R;
import com.lorbedor.data.model.local.other.APIEntity;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.other.adapter.ApiAdapter;
import com.lorbedor.presentation.ui.other.component.DaggerOtherComponent;
import com.lorbedor.presentation.ui.other.presenter.IApiSettingPresenter;
import com.lorbedor.presentation.ui.other.view.IApiSettingView;
import com.lorbedor.presentation.ui.other.viewholder.ApiHeaderViewHolder;
import com.lorbedor.presentation.ui.other.viewholder.ApiViewHolder;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.List;

import javax.inject.Inject;

@RequireBundler
public class ApiSettingActivity extends BaseActivityV2 implements IApiSettingView {

    /**
     * Passed as the first two input arguments of the api add dialog only; the other add dialogs
     * pass null in those places.
     */
    private static final String API_PREFILL = "http://172.17.30.247:";
    /**
     * Message shown when the typed address is already in the list it would join, for both adds and
     * edits.
     */
    private static final String API_ADDRESS_ALREADY_EXIST = "地址已存在";


    /**
     * Set by the Dagger component in initInjector; every list read and every change on this screen
     * goes through it.
     */
    @Inject
    IApiSettingPresenter mPresenter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Created in setView. It holds the rows of all five sections and reports each row's view type,
     * which both listeners switch on.
     */
    private ApiAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_api_setting;
    }

    @Override
    protected void initInjector() {
        // bindPresenter returns the injected field, so it gives null unless this injection has
        // already run.
        DaggerOtherComponent.builder()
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
        setTitle("API Setting");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ApiAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Taps and long presses arrive as adapter positions. Both handlers read the entity and the
        // view type at that position, so one listener serves all five sections.
        mAdapter.setActionListener(new ApiViewHolder.ActionListener() {
            @Override
            public void onItemClick(int position) {
                APIEntity apiEntity = mAdapter.getItem(position);
                // item view types of the adapter's entry rows
                switch (mAdapter.getItemViewType(position)) {
                    // Row types map in order to the lists: 5 api, 6 api socket, 7 host, 8 hr api,
                    // 9 check api. Any other type falls through the switch and the tap does
                    // nothing.
                    case 5:
                        mPresenter.selectApi(apiEntity);
                        break;
                    case 6:
                        mPresenter.selectApiSocket(apiEntity);
                        break;
                    case 7:
                        mPresenter.selectHost(apiEntity);
                        break;
                    case 8:
                        mPresenter.selectHrApi(apiEntity);
                        break;
                    case 9:
                        mPresenter.selectCheckApi(apiEntity);
                        break;
                }
            }

            @Override
            public void onItemLongClick(int position) {
                APIEntity apiEntity = mAdapter.getItem(position);
                // Long presses use the same type mapping as taps, but each case first checks the
                // presenter's default list for that section.
                switch (mAdapter.getItemViewType(position)) {
                    case 5:
                        // Default entries get no sheet, so they cannot be edited or deleted here.
                        // For example, a long press on a default api row does nothing, while a
                        // user-added api row opens the edit/delete sheet.
                        if (!mPresenter.getDefaultApiList().contains(apiEntity))
                            new BottomSheet.Builder(ApiSettingActivity.this).sheet(R.menu.menu_api_item).listener(new MenuItem.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem item) {
                                    switch (item.getItemId()) {
                                        case R.id.menu_edit:
                                            // Opens a dialog prefilled with this entity's url; the
                                            // presenter receives the change only if the new text
                                            // is not already in the list.
                                            showApiEditDialog(apiEntity);
                                            break;
                                        case R.id.menu_delete:
                                            // Deletion goes straight to the presenter with no
                                            // confirmation step.
                                            mPresenter.removeApi(apiEntity);
                                            break;
                                    }
                                    return false;
                                }
                            }).show();
                        break;

                    case 6:
                        // Same guard and sheet as the api case, checked against the default
                        // api-socket list and routed to the socket edit and remove calls.
                        if (!mPresenter.getDefaultApiSocketList().contains(apiEntity))
                        new BottomSheet.Builder(ApiSettingActivity.this).sheet(R.menu.menu_api_item).listener(new MenuItem.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case R.id.menu_edit:
                                        showApiSocketEditDialog(apiEntity);
                                        break;
                                    case R.id.menu_delete:
                                        mPresenter.removeApiSocket(apiEntity);
                                        break;
                                }
                                return false;
                            }
                        }).show();
                        break;

                    case 7:
                        // Host rows: the guard checks the default host list, and edit and delete
                        // use the host dialog and removeHost.
                        if (!mPresenter.getDefaultHostList().contains(apiEntity))
                        new BottomSheet.Builder(ApiSettingActivity.this).sheet(R.menu.menu_api_item).listener(new MenuItem.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case R.id.menu_edit:
                                        showHostEditDialog(apiEntity);
                                        break;
                                    case R.id.menu_delete:
                                        mPresenter.removeHost(apiEntity);
                                        break;
                                }
                                return false;
                            }
                        }).show();
                        break;

                    case 8:
                        // Hr api rows: the guard checks the default hr api list, and edit and
                        // delete use the hr api dialog and removeHrApi.
                        if (!mPresenter.getDefaultHrApiList().contains(apiEntity))
                            new BottomSheet.Builder(ApiSettingActivity.this).sheet(R.menu.menu_api_item).listener(new MenuItem.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem item) {
                                    switch (item.getItemId()) {
                                        case R.id.menu_edit:
                                            showHrApiEditDialog(apiEntity);
                                            break;
                                        case R.id.menu_delete:
                                            mPresenter.removeHrApi(apiEntity);
                                            break;
                                    }
                                    return false;
                                }
                            }).show();
                        break;

                    case 9:
                        // Check api rows: the guard checks the default check api list, and edit
                        // and delete use the check api dialog and removeCheckApi.
                        if (!mPresenter.getDefaultCheckApiList().contains(apiEntity))
                            new BottomSheet.Builder(ApiSettingActivity.this).sheet(R.menu.menu_api_item).listener(new MenuItem.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem item) {
                                    switch (item.getItemId()) {
                                        case R.id.menu_edit:
                                            showCheckApiEditDialog(apiEntity);
                                            break;
                                        case R.id.menu_delete:
                                            mPresenter.removeCheckApi(apiEntity);
                                            break;
                                    }
                                    return false;
                                }
                            }).show();
                        break;
                }
            }
        });

        // Header add buttons report a section type, not a position. Types 0 to 4 follow the same
        // section order as row types 5 to 9, so header 2 and rows of type 7 both belong to the
        // host section.
        mAdapter.setAddClickListener(new ApiHeaderViewHolder.ActionListener() {
            @Override
            public void onAddClick(int type) {
                // header types of the adapter's sections
                switch (type) {
                    case 0:
                        showApiAddDialog();
                        break;
                    case 1:
                        showApiSocketAddDialog();
                        break;
                    case 2:
                        showHostAddDialog();
                        break;
                    case 3:
                        showHrApiAddDialog();
                        break;
                    case 4:
                        showCheckApiAddDialog();;
                        break;
                }

            }
        });
    }

    @Override
    protected void initData() {
        // Loading is left to the presenter. In this class the adapter gets lists only through
        // renderData.
        mPresenter.initData();
    }

    @Override
    public void renderData(List<APIEntity> apiList, List<APIEntity> apiSocketList, List<APIEntity> hostList, List<APIEntity> hrApiList, List<APIEntity> checkApiList) {
        // The arguments follow the order api, socket, host, hr api, check api, which matches the
        // order of the type numbers used in setView.
        mAdapter.setData(apiList, apiSocketList, hostList, hrApiList, checkApiList);
    }

    @Override
    public void showApiAddDialog() {
        // The typed text becomes a new APIEntity. If the presenter's api list already contains an
        // equal one, the duplicate message is shown and addApi is not called.
        new DialogBuilder(this)
                .input(API_PREFILL, API_PREFILL, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        APIEntity apiEntity = new APIEntity(input.toString());
                        if (mPresenter.getApiList().contains(apiEntity))
                            showMsg(API_ADDRESS_ALREADY_EXIST);
                        else
                            mPresenter.addApi(apiEntity);
                    }
                }).show();
    }

    @Override
    public void showApiSocketAddDialog() {
        // Starts with no hint and no prefill. The same duplicate check runs against the api-socket
        // list before addApiSocket.
        new DialogBuilder(this)
                .input(null, null, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        APIEntity apiEntity = new APIEntity(input.toString());
                        if (mPresenter.getApiSocketList().contains(apiEntity))
                            showMsg(API_ADDRESS_ALREADY_EXIST);
                        else
                            mPresenter.addApiSocket(apiEntity);
                    }
                }).show();
    }

    @Override
    public void showHostAddDialog() {
        // Host add: the new entity is checked against getHostList before addHost is called.
        new DialogBuilder(this)
                .input(null, null, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        APIEntity apiEntity = new APIEntity(input.toString());
                        if (mPresenter.getHostList().contains(apiEntity))
                            showMsg(API_ADDRESS_ALREADY_EXIST);
                        else
                            mPresenter.addHost(apiEntity);
                    }
                }).show();
    }

    @Override
    public void showHrApiAddDialog() {
        // Same pattern as the other add dialogs, with null hint and prefill, ending in addHrApi
        // when no duplicate is found.
        new DialogBuilder(this).input(null, null, false, new MaterialDialog.InputCallback() {
            @Override
            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                APIEntity apiEntity = new APIEntity(input.toString());
                if (mPresenter.getApprovalApiList().contains(apiEntity))
                    showMsg(API_ADDRESS_ALREADY_EXIST);
                else
                    mPresenter.addHrApi(apiEntity);
            }
        }).show();
    }

    @Override
    public void showCheckApiAddDialog() {
        // Check api add: the entity is checked against getCheckApiList before addCheckApi is
        // called.
        new DialogBuilder(this).input(null, null, false, new MaterialDialog.InputCallback() {
            @Override
            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                APIEntity apiEntity = new APIEntity(input.toString());
                if (mPresenter.getCheckApiList().contains(apiEntity))
                    showMsg(API_ADDRESS_ALREADY_EXIST);
                else
                    mPresenter.addCheckApi(apiEntity);
            }
        }).show();
    }

    @Override
    public void showApiEditDialog(APIEntity entity) {
        // Prefills the current url. The entity built from the input is used only for the contains
        // check; the presenter gets the original entity plus the raw new text.
        new DialogBuilder(this)
                .input(null, entity.url, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        APIEntity apiEntity = new APIEntity(input.toString());
                        if (mPresenter.getApiList().contains(apiEntity))
                            showMsg(API_ADDRESS_ALREADY_EXIST);
                        else
                            mPresenter.editApi(entity, input.toString());
                    }
                }).show();
    }

    @Override
    public void showApiSocketEditDialog(APIEntity entity) {
        // Api socket edit: same flow as the api edit, checked against getApiSocketList and sent to
        // editApiSocket.
        new DialogBuilder(this)
                .input(null, entity.url, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        APIEntity apiEntity = new APIEntity(input.toString());
                        if (mPresenter.getApiSocketList().contains(apiEntity))
                            showMsg(API_ADDRESS_ALREADY_EXIST);
                        else
                            mPresenter.editApiSocket(entity, input.toString());
                    }
                }).show();
    }

    @Override
    public void showHostEditDialog(APIEntity entity) {
        // Host edit: the duplicate check uses getHostList, and the change goes to editHost with
        // the original entity.
        new DialogBuilder(this)
                .input(null, entity.url, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        APIEntity apiEntity = new APIEntity(input.toString());
                        if (mPresenter.getHostList().contains(apiEntity))
                            showMsg(API_ADDRESS_ALREADY_EXIST);
                        else
                            mPresenter.editHost(entity, input.toString());
                    }
                }).show();
    }

    @Override
    public void showHrApiEditDialog(APIEntity entity) {
        // Hr api edit: prefilled with the current url, and the change is sent to editHrApi when no
        // duplicate is found.
        new DialogBuilder(this)
                .input(null, entity.url, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        APIEntity apiEntity = new APIEntity(input.toString());
                        if (mPresenter.getApprovalApiList().contains(apiEntity))
                            showMsg(API_ADDRESS_ALREADY_EXIST);
                        else
                            mPresenter.editHrApi(entity, input.toString());
                    }
                }).show();
    }

    @Override
    public void showCheckApiEditDialog(APIEntity entity) {
        // Check api edit: the duplicate check uses getCheckApiList, and the change goes to
        // editCheckApi.
        new DialogBuilder(this)
                .input(null, entity.url, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        APIEntity apiEntity = new APIEntity(input.toString());
                        if (mPresenter.getCheckApiList().contains(apiEntity))
                            showMsg(API_ADDRESS_ALREADY_EXIST);
                        else
                            mPresenter.editCheckApi(entity, input.toString());
                    }
                }).show();
    }


    @Override
    public void showResetConfirmDialog() {
        // reset is called only from the positive-button callback; no other path in this dialog
        // calls it.
        new DialogBuilder(this)
                .content(R.string.reset_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mPresenter.reset();
                    }
                })
                .show();
    }

    @Override
    public void refreshView() {
        // Redraws all rows from the data the adapter already holds; new lists arrive through
        // renderData instead.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu whose reset and confirm ids are handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_api, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Reset only opens the confirmation dialog, while confirm calls save at once. Both still
        // pass the item on to the superclass afterwards.
        switch (item.getItemId()) {
            case R.id.menu_reset:
                showResetConfirmDialog();
                break;
            case R.id.menu_confirm:
                mPresenter.save();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
