// Stand-in for the lending backend server, its loan side (see LoanBackend): applications, loans, cards, balance.
package com.valdafen.xloan.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valdafen.xloan.backend.LoanBackend.Api;
import com.valdafen.xloan.backend.LoanBackend.Call;
import com.valdafen.xloan.backend.LoanBackend.Fail;
import com.valdafen.xloan.backend.LoanBackend.User;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.valdafen.xloan.backend.Fixtures.isOption;
import static com.valdafen.xloan.backend.Fixtures.m;
import static com.valdafen.xloan.backend.LoanBackend.money;
import static com.valdafen.xloan.backend.LoanBackend.number;

/**
 * The loan side of the backend: the application with its seven step statuses, review, confirm, signing, the
 * repayment schedule, bills, bank cards, real name, balance, top-up and settlement.
 * The outside world the steps talk to (carrier, card bank, mailbox, face pair, the ID card before the camera) is seeded
 * by a test: {@link #seedCarrier}, {@link #seedNetBank}, {@link #seedMailbox}, {@link #seedFaceMatch}, {@link #seedIdCard}; so is a real-name record
 * ({@link #seedRealName}). The app never moves these on, so a test does:
 * {@link #approveLoan}/{@link #rejectLoan} (review of a submitted loan), {@link #certifyByH5} (the H5 pages' steps:
 * house fund, central bank, power supplier), {@link #signByH5} (the e-sign page's signing: schedule and pay-out) and
 * {@link #repaymentDay} (a due date: collects the period from the balance or marks it overdue). A recharge is credited
 * when paid: the pay SDK answers only the app, so a test that pays through it makes the payment gateway's notice with
 * {@link #rechargePaid}.
 */
public final class LoanFlow {

	static final String[] STEPS = {"personalInfoStatus", "materialStatus", "mobileStatus", "creditCardStatus",
			"houseFundStatus", "centralBankStatus", "powerSupplier"};
	static final String[] STATUS_TEXT = {"", "资料整理中", "审核中", "审核未通过", "待确认", "待签约", "还款中", "", "已逾期", "", "已结清"};
	static final String[] STATUS_COLOR = {"", "1aa0e1", "f5a623", "999999", "1aa0e1", "1aa0e1", "2bb673", "", "e94e4e", "", "999999"};
	static final String DIRECTORY_VERSION = "2.0";

	static final class Loan {
		String id, no, flag, amount, period, date;
		User user;
		final String[] steps = {"0", "0", "0", "0", "0", "0", "0"};
		boolean idChecked, face; // the ID details passed, the live face matched the ID photo
		final Map<String, JsonObject> material = new HashMap<>();
		String carrierMobile, rid, processCode, validateType; // carrier session
		String bankSession, bankLogin; // net-bank session
		boolean bankVerified;
		String gather, tdSessionId;
		int status = 1; // 1 collecting, 2 review, 3 rejected, 4 approved, 5 confirmed, 6 repaying, 8 overdue, 10 settled
		final List<String[]> events = new ArrayList<>(); // newest first: name, time, hint
		double approved, confAmount;
		String confPeriod = "", loanTime = "";
		final List<Period> periods = new ArrayList<>();
	}

	static final class Period {
		int n;
		String day, status; // 11 not yet due, 12 due, 13 overdue, 14 paid
		double principal, interest, fee, delay;

		double total() {
			return Math.round((principal + interest + fee + delay) * 100) / 100.0;
		}
	}

	final LoanBackend b;
	final Map<String, String[]> carriers = new HashMap<>(); // mobile -> service password, processCode
	final Map<String, String[]> netBanks = new HashMap<>(); // loginName -> password, idCardNo, verifyType
	final Map<String, String[]> mailboxes = new HashMap<>(); // e-mail -> password, needs code "1"/"0"
	final List<Map<String, String>> simpleLoans = new ArrayList<>();
	final Map<String, String[]> idCards = new HashMap<>(); // mobile -> the ID card the applicant holds up: name, number, sex, address, agency, validDate
	final Set<String> faceMismatches = new HashSet<>(); // mobiles whose live face does not match the ID photo
	final Map<User, Object[]> unpaid = new HashMap<>(); // the user's recharge order awaiting payment: loan, amount, repayType

	LoanFlow(LoanBackend b) {
		this.b = b;
	}

	void routes(Map<String, Api> open, Map<String, Api> session) {
		open.put("/loanMaterial/getDirectories", this::directories);
		open.put("/loanMaterial/saveSimpleLoan", this::simpleLoan);
		session.put("/reserveloan/saveReserveLoan", this::saveReserve);
		session.put("/identity/ocrIdCardImg", this::ocr);
		session.put("/identity/validateIdCard", this::validateIdCard);
		session.put("/identity/verifyFacePair", this::facePair);
		session.put("/loanMaterial/saveLoanMaterial", this::saveMaterial);
		session.put("/mobileOperator/checkMobileType", this::carrierType);
		session.put("/mobileOperator/validate", this::carrierLogin);
		session.put("/mobileOperator/*", this::carrierCode);
		session.put("/creditAuth/findBanks", c -> m("banks", Fixtures.creditBanks(b.baseUrl() + "/bank/")));
		session.put("/creditAuth/emailLogin", this::emailLogin);
		session.put("/creditAuth/emailVerifyCode", this::emailCode);
		session.put("/creditAuth/bankLogin", this::bankLogin);
		session.put("/creditAuth/bankLoginStatus", this::bankStatus);
		session.put("/creditAuth/bankVerifyCode", this::bankCode);
		session.put("/credit/submitLoan", this::submit);
		session.put("/myloan/getLoans", this::loans);
		session.put("/myloan/getLoanTrack", this::track);
		session.put("/loan/getLoanInfo", this::loanInfo);
		session.put("/loan/confirmLoan", this::confirm);
		session.put("/loan/signSsqian", this::sign);
		session.put("/myloan/getRepaySchedule", this::schedule);
		session.put("/loan/getMyBills", this::bills);
		session.put("/account/validateRealName", this::realName);
		session.put("/bankCard/getBoundBankCards", c -> m("bankCardList", c.user.cards));
		session.put("/bankCard/getBankCardDictionary", c -> m("provinceList", Fixtures.provinces(true)));
		session.put("/bankCard/getCardInfoBin", this::cardBin);
		session.put("/bankCard/bindCard", this::bindCard);
		session.put("/recharge/rechargeAccount", this::recharge);
		session.put("/myloan/getBillAndAccountInfo", this::accountInfo);
		session.put("/repayment/prerepay", this::prerepay);
	}

