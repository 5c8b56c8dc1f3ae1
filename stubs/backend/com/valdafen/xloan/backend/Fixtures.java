// Stand-in for the lending backend server, its reference data (see LoanBackend).
package com.valdafen.xloan.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The backend's reference data: regions, option lists, rates, card BINs, banks for credit-card login, carriers. */
final class Fixtures {

	/** code name; province ends in 0000, city in 00, anything else is an area of its city. */
	static final String[] GEO = {"110000 北京市", "110100 北京市", "110101 东城区", "110102 西城区", "110105 朝阳区",
			"310000 上海市", "310100 上海市", "310101 黄浦区", "310115 浦东新区",
			"330000 浙江省", "330100 杭州市", "330102 上城区", "330106 西湖区",
			"440000 广东省", "440100 广州市", "440104 越秀区", "440106 天河区", "440300 深圳市", "440304 福田区", "440305 南山区"};

	static final String[] OPTIONS = {
			"degreeList 0101:硕士及以上 0102:本科 0103:大专 0104:高中及以下",
			"incomeList 0201:3000以下 0202:3000-5000 0203:5000-10000 0204:10000以上",
			"financialSituationList 0401:有房有车 0402:有房无车 0403:有车无房 0404:无房无车",
			"marriageStatusList UNMARRIED:未婚 MARRIED:已婚 DIVORCED:离异 WIDOWED:丧偶",
			"relationshipList 0301:配偶 0302:父母 0303:子女 0304:兄弟姐妹 0305:朋友 0306:同事",
			"companyIndustryList 0501:IT/互联网 0502:金融 0503:制造业 0504:服务业 0505:政府/事业单位 0506:其他",
			"companyTypeList 0601:国有企业 0602:民营企业 0603:外资企业 0604:个体 0605:其他",
			"workYearList 0701:1年以下 0702:1-3年 0703:3-5年 0704:5年以上"};

	/** loansFlag months monthlyInterest% minService% maxService% riskFee% */
	static final String[] RATES = {"0 12 0.5 0.6 0.9 3", "0 18 0.5 0.55 0.85 3", "0 24 0.5 0.5 0.8 3",
			"1 12 0.4 0.3 0.6 2", "1 24 0.4 0.25 0.55 2"};

	static final String[] BANKS = {"CMB 招商银行", "ICBC 中国工商银行", "CCB 中国建设银行", "ABC 中国农业银行", "BOC 中国银行"};

	static final String[] BINS = {"622588 CMB", "621483 CMB", "622202 ICBC", "621226 ICBC", "622700 CCB", "621700 CCB",
			"622848 ABC", "621661 BOC"};

	/** credit-card net-bank login: bankCode entryId title inputs(name:label,...) */
	static final String[] NET_BANKS = {"CMB CMB_CARD 卡号登录 loginName:信用卡号,password:查询密码",
			"CMB CMB_ID 身份证登录 idCardNo:身份证号,password:网银密码",
			"ICBC ICBC_NET 网银登录 loginName:用户名,password:登录密码"};

	/** carrier service number, then its number prefixes */
	static final String[] CARRIERS = {"10086 134 135 136 137 138 139 147 150 151 152 157 158 159 178 182 183 184 187 188",
			"10010 130 131 132 145 155 156 176 185 186", "10000 133 149 153 173 177 180 181 189"};

