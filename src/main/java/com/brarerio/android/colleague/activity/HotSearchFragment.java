/*
 * Drives the colleague search screen. It first requests hot words and shows them as tags beside
 * the user's saved history. It then runs paged person searches from typed text, a tag or a history
 * entry, or a random-colleague request from the first tag. One request path from BasePagedFragment
 * serves every case: isSearching and isRandom pick the URL in getUrl and the parameters in
 * getRequestParams, and onSuccess sends each reply to onHotWords or onSearchResult by isSearching.
 * History is a per-user list kept through SharedPrefsObjectStore, and the package's listener
 * classes read and set the package-private fields directly as shared state.
 */
package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.adapter.HotSearchAdapter;
import com.brarerio.android.colleague.adapter.SearchResultAdapter;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.count.SharedPrefsObjectStore;
import com.brarerio.android.colleague.fragment.BasePagedFragment;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.model.HotSearchHistory;
import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.model.Search;
import com.brarerio.android.colleague.widget.XCFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索
 */
public class HotSearchFragment extends BasePagedFragment
{

    RelativeLayout emptyView;
    XCFlowLayout hotWordsLayout;
    LinearLayout historyContainer;
    /**
     * Both are looked up from the same view id, so they are one ListView: a result adapter
     * replaces the history adapter, and hiding one hides the other.
     */
    ListView historyList, resultList;
    EditText searchInput;
    SearchResultAdapter resultAdapter;
    TextView hotWordsLabel;
    LinearLayout clearContainer;
    RequestParams requestParams;

    View clearHistoryFooter, loadMoreFooter;
    /**
     * Holds the stored history after loadHistory or saveHistory; it is null when nothing was ever
     * saved for this user.
     */
    List<HotSearchHistory> searchHistory;

    public String keyword;
    /**
     * Backing list of resultAdapter; onSearchResult stores here the list that parseList returns.
     */
    Vector<JSONModel> pageItems = new Vector<>();
    /**
     * False until the first search starts, and until then every reply is treated as hot words.
     */
    boolean isSearching = false;
    List<String> hotWords = null;
    /**
     * Text shown on the third hot-word tag, possibly shortened; tapping that tag searches for this
     * value, not the full word.
     */
    String lastHotWord;
    /**
     * Only read while isSearching is true: true selects the random endpoint and drops the search
     * parameter.
     */
    boolean isRandom = false;

    /**
     * Rounds dp to pixels half up, e.g. 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px. When the
     * density can't be read, as with a null context, it falls back to the dp value truncated.
     */
    public static int dipToPx(Context context, float dipValue)
    {
        float density = 1;
        int m = 0;
        try
        {
            density = context.getResources().getDisplayMetrics().density;
            m = (int) (dipValue * density + 0.5f);
            return m;
        }
        catch (Exception e)
        {
            return (int) (dipValue);
        }
    }

    /**
     * Adds one tag per hot word in list order. The first three tags get HotWordClickListener and
     * the rest get HotWordItemClickListener, each given its index.
     */
    private void showHotWords()
    {

        // One margin object is shared by every tag: 10 dp on the right and 12 dp below.
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
              ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.rightMargin = dipToPx(getActivity(), 10);
        lp.bottomMargin = dipToPx(getActivity(), 12);
        for (int i = 0; i < hotWords.size(); i++)
        {

            TextView tvTags = new TextView(getActivity());
            if (i < 3) {
                if (i == 2) {

                    lastHotWord = hotWords.get(i);
                    if (lastHotWord != null)
                    {
                        int size = lastHotWord.length();
                        // The third word is cut by length: under four characters keeps the first
                        // character, exactly four keeps two ("abcd" gives "ab"), and longer words
                        // stay whole.
                        if (size < 4) {
                            lastHotWord = "" + lastHotWord.subSequence(0, 1);
                            tvTags.setText(lastHotWord);
                        } else if (size == 4) {
                            lastHotWord = "" + lastHotWord.subSequence(0, 2);
                            tvTags.setText(lastHotWord);
                        } else {
                            tvTags.setText(lastHotWord);
                        }
                    }
                    else
                    {
                        tvTags.setText(lastHotWord);
                    }
                } else {
                    tvTags.setText(hotWords.get(i));
                }
                tvTags.setTextSize(12);
                // The first tag, the random-search one, gets its own background and colour.
                if (i == 0) {
                    tvTags.setBackgroundResource(2130838269);
                    tvTags.setTextColor(0xff00b19d);
                } else {
                    tvTags.setBackgroundResource(2130838268);
                    tvTags.setTextColor(0xff333333);
                }
                tvTags.setGravity(Gravity.CENTER);
                tvTags.setHeight(dipToPx(getActivity(), 30));
                tvTags.setOnClickListener(new HotWordClickListener(this, i));

            } else {
                tvTags.setText(hotWords.get(i));
                tvTags.setBackgroundResource(2130838268);
                tvTags.setTextSize(12);
                tvTags.setTextColor(0xff333333);
                tvTags.setGravity(Gravity.CENTER);
                tvTags.setHeight(dipToPx(getActivity(), 30));
                tvTags.setOnClickListener(new HotWordItemClickListener(this, i));
            }
            hotWordsLayout.addView(tvTags, lp);
        }
    }

