/*
 * Contract for the knowledge centre home screen. getExpandableData maps String keys to lists of
 * ShareFolder in LinkedHashMap insertion order, getChildLoaded returns one Boolean array, and
 * starShareFolder takes a rootId together with a group and child position.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.ShareFolder;
import com.lorbedor.presentation.ui.base.IPresenter;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Knowledge centre home: companies, their root folders and starred roots.
 */
public interface IKcActivityPresenter extends IPresenter {

    void getCompaniesFromNet(boolean addBottomToTop, String mineCompanyName);

    void getRootList(String companyId, int position);

    Boolean[] getChildLoaded();

    LinkedHashMap<String, List<ShareFolder>> getExpandableData();

    List<Company> getLocalCompaniesData();

    void starShareFolder(String rootId, boolean star, int groupPosition, int childPosition);

    boolean getOnlyMine();

    boolean getHasOneCompany();
}
