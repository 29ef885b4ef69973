/*
 * Turns incoming pushes into system notifications, groups them so they can later be cancelled by
 * category or by session, and resolves where a tapped push leads. showNotification fixes a
 * notification id; then an OnSubscribe records the push in mPushData, builds the title, text and
 * PendingIntent, and for session pushes loads an avatar before emitting the Notification.
 * mPushData is the shared state that every clear path reads to find which ids to cancel. init must
 * register the instance on the event bus for the clear events to arrive, and destroy undoes that.
 */
package com.lorbedor.presentation.util.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.support.v4.util.SparseArrayCompat;
import android.text.TextUtils;

import com.kf5.sdk.im.ui.KF5ChatActivity;
import com.kf5.sdk.ticket.ui.LookFeedBackActivity;
import com.lorbedor.R;
import com.lorbedor.app.utils.NotificationUtil;
import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.chat.event.EventClearAllUnRead;
import com.lorbedor.presentation.ui.chat.event.EventClearUnRead;
import com.lorbedor.presentation.ui.chat.event.EventNotificationClear;
import com.lorbedor.presentation.ui.chat.event.EventSendClearUnRead;
import com.lorbedor.presentation.util.badger.BadgeUtil;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.push.PushEntity;
import com.lorbedor.presentation.util.socket.ISocketManager;
import com.dalteza.assist.L;
import com.dalteza.utils.AppUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class NotificationManagerImpl implements INotificationManager {
	public final static String KEY_PUSH_ENTITY = "push_entity";
	/**
	 * Static, yet set from the constructor, and the static getIntent reads it. An instance must
	 * therefore exist before a type 2 push that carries a session is resolved.
	 */
	private static IChatDataSource mChatDataSource;
	private final Context mContext;
	private final IResUtil mResUtil;
	private final ISocketManager mSocketManager;
	private final NotificationManager mNotificationManager;
	/**
	 * Pushes currently shown, grouped under the key saveData picks. Session pushes (redirect type
	 * 1) are keyed by notification id; all others are keyed by redirect type.
	 */
	private final SparseArrayCompat<ArrayList<PushEntity>> mPushData = new SparseArrayCompat<>();

	public NotificationManagerImpl(
			Context context
			, IResUtil resUtil
			, ISocketManager socketManager
			, IChatDataSource chatDataSource
	) {
		this.mContext = context;
		this.mResUtil = resUtil;
		this.mSocketManager = socketManager;
		this.mChatDataSource = chatDataSource;
		mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/**
	 * Collapses raw push types into the redirect categories used for titles, grouping, request
	 * codes and clearing. Several raw types share one category; for example 13001, 13002 and 13003
	 * all yield 10. Any type not listed yields 0.
	 */
	public static int getPushRedirectType(int pushType) {
		switch (pushType){
			case 1:
				return 2;
			case 2:
				return 1;
			case 3:
				return 2;
			case 4:
				return 3;
			case 10:
				return 4;
			case 11:
				return 5;
			case 10001:
				return 4;
			case 10002:
				return 4;
			case 11001:
				return 5;
			case 12001:
				return 6;
			case 13001:
				return 10;
			case 13002:
				return 10;
			case 13003:
				return 10;
			case 14001:
				return 11;
			case 14002:
				return 11;
			case 14003:
				return 11;
			case 99997:
				return 7;
			case 99998:
				return 8;
			case 99999:
				return 9;
		}
		return 0;
	}

	/**
	 * A type 2 push with a session uses the hash of the session id, so every message of that
	 * session shares one id and each new one replaces the previous notification. Every other push
	 * uses its own id. The event handlers hash session ids the same way to cancel them.
	 */
	public static int getNotificationId(PushEntity pushEntity) {
		switch (pushEntity.type){
			case 2 :
				return pushEntity.session != null ? pushEntity.session.id.hashCode() : pushEntity.id;
		}
		return pushEntity.id;
	}

	/**
	 * If the process is alive, home is started first and the target on top of it, so going back
	 * from the target lands on home; a null target opens home alone. Otherwise the launcher intent
	 * is started carrying the push under KEY_PUSH_ENTITY.
	 */
	public static void jump(Context context, PushEntity pushEntity) {
		Intent intent = getIntent(context, pushEntity);
		if (AppUtil.isAppAlive(context, context.getPackageName())) {
			L.i("NotificationReceiver", "the app process is alive");
			Intent i = Bundler.newHomeActivity().intent(context).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			if (intent != null) {
				context.startActivities(new Intent[]{i, intent });
			} else {
				context.startActivity(i);
			}
		} else {
			L.i("NotificationReceiver", "the app process is dead");
			Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
			launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
			launchIntent.putExtra(KEY_PUSH_ENTITY, pushEntity);
			context.startActivity(launchIntent);
		}
	}

	@Nullable
	public static Intent getIntent(Context context, PushEntity pushEntity) {
		Intent intent = null;
		switch (pushEntity.type){
			case 1:
				intent = Bundler.postDetailActivity(pushEntity.entityid).intent(context);
				break;
			case 2:
				if (pushEntity.session == null) {
					intent = Bundler.newHomeActivity().mTabIndex(0).intent(context).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				} else {
					// Prefers the locally cached copy of the session and falls back to the one
					// inside the push when the cache has none.
					Session session = mChatDataSource.getSessionFromLocal(pushEntity.session.id);
					if (session == null) {
						session = pushEntity.session;
					}
					intent = Bundler.chatActivity(session).intent(context).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				}
				break;
			case 3:
				intent = Bundler.postDetailActivity(pushEntity.entityid).intent(context);
				break;
			case 4:
				intent = Bundler.messageSystemActivity().intent(context);
				break;
			case 10:
				intent = Bundler.messageTaskActivity().intent(context);
				break;
			case 11:
				if (TextUtils.isEmpty(pushEntity.entityid)) {
					intent = Bundler.messageScheduleActivity().intent(context);
				} else {
					intent = Bundler.scheduleDetailActivity().scheduleId(pushEntity.entityid).intent(context);
				}
				break;
			case 10001:
				intent = Bundler.newTaskDetailCheckListActivity(pushEntity.entityid).intent(context);
				break;
			case 10002:
				intent = Bundler.newTaskDetailCheckListActivity(pushEntity.entityid).intent(context);
				break;
			case 11001:
				intent = Bundler.scheduleDetailActivity().scheduleId(pushEntity.entityid).intent(context);
				break;
			case 11002:
				intent = Bundler.scheduleDetailActivity().scheduleId(pushEntity.entityid).intent(context);
				break;
			case 11003:
				intent = Bundler.scheduleDetailActivity().scheduleId(pushEntity.entityid).intent(context);
				break;
			case 12001:
				intent = Bundler.messageKCActivity().intent(context);
				break;
			case 13001:
			case 13002:
			case 13003:
			case 14001:
			case 14002:
			case 14003:
				intent = Bundler.messageExamineActivity().intent(context);
				break;
			case 99997:
				intent = new Intent(context, KF5ChatActivity.class);
				break;
			case 99998:
				intent = new Intent(context, LookFeedBackActivity.class);
				break;
			case 99999:
				if (!TextUtils.isEmpty(pushEntity.url)) {
					intent = Bundler.webViewActivity(pushEntity.url, context.getClass(), null).intent(context);
				}
				break;
			default:
				intent = Bundler.newHomeActivity().intent(context).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		}
		return intent;
	}

    @Override
    public void init() {
		// EventBus throws when the same subscriber is registered twice, so repeated init calls are
		// guarded.
		if (!MDEventBus.getBus().isRegistered(this)) {
			MDEventBus.getBus().register(this);
		}
    }

    /**
	 * pushEntity can't be null
	 * @param pushEntity
	 */
	@Override
	public void showNotification(PushEntity pushEntity) {
		// skip chat messages of the session that is currently open
		if (pushEntity.type == 2
			&& !TextUtils.isEmpty(pushEntity.entityid)
			&& pushEntity.entityid.equals(mSocketManager.getCurrentSessionId())) {
			return;
		}
		// The id is fixed before generation, so one value keys mPushData, the request code and the
		// notify call.
		int notificationId = getNotificationId(pushEntity);
		// subscribeOn moves the OnSubscribe onto the Android main thread, so mPushData is read and
		// written there.
		Observable<Notification> observable = Observable.create(new NotificationGenerateOnSubscribe(pushEntity, notificationId)).subscribeOn(AndroidSchedulers.mainThread());
		// Completion and errors are ignored. An error is emitted only when a session push has no
		// content left, and that path has already cancelled the notification.
		Subscriber<Notification> subscriber = new Subscriber<Notification>() {
			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable e) {
			}

			@Override
			public void onNext(Notification notification) {
				mNotificationManager.notify(notificationId, notification);
				// The push's badgeNum is passed for both count arguments.
				BadgeUtil.sendBadgeNotification(notification, notificationId, mContext, pushEntity.badgeNum, pushEntity.badgeNum);
			}
		};
		observable.subscribe(subscriber);
	}


	@Override
	public void clearNotification(int pushRedirectType) {
		clearNotification(pushRedirectType, 0);
	}

	@Override
	public void clearNotification(int pushRedirectType, int sessionId) {
		// Session notifications are stored under their notification id, so sessionId here must be
		// that id, the hash of the session id. One cancel removes the whole session's
		// notification.
		if (pushRedirectType == 1) {
			mNotificationManager.cancel(sessionId);
			mPushData.delete(sessionId);
		} else {
			// In other categories each stored push may carry its own id, so each one is cancelled
			// before the list is dropped. A missing list cancels nothing.
			ArrayList<PushEntity> pushEntities = mPushData.get(pushRedirectType);
			if (pushEntities != null) {
				for (PushEntity pushEntity : pushEntities) {
					mNotificationManager.cancel(getNotificationId(pushEntity));
				}
			}
			mPushData.remove(pushRedirectType);
		}
	}

	@Override
    public void destroy() {
		MDEventBus.getBus().unregister(this);
        mPushData.clear();
        // Cancels every notification the app posted, not only those tracked in mPushData.
        mNotificationManager.cancelAll();
		BadgeUtil.resetBadgeCount(mContext);
    }

	@Override
	@Subscribe
	public void onEventClearUnRead(EventClearUnRead eventClearUnRead) {
		// Named categories map to redirect types, with "hr" covering both 10 and 11. Any other id
		// is taken as a session id and hashed as getNotificationId does.
		switch (eventClearUnRead.id) {
			case "post":
				clearNotification(2);
				break;
			case "task":
				clearNotification(4);
				break;
			case "calendar":
				clearNotification(5);
				break;
			case "knowledge":
				clearNotification(6);
				break;
			case "system":
				clearNotification(3);
				break;
			case "hr":
				clearNotification(10);
				clearNotification(11);
				break;
			default:
				clearNotification(1, eventClearUnRead.id.hashCode());
				break;
		}
	}

	@Override
	@Subscribe
	public void onEventNotificationClear(EventNotificationClear eventNotificationClear) {
		switch (eventNotificationClear.type) {
			case "post":
				clearNotification(2);
				break;
			case "task":
				clearNotification(4);
				break;
			case "calendar":
				clearNotification(5);
				break;
			case "knowledge":
				clearNotification(6);
				break;
			case "system":
				clearNotification(3);
				break;
			case "hr":
				clearNotification(10);
				clearNotification(11);
				break;
			default:
				// Unlike the other handlers, an unknown type clears redirect type 0, the bucket
				// where pushes of unrecognised types are stored.
				clearNotification(0);
				break;
		}
	}

	@Override
	@Subscribe
	public void onEventClearAllUnRead(EventClearAllUnRead eventClearAllUnRead) {
		clearNotification(3);
		clearNotification(2);
		clearNotification(5);
		clearNotification(4);
		clearNotification(6);
		clearNotification(10);
		clearNotification(11);
		// Session notifications are keyed per session, so each session in the chat list is hashed
		// and cleared one by one; forEach subscribes at once.
		mChatDataSource.getChatList(-1).flatMap(new Func1<List<Session>, Observable<Session>>() {
			@Override
			public Observable<Session> call(List<Session> sessions) {
				return Observable.from(sessions);
			}
		}).forEach(new Action1<Session>() {
			@Override
			public void call(Session session) {
				clearNotification(1, session.id.hashCode());
			}
		});
	}

	@Override
	@Subscribe
	public void onEventSendClearUnRead(EventSendClearUnRead eventSendClearUnRead) {

		// Same mapping as onEventClearUnRead, read from the sessionId field.
		switch (eventSendClearUnRead.sessionId) {
			case "post":
				clearNotification(2);
				break;
			case "task":
				clearNotification(4);
				break;
			case "calendar":
				clearNotification(5);
				break;
			case "knowledge":
				clearNotification(6);
				break;
			case "system":
				clearNotification(3);
				break;
			case "hr":
				clearNotification(10);
				clearNotification(11);
				break;
			default:
				clearNotification(1, eventSendClearUnRead.sessionId.hashCode());
				break;
		}
	}

	/**
	 * 保存data，便于清除指定消息
	 * @param pushRedirectType
	 * @param notificationId
	 * @param pushEntity
	 */
	private void saveData(int pushRedirectType, int notificationId, PushEntity pushEntity) {
		// For example, a type 2 push whose session id hashes to 123 is stored under 123, while a
		// type 10001 push goes under redirect type 4.
		int key = pushRedirectType == 1 ? notificationId : pushRedirectType;
		ArrayList<PushEntity> pushEntities = mPushData.get(key);
		if (pushEntities == null) {
			// A withdrawal with nothing stored adds nothing.
			if (!pushEntity.iswd) {
				pushEntities = new ArrayList<>();
				pushEntities.add(pushEntity);
				mPushData.put(key, pushEntities);
			}
		} else {
			// A withdrawal removes the first stored push with the same messageid and never stores
			// itself. Returning right after remove keeps the for-each from iterating a modified
			// list.
			if (pushEntity.iswd) {
				for (PushEntity pushEntity1 : pushEntities) {
					if (pushEntity.messageid.equals(pushEntity1.messageid)) {
						pushEntities.remove(pushEntity1);
						return;
					}
				}
				return;
			}
			pushEntities.add(pushEntity);
		}
	}

	private String getPushTitle(PushEntity pushEntity) {
		String title = "";
		// Titles follow the redirect category. A session push uses the session name when the push
		// carries a session.
		switch (getPushRedirectType(pushEntity.type)) {
			case 2:
				title = mResUtil.getString(R.string.notification_post);
				break;
			case 3:
				title = mResUtil.getString(R.string.notification_default);
				break;
			case 4:
				title = mResUtil.getString(R.string.notification_task);
				break;
			case 5:
				title = mResUtil.getString(R.string.notification_schedule);
				break;
			case 6:
				title = mResUtil.getString(R.string.notification_kc);
				break;
			case 7 :
				title = mResUtil.getString(R.string.notification_feedback_reply);
				break;
			case 8 :
				title = mResUtil.getString(R.string.notification_feedback_result);
				break;
			case 9 :
				title = mResUtil.getString(R.string.notification_default);
				break;
			case 10 :
				title = mResUtil.getString(R.string.approval_message);
				break;
			case 11 :
				title = mResUtil.getString(R.string.attendance_message);
				break;
			case 1:
				if (pushEntity.session != null) {
					title = pushEntity.session.name;
				} else {
					title = mResUtil.getString(R.string.notification_default);
				}
				break;
			default:
				title = mResUtil.getString(R.string.notification_default);
		}
		return title;
	}

	/**
	 * 获取push消息内容
	 * @param pushEntity
	 * @return
	 */
	private String getPushContent(PushEntity pushEntity, int notificationId) {
		// Only session pushes rebuild their text from the stored list; other categories show the
		// push's own content.
		String content = pushEntity.content;
		switch (getPushRedirectType(pushEntity.type)) {
			case 1 :
				ArrayList<PushEntity> pushEntities = mPushData.get(notificationId);
				// The list is empty when withdrawals have removed every stored message or nothing
				// was stored, and the generator then cancels the notification.
				if (pushEntities == null || pushEntities.size() == 0) {
					content = "";
				} else if (pushEntities.size() == 1) {
					content = pushEntities.get(0).content;
				} else {
					String lastMessageContent;
					if (pushEntity.iswd) {
						lastMessageContent = mContext.getString(R.string.withdraw_a_message);
					} else {
						lastMessageContent = pushEntities.get(pushEntities.size() - 1).content;
					}
					// For example, three stored messages and a normal push fill the template with
					// 3 and the newest message's text. For a withdrawal, the withdraw string
					// replaces that text.
					content = mResUtil.getString(R.string.notification_content_template, pushEntities.size(), lastMessageContent);
				}
				break;
		}
		return content;
	}

	private int getMiPushNotifyCount(PushEntity pushEntity, int notificationId) {
		switch (getPushRedirectType(pushEntity.type)) {
			case 1 :
				ArrayList<PushEntity> pushEntities = mPushData.get(notificationId);
				return pushEntities.size();
		}
		return 1;
	}

	/**
	 * Builds one Notification per subscription. saveData runs first because the title and content
	 * steps read the list it updates.
	 */
	private class NotificationGenerateOnSubscribe implements Observable.OnSubscribe<Notification> {

		private final PushEntity mPushEntity;
		private final int mNotificationId;

		private NotificationGenerateOnSubscribe(PushEntity pushEntity, int notificationId) {
			this.mPushEntity = pushEntity;
			this.mNotificationId = notificationId;
		}

		@Override
		public void call(final Subscriber<? super Notification> subscriber) {
			saveData(getPushRedirectType(mPushEntity.type), mNotificationId, mPushEntity);
			String title = "";
			// For a withdrawal, the title, avatar and name come from the first stored push of the
			// same notification. If none is stored, the title stays empty.
			if (mPushEntity.iswd) {
				if (mPushData.get(mNotificationId) != null && mPushData.get(mNotificationId).size() > 0 && mPushData.get(mNotificationId).get(0).session != null) {
					title = mPushData.get(mNotificationId).get(0).session.name;
					mPushEntity.session.avatar = mPushData.get(mNotificationId).get(0).session.avatar;
					mPushEntity.session.name = mPushData.get(mNotificationId).get(0).session.name;
				}
			} else {
				title = getPushTitle(mPushEntity);
			}
			String content = getPushContent(mPushEntity, mNotificationId);
			PendingIntent pendingIntent = getPendingIntent(mPushEntity, mNotificationId);

			switch (getPushRedirectType(mPushEntity.type)) {
				case 1:
					// With no content left, the session notification is cancelled and forgotten,
					// and the stream ends with an error instead of posting.
					if (TextUtils.isEmpty(content)) {
						clearNotification(1, mNotificationId);
						subscriber.onError(null);
						break;
					} else {
						// Without a session, this case falls through to default and posts a plain
						// notification with no avatar.
						if (mPushEntity.session != null) {
							final String finalTitle = title;
							// The avatar loads asynchronously. If loading fails, a notification
							// without a bitmap is still emitted, so a failed image never
							// suppresses the notification.
							ImageLoader.loadImage(mContext, mPushEntity.iswd ? mPushData.get(mNotificationId).get(0).session.avatar : mPushEntity.session.avatar).subscribe(new SimpleSubscriber<Bitmap>() {
								@Override
								public void onNext(Bitmap bitmap) {
									subscriber.onNext(NotificationUtil.generateNotifyBuilder(mContext, bitmap, finalTitle, content, pendingIntent).build());
									subscriber.onCompleted();
								}

								@Override
								public void onError(Throwable e) {
									subscriber.onNext(NotificationUtil.generateNotifyBuilder(mContext, finalTitle, content, pendingIntent).build());
									subscriber.onCompleted();
								}
							});
							break;
						}
					}
				default:
					subscriber.onNext(NotificationUtil.generateNotifyBuilder(mContext, title, content, pendingIntent).build());
					subscriber.onCompleted();
					break;
			}
		}
	}

	@Nullable
	private PendingIntent getPendingIntent(PushEntity pushEntity, int notificationId) {
		PendingIntent pendingIntent = null;
		Intent intent = Bundler.pushExecuteIntentService(2, pushEntity).intent(mContext);
		if (intent != null) {
			int key = getPushRedirectType(pushEntity.type);
			int requestCode = 0;
			// Request codes are fixed per category, so FLAG_UPDATE_CURRENT lets a newer push
			// overwrite the extras of the older PendingIntent in that category. Session pushes are
			// offset from their notification id, so each session keeps its own. Unknown categories
			// get a random code.
			switch (key) {
				case 1:
					requestCode = notificationId + 11;
					break;
				case 2:
					requestCode = 12;
					break;
				case 3:
					requestCode = 13;
					break;
				case 4:
					requestCode = 14;
					break;
				case 5:
					requestCode = 15;
					break;
				case 6:
					requestCode = 16;
					break;
				case 7:
					requestCode = 17;
					break;
				case 8:
					requestCode = 18;
					break;
				case 9:
					requestCode = 19;
					break;
				default:
					requestCode = UUID.randomUUID().hashCode();
			}
			pendingIntent = PendingIntent.getService(mContext, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		}
		return pendingIntent;
	}
}
