package com.pnsol.sdk.vo;

import java.io.Serializable;

/**
 * Stand-in for the card reader SDK's bank host reply (the SDK is not served here).
 */
public class HostResponse implements Serializable {
	private final String tdrPercentage;
	private final String incentiveAmount;

	public HostResponse(String tdrPercentage, String incentiveAmount) {
		this.tdrPercentage = tdrPercentage;
		this.incentiveAmount = incentiveAmount;
	}

	public String getTdrPercentage() {
		return tdrPercentage;
	}

	public String getIncentiveAmount() {
		return incentiveAmount;
	}
}
