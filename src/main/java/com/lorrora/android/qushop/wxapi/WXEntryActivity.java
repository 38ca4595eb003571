/*
 * Entry activity for WeChat SDK callbacks. It builds the API object, hands it the launching intent
 * and any later one, and turns the returned response code into a toast. Incoming requests are
 * ignored.
 */
package com.lorrora.android.qushop.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.lorrora.android.qushop.R;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity
  extends Activity
  implements IWXAPIEventHandler
{
  private IWXAPI wxApi;
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_wxentry);
    wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
    wxApi.handleIntent(getIntent(), this);
  }
  
  @Override
  protected void onNewIntent(Intent intent)
  {
    super.onNewIntent(intent);
    // setIntent keeps getIntent in step with the newest delivery before the SDK parses it.
    setIntent(intent);
    wxApi.handleIntent(intent, this);
  }
  
  @Override
  public void onReq(BaseReq req) {}
  
  @Override
  public void onResp(BaseResp resp)
  {
    String message;
    // Three specific error codes each pick their own message, and every other code falls to the
    // default one.
    switch (resp.errCode)
    {
    case -4: 
      message = "\u6388\u6743\u5931\u8d25";
      break;
    case -2: 
      message = "\u5206\u4eab\u5df2\u53d6\u6d88";
      break;
    case 0: 
      message = "\u5206\u4eab\u6210\u529f";
      break;
    default: 
      message = "\u5206\u4eab\u5931\u8d25";
      break;
    }
    // The activity closes after every response.
    Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    finish();
  }
}
