/*
 * Drives one payment through the real PaymentTransactionActivity against a local MposApiServer and
 * the simulated reader, printing what a user would see rather than asserting. System properties
 * choose the payment type, amount, reference, reader address, card applications, limit and the
 * application to tap. It sets the shared statics, opens the screen, answers YES, idles the main
 * looper and may tap an application. It then prints the progress rows, any alert, toast and
 * started screen, and the first recorded request.
 */
package com.belvalix.redpay;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belvalix.redpay.activity.PaymentTransactionActivity;
import com.belvalix.redpay.utils.CommonUtils;
import com.belvalix.redpay.utils.ServerUtils;
import com.pnsol.sdk.payment.PaymentInitialization;
import com.pnsol.sdk.vo.AcquirerEmiDetailsVO;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import mposapi.MposApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the payment screen as the phone and the app's other screens would, with Robolectric as the
 * host (see README). Surefire runs it only when asked: -Dtest=PaymentScreenLauncher.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentScreenLauncher {

	@Test
	public void start() throws Exception {
		// Port 0 takes any free port; getPort reports which one was bound.
		MposApiServer server = new MposApiServer(0);
		ServerUtils.WGEEEXXXOOOTFFFTPPP = "http://127.0.0.1:" + server.getPort() + "/";
		CommonUtils.type = "Bearer";
		// Defaults to launcher-token; with type Bearer this gives two words, neither of them
		// "null", which the server accepts.
		CommonUtils.access_token = System.getProperty("token", "launcher-token");
		if (System.getProperty("applications") != null) {
			// Comma-separated, as in -Dapplications=VISA,RUPAY; more than one name makes
			// PaymentInitialization ask for a choice through the list below.
			PaymentInitialization.cardApplications = Arrays.asList(System.getProperty("applications").split(","));
		}
		if (System.getProperty("limit") != null) {
			PaymentInitialization.cardLimit = new BigDecimal(System.getProperty("limit"));
		}
		// Bluetooth is switched on so the screen shows the reader prompt instead of asking to
		// enable Bluetooth.
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);

		String paymentType = System.getProperty("paymentType", "Sale");
		// transactionmode defaults to 3; without -DmacAddress the address extra is null, which
		// PaymentInitialization rejects as an invalid reader address.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentTransactionActivity.class)
				.putExtra("transactionmode", Integer.getInteger("transactionmode", 3))
				.putExtra("macAddress", System.getProperty("macAddress"))
				.putExtra("paymentType", paymentType)
				.putExtra("amount", System.getProperty("amount"))
				.putExtra("referanceno", System.getProperty("referanceno"));
		if (paymentType.equalsIgnoreCase("EMI")) {
			intent.putExtra("vo", new AcquirerEmiDetailsVO()).putExtra("paymentcode", System.getProperty("paymentcode", "emilist"));
		}
		PaymentTransactionActivity activity = Robolectric.buildActivity(PaymentTransactionActivity.class, intent).setup().get();
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		System.out.println("prompt: " + shadowOf(prompt).getMessage() + " -> YES");
		prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling runs the handler messages the simulated reader queued, so the rows and the
		// outcome are in place before they are read.
		shadowOf(Looper.getMainLooper()).idle();

		ListView applications = activity.findViewById(R.id.application_list);
		if (applications.getVisibility() == View.VISIBLE) {
			int pick = Integer.getInteger("pick", 0);
			System.out.println("EMV applications: " + PaymentInitialization.cardApplications + " -> tap " + pick);
			applications.performItemClick(null, pick, pick);
			shadowOf(Looper.getMainLooper()).idle();
		}

		int[][] rows = {{R.id.bltoothimage, R.id.txt_bluetooth}, {R.id.checkbox1, R.id.txt_tr_start},
				{R.id.checkbox2, R.id.txt_pin}, {R.id.checkbox3, R.id.txt_success_m}};
		for (int[] row : rows) {
			boolean shown = activity.findViewById(row[0]).getVisibility() == View.VISIBLE;
			System.out.println("row [" + (shown ? "x" : " ") + "] " + ((TextView) activity.findViewById(row[1])).getText());
		}
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		// Compared by identity: when no later dialog appeared, the latest is still the YES prompt
		// and is not printed again.
		if (alert != prompt) {
			System.out.println("alert: " + shadowOf(alert).getMessage());
		}
		if (ShadowToast.getTextOfLatestToast() != null) {
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
		Intent next = shadowOf(activity).getNextStartedActivity();
		if (next != null) {
			System.out.println("started: " + next.getComponent().getClassName());
			for (String key : next.getExtras().keySet()) {
				System.out.println("  " + key + " = " + next.getExtras().get(key));
			}
		}
		System.out.println("payment screen finishing: " + activity.isFinishing());
		// Waits up to ten seconds for the first recorded request; null means none arrived.
		System.out.println("server: " + server.records.poll(10, TimeUnit.SECONDS));
		server.stop();
	}
}
