/*
 * Loads vote detail through the model and works out one of the STATUS_* values from the user's
 * login state and the activity's time window, then passes the data to the view. STATUS is a static
 * field, so it is shared by all instances and can be read from other classes. getData resets it to
 * -1, a failed or missing login sets it to no-login, and setDetail fills in the rest once the
 * model answers. onDestroy drops the view, so responses that arrive afterwards are ignored.
 */
package com.ixnevex.cloud.webtv.yunshang.news.live.teletext.detail.fragment.vote;

import android.app.Activity;

import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.TeleVoteBean;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;

import java.text.SimpleDateFormat;

public class TeleVotePresenter implements TeleVoteContract.TeleVotePresenter {

  public static final int STATUS_NOLOGIN = 1;
  public static final int STATUS_BEGIN = 2;
  public static final int STATUS_BEFORE = 3;
  public static final int STATUS_AFTER = 4;
  public static int STATUS = -1;

  private TeleVoteContract.TeleVoteView view;
  private TeleVoteContract.TeleVoteModel model;

  public TeleVotePresenter(TeleVoteContract.TeleVoteView view) {
    this.view = view;
    this.model = new TeleVoteModel(this);
  }


  @Override
  public void getData(Activity activity, final String id, final String sectionId) {
    STATUS = -1;
    LoginUtils.checkLogin(activity, new LoginUtils.LoginCallBack() {
      @Override
      public void login(boolean login) {
        if (login) {
          model.getData(id, sectionId, (String) AppContext.getApp().getConValue("userName"));
        } else {
          STATUS = STATUS_NOLOGIN;
          // Guests query with the voter value "0".
          model.getData(id, sectionId, "0");
        }
      }

      @Override
      public void error(String error) {
        STATUS = STATUS_NOLOGIN;
        model.getData(id, sectionId, "0");
      }
    });

  }

  @Override
  public void setError(String error) {
    if (view != null) {
      view.setError(error);
    }
  }

  @Override
  public void setDetail(TeleVoteBean bean) {
    if (view != null) {
      if (bean.getEntityList()==null||bean.getEntityList().isEmpty()) {
        view.setError("暂无内容");
        return;
      }
      // A no-login status is kept as it is; otherwise the status follows the clock. For a start of
      // 10:00 and an end of 12:00: at 09:00 it is before, at 11:00 begun, and at 12:30 after; a
      // time exactly on either bound counts as begun.
      if (STATUS != STATUS_NOLOGIN) {
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
          long startTime = format.parse(bean.getSurveyAct().getStartTime()).getTime();
          long endTime = format.parse(bean.getSurveyAct().getEndTime()).getTime();
          long now = System.currentTimeMillis();

          if (now < startTime) {
            STATUS = STATUS_BEFORE;
          } else if (now > endTime) {
            STATUS = STATUS_AFTER;
          } else {
            STATUS = STATUS_BEGIN;
          }
        } catch (Exception e) {
          // An unparsable or missing time falls back to before.
          STATUS = STATUS_BEFORE;
          e.printStackTrace();
        }
      }

      view.setDetail(bean);
    }
  }

  @Override
  public void onDestroy() {
    view = null;
  }
}
