package com.alnetro.core;

import com.alnetro.database.DatabaseHelper;

import java.io.File;

/**
 * The AppState class is a simple class to hold application wide state objects,
 * which are shared between activities.
 */
public class AppState {
	
	
	/**
	 * The path where all our images are stored
	 */
	public static String imagesPath = AppStorage.IMAGES_DIR.getPath() + File.separator;
	
	/**
	 * The currently selected book
	 */
	public static String bookName = "";
	
	/**
	 * The currently selected chapter
	 */
	public static String chapterName = "";
	
	/**
	 * The currently selected position
	 */
	public static int selectedPosition = -1;
	
	/**
	 * The text size
	 */
	public static int fontSize = 0;
	
	/**
	 * The directory holding the database file
	 */
	public static String dataPath = "";
	
	/**
	 * The search text
	 */
	public static String searchQuery = "";
	
	/**
	 * The layout mode in which texts are displayed.
	 */
	public static LayoutMode layoutMode = LayoutMode.MULTICOLUMN;
	
	/**
	 * The currently selected book id
	 */
	public static String bookId = null ;
	
	/**
	 * The currently selected book title
	 */
	public static String bookTitle = "";
	
	/**
	 * The currently selected chapter id
	 */
	public static String chapterId = null ;
	
	/**
	 * The currently selected chapter title
	 */
	public static String chapterTitle = "";
	
	/**
	 * The currently selected Parva id
	 */
	public static String parvaId = null ;
	
	/**
	 * The currently selected parva title
	 */
	public static String parvaTitle = "";
	
	/**
	 * The currently selected parva url
	 */
	public static String parvaUrl = null ;
	
	/**
	 * The currently selected Parva name
	 */
	public static String parvaName = "";
	
	/**
	 * The selected language
	 */
	public static String language = "english";


	/**
	 * Shared by all activities. FavouriteDao calls getWritableDatabase on it with no null check,
	 * so it has to be set before any favourite list is loaded or changed.
	 */
	public static DatabaseHelper database;
	
	public static int parvaPosition;
	
}
