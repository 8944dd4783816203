package com.pnsol.sdk.payment;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;

import com.pnsol.sdk.vo.AcquirerEmiDetailsVO;
import com.pnsol.sdk.vo.HostResponse;
import com.pnsol.sdk.vo.TransactionVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the card reader SDK's payment entry point (the SDK is not served here). It simulates
 * the Bluetooth reader, the card in it and the bank host, and reports through the Handler it is
 * given: 1008 bad reader address, -1 bad amount or folio number, -2 progress, 2048 the card's EMV
 * applications to choose from, 1021 PIN entered, 1023 sent to host, 1001 approved or voided,
 * 1002 declined, 2050 reader available.
 */
public class PaymentInitialization {
	/** The simulated card: the names of its EMV applications and its available limit. */
	public static List<String> cardApplications = Arrays.asList("VISA CREDIT");
	public static BigDecimal cardLimit = new BigDecimal("100000.00");

	private Handler handler;
	private TransactionVO transaction;
	private BigDecimal amount;

	public PaymentInitialization(Context context) {
	}

	public void initiateTransaction(Handler handler, int transactionType, String address, String amount,
			String paymentType, String paymentSubType, String mobileNumber, double latitude, double longitude,
			String referenceNo, String cashBackAmount, int communicationMode) {
		start(handler, address, new TransactionVO(amount, paymentType, referenceNo, cashBackAmount, null, null));
	}

	public void initiateTransaction(Handler handler, int transactionType, String address, String amount,
			String paymentType, String paymentSubType, String mobileNumber, double latitude, double longitude,
			String referenceNo, String cashBackAmount, AcquirerEmiDetailsVO emiDetails, int communicationMode) {
		start(handler, address, new TransactionVO(amount, paymentType, referenceNo, cashBackAmount, emiDetails, null));
	}

	public void initiateEMITransactionWithPaymentOptionCode(Handler handler, int transactionType, String address,
			String amount, String paymentType, String paymentSubType, String mobileNumber, double latitude,
			double longitude, String referenceNo, String cashBackAmount, String paymentOptionCode,
			int communicationMode) {
		start(handler, address,
				new TransactionVO(amount, paymentType, referenceNo, cashBackAmount, null, paymentOptionCode));
	}

	public void isQPOSCardReaderAvailable(Handler handler, int communicationMode, String address) {
		if (validAddress(handler, address)) {
			send(handler, 2050, "Card reader " + address + " is available");
		}
	}

	public void initiateVoidTransaction(Handler handler, String folioNumber) {
		if (folioNumber == null || folioNumber.isEmpty()) {
			send(handler, -1, "Folio number is empty");
			return;
		}
		TransactionVO voided = new TransactionVO(null, "Void", folioNumber, null, null, null);
		voided.setStatus("VOIDED");
		send(handler, 1001, voided);
	}

	public QposListener getQposListener() {
		return new QposListener();
	}

	private void start(Handler handler, String address, TransactionVO transaction) {
		if (!validAddress(handler, address)) {
			return;
		}
		try {
			amount = new BigDecimal(transaction.getAmount());
		} catch (RuntimeException e) {
			amount = BigDecimal.ZERO;
		}
		if (amount.signum() <= 0) {
			send(handler, -1, "Invalid amount: " + transaction.getAmount() + ". Enter an amount above 0");
			return;
		}
		this.handler = handler;
		this.transaction = transaction;
		send(handler, -2, "card reader connected");
		send(handler, -2, "transaction started");
		if (cardApplications.size() > 1) {
			send(handler, 2048, new ArrayList<>(cardApplications));
		} else {
			getQposListener().executeSelectedEMVApplication(0);
		}
	}

	private static boolean validAddress(Handler handler, String address) {
		if (BluetoothAdapter.checkBluetoothAddress(address)) {
			return true;
		}
		send(handler, 1008, "Invalid card reader address: " + address);
		return false;
	}

	private static void send(Handler handler, int what, Object obj) {
		handler.obtainMessage(what, obj).sendToTarget();
	}

	/** Carries on the transaction that waits for the cardholder's choice of EMV application. */
	public class QposListener {
		public void executeSelectedEMVApplication(int index) {
			transaction.setApplicationName(cardApplications.get(index));
			send(handler, 1021, "PIN entered");
			send(handler, 1023, "Transaction sent to host");
			if (amount.compareTo(cardLimit) > 0) {
				transaction.setStatus("DECLINED");
				send(handler, 1002, transaction);
			} else {
				transaction.setStatus("APPROVED");
				transaction.setHostResponse(new HostResponse("0.00", "0.00"));
				send(handler, 1001, transaction);
			}
		}
	}
}