	// ---------------------------------------------------------------- what a test seeds and moves on

	/** The carrier's account: processCode "" needs no second step, else 10002/10017/10018 (SMS) or 10022 (query password). */
	public void seedCarrier(String mobile, String servicePassword, String processCode) {
		synchronized (b) {
			carriers.put(mobile, new String[] {servicePassword, processCode});
		}
	}

	/** A card bank's net-bank login; verifyType "" logs straight in, else "00"/"01"/"02" asks for a code first. */
	public void seedNetBank(String loginName, String password, String idCardNo, String verifyType) {
		synchronized (b) {
			netBanks.put(loginName, new String[] {password, idCardNo, verifyType});
		}
	}

	/** A bill mailbox for the credit-card step by e-mail; needsCode asks for a code (outbox type EMAIL). */
	public void seedMailbox(String email, String password, boolean needsCode) {
		synchronized (b) {
			mailboxes.put(email, new String[] {password, needsCode ? "1" : "0"});
		}
	}

	/** The ID card the applicant (by mobile) holds up to the camera: OCR reads its front and back (validDate as "2015.03.07-2035.03.07"). */
	public void seedIdCard(String mobile, String name, String number, String sex, String address, String agency, String validDate) {
		synchronized (b) {
			idCards.put(mobile, new String[] {name, number, sex, address, agency, validDate});
		}
	}

	/** The user's real-name record, as /account/validateRealName leaves it. */
	public void seedRealName(String mobile, String realName, String idCard) {
		synchronized (b) {
			User u = b.users.get(mobile);
			u.realName = realName;
			u.idCard = idCard;
			u.sex = (idCard.charAt(16) - '0') % 2 == 1 ? "男" : "女";
		}
	}

	/** The face-pair service's verdict for a user's live face against the ID photo (matching unless set). */
	public void seedFaceMatch(String mobile, boolean matches) {
		synchronized (b) {
			if (matches) {
				faceMismatches.remove(mobile);
			} else {
				faceMismatches.add(mobile);
			}
		}
	}

	/** The open application of a user (by mobile), or null. */
	public String currentApplyId(String mobile) {
		synchronized (b) {
			Loan l = open(b.users.get(mobile));
			return l == null ? null : l.id;
		}
	}

	/** Review: a submitted application is approved for amount (for each term of its product). */
	public void approveLoan(String applyId, double amount) {
		synchronized (b) {
			Loan l = loan(applyId, 2);
			l.approved = amount;
			l.status = 4;
			event(l, "审核通过", "审批额度" + money(amount) + "元，请确认借款");
			b.notify(l.user, "借款审核通过", "您的借款申请" + l.no + "已审核通过，请确认借款。");
		}
	}

	/** Review: a submitted application is rejected. */
	public void rejectLoan(String applyId) {
		synchronized (b) {
			Loan l = loan(applyId, 2);
			l.status = 3;
			event(l, "审核未通过", "很遗憾，您的借款申请未通过审核");
			b.notify(l.user, "借款审核未通过", "您的借款申请" + l.no + "未通过审核。");
		}
	}

	/** An H5 certification page finished: step is houseFundStatus, centralBankStatus or powerSupplier. */
	public void certifyByH5(String applyId, String step) {
		synchronized (b) {
			int i = Arrays.asList(STEPS).indexOf(step);
			if (i < 4) {
				throw new IllegalArgumentException(step);
			}
			loan(applyId, 1).steps[i] = "1";
		}
	}

	/** A due date: the current period is paid from the balance when it covers it, else it becomes overdue. */
	public void repaymentDay(String applyId) {
		synchronized (b) {
			Loan l = loan(applyId, 0);
			Period p = current(l);
			if (p == null || l.status != 6 && l.status != 8) {
				throw new IllegalStateException("no period due");
			}
			User u = l.user;
			if (u.balance < p.total()) {
				if (!"13".equals(p.status)) {
					p.status = "13";
					p.delay = Math.round(p.total()) / 100.0;
				}
				l.status = 8;
				b.notify(u, "还款逾期", "第" + p.n + "期账单已逾期，请尽快充值还款。");
				return;
			}
			u.balance -= p.total();
			p.status = "14";
			b.addFlow(u, "第" + p.n + "期还款", -p.total());
			b.notify(u, "还款成功", "第" + p.n + "期账单" + money(p.total()) + "元已还款。");
			Period next = current(l);
			if (next == null) {
				settled(l);
			} else {
				next.status = "12";
				l.status = 6;
			}
		}
	}

