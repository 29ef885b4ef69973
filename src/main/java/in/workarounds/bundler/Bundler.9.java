package in.workarounds.bundler;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.addressbook.ContactSearchFragment;
import com.lorbedor.presentation.ui.addressbook.ContactSearchFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactFragment;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.MyContactFilterFragment;
import com.lorbedor.presentation.ui.addressbook.MyContactFilterFragmentBundler;
import com.lorbedor.presentation.ui.addressbook.SendApplyVerifyActivity;
import com.lorbedor.presentation.ui.addressbook.SendApplyVerifyActivityBundler;
import com.lorbedor.presentation.ui.chat.ChatHistoryPagerFragment;
import com.lorbedor.presentation.ui.chat.ChatHistoryPagerFragmentBundler;
import com.lorbedor.presentation.ui.knowledge.DownloadedFragment;
import com.lorbedor.presentation.ui.knowledge.DownloadedFragmentBundler;
import com.lorbedor.presentation.ui.login.RegisterSetPasswordFragment;
import com.lorbedor.presentation.ui.login.RegisterSetPasswordFragmentBundler;
import com.lorbedor.presentation.ui.message.MessageExamineActivity;
import com.lorbedor.presentation.ui.message.MessageExamineActivityBundler;
import com.lorbedor.presentation.ui.mine.ModifyEmailActivity;
import com.lorbedor.presentation.ui.mine.ModifyEmailActivityBundler;
import com.lorbedor.presentation.ui.mine.SecuritySettingActivity;
import com.lorbedor.presentation.ui.mine.SecuritySettingActivityBundler;
import com.lorbedor.presentation.ui.mine.SelectJobsActivity;
import com.lorbedor.presentation.ui.mine.SelectJobsActivityBundler;
import com.lorbedor.presentation.ui.other.FeedbackActivity;
import com.lorbedor.presentation.ui.other.FeedbackActivityBundler;
import com.lorbedor.presentation.ui.other.VideoPlayerActivity;
import com.lorbedor.presentation.ui.other.VideoPlayerActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleCategoryEditActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleCategoryEditActivityBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleCommentFilesFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleCommentFilesFragmentBundler;
import com.lorbedor.presentation.ui.schedule.ScheduleUnconfirmedFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleUnconfirmedFragmentBundler;
import com.lorbedor.presentation.ui.search.SearchActivity;
import com.lorbedor.presentation.ui.search.SearchActivityBundler;
import com.lorbedor.presentation.ui.share.AmbassadorActivity;
import com.lorbedor.presentation.ui.share.AmbassadorActivityBundler;
import com.lorbedor.presentation.ui.task.ProjectOfCompanyFragment;
import com.lorbedor.presentation.ui.task.ProjectOfCompanyFragmentBundler;
import com.lorbedor.presentation.ui.task.TaskGanttChartActivity;
import com.lorbedor.presentation.ui.task.TaskGanttChartActivityBundler;
import com.lorbedor.presentation.ui.task.TaskStructureActivity;
import com.lorbedor.presentation.ui.task.TaskStructureActivityBundler;
import com.lorbedor.presentation.ui.task.widget.NewProjectFilterFragment;
import com.lorbedor.presentation.ui.task.widget.NewProjectFilterFragmentBundler;

// Static helpers that inject saved arguments into, build arguments for, and
// save or restore state of a group of activities and fragments.
public class Bundler {

	// SelectJobsActivity

