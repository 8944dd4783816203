package com.pnsol.sdk.vo;

import java.io.Serializable;

/**
 * Stand-in for the card reader SDK's transaction record (the SDK is not served here): what was
 * asked for, the application the card used, and the host's verdict.
 */
public class TransactionVO implements Serializable {
	private final String amount;
	private final String paymentType;
	private final String referenceNo;
	private final String cashBackAmount;
	private final AcquirerEmiDetailsVO acquirerEmiDetailsVO;
	private final String paymentOptionCode;
	private String applicationName;
	private String status;
	private HostResponse hostResponse;

	public TransactionVO(String amount, String paymentType, String referenceNo, String cashBackAmount,
			AcquirerEmiDetailsVO acquirerEmiDetailsVO, String paymentOptionCode) {
		this.amount = amount;
		this.paymentType = paymentType;
		this.referenceNo = referenceNo;
		this.cashBackAmount = cashBackAmount;
		this.acquirerEmiDetailsVO = acquirerEmiDetailsVO;
		this.paymentOptionCode = paymentOptionCode;
	}

	public String getAmount() {
		return amount;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public String getCashBackAmount() {
		return cashBackAmount;
	}

	public AcquirerEmiDetailsVO getAcquirerEmiDetailsVO() {
		return acquirerEmiDetailsVO;
	}

	public String getPaymentOptionCode() {
		return paymentOptionCode;
	}

	public String getApplicationName() {
		return applicationName;
	}

	public void setApplicationName(String applicationName) {
		this.applicationName = applicationName;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public HostResponse getHostResponse() {
		return hostResponse;
	}

	public void setHostResponse(HostResponse hostResponse) {
		this.hostResponse = hostResponse;
	}

	@Override
	public String toString() {
		return "TransactionVO{status=" + status + ", amount=" + amount + ", paymentType=" + paymentType
				+ ", referenceNo=" + referenceNo + ", cashBackAmount=" + cashBackAmount + ", emiDetails="
				+ (acquirerEmiDetailsVO != null) + ", paymentOptionCode=" + paymentOptionCode
				+ ", applicationName=" + applicationName + "}";
	}
}
