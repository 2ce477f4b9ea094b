package com.fnmobi.sdk.library;

import android.content.Context;
import android.content.SharedPreferences;

import com.BaseApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The watch history on the device, one record a video, newest first.
 */
public final class WatchHistoryManager {
    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    private WatchHistoryManager(Context context) {
        prefs = context.getSharedPreferences("watch_history", Context.MODE_PRIVATE);
    }

    public static WatchHistoryManager getInstance() {
        return new WatchHistoryManager(BaseApp.getInstance());
    }

    public List<WatchHistoryItem> getHistoryList() {
        List<WatchHistoryItem> list = gson.fromJson(prefs.getString("list", "[]"),
                new TypeToken<List<WatchHistoryItem>>() {
                }.getType());
        list.sort((a, b) -> Long.compare(b.getWatchTime(), a.getWatchTime()));
        return list;
    }

    /**
     * Stores the item, replacing the earlier record of the same video.
     */
    public void insert(WatchHistoryItem item) {
        List<WatchHistoryItem> list = without(item);
        list.add(item);
        save(list);
    }

    public void delete(WatchHistoryItem item) {
        save(without(item));
    }

    private List<WatchHistoryItem> without(WatchHistoryItem item) {
        List<WatchHistoryItem> list = new ArrayList<>(getHistoryList());
        list.removeIf(old -> old.getVodId() == item.getVodId());
        return list;
    }

    private void save(List<WatchHistoryItem> list) {
        prefs.edit().putString("list", gson.toJson(list)).apply();
    }
}