	public static void inject(SelectJobsActivity target) {
		// Activities read their input from the launching Intent, while the fragment overloads read
		// getArguments(). Each overload is picked by the argument's declared type at compile time.
		// A target held in a variable of another type binds to a different overload or fails to
		// compile.
		SelectJobsActivityBundler.Parser parser = SelectJobsActivityBundler.parse(target.getIntent());
		// When the parser reports null, into is skipped and every field keeps whatever value it
		// had before inject ran. Those fields therefore need usable defaults of their own.
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	/**
	 * Only the project id is set. Any other field the activity reads stays unset unless the caller
	 * adds it to the returned builder.
	 */
	public static SelectJobsActivityBundler.Builder selectJobsActivity(String projectId) {
		return SelectJobsActivityBundler.build()
			.mProjectId(projectId);
	}

	/**
	 * The result of the generated saveState is returned unchanged. Callers should keep the
	 * returned Bundle rather than assume the passed-in one was filled in place.
	 */
	public static android.os.Bundle saveState(SelectJobsActivity target, android.os.Bundle state) {
		return SelectJobsActivityBundler.saveState(target, state);
	}

	/**
	 * savedState is forwarded as given, including null when the caller passes onCreate's value on
	 * first creation. No null check happens here, so any such handling lives in the Bundler.
	 */
	public static void restoreState(SelectJobsActivity target, android.os.Bundle savedState) {
		SelectJobsActivityBundler.restoreState(target, savedState);
	}


	// MyContactFilterFragment

	public static void inject(MyContactFilterFragment target) {
		// Fragments read from getArguments() rather than an Intent. The arguments must already be
		// set on this same fragment instance before inject runs, or the builder's values are not
		// seen.
		MyContactFilterFragmentBundler.Parser parser = MyContactFilterFragmentBundler.parse(target.getArguments());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	/**
	 * No required arguments, so the builder comes back with nothing set.
	 */
	public static MyContactFilterFragmentBundler.Builder myContactFilterFragment() {
		return MyContactFilterFragmentBundler.build();
	}

	public static android.os.Bundle saveState(MyContactFilterFragment target, android.os.Bundle state) {
		return MyContactFilterFragmentBundler.saveState(target, state);
	}

	public static void restoreState(MyContactFilterFragment target, android.os.Bundle savedState) {
		MyContactFilterFragmentBundler.restoreState(target, savedState);
	}


	// NewProjectFilterFragment

	public static void inject(NewProjectFilterFragment target) {
		NewProjectFilterFragmentBundler.Parser parser = NewProjectFilterFragmentBundler.parse(target.getArguments());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	public static NewProjectFilterFragmentBundler.Builder newProjectFilterFragment() {
		return NewProjectFilterFragmentBundler.build();
	}

	public static android.os.Bundle saveState(NewProjectFilterFragment target, android.os.Bundle state) {
		return NewProjectFilterFragmentBundler.saveState(target, state);
	}

	public static void restoreState(NewProjectFilterFragment target, android.os.Bundle savedState) {
		NewProjectFilterFragmentBundler.restoreState(target, savedState);
	}


	// DepartmentContactFragment

	public static void inject(DepartmentContactFragment target) {
		DepartmentContactFragmentBundler.Parser parser = DepartmentContactFragmentBundler.parse(target.getArguments());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	/**
	 * companyId, departmentName and selectMode are applied in parameter order. The int selectMode
	 * is forwarded without any range check, so only the fragment decides which values are
	 * accepted.
	 */
	public static DepartmentContactFragmentBundler.Builder departmentContactFragment(String companyId, String departmentName, int selectMode) {
		return DepartmentContactFragmentBundler.build()
			.mCompanyId(companyId)
			.mDepartmentName(departmentName)
			.mSelectMode(selectMode);
	}

	public static android.os.Bundle saveState(DepartmentContactFragment target, android.os.Bundle state) {
		return DepartmentContactFragmentBundler.saveState(target, state);
	}

	public static void restoreState(DepartmentContactFragment target, android.os.Bundle savedState) {
		DepartmentContactFragmentBundler.restoreState(target, savedState);
	}


	// FeedbackActivity

	public static void inject(FeedbackActivity target) {
		FeedbackActivityBundler.Parser parser = FeedbackActivityBundler.parse(target.getIntent());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	public static FeedbackActivityBundler.Builder feedbackActivity() {
		return FeedbackActivityBundler.build();
	}

	public static android.os.Bundle saveState(FeedbackActivity target, android.os.Bundle state) {
		return FeedbackActivityBundler.saveState(target, state);
	}

	public static void restoreState(FeedbackActivity target, android.os.Bundle savedState) {
		FeedbackActivityBundler.restoreState(target, savedState);
	}


	// SearchActivity

	public static void inject(SearchActivity target) {
		SearchActivityBundler.Parser parser = SearchActivityBundler.parse(target.getIntent());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	/**
	 * The int type is forwarded without a range check. Which values SearchActivity accepts is
	 * decided there.
	 */
	public static SearchActivityBundler.Builder searchActivity(int type) {
		return SearchActivityBundler.build()
			.mType(type);
	}

	public static android.os.Bundle saveState(SearchActivity target, android.os.Bundle state) {
		return SearchActivityBundler.saveState(target, state);
	}

	public static void restoreState(SearchActivity target, android.os.Bundle savedState) {
		SearchActivityBundler.restoreState(target, savedState);
	}


	// SendApplyVerifyActivity

	public static void restoreState(SendApplyVerifyActivity target, android.os.Bundle savedState) {
		// For this activity the class offers restoreState alone. It is not launched or injected
		// through any method here.
		SendApplyVerifyActivityBundler.restoreState(target, savedState);
	}


	// DownloadedFragment

	public static void inject(DownloadedFragment target) {
		DownloadedFragmentBundler.Parser parser = DownloadedFragmentBundler.parse(target.getArguments());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	public static DownloadedFragmentBundler.Builder downloadedFragment() {
		return DownloadedFragmentBundler.build();
	}

	public static android.os.Bundle saveState(DownloadedFragment target, android.os.Bundle state) {
		return DownloadedFragmentBundler.saveState(target, state);
	}

	public static void restoreState(DownloadedFragment target, android.os.Bundle savedState) {
		DownloadedFragmentBundler.restoreState(target, savedState);
	}


	// RegisterSetPasswordFragment

	public static void inject(RegisterSetPasswordFragment target) {
		RegisterSetPasswordFragmentBundler.Parser parser = RegisterSetPasswordFragmentBundler.parse(target.getArguments());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	/**
	 * All three strings go to setters named without the m prefix, unlike most builders in this
	 * class. The values are passed in parameter order and are not checked for null or empty here.
	 */
	public static RegisterSetPasswordFragmentBundler.Builder registerSetPasswordFragment(String countryCode, String account, String identifyCode) {
		return RegisterSetPasswordFragmentBundler.build()
			.countryCode(countryCode)
			.account(account)
			.identifyCode(identifyCode);
	}

	public static android.os.Bundle saveState(RegisterSetPasswordFragment target, android.os.Bundle state) {
		return RegisterSetPasswordFragmentBundler.saveState(target, state);
	}

	public static void restoreState(RegisterSetPasswordFragment target, android.os.Bundle savedState) {
		RegisterSetPasswordFragmentBundler.restoreState(target, savedState);
	}


	// ChatHistoryPagerFragment

	public static void inject(ChatHistoryPagerFragment target) {
		ChatHistoryPagerFragmentBundler.Parser parser = ChatHistoryPagerFragmentBundler.parse(target.getArguments());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	/**
	 * The Session object goes to the builder as is. How it is written into the arguments belongs
	 * to the Bundler.
	 */
	public static ChatHistoryPagerFragmentBundler.Builder chatHistoryPagerFragment(Session session) {
		return ChatHistoryPagerFragmentBundler.build()
			.mSession(session);
	}

	public static android.os.Bundle saveState(ChatHistoryPagerFragment target, android.os.Bundle state) {
		return ChatHistoryPagerFragmentBundler.saveState(target, state);
	}

	public static void restoreState(ChatHistoryPagerFragment target, android.os.Bundle savedState) {
		ChatHistoryPagerFragmentBundler.restoreState(target, savedState);
	}


	// SecuritySettingActivity

	public static void inject(SecuritySettingActivity target) {
		SecuritySettingActivityBundler.Parser parser = SecuritySettingActivityBundler.parse(target.getIntent());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	public static SecuritySettingActivityBundler.Builder securitySettingActivity() {
		return SecuritySettingActivityBundler.build();
	}

	public static android.os.Bundle saveState(SecuritySettingActivity target, android.os.Bundle state) {
		return SecuritySettingActivityBundler.saveState(target, state);
	}

	public static void restoreState(SecuritySettingActivity target, android.os.Bundle savedState) {
		SecuritySettingActivityBundler.restoreState(target, savedState);
	}


	// ScheduleCommentFilesFragment

	public static void inject(ScheduleCommentFilesFragment target) {
		ScheduleCommentFilesFragmentBundler.Parser parser = ScheduleCommentFilesFragmentBundler.parse(target.getArguments());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	/**
	 * The whole ScheduleDetailVM object is handed to the builder next to the two id strings. How
	 * it is stored in the arguments is up to the Bundler.
	 */
	public static ScheduleCommentFilesFragmentBundler.Builder scheduleCommentFilesFragment(String scheduleId, String recurTime, ScheduleDetailVM scheduleDetailVM) {
		return ScheduleCommentFilesFragmentBundler.build()
			.mScheduleId(scheduleId)
			.mRecurTime(recurTime)
			.mScheduleDetailVM(scheduleDetailVM);
	}

	public static android.os.Bundle saveState(ScheduleCommentFilesFragment target, android.os.Bundle state) {
		return ScheduleCommentFilesFragmentBundler.saveState(target, state);
	}

	public static void restoreState(ScheduleCommentFilesFragment target, android.os.Bundle savedState) {
		ScheduleCommentFilesFragmentBundler.restoreState(target, savedState);
	}


	// ModifyEmailActivity

	public static void inject(ModifyEmailActivity target) {
		ModifyEmailActivityBundler.Parser parser = ModifyEmailActivityBundler.parse(target.getIntent());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	/**
	 * The flag is set through a setter named after it. Both true and false are written, so false
	 * is passed on rather than skipped.
	 */
	public static ModifyEmailActivityBundler.Builder modifyEmailActivity(boolean isForBind) {
		return ModifyEmailActivityBundler.build()
			.isForBind(isForBind);
	}

	public static android.os.Bundle saveState(ModifyEmailActivity target, android.os.Bundle state) {
		return ModifyEmailActivityBundler.saveState(target, state);
	}

	public static void restoreState(ModifyEmailActivity target, android.os.Bundle savedState) {
		ModifyEmailActivityBundler.restoreState(target, savedState);
	}


	// ContactSearchFragment

	public static void inject(ContactSearchFragment target) {
		ContactSearchFragmentBundler.Parser parser = ContactSearchFragmentBundler.parse(target.getArguments());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	public static ContactSearchFragmentBundler.Builder contactSearchFragment() {
		return ContactSearchFragmentBundler.build();
	}

	public static android.os.Bundle saveState(ContactSearchFragment target, android.os.Bundle state) {
		return ContactSearchFragmentBundler.saveState(target, state);
	}

	public static void restoreState(ContactSearchFragment target, android.os.Bundle savedState) {
		ContactSearchFragmentBundler.restoreState(target, savedState);
	}


	// TaskGanttChartActivity

	public static void inject(TaskGanttChartActivity target) {
		TaskGanttChartActivityBundler.Parser parser = TaskGanttChartActivityBundler.parse(target.getIntent());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	/**
	 * Only the folder id is set, unchanged and without a null check.
	 */
	public static TaskGanttChartActivityBundler.Builder taskGanttChartActivity(String folderId) {
		return TaskGanttChartActivityBundler.build()
			.mFolderId(folderId);
	}

	public static android.os.Bundle saveState(TaskGanttChartActivity target, android.os.Bundle state) {
		return TaskGanttChartActivityBundler.saveState(target, state);
	}

	public static void restoreState(TaskGanttChartActivity target, android.os.Bundle savedState) {
		TaskGanttChartActivityBundler.restoreState(target, savedState);
	}


	// ScheduleCategoryEditActivity

	public static void inject(ScheduleCategoryEditActivity target) {
		ScheduleCategoryEditActivityBundler.Parser parser = ScheduleCategoryEditActivityBundler.parse(target.getIntent());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	public static ScheduleCategoryEditActivityBundler.Builder scheduleCategoryEditActivity() {
		return ScheduleCategoryEditActivityBundler.build();
	}

	public static android.os.Bundle saveState(ScheduleCategoryEditActivity target, android.os.Bundle state) {
		return ScheduleCategoryEditActivityBundler.saveState(target, state);
	}

	public static void restoreState(ScheduleCategoryEditActivity target, android.os.Bundle savedState) {
		ScheduleCategoryEditActivityBundler.restoreState(target, savedState);
	}


	// VideoPlayerActivity

	public static void inject(VideoPlayerActivity target) {
		VideoPlayerActivityBundler.Parser parser = VideoPlayerActivityBundler.parse(target.getIntent());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	/**
	 * Both URL strings are forwarded unchanged. There is no null, empty or format check on this
	 * path.
	 */
	public static VideoPlayerActivityBundler.Builder videoPlayerActivity(String videoUrl, String thumbImageUrl) {
		return VideoPlayerActivityBundler.build()
			.mVideoUrl(videoUrl)
			.mThumbImageUrl(thumbImageUrl);
	}

	public static android.os.Bundle saveState(VideoPlayerActivity target, android.os.Bundle state) {
		return VideoPlayerActivityBundler.saveState(target, state);
	}

	public static void restoreState(VideoPlayerActivity target, android.os.Bundle savedState) {
		VideoPlayerActivityBundler.restoreState(target, savedState);
	}


	// MessageExamineActivity

	public static void inject(MessageExamineActivity target) {
		MessageExamineActivityBundler.Parser parser = MessageExamineActivityBundler.parse(target.getIntent());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	public static MessageExamineActivityBundler.Builder messageExamineActivity() {
		return MessageExamineActivityBundler.build();
	}

	public static android.os.Bundle saveState(MessageExamineActivity target, android.os.Bundle state) {
		return MessageExamineActivityBundler.saveState(target, state);
	}

	public static void restoreState(MessageExamineActivity target, android.os.Bundle savedState) {
		MessageExamineActivityBundler.restoreState(target, savedState);
	}


	// ScheduleUnconfirmedFragment

	public static void inject(ScheduleUnconfirmedFragment target) {
		ScheduleUnconfirmedFragmentBundler.Parser parser = ScheduleUnconfirmedFragmentBundler.parse(target.getArguments());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	public static ScheduleUnconfirmedFragmentBundler.Builder scheduleUnconfirmedFragment() {
		return ScheduleUnconfirmedFragmentBundler.build();
	}

	public static android.os.Bundle saveState(ScheduleUnconfirmedFragment target, android.os.Bundle state) {
		return ScheduleUnconfirmedFragmentBundler.saveState(target, state);
	}

	public static void restoreState(ScheduleUnconfirmedFragment target, android.os.Bundle savedState) {
		ScheduleUnconfirmedFragmentBundler.restoreState(target, savedState);
	}


	// ProjectOfCompanyFragment

	public static void inject(ProjectOfCompanyFragment target) {
		ProjectOfCompanyFragmentBundler.Parser parser = ProjectOfCompanyFragmentBundler.parse(target.getArguments());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	/**
	 * The flag is set through a setter named after it. Both true and false are passed on to the
	 * builder.
	 */
	public static ProjectOfCompanyFragmentBundler.Builder projectOfCompanyFragment(boolean isFromProjectDrive) {
		return ProjectOfCompanyFragmentBundler.build()
			.isFromProjectDrive(isFromProjectDrive);
	}

	public static android.os.Bundle saveState(ProjectOfCompanyFragment target, android.os.Bundle state) {
		return ProjectOfCompanyFragmentBundler.saveState(target, state);
	}

	public static void restoreState(ProjectOfCompanyFragment target, android.os.Bundle savedState) {
		ProjectOfCompanyFragmentBundler.restoreState(target, savedState);
	}


	// TaskStructureActivity

	public static void inject(TaskStructureActivity target) {
		TaskStructureActivityBundler.Parser parser = TaskStructureActivityBundler.parse(target.getIntent());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	/**
	 * The Task object goes to the builder as is. How it is written into the extras belongs to the
	 * Bundler.
	 */
	public static TaskStructureActivityBundler.Builder taskStructureActivity(Task task) {
		return TaskStructureActivityBundler.build()
			.mTask(task);
	}

	public static android.os.Bundle saveState(TaskStructureActivity target, android.os.Bundle state) {
		return TaskStructureActivityBundler.saveState(target, state);
	}

	public static void restoreState(TaskStructureActivity target, android.os.Bundle savedState) {
		TaskStructureActivityBundler.restoreState(target, savedState);
	}


	// AmbassadorActivity

	public static void inject(AmbassadorActivity target) {
		AmbassadorActivityBundler.Parser parser = AmbassadorActivityBundler.parse(target.getIntent());
		if (!parser.isNull()) {
			parser.into(target);
		}
	}

	public static AmbassadorActivityBundler.Builder ambassadorActivity() {
		return AmbassadorActivityBundler.build();
	}

	public static android.os.Bundle saveState(AmbassadorActivity target, android.os.Bundle state) {
		return AmbassadorActivityBundler.saveState(target, state);
	}

	public static void restoreState(AmbassadorActivity target, android.os.Bundle savedState) {
		AmbassadorActivityBundler.restoreState(target, savedState);
	}


}
