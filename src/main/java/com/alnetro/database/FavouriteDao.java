/*
 * Reads and changes favourite marks for books, chapters, parvas and Sanskrit parvas through the
 * shared AppState.database helper, which must be set before any call because its use sits outside
 * the try blocks. The getAll, getParvasByChapter and getSanskritParvasByBook queries left-join a
 * content table to its favourite table, so every content row comes back with favourite null unless
 * it is marked. The getFavourite queries use inner joins and return only marked rows. The add and
 * remove methods insert or delete rows in the favourite tables. Every method logs exceptions
 * through CrashHandler, so a failing query yields the rows gathered so far.
 */
package com.alnetro.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alnetro.core.AppState;
import com.alnetro.core.CrashHandler;
import com.alnetro.model.Book;
import com.alnetro.model.Chapter;
import com.alnetro.model.Parva;

import java.util.ArrayList;
import java.util.List;

public class FavouriteDao {

	/**
	 * Lists every book with its favourite mark. Example: if favourite holds book_id 3, book 3 gets
	 * favourite "3" and book 4 gets null.
	 */
	public static List getAllBooks() {
		SQLiteDatabase db = AppState.database.getWritableDatabase();
		List books = new ArrayList();

		try {
			 
				String sql = "select book.id,book.book_name,favourite.book_id as favourite from book LEFT OUTER JOIN favourite ON book.id= favourite.book_id";

				// rawQuery is given no bind arguments because the statement has no placeholders.
				Cursor cursor = db.rawQuery(sql, null);

				if (cursor != null) {
					// On an empty result, moveToFirst fails and getCount is 0, so the single pass
					// of the do-while adds nothing and moveToNext ends the loop.
					cursor.moveToFirst();

					do {
						if (cursor.getCount() > 0) {
							Book bookBean = new Book();
							
							bookBean.id = (cursor.getString(cursor.getColumnIndex("id")));
							bookBean.name = (cursor.getString(cursor.getColumnIndex("book_name")));
							bookBean.favourite = cursor.getString(cursor.getColumnIndex("favourite"));
							

							books.add(bookBean);

						}
					} while (cursor.moveToNext());

					// Closed after the loop, which releases the cursor before the list is
					// returned.
					cursor.close();

				}
		

		} catch (Exception e) {
			CrashHandler.logException(e);
		} 

		// Returned even after a logged failure, so callers see the same result for an error as for
		// an empty table.
		return books;
	}

	public static void removeFavouriteBook(String book_id) {
		SQLiteDatabase db = AppState.database.getWritableDatabase();

		try {

			// Deletes every favourite row with that id, so repeated adds are all cleared; the id
			// text is written into the clause, e.g. "7" gives book_id = 7.
			db.delete("favourite", "book_id = " + book_id, null);
		} catch (Exception e) {
			CrashHandler.logException(e);
		} 

	}

	/**
	 * Lists the chapters of the book in AppState.bookId, which the caller sets first; the id is
	 * placed into the SQL text as it stands.
	 */
	public static List getAllChapters() {
		SQLiteDatabase db = AppState.database.getWritableDatabase();
		List chapters = new ArrayList();

		try {
			
				// A null bookId produces the text bookid=null, which SQL never matches, so the
				// list comes back empty.
				String sql = "select chapter.id,chapter.chapter_name,chapter.bookid,favourite_chapter.chapter_id as favourite from chapter LEFT OUTER JOIN favourite_chapter ON chapter.id= favourite_chapter.chapter_id where chapter.bookid="
						+ AppState.bookId;

				Cursor cursor = db.rawQuery(sql, null);

				if (cursor != null) {
					cursor.moveToFirst();

					do {
						if (cursor.getCount() > 0) {
							Chapter chapterBean = new Chapter();
														chapterBean.id = (cursor.getString(cursor.getColumnIndex("id")));
							chapterBean.bookId=(cursor.getString(cursor.getColumnIndex("bookid")));
							chapterBean.name = (cursor.getString(cursor.getColumnIndex("chapter_name")));
							chapterBean.favourite = (cursor.getString(cursor.getColumnIndex("favourite")));
							chapters.add(chapterBean);

						}
					} while (cursor.moveToNext());

					cursor.close();

				}
			

		} catch (Exception e) {
			CrashHandler.logException(e);
		} 

		return chapters;
	}

