/*
 * Writes error reports to logging.txt under AppStorage.ROOT_DIR; when installed as a thread's
 * uncaught-exception handler, it also shows ErrorActivity and ends the process. Both logException
 * and uncaughtException build the same report: a timestamp, the message, the full stack trace and
 * a dashed separator line. Each passes that report to appendLog, which creates the folder when
 * needed and appends to the file.
 */
package com.alnetro.core;

import android.app.Activity;
import android.content.Intent;

import com.alnetro.mahabharata.ErrorActivity;
import com.alnetro.mahabharata.R;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CrashHandler implements Thread.UncaughtExceptionHandler
{
	/**
	 * The activity that launches ErrorActivity and is then finished; it is set once, in the
	 * constructor.
	 */
	Activity activity;
	public CrashHandler(Activity context) 
	{ 
		this.activity = context; 
	}
	
	/**
	 * Records a caught exception without stopping the app; DatabaseHelper and FavouriteDao route
	 * their failures here.
	 */
	public static void logException(Exception ex)
	{
		StringWriter errorTraceStringWriter = new StringWriter();
		PrintWriter errorTracePrintWriter = new PrintWriter(errorTraceStringWriter);
		ex.printStackTrace(errorTracePrintWriter);
		
		StringBuilder reportBuilder = new StringBuilder();
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		reportBuilder.append("Exception Date Time: ").append(sdf.format(new Date())).append("\n");
		// A null message is appended as the text null.
		reportBuilder.append("Exception: ").append(ex.getMessage()).append("\n");
		reportBuilder.append("Exception Stacktrace: ").append(errorTraceStringWriter.toString()).append("\n");
		reportBuilder.append("-----------------------------------------------------------------------------").append("\n");
		
		appendLog(reportBuilder.toString());
	}
	
	/**
	 * To append the contents of log to the file logging.txt in the user devices
	 * storage under Mahabharat folder.
	 * 
	 * @param text content data
	 */
	static void appendLog(String text)
	{
		// mkdirs also creates any missing parent folders, so the log file can be opened on first
		// use.
		if (!AppStorage.ROOT_DIR.exists())
		{
			AppStorage.ROOT_DIR.mkdirs();
		}

		File logFile = new File(AppStorage.ROOT_DIR, "logging.txt");
		FileWriter fw = null;
		try
		{
			// true to set append to file flag
			fw = new FileWriter(logFile, true);
			fw.append(text);
			fw.flush();
			fw.close();
		} catch (Exception e)
		{
			// Logging the failure to the same file would recurse endlessly
			e.printStackTrace();
			// A failed write must not leave the file open.
			try { if (fw != null) fw.close(); } catch (Exception closeError) { }
		}
	}
	
	@Override
	public void uncaughtException(Thread thread, Throwable ex) 
	{
		StringWriter errorTraceStringWriter = new StringWriter();
		PrintWriter errorTracePrintWriter = new PrintWriter(errorTraceStringWriter);
		ex.printStackTrace(errorTracePrintWriter);
		
		StringBuilder reportBuilder = new StringBuilder();
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		reportBuilder.append("Exception Date Time: ").append(sdf.format(new Date())).append("\n");
		reportBuilder.append("Exception: ").append(ex.getMessage()).append("\n");
		reportBuilder.append("Exception Stacktrace: ").append(errorTraceStringWriter.toString()).append("\n");
		reportBuilder.append("-----------------------------------------------------------------------------").append("\n");
		
		// The report is written before any activity change, so it is on disk even if the launch
		// below fails.
		appendLog(reportBuilder.toString());
		
		Intent intent = new Intent(activity, ErrorActivity.class);
		activity.startActivity(intent);
		
		activity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
		activity.finish();
		
		// Killing the process stops the crashed app from running on; System.exit follows as a
		// second stop.
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
	}
}
