/*
 * Derives place names and child lists from a fixed table of six-digit codes. A code's level
 * depends only on its trailing zeros, and a list of children is built by scanning the table for
 * codes that share the parent's first two or four digits at the next level. Name lookups rebuild
 * the province code (PP0000) and the city code (PPCC00) from any code and return "" when no row
 * matches. The extra getters simply forward to these methods.
 */
package com.brarerio.android.colleague.activity;

import java.util.ArrayList;

/**
 * Place codes of the forms (6-digit region codes: PP0000 province, PPCC00 city, PPCCDD district)
 * and their names, from a built-in table of the provinces, their capitals and a few districts.
 */
public class AddressUtils {

	/**
	 * Each row is {code, name}; a municipality has both a province row and a city row with the
	 * same name, such as 110000 and 110100.
	 */
	private static final String[][] TABLE = {
			{ "110000", "北京市" }, { "110100", "北京市" }, { "110101", "东城区" }, { "110102", "西城区" },
			{ "110105", "朝阳区" }, { "110106", "丰台区" }, { "110108", "海淀区" },
			{ "120000", "天津市" }, { "120100", "天津市" }, { "120101", "和平区" }, { "120104", "南开区" },
			{ "130000", "河北省" }, { "130100", "石家庄市" }, { "130200", "唐山市" }, { "130600", "保定市" },
			{ "140000", "山西省" }, { "140100", "太原市" },
			{ "150000", "内蒙古自治区" }, { "150100", "呼和浩特市" },
			{ "210000", "辽宁省" }, { "210100", "沈阳市" }, { "210200", "大连市" },
			{ "220000", "吉林省" }, { "220100", "长春市" },
			{ "230000", "黑龙江省" }, { "230100", "哈尔滨市" },
			{ "310000", "上海市" }, { "310100", "上海市" }, { "310101", "黄浦区" }, { "310104", "徐汇区" },
			{ "310115", "浦东新区" },
			{ "320000", "江苏省" }, { "320100", "南京市" }, { "320500", "苏州市" },
			{ "330000", "浙江省" }, { "330100", "杭州市" }, { "330200", "宁波市" },
			{ "340000", "安徽省" }, { "340100", "合肥市" },
			{ "350000", "福建省" }, { "350100", "福州市" }, { "350200", "厦门市" },
			{ "360000", "江西省" }, { "360100", "南昌市" },
			{ "370000", "山东省" }, { "370100", "济南市" }, { "370200", "青岛市" },
			{ "410000", "河南省" }, { "410100", "郑州市" },
			{ "420000", "湖北省" }, { "420100", "武汉市" },
			{ "430000", "湖南省" }, { "430100", "长沙市" },
			{ "440000", "广东省" }, { "440100", "广州市" }, { "440300", "深圳市" },
			{ "450000", "广西壮族自治区" }, { "450100", "南宁市" },
			{ "460000", "海南省" }, { "460100", "海口市" },
			{ "500000", "重庆市" }, { "500100", "重庆市" }, { "500103", "渝中区" },
			{ "510000", "四川省" }, { "510100", "成都市" },
			{ "520000", "贵州省" }, { "520100", "贵阳市" },
			{ "530000", "云南省" }, { "530100", "昆明市" },
			{ "540000", "西藏自治区" }, { "540100", "拉萨市" },
			{ "610000", "陕西省" }, { "610100", "西安市" },
			{ "620000", "甘肃省" }, { "620100", "兰州市" },
			{ "630000", "青海省" }, { "630100", "西宁市" },
			{ "640000", "宁夏回族自治区" }, { "640100", "银川市" },
			{ "650000", "新疆维吾尔自治区" }, { "650100", "乌鲁木齐市" },
			{ "710000", "台湾省" }, { "810000", "香港特别行政区" }, { "820000", "澳门特别行政区" } };

