/*
 * Fetches the vote detail for one activity and section over HTTP and hands the outcome to the
 * presenter given at construction. Parsed data goes to setDetail, and every failure goes to
 * setError as a message.
 */
package com.ixnevex.cloud.webtv.yunshang.news.live.teletext.detail.fragment.vote;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.json.TeleVoteJson;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class TeleVoteModel implements TeleVoteContract.TeleVoteModel {

  private TeleVoteContract.TeleVotePresenter presenter;

  public TeleVoteModel(TeleVoteContract.TeleVotePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void getData(String id, String sectionId,String userName) {
    // With no network, no request is sent and the presenter is told at once.
    if (NetUtil.isNetworkAvalible(AppContext.getApp())) {
      OkHttpUtils.get().url("http://actapi.tele-vote.example/sAct/detail")
          .addParams("sActId", id)
          .addParams("linkId", sectionId)
          .addParams("linkType", "0")
          .addParams("voter", userName)
          .build().execute(new GenericsCallback<TeleVoteJson>(new JsonGenericsSerializator()) {

        @Override
        public void onError(Call call, Exception e, int id) {
          // A cancelled call reports nothing.
          if (!call.isCanceled()) {
            presenter.setError("网络异常，加载失败！");
          }
        }

        @Override
        public void onResponse(TeleVoteJson response, int id) {
          // Both 200 and 202 count as success; any other code is treated as an error.
          if (response.getCode() == 200 || response.getCode() == 202) {
            presenter.setDetail(response.getData());
          } else {
            presenter.setError("获取失败!");
          }
        }
      });
    } else {
      presenter.setError("请检查网络...");
    }
  }
}
