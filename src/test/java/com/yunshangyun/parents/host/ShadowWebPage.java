package com.yunshangyun.parents.host;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

/**
 * The web engine of a WebView on this host, which has none (a phone's WebView is a browser engine
 * of the device): a page is fetched over HTTP as a browser fetches it, and the page's clients get
 * what a phone's WebView gives them (page started, the title, progress, an error when it cannot be
 * reached, page finished), in that order, on the main thread. The page's text is kept in lines, so
 * the start prints it and the view draws it. An address is sent as a phone's WebView sends it (each
 * character outside ASCII percent-encoded as UTF-8). Only http(s) pages are fetched, and
 * file:///android_asset/ pages read from the app's assets; no script runs and no link is followed.
 */
@Implements(WebView.class)
public class ShadowWebPage extends ShadowWebView {

    private static final Pattern TITLE = Pattern.compile("(?is)<title>(.*?)</title>");
    private static final Pattern BODY = Pattern.compile("(?is)<body[^>]*>(.*)</body>");
    private static final String ASSET = "file:///android_asset/";

    @RealObject
    private WebView page;
    private final List<String> lines = new ArrayList<>();
    /** The address of the page shown. */
    private String shown;

    /** The lines of text the page shows (none while loading or after a failed load). */
    public static List<String> lines(WebView view) {
        return ((ShadowWebPage) Shadow.extract(view)).lines;
    }

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> headers) {
        super.loadUrl(url, headers);
        load(url, true);
    }

    @Implementation
    @Override
    protected void reload() {
        super.reload();
        load(getUrl(), false);
    }

    @Implementation
    @Override
    protected void goBack() {
        boolean back = canGoBack();
        super.goBack();
        if (back) {
            load(getUrl(), false);
        }
    }

    /** The space its parent gives it (a phone's engine measures so; Robolectric's gives none). */
    @Implementation
    protected void onMeasure(int widthSpec, int heightSpec) {
        ReflectionHelpers.callInstanceMethod(View.class, page, "setMeasuredDimension",
                ReflectionHelpers.ClassParameter.from(int.class, View.getDefaultSize(0, widthSpec)),
                ReflectionHelpers.ClassParameter.from(int.class, View.getDefaultSize(0, heightSpec)));
    }

    /** Where its parent puts it (on a phone the engine hands this on to View). */
    @Implementation
    protected boolean setFrame(int left, int top, int right, int bottom) {
        return Shadow.directlyOn(page, View.class, "setFrame", ReflectionHelpers.ClassParameter.from(int.class, left),
                ReflectionHelpers.ClassParameter.from(int.class, top), ReflectionHelpers.ClassParameter.from(int.class, right),
                ReflectionHelpers.ClassParameter.from(int.class, bottom));
    }

    @Implementation
    protected void dispatchDraw(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(14 * page.getResources().getDisplayMetrics().density);
        float y = paint.getTextSize() * 2;
        for (String line : lines) {
            canvas.drawText(line, paint.getTextSize(), y, paint);
            y += paint.getTextSize() * 1.6f;
        }
    }

    private void load(String address, final boolean newEntry) {
        final String url = address == null ? null : encoded(address);
        if (url == null || !(url.matches("(?i)https?://.*") || url.startsWith(ASSET))) {
            return; // scripts, blank and other local pages: nothing is fetched
        }
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                lines.clear();
                page.invalidate();
                client().onPageStarted(page, url, null);
            }
        });
        String html = null;
        String error = null;
        try {
            html = fetch(url);
        } catch (IOException e) {
            error = String.valueOf(e.getMessage());
        }
        final String body = html;
        final String failure = error;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (body == null) {
                    client().onReceivedError(page, WebViewClient.ERROR_CONNECT, failure, url);
                } else {
                    if (newEntry && !url.equals(shown)) {
                        pushEntryToHistory(url);
                    }
                    shown = url;
                    Matcher title = TITLE.matcher(body);
                    chrome().onReceivedTitle(page, title.find() ? text(title.group(1)) : url);
                    Matcher content = BODY.matcher(body);
                    for (String line : (content.find() ? content.group(1) : body)
                            .split("(?i)<(br|/p|/li|/h\\d|/div|/tr)[^>]*>")) {
                        if (!text(line).isEmpty()) {
                            lines.add(text(line));
                        }
                    }
                    page.invalidate();
                }
                chrome().onProgressChanged(page, 100);
                client().onPageFinished(page, url);
            }
        });
    }

    private String fetch(String url) throws IOException {
        if (url.startsWith(ASSET)) {
            try (InputStream in = page.getContext().getAssets().open(
                    Uri.decode(url.substring(ASSET.length()).replaceAll("[?#].*", "")))) {
                return read(in);
            }
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try {
            return read(connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream());
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; in != null && (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** The address as a phone's WebView sends it: each character outside ASCII percent-encoded as UTF-8. */
    private static String encoded(String url) {
        StringBuilder out = new StringBuilder();
        for (byte b : url.getBytes(StandardCharsets.UTF_8)) {
            out.append(b < 0 ? String.format("%%%02X", b & 0xff) : String.valueOf((char) b));
        }
        return out.toString();
    }

    /** The text of a piece of HTML: tags dropped, entities read, spaces joined. */
    private static String text(String html) {
        return html.replaceAll("(?is)<(script|style)[^>]*>.*?</\\1>", "").replaceAll("<[^>]*>", " ")
                .replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&")
                .replaceAll("\\s+", " ").trim();
    }

    private WebViewClient client() {
        return getWebViewClient() != null ? getWebViewClient() : new WebViewClient();
    }

    private WebChromeClient chrome() {
        return getWebChromeClient() != null ? getWebChromeClient() : new WebChromeClient();
    }
}