    @Override
    public int getLayoutId()
    {
        return 2130903056;
    }

    /**
     * Routing uses isSearching only, so once any search has begun, every later reply, including
     * load-more pages, is read as a search result.
     */
    @Override
    public void onSuccess(Object object)
    {
        if (isSearching)
        {
            onSearchResult(object);
        }
        else
        {
            onHotWords(object);
        }
    }

    /**
     * The flags and keyword are set, and the keyword is saved to history, before loadPage, so
     * getUrl and getRequestParams build a manual search request.
     */
    public void search(String keyword)
    {

        isSearching = true;
        isRandom = false;//手动搜索
        this.keyword = keyword;
        // Clearing the box makes getRequestParams send this keyword instead of the box text.
        searchInput.setText("");
        resetHistoryView();
        saveHistory(keyword);
        historyContainer.setVisibility(View.GONE);
        historyList.setVisibility(View.GONE);
        loadPage(false);
        // The result adapter is rebuilt over pageItems and replaces the history adapter on the
        // shared ListView.
        setupResultAdapter();
        hideKeyboard();
    }

    @Override
    public void initViews()
    {
        bindFlowViews();
        bindViews();
    }

    /**
     * Failed requests are ignored, leaving the screen as it was.
     */
    @Override
    public void onFailure(Object data)
    {
    }


    /**
     * Reloads the stored list, moves an equal entry to the end or appends a new one, then writes
     * the whole list back. For example, [a, b, c] with "a" becomes [b, c, a], and the field then
     * matches the store.
     */
    public void saveHistory(String keyword)
    {
        boolean isExist = false;
        ColleagueUser currentUser = CurrentUserHolder.getInstance()
              .getCurrentUser();
        String userId = "";
        if (currentUser != null)
        {
            userId = currentUser.getUserid();
        }
        searchHistory = loadHistory();
        if (searchHistory == null)
        {
            searchHistory = new ArrayList<HotSearchHistory>();
        }
        if (searchHistory != null)
        {
            int size = searchHistory.size();
            for (int i = 0; i < size; i++) 
            {
                if (searchHistory.get(i).content.equals(keyword)) 
                {
                    // Removing and re-adding keeps the size unchanged, so the fixed loop bound
                    // stays valid.
                    searchHistory.remove(i);
                    searchHistory.add(new HotSearchHistory(keyword));
                    isExist = true;
                }
            }
            if (!isExist) 
            {
                searchHistory.add(new HotSearchHistory(keyword));
            }
        }
        else
        {
            searchHistory.add(new HotSearchHistory(keyword));
        }
        SharedPrefsObjectStore.saveObject(
              getActivity(),
              "hot_search" + userId,
              searchHistory);
    }

    /**
     * A null result from parseHints leaves the tags and the history list untouched.
     */
    public void onHotWords(Object object)
    {
        this.hotWords = parseHints("" + object);
        if (hotWords != null)
        {
            showHotWords();
            setupHistoryAdapter();
        }
    }

