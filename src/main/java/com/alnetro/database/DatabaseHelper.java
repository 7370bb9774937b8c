/*
 * Opens the app's SQLite file DeviceData.db3 through SQLiteOpenHelper and, on first run, fills it
 * from a prebuilt file in the assets folder. initialize looks for the file under
 * AppState.dataPath; if it is missing, it opens the database through the helper and then copies
 * Data/DeviceData.db3 to that path.
 */
package com.alnetro.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alnetro.core.AppState;
import com.alnetro.core.CrashHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper {
	private SQLiteDatabase database;
	private Context context;
	
	public DatabaseHelper(Context context) {
		super(context, "DeviceData.db3", null, 1);
		
		this.context = context;
	}
	
	/**
	 * Left empty because the tables come from the copied asset file, not from code here.
	 */
	@Override
	public void onCreate(SQLiteDatabase database) { };

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

	@Override
	public synchronized void close() {
		if(database != null) 
			database.close();
		
		super.close();
	}
	
	private boolean databaseExists() {
		// dataPath must end in a separator, because the file name is appended to it directly.
		String dbFileName = AppState.dataPath + "DeviceData.db3";
		File dbFile = new File(dbFileName);
		return dbFile.exists();
	}
	
	public void copyDatabaseFromAssets() throws IOException {
		InputStream dbInStream = null;
		OutputStream dbOutStream = null;
		String outputDbFileName = AppState.dataPath + "DeviceData.db3";
		try {
		    dbInStream = context.getAssets().open("Data/DeviceData.db3");
		    
			dbOutStream = new FileOutputStream(outputDbFileName);
			
			byte[] buffer = new byte[1024];
			
			int length;
			// Copies in 1024-byte chunks until read returns -1 at the end of the stream.
			while ((length = dbInStream.read(buffer)) > 0) {
				dbOutStream.write(buffer, 0, length);
			}
			
			dbOutStream.flush();
		} catch (Exception e) {
			// Failures are logged here, not rethrown. The file is deleted, so the next start sees
			// no database and copies again.
			new File(outputDbFileName).delete();
			CrashHandler.logException(e);
		} finally {
			// Copy errors are caught above, so only a failure while closing leaves this method as
			// an IOException.
			if (dbOutStream != null)
				dbOutStream.close();
			if (dbInStream != null)
				dbInStream.close();
		}
	}
	
	public void initialize() {
		if(!databaseExists()) {
			// Opening first makes the helper create its database file and folder before the asset
			// copy writes.
			getReadableDatabase();
			try {
					this.copyDatabaseFromAssets();
				} catch (IOException e) {
					CrashHandler.logException(e);
				}
		}
	}
}
