/*
 * Reference-counts player setup: the first init loads the ijkplayer libraries and begins
 * profiling, each deinit undoes one init, and the last one ends profiling.
 */
package com.dalretra.easyplayer;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class PlayerSupport {
	private static int  flag = 0;
	public static void init() {
        if (flag != 0) {
        	flag ++;
        	return;
        }
        else {
        	flag = 1;
        }
		IjkMediaPlayer.loadLibrariesOnce(null);
		IjkMediaPlayer.native_profileBegin("libijkplayer.so");
	}
	
	public static void deinit() {
		if (flag != 0) {
			flag--;
			if (flag == 0) 
				IjkMediaPlayer.native_profileEnd();
		}
		 
	}

}