	static Map<String, Object> m(Object... kv) {
		Map<String, Object> map = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2) {
			map.put((String) kv[i], kv[i + 1]);
		}
		return map;
	}

	static String geoName(String code) {
		for (String g : GEO) {
			if (g.startsWith(code + " ")) {
				return g.substring(7);
			}
		}
		return null;
	}

	/** true when area lies in city and city in province (area may be null for a two-level check) */
	static boolean inGeo(String province, String city, String area) {
		return province.endsWith("0000") && city.endsWith("00") && city.startsWith(province.substring(0, 2))
				&& !city.equals(province) && geoName(province) != null && geoName(city) != null
				&& (area == null || area.startsWith(city.substring(0, 4)) && !area.endsWith("00") && geoName(area) != null);
	}

	/** the region tree; bank = true gives the bank dictionary's names (provinceId/cityId), else the material one's */
	static List<Object> provinces(boolean bank) {
		List<Object> out = new ArrayList<>();
		for (String p : GEO) {
			String pc = p.substring(0, 6);
			if (!pc.endsWith("0000")) {
				continue;
			}
			List<Object> cities = new ArrayList<>();
			for (String c : GEO) {
				String cc = c.substring(0, 6);
				if (!inGeo(pc, cc, null)) {
					continue;
				}
				if (bank) {
					cities.add(m("cityId", cc, "cityName", c.substring(7)));
					continue;
				}
				List<Object> areas = new ArrayList<>();
				for (String a : GEO) {
					if (inGeo(pc, cc, a.substring(0, 6))) {
						areas.add(m("areaCode", a.substring(0, 6), "areaName", a.substring(7)));
					}
				}
				cities.add(m("cityCode", cc, "cityName", c.substring(7), "areaList", areas));
			}
			out.add(bank ? m("provinceId", pc, "provinceName", p.substring(7), "cityList", cities)
					: m("provinceCode", pc, "provinceName", p.substring(7), "cityList", cities));
		}
		return out;
	}

	static List<Object> options(String list) {
		List<Object> out = new ArrayList<>();
		for (String o : OPTIONS) {
			String[] parts = o.split(" ");
			if (parts[0].equals(list)) {
				for (int i = 1; i < parts.length; i++) {
					String[] kv = parts[i].split(":");
					out.add(m("code", kv[0], "msg", kv[1]));
				}
			}
		}
		return out;
	}

	static boolean isOption(String list, String code) {
		for (Object o : options(list)) {
			if (((Map<?, ?>) o).get("code").equals(code)) {
				return true;
			}
		}
		return false;
	}

	/** the rate row {flag, months, interest, minService, maxService, risk} or null when the product has no such term */
	static String[] rate(String flag, String months) {
		for (String r : RATES) {
			String[] f = r.split(" ");
			if (f[0].equals(flag) && f[1].equals(months)) {
				return f;
			}
		}
		return null;
	}

	static String bankName(String bankId) {
		for (String b : BANKS) {
			if (b.startsWith(bankId + " ")) {
				return b.substring(bankId.length() + 1);
			}
		}
		return null;
	}

	/** bankId of the card number's BIN, or null */
	static String bankOfCard(String cardNo) {
		if (cardNo == null || !cardNo.matches("\\d{12,19}")) {
			return null;
		}
		for (String b : BINS) {
			if (cardNo.startsWith(b.substring(0, 6))) {
				return b.substring(7);
			}
		}
		return null;
	}

	static String carrierNumber(String mobile) {
		for (String c : CARRIERS) {
			if (mobile != null && mobile.length() == 11 && c.contains(" " + mobile.substring(0, 3))) {
				return c.substring(0, 5);
			}
		}
		return null;
	}

	static List<Object> creditBanks(String imageBase) {
		Map<String, Map<String, Object>> banks = new LinkedHashMap<>();
		for (String row : NET_BANKS) {
			String[] f = row.split(" ");
			Map<String, Object> bank = banks.get(f[0]);
			if (bank == null) {
				bank = m("bankCode", f[0], "bankName", bankName(f[0]), "bankImg", imageBase + f[0] + ".png",
						"loginTypes", new ArrayList<Object>());
				banks.put(f[0], bank);
			}
			List<Object> inputs = new ArrayList<>();
			for (String in : f[3].split(",")) {
				String[] kv = in.split(":");
				inputs.add(m("name", kv[0], "label", kv[1], "desc", "请输入" + kv[1], "valid", ""));
			}
			@SuppressWarnings("unchecked")
			List<Object> types = (List<Object>) bank.get("loginTypes");
			types.add(m("entryId", f[1], "title", f[2], "inputs", inputs));
		}
		return new ArrayList<Object>(banks.values());
	}

	static boolean isEntry(String entryId) {
		for (String row : NET_BANKS) {
			if (row.split(" ")[1].equals(entryId)) {
				return true;
			}
		}
		return false;
	}

	/** the check of a mainland resident ID number (GB 11643) */
	static boolean isIdCard(String id) {
		if (id == null || !id.matches("\\d{17}[\\dXx]")) {
			return false;
		}
		int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (id.charAt(i) - '0') * w[i];
		}
		return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
	}

	private Fixtures() {
	}
}
