/*
 * WebView holding a contenteditable page whose script exposes formatting commands. Java methods
 * build script calls and pass them to exec, which queues them until the page has loaded and then
 * runs them in order. Edits in the page call back through a JavaScript bridge, which stores the
 * new HTML in html and notifies the listener on the UI thread.
 */
package com.example.richlib.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;

public class RichEditor extends WebView {
    /**
     * The script remembers the last selection inside the editor and restores it before each
     * command, so toolbar actions apply where the user was editing. update turns a lone <br> into
     * empty content so the placeholder shows, then reports the content. RE.setHtml does not call
     * update, so setting content fires no change callback.
     */
    private static final String SCRIPT = "var ed=document.getElementById('editor'),range=null;"
            + "document.addEventListener('selectionchange',function(){var s=window.getSelection();"
            + "if(s.rangeCount&&ed.contains(s.anchorNode))range=s.getRangeAt(0);});"
            + "function focusEd(){ed.focus();if(range){var s=window.getSelection();s.removeAllRanges();s.addRange(range);}}"
            + "function update(){if(ed.innerHTML=='<br>')ed.innerHTML='';RichEditorBridge.onChange(ed.innerHTML);}"
            + "ed.addEventListener('input',update);"
            + "var RE={exec:function(c,v){focusEd();document.execCommand(c,false,v);update();},"
            + "insertHTML:function(h){focusEd();document.execCommand('insertHTML',false,h);update();},"
            + "setHtml:function(h){ed.innerHTML=h;},"
            + "css:function(k,v){ed.style[k]=v;}};";
    private final List<String> pending = new ArrayList<>();
    private boolean loaded;
    private String html = "";
    private OnTextChangeListener listener;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), "RichEditorBridge");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                loaded = true;
                // Runs the commands issued before the page loaded, in the order they were called.
                for (String js : pending) evaluateJavascript(js, null);
                pending.clear();
            }
        });
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,user-scalable=no\"><style>"
                + "html,body{margin:0;padding:0;height:100%;}#editor{outline:0;min-height:100%;box-sizing:border-box;word-wrap:break-word;}"
                + "#editor:empty:before{content:attr(placeholder);color:#9e9e9e;}img{max-width:100%;}</style></head>"
                + "<body><div id=\"editor\" contenteditable=\"true\"></div><script>" + SCRIPT + "</script></body></html>";
        loadDataWithBaseURL("file:///android_asset/", page, "text/html", "utf-8", null);
    }

    private void exec(String js) {
        // If the overridden setPadding is called from the superclass constructor, pending is still
        // null, because field initializers run only after super returns; such calls are dropped.
        if (pending == null) return;
        if (loaded) evaluateJavascript(js, null);
        else pending.add(js);
    }

    private static String quote(String s) {
        // Backslashes are doubled first so that the escapes added after them stay single; e.g.
        // it's becomes 'it\'s'.
        return "'" + (s == null ? "" : s.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r").replace("</", "<\\/")) + "'";
    }

    private static String rgb(int color) {
        // Drops the alpha byte; e.g. 0xFFE53935 becomes "#E53935".
        return String.format("#%06X", 0xFFFFFF & color);
    }

    public void setHtml(String contents) {
        // html is updated here as well as from page edits, so getHtml returns a value set before
        // the page has loaded.
        html = contents == null ? "" : contents;
        exec("RE.setHtml(" + quote(html) + ");");
    }

    public String getHtml() {
        return html;
    }

    public void setBold() {
        exec("RE.exec('bold');");
    }

    public void setItalic() {
        exec("RE.exec('italic');");
    }

    public void setUnderline() {
        exec("RE.exec('underline');");
    }

    public void setTextColor(int color) {
        exec("RE.exec('foreColor'," + quote(rgb(color)) + ");");
    }

    public void insertImage(String url, String alt) {
        exec("RE.insertHTML(" + quote("<img src=\"" + url + "\" alt=\"" + alt + "\" /><br>") + ");");
    }

    public void setEditorFontSize(int px) {
        exec("RE.css('fontSize','" + px + "px');");
    }

    public void setEditorFontColor(int color) {
        exec("RE.css('color','" + rgb(color) + "');");
    }

    public void setEditorBackgroundColor(int color) {
        setBackgroundColor(color);
        exec("document.body.style.backgroundColor='" + rgb(color) + "';");
    }

    public void setPlaceholder(String placeholder) {
        exec("ed.setAttribute('placeholder'," + quote(placeholder) + ");");
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // Padding goes to the editor element's CSS in top, right, bottom, left order and is not
        // applied as view padding.
        exec("RE.css('padding','" + top + "px " + right + "px " + bottom + "px " + left + "px');");
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.listener = listener;
    }

    private class Bridge {
        @JavascriptInterface
        public void onChange(final String text) {
            // Bridge methods run on a WebView background thread; post moves the update of html and
            // the listener call onto the UI thread.
            post(() -> {
                html = text;
                if (listener != null) listener.onTextChange(text);
            });
        }
    }

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }
}
