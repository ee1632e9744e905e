package com.brarerio.android.colleague.loader;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.count.ReflectModelParser;
import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.network.RequestHelper;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads a paged list from a url, keeping parsed items and the last pager state.
 */
public class PagedLoader {
    public Pager pager;
    public Vector<JSONModel> items = new Vector<JSONModel>();
    protected String url;
    private int pageNo;
    private int pageSize;
    public DataCallback listener;
    protected boolean refreshing = false;
    private JSONModel model;

    public PagedLoader() {
        pager = new Pager();
    }

    public PagedLoader(String url) {
        this.url = url;
        pager = new Pager();
        pageNo = 1;
        // pageSize is set but never sent; only pageNo goes into the request.
        pageSize = 2;
    }

    /**
     * setModel must be called before a load, or parsing fails on a null model.
     */
    private JSONModel cloneModel() {
        return model.clone();
    }

    private void request(RequestParams params) {
        RequestHelper.send(url, params, new PagedLoaderCallback(this));
    }

    /**
     * onParsed runs before parsing, so subclasses see the raw response first.
     */
    public void handleResult(JSONObject object) {
        onParsed(object);
        parseData(object);

        if (object.has("unreadnum"))
            handleUnreadCount(object);

        if (object.has("userids"))
            handleUserIds(object);
        onComplete();
    }

    void handleFailure(String message) {
        onFailure(message);
    }

    private void handleUserIds(JSONObject object) {
        try {
            String ids = object.getString("userids");
            AppPrefs.saveUserIds(ids);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void handleUnreadCount(JSONObject object) {
        try {
            int count = object.getInt("unreadnum");
            CurrentUserHolder.getInstance().getCurrentUser().setUnreadnum(count);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 从json中解析列表
     */
    private void parseItems(JSONObject data) {
        try {
            // refreshing means appending the next page; otherwise the list is replaced.
            if(!refreshing)
                this.items.removeAllElements();
            //获取json数据列表
            JSONArray items = data.getJSONArray("data");

            for (int i = 0; i < items.length(); i++) {
                JSONObject json = items.getJSONObject(i);
                JSONModel models = ReflectModelParser.fillModel(
                        cloneModel(), json);
                this.items.add(models);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected RequestParams addPageParams(RequestParams args) {
        args.put("pageNo", pageNo + "");
        return args;
    }

    public void setModel(JSONModel obj) {
        model = obj;
    }

    protected void onFailure(String error) {
        if (listener != null) {
            listener.onFailure(error);
        }
    }

    protected void onParsed(JSONObject data) {
    }

    /**
     * refresh true loads the next page, e.g. currentPage 2 requests pageNo 3; false restarts at
     * page 1.
     */
    public void load(boolean refresh, RequestParams args) {
        refreshing = refresh;
        if (!refresh)
            pageNo = 1;
        else if(pager == null)
            return;
        else
            pageNo = pager.currentPage + 1;
        request(addPageParams(args));
    }

    protected void onComplete() {
        if (listener != null) {
            listener.onSuccess(items);
        }
    }

    public void setUrl(String _url) {
        url = _url;
        pageNo = 1;
        pageSize = 2;
    }

    /**
     * Returns null when "pager" is missing; a malformed pager keeps the fields read before the
     * error.
     */
    protected Pager parsePager(JSONObject data) {
        Pager pager = null;
        if (data.has("pager")) {
            try {
                JSONObject pagerItem = data.getJSONObject("pager");
                pager = new Pager();
                pager.posttime = pagerItem.optString("posttime", null);
                pager.currentPage = pagerItem.getInt("currentPage");
                pager.pageSize = pagerItem.getInt("pageSize");
                pager.startRow = pagerItem.getInt("startRow");
                pager.totalPages = pagerItem.getInt("totalPages");
                pager.totalRows = pagerItem.getInt("totalRows");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return pager;
    }

    protected void parseData(JSONObject data) {
        parseItems(data);
        pager = parsePager(data);
    }
}
