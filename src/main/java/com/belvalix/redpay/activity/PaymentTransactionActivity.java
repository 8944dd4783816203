/*
 * Runs one card-reader payment for an amount given by the launching intent. It applies a stored
 * theme colour, makes sure Bluetooth is on, and asks the user to confirm that the reader is on. It
 * then posts the transaction details to a server and starts the matching PaymentInitialization
 * call. That SDK reports progress and results through the handler, whose message codes tick step
 * checkboxes, show alerts or toasts, or move on to TransactionDetails. The shared checkFlag field
 * stops the reader prompt from coming back once a transaction has started or any message has
 * arrived. EMV application choices (code 2048) go to EventResultHandler, which lists them and
 * hands the tapped position back to the SDK.
 */
package com.belvalix.redpay.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.pnsol.sdk.interfaces.PaymentTransactionConstants;
import com.pnsol.sdk.payment.PaymentInitialization;
import com.pnsol.sdk.vo.AcquirerEmiDetailsVO;
import com.pnsol.sdk.vo.HostResponse;
import com.pnsol.sdk.vo.TransactionVO;
import com.belvalix.redpay.R;
import com.belvalix.redpay.adapter.VolleySingleton;
import com.belvalix.redpay.utils.CommonUtils;
import com.belvalix.redpay.utils.ServerUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentTransactionActivity extends Activity implements PaymentTransactionConstants {
	RelativeLayout relativeLayout;
	ProgressDialog progressDialog;
	/**
	 * Name of the private preferences file read in onCreate; its "Name" key holds the theme colour
	 * as a packed int.
	 */
	public static final String MyPREFERENCES = "MyPrefs";
	ImageView bluetooth;
    CheckBox checkBox,checkBox1,checkBox2;
    TextView txt_bl,txt_tr_in,txt_pin,txt_status;
	/**
	 * Static, so it is shared by every instance and reassigned on each onCreate.
	 */
	public static SharedPreferences colorPreferences;
	private int deviceCommMode;
	private String deviceMACAddress,amount;
	private String paymentType;
	/**
	 * Intent extra keys for the reader's communication mode and its Bluetooth MAC address.
	 */
	private static String DEVICE_COMMUNICATION_MODE = "transactionmode", MAC_ADDRESS = "macAddress";
	public static final String TRANSACTION_TYPE = "transactionType";
	/**
	 * Static, so the last reference set by any instance stays visible to others. It is sent to the
	 * server as reqid and passed to every transaction call.
	 */
	public static String merchantRefNo;
	/**
	 * Request code for the system Bluetooth-enable dialog, matched again in onActivityResult.
	 */
	public static final int REQUEST_ENABLE_BT = 1;
	/**
	 * Gates the reader prompt in onResume. It starts false, so a device with no Bluetooth adapter
	 * never gets the prompt.
	 */
	private boolean bluetoothOnFlag;
	private BluetoothAdapter mBtAdapter;
	/**
	 * Filled only for EMI payments and used only by the "emilist" EMI branch of deviceConnection.
	 */
	private AcquirerEmiDetailsVO emivo;
	/**
	 * Assigned only when a 2048 message builds the application list; the item click listener
	 * relies on that having happened first.
	 */
	private ListView emvList;
	private String sign="89504E470D0A1A0A0000000D4948445200000310000000F10802000000D46BC6100000000373424954080808DBE14FE000000EDE49444154789CEDDD4F68DB679EC0E19FC21E3490830229782187CA2430B3EC2136EDC1A173A84C02E33287386420365D689514DA78075AA7031B3B3D64E5043A4E07BAF1069AB885429CC3100766B10B5BAC1C529C438B15E810173658812CB8D082053B10DFB207EF641CF9CFD75664C9F53ECFCDB22CBD760AFDF0BEAFDE3795AC944E2707BB928EAEE4EFFF21D9DFB6CA130000769807A564FE7E727732B937992C2E567D339524C993274F9A312E00809F80542AB5ABD9630000D8EE041300404030010004041300406057924E377B0C0000DB583ABD2B39D8D5EC5100006C6307BB76251D820900606D1D5DBB9217B2CD1E0500C036F6427657F2F343CD1E0500C036F6F3433E25070010104C000001C1040010104C000001C1040010104C000001C1040010104C000001C1040010104C000001C1040010104C000001C1040010104C000001C1040010104C000001C1040010104C000001C1040010104C000001C1040010104C000001C1040010104C000001C1040010104C000001C1040010104C000001C1040010104C000001C1040010104C000001C1040010104C000001C1040010104C000001C1040010104C000001C1040010104C000001C1040010104C000001C1040010104C000001C1040010104C000001C1040010104C000001C1040010104C000001C1040010104C000001C1040010104C000001C1040010104C000001C1040010104C000001C1040010104C000001C1040010104C000001C1040010104C000001C1040010104C000001C1040010104C000001C1040010104C000001C1040010104C000001C1040010104C000001C1040010104C000001C1040010104C000001C1040010104C000001C1040010104C000001C1040010104C000001C1040010104C000001C1040010104C000001C1040010104C000001C1040010104C000001C1040010104C000001C1040010104C000001C1040010104C000001C1040010104C000001C1040010104C000001C1040010104C000001C1043B50F176B152A9347B14003B8760829DA6FCB0DC99EBCC1EC80E5D1C924D0075219860A719BA30942449E5C7CAE0D9C1EC81ECC89591668F08E0274F30C18E527E581EBD3AFAF4CBCA8F15934C00CF4F30C18EB234BDB4DCE9B74F376524003B8960829DA36A7A294992FCA97C269369D67800760CC1043BC7D88DB1AA4706CE0E346524003B8C60821DA252A90C7F34BCFC91FCA97CF6C56CB3C603B0930826D82146AE8C547E7C667FB7E925807A114C6C5AE95EA9F348672A953AF69B634317875A0FB4A652A9D603AD2BD7836818D34B005B2A958C3F7E7234DDEC61F053D27AA0B5FCA0BCEAB7B2FBB385F3859E133D0D1E1243178706CF0E2E7F64AA38957B35D7ACF100EC24A95B8B6698D89C4AA5B2562D2549527E50EEEDE935DBD478A39F3EF3E1B8DCE19C5A02A823C1C4E6643299F4EE604A523635D8D88DB1AA8A1DF817BB9700EA4930B169D377A65BF6B5844F5BCAA63D2FEC71A3D9561BFCE099C538D34B00752798D8B4B6836DF38FE6DB5E6ADBC8939FDE68367471A8FC70CDB53C6AB6727AC9D1DE00752798A8D19E3D7B967FD9F14AC73A4B754BD9D49A6D3DF9D649D9545F55D34BD9FDD9EEA3DDCD1A0CC04E2598A88FC2F9C2E3FF793C539A193837F08B7FFCC55A4F1BBD3ADA9A6D3DF69B63C5DBC5460E6FA72ADE2E564D2F15CE179A3518801D4C30514F6D07DB0AE70BF7BFBD3F579EEB797DCDC305C6FF38DE99EBEC3CD259BA576AE4F036A5FCB03C7E6B7CE4CAC8769E121BBAF8CC55BBD9FD59673A006C05C1C496C8BE98BDFEF9F5A56C5A6BA9AEF865B1BDADFDCCEFCE6C932DE1A57BA5B11B637DBFED3BF4CB437B5ED8D39A6D3DD67DACEF9DBED66CEBC89591668F6E15C5DBC5E297CF4CD4995E02D8220EAEA4469D473A97FFDF7A9D6312970EA1BEF4874B8B7F595CF509D9FDD9CB1F5FEEFA55D7960C740DE587E572B95CBC5D9CFD6E76767676F6CFB3EB3FBFFB78F7E827A3994CA631C3DB88AA7F82ECFEECDC7FCD35713C003B55EAD6E2DF357B0CEC7C994CA670BE70E6BD33A39F8D0E7F34FCFD7F7F5FF584F283F26B5DAF751FEF1EFE70788B6EF3A8542A33A599E2EDE2F7DF7F7F7FF6FEDDAFEE6EF615C6FF385E2E9747AF8EB61DDCD0C703B7DACAE9A5FC9BF9660D0660C733C3448D363EC35465F4B3D1C10F06576653922499BD99C2F9425D3E155FBA579ABE3B3D3B3B3B539A99FD6EB6EA56DA9A65F666463E1ED90EFB844EBE7572F4EADF4EF74EEF4ECF3F9ADF561360003B86AB516882FC1BF9F947F3C31F0DAFDCDB54F9B1D2F74E5FFBCBEDCFB319BC52A9741EE96C6F6BEF7BA76FE4DF46EE7E75B7E65AEA78A563E5087B7B7ACFFCEE4CCDC3AB8BF2C3F2F25A4A9264F0ECA05A02D83A8289E6E87FB7FFFEB7F7BB7EBDCABEA5D237A59A378397EE95DA5F6EAF5AABDAA0F4EE74C72B1D03E7066E8EDF9C29CD3C79F264FACEF4C4E4C4CAB0BBF4FB4B9D473A9BB8577DE8C2331F8E4BEF4E3BAC12604B5992A346352FC95599FC6232FF567ED515BACD6E061FB932D2F74EDFC6DFBAE3958EF6B6F66C36DB76B0ADBDAD7DAD199AD2BD52FE54BEF44DF5A457666FA6F7446FFECD7C837735951F965BB3ADCB1F295C28B83C0E60EBA46E2D26C9F8E327B079B9C3CFE4D15471AAE6975A5858E87FBF7FADFF4C73877373E5B9F015BA8F07C75B77BCD2D1F37ACFC0B981A9E254F8822B5F3F7F6ACD2DD5FDEFF7D7FCBBD760E54836FBEB00B029C9F863C1448DEA184C4B664A336BDD4F97D99B295C286CF607D3BBD34BEB6BF5EA89E18F86D76AA6FCA97C5DDE22B4B0B0D0ACB706F87F2B197F6C0F13DB45DBC1B699AF67D6DA0C3E7876B0FDE5F69517AA8CDD18CB1DCEAD5C2F6B7BA9EDFEB7F70BE70BDD47BBEB755441FFBBFD53C5A955CFE11CBD3A7AF2AD93757997F5AD3C4273E0ACC538802D2798D85ED6DF0CDE99EB5CBE19FCE45B277B7B7A577E08AEFFFDFE99AF67B6E248A7DCABB9F947F32B3F3D97FCB599B67427F8D211A0CB1FC99FCA6FD1C955002C2798D876B22F6627FE34313139D1B2AF65E5772FFDFE52F64076ECC658FBCBED551FAD4F9224BD3B3D313931FCE19A6B67CF2F93C94CDF995E585858B942377A75347738B775CD347265A4AA0E4D2F01348660A23E4AF74A2BD7CB9E47D7AFBA66BF9D5D7533F8D26148AB2EC34DDF996ECC152B994CA6FFDDFE99D24CD50A5DE99B52EE70AEBE7F8A252BA797728773A697001A4330511F67DE3BD399EB4CA552AD075A9FE7D8C9E53299CCF087C3EB6C065F2E7F2A5FFCB2D8E04FF8B71D6C9BBE33BDB2993A739D431787D6FAA9DA4C7E31593DBDE428018046114CD459F94139773837F9C564BD5E709DCDE04F152E14AE7D72AD29475DAFDA4C49920C9E1DACEFE196831F0C2EFF32773857DBC15700D4403051A37516832A3F565EEB7AADF348671D57A6D6D90C9E24C9E0D9C1BACFE86C5CDBC1B6EB9F5F5FF978F1CB62F640B62EED387663ACFCA0BCFC11D34B008DE4A46F6A547E583EF4CB43AB9ED0BD5CFE547EE0EC401DB7DAB41E68AD4A87A7B2FBB3F937F33D277A1ABCB367FCD6F8B1EE634992B4EC6B59F50F923B9CBBF6C9B5E71955D56F9D3B9C9BFACFA99A5F0D804D49DD5A144C3C97E2EDE2D23452F176B1FCB0BC6A2E64F666CEBC77E6F4DBA79F7FC9AC78BBD899EB0C9FD67DBCBBF7446FF7D1E0ECEF3A5A0A9AFCA97C4B4BCBD0BFAE3ED755B850A8ED8F307663ACB7A777F923D7C7AEF79CE8A971AC006C92AB51A8A7B9F2DCAA07142DC9EECF5E1FBBFE9CAF1FDE7F52F58E850B85C65C1B727DECFF96E4E6CA736B1D6EB934A489C989CDBE78D59EF7ECFEEC56FC0A00ACC5D528D4DF54716AD5F39396E40EE76AB84465AA38557513CB929BE33707CEC55B79BA8F77DF1CBFB915BFEC72D9FDD9E4AFF7CA2D2C2CACB5DD2AD9D8ED784F4D15AB97DE9EB33B01D82CC1C45659FF436DDDC7BB37580CEBCC2A3D9D68992BCFAD5327CB9FBFA5134E139313D73EBDB6FC91F5DBB170A1B0B0B010BE6C55299A5E02683CC1C4165A5858587FFA67FD62982BCFE54FE5D7FFF1AAE70F9C1B5827509E6ACC84D35303E706D669C79A2D4D6501D000C9F8639BBED95AE587E5BEDFF64DFE47DD8E655AD2F14AC7F49DE955BF357E6B7CF4B3D1F01D2FFFFBE5D36F9FAEEFA8D6527E58EE7DBDF7EE5777EBFBB2B67E033446EAD6A27398D85A4B17C34D15A736725A77A8655FCBE97F3E3D539A59AB969224E93EDA3DF1A78970C2A9F744EF5ADFAABBEC8BD9E93BD36BDD8E57B3F2C3D58F5700A0EE04138D907B3537F3F5CCB54FAFD5BC38D5B2AFE5DAA7D7E61FCD5FFEF8F246EE3FC9BE982D9C2FCC3F9ABF397E73E50EA7FCA97CE38F055FBA1D6F23BBD437C84572000D2398689CFC1BF9F947F39BDDD393DE9D5E4AA5FC1BEB6D695ACBAA134ECD5AC9CA643285F385F5CF5FD888F4EEF4C0B901EB71000D630F134DB0C18D4D2DFB5AF26FE4CFBC77A68EB341E3B7C66FDEBAB9EA4D260D36FAD968DF6FFB16FFB2B8F465E142C16D2700DB9393BE69A6E2ED62EF3FF5AE7A3878FE54FEDA27D71A3FA406AB542A831F0CCE9466F26FE66B9B3F03A0010413CD77E90F97063F187C3AD1B224B337B3F0C342B3860400CBF9941CCDD7FF6EFFFCA3F99ED79FD98E73ECE8B1668D070056124C345F2693B9FEF9F5A9E2D4D256E8AE5F770D7F38DCEC4101C0DF58920300588F253900809860020008082600808060020008082600808060020008082600808060020008082600808060020008082600808060020008082600808060020008082600808060020008082600808060020008082600808060020008082600808060020008082600808060020008082600808060020008082600808060020008082600808060020008082600808060020008082600808060020008082600808060020008082600808060020008082600808060020008082600808060020008082600808060020008082600808060020008082600808060020008082600808060020008082600808060020008082600808060020008082600808060020008082600808060020008082600808060020008082600808060020008082600808060020008082600808060020008082600808060020008082600808060020008082600808060020008082600808060020008082600808060020008082600808060020008082600808060020008082600808060020008082600808060020008EC4ABE9B6EF6180000B6B1EFA677253F949B3D0A00806DEC87F2AEE4EE64B3470100B08DDD9D4C25E9F493C78F9B3D1000806D2AF5B39FA5922479F2E449B3470200B04DA552299F9203000808260080806002000808260080406A95C7D2E9A4A33B79E9B5E4856CB2BFADE143020068B807A5E48772F2CD4472773C595CACFAE6FF024DC98A7EABBBE7060000000049454E44AE426082";
	int themeColor;
	int statusBarColor;
	int accentColor;
	/**
	 * Counts the -2 progress messages already shown. The first one shows the Bluetooth icon and
	 * text; every later one ticks the first checkbox instead.
	 */
	int bluetoothMessageCount = 0;
	StringBuilder s1 = new StringBuilder();
	StringBuilder s2 = new StringBuilder();
	RequestQueue requestQueue;
	VolleySingleton volleySingleton;
	/**
	 * For EMI payments it picks the SDK call: "emilist" (any case) uses the serialized EMI
	 * details, and any other value is passed through as the option code. It must be non-null for
	 * EMI, because deviceConnection dereferences it.
	 */
	String paymentoptioncode;
	@Override
	@SuppressLint({"HandlerLeak", "NewApi"})
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment_transaction);
		colorPreferences = getSharedPreferences(MyPREFERENCES,
				Context.MODE_PRIVATE);
		// A missing key yields 0, which the check below treats as "no theme stored".
		themeColor = colorPreferences.getInt("Name", 0);
		// Adds 30 to the packed ARGB int, so the low (blue) byte changes first. For example,
		// 0xFF336699 gives a status bar colour of 0xFF3366B7 and an accent of 0xFF3366D5; a sum
		// past 0xFF carries into green.
		statusBarColor = themeColor + 30;
		accentColor = statusBarColor + 30;

		// With no stored theme, all three colours are set to fixed values, replacing the derived
		// ones above.
		if (themeColor==0){

			themeColor =  Color.parseColor("#0080ff");
			statusBarColor=Color.parseColor("#00bfff");
			accentColor=Color.parseColor("#00ffbf");

		}


		// One shared Volley queue for the app; deviceConnection adds its request here.
		volleySingleton=VolleySingleton.getInstance(getApplicationContext());
		requestQueue=volleySingleton.getRequestQueue();
		Window window=getWindow();
		// setStatusBarColor needs API 21; the NewApi lint warning is suppressed on this method.
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(statusBarColor);

		TextView textView=(TextView) findViewById(R.id.progressBarMessage);
		textView.setTextColor(themeColor);
		TextView textView1=(TextView) findViewById(R.id.progressBarMessage1);
		textView1.setTextColor(themeColor);

		// Defaults to 0 when the launcher passes no mode; the value is forwarded unchanged to the
		// server message and the SDK calls.
		deviceCommMode = getIntent().getIntExtra(DEVICE_COMMUNICATION_MODE, 0);
		deviceMACAddress = getIntent().getStringExtra(MAC_ADDRESS);
		paymentType = getIntent().getStringExtra("paymentType");
		amount = getIntent().getStringExtra("amount");
        merchantRefNo = getIntent().getStringExtra("referanceno");
        checkBox = (CheckBox)findViewById(R.id.checkbox1);
        checkBox1 = (CheckBox)findViewById(R.id.checkbox2);
        checkBox2 = (CheckBox)findViewById(R.id.checkbox3);
        bluetooth = (ImageView)findViewById(R.id.bltoothimage);
        txt_bl = (TextView)findViewById(R.id.txt_bluetooth);
        txt_tr_in = (TextView)findViewById(R.id.txt_tr_start);
        txt_pin = (TextView)findViewById(R.id.txt_pin);
        txt_status = (TextView)findViewById(R.id.txt_success_m);
		avLoadingIndicatorView=(AVLoadingIndicatorView) findViewById(R.id.avi);
		avLoadingIndicatorView.setIndicatorColor(themeColor);
       // A missing, empty or literal "null" reference is replaced by the current time in
       // milliseconds as a decimal string, so every transaction carries some reference.
       if(merchantRefNo==null||merchantRefNo.equalsIgnoreCase("null")||merchantRefNo.equalsIgnoreCase("")){
    	    merchantRefNo = String.valueOf(System.currentTimeMillis());
        }
		// The paymentType extra must be present, because it is dereferenced here and again in
		// deviceConnection. Only for EMI are the EMI details and option code read; for every
		// other type both stay null.
		if((paymentType.equalsIgnoreCase("EMI"))){
			emivo=(AcquirerEmiDetailsVO)getIntent().getSerializableExtra("vo");
			paymentoptioncode=getIntent().getStringExtra("paymentcode");
	} 
        
		// This is null on devices without Bluetooth. onStart then skips the enable request, and
		// the prompt is never shown.
		mBtAdapter = BluetoothAdapter.getDefaultAdapter();
	
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Once a transaction has started, returning to the screen does not touch Bluetooth again.
		if (!checkFlag) {
			// If BT is not on, request that it be enabled.
			if (mBtAdapter != null) {
				// Stops any device scan in progress before the reader is used.
				mBtAdapter.cancelDiscovery();
			if (!mBtAdapter.isEnabled()) {
					// Stays false while the system enable dialog is up, so onResume does not
					// prompt for the reader until onActivityResult reports Bluetooth enabled.
					bluetoothOnFlag = false;
					Intent enableIntent = new Intent(
							BluetoothAdapter.ACTION_REQUEST_ENABLE);
					// The result comes back through onActivityResult; onResume then runs with the
					// flag still false, and the prompt waits until the activity is resumed again.
					startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
				} else {
					bluetoothOnFlag = true;
				}
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs after onStart and on every return to the foreground. The prompt appears only while
		// no transaction has started and Bluetooth is on, either at onStart or enabled since.
		if (!checkFlag && bluetoothOnFlag) {
			initiateConnection();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// If the user refuses or cancels, the flag stays false and the reader prompt never
		// appears.
		if (requestCode == REQUEST_ENABLE_BT && resultCode == RESULT_OK) {
			bluetoothOnFlag = true;
		}
	}

	/**
	 * The single entry to the reader prompt; only onResume calls it.
	 */
	private void initiateConnection() {
		isDeviceON("Please check whether card reader available and it's ON?");
	}

	/**
	 * Sends the transaction details to the server and, without waiting for the reply, starts the
	 * SDK transaction that matches paymentType. The Volley request and the SDK call run
	 * independently, so a server failure does not stop the payment. The only caller here,
	 * ConnectOnYesListener, passes deviceMACAddress, so address and that field hold the same
	 * value.
	 */
	public void deviceConnection(String address) {
		
		
		String URL = ServerUtils.WGEEEXXXOOOTFFFTPPP + "api/mPos/mPOSInfo_request";
		// Comma-separated summary with a fixed device type, number and coordinates. For example,
		// address "AA:BB", amount "100", type "Sale", reference "123" and mode 0 give
		// "DeviceType=3, AA:BB, 100, Sale, 9000000000, 71.000001,17.000001, 123, 0".
		final String message="DeviceType=3, "+ address+", "+amount+", "+paymentType+
				", 9000000000, 71.000001,17.000001, "+merchantRefNo+", "+deviceCommMode;
		StringRequest stringRequest=new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				// The reply is only logged and test-parsed; a body that is not JSON prints a stack
				// trace and changes nothing else.
				Log.i("VOLLEY", response);
				try {
					JSONObject jsonObject = new JSONObject(response);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// Network or HTTP errors are logged only; the transaction started below goes on
				// regardless.
				Log.e("VOLLEY", error.toString());
			}
		}) {
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				HashMap<String, String> data = new HashMap<>();


				// Built each time Volley asks for headers, from the token type and access token
				// held in CommonUtils at that moment.
				data.put("Authorization", CommonUtils.type + " " + CommonUtils.access_token);
				return data;
			}

			@Override
			public Map<String, String> getParams() {
				// Sent as form fields alongside the summary string, so the server receives type,
				// amount and reference both inside it and separately.
				Map<String, String> params = new HashMap<String, String>();
				params.put("message",message);
				params.put("transtype",paymentType);
				params.put("amount",amount);
				params.put("reqid",merchantRefNo);
				
				return params;
			}
		};
		
		// Enqueued asynchronously; the listeners above run on the main thread later.
		requestQueue.add(stringRequest);
		
        // Set before the SDK call, so a later onResume will not show the reader prompt a second
        // time.
        checkFlag=true;
		// Branches are matched case-insensitively in order: EMI, device status, sale with cash
		// back, then every other type as a plain transaction.
		if (paymentType.equalsIgnoreCase("EMI")) {
			// Any option code other than "emilist" is sent to the SDK as the chosen payment
			// option, instead of the serialized EMI details.
			if(paymentoptioncode.equalsIgnoreCase("emilist")){
			initialization = new PaymentInitialization(this);
			initialization.initiateTransaction(handler, 3,
					deviceMACAddress, amount, paymentType, "Credit", "9000000000", 71.000001, 17.000001, merchantRefNo, null, emivo, deviceCommMode);        }
			else{
				
				initialization = new PaymentInitialization(this);
				initialization.initiateEMITransactionWithPaymentOptionCode(handler, 3,
						deviceMACAddress, amount, paymentType, "Credit", "9000000000", 71.000001, 17.000001, merchantRefNo, null, paymentoptioncode, deviceCommMode); }       	
			
		} else if(paymentType.equalsIgnoreCase("devicestatus")){
			try{
			initialization = new PaymentInitialization(this);
			// Only checks whether the reader answers; results still arrive through the same
			// handler.
			initialization.isQPOSCardReaderAvailable(handler,deviceCommMode,address); 	
			}catch (RuntimeException e){
				e.printStackTrace();
			}
		}else if(paymentType.equalsIgnoreCase("Sale with cash back")){
			initialization = new PaymentInitialization(this);
			// Passes zero coordinates and "10.00" in the slot where the other branches pass null.
			initialization.initiateTransaction(handler,3,
					address,amount,paymentType, null, "9000000000",0.0, 0.0,
					merchantRefNo, "10.00",deviceCommMode);	
			
		}else {
			try{
			initialization = new PaymentInitialization(this);
			// Only this branch and the device-status branch catch RuntimeException; in the EMI and
			// cash-back branches such an exception propagates to the dialog click that called this
			// method.
			initialization.initiateTransaction(handler, 3,
					address, amount, paymentType, null, "9000000000", 71.000001, 17.000001, merchantRefNo, null, deviceCommMode);
			}catch (RuntimeException e){
				e.printStackTrace();
			}
		}

	}

	/**
	 * Starts a void for the given folio number. Its results go to the same handler as a payment,
	 * so they drive the same dialogs and screens.
	 */
	private void voidTransaction(String folioNumber){
		try {
		PaymentInitialization initialization = new PaymentInitialization(
				this.getApplicationContext());
		initialization.initiateVoidTransaction(this.handler, folioNumber);
		}catch (RuntimeException e){
			e.printStackTrace();
		}

	}

	/**
	 * Created on the main thread when the activity is constructed, so SDK callbacks are handled on
	 * the UI thread. msg.obj must have the type each code expects (String or TransactionVO), or
	 * the cast throws.
	 */
	@SuppressLint("HandlerLeak")
	private final Handler handler = new Handler() {

		@SuppressLint("ResourceAsColor")
		@Override
		public void handleMessage(Message msg) {
			// Any message, including progress, marks the transaction as started, so the reader
			// prompt stays suppressed.
			checkFlag = true;
			// This test stands apart from the chain below. A 1008 message still runs that chain,
			// but no branch there matches, so only the alert shows.
			if (msg.what == 1008) {			
				alertMessage((String) msg.obj);
			} 
			if (msg.what == 2050) {
				Toast.makeText(PaymentTransactionActivity.this, (String) msg.obj, Toast.LENGTH_LONG).show();
			} else if (msg.what == 1001
					|| msg.what == 1003) {
				
					// Codes 1001 and 1003 carry a TransactionVO and replace this screen with
					// TransactionDetails. The "res" extra and paymentType go along with it.
					Intent intent = new Intent(PaymentTransactionActivity.this,
							TransactionDetails.class);
					TransactionVO transactionVO = (TransactionVO) msg.obj;
					intent.putExtra("vo", transactionVO);
					intent.putExtra("paymentType",paymentType);
					intent.putExtra("res","res");
					// finish only marks the activity for destruction, so starting the next one
					// afterwards still works.
					finish();
					startActivity(intent);
				
			}
			else if (msg.what == 1032
					|| msg.what == 1002
					|| msg.what == 1004) {

				// These three codes end in a non-cancelable alert whose YES button closes the
				// screen.
				alertMessage("Transaction Status : "
						+ ((TransactionVO) msg.obj).getStatus());
				
			} else if (msg.what == -1) {

				alertMessage((String) msg.obj);
			}
			else if (msg.what == 1034) {
				Toast.makeText(PaymentTransactionActivity.this,
						(String) msg.obj + "Pending status",
						Toast.LENGTH_SHORT).show();
				// Pending results close the screen straight after the toast, with no dialog.
				finish();
			}
			else if (msg.what == -2) {
				// Progress steps appear in order. For example, the first -2 shows the Bluetooth
				// text, the second ticks the "transaction started" box, and codes 1021 and 1023
				// tick the PIN and status boxes.
				if(bluetoothMessageCount == 0){
					 bluetooth.setVisibility(View.VISIBLE);
					 txt_bl.setText((String) msg.obj);
					 bluetoothMessageCount = bluetoothMessageCount+1;
				 }else{
					 checkBox.setVisibility(View.VISIBLE);
					 txt_tr_in.setText((String) msg.obj);
				 }
			}  else if (msg.what == 1021) {
				 checkBox1.setVisibility(View.VISIBLE);
				 txt_pin.setText((String) msg.obj);
			} else if (msg.what == 1023) {
				 checkBox2.setVisibility(View.VISIBLE);
				 txt_status.setText((String) msg.obj);
			} else if (msg.what == 2048) {
				// A new handler is made for each message and called directly, not posted, so the
				// list is built at once on the UI thread.
				new EventResultHandler().handleMessage(msg);
			}

		}
	};
	/**
	 * Starts false; it is set by deviceConnection and by every handler message, and is never
	 * reset.
	 */
	private boolean checkFlag;
	/**
	 * Null until deviceConnection creates it; the EMV list click checks it before reaching the SDK
	 * listener.
	 */
	private PaymentInitialization initialization;
	AVLoadingIndicatorView avLoadingIndicatorView;
	private HostResponse hostResponse;

	/**
	 * Handles the same result codes as the main handler, plus 2048, which shows the reader's EMV
	 * applications as a tappable list. The shown code reaches it only from the main handler's 2048
	 * branch.
	 */
	class EventResultHandler extends Handler {
		/**
		 * The list position is passed to the SDK unchanged, so it must match the order of the list
		 * received with code 2048.
		 */
		class EmvApplicationClickListener implements DialogInterface.OnClickListener, AdapterView.OnItemClickListener {

			@Override
			public void onClick(DialogInterface dialog, int which) {

			}

			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				if (initialization != null) {
					// Tells the SDK which application the user picked, counting from zero in the
					// order the reader sent.
					initialization.getQposListener().executeSelectedEMVApplication(position);
				
					emvList.setVisibility(View.VISIBLE);
				}
			}
		}

		@Override
		public void handleMessage(Message msg) {
			checkFlag = true;
			if (msg.what == 1008) {			
				// As in the main handler, 1008 is tested on its own, and the 1033 chain below is a
				// separate if.
				alertMessage((String) msg.obj);
			} else if (msg.what == 1001
					|| msg.what == 1003) {

				Intent intent = new Intent(PaymentTransactionActivity.this,
						TransactionDetails.class);

				TransactionVO transactionVO = (TransactionVO) msg.obj;

				intent.putExtra("vo", transactionVO);

				// The TDR percentage and incentive amount are appended straight after the text,
				// with no separator. The cast fails if msg.obj is not a TransactionVO.
				Toast.makeText(PaymentTransactionActivity.this,
						"TRANSACTION APPROVED"+transactionVO.getHostResponse().getTdrPercentage()+transactionVO.getHostResponse().getIncentiveAmount(),
						Toast.LENGTH_LONG).show();


				finish();
				startActivity(intent);


			}

			if (msg.what == 1033) {

				alertMessage((String) msg.obj);

			} else if (msg.what == 1032) {

				Toast.makeText(PaymentTransactionActivity.this,
						"Transaction Status : "
								+ ((TransactionVO) msg.obj).getStatus(),
								Toast.LENGTH_LONG).show();
				// Here status 1032 only toasts and closes the screen, while the main handler shows
				// a dialog for it.
				finish();

			} else if (msg.what == 1012) {
				Toast.makeText(PaymentTransactionActivity.this, msg.obj.toString(), Toast.LENGTH_LONG).show();
			} else if (msg.what == -1) {
				alertMessage((String) msg.obj);
			}
			else if (msg.what == 1034) {

				Toast.makeText(PaymentTransactionActivity.this,
						(String)msg.obj+"Pending status",
						Toast.LENGTH_LONG).show();
			} 
			else if (msg.what == -2) {

                Toast.makeText(PaymentTransactionActivity.this, (String)msg.obj, Toast.LENGTH_LONG).show();

			}
			else if (msg.what == 2048) {
				// Unchecked cast; the reader's application names must arrive as an ArrayList of
				// Strings.
				ArrayList<String> applist = (ArrayList<String>) msg.obj;		

				
				emvList = (ListView) findViewById(R.id.application_list);
				emvList.setVisibility(View.VISIBLE);
				ArrayAdapter ad = new ArrayAdapter(PaymentTransactionActivity.this,
						R.layout.support_simple_spinner_dropdown_item, applist);
				emvList.setAdapter(ad);
				// Each list build installs a fresh listener, replacing any earlier one.
				emvList.setOnItemClickListener(new EmvApplicationClickListener());
				
			}
		}
	}

	/**
	 * Shows a non-cancelable alert. Its only button closes the activity, so every error or status
	 * alert ends this payment screen.
	 */
	public void alertMessage(String msg) {
		AlertDialog.Builder build;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			build = new AlertDialog.Builder(this);

		} else {
			build = new AlertDialog.Builder(this);
		}
		build.setTitle("Alert").setMessage(msg).setCancelable(false)
		.setPositiveButton("YES", new FinishOnOkListener())
		.show();
	}
	/**
	 * Shows the non-cancelable reader prompt: NO closes the screen, and YES starts
	 * deviceConnection with the MAC address from the intent.
	 */
	public void isDeviceON(String msg) {
		AlertDialog.Builder build;
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
			build= new AlertDialog.Builder(this);

		}else{
			build= new AlertDialog.Builder(this);
		}
		build.setTitle("Alert")
		.setMessage(msg)
		.setCancelable(false).setNegativeButton("NO", new ExitOnNoListener())
		.setPositiveButton("YES", new ConnectOnYesListener())
		.show();
	}
	/**
	 * Closes the activity from the YES button of alertMessage.
	 */
	class FinishOnOkListener implements DialogInterface.OnClickListener {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			finish();

		}


	}
	/**
	 * Closes the activity when the user says the reader is not ready, so no request or transaction
	 * is started.
	 */
	class ExitOnNoListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			finish();

		}
	}
	/**
	 * The only place in this class that calls deviceConnection, which sends the server request and
	 * starts the transaction.
	 */
	class ConnectOnYesListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			
			deviceConnection(deviceMACAddress);
		}
	}
}
