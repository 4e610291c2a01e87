/*
 * Sets up the ad network once, in the app's main process only. onCreate runs in every process the
 * app starts, so getProcessName looks up this process's name by pid among the running processes
 * and isMainProcess compares it with the package name.
 */
package org.cocos2dx.lua;

import android.app.ActivityManager;
import android.content.Context;

import com.duapps.ad.base.DuAdNetwork;

import java.util.Iterator;
import java.util.List;

public class MainApplication extends RgtechApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        if (isMainProcess(this)) {
            System.out.println("MainApplication 初始化DuAdNetwork");
            DuAdNetwork.initWithJsonInAssets(this);
        }
    }

    private static boolean isMainProcess(Context context) {
        // When getProcessName returns null, equals gives false and the SDK is not initialized.
        return context.getPackageName().equals(getProcessName(context));
    }


    private static String getProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = null;
        if (am != null) {
            runningApps = am.getRunningAppProcesses();
        }
        if (runningApps != null) {
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = runningApps.iterator();
            while (iterator.hasNext()) {
                ActivityManager.RunningAppProcessInfo proInfo = iterator.next();
                if (proInfo.pid == android.os.Process.myPid()) {
                    if (proInfo.processName != null) {
                        return proInfo.processName;
                    }
                }
            }
        }
        // Reached when no running process has this pid or its name is null.
        return null;
    }

}