	/** The payment gateway's notice that the user's recharge order was paid: the balance is credited, and a settlement order that covers the loan settles it. */
	public void rechargePaid(String mobile) {
		synchronized (b) {
			User u = b.users.get(mobile);
			Object[] order = unpaid.remove(u);
			if (order == null) {
				throw new IllegalStateException("no recharge order to pay");
			}
			u.balance += (Double) order[1];
			b.addFlow(u, "账户充值", (Double) order[1]);
			if (order[0] != null && "2".equals(order[2]) && settleCode((Loan) order[0], "").equals("0000")) {
				settle((Loan) order[0]);
			}
		}
	}

	private Loan loan(String applyId, int status) {
		for (User u : b.users.values()) {
			for (Loan l : u.loans) {
				if (l.id.equals(applyId)) {
					if (status != 0 && l.status != status) {
						throw new IllegalStateException("application " + applyId + " is in status " + l.status);
					}
					return l;
				}
			}
		}
		throw new IllegalArgumentException("no application " + applyId);
	}

	// ---------------------------------------------------------------- helpers

	static String s(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
	}

	static void need(boolean ok, String message) throws Fail {
		if (!ok) {
			throw new Fail(message);
		}
	}

	static Loan open(User u) {
		for (Loan l : u == null ? new ArrayList<Loan>() : u.loans) {
			if (l.status != 3 && l.status != 10) {
				return l;
			}
		}
		return null;
	}

	/** the user's application that is still gathering its material */
	static Loan collecting(User u) throws Fail {
		Loan l = open(u);
		need(l != null && l.status == 1, "请先申请借款");
		return l;
	}

	static Loan mine(User u, String applyId) throws Fail {
		for (Loan l : u.loans) {
			if (l.id.equals(applyId)) {
				return l;
			}
		}
		throw new Fail("借款不存在");
	}

	static Period current(Loan l) {
		for (Period p : l.periods) {
			if (!"14".equals(p.status)) {
				return p;
			}
		}
		return null;
	}

	static void event(Loan l, String name, String hint) {
		l.events.add(0, new String[] {LoanBackend.now("yyyy-MM-dd HH:mm"), name, hint});
	}

	private void settled(Loan l) {
		l.status = 10;
		event(l, "已结清", "");
		b.notify(l.user, "借款已结清", "您的借款" + l.no + "已全部结清。");
	}

	private static double settleAmount(Loan l) {
		double sum = 0;
		Period cur = current(l);
		for (Period p : l.periods) {
			sum += "14".equals(p.status) ? 0 : p == cur ? p.total() : p.principal;
		}
		return Math.round(sum * 100) / 100.0;
	}

	private String hex() {
		return Long.toHexString(b.random.nextLong());
	}

	private String sent(String mobile, String type) {
		String[] code = b.sms.get(mobile + "|" + type);
		return code == null ? "" : code[0];
	}

	void homeState(User u, Map<String, Object> page) {
		Loan l = open(u);
		if (l != null) {
			page.put("applyID", l.id);
			page.put("loanProgress", STATUS_TEXT[l.status]);
			Period p = current(l);
			if (p != null) {
				page.put("paymentDate", p.day);
				page.put("repayMent", money(p.total()));
			}
		}
	}

	// ---------------------------------------------------------------- application

	private Object saveReserve(Call c) throws Fail {
		Loan l = open(c.user);
		if (l == null) {
			String flag = c.s("loansFlag");
			double amount = number(c.s("applyAmount"), "借款金额");
			need(flag.matches("[01]"), "请选择借款产品");
			need(amount >= (flag.equals("0") ? 1000 : 2000) && amount <= 100000, "借款金额超出可申请范围");
			need(Fixtures.rate(flag, c.s("applyPeriod")) != null, "不支持该借款期限");
			l = new Loan();
			l.id = String.valueOf(b.nextId++);
			l.no = "XL" + LoanBackend.now("yyyyMMdd") + l.id;
			l.user = c.user;
			l.flag = flag;
			l.amount = money(amount);
			l.period = c.s("applyPeriod");
			l.date = LoanBackend.now("yyyy-MM-dd");
			l.steps[flag.equals("0") ? 4 : 3] = ""; // the step the product has not: no status, so the hub hides its icon
			c.user.loans.add(0, l);
			event(l, "提交借款申请", "请完成资料认证");
		}
		Map<String, Object> steps = new LinkedHashMap<>();
		String material = l.material.containsKey("WORKINFO") ? "100230" : l.material.containsKey("ADDRESS") ? "100240" : l.material.containsKey("BASEINFO") ? "100220" : "";
		String[] codes = {l.idChecked && !l.face ? "100120" : "", material}; // the ID step waits for the face pair; where the fill-in resumes
		for (int i = 0; i < STEPS.length; i++) {
			String code = i < 2 && !codes[i].isEmpty() ? (l.flag.equals("1") ? "FUND" : "CREDIT") + codes[i] : "";
			steps.put(STEPS[i], m("status", l.steps[i], "code", code, "message", "2".equals(l.steps[i]) ? "认证未通过" : "", "sessionId", ""));
		}
		String type = l.status == 1 ? (Arrays.asList(l.steps).contains("2") ? "8" : "0") : l.status == 2 ? "6" : l.status <= 5 ? "5" : "4";
		return m("applyId", l.id, "applyAmount", l.amount, "applyPeriod", l.period, "loansFlag", l.flag, "loansType", type, "loansStatus", steps);
	}

