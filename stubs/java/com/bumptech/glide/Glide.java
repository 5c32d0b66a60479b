// Stand-in for Glide: with(context).load(url).into(imageView) shows a grey placeholder, fetches the image from the
// URL on a background thread and sets it on the view.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public final class Glide {
    public static Glide with(Context context) {
        return new Glide();
    }

    public Request load(String url) {
        return new Request(url);
    }

    public static final class Request {
        final String url;

        Request(String url) {
            this.url = url;
        }

        public void into(ImageView view) {
            view.setImageDrawable(new ColorDrawable(0xFFCCCCCC));
            if (url == null || url.isEmpty()) return;
            // Unlike Glide, this stub neither caches nor cancels loads: each load starts a new
            // thread and decodes the full-size image.
            new Thread(() -> {
                try (InputStream in = new URL(url).openStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap != null) view.post(() -> view.setImageBitmap(bitmap));
                } catch (Exception e) {
                    Log.w("Glide", "Load failed for " + url + ": " + e);
                }
            }, "glide-load").start();
        }
    }
}
