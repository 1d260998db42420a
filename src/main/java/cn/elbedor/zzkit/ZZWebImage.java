/*
 * Wraps Universal Image Loader's singleton for loading remote images into ImageViews. Each
 * constructor fixes the display options and initialises the shared loader with its default
 * configuration. By default one placeholder resource is shown while loading, for empty URIs and on
 * failure, and images are cached in memory and on disk. The display overloads and getBitmap reuse
 * those options.
 */
package cn.elbedor.zzkit;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.elbedor.app.aphone.cn.directseller.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ZZWebImage {

    DisplayImageOptions options;

    ImageLoader imageLoader;

    public ZZWebImage(Context context, int imgSrc) {
        options = buildOptions(imgSrc);
        // The loader is process-wide, so every instance shares one loader and its caches.
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));

    }

    public ZZWebImage(Context context, DisplayImageOptions _options) {
        options = _options;
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
    }

    public ZZWebImage(Context context) {
        // Uses the default header image as the placeholder.
        this(context, R.mipmap.default_header);

    }

    public static DisplayImageOptions buildOptions(int imgSrc) {
        // EXACTLY_STRETCHED scales the decoded image exactly to the target size and may enlarge
        // it.
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(imgSrc) // resource or drawable
                .showImageForEmptyUri(imgSrc) // resource or drawable
                .showImageOnFail(imgSrc) // resource or drawable
                .cacheInMemory(true).cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED).build();
    }

    public void display(String url, ImageView view) {
        imageLoader.displayImage(url, view, options, null);
    }

    public void display(String url, ImageView imageView, int width, int height) {
        // The explicit ImageSize sets the target decode size rather than taking it from the view.
        imageLoader.displayImage(url, new ImageViewAware(imageView), options, new ImageSize(width, height), null, null);
    }

    public void display(String url, ImageView view, ImageLoadingListener listener) {
        imageLoader.displayImage(url, view, options, listener);
    }

    /**
     * Загрузить изображение синхронно
     */
    public Bitmap getBitmap(String url) {
        // Blocks the calling thread until the image is loaded or fails, so call it off the main
        // thread.
        return imageLoader.loadImageSync(url);
    }

}
