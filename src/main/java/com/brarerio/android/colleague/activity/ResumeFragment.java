/*
 * Shows a user's resume page in a WebView that is created at runtime inside the fragment's layout.
 * onCreateView runs three steps in order: loadArguments picks the user id, initViews builds the
 * WebView, and setupWebView configures it and loads the resume URL. Each step relies on fields set
 * by the step before it.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.R;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.model.ColleagueUser;

@SuppressLint("SetJavaScriptEnabled")
public class ResumeFragment extends Fragment {
	private View rootView;
	private boolean isMySpace = false;

	private String userId;

	ProgressBar progressBar;

	ColleagueUser user;
	private LinearLayout webContainer;
	private WebView webView;

	private void loadArguments() {
		user = CurrentUserHolder.getInstance().getCurrentUser();
		Intent intent = getActivity().getIntent();
		isMySpace = intent.getBooleanExtra("isMySpace", false);
		// The isMySpace extra decides whose resume is shown: the current user's own id when true,
		// otherwise the "userid" extra passed by the caller.
		if (isMySpace) {
			userId = user.getUserid();
		} else {
			userId = intent.getStringExtra("userid");
		}
	}

	private void initViews() {
		progressBar = (ProgressBar) rootView
				.findViewById(R.id.resume_progress_bar);
		webContainer = (LinearLayout) rootView
				.findViewById(R.id.web_view_container);
		// The WebView is built in code from the activity context and fills the container, so it is
		// not declared in the layout file.
		webView = new WebView(getActivity());
		webContainer.addView(webView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
	}

	/*
	 * 获取简历Url
	 */
	private void setupWebView() {
		webView.setVerticalScrollBarEnabled(false);
		WebSettings settings = webView.getSettings();
		settings.setUseWideViewPort(true);
		settings.setSupportZoom(true);
		settings.setLoadWithOverviewMode(true);
		settings.setLoadsImagesAutomatically(true);
		settings.setDomStorageEnabled(true);
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		settings.setAppCacheEnabled(true);
		String appCacheDir = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/colleaguecache";
		settings.setAppCachePath(appCacheDir);
		settings.setJavaScriptEnabled(true);
		webView.requestFocus();
		// The query carries the chosen userId plus the current user's auth id, so user from
		// loadArguments must be non-null here.
		String resumeUrl = "https://api.service.example/jsp/PersonResume.jsp?userid="
				+ userId + "&authId=" + user.getAuthId() + "&message=message";
		webView.loadUrl(com.brarerio.android.colleague.network.RequestHelper.resolveUrl(resumeUrl));

		webView.setWebViewClient(new ResumeWebViewClient(this));
		webView.setWebChromeClient(new ResumeWebChromeClient(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflating with a null parent means the layout root's own layout parameters are not
		// resolved against the container.
		rootView = inflater.inflate(R.layout.fragment_resume, null);

		loadArguments();

		initViews();

		setupWebView();
		return rootView;
	}
}
