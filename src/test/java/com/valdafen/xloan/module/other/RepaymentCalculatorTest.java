package com.valdafen.xloan.module.other;

import static org.junit.Assert.*;

import com.valdafen.xloan.util.NumberFormatter;

import org.junit.Test;

/** The home screen's monthly range: the annuity at the served monthly interest plus the monthly service fee, to the fen the first bill charges. */
public class RepaymentCalculatorTest
{
	/** As the home listeners turn a served rate row (monthly interest %, service %) into the figure shown. */
	private static String monthly(float amount, float interest, float service, int months)
	{
		return NumberFormatter.formatMoney(RepaymentCalculator.calculateMonthlyPayment(amount, interest * 12f / 100f, service / 100f, months));
	}

	@Test
	public void rangeOfServedRates()
	{
		// the backend's rows: credit card 18 months 0.5% with 0.55%~0.85%, 24 months 0.5% with 0.5%~0.8%; fund 24 months 0.4% with 0.25%~0.55%
		assertEquals("637.32", monthly(10000f, 0.5f, 0.55f, 18));
		assertEquals("667.32", monthly(10000f, 0.5f, 0.85f, 18));
		assertEquals("2466.03", monthly(50000f, 0.5f, 0.5f, 24));
		assertEquals("2616.03", monthly(50000f, 0.5f, 0.8f, 24));
		assertEquals("925.64", monthly(20000f, 0.4f, 0.25f, 24));
		assertEquals(".92", monthly(10f, 0.5f, 0.6f, 12)); // the callers put the 0 before a figure under 1
	}
}
