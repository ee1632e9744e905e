package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Base of the small pick screens of the school forms: a title, a confirm button and a list of
 * code-table entries (one or up to maxPicks checked). Subclasses give the entries and take the
 * picked ones.
 */
public abstract class BasePickActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	TextView titleView;
	ListView listView;
	ArrayList<SelectionItem> items = new ArrayList<SelectionItem>();
	ArrayAdapter<String> adapter;
	/** More than 1 allows several checked entries, 1 picks on the first tap. */
	int maxPicks = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		LinearLayout bar = new LinearLayout(this);
		titleView = new TextView(this);
		bar.addView(titleView, new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		Button confirm = new Button(this);
		confirm.setText("确定");
		confirm.setOnClickListener(this);
		bar.addView(confirm);
		root.addView(bar);
		listView = new ListView(this);
		root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0,
				1f));
		setContentView(root);

		// Missing extras become an empty Bundle, so readExtras never gets null.
		readExtras(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
		// readExtras must set maxPicks before this point. The choice mode and the row layout are
		// fixed here, and later changes don't reach them.
		listView.setChoiceMode(maxPicks > 1 ? ListView.CHOICE_MODE_MULTIPLE
				: ListView.CHOICE_MODE_SINGLE);
		adapter = new ArrayAdapter<String>(this, maxPicks > 1
				? android.R.layout.simple_list_item_multiple_choice
				: android.R.layout.simple_list_item_single_choice);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		showItems(loadItems());
	}

	/** Shows the entries, checking those whose code is in the comma list of checkedCodes(). */
	void showItems(ArrayList<SelectionItem> list) {
		// Names are added in the same order as items, so a list position is also an index into
		// items.
		items = list;
		adapter.clear();
		// The wrapping commas make the match whole-code. With "12,3", the code "3" matches ",3,"
		// but the code "1" does not.
		String checked = "," + checkedCodes() + ",";
		for (int i = 0; i < items.size(); i++) {
			adapter.add(items.get(i).name);
			listView.setItemChecked(i, checked.contains("," + items.get(i).value + ","));
		}
	}

	/** Reads the extras (title, current codes, maxPicks). */
	abstract void readExtras(Bundle extras);

	abstract ArrayList<SelectionItem> loadItems();

	/** The codes checked when the screen opens, comma-separated. */
	abstract String checkedCodes();

	/** Hands the picked entries back (and closes the screen). */
	abstract void onPicked(ArrayList<SelectionItem> picked);

	/**
	 * Checked positions are mapped back to entries by index.
	 */
	ArrayList<SelectionItem> checkedItems() {
		ArrayList<SelectionItem> picked = new ArrayList<SelectionItem>();
		for (int i = 0; i < items.size(); i++) {
			if (listView.isItemChecked(i)) {
				picked.add(items.get(i));
			}
		}
		return picked;
	}

	/**
	 * Returns the names or the codes, comma-joined; an empty list gives "".
	 */
	static String join(ArrayList<SelectionItem> picked, boolean names) {
		StringBuilder text = new StringBuilder();
		for (SelectionItem item : picked) {
			if (text.length() > 0) {
				text.append(",");
			}
			text.append(names ? item.name : item.value);
		}
		return text.toString();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// With a single pick, a tap checks the row and confirms at once.
		if (maxPicks <= 1) {
			onClick(view);
		} else if (checkedItems().size() > maxPicks) {
			listView.setItemChecked(position, false);
			Toast.makeText(this, "最多选择" + maxPicks + "项", Toast.LENGTH_SHORT).show();
		}
	}

	/** Confirm. */
	@Override
	public void onClick(View v) {
		ArrayList<SelectionItem> picked = checkedItems();
		// Confirming with nothing checked keeps the screen open.
		if (picked.isEmpty()) {
			Toast.makeText(this, "请至少选择一项", Toast.LENGTH_SHORT).show();
			return;
		}
		onPicked(picked);
	}
}