	/**
	 * No check for an existing row is made, so whether a repeat insert is kept depends on the
	 * table's constraints; a kept duplicate would make getAllBooks list the book twice.
	 * SQLiteDatabase.insert reports a failed insert by returning -1 rather than throwing, so such
	 * failures never reach the catch.
	 */
	public static void addFavouriteBook(String book_id) {
		SQLiteDatabase db = AppState.database.getWritableDatabase();

		try {
			ContentValues values = new ContentValues();
			values.put("book_id", book_id);
			db.insert("favourite", null, values);

		} catch (Exception e) {
			// Exceptions from building the values or from the insert are logged here, and the call
			// returns normally.
			CrashHandler.logException(e);
		} 

	}

	/**
	 * Lists the parvas of the chapter in AppState.chapterId; parentId holds that chapter id.
	 */
	public static List getParvasByChapter() {
		SQLiteDatabase db = AppState.database.getWritableDatabase();
		List parvas = new ArrayList();

		try {
			
				String sql = "select parva.id,parva.chapter_id,parva.parva_name,parva.url,favourite_parva.parva_id as favourite from parva LEFT OUTER JOIN favourite_parva ON parva.id= favourite_parva.parva_id where parva.chapter_id="
						+ AppState.chapterId;
				Cursor cursor = db.rawQuery(sql, null);

				if (cursor != null) {
					cursor.moveToFirst();

					do {
						if (cursor.getCount() > 0) {
							Parva parvaBean = new Parva();
							parvaBean.id = (cursor.getString(cursor.getColumnIndex("id")));
							parvaBean.parentId=(cursor.getString(cursor.getColumnIndex("chapter_id")));
							
							parvaBean.name = (cursor.getString(cursor.getColumnIndex("parva_name")));
							parvaBean.url = (cursor.getString(cursor.getColumnIndex("url")));
							parvaBean.favourite = cursor.getString(cursor.getColumnIndex("favourite"));							
							parvas.add(parvaBean);

						}
					} while (cursor.moveToNext());

					cursor.close();

				}
			

		} catch (Exception e) {
			CrashHandler.logException(e);
		} 

		return parvas;
	}

	public static void removeFavouriteChapter(String chapter_id) {
		SQLiteDatabase db = AppState.database.getWritableDatabase();

		try {

			// Uses the same matching rule as removeFavouriteBook, on the favourite_chapter table.
			db.delete("favourite_chapter", "chapter_id = " + chapter_id, null);
		} catch (Exception e) {
			CrashHandler.logException(e);
		} 

	}

	/**
	 * Works like getParvasByChapter but is scoped by AppState.bookId, with parentId set from
	 * sanskrit_parva.bookid, so it holds a book id rather than a chapter id.
	 */
	public static List getSanskritParvasByBook() {
		SQLiteDatabase db = AppState.database.getWritableDatabase();
		List parvas = new ArrayList();

		try {
			
				String sql = "select sanskrit_parva.id,sanskrit_parva.bookid,sanskrit_parva.parva_name,sanskrit_parva.url,favourite_sanskrit_parva.parva_id as favourite from sanskrit_parva LEFT OUTER JOIN favourite_sanskrit_parva ON sanskrit_parva.id= favourite_sanskrit_parva.parva_id where sanskrit_parva.bookid="
						+ AppState.bookId;
				Cursor cursor = db.rawQuery(sql, null);

				if (cursor != null) {
					cursor.moveToFirst();

					do {
						if (cursor.getCount() > 0) {
							Parva parvaBean = new Parva();
							parvaBean.id = (cursor.getString(cursor.getColumnIndex("id")));
							parvaBean.parentId=(cursor.getString(cursor.getColumnIndex("bookid")));
							parvaBean.name = (cursor.getString(cursor.getColumnIndex("parva_name")));
							parvaBean.url = (cursor.getString(cursor.getColumnIndex("url")));
							parvaBean.favourite = cursor.getString(cursor.getColumnIndex("favourite"));							
							parvas.add(parvaBean);

						}
					} while (cursor.moveToNext());

					cursor.close();

				}
			

		} catch (Exception e) {
			CrashHandler.logException(e);
		}

	

		return parvas;
	}

