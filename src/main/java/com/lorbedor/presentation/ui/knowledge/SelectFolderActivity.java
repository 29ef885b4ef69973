/*
 * Hosts a folder picker that walks down a folder tree one level per fragment and keeps every level
 * it has shown on a stack so Back can return to it. initData asks the presenter for the companies,
 * and loadCompanies then shows either the company list or, when there is a single company, its
 * first folder level. Bus events from those fragments open the next level: a chosen company or a
 * tapped folder replaces the container content and is pushed onto mFragmentStack. The title
 * follows the current node's name and falls back to the text for the mode in mFor. The activity
 * registers with the event bus in initInjector and unregisters in onDestroy.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectCompanyEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectNextLevelFolderEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFolderPresenter;
import com.lorbedor.presentation.ui.knowledge.view.ISelectFolderView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;
import in.workarounds.bundler.annotations.State;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Stack;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class SelectFolderActivity extends BaseActivityV2 implements ISelectFolderView {

    /**
     * Int constants for the mode held in mFor; the annotation has source retention, so it is not
     * kept in class files.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface For {
        int Upload = 0;
        int Move = 1;
        int Save = 2;
    }

    /**
     * Int values passed to SelectFolderFragment as locationType; the fragment compares them as the
     * literals 1 to 4 when it chooses what its menu action and new-folder dialog do.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LocationType {
        int MY_FILE = 1;
        int ROOT_NODE = 2;
        int CHILD_NODE = 3;
        //选择公司列表后第一层级
        int FIRST_LEVEL_OF_COMPANY = 4;
    }

    @Inject
    ISelectFolderPresenter mPresenter;
    /**
     * Mode of the picker, filled from the launch extras and saved state through the Bundler; it
     * defaults to Upload and sets both the title and whether fragments are created with isMove.
     */
    @Arg @State @Required(false) int mFor = For.Upload;

    /**
     * One entry per level shown, oldest at the bottom, with the top being the fragment last put in
     * the container; onBackPressed uses its size to choose between stepping back and closing.
     */
    private Stack<Fragment> mFragmentStack = new Stack<>();
    private FragmentManager manager;
    private Fragment currentFragment;
    /**
     * Node of the level on screen, or null at company level; used to restore the title after Back.
     */
    private Node currentNode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_folder;
    }

    @Override
    protected void initInjector() {
        DaggerKnowledgeComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Bundler.inject copies the launch arguments into the @Arg fields such as mFor.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        updateTitle();
    }

    @Override
    protected void initData() {
        mPresenter.getCompaniesFromDb();
        manager = getSupportFragmentManager();
    }

    @Override
    public void loadCompanies() {
        // With exactly one stored company the company list is skipped and a first-level
        // SelectFolderFragment is shown for a new Company; the fragment then calls
        // getRootList(null) when that Company's companyId is null or empty.
        if (mPresenter.getLocalCompaniesData().size() == 1) {
            currentFragment = Bundler.selectFolderFragment()
                    .company(new Company())
                    .companyId("")
                    .isMove(mFor == For.Move)
                    .locationType(LocationType.FIRST_LEVEL_OF_COMPANY)
                    .create();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(R.id.fragment_container, currentFragment);
            transaction.commit();
            mFragmentStack.add(currentFragment);
            // Recreates the options menu so it reflects the menu of the newly added fragment.
            invalidateOptionsMenu();
            return;
        }
        // With zero or several companies the company list fragment is shown instead and becomes
        // the bottom of the stack.
        currentFragment = Bundler.kcSelectCompanyFragment()
                .companies((ArrayList) mPresenter.getLocalCompaniesData())
                .create();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(R.id.fragment_container, currentFragment);
        transaction.commit();
        mFragmentStack.add(currentFragment);
        invalidateOptionsMenu();
    }

    @Subscribe
    public void onSelectCompany(KcSelectCompanyEvent event) {
        currentFragment = Bundler.selectFolderFragment()
                .company(event.mCompany)
                .companyId(event.mCompany.companyId)
                .isMove(mFor == For.Move)
                .locationType(LocationType.FIRST_LEVEL_OF_COMPANY)
                .create();
        FragmentTransaction transaction = manager.beginTransaction();
        // replace, not add, so the container holds one level at a time; earlier levels survive
        // only as entries in mFragmentStack.
        transaction.replace(R.id.fragment_container, currentFragment);
        transaction.commit();
        mFragmentStack.add(currentFragment);
    }

    @Subscribe
    public void onNextLevelFolder(KcSelectNextLevelFolderEvent event) {
        // The type is chosen in order: CHILD_NODE by default, ROOT_NODE when root_id equals
        // "share_folder_id_flag" and node_id is non-empty, and MY_FILE last, so MY_FILE wins. For
        // example, root_id "share_folder_id_flag" with node_id "file_node_mine_id" gives MY_FILE.
        // isEmpty runs first, so a null id never reaches equals.
        int type = LocationType.CHILD_NODE;
        if (!TextUtils.isEmpty(event.mNode.root_id) && event.mNode.root_id.equals("share_folder_id_flag")
                && !TextUtils.isEmpty(event.mNode.node_id)) {
            type = LocationType.ROOT_NODE;
        }
        if (!TextUtils.isEmpty(event.mNode.node_id) && event.mNode.node_id.equals("file_node_mine_id")) {
            type = LocationType.MY_FILE;
        }
        currentFragment = Bundler.selectFolderFragment()
                .locationType(type)
                .companyId(event.companyId)
                .node(event.mNode)
                .isMove(mFor == For.Move)
                .create();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fragment_container, currentFragment);
        transaction.commit();
        mFragmentStack.add(currentFragment);
        setTitle(event.mNode.node_name);
        currentNode = event.mNode;
    }

    @Override
    public void onBackPressed() {
        // With one entry left, the first level, Back closes the activity; at any deeper level it
        // steps back to the previous one.
        if (mFragmentStack.size() > 1) {
            handleBackPress();
            return;
        }
        super.onBackPressed();
    }

    private void handleBackPress() {
        // Drops the level on screen and shows the one below it again; the stack must hold at least
        // two entries here, which onBackPressed checks.
        mFragmentStack.pop();
        currentFragment = mFragmentStack.peek();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fragment_container, currentFragment);
        transaction.commit();
        // The title follows the restored level: a SelectFolderFragment supplies its node, the
        // company list supplies none, and a missing node brings back the mode title.
        if (currentFragment instanceof SelectFolderFragment) {
            currentNode = ((SelectFolderFragment) currentFragment).getNode();
        }
        if (currentFragment instanceof KcSelectCompanyFragment) {
            currentNode = null;
        }
        if (currentNode == null) {
            updateTitle();
        }
        else {
            setTitle(currentNode.node_name);
        }
    }

    @Override
    public void updateTitle() {
        // There is no default case, so an mFor outside 0 to 2 leaves the title unchanged.
        switch (mFor) {
            case For.Upload: {
                setTitle(R.string.upload_to);
                break;
            }
            case For.Move: {
                setTitle(R.string.move_to);
                break;
            }
            case For.Save: {
                setTitle(R.string.save_to);
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initInjector so the bus drops its reference to this
        // activity.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }
}
