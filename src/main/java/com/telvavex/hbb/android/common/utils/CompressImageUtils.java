/*
 * Compresses a list of image files on an AsyncTask. Each path is reduced through
 * ImageUtils.getSmallBitmap with the 800x800 bounds and encoded as JPEG at the set quality. The
 * result is written under the compressImage folder with a random name. The listener receives
 * progress for each image, then the source list and an output list aligned with it. Helper methods
 * delete the cached outputs, either all of them or all except given paths.
 */
package com.telvavex.hbb.android.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

public class CompressImageUtils {

	public static final String APP_NAME = "hbb";
	public static final String COMPRESS_IMAGE = "/hbb/compressImage/";
	public static final String BAD_IMG_NAME_PREFIX = "hbb_bad_img";

	private Context mContext;

	private OnCompressListener onCompressListener;
	private OnClearCompressListener onClearCompressListener;

	private CompressTask mCompressTask;

	private double width = 800.0;		// 宽
	private double height = 800.0;		// 高
	private int quality = 75;			// 质量

	public CompressImageUtils(Context context) {
		mContext = context.getApplicationContext();
	}

	/**
	 * 设置图片压缩后的质量，默认75
	 * @param quality  1-100
	 */
	public void setCompressQuality(int quality){
		// Values outside 1 to 100 are ignored and the previous quality is kept; for example, 0 or
		// 150 leaves 75.
		if(quality >= 1 && quality <= 100){
			this.quality = quality;
		}
	}

	/**
	 *  清空工具类压缩过的图片
	 */
	public void clearCompress(OnClearCompressListener onClearCompressListener){
		// The listener lives in a shared field that the task reads when it finishes. Calling again
		// before the first task is done replaces the listener for both tasks.
		this.onClearCompressListener =  onClearCompressListener;
		new ClearCompressTask().execute();
	}

	/**
	 * 执行异步压缩任务
	 */
	public void doCompress(List<String> sourceImgs, OnCompressListener onCompressListener) {
		this.onCompressListener = onCompressListener;
		// Only the latest task is kept, so cancelCompress cannot reach a task started by an
		// earlier call.
		mCompressTask = new CompressTask();
		mCompressTask.execute(sourceImgs);
	}

	/**
	 * 取消压缩
	 */
	public void cancelCompress() {
		if(mCompressTask != null) {
			// The loop in doInBackground checks isCancelled between images, so the image already
			// being processed still finishes.
			mCompressTask.cancel(true);
		}
	}

	/**
	 * 创建图片
	 * @param c
	 * @param image
	 * @return
	 */
	public static File writeImageToDisk(Context c, UploadImage image){
		File f = null;
		FileOutputStream fops = null;
		try {
			f = FileUtils.createFile(c, COMPRESS_IMAGE, image.getKey());
			fops = new FileOutputStream(f);
			fops.write(image.getImage());
			fops.flush();
			fops.close();
			// The stream is nulled after a successful close so the finally block does not close it
			// twice. On failure, the finally block closes it and null is returned.
			fops = null;
		} catch (Exception e) {
			e.printStackTrace();
			f = null;
		} finally {
			if (fops != null) {
				try {
					fops.close();
				} catch (Exception ignored) {
				}
			}
		}
		return f;
	}

	public void deleteAllCacheFile(){
		File caheFileDir = FileUtils.getFilePath(mContext, COMPRESS_IMAGE);
		File[] files = caheFileDir.listFiles();
		for (int i = 0; i < files.length; i++) {
			// The boolean result of delete is ignored, so a file that cannot be removed is
			// silently left.
			files[i].delete();
		}
	}

	public void deleteCacheFileWithout(List<String> unDeleteFiles){
		File caheFileDir = FileUtils.getFilePath(mContext, COMPRESS_IMAGE);
		File[] files = caheFileDir.listFiles();
		File f;
		String filePath;
		for (int i = 0, count = files.length; i < count; i++) {
			f = files[i];
			filePath = f.getAbsolutePath();
			// Matching compares full path strings, so unDeleteFiles must hold absolute paths such
			// as those that doCompress reports.
			if (!unDeleteFiles.contains(filePath)){
				f.delete();
			}
		}
	}
	/**
	 *   压缩后的图片文件
	 *
	 */
	class UploadImage {
		/**
		 * 图片名称
		 */
		private String key;
		/**
		 * 图片数据
		 */
		private byte[] image;

		/**
		 * 构造方法
		 * @param key
		 * @param image
		 */
		public UploadImage(String key, byte[] image) {
			this.key = key;
			this.image = image;
		}

		public String getKey() {
			return key;
		}

		public void setKey(String key) {
			this.key = key;
		}

		public byte[] getImage() {
			return image;
		}

		public void setImage(byte[] image) {
			this.image = image;
		}
	}

	@Nullable
	private UploadImage getImageByte(String imgs) {
		Bitmap bmp = ImageUtils.getSmallBitmap(imgs, width, height);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		UploadImage uploadImage = null;
		if (bmp != null) {
			// The whole JPEG is encoded into memory first, and writeImageToDisk then writes that
			// byte array in one call.
			bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);
			// The name records the size after downsampling, for example "<uuid>_w640h480.jpeg" for
			// a 640x480 bitmap.
			String uuid = UUID.randomUUID() + "_w" + bmp.getWidth() + "h" + bmp.getHeight() + ".jpeg";
			uploadImage = new UploadImage(uuid, baos.toByteArray());
		}
		return uploadImage;
	}

	/**
	 *	清空压缩任务
	 */
	class ClearCompressTask extends AsyncTask<Integer, Integer, Integer> {

		@Override
		protected Integer doInBackground(Integer... params) {
			deleteAllCacheFile();
			// onDone runs on the background thread, not the UI thread.
			onClearCompressListener.onDone();
			return null;
		}

	}

	class CompressTask extends AsyncTask<List<String>, Integer, ArrayList<String>> {

		private List<String> sourceImgs;

		@Override
		protected ArrayList<String> doInBackground(List<String>... params) {
			sourceImgs = params[0];
			ArrayList<String> outputPaths = new ArrayList<>();
			UploadImage images;
			File file;
			// Exactly one output is added per processed input, in the same order, so position i of
			// the result always matches source i.
			for (int i = 0; i < sourceImgs.size() && !isCancelled(); i++) {
				images = getImageByte(sourceImgs.get(i));
				if (images != null) {
					file = writeImageToDisk(mContext, images);
					// BAD_IMG_NAME_PREFIX marks an image that could not be decoded or written,
					// while keeping the list aligned with the sources.
					outputPaths.add(file != null ? file.getAbsolutePath() : BAD_IMG_NAME_PREFIX);
				} else {
					outputPaths.add(BAD_IMG_NAME_PREFIX);
				}
				// Called on the background thread with a zero-based index; three images report
				// (0,3), (1,3) and (2,3).
				onCompressListener.onProgress(i, sourceImgs.size());
			}
			return outputPaths;
		}

		@Override
		protected void onPostExecute(ArrayList<String> compressImgs) {
			// Not called once cancelled. An ArrayList passed in is handed back as it is.
			onCompressListener.onSuccess(sourceImgs instanceof ArrayList ? (ArrayList<String>) sourceImgs : new ArrayList<>(sourceImgs), compressImgs);
		}
	}

	public interface OnCompressListener {
		public void onSuccess(ArrayList<String> sourceImgs, ArrayList<String> compressImgs);
		public void onFail();
		public void onProgress(int index, int total);
	}

	public interface OnClearCompressListener{
		public void onDone();
	}
}
