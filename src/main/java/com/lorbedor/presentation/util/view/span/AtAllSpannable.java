/*
 * Builds the spannable text that mentions everyone in a post, task, project or schedule.
 * newInstance picks a pair of strings for the given type. The private constructor forms "@", the
 * display text and a trailing space, then covers everything but that space with an AtAllColorSpan
 * that holds the identifier and the display text.
 */
package com.lorbedor.presentation.util.view.span;

import android.support.annotation.IntDef;
import android.text.SpannableString;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AtAllSpannable extends SpannableString {

	/**
	 * Retained only in source, so the int parameter of newInstance is checked by lint, not at
	 * runtime.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@IntDef({Type.AT_ALL_POST_MEMBERS, Type.AT_ALL_SCHEDULE_MEMBERS, Type.AT_ALL_TASK_MEMBERS, Type.AT_ALL_PROJECT_MEMBERS})
	public @interface Type {
		int AT_ALL_POST_MEMBERS = 1;
		int AT_ALL_TASK_MEMBERS = 2;
		int AT_ALL_PROJECT_MEMBERS = 3;
		int AT_ALL_SCHEDULE_MEMBERS = 4;
	}

	/**
	 * Identifier strings passed to the span along with the display text; the Type constant decides
	 * which one is used.
	 */
	private static final String AT_ALL_POST_MEMBERS_CLPHER_TEXT = "user:isCommentAtAll";
	private static final String AT_ALL_TASK_MEMBERS_CLPHER_TEXT = "user:isTaskAtUserAll";
	private static final String AT_ALL_PROJECT_MEMBERS_CLPHER_TEXT = "user:isFolderAtAll";
	private static final String AT_ALL_SCHEDULE_MEMBERS_CLPHER_TEXT = "user:isCalendarAtAll";

	private static final String AT_ALL_POST_MEMBERS_TEXT = "动态参与者";
	private static final String AT_ALL_TASK_MEMBERS_TEXT = "任务全体成员";
	private static final String AT_ALL_PROJECT_MEMBERS_TEXT = "项目全体成员";
	private static final String AT_ALL_SCHEDULE_MEMBERS_TEXT = "日程参与者";


	/**
	 * Returns null for any int outside the four Type constants, since no case matches it.
	 */
	public static AtAllSpannable newInstance(@Type int type) {
		AtAllSpannable spannable = null;
		switch (type) {
			case Type.AT_ALL_POST_MEMBERS:
				spannable = new AtAllSpannable(AT_ALL_POST_MEMBERS_CLPHER_TEXT, AT_ALL_POST_MEMBERS_TEXT);
				break;
			case Type.AT_ALL_TASK_MEMBERS:
				spannable = new AtAllSpannable(AT_ALL_TASK_MEMBERS_CLPHER_TEXT, AT_ALL_TASK_MEMBERS_TEXT);
				break;
			case Type.AT_ALL_PROJECT_MEMBERS:
				spannable = new AtAllSpannable(AT_ALL_PROJECT_MEMBERS_CLPHER_TEXT, AT_ALL_PROJECT_MEMBERS_TEXT);
				break;
			case Type.AT_ALL_SCHEDULE_MEMBERS:
				spannable = new AtAllSpannable(AT_ALL_SCHEDULE_MEMBERS_CLPHER_TEXT, AT_ALL_SCHEDULE_MEMBERS_TEXT);
				break;
		}

		return spannable;
	}

	private AtAllSpannable(String object, String text) {
		super("@" + text + " ");
		AtAllColorSpan span = new AtAllColorSpan(object, text);
		// For a four-character text the string has length 6 and the span runs from 0 to 5,
		// covering "@" and the text but not the trailing space; EXCLUSIVE_EXCLUSIVE keeps text
		// typed at either edge out of the span.
		setSpan(span, 0, length() - 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
	}
}
