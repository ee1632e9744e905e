/*
 * Hosts a configured WebView whose URL and options come from fragment arguments. initArguments
 * must run before onCreateView, because initViews reads initialUrl and zoom. The helper classes
 * share package-private state: handler5 and heightUpdater run height polling when fitHeight is
 * set, backPressed pairs the key events of a back press, and scale receives zoom changes.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.android.colleague.R;

public class WebFragment extends BaseFragment
{

	public ProgressBar progressBar;
	public RelativeLayout errorLayout;
	private String initialUrl;
	/**
	 * Read from the "rotate" argument; nothing in this class uses it further.
	 */
	private boolean rotate;
	private boolean zoom;
	/**
	 * 内容填充屏幕（即高度适应WebView的高度而不是WebView的高度适应屏幕）
	 */
	boolean fitHeight;
	private int commentCount;

	//网页的缩放比例
	float scale;
	// 网页显示控件
	WebView webView;
	//自定义的网页js桥
	WebJsInterface jsBridge;
	/**
	 * 页面内容容器，用来放WebView
	 */
	RelativeLayout contentLayout;
	//用于延时更新WebView高度
	Handler handler5 = new Handler();
	/**
	 * 返回键是否已经生效
	 */
	boolean backPressed = false;

	//更新WebView高度的任务
	ContentHeightUpdater heightUpdater = new ContentHeightUpdater(this);
	private static final String[] prefixes = {"http://", "https://"};


	public WebFragment()
	{
	}

	public static WebFragment newInstance()
	{
		WebFragment fragment = new WebFragment();
		return fragment;
	}

	private void initViews(View view)
	{
		TextView commentCountView = (TextView) view.findViewById(R.id.generalpage_txt_comment_count);

		if (commentCount<0)
			commentCountView.setVisibility(View.GONE);
		else
		{
			commentCountView.setVisibility(View.GONE);
			commentCountView.setText(Integer.toString(commentCount));
		}

		// The bridge is exposed to page JavaScript under the name "mf_js".
		jsBridge = new WebJsInterface(this);
		jsBridge.activity=getActivity();
		contentLayout = (RelativeLayout) view.findViewById(R.id.linear_layout_content);
		webView = (WebView) view.findViewById(R.id.web_view_my);

		WebSettings s = webView.getSettings();
		//是否可以缩放
		s.setBuiltInZoomControls(zoom);

		//是否可以缩放
		s.setSupportZoom(zoom);
		//设置此属性，可任意比例缩放。
		s.setUseWideViewPort(true);
		// Together with wide viewport, this makes pages start zoomed out to fit the view width.
		s.setLoadWithOverviewMode(true);
		//不使用缓存
		s.setCacheMode(WebSettings.LOAD_NO_CACHE);

		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(jsBridge, "mf_js");
		webView.getSettings().setDomStorageEnabled(true);

		// All three listeners hold this fragment and write to its views and fields.
		webView.setWebViewClient(new PageWebViewClient(this));

		webView.setWebChromeClient(new ProgressWebChromeClient(this));

		// 响应下载
		webView.setDownloadListener(new WebDownloadListener(this));
		// 响应后退键

		webView.setOnKeyListener(new WebKeyListener(this));
		webView.loadUrl(initialUrl);

	}

	boolean isHttpUrl(String url)
	{
		for (int i = 0; i < prefixes.length; i++)
			if (url.startsWith(prefixes[i]))
				return true;

		return false;
	}

	public void scrollToTop()
	{
		if (webView!=null)
			webView.scrollTo(0, 0);
	}

	@Override
	void initArguments()
	{
		//读取传入的参数
		Bundle args = this.getArguments();

		// Each field changes only if its key is present. Otherwise it keeps its Java default, so
		// without a "zoom" key zoom is false, not the true passed to getBoolean.
		if (args!=null)
		{
			if (args.containsKey("url"))
				initialUrl = args.getString("url");
			if (args.containsKey("rotate"))
				rotate = args.getBoolean("rotate", false);
			if (args.containsKey("zoom"))
				zoom = args.getBoolean("zoom", true);
			if (args.containsKey("set_height"))
				fitHeight = args.getBoolean("set_height", false);
			if (args.containsKey("comments"))
				commentCount = args.getInt("comments", -1);
		}
	}

	/**
	 * 设置WebView高度适应内容高度
	 *
	 * @return 内容高度已知并已设置时返回true
	 */
	boolean updateWebViewHeight()
	{
		//得到WebView的LayoutParams
		ViewGroup.LayoutParams params = webView.getLayoutParams();

		// getContentHeight is in CSS pixels and getScale converts it to view pixels. For example,
		// a content height of 1000 at scale 1.5 gives a height of 1500. A value of 0 means the
		// height is not yet known, and ContentHeightUpdater retries.
		if (webView.getContentHeight()!=0)
		{
			//通过得到的内容比例计算出来的高度
			params.height = (int) (webView.getContentHeight()*webView.getScale());
			//把上面设置好的LayoutParams设置给WebView
			webView.setLayoutParams(params);
			//不可得到焦点
			webView.setFocusable(false);
			return true;
		} else
		{
			return false;
		}
	}

	/**
	 * 初始化创建view
	 *
	 * @param inflater 填充器
	 * @param container 容器
	 * @param savedInstanceState 保存的状态
	 *
	 * @return 根view
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View _rootView = inflater.inflate(R.layout.fragment_general_page, null);

		//初始化views.对WebView的一些样式配置等
		initViews(_rootView);

		return _rootView;
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// The WebView is detached from its container before it is destroyed. Any exception during
		// teardown is only logged.
		if (webView!=null)
			try
			{
				if (contentLayout!=null)
					contentLayout.removeView(webView);
				//先清掉此WebView中的所有views
				webView.removeAllViews();
				webView.destroy();
			} catch (Exception e)
			{
				e.printStackTrace();
			}
	}

}
