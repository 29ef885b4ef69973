// Stand-in for the page engine of the device's web view (test code): Robolectric's WebView loads
// nothing and runs no script. A page that a web view is told to load is read as the web view would
// (from this machine's servers, or the app's assets for file:///android_asset/), its clients are
// told that it finished and what its title is, and what it shows is printed; a tap on a link asks
// the web view's client, as a tap in the page does. Of page scripts, only the rich editor's
// (editor.html of the served RichEditor) is stood in for: after the user types, it reports its
// HTML to the editor through the re-callback:// address, as its script does on each input, the
// text set in the formats that the editor's bold, italic, underline and heading commands left at
// the caret.
package com.lorbedor.start;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WebPageStandIn {
    private static final Pattern LINK = Pattern.compile("<a [^>]*href=\"([^\"]*)\"[^>]*>(.*?)</a>", Pattern.DOTALL);
    private static final Pattern TITLE = Pattern.compile("<title>(.*?)</title>", Pattern.DOTALL);
    /** The address each web view last loaded, and that page. */
    private static final Map<WebView, String[]> PAGES = new WeakHashMap<>();
    /** A format command that the rich editor sends its page's script. */
    private static final Pattern COMMAND = Pattern.compile("javascript:RE\\.set(Bold|Italic|Underline|Heading)\\('?(\\d*)'?\\);");
    /** The tags that each rich editor's commands left at its page's caret, a heading first. */
    private static final Map<WebView, List<String>> FORMATS = new WeakHashMap<>();

    private WebPageStandIn() {
    }

    /** Loads what each web view under root was last told to load; what each shown page reads. */
    public static List<String> load(View root) {
        List<String> shown = new ArrayList<>();
        for (WebView view : webViews(root, new ArrayList<>())) {
            follow(view);
            ShadowWebView shadow = shadowOf(view);
            String url = shadow.getLastLoadedUrl();
            String html = null;
            if (url == null && shadow.getLastLoadData() != null) {
                url = "data:";
                html = String.valueOf(shadow.getLastLoadData().data == null ? "" : shadow.getLastLoadData().data);
            }
            String[] page = PAGES.get(view);
            if (url != null && (page == null || !url.equals(page[0]))) {
                try {
                    html = html != null ? html : read(url);
                } catch (Exception e) {
                    html = null;
                }
                PAGES.put(view, page = new String[]{url, html});
                if (html != null) {
                    Matcher title = TITLE.matcher(html);
                    if (shadow.getWebChromeClient() != null) {
                        shadow.getWebChromeClient().onProgressChanged(view, 100);
                        if (title.find()) {
                            shadow.getWebChromeClient().onReceivedTitle(view, title.group(1));
                        }
                    }
                    if (shadow.getWebViewClient() != null) {
                        shadow.getWebViewClient().onPageFinished(view, url);
                    }
                }
            }
            if (page != null && view.isShown()) {
                shown.add(page[0] + (page[1] == null ? " (not reachable from here)" : ": " + text(page[1])));
            }
        }
        return shown;
    }

    /** Taps the link of that text in a shown page; false when no shown page has one. */
    public static boolean tap(View root, String text) {
        for (WebView view : webViews(root, new ArrayList<>())) {
            String[] page = PAGES.get(view);
            if (page == null || page[1] == null || !view.isShown()) {
                continue;
            }
            Matcher link = LINK.matcher(page[1]);
            while (link.find()) {
                if (text(link.group(2)).equals(text)) {
                    if (!shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, link.group(1))) {
                        view.loadUrl(link.group(1));
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /** Types into a rich editor's page: its script reports the new HTML to the editor. */
    public static boolean type(View view, String text) throws Exception {
        if (!(view instanceof WebView) || !"file:///android_asset/editor.html".equals(shadowOf((WebView) view).getLastLoadedUrl())) {
            return false;
        }
        follow((WebView) view);
        String block = "p";
        String inline = text;
        for (String tag : FORMATS.getOrDefault(view, new ArrayList<>())) {
            if (tag.startsWith("h")) {
                block = tag;
            } else {
                inline = "<" + tag + ">" + inline + "</" + tag + ">";
            }
        }
        String html = text.isEmpty() ? "" : "<" + block + ">" + inline + "</" + block + ">";
        // encodeURI leaves these as they are
        String encoded = URLEncoder.encode(html, "UTF-8").replace("+", "%20").replace("%3C", "<").replace("%3E", ">").replace("%2F", "/");
        shadowOf((WebView) view).getWebViewClient().shouldOverrideUrlLoading((WebView) view, "re-callback://" + encoded);
        return true;
    }

    /**
     * Follows the command that the editor last sent its page's script (execCommand at the caret): bold,
     * italic and underline turn their tag on or off, a heading makes the block one.
     */
    private static void follow(WebView view) {
        String script = shadowOf(view).getLastEvaluatedJavascript();
        Matcher command = COMMAND.matcher(script == null ? "" : script);
        if (!command.matches()) {
            return;
        }
        // taken once: a next command of the same kind is a new one
        view.evaluateJavascript("", null);
        List<String> tags = FORMATS.computeIfAbsent(view, v -> new ArrayList<>());
        if (command.group(1).equals("Heading")) {
            tags.removeIf(tag -> tag.startsWith("h"));
            tags.add(0, "h" + command.group(2));
        } else if (!tags.remove(command.group(1).substring(0, 1).toLowerCase())) {
            tags.add(command.group(1).substring(0, 1).toLowerCase());
        }
    }

    private static String read(String url) throws Exception {
        InputStream in;
        if (url.startsWith("file:///android_asset/")) {
            in = RuntimeEnvironment.getApplication().getAssets().open(url.substring("file:///android_asset/".length()));
        } else {
            URL address = new URL(url);
            if (!address.getHost().equals("127.0.0.1") && !address.getHost().equals("localhost")) {
                return null;
            }
            in = address.openStream();
        }
        try (InputStream page = in) {
            return new String(page.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The page's texts, links marked with [ ]. */
    private static String text(String html) {
        String body = html.replaceAll("(?s)<head>.*?</head>|<script.*?</script>|<style.*?</style>", "")
                .replaceAll("<a [^>]*>", " [").replace("</a>", "] ");
        return body.replaceAll("<[^>]*>", " | ").replaceAll("\\s*\\|[\\s|]*", " | ").replaceAll("^ \\| | \\| $", "").trim();
    }

    private static List<WebView> webViews(View view, List<WebView> found) {
        if (view instanceof WebView) {
            found.add((WebView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                webViews(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }
}
