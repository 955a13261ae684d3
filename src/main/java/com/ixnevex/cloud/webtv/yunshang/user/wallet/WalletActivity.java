/*
 * onCreate sets up the pager and tabs and posts getData. getData checks the network, then posts an
 * encrypted request. A good answer fills the coin and cash counts and is handed to the coin tab,
 * and every failure is reported to that same tab. The request carries a tag so onDestroy can
 * cancel it, and the error callback stays silent on that cancel.
 */
package com.ixnevex.cloud.webtv.yunshang.user.wallet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.config.MyConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.WallerBean;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonWaller;
import com.ixnevex.cloud.webtv.yunshang.user.goldcoin.GlodFragment;
import com.ixnevex.cloud.webtv.yunshang.user.putforwardhistory.FforwardHistoryFragment;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.RouterManager;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's wallet: gold coins and cash, with the coin records (GlodFragment, which this screen
 * feeds with the wallet) and the cash withdrawals (FforwardHistoryFragment) as tabs.
 */
@Route("waller")
public class WalletActivity extends BaseActivity {
    /**
     * One title per fragment, by position; keep it the same length as fragments, which getCount
     * uses.
     */
    private static final String[] TITLES = {"金币明细", "提现记录"};

    @BindView(R.id.gold_num)
    TextView goldNum;
    @BindView(R.id.money_num)
    TextView moneyNum;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Created with the activity, and the pager adapter hands out these same instances. getData
     * reaches the coin tab as fragments[0], so the coin tab must stay first.
     */
    private final Fragment[] fragments = {new GlodFragment(), new FforwardHistoryFragment()};
    /**
     * Tags the wallet request so that onDestroy can cancel it by this value.
     */
    private final String tag = "WalletActivityTag";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        ButterKnife.bind(this);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        // The tab strip reads its titles and page count from the pager adapter, so the adapter
        // must be set before this call.
        tablayout.setViewPager(viewPager);
        // Asked for once the pager has laid out the coin tab, which shows the answer.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        });
    }

    /** Loads the wallet; the coin tab shows it, or the error with a retry. */
    public void getData() {
        final GlodFragment glodFragment = (GlodFragment) fragments[0];
        // With no network no request is sent, and the coin tab shows the no-connection text
        // instead.
        if (!NetUtil.isNetworkAvalible(AppContext.getApp())) {
            glodFragment.dataError("无网络连接，请检查您的网络...");
            return;
        }
        // The map holds the request URL under "url" and the key under "codeKey". That key both
        // encrypts the JSON body and is given to the callback to decode the answer.
        Map<String, String> map = DESedeUtil.encodeMapUrl("http://mps.sample-portal.example/api");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", "myWallet");
            jsonObject.put("version", MyConfig.version);
            jsonObject.put("username", AppContext.getApp().getConValue("userName"));
            jsonObject.put("siteId", 211);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils.postByte().url(map.get("url"))
                .content(DESedeUtil.encryptMode(map.get("codeKey"), jsonObject.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .tag(tag).build()
                .execute(new DeCodeGenericsCallback<JsonWaller>(new JsonGenericsSerializator(), map.get("codeKey")) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A call cancelled by onDestroy also ends here; skipping it keeps the
                        // closing screen from reporting an error.
                        if (!call.isCanceled()) {
                            glodFragment.dataError("获取数据失败");
                        }
                    }

                    @Override
                    public void onResponse(JsonWaller response, int id) {
                        // Success needs code 200 and a wallet. Any other answer shows the server's
                        // message, or a fixed request-failed text when that message is empty.
                        if (response.getCode() == 200 && response.getData() != null) {
                            WallerBean bean = response.getData();
                            // The coin count is turned into text, while the cash amount is set as
                            // it comes.
                            goldNum.setText(String.valueOf(bean.getCoin()));
                            moneyNum.setText(bean.getMoney());
                            glodFragment.setBean(bean);
                        } else {
                            glodFragment.dataError(StringUtils.isEmpty(response.getMessage()) ? "请求失败" : response.getMessage());
                        }
                    }
                });
    }

    @OnClick({R.id.back, R.id.exchange})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.exchange:
                // Opens the gold exchange screen through RouterManager by the name "ExchangeGold".
                RouterManager.router("ExchangeGold", this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the wallet request if it is still running; its callback then sees a cancelled
        // call and shows nothing.
        OkHttpUtils.getInstance().cancelTag(tag);
        super.onDestroy();
    }
}
