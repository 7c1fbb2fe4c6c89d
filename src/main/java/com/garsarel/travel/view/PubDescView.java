/*
 * Shows an HTML description fragment inside a WebView, wrapped in a fixed page with its own
 * viewport and stylesheet. loadDescription wraps it plainly. loadDescriptionWithImages also
 * appends a script that numbers every img and, on a tap, calls the "Native" bridge with all image
 * sources joined by "##" followed by the tapped index. The bridge splits that string into
 * imageUrls and currentIndex, then sends an empty message so the handler reads both fields and
 * passes them to the registered OnImageClickListener. Both loaders use the same base URL, so
 * relative links in the fragment resolve against it.
 */
package com.garsarel.travel.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.ArrayList;

/**
 * 图文混排
 * 
 */
public class PubDescView extends WebView{
    
    private static final String TAG = "PubDescView";
    
    private Context context;
    
    private OnImageClickListener imageClickListener;
    
    /**
     * Position of the tapped image in document order, taken from the last "##" segment of the
     * bridge string. showImage writes it and the handler reads it later.
     */
    private int currentIndex;
    
    /**
     * Refilled on every tap. The handler passes this same list instance to the listener, so a
     * listener that keeps it sees its contents replaced on the next tap.
     */
    private ArrayList<String> imageUrls = new ArrayList<String>();
    
