package com.valdafen.xloan.module.other;

import static org.junit.Assert.*;

import com.valdafen.xloan.util.NumberFormatter;

import org.junit.Test;

/** The monthly repayment the home screen shows: an annuity at the monthly interest plus the monthly service fee, per product and term. */
public class RepaymentCalculatorTest
{
	@Test
	public void creditCardLoanAtHalfPercentAMonth()
	{
		// 10000 * 0.005 / (1 - 1.005^-12) = 860.664, plus 0.6% or 0.9% service a month
		assertEquals("920.66~950.66", range("10000", "0.5", "0.6", "0.9", 12));
		// 10000 * 0.005 / (1 - 1.005^-18) = 582.317; 10000 * 0.005 / (1 - 1.005^-24) = 443.206
		assertEquals("637.32~667.32", range("10000", "0.5", "0.55", "0.85", 18));
		assertEquals("493.21~523.21", range("10000", "0.5", "0.5", "0.8", 24));
	}

	@Test
	public void housingFundLoanAtPointFourPercentAMonth()
	{
		// 20000 * 0.004 / (1 - 1.004^-12) = 1710.317; 20000 * 0.004 / (1 - 1.004^-24) = 875.638
		assertEquals("1770.32~1830.32", range("20000", "0.4", "0.3", "0.6", 12));
		assertEquals("925.64~985.64", range("20000", "0.4", "0.25", "0.55", 24));
	}

	/** As HomeFragment passes them: the monthly interest % times 12 as the annual rate, the service % as a fraction. */
	private static String range(String amount, String monthlyInterest, String minService, String maxService, int months)
	{
		float annual = Float.parseFloat(monthlyInterest) * 12 / 100;
		return NumberFormatter.formatMoney(RepaymentCalculator.calculateMonthlyPayment(Float.parseFloat(amount), annual,
				Float.parseFloat(minService) / 100, months)) + "~" + NumberFormatter.formatMoney(RepaymentCalculator
				.calculateMonthlyPayment(Float.parseFloat(amount), annual, Float.parseFloat(maxService) / 100, months));
	}
}
