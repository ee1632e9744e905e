/*
 * Shows a paged list from a PagedLoader together with a one-row strip of photos that are fetched
 * separately. onCreateView first runs initialize, which reads the target user from
 * ActivityColleagueSpace, starts the first page and wires up the subclass's adapter, loader, model
 * and response callback. It then inflates the views and fetches the photos once. Paged results
 * come back through ColleagueResponseCallback to onDataLoaded or onRequestFailed, and photo
 * results come through ListResponseCallback into the shared photos list and layoutGrid. The
 * loading flag is set in requestData and cleared by both result methods, and while it is set
 * ColleagueScrollListener starts no further page.
 */
package com.brarerio.android.colleague.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.activity.ActivityColleagueSpace;
import com.brarerio.android.colleague.activity.ActivityPhotoWall;
import com.brarerio.android.colleague.activity.BaseFragment;
import com.brarerio.android.colleague.adapter.JsonModelAdapter;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.loader.PagedLoader;
import com.brarerio.android.colleague.model.Data;
import com.brarerio.android.colleague.model.JSONModel;

import java.util.ArrayList;
import java.util.Vector;

public abstract class ColleagueListFragment extends BaseFragment {
	/**
	 * Set by initAdapter from the subclass's createAdapter; the scroll listener compares its count
	 * with the last visible row.
	 */
	JsonModelAdapter adapter;
	protected ListView listView;
	private GridView photoGrid;
	private RelativeLayout emptyView;
	private View footerView;
	private TextView footerText;
	private PagedLoader dataSource;
	private String userId;
	private String url;
	protected RequestParams params;
	/**
	 * True from requestData until onDataLoaded or onRequestFailed runs; while it is true,
	 * scrolling to the bottom requests nothing.
	 */
	boolean loading = false;
	/**
	 * Outlives view recreation, so onCreateView fetches photos only on its first call.
	 */
	private boolean initialized = false;

	/**
	 * Copied from the activity in initialize; it decides whose photos buildRequestParams asks for
	 * and is passed on to the picture viewer.
	 */
	boolean isSelf = false;
	/**
	 * lastFirstVisible and scrolling let ColleagueScrollListener tell the scroll direction;
	 * scrolling is true only between a touch or fling and the next idle state.
	 */
	int lastFirstVisible = 0;
	boolean scrolling = false;
	/**
	 * ListResponseCallback appends to this list and onActivityResult clears it before a reload;
	 * its size sets the grid's column count and width.
	 */
	ArrayList<Data> photos = new ArrayList<Data>();
	private ArrayList<String> tags = new ArrayList<String>();

	/**
	 * usePagedUrl goes straight to the loader: loadFirstPage sends false and the scroll listener
	 * sends true. A target user id from the activity is used before the current user's id. If
	 * getDataSource returns null, nothing is requested.
	 */
	void requestData(boolean usePagedUrl) {
		loading = true;
		final PagedLoader dataSource2 = getDataSource();
		if (dataSource2 != null) {
			RequestParams requestParams = getRequestParams();
			// A null from getRequestParams gets a fresh RequestParams with no userid at all; only a non-null
			// one gets a userid added.
			if (requestParams == null) {
				requestParams = new RequestParams();
			} else {
				if (userId != null) {
					requestParams.add("userid", userId);

				} else {
					requestParams.add("userid", CurrentUserHolder.getInstance()
							.getCurrentUser().getUserid());
				}
			}
			dataSource2.load(usePagedUrl, requestParams);
		}
	}

	private void onReload() {
		loadPhotos();
	}

