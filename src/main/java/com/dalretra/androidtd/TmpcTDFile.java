/*
 * Wraps the native library TMPCmp4r_jni, loaded in the static block, to open a media file named by
 * a path containing "3dfile:", report its duration and whether it opened with code 1, and extract
 * frames as encoded picture bytes that BitmapFactory decodes. Opening caches the open code and
 * duration in fields, so the getters read those fields. _getFileDuration and _closeFile take no
 * file argument.
 */
package com.dalretra.androidtd;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

public class TmpcTDFile {
	
	/**
	 * Every accepted path must contain this marker, and its length is how many leading characters
	 * are cut before the path reaches native code.
	 */
	public static String TDFile_begin = "3dfile:";
	private long mNativeTDFileHandle;
	private int mOpenFileCode;
	private String mPath;
	
	public TmpcTDFile() {
		
	}
	
	public TmpcTDFile(String path) throws IllegalArgumentException{
		TmpcTDFile_open(path);
	}
	 /**
	  * Rejects a null path or one without the marker, then passes the stripped path to native
	  * code, e.g. "3dfile:/sdcard/a.mp4" becomes "/sdcard/a.mp4", and reads the duration right
	  * after.
	  */
	 public int TmpcTDFile_open(String path) throws IllegalArgumentException{
		 if (path == null || path.indexOf(TDFile_begin) == -1) {
	     	throw new IllegalArgumentException("unsuppport not local file and begin of 3dfile:");
	     }
		 mPath = path;
		 /*
		  * return int 0 is  normal file
		  * return int 1 is specific 3d file
		 */
		 mOpenFileCode = this._openFile(path.substring(TDFile_begin.length()));
		 Log.d("TmpcTDFile", "mOpenFileCode:"+mOpenFileCode);
		 mFileDuration = this._getFileDuration();
		 return mOpenFileCode;
	 };
     
	 /**
	  * True only when the last open returned 1; before any open the code is 0.
	  */
	 public boolean TmpcTDFile_isEncryptedFile() {
		 boolean ret = false;
		 if (mOpenFileCode == 1) {
			 ret = true;
		 }
		 return ret;
	 }
	 
	 /**
	  * Cached at open time; 0 if no file was opened.
	  */
	 public long TmpcTDFile_getFileDuration() {
		 return mFileDuration;
	 }
	 public void TmpcTDFile_closeFile() {
		 _closeFile();
	 }
	 
	 
	 /**
	  * Static, so shared by all instances; null selects RGB_565.
	  */
	 public static Bitmap.Config IN_PRERERRED_CONFIG;
	 private long mFileDuration;
	 
	 private Bitmap.Config getInPreferredConfig() {
	        return IN_PRERERRED_CONFIG != null ?
	                IN_PRERERRED_CONFIG : Bitmap.Config.RGB_565;
	 }
	 /**
	  * Uses the non-common native path with width and height -1.
	  */
	 public Bitmap TmpcTDFile_getFrame(String path, int seek_time_ms) throws IllegalArgumentException {
		 return TmpcTDFile_getFrame(path, false, -1,-1, seek_time_ms);
	 }
	 
	 /**
	  * Same as above, at seek time 0.
	  */
	 public Bitmap TmpcTDFile_getFrame(String path) throws IllegalArgumentException{
		 return TmpcTDFile_getFrame(path, false, -1,-1, 0);
	 }
	 
	 public Bitmap TmpcTDFile_getFrame(String path, boolean common, int width, int height, int seek_time_ms) throws IllegalArgumentException {
		 if (path == null || path.indexOf(TDFile_begin) == -1) {
		     	throw new IllegalArgumentException("unsuppport not local file and begin of 3dfile:");
		 }
		 Bitmap b = null;
		 byte[] picture;
		 BitmapFactory.Options bitmapOptionsCache = new BitmapFactory.Options();
		 bitmapOptionsCache.inPreferredConfig =  getInPreferredConfig();
		 bitmapOptionsCache.inDither = false;
		 if(common) {
			 picture = _getPNGPicture(path.substring(TDFile_begin.length()), width, height, seek_time_ms);
		 }
		 else {
			 picture = this._getTDFilePNGPicture(path.substring(TDFile_begin.length()), width, height, seek_time_ms);
		 }
	     // A null result from native code, or bytes BitmapFactory cannot decode, yields a null
	     // Bitmap.
	     if (picture != null) {
	    	 b = BitmapFactory.decodeByteArray(picture, 0 , picture.length, bitmapOptionsCache);
	     }
	     return b;
	 }
	 
	 
	 
	 
	 /**
	  * 
	  * @param fileName
	  * @return  0-normal file, 1-require special 3D sdk file
	  */
     private native int _openFile(String fileName);
     
     private native byte[] _getPNGPicture(String fileName, int w, int h, int seekTimeMs);
     
     private native byte[] _getTDFilePNGPicture(String fileName, int w, int h, int seekTimeMs);
     
     private native long _getFileDuration();
     
     private native void _closeFile();
     
     static {
    	 // A load failure is only logged, so class initialization still succeeds.
    	 try {
    		 System.loadLibrary("TMPCmp4r_jni");
    	 }
    	 catch (UnsatisfiedLinkError e){
    		 Log.e("","load library: TMPCmp4r_jni failed");
    	 }
     }
     
}
