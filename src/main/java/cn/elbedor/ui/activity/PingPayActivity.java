/*
 * Activity base for payments: start hands a charge string to PaymentActivity, and onActivityResult
 * reads pay_result back and toasts the outcome. On success it posts SUCCESS to the handler made in
 * onCreate, 1000 ms later.
 */
package cn.elbedor.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import cn.elbedor.zzkit.ZZUtil;
import cn.elbedor.zzkit.ZZValidator;

import com.pingplusplus.Pingpp;
import com.pingplusplus.android.PaymentActivity;

public class PingPayActivity extends MainActivity {

	// 请求代码
	private final int REQUEST_CODE_PAYMENT = 100;

	protected MainActivity.AsyncMessageHandler handler;

	protected final int SUCCESS = 101;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 初始化参数
		Pingpp.apiKey = "YOUR_PINGPP_APP_ID";
		// Made here, so onCreate must have run before start or a payment result arrives.
		handler = new AsyncMessageHandler(this);
	}

	/**
	 * 支付方法
	 */
	protected void start(String charge) {
		// An empty charge returns at once, so no payment screen opens.
		if (ZZValidator.isEmpty(charge)) {
			return;
		}
		Intent intent = new Intent(this, PaymentActivity.class);
		intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", charge);
		// The request code lets onActivityResult tell this result apart from other launched
		// activities.
		startActivityForResult(intent, REQUEST_CODE_PAYMENT);
	}

	/**
	 * onActivityResult 获得支付结果
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 支付页面返回处理
		if (requestCode == REQUEST_CODE_PAYMENT) {
			if (resultCode == RESULT_OK) {
				String result = data.getExtras().getString("pay_result");
				// 处理返回值
				Log(result);
				assert result != null;
				// Only "success" and "fail" produce a toast; any other value is logged and nothing
				// else happens.
				if (result.equals("success")) {
					ZZUtil.showToast(this, "支付成功");
					// SUCCESS reaches the handler one second after the toast is shown.
					handler.sendEmptyMessageDelayed(SUCCESS, 1000);
				} else if (result.equals("fail")) {
					ZZUtil.showToast(this, "支付失败");
				}
			}
		}
	}
	
}
