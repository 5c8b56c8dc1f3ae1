package com.zenbevio.secure.model;

/**
 * 一次支付的上下文
 * 
 */
public class PayContext {
	private final PayerInfo payerInfo;

	public PayContext(PayerInfo payerInfo) {
		this.payerInfo = payerInfo;
	}

	public PayerInfo getPayerInfo() {
		return payerInfo;
	}
}
