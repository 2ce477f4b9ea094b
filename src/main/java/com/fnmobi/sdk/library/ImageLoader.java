/*
 * Sets the placeholder at once, tags the view with the URL, and downloads and decodes the bytes on
 * HttpClient's background thread. One main-thread Handler then applies the bitmap only if the view
 * still carries that URL, so the last call for a view wins.
 */
package com.fnmobi.sdk.library;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.asw.racer.R;

import java.io.IOException;

import okhttp3.Response;

/**
 * Loads an image URL into an ImageView, showing a placeholder until (and unless) it arrives.
 */
public final class ImageLoader {
    public static final ImageLoader INSTANCE = new ImageLoader();
    private final Handler main = new Handler(Looper.getMainLooper());

    public void loadImage(ImageView view, String url) {
        load(view, url, R.drawable.xglo_placeholder);
    }

    public void loadAvatar(ImageView view, String url) {
        load(view, url, R.drawable.xglo_avatar);
    }

    private void load(ImageView view, String url, int placeholder) {
        view.setImageResource(placeholder);
        // The tag is set before the empty-URL return, so an older download for this view no longer
        // matches and cannot cover the placeholder.
        view.setTag(url);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        HttpClient.get(url, new HttpClient.Callback() {
            @Override
            public void onSuccess(Response response) {
                try {
                    byte[] bytes = response.body().bytes();
                    // Bytes that are not an image decode to null and leave the placeholder.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    main.post(() -> {
                        // A recycled row may have been given another URL meanwhile.
                        if (bitmap != null && url.equals(view.getTag())) {
                            view.setImageBitmap(bitmap);
                        }
                    });
                } catch (IOException e) {
                    // Read errors are routed to the same logging path as network failures.
                    onFailure(e);
                }
            }

            @Override
            public void onFailure(IOException e) {
                AppLog.log("image failed " + url + " " + e.getMessage());
            }
        });
    }
}
