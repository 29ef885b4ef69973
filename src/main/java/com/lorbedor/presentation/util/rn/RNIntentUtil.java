/*
 * Builds the extras for the React Native host screen ToastRnActivity and starts that screen from
 * the given context. Each entry point reads values from preferences through the UtilComponent: the
 * stored language choice, the network list and, where needed, the current company. It maps them
 * into string extras and then calls startActivity. The entries differ in which page or
 * initialRoute they request and which keys they fill. Several fill the bundle only when an auth
 * entity is present, so without one the screen opens with no extras.
 */
package com.lorbedor.presentation.util.rn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.presentation.common.di.componet.UtilComponent;
import com.lorbedor.presentation.ui.cooperation.ToastRnActivity;
import com.dalteza.assist.L;

public class RNIntentUtil {
	/**
	 * Opens the default screen with no page key. projectId comes from the stored current company,
	 * and that company's whole JSON is passed on as orgnization.
	 */
	public static void jumpToRN(Context context, UtilComponent utilComponent)
	{
		Intent intent = new Intent(context, ToastRnActivity.class);
		Bundle mBundle = new Bundle();
		// company_without_my_friends is forwarded unparsed as the full network list; an unset
		// value becomes an empty string rather than null.
		String orgnizations = utilComponent.preferenceManager().uGet("company_without_my_friends", "");
		String orgnization="";
		String lang="zh-Hans";

		/**
		 * 0 跟当前系统一致
		 * 1.简体中文
		 * 2.繁体中文
		 * 3.English
		 */
		int language = utilComponent.preferenceManager().get("key_language", 0);
		// Any stored value outside 0 to 3, for example 7, matches default and leaves lang at
		// zh-Hans.
		switch (language) {
			case 0:
				lang= LanguageUtil.getRnSystemLanguageLang();
				break;
			case 1:
				lang = "zh-Hans";
				break;
			case 2:
				lang = "zh-Hant";
				break;
			case 3:
				lang = "en";
				break;
			default:
				break;
		}

		GlobalEntity globalEntity = new GlobalEntity();
		orgnization = utilComponent.preferenceManager().uGet("company_current", "");
		String projectId="";
		Gson gson = new Gson();
		// Parsing runs only for a non-empty value; with nothing stored, projectId stays the empty
		// string and the screen receives projectId "".
		if(!TextUtils.isEmpty(orgnization)){
			CompanyVM companyVM = gson.fromJson(orgnization, CompanyVM.class);
			Company company = companyVM.getData();
			projectId = company.companyId;
		}
		if (globalEntity != null) {
			// token and account fall back to empty strings when there is no auth entity or no
			// current user; account is that user serialized to JSON with Gson.
			mBundle.putString("token", globalEntity.getAuthEntity() != null ? globalEntity.getAuthEntity().access_token : "");
			mBundle.putString("host", NetConstant.API);
			mBundle.putString("account", globalEntity.getCurUser() != null ? gson.toJson(globalEntity.getCurUser()) : "");
			mBundle.putString("lang", lang);
			mBundle.putString("orgnizations", orgnizations);//所有网络
			mBundle.putString("orgnization", orgnization);//当前选择的网络
			mBundle.putString("projectId", projectId);
			// Server addresses prefer the approval_api and check_api preference overrides and fall
			// back to the NetConstant defaults.
			mBundle.putString("approvalServerAddress", utilComponent.preferenceManager().get("approval_api",NetConstant.APPROVAL));
			mBundle.putString("checkServerAddress", utilComponent.preferenceManager().get("check_api",NetConstant.CHECK));
			mBundle.putString("ENV", "RELEASE");
		}
		// The extras are attached even when the bundle is empty, so the activity is started in
		// every case.
		intent.putExtras(mBundle);
		context.startActivity(intent);
	}


