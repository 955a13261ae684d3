/*
 * Asks the configuration server for the latest Android version. When its version code is above the
 * installed build's, the version data goes to the listener and a dialog opens whose confirm button
 * opens the download address. checkUpdate runs asynchronously through OkHttpUtils, so the result
 * arrives in the callback. setListener must come first, because the callback calls the listener
 * for every newer version.
 */
package com.ixnevex.cloud.webtv.yunshang.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixnevex.cloud.webtv.yunshang.BuildConfig;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.VersionBean;
import com.ixnevex.cloud.webtv.yunshang.utils.dialog.CommonDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * Checks the server for a newer version of the app and offers to download it.
 */
public class UpdateAPK {
    /**
     * Shows the dialog and starts the download viewer, so it must be a context that can show a
     * dialog.
     */
    private final Context context;
    private OnStateListener listener;

    /** showState asked for reports of no update or a failed check; no caller wants them. */
    public UpdateAPK(Context context, boolean showState) {
        this.context = context;
    }

    public UpdateAPK setListener(OnStateListener listener) {
        this.listener = listener;
        return this;
    }

    public void checkUpdate() {
        OkHttpUtils.get()
                .url("http://conf.example/App_Config/app/version")
                .addParams("siteId", "211")
                .addParams("type", "android")
                .build()
                .execute(new GenericsCallback<VersionBean>(new JsonGenericsSerializator()) {
                    // A failed request is ignored and nothing is shown.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(VersionBean response, int id) {
                        VersionBean.DataBean bean = response.getData();
                        // Only code 200 with data and a higher version code counts: server 12
                        // against installed 11 shows the dialog, while 11 against 11 does nothing.
                        if (response.getCode() == 200 && bean != null && bean.getVersionCode() > BuildConfig.VERSION_CODE) {
                            listener.getData(bean);
                            showUpdate(bean);
                        }
                    }
                });
    }

    private void showUpdate(final VersionBean.DataBean bean) {
        new CommonDialog.Builder(context)
                .setTitle("发现新版本 " + bean.getVersionName(), R.color.global_black_lv1)
                .setMessage(bean.getContent(), R.color.global_gray_lv1)
                .setPositiveButton("立即更新", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The url is opened with ACTION_VIEW, so the download is left to whichever
                        // app handles that address.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getUrl())));
                    }
                }, R.color.global_base)
                .setNegativeButton("以后再说", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }, R.color.global_black_lv2)
                .show();
    }

    public interface OnStateListener {
        void onState(String msg);

        void getData(VersionBean.DataBean bean);
    }
}
