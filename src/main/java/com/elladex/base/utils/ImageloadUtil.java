/*
 * Wraps a shared image loader: initImageCacheFramework installs a configuration built from the
 * static option sets in ImgConster, after which showImage loads URLs into ImageViews and
 * clearAllImageCache empties memory and disk caches. The configuration is created when ImgConster
 * is first loaded and reads the application instance and screen size at that moment, so both must
 * be ready by then.
 */
package com.elladex.base.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.elladex.base.mvp.model.consts.AppConster;
import com.elladex.ezviewer.application.CustomApplication;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public final class ImageloadUtil {

	public static void clearAllImageCache() {
		ImageLoader.getInstance().clearMemoryCache();
		ImageLoader.getInstance().clearDiscCache();
		ImageLoader.getInstance().clearDiskCache();
	}

	/**
	 * 初始化图片缓存框架
	 */
	public static void initImageCacheFramework() {
		/* 初始化图片缓存框架 */
		ImageLoader.getInstance().init(ImgConster._DefaultImageConfig);
		// Init must come before any showImage call, since the loader will not display without a
		// configuration.
		ImageLoader.getInstance().clearMemoryCache();
		System.gc();

	}

	public static void showImage(final String url, final ImageView imageView) {
		// Posting to the view runs the load on the UI thread after pending view work, so this may
		// be called from any thread; it uses the plain options from createSimple, not
		// _DefaultPngImageOption.
		imageView.post(new Runnable() {

			@Override
			public void run() {
				ImageLoader.getInstance().displayImage(url, imageView, DisplayImageOptions.createSimple());
			}
		});
	}

	/**
	 * 显示图片 
	 * 
	 * @param uri
	 * @param imageView
	 * @param listener
	 */
	public static void showImage(String uri, ImageView imageView, ImageLoadingListener listener) {
		// With no options given, the configuration's default (_DefaultPngImageOption) applies;
		// unlike the other overload this runs immediately on the calling thread.
		ImageLoader.getInstance().displayImage(uri, imageView, listener);
	}

	/**
	 * Static fields initialise in textual order on first use, so _DefaultPngImageOption must stay
	 * above _DefaultImageConfig, which reads it as its default. The config allows five load
	 * threads at normal priority (5 on the 1 to 10 scale), served first in first out, keeps one
	 * size per image in memory, and limits disk-cached images to the screen size.
	 */
	static class ImgConster implements AppConster {
		/**
		 * ARGB_8888 keeps alpha at four bytes per pixel: a 100x100 bitmap takes 40,000 bytes,
		 * against 20,000 for the RGB_565 and ARGB_4444 sets below.
		 */
		public static DisplayImageOptions _DefaultPngImageOption = new DisplayImageOptions.Builder()
				.bitmapConfig(Bitmap.Config.ARGB_8888) // 图片格式
				.displayer(new SimpleBitmapDisplayer()).resetViewBeforeLoading(false) // default
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY) // 缩放策略
				.build();

		public static DisplayImageOptions _CampaignJpgImageOption;
		public static DisplayImageOptions _CampaignPngImageOption;

		/**
		 * 默认加载图片
		 */
		public static DisplayImageOptions _DefaultJpgImageOption = new DisplayImageOptions.Builder()
				.bitmapConfig(Bitmap.Config.RGB_565).displayer(new SimpleBitmapDisplayer())
				.resetViewBeforeLoading(false) // default
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY) // 缩放策略
				.build();

		/**
		 * 圆角
		 */
		public static DisplayImageOptions _Round10PngImageOption = new DisplayImageOptions.Builder()
				.bitmapConfig(Bitmap.Config.ARGB_4444).displayer(new RoundedBitmapDisplayer(10)) // 圆角ImageView，圆角像素
				.resetViewBeforeLoading(false) // default
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY) // 缩放策略
				.build();

		/**
		 * 照相上传图片
		 */
		public static DisplayImageOptions _PhotoPicPngImageOption;

		/**
		 * 图片加载缓存配置
		 */
		public static ImageLoaderConfiguration _DefaultImageConfig = new ImageLoaderConfiguration.Builder(
				CustomApplication.getInstance()).memoryCache(
				new WeakMemoryCache()).memoryCacheSizePercentage(10).threadPoolSize(5).threadPriority(5)
				.tasksProcessingOrder(QueueProcessingType.FIFO).denyCacheImageMultipleSizesInMemory()
				.diskCacheExtraOptions(CustomApplication.SCREEN_WIDTH, CustomApplication.SCREEN_HEIGHT, null)
				.imageDownloader(new BaseImageDownloader(CustomApplication.getInstance()))
				.imageDecoder(new BaseImageDecoder(true))
				.defaultDisplayImageOptions(_DefaultPngImageOption).build();

	}
}