	private Object ocr(Call c) throws Fail {
		need(!c.s("frontIdcardFile").isEmpty() && !c.s("backIdcardFile").isEmpty(), "请上传身份证正反面照片");
		String[] card = idCards.get(c.user.mobile);
		need(card != null, "身份证识别失败，请手动填写");
		String id = card[1];
		return m("idcardType", c.s("idcardType"),
				"frontInfo", m("name", card[0], "idCardNumber", id, "nation", "", "gender", card[2],
						"birthday", id.substring(6, 10) + "-" + id.substring(10, 12) + "-" + id.substring(12, 14), "address", card[3]),
				"backInfo", m("agency", card[4], "validDate", card[5]));
	}

	private Object validateIdCard(Call c) throws Fail {
		Loan l = collecting(c.user);
		String name = c.s("realName"), id = c.s("idCardNumber").toUpperCase();
		need(!name.isEmpty() && !c.s("address").isEmpty(), "请填写姓名和住址");
		if (!c.user.realName.isEmpty() && !c.user.realName.equals(name)
				|| !id.isEmpty() && (!Fixtures.isIdCard(id) || !c.user.idCard.isEmpty() && !c.user.idCard.equals(id))) {
			l.steps[0] = "2";
			throw new Fail("4", "身份信息核验未通过");
		}
		c.user.realName = name;
		c.user.address = c.s("address");
		l.idChecked = true; // the step stays open until the face pair passes
		return m("realName", name, "address", c.user.address);
	}

	private Object facePair(Call c) throws Fail {
		Loan l = collecting(c.user);
		need(l.idChecked, "请先完成身份证认证");
		need(!c.s("imagePackage").isEmpty(), "未采集到人脸，请重试");
		need(!faceMismatches.contains(c.user.mobile), "人脸比对未通过，请重试");
		l.face = true;
		l.steps[0] = "1";
		return null;
	}

	private Object directories(Call c) {
		Loan l = open(c.user);
		Map<String, Object> d = m("version", DIRECTORY_VERSION,
				"marriageStatus", l != null && l.material.containsKey("BASEINFO") && "MARRIED".equals(s(l.material.get("BASEINFO"), "marriageState")));
		for (String o : Fixtures.OPTIONS) {
			String list = o.substring(0, o.indexOf(' '));
			d.put(list, Fixtures.options(list));
		}
		d.put("provinceList", Fixtures.provinces(false));
		return d;
	}

	private Object saveMaterial(Call c) throws Fail {
		Loan l = collecting(c.user);
		String type = c.s("type");
		JsonObject basic = c.o("basicInfo"), address = c.o("address"), work = c.o("workInfo"), contact = c.o("contactInfo");
		switch (type) {
			case "BASEINFO":
				need(isOption("marriageStatusList", s(basic, "marriageState")) && isOption("degreeList", s(basic, "degree"))
						&& isOption("incomeList", s(basic, "incomeRange"))
						&& isOption("financialSituationList", s(basic, "financialSituation")), "请完善个人基本信息");
				l.material.put(type, basic);
				break;
			case "ADDRESS":
				need(Fixtures.inGeo(s(address, "province"), s(address, "city"), s(address, "area"))
						&& !s(address, "detailAddress").isEmpty(), "请完善居住地址");
				l.material.put(type, address);
				break;
			case "WORKINFO":
				need(isOption("companyIndustryList", s(work, "industry")) && isOption("companyTypeList", s(work, "type"))
						&& isOption("workYearList", s(work, "workYear")) && !s(work, "companyName").isEmpty()
						&& s(work, "workPhone").matches("[\\d-]{7,20}"), "请完善工作信息");
				l.material.put(type, work);
				break;
			case "CONTACT":
				String mobile = s(contact, "mobile"), relation = s(contact, "relationship");
				need(!s(contact, "name").isEmpty() && mobile.matches(LoanBackend.MOBILE) && !mobile.equals(c.user.mobile)
						&& isOption("relationshipList", relation), "请完善联系人信息");
				JsonObject basicSaved = l.material.get("BASEINFO");
				need(basicSaved == null || !"MARRIED".equals(s(basicSaved, "marriageState")) || "0301".equals(relation), "已婚用户的联系人须为配偶");
				l.material.put(type, contact);
				break;
			default:
				throw new Fail("资料类型错误");
		}
		if (l.material.size() == 4) {
			l.steps[1] = "1";
		}
		return m("type", type);
	}

	private Object simpleLoan(Call c) throws Fail {
		double amount = number(c.s("applyAmount"), "借款金额");
		need(amount >= 1000 && amount <= 500000 && c.s("applyPeriod").matches("12|24|36"), "借款金额或期限有误");
		need(!c.s("realname").isEmpty(), "请输入姓名");
		need(Fixtures.inGeo(c.s("province"), c.s("city"), c.s("area")) && !c.s("detailAddress").isEmpty(), "请完善居住地址");
		need(isOption("marriageStatusList", c.s("marriageState")) && isOption("degreeList", c.s("degree"))
				&& isOption("incomeList", c.s("incomeRange")) && isOption("financialSituationList", c.s("financialSituation")), "请完善个人信息");
		Map<String, String> saved = new LinkedHashMap<>();
		for (Map.Entry<String, JsonElement> e : c.body.entrySet()) {
			saved.put(e.getKey(), c.s(e.getKey()));
		}
		saved.put("userID", c.user == null ? "" : c.user.id);
		simpleLoans.add(saved);
		return null;
	}

