// Stand-in for the DU ad SDK (an ad service, not rebuilt): its placements come from the assets' json.txt.
package com.duapps.ad.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DuAdNetwork {

    private static final Set<Integer> placements = new HashSet<>();

    /** Each "pid" in the assets' json.txt becomes a placement that the app may load. */
    public static void initWithJsonInAssets(Context context) {
        try (InputStream in = context.getAssets().open("json.txt")) {
            Matcher m = Pattern.compile("\"pid\"\\s*:\\s*\"?(\\d+)").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            while (m.find()) {
                placements.add(Integer.parseInt(m.group(1)));
            }
        } catch (IOException e) {
            throw new IllegalStateException("json.txt is missing from the assets", e);
        }
    }

    /** Answers a load later on the main thread, as a network load would: loaded for a known placement, else failed. */
    public static void answerLoad(int pid, Runnable loaded, Runnable failed) {
        boolean known = placements.contains(pid);
        new Handler(Looper.getMainLooper()).post(known ? loaded : failed);
    }
}