	/**
	 * Marks a chapter; the duplicate and -1 notes on addFavouriteBook apply here too.
	 */
	public static void addFavouriteChapter(String chapter_id) {
		SQLiteDatabase db = AppState.database.getWritableDatabase();

		try {
			ContentValues values = new ContentValues();
			values.put("chapter_id", chapter_id);
			db.insert("favourite_chapter", null, values);

		} catch (Exception e) {
			CrashHandler.logException(e);
		} 

	}

	/**
	 * The query has no ORDER BY, so rows come back in whatever order SQLite returns them.
	 */
	public static List getFavouriteBooks() {
		SQLiteDatabase db = AppState.database.getWritableDatabase();
		List books = new ArrayList();

		try {
			// The inner join returns only favourites; favourite is filled with the id so the
			// marker is never null, matching how getAllBooks marks favourites.
			String sql = "select book.id,book.book_name from book,favourite where book.id= favourite.book_id";
			Cursor cursor = db.rawQuery(sql, null);

			if (cursor != null) {
				cursor.moveToFirst();

				do {
					if (cursor.getCount() > 0) {
						Book bookBean = new Book();
						bookBean.id = (cursor.getString(cursor.getColumnIndex("id")));
						bookBean.name = (cursor.getString(cursor.getColumnIndex("book_name")));
						bookBean.favourite = (cursor.getString(cursor.getColumnIndex("id")));
						books.add(bookBean);

					}
				} while (cursor.moveToNext());

				cursor.close();

			}

		} catch (Exception e) {
			CrashHandler.logException(e);
		} 

		return books;
	}

	/**
	 * Unmarks a parva in favourite_parva; Sanskrit parva marks live in a separate table, which
	 * removeFavouriteSanskritParva handles.
	 */
	public static void removeFavouriteParva(String parva_id) {
		SQLiteDatabase db = AppState.database.getWritableDatabase();

		try {

			db.delete("favourite_parva", "parva_id = " + parva_id, null);
		} catch (Exception e) {
			CrashHandler.logException(e);
		} 

	}

	/**
	 * Unlike getAllChapters, this is not limited to AppState.bookId; it returns marked chapters
	 * from every book, with bookId filled from each row.
	 */
	public static List getFavouriteChapters() {
		SQLiteDatabase db = AppState.database.getWritableDatabase();
		List chapters = new ArrayList();

		try {
			// The inner join returns only favourite chapters; favourite gets the id so each one
			// carries a non-null marker.
			String sql = "select chapter.id,chapter.bookid,chapter.chapter_name from chapter,favourite_chapter where chapter.id=favourite_chapter.chapter_id";
			Cursor cursor = db.rawQuery(sql, null);

			if (cursor != null) {
				cursor.moveToFirst();

				do {
					if (cursor.getCount() > 0) {
						Chapter chapterBean = new Chapter();
						chapterBean.id = cursor.getString(cursor.getColumnIndex("id"));
						chapterBean.bookId=(cursor.getString(cursor.getColumnIndex("bookid")));
						chapterBean.name= cursor.getString(cursor.getColumnIndex("chapter_name"));
						chapterBean.favourite= cursor.getString(cursor.getColumnIndex("id"));
						chapters.add(chapterBean);

					}
				} while (cursor.moveToNext());

				cursor.close();

			}

		} catch (Exception e) {
			CrashHandler.logException(e);
		} 

		return chapters;
	}

	/**
	 * Marks a parva in favourite_parva; the ids are parva.id values, the column getParvasByChapter
	 * joins on.
	 */
	public static void addFavouriteParva(String parva_id) {
		SQLiteDatabase db = AppState.database.getWritableDatabase();

		try {
			ContentValues values = new ContentValues();
			values.put("parva_id", parva_id);
			db.insert("favourite_parva", null, values);

		} catch (Exception e) {
			CrashHandler.logException(e);
		} 

	}

