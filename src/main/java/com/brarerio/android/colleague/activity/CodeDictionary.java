package com.brarerio.android.colleague.activity;

import android.content.Context;

import java.util.ArrayList;

/**
 * One code table of DataManager (codes and their names, in order). DictManager, SchoolData and
 * DataSource are other names of this type; DataManager hands out DataSource instances.
 */
public class CodeDictionary
{
	public ArrayList<SelectionItem> items = new ArrayList<SelectionItem>();

	/** Adds the code, or renames it when it is already there. */
	public synchronized void put(String value, String name)
	{
		// An empty code or a null name is ignored.
		if (value == null || value.length() == 0 || name == null)
		{
			return;
		}
		// Codes are matched case-insensitively, so "a1" and "A1" are one entry, and the later name
		// wins.
		SelectionItem item = find(value);
		if (item != null)
		{
			item.name = name;
		}
		else
		{
			items.add(new SelectionItem(name, value));
		}
	}

	private SelectionItem find(String value)
	{
		for (SelectionItem item : items)
		{
			if (item.value.equalsIgnoreCase(value))
			{
				return item;
			}
		}
		return null;
	}

	/** The name of a code, or "" when the code is unknown. */
	public synchronized String getName(String id)
	{
		// Trimmed, so a list like "12, 13" still finds "13"; a null id gives "".
		SelectionItem item = id == null ? null : find(id.trim());
		return item != null ? item.name : "";
	}

	public String getNameById(String id)
	{
		return getName(id);
	}

	/** Names of a comma-separated list of codes, joined by ","; unknown codes are left out. */
	public String getValue(String ids)
	{
		if (ids == null)
		{
			return "";
		}
		StringBuilder names = new StringBuilder();
		// For example, "12,99,13" with 99 unknown gives the names of 12 and 13, joined by ",".
		for (String id : ids.split(","))
		{
			String name = getName(id);
			if (name.length() > 0)
			{
				if (names.length() > 0)
				{
					names.append(",");
				}
				names.append(name);
			}
		}
		return names.toString();
	}

	/** A copy of the entries; with a prefix, only the codes that start with it. */
	public synchronized ArrayList<SelectionItem> getItems(Context context, String prefix)
	{
		// A new list holding the same SelectionItem objects, so renaming an entry through it
		// changes the table. A null prefix keeps every entry.
		ArrayList<SelectionItem> list = new ArrayList<SelectionItem>();
		for (SelectionItem item : items)
		{
			if (prefix == null || item.value.startsWith(prefix))
			{
				list.add(item);
			}
		}
		return list;
	}

	public ArrayList<SelectionItem> listItems(Context context, String prefix)
	{
		return getItems(context, prefix);
	}

	/** The code whose name is the given one (case ignored), or null. */
	public synchronized String getSchoolId(String name)
	{
		if (name != null)
		{
			for (SelectionItem item : items)
			{
				// When names repeat, the first entry in table order wins.
				if (item.name.equalsIgnoreCase(name))
				{
					return item.value;
				}
			}
		}
		return null;
	}
}
