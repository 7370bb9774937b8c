package com.alnetro.core;

import android.os.Build;
import android.os.Environment;

import java.io.File;

/**
 * A simple utility class to hold the location where our images, data, etc. will be stored
 * in the external storage and the sdk version of the device.
 */
public class AppStorage {
	
	/**
	 * The path where all our app data, images and all other related read/write material is stored
	 */
	public static final File ROOT_DIR = new File(Environment.getExternalStorageDirectory(), "Mahabharat");
	
	/**
	 * The path where all our images are stored
	 */
	public static final File IMAGES_DIR = new File(Environment.getExternalStorageDirectory(), "Mahabharat/Images");
	
	/**
	 * The sdk version of the device on which the app is installed
	 */
	public static final int SDK_VERSION = Build.VERSION.SDK_INT;
}
