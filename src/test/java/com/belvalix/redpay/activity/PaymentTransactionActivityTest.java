/*
 * Checks PaymentTransactionActivity under Robolectric against the simulated reader SDK and a fresh
 * MposApiServer for each test. setUp resets every static that the screen, the simulated SDK and
 * the server share, because tests change them and statics outlive a test; tearDown frees the port.
 * The helpers open the screen, press the latest dialog's buttons and idle the main looper.
 * approved() checks that the screen went on to TransactionDetails with an APPROVED transaction.
 */
package com.belvalix.redpay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belvalix.redpay.R;
import com.belvalix.redpay.utils.CommonUtils;
import com.belvalix.redpay.utils.ServerUtils;
import com.pnsol.sdk.payment.PaymentInitialization;
import com.pnsol.sdk.vo.AcquirerEmiDetailsVO;
import com.pnsol.sdk.vo.TransactionVO;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import mposapi.MposApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaymentTransactionActivityTest {
	private static final String READER = "00:11:22:33:44:55";
	private MposApiServer server;

	@Before
	public void setUp() throws Exception {
		server = new MposApiServer(0);
		ServerUtils.WGEEEXXXOOOTFFFTPPP = "http://127.0.0.1:" + server.getPort() + "/";
		CommonUtils.type = "Bearer";
		CommonUtils.access_token = "token-1";
		PaymentInitialization.cardApplications = Arrays.asList("VISA CREDIT");
		// With this limit a sale of 150 is approved and one of 5000 is declined.
		PaymentInitialization.cardLimit = new BigDecimal("1000");
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Always sets reference REF42; a test that wants another reference puts the extra again, which
	 * replaces it.
	 */
	private static Intent intent(String paymentType, String amount, String address) {
		return new Intent(RuntimeEnvironment.getApplication(), PaymentTransactionActivity.class)
				.putExtra("transactionmode", 3).putExtra("macAddress", address)
				.putExtra("paymentType", paymentType).putExtra("amount", amount).putExtra("referanceno", "REF42");
	}

	private static PaymentTransactionActivity open(Intent intent) {
		return Robolectric.buildActivity(PaymentTransactionActivity.class, intent).setup().get();
	}

	/**
	 * Clicks a button of the newest dialog, then idles the main looper so that the handler
	 * messages and callbacks it starts run before the assertions.
	 */
	private static void press(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Opens the screen and answers YES to the reader prompt. */
	private static PaymentTransactionActivity pay(Intent intent) {
		PaymentTransactionActivity activity = open(intent);
		press(AlertDialog.BUTTON_POSITIVE);
		return activity;
	}

	/**
	 * getNextStartedActivity removes the intent it returns, so callers that still need the intent
	 * peek first, as the approved-sale test does.
	 */
	private static TransactionVO approved(PaymentTransactionActivity activity) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(TransactionDetails.class.getName(), next.getComponent().getClassName());
		TransactionVO vo = (TransactionVO) next.getSerializableExtra("vo");
		assertEquals("APPROVED", vo.getStatus());
		return vo;
	}

	private static String alertText() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	private static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void themeColourComesFromStoredPreferenceOrFixedPalette() {
		PaymentTransactionActivity plain = open(intent("Sale", "150", READER));
		// With nothing stored, both colours come from fixed values.
		assertEquals(Color.parseColor("#00bfff"), plain.getWindow().getStatusBarColor());
		assertEquals(Color.parseColor("#0080ff"), ((TextView) plain.findViewById(R.id.progressBarMessage)).getCurrentTextColor());

		// The theme colour sits under key Name in MyPrefs; commit writes at once, so the next open
		// reads it.
		RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
				.putInt("Name", 0xFF336699).commit();
		PaymentTransactionActivity themed = open(intent("Sale", "150", READER));
		// The text keeps the stored colour exactly, while the status bar differs only in its last
		// byte: 0x99 stored, 0xB7 shown.
		assertEquals(0xFF3366B7, themed.getWindow().getStatusBarColor());
		assertEquals(0xFF336699, ((TextView) themed.findViewById(R.id.progressBarMessage1)).getCurrentTextColor());
	}

	@Test
	public void missingEmptyOrNullReferenceBecomesCurrentTime() {
		open(intent("Sale", "150", READER).putExtra("referanceno", "R-7"));
		// merchantRefNo is static, so each check reads whatever the latest open left there.
		assertEquals("R-7", PaymentTransactionActivity.merchantRefNo);
		// A null extra, an empty string and the text "null" must each be replaced by the
		// millisecond clock read during open, which is why the value is checked against times
		// taken before and after.
		for (String reference : new String[] {null, "", "null"}) {
			long before = System.currentTimeMillis();
			open(intent("Sale", "150", READER).putExtra("referanceno", reference));
			long fallback = Long.parseLong(PaymentTransactionActivity.merchantRefNo);
			assertTrue(fallback >= before && fallback <= System.currentTimeMillis());
		}
	}

	@Test
	public void bluetoothOffRequestsEnablingAndPromptsOnceEnabled() {
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
		// The controller is kept so the test can pause, deliver the enable result and resume, as
		// happens on return from the system's enable dialog.
		ActivityController<PaymentTransactionActivity> controller =
				Robolectric.buildActivity(PaymentTransactionActivity.class, intent("Sale", "150", READER)).setup();
		Intent request = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.getAction());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
		controller.pause();
		shadowOf(controller.get()).receiveResult(request, android.app.Activity.RESULT_OK, null);
		controller.resume();
		assertEquals("Please check whether card reader available and it's ON?", alertText());
	}

	@Test
	public void bluetoothOnPromptsForReaderAndNoClosesScreen() {
		PaymentTransactionActivity activity = open(intent("Sale", "150", READER));
		assertEquals("Please check whether card reader available and it's ON?", alertText());
		press(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(activity.isFinishing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void yesPostsTheRequestWithAuthorizationToServer() throws Exception {
		pay(intent("Sale", "150", READER));
		// poll waits up to ten seconds, since the request may reach the server after press
		// returns.
		Map<String, String> record = server.records.poll(10, TimeUnit.SECONDS);
		assertNotNull(record);
		assertEquals("Bearer token-1", record.get("Authorization"));
		// Joins with commas values from the intent (address, amount, payment type, reference) and
		// values the intent does not carry, such as 9000000000 and the coordinates.
		assertEquals("DeviceType=3, " + READER + ", 150, Sale, 9000000000, 71.000001,17.000001, REF42, 3",
				record.get("message"));
		assertEquals("Sale", record.get("transtype"));
		assertEquals("150", record.get("amount"));
		assertEquals("REF42", record.get("reqid"));
	}

	@Test
	public void approvedSaleFillsProgressRowsAndOpensTransactionDetails() {
		// One application and an amount of 150, under the 1000 limit, let the simulated SDK run
		// straight to approval, so all four progress rows show.
		PaymentTransactionActivity activity = pay(intent("Sale", "150", READER));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.bltoothimage).getVisibility());
		assertEquals("card reader connected", text(activity, R.id.txt_bluetooth));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.checkbox1).getVisibility());
		assertEquals("transaction started", text(activity, R.id.txt_tr_start));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.checkbox2).getVisibility());
		assertEquals("PIN entered", text(activity, R.id.txt_pin));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.checkbox3).getVisibility());
		assertEquals("Transaction sent to host", text(activity, R.id.txt_success_m));
		assertTrue(activity.isFinishing());

		// Peeked, not taken, so approved() below still finds and checks it.
		Intent next = shadowOf(activity).peekNextStartedActivity();
		assertEquals("Sale", next.getStringExtra("paymentType"));
		assertNull(approved(activity).getCashBackAmount());
		TransactionDetails details = Robolectric.buildActivity(TransactionDetails.class, next).setup().get();
		assertEquals("Payment Type : Sale", text(details, R.id.txt_payment_type));
		assertEquals("Transaction Status : APPROVED", text(details, R.id.txt_transaction_status));
		assertEquals("Amount : 150", text(details, R.id.txt_amount));
		assertEquals("Reference No : REF42", text(details, R.id.txt_reference_no));
	}

	@Test
	public void saleWithCashBackSendsTenRupeesCashBack() {
		// The intent carries no cash back; the screen sends 10.00 for this payment type.
		assertEquals("10.00", approved(pay(intent("Sale with cash back", "150", READER))).getCashBackAmount());
	}

	@Test
	public void emiSendsDetailsForEmiListAndOtherwiseTheOptionCode() {
		AcquirerEmiDetailsVO emi = new AcquirerEmiDetailsVO();
		TransactionVO listed = approved(pay(intent("EMI", "150", READER).putExtra("vo", emi).putExtra("paymentcode", "emilist")));
		// The very object put in the intent must reach the SDK and come back, not a copy.
		assertSame(emi, listed.getAcquirerEmiDetailsVO());
		assertNull(listed.getPaymentOptionCode());

		TransactionVO coded = approved(pay(intent("EMI", "150", READER).putExtra("vo", emi).putExtra("paymentcode", "HDFC12")));
		assertEquals("HDFC12", coded.getPaymentOptionCode());
		assertNull(coded.getAcquirerEmiDetailsVO());
	}

	@Test
	public void deviceStatusToastsAvailableReaderAndAlertsInvalidAddress() {
		// No amount is given; PaymentInitialization checks only the address and answers 2050,
		// which the screen shows as a toast while it stays open.
		PaymentTransactionActivity available = pay(intent("devicestatus", null, READER));
		assertEquals("Card reader " + READER + " is available", ShadowToast.getTextOfLatestToast());
		assertFalse(available.isFinishing());

		// A malformed address fails BluetoothAdapter.checkBluetoothAddress, which
		// PaymentInitialization reports as 1008 and the screen shows as an alert.
		pay(intent("devicestatus", null, "not-a-reader"));
		assertEquals("Invalid card reader address: not-a-reader", alertText());
	}

	@Test
	public void declinedShowsStatusAlertWhoseYesClosesScreen() {
		// 5000 is above the 1000 limit, so the simulated SDK declines after the PIN and host steps
		// and nothing is started.
		PaymentTransactionActivity activity = pay(intent("Sale", "5000", READER));
		assertEquals("Transaction Status : DECLINED", alertText());
		assertNull(shadowOf(activity).getNextStartedActivity());
		press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void emptyAmountShowsAlert() {
		// An empty amount fails BigDecimal parsing, falls back to zero and is refused as not above
		// 0 before any reader step.
		PaymentTransactionActivity activity = pay(intent("Sale", "", READER));
		assertTrue(alertText().startsWith("Invalid amount"));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void cardWithTwoApplicationsListsThemAndTapPicksOne() {
		// Two applications make the simulated SDK send the list and wait, so nothing is started
		// until a tap.
		PaymentInitialization.cardApplications = Arrays.asList("VISA CREDIT", "RUPAY DEBIT");
		PaymentTransactionActivity activity = pay(intent("Sale", "150", READER));
		ListView list = activity.findViewById(R.id.application_list);
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("RUPAY DEBIT", list.getAdapter().getItem(1));
		assertNull(shadowOf(activity).getNextStartedActivity());

		// Tapping position 1 continues the waiting transaction with index 1, so the approved
		// transaction names RUPAY DEBIT.
		list.performItemClick(null, 1, 1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("RUPAY DEBIT", approved(activity).getApplicationName());
	}
}
