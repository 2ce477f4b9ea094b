/*
 * Lists the locally stored watch history and lets the user open or delete entries. onCreate builds
 * the views and adapter before loading data, because xgloloadHistory writes into the adapter and
 * tvEmpty that initViews sets up. Tapping a row opens DetailActivity for that entry's vod id,
 * unless the launching intent set isClick to false, in which case only a toast is shown. The
 * delete icon removes the entry from WatchHistoryManager and from the adapter, and the empty label
 * appears once the list is empty.
 */
package androidx.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ParentActivity;
import com.asw.racer.R;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fnmobi.sdk.library.AppLog;
import com.fnmobi.sdk.library.ImageLoader;
import com.fnmobi.sdk.library.TimeFormatter;
import com.fnmobi.sdk.library.WatchHistoryItem;
import com.fnmobi.sdk.library.WatchHistoryManager;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivity extends ParentActivity {

    public RecyclerView rvHistory;
    public HistoryAdapter adapter;
    /**
     * Holds the list last read from WatchHistoryManager; deleting a row shrinks only the adapter's
     * copy, not this list.
     */
    private List<WatchHistoryItem> historyList = new ArrayList<>();
    public TextView tvEmpty;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xglo_activity_history);

        initViews();
        xgloloadHistory();
    }

    private void initViews() {
        findViewById(R.id.ivBack).setOnClickListener(this::goBack);
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvEmpty = findViewById(R.id.tvEmpty);
        tvTitle.setText("观看历史");

        rvHistory = findViewById(R.id.rvHistory);
        adapter = new HistoryAdapter();
        rvHistory.setLayoutManager(new LinearLayoutManager(this));
        // Attaches the adapter to rvHistory, so the item and child click listeners registered
        // below receive taps from its rows.
        adapter.bindToRecyclerView(rvHistory);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A missing extra counts as true, so opening details is disabled only by a launch
                // through invoke(context, false).
                boolean isClick = getIntent().getBooleanExtra("isClick", true);
                if (isClick) {
                    WatchHistoryItem item = (WatchHistoryItem) adapter.getData().get(position);
                    AppLog.log("=========>>>> 历史 " + item.getVodId() + " -- " + item.getTitle());
                    DetailActivity.invoke(HistoryActivity.this, item.getVodId());
                    return;
                }

                ToastUtils.showShort("当前APP已停止使用，请下载新版APP观看本片");
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                WatchHistoryItem item = (WatchHistoryItem) adapter.getData().get(position);

                // 删除记录
                WatchHistoryManager.getInstance().delete(item);
                // The record is deleted from storage first, then the row at the same position is
                // removed from the adapter's own list.
                adapter.remove(position);

                // Checks the adapter's data rather than historyList, since only the adapter's list
                // shrinks on delete.
                if (adapter.getData().size() > 0) {
                    tvEmpty.setVisibility(View.GONE);
                } else {
                    tvEmpty.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void xgloloadHistory() {
        // 加载历史记录
        historyList = WatchHistoryManager.getInstance().getHistoryList();

        // Gives the adapter a new copy, so the adapter and historyList hold separate lists.
        adapter.replaceData(new ArrayList<>(historyList));
        if (historyList.size() > 0) {
            tvEmpty.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    private void goBack(View v) {
        finish();
    }

    /**
     * b is stored as the isClick extra and decides whether tapping a row opens its details.
     */
    public static void invoke(Context context, boolean b) {
        Intent intent = new Intent(context, HistoryActivity.class);
        intent.putExtra("isClick", b);
        context.startActivity(intent);
    }

    public class HistoryAdapter extends BaseQuickAdapter<WatchHistoryItem, BaseViewHolder> {

        public HistoryAdapter() {
            super(R.layout.xglo_item_mine_history);
        }

        @Override
        public void convert(BaseViewHolder helper, WatchHistoryItem item) {
            helper.setText(R.id.tvTitle, item.getTitle());
            TextView tvSeeTime = helper.getView(R.id.tvSeeTime);

            // Remaining time is duration minus position; above 100 it is formatted, e.g. duration
            // 6000 and position 1000 pass 5000 to TimeFormatter.format.
            if (item.getDuration() - item.getPosition() <= 100) {
                if ((item.getDuration() - item.getPosition()) == 0) {
                    tvSeeTime.setText("已观看至00:00");
                } else {
                    tvSeeTime.setText("已看完");
                }
            } else {
                tvSeeTime.setText("剩余" + TimeFormatter.format(item.getDuration() - item.getPosition()) + "未看");
            }

            ImageLoader.INSTANCE.loadImage((ImageView) helper.getView(R.id.ivPic), item.getPic());
            // Sends taps on the delete icon to the onItemChildClick handler in initViews, with
            // this row's position.
            helper.addOnClickListener(R.id.ivDelete);
        }
    }
}
