package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.colleague.manager.UserManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Calendar;
import java.util.Collection;
import java.util.Vector;

/**
 * One row of a profile form: bound to a row view (clicked to edit) and a value view (shows the
 * value). The kind decides how the value is edited; screens started for a result set the pending
 * request kind of the BaseActivity2, whose onActivityResult hands the value back by key
 * (setDisplayValue / setSavedValue) or, for a picture, to getPicker(). The FieldItem and
 * FieldSelector names and the kinds' names are thin subclasses of this class.
 */
public class InfoItem implements View.OnClickListener, DialogInterface.OnClickListener,
		DatePickerDialog.OnDateSetListener {

	static final int KIND_NONE = 0; // shown only
	static final int KIND_PHOTO = 1; // gallery pick (and crop) through ImagePickHelper
	static final int KIND_TEXT = 2; // ActivityInput
	static final int KIND_SEX = 3; // choice dialog, saved as "1" male / "2" female
	static final int KIND_LIST = 4; // ActivityListSelection (a dictionary list or places)
	static final int KIND_SCHOOL = 5; // ActivityInputAutoComplete over the school list
	static final int KIND_DATE = 6; // date picker dialog

	/**
	 * Index 0 is code "1" and index 1 is code "2"; show and the dialog handler convert between
	 * them with +1 / -1.
	 */
	private static final String[] SEXES = { "男", "女" };

	final int rowId;
	final int viewId;
	final String label;
	public String key;
	final int kind;
	/** The shown value. */
	String value;
	/** The value sent to the server (an id or code); null when it is the shown value. */
	String savedValue;
	/** Lists: pick a place instead of a dictionary entry. */
	boolean isLocation;
	/** Pickers: opened from the registration flow; pictures: crop after picking. */
	boolean flag;
	/** School: string resource of the input hint. */
	int hint;
	/** Dates: 1 "yyyy-MM", 0 the year only. */
	int dateMode;

	Activity activity;
	View rowView;
	View valueView;
	Picker picker;

	public InfoItem(int rowId, int viewId, String label, String key, String value) {
		this(rowId, viewId, label, key, value, KIND_NONE);
	}

	InfoItem(int rowId, int viewId, String label, String key, String value, int kind) {
		this.rowId = rowId;
		this.viewId = viewId;
		this.label = label;
		this.key = key;
		this.value = value;
		this.kind = kind;
	}

	/** Finds the row and value views under root (or anywhere in the activity) and shows the value. */
	public void bind(View root, Activity activity) {
		// Must be set before find, which falls back to activity.findViewById.
		this.activity = activity;
		rowView = find(root, rowId);
		valueView = find(root, viewId);
		// The label shows as a hint while the value is empty.
		if (valueView instanceof TextView)
			((TextView) valueView).setHint(label);
		show();
		// Only editable kinds listen; a missing row view leaves the item display-only.
		if (kind != KIND_NONE && rowView != null)
			rowView.setOnClickListener(this);
	}

	private View find(View root, int id) {
		View view = root != null ? root.findViewById(id) : null;
		return view != null ? view : activity.findViewById(id);
	}

	public void setDisplayValue(String value) {
		this.value = value;
		show();
	}

	public void setDefaultInput(String value) {
		setDisplayValue(value);
	}

	public void setSavedValue(String value) {
		savedValue = value;
	}

	public String getSavedValue() {
		// Falls back to the shown value, so a plain text item sends what it shows.
		return savedValue != null ? savedValue : value;
	}

	/** Saves the values of the items that can be edited as the signed-in user's profile (key to saved value). */
	static void save(Collection<InfoItem> items) {
		JSONObject values = new JSONObject();
		try {
			for (InfoItem item : items) {
				String value = item.getSavedValue();
				// Skips display-only items, items without a key, and null values; an empty string
				// is still sent.
				if (item.kind != KIND_NONE && item.key != null && item.key.length() > 0 && value != null)
					values.put(item.key, value);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// One call covers all items, even when none qualified.
		UserManager.getInstance().updateProfile(values, null);
	}

	/** Handles the results of the screens this item starts itself (the picture's pick and crop). */
	public Picker getPicker() {
		// Created on first use and kept, so its ImagePickHelper keeps its state between the pick
		// (2) and the crop (3).
		if (picker == null)
			picker = new Picker();
		return picker;
	}

	void show() {
		if (valueView instanceof TextView) {
			String text = value;
			// Only "1" or "2" is mapped ("2" gives index 1); any other value is shown as it is.
			if (kind == KIND_SEX && value != null && value.length() == 1
					&& value.charAt(0) >= '1' && value.charAt(0) <= '2')
				text = SEXES[value.charAt(0) - '1'];
			else if ((kind == KIND_LIST || kind == KIND_SCHOOL) && value != null)
				text = nameOf(value);
			((TextView) valueView).setText(text);
		} else if (valueView instanceof ImageView && value != null
				&& (value.startsWith("file:") || value.startsWith("content:"))) {
			((ImageView) valueView).setImageURI(Uri.parse(value));
		}
	}

	/** The name that a stored code stands for in the table the item's picker lists; other text as it is. */
	private String nameOf(String code) {
		if (isLocation)
			return AddressUtils.getAddressName(code);
		// An empty name means the table has no entry for the code, so the code itself is shown.
		String name = DataManager.getInstance().getSource(key).getValue(code);
		return name.length() > 0 ? name : code;
	}

	@Override
	public void onClick(View v) {
		// Clicks before bind, or while the screen is finishing, are ignored.
		if (activity == null || activity.isFinishing())
			return;
		Intent intent;
		switch (kind) {
		case KIND_PHOTO:
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			// ImagePickHelper takes request 2 as the pick and starts the crop as request 3.
			start(intent, 2);
			break;
		case KIND_TEXT:
			// The request code is the kind (2 text, 4 list, 5 school). Text shares 2 with the
			// picture pick, so InfoFormFragment checks input_field_name first.
			start(inputIntent(ActivityInput.class), kind);
			break;
		case KIND_LIST:
			intent = inputIntent(ActivityListSelection.class);
			intent.putExtra("is_location", isLocation);
			intent.putExtra("isRegister", flag);
			start(intent, kind);
			break;
		case KIND_SCHOOL:
			intent = inputIntent(ActivityInputAutoComplete.class);
			intent.putExtra("hint", hint);
			intent.putExtra("is_register", flag);
			start(intent, kind);
			break;
		case KIND_SEX:
			new AlertDialog.Builder(activity).setTitle(label).setItems(SEXES, this).show();
			break;
		case KIND_DATE:
			Calendar now = Calendar.getInstance();
			int year = now.get(Calendar.YEAR);
			// Zero-based, as the date picker expects.
			int month = 0;
			try {
				// For "yyyy-MM", characters 0-3 are the year and 5-6 the month, which is made
				// zero-based. A value that is not a number keeps the defaults.
				if (value != null && value.length() >= 4)
					year = Integer.parseInt(value.substring(0, 4));
				if (value != null && value.length() >= 7)
					month = Integer.parseInt(value.substring(5, 7)) - 1;
			} catch (NumberFormatException e) {
				// keep the defaults
			}
			// The day is fixed at 1 because it is never stored.
			new DatePickerDialog(activity, this, year, month, 1).show();
			break;
		default:
			break;
		}
	}

	Intent inputIntent(Class<?> screen) {
		Intent intent = new Intent(activity, screen);
		intent.putExtra("title", label);
		intent.putExtra("input_field_name", key);
		intent.putExtra("default_input", value);
		return intent;
	}

	void start(Intent intent, int requestCode) {
		if (activity instanceof BaseActivity2)
			((BaseActivity2) activity).setRequestType(kind);
		activity.startActivityForResult(intent, requestCode);
	}

	/** Sex chosen in the dialog. */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The dialog index 0 or 1 becomes code "1" or "2". It is stored as the shown value too,
		// and show maps it back to the name.
		String code = String.valueOf(which + 1);
		setSavedValue(code);
		setDisplayValue(code);
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
		// The picker's month is zero-based: month 2 gives "-03". Mode 0 keeps only the four-digit
		// year.
		String date = dateMode == 1 ? String.format("%04d-%02d", year, month + 1)
				: String.format("%04d", year);
		setSavedValue(date);
		setDisplayValue(date);
	}

	/**
	 * Result handler of the item's own picker: a picture goes through ImagePickHelper (pick, then
	 * crop when flag is set); other results carry default_input / saved_value.
	 */
	public class Picker implements ImagePickCallback {

		ImagePickHelper helper;

		public void handleResult(int requestCode, int resultCode, Intent data) {
			if (kind == KIND_PHOTO) {
				if (helper == null) {
					// Built once per picker with a 200x200 output at 1:1; flag decides whether the
					// picture is cropped.
					helper = new ImagePickHelper(activity, flag, 200, 200, 1, 1);
					helper.listener = this;
				}
				helper.onActivityResult(requestCode, resultCode, data);
				return;
			}
			Bundle extras = data != null ? data.getExtras() : null;
			// Results without extras, such as cancelled ones, change nothing.
			if (extras == null)
				return;
			// Each extra is applied only when present, so a result carrying one of them keeps the
			// other value.
			if (extras.getString("default_input") != null)
				setDisplayValue(extras.getString("default_input"));
			if (extras.getString("saved_value") != null)
				setSavedValue(extras.getString("saved_value"));
		}

		public void onActivityResult(int requestCode, int resultCode, Intent data) {
			handleResult(requestCode, resultCode, data);
		}

		@Override
		public void onImagesSelected(Vector<String> images) {
			// Only the first path is used.
			if (images == null || images.isEmpty())
				return;
			setSavedValue(images.get(0));
			setDisplayValue(images.get(0));
		}
	}
}
