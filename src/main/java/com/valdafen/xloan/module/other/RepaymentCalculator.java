package com.valdafen.xloan.module.other;

/**
 * Annuity payment plus a flat service fee. For 12000 at 0.12 with 0.005 over 12 months: 1066.19 +
 * 60 = 1126.19. A zero rate gives NaN.
 */
public class RepaymentCalculator {
    /**
     * 计算每月还款金额
     * @param loanAmount 贷款总额
     * @param annualInterestRate 年利率
     * @param serviceRate 服务费率
     * @param monthsRepayment 还款月数
     * @return 每月还款金额
     */
    public static float calculateMonthlyPayment(float loanAmount, float annualInterestRate, float serviceRate,float monthsRepayment) {
        // 将年利率转化为月利率
        float monthlyInterestRate = annualInterestRate / 12.0F;

        // 计算每月还款金额
        float monthlyPayment = (float) (loanAmount * annualInterestRate / 12.0F / (1.0 - Math.pow(monthlyInterestRate + 1.0, -monthsRepayment))) + loanAmount * serviceRate;
        return monthlyPayment;
    }

}