	/**
	 * Creates and lays out photo views.
	 */
	void layoutGrid() {
		updateEmptyView();

		DisplayMetrics metrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay()
				.getMetrics(metrics);
		// Each cell is 72 dp in pixels, and one column per photo with width count × cell makes a
		// single row; for example 4 photos at density 2 give a 576 × 144 px strip.
		int d = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				72, getActivity().getResources().getDisplayMetrics());
		// A new adapter over the shared photos list is set on every call.
		final PhotoGridAdapter adapter = new PhotoGridAdapter(this);
		photoGrid.setAdapter(adapter);
		photoGrid.setNumColumns(photos.size());
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				adapter.getCount() * d, d);

		photoGrid.setLayoutParams(params);
	}

	/**
	 * The photo request uses the logged-in user's own id when isSelf, otherwise the activity's
	 * target user; authId always comes from the logged-in user.
	 */
	private RequestParams buildRequestParams() {
		ActivityColleagueSpace activity = (ActivityColleagueSpace) getActivity();
		RequestParams paramsPhoto = new RequestParams();
		paramsPhoto.put("authId", activity.getLoginUser().getAuthId());
		if (isSelf) {
			paramsPhoto.put("userid", activity.getLoginUser().getUserid());
		} else {
			paramsPhoto.put("userid", activity.getTargetUserId());
		}
		return paramsPhoto;
	}

	protected int getLayoutId() {
		return R.layout.fragment_search_result;
	}

	/**
	 * Adding the footer before setAdapter and removing it straight away lets the list accept the
	 * footer later on platform versions that allow addFooterView only before an adapter is set;
	 * the scroll listener re-adds it when loading more.
	 */
	protected void initViews(View rootView, View view) {
		listView = (ListView) rootView.findViewById(R.id.list_search);
		emptyView = (RelativeLayout) rootView.findViewById(R.id.no_data_view);
		listView.addFooterView(view);
		listView.setAdapter(adapter);
		listView.removeFooterView(view);
		listView.requestFocusFromTouch();
		listView.setOnScrollListener(new ColleagueScrollListener(this, view));
	}

	/**
	 * Only a message containing the out-of-range page text switches the footer to the
	 * no-more-content text; other failures leave it unchanged.
	 */
	protected void onRequestFailed(String message) {
		loading = false;// 数据加载完毕
		if (message != null && message.contains("输入页码超出范围")) {
			footerText.setText("没有更多的内容");
		}
	}

	/**
	 * The empty view shows only when this batch and the photo list are both empty. Otherwise the
	 * onDataChanged hook runs before the adapter redraws, so subclass state that follows the items
	 * is brought up to date first.
	 */
	protected void onDataLoaded(Vector<JSONModel> items) {
		listView.removeFooterView(footerView);
		loading = false;
		if (items.size() == 0 && photos.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.INVISIBLE);
			onDataChanged();
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Returns null only when the subclass supplies no loader.
	 */
	protected Vector<JSONModel> getItems() {
		return getDataSource() != null ? getDataSource().items : null;
	}

	public void loadPhotos() {
		RequestParams requestParams = buildRequestParams();
		ColleagueApi.getInstance().findAllPhotowall(requestParams,
				new ListResponseCallback(this));
	}

	/**
	 * Runs on each onCreateView before anything is inflated, so the adapter exists by the time
	 * initViews sets it on the list.
	 */
	protected void initialize() {
		ActivityColleagueSpace activity = (ActivityColleagueSpace) getActivity();
		userId = activity.getTargetUserId();
		isSelf = activity.isSelf();
		loadFirstPage();
		initAdapter();
		initDataSource();
		initUrl();
		initCallback();
	}

	protected void initAdapter() {
		adapter = createAdapter();
	}

	protected void initDataSource() {
		dataSource = getDataSource();
		dataSource.setModel(createModel());
	}

	protected void initUrl() {
		url = getUrl();
	}

	protected void initCallback() {
		getDataSource().listener = new ColleagueResponseCallback(this);
	}

	/**
	 * getDataSource is called repeatedly and has to return the same loader each time, because the
	 * model and listener are set on it only once.
	 */
	abstract RequestParams getRequestParams();

	abstract String getUrl();

	abstract JsonModelAdapter createAdapter();

	abstract PagedLoader getDataSource();

	abstract JSONModel createModel();

	/**
	 * Request code 100 matches onActivityResult, so coming back from the wall can start a photo
	 * reload.
	 */
	public void openPhotoWall() {
		Intent i = new Intent(getActivity(), ActivityPhotoWall.class);
		i.putExtra("data", photos);
		startActivityForResult(i, 100);
	}

	public void updateEmptyView() {
		if (getDataSource().items.size() == 0 && photos.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.INVISIBLE);
		}
	}

	public void loadFirstPage() {
		requestData(false);
	}

	protected void onDataChanged() {
	};

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reloads only for request 100 returning one of result codes 150, 1 or 160.
		if (requestCode == 100
				&& (resultCode == 150 || resultCode == 1 || resultCode == 160)) {
			// Cleared first because ListResponseCallback appends, so reloading into the old list
			// would show every photo twice.
			photos.clear();
			onReload();
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		initialize();
		View rootView = inflater.inflate(getLayoutId(), null);
		footerView = inflater.inflate(R.layout.item_search_list_footer, null);
		footerText = (TextView) footerView.findViewById(R.id.footer_text);
		initViews(rootView, footerView);
		photoGrid = (GridView) rootView.findViewById(R.id.gv_search_photo);
		// The photos are loaded once; a view made again shows those already loaded.
		if (!initialized) {
			initialized = true;
			onReload();
		} else if (photos.size() > 0) {
			layoutGrid();
		}
		return rootView;
	}

}
// 签名里的 rootView 是“这个 Fragment 最终要返回的主 View”

// footerView 是“每次要加到 ListView 底部，但只有在需要加载更多时才显示一下的临时 View ”