    /**
     * Shows the empty view when no items were parsed; otherwise it reveals the list and refreshes
     * its adapter.
     */
    public void onSearchResult(Object object)
    {
        JSONObject json = null;
        try
        {
            // If the reply isn't JSON, the error is printed and json stays null when passed to
            // parsePager.
            json = new JSONObject("" + object);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        this.pageItems = parseList("" + object, pageItems);
        this.pager = parsePager(json);
        if (this.pageItems.size() == 0)
        {
            resultList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
        else
        {
            // The list is GONE after search() or a tag tap hides the shared ListView, so the first
            // non-empty reply shows it again.
            if (resultList.getVisibility() == View.GONE)
            {
                resultList.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
            // Drops the loading footer that LoadMoreScrollListener adds before requesting the next
            // page.
            resultList.removeFooterView(loadMoreFooter);
            resultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Must run after bindFlowViews, because register also wires clearContainer, which that method
     * binds.
     */
    public void bindViews()
    {
        hotWordsLabel = (TextView) rootView.findViewById(R.id.tv_hot_words);
        searchInput = (EditText) rootView.findViewById(R.id.et_search_box);
        loadMoreFooter = LayoutInflater.from(getActivity())
              .inflate(2130903488, null);
        clearHistoryFooter = LayoutInflater.from(getActivity())
              .inflate(2130903389, null);
        resultList = (ListView) rootView.findViewById(R.id.lv_hot_search);
        emptyView = (RelativeLayout) rootView.findViewById(R.id.layout_empty);

        resultList.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        resultList.addFooterView(loadMoreFooter);
        resultList.removeFooterView(loadMoreFooter);
        resultList.requestFocusFromTouch();
        // Load-more is triggered from scrolling; LoadMoreScrollListener reads pager and the footer
        // from this fragment.
        resultList.setOnScrollListener(new LoadMoreScrollListener(this));
        register();
    }

    public void bindFlowViews()
    {
        hotWordsLayout = (XCFlowLayout) rootView.findViewById(R.id.layout_hot_words);
        historyList = (ListView) rootView.findViewById(R.id.lv_hot_search);
        historyContainer = (LinearLayout) rootView.findViewById(R.id.layout_hots);
        clearContainer = (LinearLayout) rootView.findViewById(R.id.layout_clearinput);
        historyList.setDivider(null);//清除divider
        // Requests hot words. isSearching is still false here and searchInput is not bound yet;
        // getRequestParams reads searchInput only during a search.
        loadPage(false);
    }

    /**
     * Takes the clear-history footer off the list; if the list isn't bound, the footer is hidden
     * instead.
     */
    public void resetHistoryView()
    {
        if (historyList != null)
        {
            historyList.removeFooterView(clearHistoryFooter);
        }
        else
        {
            clearHistoryFooter.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the list stored under "hot_search" plus the user id, or just "hot_search" with no
     * user. The cast is unchecked, so that key must hold a List of HotSearchHistory.
     */
    public List<HotSearchHistory> loadHistory()
    {
        ColleagueUser currentUser = CurrentUserHolder.getInstance()
              .getCurrentUser();
        String userId = "";
        if (currentUser != null)
        {
            userId = currentUser.getUserid();
        }
        return (List<HotSearchHistory>) SharedPrefsObjectStore.getInstance()
              .loadObject(getActivity(), "hot_search" + userId);
    }

    /**
     * Uses the decor view's window token so the keyboard closes whichever view holds focus.
     */
    public void hideKeyboard()
    {
        InputMethodManager imm = (InputMethodManager) getActivity()
              .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
        {
            imm.hideSoftInputFromWindow(getActivity().getWindow()
                  .getDecorView()
                  .getWindowToken(), 0);
        }
    }

    /**
     * Builds fresh parameters on every call: authId only when a user is signed in, and search only
     * for a manual search.
     */
    @Override
    public RequestParams getRequestParams()
    {
        ColleagueUser colleagueUser = CurrentUserHolder.getInstance().getCurrentUser();
        requestParams = new RequestParams();
        if(colleagueUser != null)
        {
            requestParams.add("authId", colleagueUser.getAuthId());
        }

        if (this.isSearching && !isRandom)
        {
            // The concatenated text is never null, so the empty check alone decides. Typed "li"
            // sends search=li, while an empty box, as after search(), sends the keyword field.
            if ( "" + searchInput.getText() != null && !"".equals("" + searchInput.getText()))
            {
                requestParams.add("search", "" + searchInput.getText());//输入框
            }
            else
            {
                requestParams.add("search", keyword);//历史关键字
            }
        }
        return requestParams;
    }

    /**
     * Manual search, random search and hot words each have their own endpoint, chosen by
     * isSearching and then isRandom.
     */
    @Override
    public String getUrl()
    {
        if (isSearching)
        {
           if(!isRandom) return "https://api.colleague.example/searchPersonList";
           else return "https://api.colleague.example/randomTongshi";
        }
        else
        {
            return "https://api.colleague.example/searchHotword";
        }
    }

    public void setupResultAdapter()
    {
        resultAdapter = new SearchResultAdapter(getActivity(), pageItems);
        resultList.setAdapter(resultAdapter);
    }

    /**
     * Reloads history and attaches the clear footer whenever a stored list exists, but sets the
     * adapter only when that list is non-empty.
     */
    public void setupHistoryAdapter()
    {
        searchHistory = loadHistory();
        if(searchHistory != null)
        {
            historyList.addFooterView(clearHistoryFooter);
        }

        if (searchHistory != null)
        {
            if (searchHistory.size() != 0)
            {
                historyList.setAdapter(new HotSearchAdapter(getActivity(),
                      searchHistory, this));
            }
        }
        else
        {
            historyList.removeFooterView(clearHistoryFooter);
        }
    }

    @Override
    public JSONModel createModel()
    {
        return new Search();
    }

    /**
     * Wires the label, the box's search action and text watcher, the clear-input area and the
     * clear-history footer to their listener classes.
     */
    public void register()
    {
        hotWordsLabel.setOnClickListener(new FinishClickListener(this));
        searchInput.setOnEditorActionListener(new SearchEditorActionListener2(this));
        searchInput.addTextChangedListener(new SearchInputWatcher2(this));
        clearContainer.setOnClickListener(new ClearInputClickListener(this));
        clearHistoryFooter.setOnClickListener(new ClearHistoryClickListener(this));
    }
}