	/**
	 * Opens the Approval page for a project and organization supplied by the caller.
	 * orgnizationObj and initialRouteObj are sent as their JSON text, so both must be non-null
	 * whenever an auth entity exists.
	 */
	public static void jumpToRN(Context context, UtilComponent utilComponent, String projectId, JSONObject orgnizationObj, JSONObject initialRouteObj)
	{
		Intent intent = new Intent(context, ToastRnActivity.class);
		Bundle mBundle = new Bundle();
		String orgnizations = utilComponent.preferenceManager().uGet("company_without_my_friends", "");

		/**
		 * 0 跟当前系统一致
		 * 1.简体中文
		 * 2.繁体中文
		 * 3.English
		 */
		int language = utilComponent.preferenceManager().get("key_language", 0);
		String lang = "zh-Hans";
		switch (language) {
			case 0:
				lang= LanguageUtil.getRnSystemLanguageLang();
				break;
			case 1:
				lang = "zh-Hans";
				break;
			case 2:
				lang = "zh-Hant";
				break;
			case 3:
				lang = "en";
				break;
			default:
				break;
		}

		GlobalEntity globalEntity = new GlobalEntity();
		// Without an auth entity nothing is put into the bundle, and the screen starts with no
		// page, token or route.
		if (globalEntity != null&&globalEntity.getAuthEntity()!=null) {
			mBundle.putString("page", "Approval");
			mBundle.putString("token", globalEntity.getAuthEntity() != null ? globalEntity.getAuthEntity().access_token : "");
			mBundle.putString("host", NetConstant.API);
			// currentAccountID carries the auth entity's user id, where the default entry sends a
			// serialized account object instead.
			mBundle.putString("currentAccountID", globalEntity.getAuthEntity() != null ? globalEntity.getAuthEntity().curUserId : "");
			mBundle.putString("lang", lang);
			mBundle.putString("orgnizations", orgnizations);//所有网络
			mBundle.putString("orgnization", orgnizationObj.toString());//当前选择的网络
			mBundle.putString("projectId", projectId);
			mBundle.putString("approvalServerAddress", utilComponent.preferenceManager().get("approval_api",NetConstant.APPROVAL));
			mBundle.putString("checkServerAddress", utilComponent.preferenceManager().get("check_api",NetConstant.CHECK));
			mBundle.putString("initialRoute", initialRouteObj.toString());
		}
		intent.putExtras(mBundle);
		context.startActivity(intent);
	}



	/**
	 * Works like the Approval overload, but takes the organization as a JSON string, derives
	 * projectId from it, and builds the initial route from a bare path.
	 */
	public static void jumpToRN(Context context, UtilComponent utilComponent, String orgnization, String path)
	{
		Intent intent = new Intent(context, ToastRnActivity.class);
		Bundle mBundle = new Bundle();
		String orgnizations = utilComponent.preferenceManager().uGet("company_without_my_friends", "");
		JSONObject initialRouteObj = new JSONObject();
		// Serialized into the initialRoute extra, the route carries only the path key, with no
		// props.
		initialRouteObj.put("path", path);
		/**
		 * 0 跟当前系统一致
		 * 1.简体中文
		 * 2.繁体中文
		 * 3.English
		 */
		int language = utilComponent.preferenceManager().get("key_language", 0);
		String lang = "zh-Hans";
		switch (language) {
			case 0:
				lang= LanguageUtil.getRnSystemLanguageLang();
				break;
			case 1:
				lang = "zh-Hans";
				break;
			case 2:
				lang = "zh-Hant";
				break;
			case 3:
				lang = "en";
				break;
			default:
				break;
		}

		GlobalEntity globalEntity = new GlobalEntity();
		String projectId="";
		Gson gson = new Gson();
		// projectId is taken from the caller's string rather than from preferences, so it matches
		// the orgnization extra sent below.
		if(!TextUtils.isEmpty(orgnization)){
			CompanyVM companyVM = gson.fromJson(orgnization, CompanyVM.class);
			Company company = companyVM.getData();
			projectId = company.companyId;
		}
		if (globalEntity != null&&globalEntity.getAuthEntity()!=null) {
			mBundle.putString("page", "Approval");
			mBundle.putString("token", globalEntity.getAuthEntity() != null ? globalEntity.getAuthEntity().access_token : "");
			mBundle.putString("host", NetConstant.API);
			mBundle.putString("currentAccountID", globalEntity.getAuthEntity() != null ? globalEntity.getAuthEntity().curUserId : "");
			mBundle.putString("lang", lang);
			mBundle.putString("orgnizations", orgnizations);//所有网络
			mBundle.putString("orgnization", orgnization);//当前选择的网络
			mBundle.putString("projectId", projectId);
			mBundle.putString("initialRoute", initialRouteObj.toString());
			mBundle.putString("approvalServerAddress", utilComponent.preferenceManager().get("approval_api",NetConstant.APPROVAL));
			mBundle.putString("checkServerAddress", utilComponent.preferenceManager().get("check_api",NetConstant.CHECK));
		}
		intent.putExtras(mBundle);
		context.startActivity(intent);
	}