	// ---------------------------------------------------------------- carrier

	private Object carrierType(Call c) throws Fail {
		String number = Fixtures.carrierNumber(c.s("mobile"));
		need(number != null, "无法识别该号码的运营商");
		return m("mobile", c.s("mobile"), "type", number);
	}

	private Object carrierLogin(Call c) throws Fail {
		Loan l = collecting(c.user);
		String account = c.s("account");
		String[] carrier = carriers.get(account);
		need(carrier != null, "该号码暂不支持运营商认证");
		need(carrier[0].equals(c.s("password")), "服务密码错误");
		l.carrierMobile = account;
		l.processCode = carrier[1];
		if (carrier[1].isEmpty()) {
			l.steps[2] = "1";
			l.rid = null;
			return m("account", account, "success", "true", "processCode", "", "rid", "", "validateType", "");
		}
		l.rid = hex();
		l.validateType = carrier[1].equals("10022") ? "queryPassword" : "smsCode";
		b.issueCode(account, "CARRIER");
		return m("account", account, "success", "false", "processCode", l.processCode, "rid", l.rid, "validateType", l.validateType);
	}

	private Object carrierCode(Call c) throws Fail {
		Loan l = collecting(c.user);
		String validateType = c.path.substring("/mobileOperator/".length());
		need(l.rid != null && l.rid.equals(c.s("rid")) && validateType.equals(l.validateType), "认证已失效，请重新认证");
		boolean ok = sent(l.carrierMobile, "CARRIER").equals(c.s("sms"));
		if (ok) {
			l.steps[2] = "1";
			l.rid = null;
			b.sms.remove(l.carrierMobile + "|CARRIER");
		}
		return m("mobile", l.carrierMobile, "success", String.valueOf(ok), "processCode", l.processCode,
				"rid", ok ? "" : l.rid, "validateType", validateType);
	}

	// ---------------------------------------------------------------- credit card: e-mail and net bank

	private Object emailLogin(Call c) throws Fail {
		Loan l = collecting(c.user);
		String email = c.s("loginName");
		String[] box = mailboxes.get(email);
		if (box == null || !box[0].equals(c.s("password"))) {
			return m("code", "1", "message", "邮箱账号或密码错误", "sessionId", "");
		}
		if (box[1].equals("1")) {
			if (c.s("verifyCode").isEmpty()) {
				b.issueCode(email, "EMAIL");
				return m("code", "2", "message", "请输入验证码", "sessionId", hex());
			}
			if (!sent(email, "EMAIL").equals(c.s("verifyCode"))) {
				return m("code", "1", "message", "验证码错误", "sessionId", c.s("sessionId"));
			}
			b.sms.remove(email + "|EMAIL");
		}
		l.steps[3] = "1";
		return m("code", "0", "message", "认证成功", "sessionId", c.s("sessionId"));
	}

	private Object emailCode(Call c) throws Fail {
		collecting(c.user);
		need(mailboxes.containsKey(c.s("loginName")), "邮箱账号不存在");
		b.issueCode(c.s("loginName"), "EMAIL");
		return m("code", "0", "message", "验证码已发送", "sessionId", c.s("sessionId"));
	}

	private Object bankLogin(Call c) throws Fail {
		Loan l = collecting(c.user);
		String key = c.s("loginName").isEmpty() ? c.s("idCardNo") : c.s("loginName");
		String[] account = netBanks.get(key);
		if (!Fixtures.isEntry(c.s("entryId")) || account == null || !account[0].equals(c.s("password"))) {
			return m("code", "1", "message", "账号或密码错误", "sessionId", "");
		}
		if (!c.user.idCard.isEmpty() && !c.user.idCard.equalsIgnoreCase(account[1])) {
			l.steps[3] = "2";
			return m("code", "-1", "message", "信用卡持卡人与申请人不一致", "sessionId", "");
		}
		if (l.bankSession == null || !l.bankSession.equals(c.s("sessionId")) || !key.equals(l.bankLogin)) {
			l.bankSession = hex();
			l.bankLogin = key;
			l.bankVerified = account[2].isEmpty();
		}
		return m("code", "2", "message", "登录中", "sessionId", l.bankSession, "delaySeconds", "1");
	}

	private Object bankStatus(Call c) throws Fail {
		Loan l = collecting(c.user);
		if (l.bankSession == null || !l.bankSession.equals(c.s("sessionId")) && !l.bankSession.equals(c.s("entryId"))) {
			return m("code", "1", "message", "登录已失效，请重新登录", "sessionId", "");
		}
		if (!l.bankVerified) {
			b.issueCode(l.bankLogin, "NETBANK");
			return m("code", netBanks.get(l.bankLogin)[2], "message", "请输入验证码", "sessionId", l.bankSession);
		}
		l.steps[3] = "1";
		return m("code", "0", "message", "认证成功", "sessionId", l.bankSession);
	}

	private Object bankCode(Call c) throws Fail {
		Loan l = collecting(c.user);
		need(l.bankSession != null, "登录已失效，请重新登录");
		if (c.s("verifyCode").isEmpty()) {
			b.issueCode(l.bankLogin, "NETBANK");
			return m("entryId", c.s("entryId"), "code", "2", "message", "验证码已发送", "verifyType", c.s("verifyType"));
		}
		if (!sent(l.bankLogin, "NETBANK").equals(c.s("verifyCode"))) {
			return m("entryId", c.s("entryId"), "code", "1", "message", "验证码错误", "verifyType", c.s("verifyType"));
		}
		b.sms.remove(l.bankLogin + "|NETBANK");
		l.bankVerified = true;
		return m("entryId", c.s("entryId"), "code", "2", "message", "验证中", "verifyType", c.s("verifyType"));
	}

