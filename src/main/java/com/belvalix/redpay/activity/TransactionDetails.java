/*
 * Shows the outcome of one payment: it reads the TransactionVO and the payment type from the
 * intent that started it and writes type, status, amount and reference number into four text
 * views.
 */
package com.belvalix.redpay.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.belvalix.redpay.R;
import com.pnsol.sdk.vo.TransactionVO;

/**
 * Result screen started by PaymentTransactionActivity with the extras "vo" (the TransactionVO),
 * "paymentType" and "res".
 */
public class TransactionDetails extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_transaction_details);
		// Requires the "vo" extra, since the status, amount and reference lines below read it with
		// no null check.
		TransactionVO transactionVO = (TransactionVO) getIntent().getSerializableExtra("vo");
		((TextView) findViewById(R.id.txt_payment_type)).setText("Payment Type : " + getIntent().getStringExtra("paymentType"));
		((TextView) findViewById(R.id.txt_transaction_status)).setText("Transaction Status : " + transactionVO.getStatus());
		((TextView) findViewById(R.id.txt_amount)).setText("Amount : " + transactionVO.getAmount());
		((TextView) findViewById(R.id.txt_reference_no)).setText("Reference No : " + transactionVO.getReferenceNo());
	}
}
