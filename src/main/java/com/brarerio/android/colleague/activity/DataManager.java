package com.brarerio.android.colleague.activity;

import java.util.HashMap;
import java.util.Map;

/**
 * The code tables of the school layer (schools, majors, grades, ...), in memory. A table is named
 * by the User field its codes fill ("schid", "eindustry", ...) or by its index; every accessor
 * returns the same table for the same name. The fixed tables start with their built-in entries;
 * schools fill as data arrives (UserManager records the schools it sees).
 */
public class DataManager
{
	private static DataManager instance;

	/** Table index -> field name: 0 school, 1 major, 2 grade, 3 salary, 4 job, 5 industry,
	 * 7 marital status, 8 political status, 11 industry type, 12 job type. */
	private static final String[] FIELDS = { "schid", "professions", "grade", "expsalary",
			"expjob", "eindustry", null, "marsta", "poliout", null, null, "industrytype",
			"jobtype" };

	/**
	 * This list is shared by eindustry and industrytype, so both tables give the same name to each
	 * code.
	 */
	private static final String[] INDUSTRIES = { "计算机/互联网/通信", "酒店/餐饮/服务",
			"金融/证券/保险", "医疗/护理/制药", "汽车/交通工具", "建筑/建材/房地产",
			"快速消费品（食品饮料日化等）", "耐用消费品（服饰/纺织/皮革/家具/家电）", "商业/服务业/个体经营",
			"文化/广告/传媒", "娱乐/艺术/设计", "律师/法务", "教育/培训", "公务员/行政/事业单位",
			"生产/工艺/制造", "机电/仪表/重工业", "交通/运输/物流", "体育/休闲/旅游",
			"石油/化工/矿产/能源", "环保/材料/科研院所", "印刷/包装/造纸", "农/林/牧/渔", "其它" };

	/**
	 * This list is shared by expjob and jobtype, so both tables give the same name to each code.
	 */
	private static final String[] JOBS = { "软件开发/测试", "产品/运营", "美术/设计", "市场/营销",
			"销售", "人力资源", "财务/会计", "行政/文秘", "教师/培训", "客服/技术支持", "物流/采购",
			"生产/制造" };

	/** The fixed tables: field -> names of its entries. An entry's code is its position, two digits
	 * from "01" (eindustry and expjob codes are read back two characters at a time). */
	private static final Map<String, String[]> ENTRIES = new HashMap<String, String[]>();

	static
	{
		// curstatus has entries but no index in FIELDS; it is reached by name only.
		ENTRIES.put("grade", new String[] { "博士/博士后", "硕士/MBA/EMBA", "本科", "自考本科", "专科",
				"高中", "初中及以下" });
		ENTRIES.put("professions", new String[] { "哲学", "经济学", "法学", "教育学", "文学", "历史学",
				"理学", "工学", "农学", "医学", "军事学", "管理学", "艺术学" });
		ENTRIES.put("curstatus", new String[] { "在校学生", "应届毕业生", "离职，正在找工作",
				"在职，考虑换工作", "在职，暂不考虑" });
		ENTRIES.put("marsta", new String[] { "未婚", "已婚", "离异", "丧偶" });
		ENTRIES.put("poliout", new String[] { "中共党员", "中共预备党员", "共青团员", "民革党员",
				"民盟盟员", "民建会员", "民进会员", "农工党党员", "致公党党员", "九三学社社员", "台盟盟员",
				"无党派人士", "群众" });
		ENTRIES.put("expsalary", new String[] { "2000元以下", "2000-3999元", "4000-5999元",
				"6000-7999元", "8000-9999元", "10000元以上", "面议" });
		ENTRIES.put("eindustry", INDUSTRIES);
		ENTRIES.put("industrytype", INDUSTRIES);
		ENTRIES.put("expjob", JOBS);
		ENTRIES.put("jobtype", JOBS);
	}

	private final Map<String, DataSource> tables = new HashMap<String, DataSource>();

	/**
	 * Synchronized so that two threads never create two managers and split the tables.
	 */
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
		// A null field and an empty field share one table.
		String key = field == null ? "" : field;
		DataSource table = tables.get(key);
		if (table == null)
		{
			table = new DataSource();
			String[] names = ENTRIES.get(key);
			// A name without built-in entries, such as schid, gets an empty table that fills
			// later.
			for (int i = 0; names != null && i < names.length; i++)
			{
				// Codes are 1-based and zero-padded: the third grade entry is "03" and the twelfth
				// job is "12".
				table.put(String.format("%02d", i + 1), names[i]);
			}
			// Each table is created once, so later puts into it are seen by every caller.
			tables.put(key, table);
		}
		return table;
	}

	public DataSource getSource(int index)
	{
		// Indices outside FIELDS, or the gaps 6, 9 and 10, use the number itself as the name: 6
		// becomes "6".
		String field = index >= 0 && index < FIELDS.length ? FIELDS[index] : null;
		return getSource(field != null ? field : String.valueOf(index));
	}

	/**
	 * This and every accessor below return the same table as getSource for the same argument.
	 */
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