	// ---------------------------------------------------------------- submit, my loans, confirm, sign, schedule, bills

	private Object submit(Call c) throws Fail {
		Loan l = collecting(c.user);
		String[] st = l.steps;
		need(l.face && st[0].equals("1") && st[1].equals("1") && st[2].equals("1")
				&& (l.flag.equals("0") ? st[3].equals("1") : st[4].equals("1") && st[5].equals("1")), "请先完成全部认证");
		l.gather = c.s("appGatherContent");
		l.tdSessionId = c.s("tdSessionId");
		l.status = 2;
		event(l, "提交审核", "审核中，请耐心等待");
		b.notify(c.user, "借款申请已提交", "您的借款申请" + l.no + "已提交审核。");
		return null;
	}

	private Object loans(Call c) {
		Loan open = open(c.user);
		List<Object> list = new ArrayList<>();
		for (Loan l : c.user.loans) {
			list.add(m("applyId", l.id, "applyNo", l.no, "applyDate", l.date, "applyAmount", l.confAmount > 0 ? money(l.confAmount) : l.amount,
					"applyPeriod", l.confPeriod.isEmpty() ? l.period : l.confPeriod, "applyStatus", l.status,
					"applyStatusText", STATUS_TEXT[l.status], "btnColor", STATUS_COLOR[l.status], "loanProduct", l.flag,
					"isApply", String.valueOf(open == null), "isCurrentLoan", String.valueOf(l == open), "isHighlighted", String.valueOf(l == open)));
		}
		int page = Math.max(1, Math.min(1000, LoanBackend.parseInt(c.s("page"))));
		return m("page", String.valueOf(page), "loanList", list.subList(Math.min(list.size(), (page - 1) * 10), Math.min(list.size(), page * 10)));
	}

	private Object track(Call c) throws Fail {
		Loan l = mine(c.user, c.s("applyId"));
		String button = l.status == 1 && Arrays.asList(l.steps).contains("2") ? "5"
				: l.status == 3 ? "2" : l.status == 4 ? "1" : l.status == 5 ? "3" : l.status == 6 || l.status == 8 ? "4" : "0";
		List<Object> rows = new ArrayList<>();
		for (String[] e : l.events) {
			String st = rows.isEmpty() ? button : "0";
			rows.add(m("extractStatus", st, "extractStatusName", e[1], "extractStatusTime", e[0], "extractStatusHit", e[2],
					"extractShow", !st.equals("0"), "newestStep", rows.isEmpty()));
		}
		return m("applyId", l.id, "applyNo", l.no, "applyStatus", String.valueOf(l.status), "applyStatusText", STATUS_TEXT[l.status],
				"loanSum", l.confAmount > 0 ? money(l.confAmount) : l.amount, "loanPeriod", l.confPeriod.isEmpty() ? l.period : l.confPeriod,
				"loanTime", l.loanTime, "loanType", l.flag, "loanAgreementUrl", agreement(l, "loan"), "serviceAgreementUrl", agreement(l, "service"), "extractStatusList", rows);
	}

	private Object loanInfo(Call c) throws Fail {
		Loan l = mine(c.user, c.query.containsKey("applyId") ? c.query.get("applyId") : "");
		need(l.status >= 4 && l.status != 10, "借款尚未审批通过");
		Map<String, String> amounts = new LinkedHashMap<>(), finance = new LinkedHashMap<>(), risk = new LinkedHashMap<>();
		String interest = "0";
		for (String r : Fixtures.RATES) {
			String[] f = r.split(" ");
			if (f[0].equals(l.flag)) {
				amounts.put(f[1], String.valueOf((long) l.approved));
				finance.put(f[1], f[3]);
				risk.put(f[1], f[5]);
				interest = f[2];
			}
		}
		return m("applyId", l.id, "applyPeriod", l.period, "applyStatus", String.valueOf(l.status),
				"applyAmount", b.gson.toJson(amounts), "applyAmountMin", l.flag.equals("0") ? "1000" : "2000",
				"feerate", String.valueOf(Double.parseDouble(interest) * 12), "financeFeeRate", b.gson.toJson(finance), "riskFeeRate", b.gson.toJson(risk));
	}

	private Object confirm(Call c) throws Fail {
		Loan l = mine(c.user, c.s("applyId"));
		need(l.status == 4, "当前状态不可确认借款");
		need(Fixtures.rate(l.flag, c.s("applyPeriod")) != null, "请选择借款期限");
		double amount = number(c.s("applyAmount"), "借款金额");
		need(amount >= (l.flag.equals("0") ? 1000 : 2000) && amount <= l.approved && amount % 100 == 0, "借款金额须在审批额度内，以100递增");
		l.confAmount = amount;
		l.confPeriod = c.s("applyPeriod");
		l.status = 5;
		event(l, "确认借款", "请绑定银行卡并签约");
		return m("applyId", l.id, "applyAmount", money(amount), "applyPeriod", l.confPeriod);
	}

	private Object sign(Call c) throws Fail {
		Loan l = mine(c.user, c.query.containsKey("applyId") ? c.query.get("applyId") : "");
		need(l.status == 5, "当前状态不可签约");
		need(!c.user.cards.isEmpty(), "请先绑定银行卡");
		return m("applyId", l.id, "loanTime", l.loanTime, "signStatus", "0", "signUrl", b.baseUrl() + "/ssqian/sign?applyId=" + l.id);
	}

