/*
 * Posts an encrypted search for coupon goods and gives the decoded result, or a failure, to the
 * presenter. encodeMapUrl returns a map with "url" and "codeKey". The same codeKey encrypts the
 * JSON body and is handed to the callback to decode the reply, so both must come from one map.
 * isBotton is passed back unchanged on every outcome.
 */
package com.ixnevex.cloud.webtv.yunshang.news.coupon.search;

import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonSearchGoods;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchGoodsModel implements SearGoodsContract.SearchGoodsModel {
    private final SearGoodsContract.SearchGoodsPresenter mPresenter;

    SearchGoodsModel(SearGoodsContract.SearchGoodsPresenter presenter){
        mPresenter=presenter;
    }

    //搜索对应的标题商品
    @Override
    public void searchGoods(String searchCotent, String page, String sort,final boolean isBotton) {
        // The map is read twice below: "url" for the target and "codeKey" for both encryption and
        // decoding.
        Map<String,String> map= DESedeUtil.encodeMapUrl("http://couponapi.example/api");
        JSONObject object=new JSONObject();
        try {
            object.put("siteId",211);
            object.put("name", "searchCoupon");
            object.put("page", page);
            object.put("sort", sort);
            object.put("query", searchCotent);

        } catch (JSONException e) {
            e.printStackTrace();

        }
        // The body is the encrypted string, not plain JSON, even though the media type says JSON.
        OkHttpUtils.postByte().url(map.get("url"))
                .tag(ContextUtilts.getInstance().getmContext())
                .content(DESedeUtil.encryptMode(map.get("codeKey"), object.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build().execute(new DeCodeGenericsCallback<JsonSearchGoods>(new JsonGenericsSerializator(),map.get("codeKey")) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Cancelled calls report nothing, so no error reaches a screen that has already
                // cancelled them.
                if (!call.isCanceled()){
                    mPresenter.error(isBotton);
                }
             }

            @Override
            public void onResponse(JsonSearchGoods response, int id) {
                // A decoded reply whose code is not 200 goes to the presenter as an error, the
                // same as a network failure.
                if(response.getCode()==200){
                    mPresenter.success(response.getData(),isBotton);
                }else{
                    mPresenter.error(isBotton);
                }
            }
        });
    }
}
