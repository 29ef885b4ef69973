/*
 * Binds system messages with a fixed icon and title, rendering the text in one of two ways. When
 * the message contains a fixed host substring it is treated as HTML. The first href value becomes
 * the target of a tappable, colored range over a fixed four-character phrase in the rendered text,
 * and tapping it opens a web view screen. Any other message goes through MDStringFormatter, and
 * the event text from getEventInfo is recolored.
 */
package com.lorbedor.presentation.ui.message.viewholder;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorbedor.R;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.message.MessageSystem;

import in.workarounds.bundler.Bundler;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MessageSystemViewHolder extends MessageBaseViewHolder<MessageSystem> {
    public MessageSystemViewHolder(ViewGroup viewGroup, ActionListener actionListener) {
        super(viewGroup, actionListener);
    }

    @Override
    public void bind(MessageSystem messageSystem) {
        super.bind(messageSystem);
        mIvAvatar.setImageResource(R.drawable.ic_message_system_message);
        mTvTitle.setText(R.string.system_message);

        if (messageSystem.message.contains("oa.workspace.example")) {
            // Take the first href link from the HTML message
            Pattern p = Pattern.compile("href=\"(.*?)\"");
            Matcher m = p.matcher(messageSystem.message);
            // Final so the click handler created below can read the URL extracted here, at tap
            // time.
            final StringBuilder url = new StringBuilder();
            if (m.find()) {
                url.append(m.group(1));
            }

            Spanned html = Html.fromHtml(messageSystem.message);
            // Offsets come from the plain text left after HTML rendering, so they match the
            // characters the SpannableString holds.
            String str = html.toString();

            int start = str.indexOf("点击查看");

            SpannableString spannableString = new SpannableString(str);
            if (start != -1) {
                // The span end of start + 4 is the length of the four-character phrase searched
                // for, so the link and its color cover exactly that phrase.
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        Bundler.webViewActivity(url.toString(), getClass(), null).start(mContext);
                    }
                }, start, start + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                spannableString.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.blue_lorbedor)), start, start + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            mTvContent.setText(spannableString);
        } else {
            Spannable span = new MDStringFormatter(messageSystem.message).addEvent(true, mContext).format();
            String[] eventInfo = messageSystem.getEventInfo();
            // Highlighting needs exactly two event elements with a non-empty second one. Example:
            // a second element of length 5 found at index 10 is colored over offsets 10 to 15, end
            // exclusive.
            if (eventInfo.length == 2 && !TextUtils.isEmpty(eventInfo[1])) {
                int index = span.toString().indexOf(eventInfo[1]);
                if (index != -1) {
                    span.setSpan(new ForegroundColorSpan(0xFF1F8EE7), index, index + eventInfo[1].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            mTvContent.setText(span);
        }
    }
}
