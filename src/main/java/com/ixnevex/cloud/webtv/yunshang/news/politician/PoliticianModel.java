/*
 * Requests the government list and hands the result to the presenter. Only a 200 response with a
 * non-empty data list counts as success; a null or empty list or code 202 is reported as empty
 * content, and any other code or transport failure as a retry message.
 */
package com.ixnevex.cloud.webtv.yunshang.news.politician;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPoliticianHome;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class PoliticianModel implements PoliticianContract.PoliticianModel{

	private PoliticianPresenter mPresenter;

	PoliticianModel(PoliticianPresenter presenter) {
		this.mPresenter = presenter;
	}

	@Override
	public void getGovList() {
		OkHttpUtils.get().url("http://conf.app.example/App_Config/gov/list")
				.addParams("siteId","211")
				.build().execute(new GenericsCallback<JsonPoliticianHome>(new JsonGenericsSerializator()) {
			@Override
			public void onError(Call call, Exception e, int id) {
				// Every transport failure, a cancelled call included, reaches the presenter as an
				// error.
				mPresenter.getGovError("获取数据失败，请重新尝试！");
			}

			@Override
			public void onResponse(JsonPoliticianHome response, int id) {
				if(response.getCode()==200) {
					if(response.getData()==null||response.getData().size()<=0){
						mPresenter.getGovError("暂无任何内容！");
					}else{
						mPresenter.getGovSuccess(response.getData());
					}
				}else if(response.getCode()==202){
					mPresenter.getGovError("暂无任何内容！");
				}else{
					mPresenter.getGovError("获取数据出错，请重新尝试！");
				}
			}
		});

	}
}