	/**
	 * 跳转到任务详情
	 */
	public static void startTaskDetailRnActivity(Context context, UtilComponent utilComponent,String taskId) {
		// Unlike the Approval entries, this bundle is filled whether or not an auth entity exists,
		// with token and currentAccountID falling back to empty strings. No server address keys
		// are sent.
		Intent intent = new Intent(context, ToastRnActivity.class);
		Bundle mBundle = new Bundle();
		String orgnizations = utilComponent.preferenceManager().uGet("company_without_my_friends", "");
		/**
		 * 0 跟当前系统一致
		 * 1.简体中文
		 * 2.繁体中文
		 * 3.English
		 */
		String lang="zh-Hans";
		int language = utilComponent.preferenceManager().get("key_language", 0);
		switch (language) {
			case 0:
				lang= LanguageUtil.getRnSystemLanguageLang();
				break;
			case 1:
				lang = "zh-Hans";
				break;
			case 2:
				lang = "zh-Hant";
				break;
			case 3:
				lang = "en";
				break;
			default:
				break;
		}

		// The current company is read from preferences as in the default entry, and its companyId
		// becomes projectId.
		String orgnization = utilComponent.preferenceManager().uGet("company_current", "");
		String projectId="";
		if(!TextUtils.isEmpty(orgnization)){
			CompanyVM companyVM = new Gson().fromJson(orgnization, CompanyVM.class);
			Company company = companyVM.getData();
			projectId = company.companyId;
		}
		GlobalEntity globalEntity = new GlobalEntity();
		if (globalEntity != null) {
			mBundle.putString("page", "TaskDetail");
			mBundle.putString("token", globalEntity.getAuthEntity() != null ? globalEntity.getAuthEntity().access_token : "");
			mBundle.putString("host", NetConstant.API);
			mBundle.putString("currentAccountID", globalEntity.getAuthEntity() != null ? globalEntity.getAuthEntity().curUserId : "");
			mBundle.putString("taskID", taskId);
			mBundle.putString("lang", lang);
			mBundle.putString("orgnizations", orgnizations);//所有网络
			mBundle.putString("orgnization", orgnization);//当前选择的网络
			mBundle.putString("projectId", projectId);
		}
		intent.putExtras(mBundle);
		context.startActivity(intent);
	}

	/**
	 * 跳转到统计
	 */
	public static void jumpToStatisticsRN(Context context, UtilComponent utilComponent, String projectId,String folderName) {
		// All steps run inside one try: building JSON, reading preferences and starting the
		// activity. Any exception is caught and passed to L.e, and the screen is not opened if the
		// failure comes before startActivity.
		Intent intent = new Intent(context, ToastRnActivity.class);
		Bundle mBundle = new Bundle();
		try {
			JSONObject initialRouteObj = new JSONObject();
			// The route names the chart path and nests a props object; the projectId argument is
			// sent there under the key folderId.
			initialRouteObj.put("path", "Task/Folder/Chart");

			JSONObject propsObj = new JSONObject();
			propsObj.put("folderId", projectId);
			propsObj.put("folderName", folderName);//文件夹名称
			propsObj.put("showGotoBtn", false);//屏蔽详情入口
			initialRouteObj.put("props", propsObj);

			/**
			 * 0 跟当前系统一致
			 * 1.简体中文
			 * 2.繁体中文
			 * 3.English
			 */
			int language = utilComponent.preferenceManager().get("key_language", 0);
			String lang = "zh-Hans";
			switch (language) {
				case 0:
					lang= LanguageUtil.getRnSystemLanguageLang();
					break;
				case 1:
					lang = "zh-Hans";
					break;
				case 2:
					lang = "zh-Hant";
					break;
				case 3:
					lang = "en";
					break;
				default:
					break;
			}

			GlobalEntity globalEntity = new GlobalEntity();
			// Only this entry sends webHost, and it sends no organization, projectId or server
			// address keys.
			if (globalEntity != null&&globalEntity.getAuthEntity()!=null) {
				mBundle.putString("token", globalEntity.getAuthEntity() != null ? globalEntity.getAuthEntity().access_token : "");
				mBundle.putString("host", NetConstant.API);
				mBundle.putString("webHost", NetConstant.HOST);
				mBundle.putString("lang", lang);
				mBundle.putString("initialRoute", initialRouteObj.toString());

			}
			intent.putExtras(mBundle);
			context.startActivity(intent);
		} catch (Exception e) {
			L.e(e);
		}
	}
}