	/** The e-sign page's notice that the user signed a confirmed loan: its schedule is built and it is paid out to the main card. */
	public void signByH5(String applyId) {
		synchronized (b) {
			signed(loan(applyId, 5));
		}
	}

	private void signed(Loan l) {
		String[] r = Fixtures.rate(l.flag, l.confPeriod);
		double rate = Double.parseDouble(r[2]) / 100, fee = Math.round(l.confAmount * Double.parseDouble(r[3])) / 100.0;
		int n = Integer.parseInt(l.confPeriod);
		double pay = l.confAmount * rate / (1 - Math.pow(1 + rate, -n)), left = l.confAmount;
		Calendar day = Calendar.getInstance();
		l.loanTime = LoanBackend.now("yyyy-MM-dd");
		for (int k = 1; k <= n; k++) {
			Period p = new Period();
			p.n = k;
			p.interest = Math.round(left * rate * 100) / 100.0;
			p.principal = k == n ? Math.round(left * 100) / 100.0 : Math.round((pay - p.interest) * 100) / 100.0;
			p.fee = fee;
			p.status = k == 1 ? "12" : "11";
			day.add(Calendar.MONTH, 1);
			p.day = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
			left -= p.principal;
			l.periods.add(p);
		}
		l.status = 6;
		for (String[] a : new String[][] {{"loan", "借款协议"}, {"service", "服务协议"}}) {
			b.files.put("/agreement/" + a[0] + "-" + l.id + ".html", ("<html><head><meta charset=\"utf-8\"><title>" + a[1] + "</title></head><body><h3>" + a[1]
					+ "</h3><p>借款编号：" + l.no + "</p><p>借款人：" + l.user.realName + "</p><p>借款金额：" + money(l.confAmount) + "元，期限" + l.confPeriod
					+ "期</p><p>签约日期：" + l.loanTime + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
		}
		double net = l.confAmount * (1 - Double.parseDouble(r[5]) / 100);
		Map<String, Object> card = l.user.cards.get(0);
		b.addFlow(l.user, "借款放款至" + card.get("bankName"), net);
		event(l, "签约放款", money(net) + "元已转入银行卡");
		b.notify(l.user, "借款已放款", "您的借款" + l.no + "已签约，" + money(net) + "元已转入银行卡。");
	}

	/** the URL of the signed loan's agreement page (kind loan or service), "" before signing */
	private String agreement(Loan l, String kind) {
		String path = "/agreement/" + kind + "-" + l.id + ".html";
		return b.files.containsKey(path) ? b.baseUrl() + path : "";
	}

	private Object schedule(Call c) throws Fail {
		Loan l = mine(c.user, c.s("applyId"));
		need(!l.periods.isEmpty(), "暂无还款计划");
		Period cur = current(l);
		List<Object> records = new ArrayList<>();
		for (Period p : l.periods) {
			records.add(m("repayPeriod", String.valueOf(p.n), "needRepayDay", p.day, "needRepayAmount", money(p.total()),
					"repaymentStatus", p.status, "repaymentStatusText", p.status.equals("14") ? "已还款" : p.status.equals("13") ? "已逾期" : p.status.equals("12") ? "待还款" : "未到期",
					"repaymentHint", p.status.equals("13") ? "已逾期，请尽快充值还款" : "", "isCurrent", p == cur, "canCharge", p == cur));
		}
		Map<String, Object> detail = cur == null ? m("principal", "0.00", "managCost", "0.00", "delayCost", "0.00", "total", "0.00")
				: m("principal", money(cur.principal), "managCost", money(cur.interest + cur.fee), "delayCost", money(cur.delay), "total", money(cur.total()));
		return m("applyId", l.id, "applyStatus", String.valueOf(l.status), "applyStatusText", STATUS_TEXT[l.status],
				"btnUsable", l.status == 6 || l.status == 10 ? 1 : 0, "loanSum", l.confAmount, "loanPeriod", l.confPeriod,
				"loanTime", l.loanTime, "loanType", l.flag, "loanAgreementUrl", agreement(l, "loan"), "serviceAgreementUrl", agreement(l, "service"),
				"settled", String.valueOf(l.status == 10), "currentRepayDetail", detail, "repayRecord", records);
	}

	private Object bills(Call c) throws Fail {
		for (Loan l : c.user.loans) {
			if (l.periods.isEmpty()) {
				continue;
			}
			Period p = current(l) == null ? l.periods.get(l.periods.size() - 1) : current(l);
			List<Object> history = new ArrayList<>();
			for (Period h : l.periods) {
				if (h.status.equals("14")) {
					history.add(0, m("loanType", l.flag, "paymentDate", h.day, "billAmount", money(h.total()), "applyNumber", l.no, "billTerm", String.valueOf(h.n)));
				}
			}
			long days;
			try {
				days = (new SimpleDateFormat("yyyy-MM-dd").parse(p.day).getTime() - System.currentTimeMillis()) / 86400000L + 1;
			} catch (java.text.ParseException e) {
				days = 0;
			}
			return m("applyId", l.id, "billMonth", p.day.substring(0, 7), "billAmount", money(p.total()), "billInterest", money(p.interest),
					"billPrincipal", money(p.principal), "billLateCharge", money(p.delay), "fee", money(p.fee), "billStatus", p.status,
					"billType", l.flag, "billDay", p.day, "paymentCountdown", String.valueOf(Math.max(0, days)),
					"loanAmount", money(l.confAmount), "loanMonths", l.confPeriod, "pageNumber", "1", "historyBills", history);
		}
		throw new Fail("暂无账单");
	}

	// ---------------------------------------------------------------- real name, cards, balance, top-up, settlement

	private Object realName(Call c) throws Fail {
		User u = c.user;
		String id = c.s("idCard").toUpperCase(), name = c.s("realName");
		need(!name.isEmpty() && Fixtures.isIdCard(id), "请输入正确的姓名和身份证号");
		need(u.idCard.isEmpty() || u.idCard.equals(id), "该账户已实名认证");
		for (User other : b.users.values()) {
			need(other == u || !other.idCard.equals(id), "该身份证已被其他账户认证");
		}
		need(u.realName.isEmpty() || u.realName.equals(name), "姓名与身份认证信息不一致");
		u.idCard = id;
		u.realName = name;
		u.sex = (id.charAt(16) - '0') % 2 == 1 ? "男" : "女";
		return m("idCard", id, "realName", name);
	}

	private Object cardBin(Call c) throws Fail {
		String cardNo = c.s("cardNo").replace(" ", "");
		String bankId = Fixtures.bankOfCard(cardNo);
		need(bankId != null, "暂不支持该银行卡");
		return m("cardNo", cardNo, "bankId", bankId, "bankName", Fixtures.bankName(bankId));
	}

	private Object bindCard(Call c) throws Fail {
		User u = c.user;
		String cardNo = c.s("cardNo").replace(" ", ""), bankId = Fixtures.bankOfCard(cardNo), phone = c.s("phoneNo");
		need(!u.idCard.isEmpty(), "请先完成实名认证");
		need(bankId != null, "暂不支持该银行卡");
		need(c.s("bankId").isEmpty() || bankId.equals(c.s("bankId")), "银行卡与所选银行不符");
		need(Fixtures.inGeo(c.s("provinceId"), c.s("cityId"), null), "请选择开户省市");
		need(phone.matches(LoanBackend.MOBILE), "请输入正确的银行预留手机号");
		for (User other : b.users.values()) {
			for (Map<String, Object> card : other.cards) {
				need(!card.get("cardNo").equals(cardNo), "该银行卡已绑定");
			}
		}
		b.checkCode(phone, "BINDBANK", c.s("validateCode"), true);
		Map<String, Object> card = m("bankId", bankId, "bankName", Fixtures.bankName(bankId), "cardNo", cardNo, "accountName", u.realName,
				"bankLogoUrl", b.baseUrl() + "/bank/" + bankId + ".png", "isMain", u.cards.isEmpty() ? "1" : "0",
				"provinceId", c.s("provinceId"), "cityId", c.s("cityId"), "cityName", Fixtures.geoName(c.s("cityId")), "phoneNo", phone);
		u.cards.add(card);
		return card;
	}

	private Object recharge(Call c) throws Fail {
		double amount = number(c.s("amount"), "充值金额");
		need(amount > 0, "请输入正确的充值金额");
		need(!c.user.cards.isEmpty(), "请先绑定银行卡");
		Loan l = c.s("applyId").isEmpty() ? open(c.user) : mine(c.user, c.s("applyId"));
		double bill = l == null || current(l) == null ? 0 : "2".equals(c.s("repayType")) ? settleAmount(l) : current(l).total();
		unpaid.put(c.user, new Object[] {l, amount, c.s("repayType")});
		return m("applyId", l == null ? "" : l.id, "amount", money(amount), "myBalance", money(c.user.balance),
				"canRepayBill", String.valueOf(c.user.balance + amount >= bill), "payResult", m("no_order", LoanBackend.now("yyyyMMddHHmmssSSS"),
				"money_order", money(amount), "card_no", c.s("cardNo"), "acct_name", c.user.realName, "id_no", c.user.idCard, "user_id", c.user.id));
	}

	private Object accountInfo(Call c) throws Fail {
		Loan l = mine(c.user, c.s("applyId"));
		need(l.status != 10, "-1", "账户已结清");
		need(l.status == 6 || l.status == 8, "借款尚未放款");
		Period p = current(l);
		double bill = "2".equals(c.s("repayType")) ? settleAmount(l) : p.total();
		return m("applyId", l.id, "repayType", c.s("repayType"), "billAmount", money(bill), "myBalance", money(c.user.balance),
				"canRepayBill", String.valueOf(c.user.balance >= bill), "isLastRepayment", String.valueOf(p.n == l.periods.size()));
	}

	private static void need(boolean ok, String status, String message) throws Fail {
		if (!ok) {
			throw new Fail(status, message);
		}
	}

	private Object prerepay(Call c) throws Fail {
		Loan l = mine(c.user, c.s("applyId"));
		String code = settleCode(l, c.s("billAmount"));
		if (code.equals("0000")) {
			settle(l);
		}
		return m("applyId", l.id, "code", code);
	}

	private static String settleCode(Loan l, String billAmount) {
		double amount = settleAmount(l);
		return l.status == 10 ? "0001" : l.status != 6 ? "0003" : current(l).n == l.periods.size() ? "0007"
				: !billAmount.isEmpty() && !billAmount.equals(money(amount)) ? "0008" : l.user.balance < amount ? "0002" : "0000";
	}

	private void settle(Loan l) {
		double amount = settleAmount(l);
		l.user.balance -= amount;
		for (Period p : l.periods) {
			p.status = "14";
		}
		b.addFlow(l.user, "提前结清", -amount);
		settled(l);
	}
}
