package com.pnsol.sdk.vo;

import java.io.Serializable;

/**
 * Stand-in for the card reader SDK's EMI details (the SDK is not served here). The app only passes
 * it on, so it holds nothing of its own.
 */
public class AcquirerEmiDetailsVO implements Serializable {
}