    /**
     * Created without a Looper argument, so it is bound to the thread that constructed the view;
     * the message moves the callback from the bridge's thread onto that one. The message carries
     * no data: the handler reads currentIndex and imageUrls as they are when it runs.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(imageClickListener != null) {
                Log.d(TAG, "mCurrentIndex = " + currentIndex);
                imageClickListener.onImageClick(currentIndex, imageUrls);
            }
        }
    };
    
    public PubDescView(Context context) {
        this(context, null);
    }
    
    @SuppressLint("SetJavaScriptEnabled")
    public PubDescView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public PubDescView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // Runs on every constructor path, so JavaScript and the bridge are in place before any
        // load call.
        initWebSettings();
    }
    
    @SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
    private void initWebSettings() {
        WebSettings settings = this.getSettings();
        settings.setJavaScriptEnabled(true);//默认这个是false 改为true 打开js脚本的开关
        settings.setDomStorageEnabled(true);//打开h5的localstorage开关
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        settings.setDefaultTextEncodingName("utf-8");//设置字符集  utf-8
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(true);
        this.setWebChromeClient(new WebChromeClient());
        // The name "Native" must match the object the injected script calls; renaming only one
        // side breaks image taps.
        this.addJavascriptInterface(new JavascriptBridge(), "Native");
    }
    
    public void loadDescriptionWithImages(String text) {
        // The fragment is inserted into the page verbatim, without escaping.
        loadDataWithBaseURL("https://descriptions.example", buildHtmlWithImageScript(text), "text/html", "utf-8", null);
    }
    
    public void loadDescription(String text){
        // No script is added on this path, so tapping an image reports nothing to the listener.
        loadDataWithBaseURL("https://descriptions.example", buildSimpleHtml(text), "text/html", "utf-8", null);
    }
    
    private String buildSimpleHtml(String html){
        StringBuffer sb = new StringBuffer();
        sb.append("<!DOCTYPE html>").append("<html>").append("<head>").append("<title>").append("</title>").append("<meta charset='UTF-8'>")
            .append("<meta name='viewport' content='user-scalable=no,width=device-width,initial-scale=1,maximum-scale=1'>")
            .append("<style>")
            .append("*{margin:0;padding:0}.toast-s-content {" + "padding: 0 0px 0px;}")
            .append("</style>")
            .append("</head>").append("<body>")
            .append("<div class='toast-s-content'>")
            .append(html)
            .append("</div>")
            .append("</body>").append("<html>");
        Log.e(TAG, sb.toString());
        return sb.toString();
    }
    
    /**
     * The script comes after the content div, so when it runs during parsing getElementsByTagName
     * already sees every image in the fragment. Example: with images a.png and b.png, tapping the
     * second calls Native.showImage with the two resolved src values, then "##", then "1".
     */
    private String buildHtmlWithImageScript(String html) {
        StringBuffer sb = new StringBuffer();
        sb.append("<!DOCTYPE html>").append("<html>").append("<head>").append("<title>").append("</title>").append("<meta charset='UTF-8'>")
            .append("<meta name='viewport' content='user-scalable=no,width=device-width,initial-scale=1,maximum-scale=1'>")
            .append("<style>")
            .append("*{\n" + 
                    "  margin: 0;\n" + 
                    "  padding: 0;\n" + 
                    "  font-weight: normal;\n" + 
                    "  box-sizing: border-box;\n" + 
                    "  font-family: \"Microsoft YaHei\", Helvetica, STHeiti, Droid Sans Fallback;\n" + 
                    "}\n" + 
                    "p {\n" + 
                    "    margin-left: 16px !important;\n" + 
                    "    line-height: 26px;\n" + 
                    "}\n" + 
                    "hr {\n" + 
                    "    margin-top: 10px !important;\n" + 
                    "    border: 0;\n" + 
                    "    border-top: 1px solid #eee;\n" + 
                    "}\n" + 
                    ".edit-table tr td:nth-child(1){\n" + 
                    "  width: 86px;\n" + 
                    "  padding-left: 16px;\n" + 
                    "}\n" + 
                    ".edit-table tr td:nth-child(2){\n" + 
                    "  width: 42%;\n" + 
                    "}\n" + 
                    ".toast-s-content{\n" + 
                    "  padding-bottom: 10px;\n" + 
                    "}")
            .append("</style>")
            .append("</head>").append("<body>")
            .append("<div class='toast-s-content'>")
            .append(html)
            .append("</div>")
            .append("<script>")
            .append("var allImage = document.getElementsByTagName(\"img\")\n" + 
                    "\t\t\tvar count = allImage.length;\n" + 
                    "\t\t\tconsole.log(count);\n" + 
                    "\t\t\tvar urls = \"\";\n" + 
                    "\t\t\tfor (var i = 0; i < count; i++) { \n" + 
                    "\t\t\t\tvar image = allImage[i];\n" + 
                    "\t\t\t\turls += image.src + \"##\";\n" + 
                    "\t\t\t\timage.setAttribute(\"index\", i);\n" + 
                    "\t\t\t\timage.onclick = function(){\n" + 
                    "\t\t\t\t\tNative.showImage(urls + this.getAttribute(\"index\"));\n" + 
                    "\t\t\t\t}\n" + 
                    "\t\t\t};") 
            .append("</script>")
            .append("</body>").append("<html>");
        return sb.toString();
    }
    
    private class JavascriptBridge {
        @JavascriptInterface
        public void showImage(String urls) {
            // A null or empty string leaves the previous urls and index untouched and sends no
            // message.
            if(urls != null && !urls.isEmpty()) {
                Log.d(TAG, urls);
                // "a##b##1" splits into ["a", "b", "1"]: every segment but the last is a URL and
                // the last is the index. A single image gives "a##0", which is one URL and index
                // 0.
                String[] urlArray = urls.split("##");
                // Cleared first so URLs from an earlier tap or page never mix into this list.
                imageUrls.clear();
                for(int i = 0; i < urlArray.length; i++) {
                    if(i == urlArray.length - 1) {
                        currentIndex = Integer.parseInt(urlArray[i]);
                    }else {
                        imageUrls.add(urlArray[i]);
                    }
                }
                // Hands off to the handler's thread instead of calling the listener from the
                // bridge thread.
                handler.sendEmptyMessage(0); 
            }
        }
    }
    
    /**
     * Passing null stops delivery, but taps are still parsed.
     */
    public void setOnImageClickListener(OnImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    /**
     * 图片点击监听器
     *
     */
    public interface OnImageClickListener {
        void onImageClick(int currentIndex, ArrayList<String> imageUrls);
    }
}