	/**
	 * Returns marked parvas across all chapters; parentId is the chapter id, as in
	 * getParvasByChapter.
	 */
	public static List getFavouriteParvas() {
		SQLiteDatabase db = AppState.database.getWritableDatabase();
		List parvas = new ArrayList();

		try {
			// Only favourite parvas are returned; favourite gets the id as a non-null marker.
			String sql = "select parva.id,parva.chapter_id,parva.parva_name,parva.url from parva,favourite_parva where parva.id=favourite_parva.parva_id";
			Cursor cursor = db.rawQuery(sql, null);

			if (cursor != null) {
				cursor.moveToFirst();

				do {
					if (cursor.getCount() > 0) {
						Parva parvaBean = new Parva();
						parvaBean.id = cursor.getString(cursor.getColumnIndex("id"));
						parvaBean.parentId=(cursor.getString(cursor.getColumnIndex("chapter_id")));
								parvaBean.name= cursor.getString(cursor.getColumnIndex("parva_name"));
								parvaBean.url=cursor.getString(cursor.getColumnIndex("url"));
								parvaBean.favourite=cursor.getString(cursor.getColumnIndex("id"));
						parvas.add(parvaBean);

					}
				} while (cursor.moveToNext());

				cursor.close();

			}
		} catch (Exception e) {
			CrashHandler.logException(e);
		} 

	

		return parvas;
	}

	/**
	 * Deletes from favourite_sanskrit_parva, the table the Sanskrit queries join, and leaves
	 * favourite_parva untouched.
	 */
	public static void removeFavouriteSanskritParva(String parva_id) {
		SQLiteDatabase db = AppState.database.getWritableDatabase();

		try {

			db.delete("favourite_sanskrit_parva", "parva_id = " + parva_id,
					null);
		} catch (Exception e) {
			CrashHandler.logException(e);
		} 

	}

	/**
	 * Returns marked Sanskrit parvas from every book; parentId is the book id.
	 */
	public static List getFavouriteSanskritParvas() {
		SQLiteDatabase db = AppState.database.getWritableDatabase();
		List parvas = new ArrayList();

		try {
			String sql = "select sanskrit_parva.id,sanskrit_parva.bookid,sanskrit_parva.parva_name,sanskrit_parva.url from sanskrit_parva,favourite_sanskrit_parva where sanskrit_parva.id=favourite_sanskrit_parva.parva_id";
			// The inner join drops Sanskrit parvas that have no favourite row, so favourite is
			// filled from id below as a non-null mark.
			Cursor cursor = db.rawQuery(sql, null);

			if (cursor != null) {
				cursor.moveToFirst();

				do {
					if (cursor.getCount() > 0) {
						Parva parvaBean = new Parva();
						parvaBean.id = cursor.getString(cursor.getColumnIndex("id"));
						parvaBean.parentId=(cursor.getString(cursor.getColumnIndex("bookid")));
								parvaBean.name= cursor.getString(cursor.getColumnIndex("parva_name"));
								parvaBean.url=cursor.getString(cursor.getColumnIndex("url"));
								parvaBean.favourite=cursor.getString(cursor.getColumnIndex("id"));
						parvas.add(parvaBean);

					}
				} while (cursor.moveToNext());

				cursor.close();

			}

		} catch (Exception e) {
			CrashHandler.logException(e);
		} 

		return parvas;
	}

	/**
	 * Inserts into favourite_sanskrit_parva; the mark then shows in getSanskritParvasByBook and
	 * getFavouriteSanskritParvas.
	 */
	public static void addFavouriteSanskritParva(String parva_id) {
		SQLiteDatabase db = AppState.database.getWritableDatabase();

		try {
			ContentValues values = new ContentValues();
			values.put("parva_id", parva_id);
			db.insert("favourite_sanskrit_parva", null, values);

		} catch (Exception e) {
			CrashHandler.logException(e);
		} 

	}

}
