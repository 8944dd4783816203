package com.pnsol.sdk.interfaces;

/**
 * Stand-in for the card reader SDK's constants interface (the SDK is not served here). The payment
 * screen implements it and uses none of its members, so it declares none.
 */
public interface PaymentTransactionConstants {
}
