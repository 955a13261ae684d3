/*
 * Sits between the add-circle view and AddCircleModel. Requests from the view go to the model, and
 * the model's result callbacks go on to the view unchanged. The constructor creates the model with
 * this presenter as its receiver, so model results come back through this object. The posting
 * methods build the createTopic parameter map from the content, the stored user name, tags,
 * position, type and any uploaded URLs, then hand it to model.postData.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.add;

import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.CircleHomeBean;
import com.ixnevex.cloud.webtv.yunshang.entity.CoinBean;
import com.ixnevex.cloud.webtv.yunshang.entity.UpTokenBean;
import com.ixnevex.cloud.webtv.yunshang.entity.UploadBean;

import java.util.HashMap;
import java.util.List;

public class AddCirclePresenter implements AddCircleContract.AddCirclePresenter {

    private final AddCircleContract.AddCircleView view;

    private final AddCircleModel model;

    /**
     * The model is built here with this as its receiver, so it has a presenter before any request
     * can start.
     */
    AddCirclePresenter(AddCircleContract.AddCircleView view) {
        this.view = view;
        model = new AddCircleModel(this);
    }

    @Override
    public void getTagError() {
        view.getTagError();
    }

    @Override
    public void getTagSuccess(List<CircleHomeBean.TagList> data) {
        view.getTagSuccess(data);
    }

    @Override
    public void postError(String msg) {
        view.postError(msg);
    }

    @Override
    public void postSuccess(int topicId) {
        view.postSuccess(topicId);
    }

    @Override
    public void getTagList() {
        model.getTagList();
    }

    @Override
    public void postData(HashMap<String, String> map) {
        model.postData(map);
    }

    @Override
    public void getTokenError() {
        view.getTokenError();
    }

    @Override
    public void getTokenSuccess(UpTokenBean upToken, boolean isUp) {
        view.getTokenSuccess(upToken, isUp);
    }

    @Override
    public void combinationData(String content, String tagId, String address, int publishType, List<UploadBean> imgList) {
        // For example, beans with indexes 2, 0, 1 give "u0,u1,u2,", with a trailing comma. A bean
        // whose index is outside 0 to size-1 is skipped, and two beans with the same index both
        // appear, in list order. An empty list gives an empty urls value, and the nested loop
        // costs size squared checks.
        StringBuffer sb = new StringBuffer();
        //按 index 顺序拼接图片地址
        for (int i = 0; i < imgList.size(); i++) {
            for (int j = 0; j < imgList.size(); j++) {
                UploadBean bean = imgList.get(j);
                if (bean.getIndex() == i) {
                    sb.append(bean.getUrl() + ",");
                }
            }
        }
        // The user name is read from the app's stored config when posting; the cast expects it to
        // be stored as a String.
        String username = (String) AppContext.getApp().getConValue("userName");
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "createTopic");
        map.put("siteId", "211");
        map.put("username", username);
        map.put("content", content);
        map.put("position", address);
        // publishType is sent as its decimal text, e.g. 2 becomes "2".
        map.put("type", publishType + "");
        map.put("tags", tagId);
        map.put("urls", sb.toString());
        model.postData(map);
    }

    @Override
    public void combinationVideoData(String content, String tagId, String address, int publishType, List<UploadBean> videoImgList) {
        HashMap<String, String> map = new HashMap<>();
        // Type 3 beans supply urls and type 4 beans supply videoThumb, and other types are
        // ignored. A later bean of the same type overwrites an earlier one, and without a type 3
        // bean the map has no urls key.
        for (int i = 0; i < videoImgList.size(); i++) {
            UploadBean bean = videoImgList.get(i);
            String url = bean.getUrl();
            if (bean.getType() == 3) {
                map.put("urls", url);
            } else if (bean.getType() == 4) {
                map.put("videoThumb", url);
            }
        }
        String username = (String) AppContext.getApp().getConValue("userName");
        map.put("method", "createTopic");
        map.put("siteId", "211");
        map.put("username", username);
        map.put("content", content);
        map.put("position", address);
        map.put("type", publishType + "");
        map.put("tags", tagId);
        model.postData(map);
    }

    @Override
    public void getCheckType(boolean isUp) {
        model.getCheckType(isUp);
    }

    @Override
    public void setCheckType(int checkType, boolean isUp) {
        view.setCheckType(checkType, isUp);
    }

    @Override
    public void getCoin(String mUserName) {
        model.getCoin(mUserName);
    }

    @Override
    public void getCoinSuccess(CoinBean data) {
        view.getCoinSuccess(data);
    }

    @Override
    public void getCoinFailure(String msg) {
        view.getCoinFailure(msg);
    }

    @Override
    public void getToken() {
        // This path always asks for the token with isUp false, so getTokenSuccess reports false
        // back to the view.
        model.getUpToken(false);
    }

    @Override
    public void postData(String content, StringBuffer tagId, String address, int publishType) {
        String username = (String) AppContext.getApp().getConValue("userName");
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "createTopic");
        map.put("siteId", "211");
        map.put("username", username);
        map.put("content", content);
        map.put("position", address);
        map.put("type", publishType + "");
        map.put("tags", tagId.toString());
        model.postData(map);
    }
}
