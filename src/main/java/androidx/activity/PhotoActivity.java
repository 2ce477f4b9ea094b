/*
 * Shows a single image from the URL in the "imgUrl" extra that invoke sets, with a back button
 * that finishes the activity.
 */
package androidx.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.asw.racer.R;
import com.fnmobi.sdk.library.ImageLoader;

/**
 * Extends the platform Activity directly, unlike the other screens here, which extend
 * ParentActivity.
 */
public class PhotoActivity extends Activity {

    private void onBackClicked(View view) {
        finish();
    }

    public static void invoke(Context myContent, String imgurl) {
        Intent intent = new Intent(myContent, PhotoActivity.class);
        intent.putExtra("imgUrl", imgurl);
        myContent.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xglo_at_photo_view);
        Intent intent = getIntent();
        // This is null if the extra is missing, and it is passed on to loadImage unchanged.
        String imgUrl = intent.getStringExtra("imgUrl");
        ImageLoader.INSTANCE.loadImage((ImageView) findViewById(R.id.xglo_photo_view), imgUrl);
        // The lambda forwards to onBackClicked, which ignores the view and finishes the activity.
        findViewById(R.id.xgloivBack).setOnClickListener(view -> onBackClicked(view));
    }
}
