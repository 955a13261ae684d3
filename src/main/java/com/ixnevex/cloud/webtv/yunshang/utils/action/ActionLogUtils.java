/*
 * Builds behaviour log records and keeps them as one list stored under a single Hawk key, so they
 * persist until clearData removes them. Each record starts in getAction, which fills in the time,
 * site id, user name, OS version, device, network state and app version. The onEvent, doShare and
 * onPause methods then set the action fields, and saveData appends the record. onResume and
 * onPause share the start time and current scene, and they produce a visit record only when
 * onPause names the scene that the last onResume set.
 */
package com.ixnevex.cloud.webtv.yunshang.utils.action;

import android.app.Activity;
import android.os.Build;

import com.orhanobut.hawk.Hawk;
import com.ixnevex.cloud.webtv.yunshang.BuildConfig;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.ActionLogBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ActionLogUtils {
    /**
     * The single instance is created eagerly, so there is just one sTime and mNowScene, and only
     * one scene can be timed at a time.
     */
    private static ActionLogUtils actionLogUtils = new ActionLogUtils();

    private String mActName;
    private String mNowScene;
    private long sTime;
    public static String ACTION_KEY = "ACTION_KEY";
    public static String deviceId;//设备id
    public static int netWork;//网络 1为wifi，0为4g

    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private ActionLogUtils() {
    }

    public static ActionLogUtils getInstance() {
        return actionLogUtils;
    }

    public void onEvent(String actionName) {
        ActionLogBean action = getAction();
        action.setAction(actionName);
        saveData(action);
    }

    public void onEvent(String actionName, String nowScene, String toScene) {
        ActionLogBean action = getAction();
        action.setAction(actionName);
        action.setNowScene(nowScene);
        action.setToScene(toScene);
        saveData(action);
    }

    public void doShare(String proTitle, String type, String proId) {
        ActionLogBean action = getAction();
        action.setAction(ActionConstant.SHARE);
        action.setTitle(proTitle);
        action.setProId(proId);
        action.setType(type);
        saveData(action);
    }


    /**
     * A later onResume overwrites both fields, so only the most recently resumed scene can yield a
     * visit record.
     */
    public void onResume(Activity activity, String nowScene) {
        sTime = System.currentTimeMillis();
        mNowScene = nowScene;
    }

    public void onPause(Activity activity, String nowScene) {
        long currentTimeMillis = System.currentTimeMillis();
        if (nowScene.equals(mNowScene)) {
            // Both bounds are exclusive. For example, a pause 5000 ms after resume logs a duration
            // of 5000, while 800 ms, or 120000 ms or more, logs nothing.
            if ((currentTimeMillis - sTime) > 1000 && (currentTimeMillis - sTime) < 1000 * 60 * 2) {
                ActionLogBean action = getAction();
                action.setNowScene(nowScene);
                action.setAction(ActionConstant.VISITPAGE);
                action.setDuration((int) (currentTimeMillis - sTime));
                saveData(action);
            }
        }
    }

    /**
     * Each call loads the whole stored list, appends one record and writes the whole list back, so
     * the cost grows with the number of stored records.
     */
    public void saveData(ActionLogBean data) {
        List<ActionLogBean> actionList = null;
        if (Hawk.contains(ACTION_KEY)) {
            actionList = Hawk.get(ACTION_KEY);
        } else {
            actionList = new ArrayList<>();
        }
        actionList.add(data);
        Hawk.put(ACTION_KEY, actionList);
    }

    public void clearData() {
        if (Hawk.contains(ACTION_KEY)) {
            Hawk.delete(ACTION_KEY);
        }
    }

    /**
     * Returns null, not an empty list, when nothing is stored.
     */
    public List<ActionLogBean> getActionData() {
        if (Hawk.contains(ACTION_KEY)) {
            return Hawk.get(ACTION_KEY);
        }
        return null;
    }

    private ActionLogBean getAction() {
        ActionLogBean action = new ActionLogBean();
        action.setStartTime(simpleDateFormat.format(new Date()));
        // The site id is the fixed value 211 for every record.
        action.setSiteId(211);
        action.setUserName((String) AppContext.getApp().getConValue("userName"));
        action.setSystemVersion(getSystemVersion());
        // Example: a brand of "X" and a model of "Y" give "X Y".
        action.setPhoneBrand(getDeviceBrand() + " " + getSystemModel());
        action.setPhoneType("Android");
        action.setDeviceId(deviceId);

        //网络
        if (netWork == 1){
            action.setNetWorkState("WIFI");
        }else if (netWork == 0){
            action.setNetWorkState("4G");
        }
        action.setAppVersion(BuildConfig.VERSION_NAME);

        return action;
    }

    public String getSystemVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    public String getSystemModel() {
        return android.os.Build.MODEL;
    }

    public String getDeviceBrand() {
        return android.os.Build.BRAND;
    }
}
