package com.valdafen.xloan;

import static com.valdafen.xloan.AppDriver.backend;
import static com.valdafen.xloan.AppDriver.post;

/**
 * The logged-in user's loan put in the state a test starts from, by the calls the app's screens make (with the app's
 * session) and LoanFlow's test moves. Products: "0" credit card, "1" housing fund.
 */
public final class LoanSeeds
{
	private static final String[] MATERIAL = {
			"{type:'BASEINFO',basicInfo:{marriageState:'MARRIED',degree:'0102',incomeRange:'0203',financialSituation:'0404'}}",
			"{type:'ADDRESS',address:{province:'110000',city:'110100',area:'110105',detailAddress:'建国路1号'}}",
			"{type:'WORKINFO',workInfo:{industry:'0501',companyName:'某公司',type:'0602',workPhone:'010-12345678',workYear:'0702'}}",
			"{type:'CONTACT',contactInfo:{name:'李四',mobile:'13900139000',relationship:'0301'}}"};

	private LoanSeeds()
	{
	}

	/**
	 * A loan applied for with its first `done` certification saves made, in the hub's order: 1 the ID card and face pair, 2-5 the four
	 * fill-in pages, 6 the carrier, 7 the product's credit step (credit card by e-mail; house fund and central bank by H5).
	 */
	public static String certified(String mobile, String product, String amount, String period, int done) throws Exception
	{
		String id = post("/reserveloan/saveReserveLoan", "{loansFlag:'" + product + "',applyAmount:'" + amount + "',applyPeriod:'" + period + "'}")
				.get("applyId").getAsString();
		if (done > 0)
		{
			post("/identity/validateIdCard", "{realName:'张三',address:'北京市朝阳区'}");
			post("/identity/verifyFacePair", "{imagePackage:'bGl2ZQ=='}");
		}
		for (int i = 0; i < done - 1 && i < MATERIAL.length; i++)
		{
			post("/loanMaterial/saveLoanMaterial", MATERIAL[i]);
		}
		if (done > 5)
		{
			backend.flow().seedCarrier(mobile, "123456", "");
			post("/mobileOperator/validate", "{account:'" + mobile + "',password:'123456'}");
		}
		if (done > 6 && product.equals("0"))
		{
			backend.flow().seedMailbox("zs@qq.com", "mail123", false);
			post("/creditAuth/emailLogin", "{loginName:'zs@qq.com',password:'mail123'}");
		}
		else if (done > 6)
		{
			backend.flow().certifyByH5(id, "houseFundStatus");
			backend.flow().certifyByH5(id, "centralBankStatus");
		}
		return id;
	}

	/** A loan applied for, certified in every step and submitted for review; returns its applyId. */
	public static String submitted(String mobile, String product, String amount, String period) throws Exception
	{
		String id = certified(mobile, product, amount, period, 7);
		post("/credit/submitLoan", "{}");
		return id;
	}

	/** A submitted loan approved for the amount applied for. */
	public static String approved(String mobile, String product, String amount, String period) throws Exception
	{
		String id = submitted(mobile, product, amount, period);
		backend.flow().approveLoan(id, Double.parseDouble(amount));
		return id;
	}

	/** The approved loan confirmed for amount over period, the user's real name verified and a card bound: ready to sign. */
	public static void confirmed(String mobile, String applyId, String amount, String period) throws Exception
	{
		post("/loan/confirmLoan", "{applyId:'" + applyId + "',applyAmount:'" + amount + "',applyPeriod:'" + period + "'}");
		post("/account/validateRealName", "{idCard:'11010519491231002X',realName:'张三'}");
		post("/smsCode/getSmsCode", "{mobile:'" + mobile + "',type:'BINDBANK'}");
		post("/bankCard/bindCard", "{cardNo:'6225880000000001',bankId:'CMB',provinceId:'110000',cityId:'110100',phoneNo:'" + mobile
				+ "',validateCode:'" + backend.lastSmsCode(mobile, "BINDBANK") + "'}");
	}

	/** The approved loan confirmed, then signed on the e-sign page: paid out to the card, repaying. */
	public static void signed(String mobile, String applyId, String amount, String period) throws Exception
	{
		confirmed(mobile, applyId, amount, period);
		post("/loan/signSsqian?applyId=" + applyId, "{}");
		backend.flow().signByH5(applyId);
	}

	/** A housing fund loan of 10000 over 12 months signed, its account topped up with 1000 (paid) and its first period repaid. */
	public static String repaid(String mobile) throws Exception
	{
		String id = approved(mobile, "1", "10000", "12");
		signed(mobile, id, "10000", "12");
		post("/recharge/rechargeAccount", "{amount:'1000'}");
		backend.flow().rechargePaid(mobile); // the payment gateway's notice
		backend.flow().repaymentDay(id);
		return id;
	}
}
