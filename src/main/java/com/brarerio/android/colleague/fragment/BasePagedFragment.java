/*
 * Base fragment for page-by-page loading that calls RequestHelper directly and receives the
 * responses as its own DataCallback. loadPage picks the page number, 1 for a fresh load or the
 * current page plus one for more, puts it into the subclass parameters and sends the request to
 * the subclass URL. Subclasses parse responses with parsePager and parseList; parseList either
 * rebuilds or extends the shared item vector, depending on loadMore. parseHints builds search hint
 * strings from a different response shape.
 */
package com.brarerio.android.colleague.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.activity.BaseFragment;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.count.ReflectModelParser;
import com.brarerio.android.colleague.loader.Pager;
import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.network.RequestHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BasePagedFragment extends BaseFragment implements DataCallback{
	public View rootView;
	protected boolean loadMore = false;
	private int pageNo;
	/**
	 * Starts as an empty Pager. parsePager can return null, and with a null pager loadPage(true)
	 * sends nothing.
	 */
	public Pager pager = new Pager();
	public abstract String getUrl();
	public abstract RequestParams getRequestParams();
	public abstract JSONModel createModel();

	public int getLayoutId(){
		return R.layout.fragment_company_list;
	}
	/**
	 * Returns null when there is no "pager" key. If a field is missing, the exception is logged
	 * and a Pager filled up to that field is returned.
	 */
	protected Pager parsePager(JSONObject jsonObject) {
		Pager pager = null;

		if (jsonObject.has("pager")) {
			try {
				JSONObject js = jsonObject.getJSONObject("pager");
				pager = new Pager();
				pager.currentPage = js.getInt("currentPage");
				pager.pageSize = js.getInt("pageSize");
				pager.startRow = js.getInt("startRow");
				pager.totalPages = js.getInt("totalPages");
				pager.totalRows = js.getInt("totalRows");
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		return pager;
	}
	/**
	 * Changes items only when the text contains "data" somewhere; a null s becomes "null" and is
	 * returned unchanged. On a fresh load the vector is cleared first, so a parse failure
	 * afterwards leaves it empty or partly filled. Rows are appended in array order.
	 */
	public Vector<JSONModel> parseList(String s,Vector<JSONModel> items){
		if(String.valueOf(s).contains("data")){
			if(!loadMore) items.clear();
			JSONObject json;
			try {
				json = new JSONObject(s);
				JSONArray js = json.getJSONArray("data");
				for (int i = 0; i < js.length(); i++) {
					JSONModel item = createModel();
					// The instance returned by fillModel is what gets stored.
					item = ReflectModelParser.fillModel(item, js.getJSONObject(i));
					items.add(item);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return items;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(getLayoutId(), null);
		initViews();
		return rootView;
	}
	public void initViews() {
	}

	@Override
	public void onFailure(Object obj) {
		
	}
	@Override
	public void onSuccess(Object data) {
		
	}
	/**
	 * up=true asks for the next page (currentPage 3 gives pageNo 4), and up=false resets to 1.
	 * pageNo is written into the object from getRequestParams, so if a subclass returns a shared
	 * object, it keeps the last pageNo.
	 */
	public void loadPage(boolean up){
		this.loadMore = up;
		RequestParams requestParams = getRequestParams();
		if(!up){
			pageNo = 1;
		}else{
			if(pager == null) return;
			pageNo = pager.currentPage+1;
		}
		requestParams.put("pageNo", ""+pageNo);
		RequestHelper.send(getUrl(), requestParams, this);
	}
	/**
	 * Expects a "data1" array with at least one object and a "data" array of hot words. The list
	 * starts with a fixed search prompt, followed by the department, the name and each hotword.
	 * getString throws on a missing key, so parsing stops at that point and returns the hints
	 * gathered so far.
	 */
	protected List<String> parseHints(String s){
		List<String> hints = new ArrayList<String>();
		JSONObject json;
        try {
            json = new JSONObject(s);
            JSONArray array = json.getJSONArray("data1");
            JSONObject obj = array.getJSONObject(0);
            hints.add("随机搜同事");
            String department = obj.getString("departmentname");
            if(department != null){
                hints.add(department);
            }
            String n = obj.getString("name");
            if(n != null){
                hints.add(n);
            }
            JSONArray array2 = json.getJSONArray("data");
            for(int i=0;i<array2.length();i++){
                obj = array2.getJSONObject(i);
                String d = obj.getString("hotword");
                if(d != null){
                    hints.add(d);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
		return hints;
		
	}
}