	/** The provinces (level 0 of a place pick). */
	public static ArrayList<SelectionItem> provinces = collect("", 0);
	/**
	 * Holds the same list object as provinces, so changing one list changes the other.
	 */
	public static ArrayList<SelectionItem> levelZeroItems = provinces;

	/** Entries of one level (0 province, 1 city, 2 district) whose code starts with prefix. */
	private static ArrayList<SelectionItem> collect(String prefix, int level) {
		ArrayList<SelectionItem> list = new ArrayList<SelectionItem>();
		// Results keep the table's order.
		for (String[] row : TABLE) {
			if (row[0].startsWith(prefix) && levelOf(row[0]) == level) {
				list.add(new SelectionItem(row[1], row[0]));
			}
		}
		return list;
	}

	private static int levelOf(String code) {
		// "110000" is level 0, "110100" is level 1 and "110101" is level 2; any code ending in
		// 0000 counts as a province, whether or not it is in the table.
		return code.endsWith("0000") ? 0 : code.endsWith("00") ? 1 : 2;
	}

	private static String nameOf(String code) {
		for (String[] row : TABLE) {
			if (row[0].equals(code)) {
				return row[1];
			}
		}
		return "";
	}

	/**
	 * No table code starts with "??", so a null or too-short code produces an empty child list
	 * instead of an exception.
	 */
	private static String prefix(String code, int length) {
		return code == null || code.length() < length ? "??" : code.substring(0, length);
	}

	/** Cities of a province code. */
	public static ArrayList<SelectionItem> getCities(String provinceCode) {
		// Only the first two digits are used, so "320000" and "320100" both give the rows 320100
		// and 320500.
		return collect(prefix(provinceCode, 2), 1);
	}

	public static ArrayList<SelectionItem> getLevelOneItems(String provinceCode) {
		return getCities(provinceCode);
	}

	/** Districts of a city code. */
	public static ArrayList<SelectionItem> getDistricts(String cityCode) {
		// "110100" becomes the prefix "1101" and gives its five district rows.
		return collect(prefix(cityCode, 4), 2);
	}

	public static ArrayList<SelectionItem> getLevelTwoItems(String cityCode) {
		return getDistricts(cityCode);
	}

	public static String getProvinceName(String code) {
		return code == null || code.length() < 2 ? "" : nameOf(code.substring(0, 2) + "0000");
	}

	public static String getCityName(String code) {
		return code == null || code.length() < 4 ? "" : nameOf(code.substring(0, 4) + "00");
	}

	public static String getLevelOneHint(String code) {
		return getProvinceName(code);
	}

	public static String getLevelTwoHint(String code) {
		String city = getCityName(code);
		String province = getProvinceName(code);
		// When the two names are equal, as with "310100", the name is shown once; otherwise both
		// appear, as in "江苏省 南京市".
		return province.equals(city) ? city : province + " " + city;
	}

	/**
	 * The full name of a place code (province, city, district; a repeated name is shown once).
	 * A text that is no known code is returned as it is.
	 */
	public static String getAddressName(String code) {
		if (code == null) {
			return "";
		}
		code = code.trim();
		// Text that is not six characters long, or a code that is not in the table, is returned
		// trimmed but otherwise unchanged.
		if (code.length() != 6 || nameOf(code).length() == 0) {
			return code;
		}
		StringBuilder name = new StringBuilder(getProvinceName(code));
		int level = levelOf(code);
		if (level >= 1) {
			String city = getCityName(code);
			// At this point the builder holds only the province name, so a municipality's repeated
			// city name is skipped: "110105" gives "北京市 朝阳区", while "320500" gives "江苏省 苏州市".
			if (!city.equals(name.toString())) {
				name.append(" ").append(city);
			}
		}
		if (level == 2) {
			name.append(" ").append(nameOf(code));
		}
		return name.toString();
	}

	public static String getAreaName(String code) {
		return getAddressName(code);
	}

	public static String formatLocation(String code) {
		return getAddressName(code);
	}
}
