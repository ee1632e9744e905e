package com.brarerio.android.colleague.activity;

import java.util.HashMap;
import java.util.Map;

/**
 * The code tables of the school layer (schools, majors, grades, ...), in memory. A table is named
 * by the User field its codes fill ("schid", "eindustry", ...) or by its index; every accessor
 * returns the same table for the same name. Tables fill as data arrives (UserManager records the
 * schools it sees).
 */
public class DataManager
{
	private static DataManager instance;

	/** Table index -> field name: 0 school, 1 major, 2 grade, 3 salary, 4 job, 5 industry,
	 * 7 marital status, 8 political status, 11 industry type, 12 job type. */
	private static final String[] FIELDS = { "schid", "professions", "grade", "expsalary",
			"expjob", "eindustry", null, "marsta", "poliout", null, null, "industrytype",
			"jobtype" };

	private final Map<String, DataSource> tables = new HashMap<String, DataSource>();

	public static synchronized DataManager getInstance()
	{
		if (instance == null)
		{
			instance = new DataManager();
		}
		return instance;
	}

	public synchronized DataSource getSource(String field)
	{
		String key = field == null ? "" : field;
		DataSource table = tables.get(key);
		if (table == null)
		{
			table = new DataSource();
			tables.put(key, table);
		}
		return table;
	}

	public DataSource getSource(int index)
	{
		String field = index >= 0 && index < FIELDS.length ? FIELDS[index] : null;
		return getSource(field != null ? field : String.valueOf(index));
	}

	public DataSource getDict(int index)
	{
		return getSource(index);
	}

	public DataSource getDictionary(int index)
	{
		return getSource(index);
	}

	public DataSource getDictionary(String field)
	{
		return getSource(field);
	}

	public DataSource getCodeTable(int index)
	{
		return getSource(index);
	}

	public DataSource getManager(int index)
	{
		return getSource(index);
	}

	public DataSource getData(String field)
	{
		return getSource(field);
	}

	public DataSource getField(String field)
	{
		return getSource(field);
	}

	public DataSource getCategory(String field)
	{
		return getSource(field);
	}
}
