/*
 * Stores the whole history as one JSON array under "list" in its own preferences file. Each insert
 * or delete reads the full list, drops records with the same vodId and writes the list back.
 * getInstance builds a new wrapper from the application on every call.
 */
package com.fnmobi.sdk.library;

import android.content.Context;
import android.content.SharedPreferences;

import com.BaseApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The watch history on the device, one record a video, newest first.
 */
public final class WatchHistoryManager {
    private final SharedPreferences prefs;

    private WatchHistoryManager(Context context) {
        prefs = context.getSharedPreferences("watch_history", Context.MODE_PRIVATE);
    }

    public static WatchHistoryManager getInstance() {
        return new WatchHistoryManager(BaseApp.getInstance());
    }

    public List<WatchHistoryItem> getHistoryList() {
        List<WatchHistoryItem> list = new ArrayList<>(Arrays.asList(
                JsonUtils.fromJson(prefs.getString("list", "[]"), WatchHistoryItem[].class)));
        // Because the list is sorted on every read, the stored order does not matter: insert
        // appends at the end, yet the newest watchTime reads back first.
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
        List<WatchHistoryItem> list = getHistoryList();
        // Matching uses vodId alone, so an item passed to delete needs only that field set.
        list.removeIf(old -> old.getVodId() == item.getVodId());
        return list;
    }

    private void save(List<WatchHistoryItem> list) {
        prefs.edit().putString("list", JsonUtils.toJson(list)).apply();
    }
}
