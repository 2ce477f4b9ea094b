package androidx.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * A video's detail page; its screen lies outside this code.
 */
public class DetailActivity extends Activity {
    public static void invoke(Context context, int vodId) {
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("vodId", vodId);
        context.startActivity(intent);
    }
}
